/*
 * Carries one coupon entry that a fare-breakup request sends in its coupon_details list.
 */
package com.pelvemex.mba.tsoperator.pojo.fare_breakup.fare_breakup_request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CouponDetails {
    @SerializedName("coupon_code")
    @Expose
    var couponCode: String? = null

    @SerializedName("email")
    @Expose
    var email: String? = null

    /**
     * Serialized as is_special_discount_coupon; being non-null, it is always written, false by
     * default.
     */
    @SerializedName("is_special_discount_coupon")
    @Expose
    var isSpecialCashCoupon: Boolean = false
}
