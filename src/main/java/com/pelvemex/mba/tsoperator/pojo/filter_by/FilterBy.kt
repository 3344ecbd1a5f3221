/*
 * Departure or arrival time slot of the search filter, with its icon and selection state.
 */
package com.pelvemex.mba.tsoperator.pojo.filter_by

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class FilterBy : Serializable {
    var icon: Int = 0

    @SerializedName("is_selected")
    var isSelected: Boolean = false

    var time: String = ""
}
