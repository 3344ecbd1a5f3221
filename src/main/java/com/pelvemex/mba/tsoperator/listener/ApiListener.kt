/*
 * Callback interface for ApiRepo.callRetrofit: each result comes back with the url the caller
 * recorded for its request, so one listener can tell its requests apart.
 */
package com.pelvemex.mba.tsoperator.listener

interface ApiListener {
    /**
     * A 2xx answer; response is the parsed body of the call's type.
     */
    fun success(url: String, response: Any)

    /**
     * A non-2xx answer, with the message the server put in its error body.
     */
    fun error(error: String)

    /**
     * The request did not complete (no connection, timeout, unreadable body).
     */
    fun failure(message: String, url: String)
}
