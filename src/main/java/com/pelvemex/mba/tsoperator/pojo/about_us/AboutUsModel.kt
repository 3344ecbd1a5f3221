/*
 * About-us page content as the server sends it.
 */
package com.pelvemex.mba.tsoperator.pojo.about_us

import com.google.gson.annotations.SerializedName

class AboutUsModel {
    @SerializedName("about_us")
    var aboutUs: String? = null
}
