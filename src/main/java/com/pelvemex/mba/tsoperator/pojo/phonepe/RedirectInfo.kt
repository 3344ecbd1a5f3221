/*
 * Parsed redirect target; url defaults to an empty string and method to null when absent.
 */
package com.pelvemex.mba.tsoperator.pojo.phonepe

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RedirectInfo {
    @SerializedName("url")
    @Expose
    var url: String = ""

    @SerializedName("method")
    @Expose
    var method: String? = null
}
