/*
 * The Retrofit instance every screen builds its ApiInterface from. The server is the one setting
 * baseUrl, which the Application sets from the string resource base_url at start (a test may set
 * it to a local server); the instance is rebuilt when baseUrl changes.
 */
package com.pelvemex.mba.tsoperator.api

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

object APIClient {
    private var retrofit: Retrofit? = null

    /**
     * Must end with "/", as Retrofit requires.
     */
    var baseUrl = ""
        set(value) {
            field = value
            retrofit = null
        }

    val client: Retrofit
        @JvmName("client") get() = getClient()

    /**
     * Scalars come first so that Call<String> gets the raw body; every other type goes to Gson.
     */
    fun getClient(): Retrofit = retrofit ?: Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .also { retrofit = it }
}
