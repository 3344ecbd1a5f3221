/*
 * Response envelope for autofill data, pairing a status code and message with the nested result,
 * each read by Gson from its JSON key.
 */
package com.pelvemex.mba.tsoperator.pojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TicketDetailsAutofillData {
    /**
     * Null when the response has no code key.
     */
    @SerializedName("code")
    @Expose
    var code: Int? = null

    @SerializedName("result")
    @Expose
    var result: ResultAutoFillData? = null

    @SerializedName("message")
    @Expose
    var message: String = ""
}
