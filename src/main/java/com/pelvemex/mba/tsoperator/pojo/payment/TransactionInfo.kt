/*
 * Holds an account summary parsed from JSON: a message, balances and a
 * customer_account_transactions list of TransactionData.
 */
package com.pelvemex.mba.tsoperator.pojo.payment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class TransactionInfo {
    @SerializedName("message")
    @Expose
    var message: String? = null

    @SerializedName("pre_post_balance")
    @Expose
    var prePostBalance: Double? = null

    @SerializedName("balance")
    @Expose
    var balance: Double? = null

    @SerializedName("promotional_balance")
    @Expose
    var promotonalBalance: Double? = null

    /**
     * Starts as an empty ArrayList, so a response without this key yields an empty list, not null.
     */
    @SerializedName("customer_account_transactions")
    @Expose
    var transactionList = ArrayList<TransactionData>()
}
