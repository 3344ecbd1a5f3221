/*
 * Holds one ticket's details as Gson parses them from a JSON object, with each property filled
 * from the key in its @SerializedName. Nested objects such as boarding, drop-off, GST and lead
 * details, and the lists of cancellation policies and passengers, are parsed into their own types.
 * There is no logic here: every property is a mutable var with a default, and keys missing from
 * the JSON leave that default in place.
 */
package com.pelvemex.mba.tsoperator.pojo.ticket_details

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson can build this class through its implicit no-argument constructor, so the initializers
 * below run first and act as the values for absent keys.
 */
class Onward : Serializable {

    /**
     * This field is non-null with an empty-string default, unlike the other fields, so callers can
     * read it without a null check when the key is absent.
     */
    @SerializedName("sharing_pdf_link")
    @Expose
    var sharingPdfLink: String = ""

    @SerializedName("service_requests")
    @Expose
    var serviceRequests: ServiceRequests? = null

    /**
     * Gson fills an Any? field with the JSON value's natural type. A number becomes a Double, so
     * 45 arrives as 45.0, text becomes a String, and an object becomes a map, so callers must
     * convert the value before doing arithmetic.
     */
    @SerializedName("service_tax_amount")
    @Expose
    var serviceTaxAmount: Any? = null

    @SerializedName("reservation_id")
    @Expose
    var reservationId: Long? = null

    @SerializedName("round_trip_number")
    @Expose
    var roundTripNumber: String? = null

    @SerializedName("age")
    @Expose
    var age: Int? = null

    @SerializedName("bus_type")
    @Expose
    var busType: String? = null

    @SerializedName("boarding_details")
    @Expose
    var boardingDetails: BoardingDetails? = null

    @SerializedName("is_used_prepost_open_ticket")
    @Expose
    var isUsedPrepostOpenTicket: Boolean? = null

    @SerializedName("origin_id")
    @Expose
    var originId: Int? = null

    @SerializedName("is_eticket")
    @Expose
    var isEticket: Boolean? = null

    /**
     * Gson builds each element as a CancellationPolicy from the declared generic type; an absent
     * key leaves null rather than an empty list.
     */
    @SerializedName("cancellation_policies")
    @Expose
    var cancellationPolicies: List<CancellationPolicy>? = null

    @SerializedName("destination_id")
    @Expose
    var destinationId: Int? = null

    @SerializedName("destination")
    @Expose
    var destination: String? = null

    @SerializedName("is_partial_cancelled")
    @Expose
    var isPartialCancelled: Boolean? = null

    @SerializedName("origin")
    @Expose
    var origin: String? = null

    @SerializedName("is_coupon_created_ticket")
    @Expose
    var isCouponCreatedTicket: Boolean? = null

    @SerializedName("mobile_terms_and_conditions")
    @Expose
    var mobileTermsAndConditions: String? = null

    @SerializedName("wallet_booking")
    @Expose
    var walletBooking: Boolean? = null

    @SerializedName("is_e_phone_booking")
    @Expose
    var isEPhoneBooking: Boolean? = null

    @SerializedName("arr_date")
    @Expose
    var arrDate: String? = null

    @SerializedName("date_format")
    @Expose
    var dateFormat: String? = null

    /**
     * Because this is typed Any?, a count sent as 2 reads back as the Double 2.0.
     */
    @SerializedName("no_of_seats")
    @Expose
    var noOfSeats: Any? = null

    @SerializedName("passenger_details")
    @Expose
    var passengerDetails: List<PassengerDetail>? = null

    @SerializedName("drop_off_details")
    @Expose
    var dropOffDetails: DropOffDetails? = null

    @SerializedName("ticket_number")
    @Expose
    var ticketNumber: String? = null

    @SerializedName("total_fare")
    @Expose
    var totalFare: Any? = null

    @SerializedName("dep_time")
    @Expose
    var depTime: String? = null

    @SerializedName("gst_details")
    @Expose
    var gstDetails: GstDetails? = null

    @SerializedName("discount_category")
    @Expose
    var discountCategory: Any? = null

    @SerializedName("code")
    @Expose
    var code: Int? = null

    @SerializedName("message")
    @Expose
    var message: String? = null

    @SerializedName("bluetooth_print_template")
    @Expose
    var bluetoothPrintTemplate: String? = null

    @SerializedName("is_onbehalf_online_ticket")
    @Expose
    var isOnbehalfOnlineTicket: Boolean? = null

    @SerializedName("seat_numbers")
    @Expose
    var seatNumbers: String? = null

    @SerializedName("service_number")
    @Expose
    var serviceNumber: String? = null

    @SerializedName("is_coupon_used")
    @Expose
    var isCouponUsed: Boolean? = null

    @SerializedName("ticket_lead_detail")
    @Expose
    var ticketLeadDetail: TicketLeadDetail? = null

    @SerializedName("convenience_charge_amount")
    @Expose
    var convenienceChargeAmount: Any? = null

    @SerializedName("duration")
    @Expose
    var duration: String? = null

    @SerializedName("travel_date")
    @Expose
    var travelDate: String? = null

    @SerializedName("arr_time")
    @Expose
    var arrTime: String? = null

    @SerializedName("ticket_status")
    @Expose
    var ticketStatus: String? = null

}
