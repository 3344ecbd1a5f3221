/*
 * Gson-mapped entry for one passenger on a seat; each field is a String that defaults to empty.
 */
package com.pelvemex.mba.tsoperator.pojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class passengerDetails {
    @SerializedName("title")
    @Expose
    var title: String = ""

    @SerializedName("seatNumber")
    @Expose
    var seatNumber: String = ""

    @SerializedName("name")
    @Expose
    var name: String = ""

    /**
     * Age arrives as a String, so callers parse it themselves, and an empty value means it was
     * absent.
     */
    @SerializedName("age")
    @Expose
    var age: String = ""
}
