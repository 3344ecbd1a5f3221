/*
 * Holds the nullable numeric code and message returned for a UPI transaction status query.
 */
package com.pelvemex.mba.tsoperator.pojo.upi_transaction_status.response

data class UpiTransactionStatusResponse(
    val code: Int?,
    val message: String?
)
