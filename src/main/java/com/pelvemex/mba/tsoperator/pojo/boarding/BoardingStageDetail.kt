/*
 * Boarding stages offered when a ticket's boarding point is changed.
 */
package com.pelvemex.mba.tsoperator.pojo.boarding

import com.google.gson.annotations.SerializedName

class BoardingStageDetail {
    /**
     * Rows of [name, stage id, time]; row 0 is a header row.
     */
    @SerializedName("boarding_list_data")
    var boardingListData: ArrayList<List<Any?>> = ArrayList()

    var message: String = ""
}
