/*
 * Implements ApiListener with empty success, failure and error callbacks, so every outcome passed
 * here produces no action.
 */
package com.pelvemex.mba.tsoperator.activity

import com.pelvemex.mba.tsoperator.listener.ApiListener

// Results of the payment redirect URL call are ignored.
internal class PaymentRedirectUrlListener : ApiListener {
    override fun success(url: String, response: Any) {
    }

    override fun failure(message: String, url: String) {
    }

    override fun error(error: String) {
    }

}
