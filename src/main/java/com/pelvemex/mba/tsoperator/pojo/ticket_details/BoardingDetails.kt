/*
 * Boarding point of a booked ticket.
 */
package com.pelvemex.mba.tsoperator.pojo.ticket_details

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class BoardingDetails : Serializable {
    var address: String? = null

    @SerializedName("dep_time")
    var depTime: String? = null
}
