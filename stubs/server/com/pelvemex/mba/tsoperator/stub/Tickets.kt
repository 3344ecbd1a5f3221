/*
 * Stand-in for the operator's server: my bookings, ticket details, cancellation, update, pre/postpone, feedback.
 */
package com.pelvemex.mba.tsoperator.stub

class TicketCalls(private val s: OperatorServer)
