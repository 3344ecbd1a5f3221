/*
 * Promotion coupon: its code, the text shown, and the bookings it applies to.
 */
package com.pelvemex.mba.tsoperator.pojo.deal_for_reservation

import com.google.gson.annotations.SerializedName

class PromotionCoupon {
    @SerializedName("applicable_bookings")
    var applicableBookings: String? = null

    @SerializedName("coupon_code")
    var couponCode: String = ""

    var description: String? = null
}
