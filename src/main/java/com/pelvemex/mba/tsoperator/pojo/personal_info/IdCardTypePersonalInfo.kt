/*
 * Identity card saved in the customer's profile.
 */
package com.pelvemex.mba.tsoperator.pojo.personal_info

import com.google.gson.annotations.SerializedName

class IdCardTypePersonalInfo {
    @SerializedName("card_type")
    var cardType: String? = null

    @SerializedName("card_number")
    var cardNumber: String? = null
}
