/*
 * One wallet transaction.
 */
package com.pelvemex.mba.tsoperator.pojo.payment

import com.google.gson.annotations.SerializedName

class TransactionData {
    /**
     * A nullable Double, while balance_amount comes as a String; Gson maps each by its declared
     * type.
     */
    var amount: Double? = null

    @SerializedName("balance_amount")
    var balanceAmount: String? = null

    var description: String? = null

    /**
     * Defaults to an empty string, so it reads as "" rather than null when the key is absent.
     */
    @SerializedName("expiry_date")
    var expiryDate: String = ""

    @SerializedName("payment_transaction_type")
    var paymentTransactionType: String? = null

    @SerializedName("transaction_date")
    var transactionDate: String? = null

    @SerializedName("transaction_number")
    var transactionNumber: String? = null

    @SerializedName("transaction_status")
    var transactionStatus: String? = null

    @SerializedName("transaction_type")
    var transactionType: String? = null
}
