/*
 * Gson response wrapper pairing a list of OfferResultModel with an integer code.
 */
package com.pelvemex.mba.tsoperator.pojo.coupons_offers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class OffersModel {
    /**
     * Starts empty, so a missing key still yields a list that can be iterated.
     */
    @SerializedName("result")
    @Expose
    var result: ArrayList<OfferResultModel> = ArrayList<OfferResultModel>()

    @SerializedName("code")
    @Expose
    var code: Int = 0
}
