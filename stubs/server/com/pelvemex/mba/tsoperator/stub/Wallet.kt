/*
 * Stand-in for the operator's server: wallet balance and transactions, add money, smart miles, refer and earn, offers, feedback message, package booking.
 */
package com.pelvemex.mba.tsoperator.stub

class WalletCalls(private val s: OperatorServer)
