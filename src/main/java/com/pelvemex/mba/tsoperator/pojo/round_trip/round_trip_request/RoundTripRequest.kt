/*
 * Body of the round trip booking call: the onward booking's fields and the return leg's seats.
 */
package com.pelvemex.mba.tsoperator.pojo.round_trip.round_trip_request

import com.google.gson.annotations.SerializedName
import com.pelvemex.mba.tsoperator.pojo.book_e_ticket.book_e_ticket_request.BookETicketRequest
import com.pelvemex.mba.tsoperator.pojo.seats.Seats

class RoundTripRequest : BookETicketRequest() {
    @SerializedName("seats_return")
    var seatsReturn: ArrayList<Seats>? = null
}
