/*
 * One offer of the offers screen: its coupon code and what it gives.
 */
package com.pelvemex.mba.tsoperator.pojo.coupons_offers

import com.google.gson.annotations.SerializedName

class OfferResultModel {
    @SerializedName("coupon_code")
    var couponCode: String? = null

    var description: String? = null
}
