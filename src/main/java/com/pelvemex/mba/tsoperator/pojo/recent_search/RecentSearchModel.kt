/*
 * Recent searches saved for the customer on the server.
 */
package com.pelvemex.mba.tsoperator.pojo.recent_search

import com.google.gson.annotations.SerializedName

class RecentSearchModel {
    @SerializedName("recent_search")
    var recentSearch: List<RecentSearch>? = null
}
