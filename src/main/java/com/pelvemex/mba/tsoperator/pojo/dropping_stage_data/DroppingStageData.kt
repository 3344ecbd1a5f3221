/*
 * Gson model of one stage with an optional id, a name and a time string.
 */
package com.pelvemex.mba.tsoperator.pojo.dropping_stage_data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DroppingStageData {
    @SerializedName("id")
    @Expose
    var id: Int? = null

    @SerializedName("name")
    @Expose
    var name: String = ""

    /**
     * Kept as raw text; nothing here parses it.
     */
    @SerializedName("time")
    @Expose
    var time: String = ""
}
