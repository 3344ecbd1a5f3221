/*
 * Holds a merchant id, a merchant transaction id and a nested InstrumentResponse parsed from JSON;
 * each stays null when its key is absent.
 */
package com.pelvemex.mba.tsoperator.pojo.phonepe

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Data {
    @SerializedName("merchantId")
    @Expose
    var merchantId: String? = null

    @SerializedName("merchantTransactionId")
    @Expose
    var merchantTransactionId: String? = null

    @SerializedName("instrumentResponse")
    @Expose
    var instrumentResponse: InstrumentResponse? = null
}
