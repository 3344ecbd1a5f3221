/*
 * Stand-in for the operator's server: fare break-up, deals, coupons, e-ticket and round-trip booking, phone booking, payment pages, UPI and virtual pay status.
 */
package com.pelvemex.mba.tsoperator.stub

class BookingCalls(private val s: OperatorServer)
