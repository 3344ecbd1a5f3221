/*
 * Deals offered for the chosen services.
 */
package com.pelvemex.mba.tsoperator.pojo.deal_for_reservation

import com.google.gson.annotations.SerializedName

class DealForReservation {
    @SerializedName("promotion_coupons")
    var promotionCoupons: ArrayList<PromotionCoupon>? = null
}
