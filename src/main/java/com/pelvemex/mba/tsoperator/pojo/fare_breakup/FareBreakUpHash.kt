/*
 * Gson model for a fare breakdown object whose JSON keys are readable labels with spaces and
 * capitals. Each key must match the JSON text exactly, so a change on either side silently leaves
 * the field null. All amounts are Any?, so numeric values arrive as Double and text values as
 * String.
 */
package com.pelvemex.mba.tsoperator.pojo.fare_breakup

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class FareBreakUpHash {
    @SerializedName("Cancel Protect Charge")
    @Expose
    var cancelProtectCharge: Any? = null

    @SerializedName("Cash Coupon")
    @Expose
    var cashCoupon: Any? = null

    @SerializedName("CC Charges")
    @Expose
    var ccCharges: Any? = null

    @SerializedName("e-Booking Discount")
    @Expose
    var eBookingDiscount: Any? = null

    @SerializedName("Net payable Phonebook")
    @Expose
    var netPaybleAmountPhonebooking: Any? = null

    @SerializedName("Offer Discount")
    @Expose
    var offerDiscount: Any? = null

    @SerializedName("Payble Amount")
    @Expose
    var paybleAmount: Any? = null

    @SerializedName("Previous Pnr Discount")
    @Expose
    var previousPnrDiscount: Any? = null

    @SerializedName("Privilege Card Discount")
    @Expose
    var privilegeCardDiscount: Any? = null

    @SerializedName("Service Tax Amount")
    @Expose
    var serviceTaxAmount: Any? = null

    @SerializedName("Smart Miles Disc")
    @Expose
    var smartMilesDisc: Any? = null

    /**
     * The field name uses underscores but maps to the spaced label Special Cash Coupon.
     */
    @SerializedName("Special Cash Coupon")
    @Expose
    var special_cash_coupon: Any? = null

    @SerializedName("Ticket fare")
    @Expose
    var ticketFare: Any? = null

    @SerializedName("Total Fare")
    @Expose
    var totalFare: Any? = null
}
