/*
 * Lead passenger of a booked ticket; the app reads none of its fields.
 */
package com.pelvemex.mba.tsoperator.pojo.ticket_details

import java.io.Serializable

class TicketLeadDetail : Serializable
