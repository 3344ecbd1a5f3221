/*
 * Gson model that pairs a promotion url with its type; both default to empty strings.
 */
package com.pelvemex.mba.tsoperator.pojo.angular_meta

import com.google.gson.annotations.SerializedName

data class AppPromotion(
    @SerializedName("url")
    var url: String? = "",

    @SerializedName("type")
    var type: String? = ""
)
