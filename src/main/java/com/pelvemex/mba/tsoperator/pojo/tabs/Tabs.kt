/*
 * Tab of a pager: title, icon and the point chosen in it.
 */
package com.pelvemex.mba.tsoperator.pojo.tabs

import com.google.gson.annotations.SerializedName

class Tabs {
    var icon: Int = 0

    @SerializedName("selected_point")
    var selectedPoint: String? = null

    var title: String? = null
}
