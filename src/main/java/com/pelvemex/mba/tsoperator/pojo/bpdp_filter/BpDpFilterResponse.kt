/*
 * Boarding and dropping points offered as search filters.
 */
package com.pelvemex.mba.tsoperator.pojo.bpdp_filter

import com.google.gson.annotations.SerializedName

/**
 * Gson builds it through the no-arg constructor, so lists absent from the JSON stay empty rather
 * than null.
 */
class BpDpFilterResponse {
    @SerializedName("boarding_points")
    var boardingPoints: ArrayList<BpDpListData> = ArrayList()

    /**
     * The code is 0 when the key is absent.
     */
    var code: Int = 0

    @SerializedName("dropping_points")
    var droppingPoints: ArrayList<BpDpListData> = ArrayList()

    var message: String? = null
}
