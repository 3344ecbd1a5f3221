/*
 * Gson model of a fare breakup response: snake_case amounts at the top level, a result code and
 * message, and a breakdown nested as FareBreakUpHash under fare_break_up_hash. Amount fields are
 * Any?, so Gson leaves numbers as Double and text as String, and readers must convert them. Every
 * field starts null and stays null when its key is missing.
 */
package com.pelvemex.mba.tsoperator.pojo.fare_breakup

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class FareBreakupModel {
    @SerializedName("cancel_protect_charge")
    @Expose
    var cancelProtectCharge: Any? = null

    @SerializedName("cash_coupon")
    @Expose
    var cashCoupon: Any? = null

    @SerializedName("cc_charges")
    @Expose
    var ccCharges: Any? = null

    /**
     * Nullable Int, so a missing code stays null rather than 0.
     */
    @SerializedName("code")
    @Expose
    var code: Int? = null

    @SerializedName("ebooking_discount")
    @Expose
    var ebookingDiscount: Any? = null

    /**
     * Holds the label-keyed breakdown parsed by FareBreakUpHash; null when the key is absent.
     */
    @SerializedName("fare_break_up_hash")
    @Expose
    var fareBreakUpHash: FareBreakUpHash? = null

    @SerializedName("message")
    @Expose
    var message: String? = null

    @SerializedName("net_payable_phonebook")
    @Expose
    var netPaybleAmountPhonebooking: Any? = null

    @SerializedName("offer_discount")
    @Expose
    var offerDiscount: Any? = null

    @SerializedName("payble_amount")
    @Expose
    var paybleAmount: Any? = null

    @SerializedName("pre_post_balance")
    @Expose
    var prePostBalance: Any? = null

    @SerializedName("previous_pnr_discount")
    @Expose
    var previousPnrDiscount: Any? = null

    @SerializedName("privilege_card_discount")
    @Expose
    var privilegeCardDiscount: Any? = null

    @SerializedName("service_tax_amount")
    @Expose
    var serviceTaxAmount: Any? = null

    @SerializedName("smart_miles_disc")
    @Expose
    var smartMilesDisc: Any? = null

    /**
     * Reads the JSON key special_discount_coupon, while FareBreakUpHash reads Special Cash Coupon.
     */
    @SerializedName("special_discount_coupon")
    @Expose
    var specialCashCoupon: Any? = null

    @SerializedName("ticket_fare")
    @Expose
    var ticketFare: Any? = null

    @SerializedName("total_fare")
    @Expose
    var totalFare: Any? = null

    @SerializedName("transaction_charges")
    @Expose
    var transactionCharges: Any? = null

    @SerializedName("usable_promotional_balance")
    @Expose
    var usablePromotionalBalance: Any? = null

    @SerializedName("wallet_balance")
    @Expose
    var walletBalance: Any? = null
}
