/*
 * Wallet of the customer: balances and transactions, or a message when there are none.
 */
package com.pelvemex.mba.tsoperator.pojo.payment

class Wallet {
    var body: TransactionInfo? = null

    var message: String? = null
}
