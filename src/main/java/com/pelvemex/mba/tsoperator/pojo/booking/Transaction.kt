/*
 * One booking in the customer's booking list; it travels to the details screen as an extra.
 */
package com.pelvemex.mba.tsoperator.pojo.booking

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * It is Serializable so it can travel as an Intent extra; every field is a String or a Boolean,
 * and both of those serialize.
 */
class Transaction : Serializable {
    @SerializedName("boarding_point")
    var boardingPoint: String? = null

    @SerializedName("destination_name")
    var destinationName: String? = null

    /**
     * A Boolean? stays null when the key is absent, which is different from false.
     */
    @SerializedName("is_feedback_submitted")
    var isFeedbackSubmitted: Boolean? = null

    var landmark: String? = null

    /**
     * The coordinates are kept as the strings the server sends, with no parsing here.
     */
    var latitude: String? = null

    var longitude: String? = null

    @SerializedName("origin_name")
    var originName: String? = null

    @SerializedName("pnr_number")
    var pnrNumber: String? = null

    var time: String? = null

    @SerializedName("transaction_status")
    var transactionStatus: String? = null

    /**
     * The date stays the text the server sends; it is never parsed into a date here.
     */
    @SerializedName("travel_date")
    var travelDate: String? = null
}
