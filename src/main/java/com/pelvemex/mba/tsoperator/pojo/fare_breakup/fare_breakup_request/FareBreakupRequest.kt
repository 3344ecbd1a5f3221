/*
 * Describes the body of a fare-breakup request, which Gson turns into JSON using the key in each
 * annotation. Callers fill only the properties they need. Every property starts as null, and with
 * Gson's default settings null properties are left out of the output. Seat, boarding and drop-off
 * values come as an outbound set and a return_-prefixed set. Coupons can go as promoCoupon, as
 * offerCoupon or as a coupon_details list.
 */
package com.pelvemex.mba.tsoperator.pojo.fare_breakup.fare_breakup_request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class FareBreakupRequest {
    @SerializedName("seat_details")
    @Expose
    var seatDetails: List<SeatDetailsForDiscount>? = null

    @SerializedName("no_of_seats")
    @Expose
    var noOfSeats: Int? = null

    @SerializedName("drop_off")
    @Expose
    var dropOff: String? = null

    @SerializedName("seat_numbers")
    @Expose
    var seatNumbers: List<String>? = null

    @SerializedName("passenger_titles")
    @Expose
    var passengerTitles: PassengerTitles? = null

    @SerializedName("promo_coupon")
    @Expose
    var promoCoupon: PromoCoupon? = null

    @SerializedName("priv_card_number")
    @Expose
    var privCardNumber: String? = null

    @SerializedName("use_smart_miles")
    @Expose
    var useSmartMiles: String? = null

    @SerializedName("use_e_discount")
    @Expose
    var useEDiscount: String? = null

    @SerializedName("previous_pnr_details")
    @Expose
    var previousPnrDetails: PreviousPnrDetails? = null

    @SerializedName("offer_coupon")
    @Expose
    var offerCoupon: String? = null

    @SerializedName("boarding_at")
    @Expose
    var boardingAt: String? = null

    @SerializedName("return_boarding_at")
    @Expose
    var returnBoardingAt: String? = null

    @SerializedName("return_dropoff")
    @Expose
    var returnDropoff: String? = null

    @SerializedName("return_seat_numbers")
    @Expose
    var returnSeatNumbers: List<String>? = null

    /**
     * Each entry is a CouponDetails, serialized with its own annotated keys.
     */
    @SerializedName("coupon_details")
    @Expose
    var couponDetails: List<CouponDetails>? = null
}
