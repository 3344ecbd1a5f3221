/*
 * Payment page HTML handed to the payment screen.
 */
package com.pelvemex.mba.tsoperator.pojo.payment_html_response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class HtmlResponse : Serializable {
    @SerializedName("html_body")
    var htmlBody: String? = null
}
