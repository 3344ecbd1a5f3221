/*
 * Gson-mapped result block holding one optional other-details object and a list of per-seat
 * passenger entries.
 */
package com.pelvemex.mba.tsoperator.pojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ResultAutoFillData {
    /**
     * Stays null when the response omits this key.
     */
    @SerializedName("passengerOtherDetails")
    @Expose
    var passengerOtherDetails: passengerOtherDetails? = null

    /**
     * Starts as an empty list when the key is missing.
     */
    @SerializedName("passengerDetails")
    @Expose
    var passengerDetails: ArrayList<passengerDetails> = arrayListOf()
}
