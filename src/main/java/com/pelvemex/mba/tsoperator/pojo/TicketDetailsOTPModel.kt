/*
 * Response envelope pairing a status code and message with a TicketDetailsModel result, the same
 * shape as the autofill envelope but with a different payload.
 */
package com.pelvemex.mba.tsoperator.pojo

import com.pelvemex.mba.tsoperator.pojo.ticket_details.TicketDetailsModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TicketDetailsOTPModel {
    @SerializedName("code")
    @Expose
    var code: Int? = null

    /**
     * Null when the response omits result, so check it before reading ticket details.
     */
    @SerializedName("result")
    @Expose
    var result: TicketDetailsModel? = null

    @SerializedName("message")
    @Expose
    var message: String = ""

}
