/*
 * Update check of the meta response: newest version, whether it is required, and the store link.
 */
package com.pelvemex.mba.tsoperator.pojo.angular_meta

import com.google.gson.annotations.SerializedName

class UpdatePojo {
    @SerializedName("app_store_url")
    var appStoreUrl: String? = null

    @SerializedName("is_critical")
    var isCritical: Boolean? = null

    var version: String? = null
}
