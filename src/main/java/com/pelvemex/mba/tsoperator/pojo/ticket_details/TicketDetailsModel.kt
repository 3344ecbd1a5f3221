/*
 * Holds one ticket-details response as Gson reads it from JSON, with each property bound to its
 * snake_case key through @SerializedName. Nested objects for the onward and return legs, boarding,
 * drop-off, GST, lead passenger, service requests and cancellation policies hang off this root. It
 * implements Serializable, so the whole object can travel in a Bundle or Intent extra. Most
 * properties are nullable, so readers must handle a missing key.
 */
package com.pelvemex.mba.tsoperator.pojo.ticket_details

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Java serialization visits every non-null field, so each nested type placed here must also be
 * Serializable, or writing the object throws NotSerializableException.
 */
class TicketDetailsModel : Serializable {
    @SerializedName("ticket_status")
    @Expose
    var ticketStatus: String? = null

    /**
     * Typed as String rather than Boolean, so callers compare it as text.
     */
    @SerializedName("success")
    @Expose
    var success: String? = null

    @SerializedName("wallet_booking")
    @Expose
    var walletBooking: Boolean? = null

    /**
     * Count of seats, kept apart from the seat_numbers and seat_number strings below, which are
     * not parsed against it.
     */
    @SerializedName("no_of_seats")
    @Expose
    var noOfSeats: Int? = null

    @SerializedName("key")
    @Expose
    var key: String? = null

    @SerializedName("is_coupon_used")
    @Expose
    var isCouponUsed: Boolean? = null

    /**
     * Typed Any because the key's JSON type is not fixed; a default Gson gives Double for a number
     * and String for text, so check the runtime type before doing arithmetic.
     */
    @SerializedName("net_amount")
    @Expose
    var netAmount: Any? = null

    @SerializedName("destination")
    @Expose
    var destination: String? = null

    @SerializedName("origin")
    @Expose
    var origin: String? = null

    @SerializedName("message")
    @Expose
    var message: String? = null

    @SerializedName("round_trip_number")
    @Expose
    var roundTripNumber: Any? = null

    @SerializedName("bluetooth_print_template")
    @Expose
    var bluetoothPrintTemplate: String? = null

    @SerializedName("onward")
    @Expose
    var onwardJourney: Onward? = null

    @SerializedName("discount_category")
    @Expose
    var discountCategory: Any? = null

    @SerializedName("service_tax_amount")
    @Expose
    var serviceTaxAmount: String? = null

    @SerializedName("age")
    @Expose
    var age: Int? = null

    @SerializedName("reservation_id")
    @Expose
    var reservationId: Long? = null

    @SerializedName("arr_date")
    @Expose
    var arrDate: String? = null

    /**
     * The class has a no-arg constructor, so Gson keeps this empty list when the key is absent and
     * callers can iterate without a null check.
     */
    @SerializedName("passenger_details")
    @Expose
    var passengerDetails: List<PassengerDetail> = ArrayList()

    @SerializedName("is_e_phone_booking")
    @Expose
    var isEPhoneBooking: Boolean? = null

    /**
     * seat_numbers and seat_number are separate JSON keys, each filled on its own.
     */
    @SerializedName("seat_numbers")
    @Expose
    var seatNumbers: String? = null

    @SerializedName("convenience_charge_amount")
    @Expose
    var convenienceChargeAmount: Any? = null

    @SerializedName("seat_number")
    @Expose
    var seatNumber: String? = null

    @SerializedName("boarding_details")
    @Expose
    var boardingDetails: BoardingDetails? = null

    @SerializedName("dep_time")
    @Expose
    var depTime: String? = null

    @SerializedName("destination_id")
    @Expose
    var destinationId: Int? = null

    @SerializedName("is_onbehalf_online_ticket")
    @Expose
    var isOnbehalfOnlineTicket: Boolean? = null

    @SerializedName("is_eticket")
    @Expose
    var isEticket: Boolean? = null

    @SerializedName("cancellation_policies")
    @Expose
    var cancellationPolicies: List<CancellationPolicy>? = null

    @SerializedName("service_number")
    @Expose
    var serviceNumber: String? = null

    @SerializedName("arr_time")
    @Expose
    var arrTime: String? = null

    @SerializedName("date_format")
    @Expose
    var dateFormat: String? = null

    @SerializedName("mobile_terms_and_conditions")
    @Expose
    var mobileTermsAndConditions: String? = null

    @SerializedName("return")
    @Expose
    var returnJourney: Return? = null

    @SerializedName("service_requests")
    @Expose
    var serviceRequests: ServiceRequests? = null

    @SerializedName("ticket_number")
    @Expose
    var ticketNumber: String? = null

    /**
     * Like the other Any-typed amounts, this may hold a Double or a String depending on the
     * response.
     */
    @SerializedName("cancelled_fare")
    @Expose
    var cancelledFare: Any? = null

    @SerializedName("is_partial_cancelled")
    @Expose
    var isPartialCancelled: Boolean? = null

    @SerializedName("travel_date")
    @Expose
    var travelDate: String? = null

    @SerializedName("is_coupon_created_ticket")
    @Expose
    var isCouponCreatedTicket: Boolean? = null

    @SerializedName("is_used_prepost_open_ticket")
    @Expose
    var isUsedPrepostOpenTicket: Boolean? = null

    @SerializedName("origin_id")
    @Expose
    var originId: Int? = null

    @SerializedName("cancel_percent")
    @Expose
    var cancelPercent: Any? = null

    @SerializedName("bus_type")
    @Expose
    var busType: String? = null

    @SerializedName("cancellation_percent")
    @Expose
    var cancellationPercent: Any? = null

    @SerializedName("ticket_lead_detail")
    @Expose
    var ticketLeadDetail: TicketLeadDetail? = null

    @SerializedName("gst_details")
    @Expose
    var gstDetails: GstDetails? = null

    @SerializedName("code")
    @Expose
    var code: String? = null

    @SerializedName("duration")
    @Expose
    var duration: String? = null

    @SerializedName("drop_off_details")
    @Expose
    var dropOffDetails: DropOffDetails? = null

    @SerializedName("total_fare")
    @Expose
    var totalFare: Any? = null

    @SerializedName("refund_amount")
    @Expose
    var refundAmount: Any? = null

    /**
     * Non-null with a 0.0 default, so a missing key reads as a zero fare and cannot be told apart
     * from a real zero.
     */
    @SerializedName("ticket_fare")
    @Expose
    var ticketFare: Double = 0.0

    @SerializedName("pnr_number")
    @Expose
    var pnrNumber: Any? = null

    /**
     * Defaults to an empty string when the key is absent, so check isEmpty before using it as a
     * link.
     */
    @SerializedName("sharing_pdf_link")
    @Expose
    var sharingPdfLink: String = ""

}
