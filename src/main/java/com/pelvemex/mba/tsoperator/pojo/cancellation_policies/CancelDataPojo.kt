/*
 * Result of a cancellation query or a cancellation: refund, charges and the cancelled seats.
 */
package com.pelvemex.mba.tsoperator.pojo.cancellation_policies

import com.google.gson.annotations.SerializedName

/**
 * Every value, including code and success, is kept as the string the server sends; nothing here
 * converts it to a number or a Boolean.
 */
class CancelDataPojo {
    var body: Body? = null

    @SerializedName("cancel_charges")
    var cancelCharges: String? = null

    var code: String? = null

    var message: String? = null

    /**
     * refund_amount can come at the top level or inside body, and each is read into its own field.
     */
    @SerializedName("refund_amount")
    var refundAmount: String? = null

    @SerializedName("seat_number")
    var seatNumber: String? = null

    var success: String? = null

    /**
     * The fare part of the answer: the cancelled fare, the percentage charged and the refund.
     */
    class Body {
        @SerializedName("cancelled_fare")
        var cancelledFare: String? = null

        @SerializedName("cancel_percent")
        var cancelPercent: String? = null

        @SerializedName("refund_amount")
        var refundAmount: String? = null
    }
}
