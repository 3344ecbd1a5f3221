/*
 * Gson-mapped contact and identity details for the booking, read from the JSON keys named in each
 * annotation, where missing keys keep the empty-string default.
 */
package com.pelvemex.mba.tsoperator.pojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class passengerOtherDetails {
    @SerializedName("email")
    @Expose
    var email: String = ""


    @SerializedName("phone")
    @Expose
    var phone: String = ""

    @SerializedName("alternateNumber")
    @Expose
    var alternateNumber: String = ""

    @SerializedName("address")
    @Expose
    var address: String = ""

    /**
     * idCard and idNumber are independent strings, and nothing here links or checks them together.
     */
    @SerializedName("idCard")
    @Expose
    var idCard: String = ""

    @SerializedName("idNumber")
    @Expose
    var idNumber: String = ""

    /**
     * Plural names, but each holds a single String, not a list.
     */
    @SerializedName("cities")
    @Expose
    var cities: String = ""

    @SerializedName("states")
    @Expose
    var states: String = ""

    /**
     * Kept as a String, so leading zeros survive.
     */
    @SerializedName("pinCode")
    @Expose
    var pinCode: String = ""
}
