/*
 * Gson-mapped list entry: an optional id, a name and a selection flag.
 */
package com.pelvemex.mba.tsoperator.pojo.bpdp_filter

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BpDpListData {
    @SerializedName("id")
    @Expose
    var id: Int? = null

    @SerializedName("name")
    @Expose
    var name: String = ""

    /**
     * Stays false when the JSON omits is_selected.
     */
    @SerializedName("is_selected")
    @Expose
    var isSelected = false
}
