/*
 * Return leg of a round trip ticket.
 */
package com.pelvemex.mba.tsoperator.pojo.ticket_details

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Return leg of a round-trip ticket, filled by Gson from the snake_case keys named in each
 * annotation and Serializable so it can travel in an Intent or Bundle; the boarding, drop-off and
 * passenger objects nest inside it the same way.
 */
class Return : Serializable {
    @SerializedName("arr_time")
    var arrTime: String? = null

    @SerializedName("boarding_details")
    var boardingDetails: BoardingDetails? = null

    @SerializedName("bus_type")
    var busType: String? = null

    var code: String? = null

    var destination: String? = null

    @SerializedName("drop_off_details")
    var dropOffDetails: DropOffDetails? = null

    /**
     * A Boolean? stays null when the reply omits the key, which is neither true nor false.
     */
    @SerializedName("is_ephone_booking")
    var isEPhoneBooking: Boolean? = null

    var message: String? = null

    var origin: String? = null

    @SerializedName("passenger_details")
    var passengerDetails: ArrayList<PassengerDetail>? = null

    @SerializedName("service_number")
    var serviceNumber: String? = null

    @SerializedName("sharing_pdf_link")
    var sharingPdfLink: String = ""

    @SerializedName("ticket_number")
    var ticketNumber: String? = null

    @SerializedName("ticket_status")
    var ticketStatus: String? = null

    @SerializedName("total_fare")
    var totalFare: String? = null

    @SerializedName("travel_date")
    var travelDate: String? = null
}
