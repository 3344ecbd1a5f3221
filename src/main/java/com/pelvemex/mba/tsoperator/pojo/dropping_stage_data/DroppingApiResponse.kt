/*
 * Gson response holding a code, a message and a list of DroppingStageData entries.
 */
package com.pelvemex.mba.tsoperator.pojo.dropping_stage_data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class DroppingApiResponse {
    /**
     * Nullable, so an absent code reads as null rather than 0.
     */
    @SerializedName("code")
    @Expose
    var code: Int? =null

    @SerializedName("message")
    @Expose
    var message: String = ""
    @SerializedName("dropping_stages")
    @Expose
    var droppingStages = ArrayList<DroppingStageData>()
}
