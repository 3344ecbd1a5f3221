/*
 * Seats of both legs and the contact details, handed to the payment screen. TravellersActivity
 * calls setSeats() and setContacts(), so they are declared too, under other JVM names.
 */
package com.pelvemex.mba.tsoperator.pojo.seats

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class SeatDetails : Serializable {
    var contacts: Contacts? = null

    var seats: ArrayList<Seats>? = null

    @SerializedName("seats_return")
    var seatsReturn: ArrayList<Seats>? = null

    @JvmName("setContactsValue") fun setContacts(contacts: Contacts?) { this.contacts = contacts }
    @JvmName("setSeatsList") fun setSeats(seats: ArrayList<Seats>?) { this.seats = seats }
}
