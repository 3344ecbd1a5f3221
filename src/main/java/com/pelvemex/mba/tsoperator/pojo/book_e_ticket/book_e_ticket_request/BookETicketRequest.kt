/*
 * Body of the e-ticket booking call; no screen builds it yet.
 */
package com.pelvemex.mba.tsoperator.pojo.book_e_ticket.book_e_ticket_request

class BookETicketRequest
