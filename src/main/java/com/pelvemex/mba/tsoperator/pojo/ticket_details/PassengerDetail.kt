/*
 * Holds one passenger's entry from a ticket's passenger list, filled by Gson from the JSON keys
 * named in each @SerializedName. It implements Serializable so instances can go through Java
 * serialization, for example in Android intent extras, and every value it holds at runtime must
 * then be serializable too.
 */
package com.pelvemex.mba.tsoperator.pojo.ticket_details

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class PassengerDetail : Serializable {

    @SerializedName("adult_fare")
    @Expose
    var adultFare: Any? = null

    @SerializedName("cancel_percent")
    @Expose
    var cancelPercent: Any? = null

    @SerializedName("boarding_status")
    @Expose
    var boardingStatus: String? = null

    /**
     * This maps the camel-case key "isCancelled" exactly, unlike the snake-case keys around it,
     * and defaults to false when the key is absent.
     */
    @SerializedName("isCancelled")
    @Expose
    var isCancelled: Boolean = false

    @SerializedName("cancelled_fare")
    @Expose
    var cancelledFare: Any? = null

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("mobile")
    @Expose
    var mobile: String = ""

    @SerializedName("refund_amount")
    @Expose
    var refundAmount: Any? = null

    @SerializedName("seat_number")
    @Expose
    var seatNumber: String? = null

    @SerializedName("net_fare")
    @Expose
    var netFare: Any? = null

    @SerializedName("gender")
    @Expose
    var gender: String? = null

    @SerializedName("boarding_at")
    @Expose
    var boardingAt: Int? = null

    @SerializedName("title")
    @Expose
    var title: String? = null

    @SerializedName("ticket_status")
    @Expose
    var ticketStatus: String? = null

    @SerializedName("age")
    @Expose
    var age: Int? = null

    @SerializedName("passenger_category")
    @Expose
    var passengerCategory: String? = null

    @SerializedName("email")
    @Expose
    var email: String = ""

}
