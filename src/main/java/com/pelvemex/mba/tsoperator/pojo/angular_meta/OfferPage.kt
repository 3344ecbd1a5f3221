/*
 * Offer banner of the home screen: image and the link it opens.
 */
package com.pelvemex.mba.tsoperator.pojo.angular_meta

import com.google.gson.annotations.SerializedName

class OfferPage {
    @SerializedName("action_url")
    var actionURL: String = ""

    @SerializedName("big_image_url")
    var bigImageUrl: String = ""
}
