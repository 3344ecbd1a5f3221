/*
 * Drop-off point of a booked ticket.
 */
package com.pelvemex.mba.tsoperator.pojo.ticket_details

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Drop-off stop of a booked ticket, read by Gson; stageId is typed Any, so a numeric id arrives as
 * Double and a text id as String.
 */
class DropOffDetails : Serializable {
    var address: String? = null

    @SerializedName("arr_time")
    var arrTime: String? = null

    var landmark: String? = null

    var latitude: String? = null

    var longitude: String? = null

    @SerializedName("stage_id")
    var stageId: Any? = null
}
