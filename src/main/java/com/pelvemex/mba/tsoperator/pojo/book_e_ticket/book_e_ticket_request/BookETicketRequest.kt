/*
 * Body of the e-ticket booking call: the contact, the passengers on their seats, and what the
 * payment screen applied (coupon, offer, previous PNR, GST details).
 */
package com.pelvemex.mba.tsoperator.pojo.book_e_ticket.book_e_ticket_request

import com.google.gson.annotations.SerializedName
import com.pelvemex.mba.tsoperator.pojo.pincodeDetails.PinCodeDetailsResponse
import com.pelvemex.mba.tsoperator.pojo.seats.Contacts
import com.pelvemex.mba.tsoperator.pojo.seats.Seats

open class BookETicketRequest {
    var contacts: Contacts? = null

    var seats: ArrayList<Seats>? = null

    @SerializedName("coupon_code")
    var couponCode: String? = null

    @SerializedName("offer_coupon")
    var offerCoupon: String? = null

    @SerializedName("previous_pnr_number")
    var previousPnrNumber: String? = null

    @SerializedName("gst_id")
    var gstId: String? = null

    @SerializedName("gst_name")
    var gstName: String? = null

    @SerializedName("pin_code_info")
    var pinCodeInfo: PinCodeDetailsResponse? = null
}
