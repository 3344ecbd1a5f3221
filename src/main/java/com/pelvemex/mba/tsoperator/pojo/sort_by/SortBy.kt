/*
 * Sort option of the search filter.
 */
package com.pelvemex.mba.tsoperator.pojo.sort_by

import com.google.gson.annotations.SerializedName

class SortBy {
    @SerializedName("is_checked")
    var isChecked: Boolean = false

    @SerializedName("sort_by_title")
    var sortByTitle: String? = null
}
