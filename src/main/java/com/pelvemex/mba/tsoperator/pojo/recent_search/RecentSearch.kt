/*
 * Search the customer made: origin, destination and when.
 */
package com.pelvemex.mba.tsoperator.pojo.recent_search

import com.google.gson.annotations.SerializedName

/**
 * Each field maps to a snake_case key; ids and names of both ends stay Strings, and search_time is
 * raw text that nothing here parses.
 */
class RecentSearch {
    @SerializedName("dest_id")
    var destId: String? = null

    @SerializedName("dest_name")
    var destName: String? = null

    @SerializedName("origin_id")
    var originId: String? = null

    @SerializedName("origin_name")
    var originName: String? = null

    @SerializedName("search_time")
    var searchTime: String? = null
}
