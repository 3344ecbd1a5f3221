/*
 * Runs a Retrofit call for a screen: shows its progress bar, and hands the outcome back on the
 * activity's UI thread to the ApiListener together with the url the screen recorded for it.
 */
package com.pelvemex.mba.tsoperator.api

import android.app.Activity
import android.content.Context
import android.widget.ProgressBar

import com.pelvemex.mba.tsoperator.listener.ApiListener
import com.pelvemex.mba.tsoperator.util.extentions.gone
import com.pelvemex.mba.tsoperator.util.extentions.visible
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object ApiRepo {

    /**
     * A 2xx answer with a body goes to success, any other answer to error (with the "message" of
     * a JSON error body, else the HTTP status), and a request that did not complete to failure.
     * With showProgressBar false the call runs without showing the progress bar.
     */
    fun <T> callRetrofit(
        call: Call<T>,
        listener: ApiListener,
        url: String,
        context: Context,
        progressBar: ProgressBar,
        activity: Activity,
        showProgressBar: Boolean = true
    ) {
        if (showProgressBar) progressBar.visible()
        call.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                val body = response.body()
                activity.runOnUiThread {
                    if (showProgressBar) progressBar.gone()
                    if (response.isSuccessful && body != null) listener.success(url, body)
                    else listener.error(errorMessage(response))
                }
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                activity.runOnUiThread {
                    if (showProgressBar) progressBar.gone()
                    listener.failure(t.message ?: t.toString(), url)
                }
            }
        })
    }

    private fun errorMessage(response: Response<*>): String {
        val text = response.errorBody()?.string().orEmpty()
        val message = try {
            JSONObject(text).optString("message")
        } catch (e: Exception) {
            ""
        }
        return message.ifEmpty { "${response.code()} ${response.message()}".trim() }
    }
}
