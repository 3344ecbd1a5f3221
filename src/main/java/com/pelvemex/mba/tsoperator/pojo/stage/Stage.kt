/*
 * Boarding or dropping point the customer can pick. nextDay is another name of isNextDay: one
 * screen writes it and the list reads isNextDay.
 */
package com.pelvemex.mba.tsoperator.pojo.stage

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Stage : Serializable {
    var id: String? = null

    @SerializedName("is_next_day")
    var isNextDay: String? = null

    @SerializedName("is_selected")
    var isSelected: Boolean = false

    @SerializedName("land_mark")
    var landMark: String? = null

    var latitude: String? = null

    var longitude: String? = null

    var name: String? = null

    var time: String? = null

    @SerializedName("travel_date")
    var travelDate: String? = null

    @set:JvmName("setNextDayAlias")
    var nextDay: String?
        get() = isNextDay
        set(value) { isNextDay = value }
}
