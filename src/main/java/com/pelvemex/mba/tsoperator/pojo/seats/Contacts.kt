/*
 * Contact details sent with the booking. TravellersActivity calls setEmail(), so it is declared
 * too, under another JVM name.
 */
package com.pelvemex.mba.tsoperator.pojo.seats

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Contacts : Serializable {
    @SerializedName("country_code")
    var countryCode: String? = null

    var email: String? = null

    @SerializedName("emergency_name")
    var emergencyName: String? = null

    @SerializedName("mobile_number")
    var mobileNumber: String? = null

    @JvmName("setEmailValue") fun setEmail(email: String?) { this.email = email }
}
