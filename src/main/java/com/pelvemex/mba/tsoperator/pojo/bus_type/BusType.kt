/*
 * Bus type filter option with its icon and selection state.
 */
package com.pelvemex.mba.tsoperator.pojo.bus_type

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class BusType : Serializable {
    @SerializedName("bus_type")
    var busType: String = ""

    var icon: Int = 0

    @SerializedName("is_selected")
    var isSelected: Boolean = false
}
