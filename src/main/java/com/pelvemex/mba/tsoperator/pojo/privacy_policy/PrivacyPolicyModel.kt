/*
 * Privacy policy page, shown as HTML.
 */
package com.pelvemex.mba.tsoperator.pojo.privacy_policy

import com.google.gson.annotations.SerializedName

class PrivacyPolicyModel {
    @SerializedName("privacy_policy")
    var privacyPolicy: String? = null
}
