/*
 * Ticket booked through a virtual account payment.
 */
package com.pelvemex.mba.tsoperator.pojo.ticket_details

import com.google.gson.annotations.SerializedName

/**
 * Virtual-account payment result, read by Gson: whether to print tickets, the ticket's email and
 * its number; doPrintTickets is false when the key is absent.
 */
class TicketDetailsVirtualPayModel {
    @SerializedName("do_print_tickets")
    var doPrintTickets: Boolean = false

    @SerializedName("ticket_email")
    var ticketEmail: String? = null

    @SerializedName("ticket_number")
    var ticketNumber: String? = null
}
