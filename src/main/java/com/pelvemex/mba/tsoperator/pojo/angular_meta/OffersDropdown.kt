/*
 * Dropdown option read by Gson: the id and name come from JSON, plus an unannotated checked flag
 * that starts false.
 */
package com.pelvemex.mba.tsoperator.pojo.angular_meta

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OffersDropdown {
    var isChecked : Boolean? = false

    @SerializedName("id")
    @Expose
    var id: Any? = null

    @SerializedName("name")
    @Expose
    var name: String? = null
}
