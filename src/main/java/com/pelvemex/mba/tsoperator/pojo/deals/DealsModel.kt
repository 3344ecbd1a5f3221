/*
 * Deals shown on the home screen.
 */
package com.pelvemex.mba.tsoperator.pojo.deals

import com.pelvemex.mba.tsoperator.pojo.deal_for_reservation.PromotionCoupon
import com.google.gson.annotations.SerializedName

/**
 * Has the same promotion_coupons shape as DealForReservation; the list stays null when that key is
 * absent.
 */
class DealsModel {
    @SerializedName("promotion_coupons")
    var promotionCoupons: ArrayList<PromotionCoupon>? = null
}
