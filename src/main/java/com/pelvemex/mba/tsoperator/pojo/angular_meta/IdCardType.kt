/*
 * Kind of identity card a passenger can give.
 */
package com.pelvemex.mba.tsoperator.pojo.angular_meta

import com.google.gson.annotations.SerializedName

class IdCardType {
    @SerializedName("card_id")
    var cardId: Int = 0

    @SerializedName("card_type")
    var cardType: String = ""
}
