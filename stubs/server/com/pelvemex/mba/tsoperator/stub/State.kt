/*
 * Stand-in for the operator's server: its in-memory state for the life of the server (customers
 * and their sessions, seats booked per trip) and the trip arithmetic every group of calls shares:
 * reservation ids, seats of a layout, fares of a part of a route, dates.
 */
package com.pelvemex.mba.tsoperator.stub

import java.time.LocalDate
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.UUID

/** A customer account; state is a state code, cityId the city's first pin code, picture an upload path. */
class Customer(
    var id: Int = 0, var title: String = "", var firstName: String = "", var lastName: String = "",
    var email: String = "", var mobile: String = "", var password: String = "", var gender: String = "",
    var dob: String = "", var age: String = "", var address: String = "", var state: String = "",
    var cityId: String = "", var pincode: String = "", var emergency: String = "", var nationality: String = "IN",
    var picture: String = "", var referredBy: String = "", var active: Boolean = true, var token: String = ""
) {
    /** A new session token. */
    fun login() = UUID.randomUUID().toString().replace("-", "").also { token = it }
}

/** A service on one date; its reservation id is service id * 100000 + the date's epoch day. */
class Trip(val service: Service, val date: LocalDate) {
    val resId get() = service.id * 100000L + date.toEpochDay()

    fun stop(cityId: Int) = service.stops.firstOrNull { it.city == cityId }

    /** Date and time of a stop: departure plus the stop's minutes. */
    fun at(stop: Stop) = date.atTime(LocalTime.parse(service.dep)).plusMinutes(stop.at.toLong())
}

/** One seat of a layout: deck index, grid place, type and number. */
class Seat(val deck: Int, val row: Int, val col: Int, val number: String, val type: String, val upper: Boolean, val ladies: Boolean)

class State(private val seed: Seed) {
    val customers = seed.customers.toMutableList()

    /** Seats booked per reservation id: seat number to the passenger's gender ("M" or "F"). */
    val booked = HashMap<Long, MutableMap<String, String>>()

    init {
        customers.forEachIndexed { i, c -> c.id = i + 1 }
    }

    fun city(id: Int) = seed.cities.firstOrNull { it.id == id }

    fun stage(id: Int) = seed.stages.firstOrNull { it.id == id }

    fun trip(resId: Long): Trip? {
        val service = seed.services.firstOrNull { it.id.toLong() == resId / 100000 } ?: return null
        val date = LocalDate.ofEpochDay(resId % 100000)
        return if (runs(service, date)) Trip(service, date) else null
    }

    fun trip(resId: String) = resId.toLongOrNull()?.let { trip(it) } ?: throw Fail(422, "No such service")

    fun runs(service: Service, date: LocalDate) = service.days.getOrNull(date.dayOfWeek.value - 1) == '1'

    /** Trips of a date from one city to a later stop of the same service. */
    fun trips(origin: Int, destination: Int, date: LocalDate) = seed.services.filter { s ->
        val from = s.stops.indexOfFirst { it.city == origin }
        val to = s.stops.indexOfFirst { it.city == destination }
        runs(s, date) && from >= 0 && to > from
    }.map { Trip(it, date) }

    fun seats(service: Service): List<Seat> {
        val decks = seed.layouts[service.layout].orEmpty()
        return decks.flatMapIndexed { d, deck ->
            var n = 0
            (1..deck.rows).flatMap { row ->
                deck.cols.map { col ->
                    val number = deck.prefix + (++n)
                    // a berth spans two rows of the seat screens, so berth rows go two apart
                    val at = if (deck.type.contains("Berth")) 2 * row - 1 else row
                    Seat(d, at, col, number, deck.type, deck.deck == "upper", number in deck.ladies)
                }
            }
        }
    }

    /** Fare of a seat deck from origin to destination: that part's share of the whole route, to the rupee. */
    fun fare(trip: Trip, deck: Int, origin: Int, destination: Int): Double {
        val s = trip.service
        val whole = s.stops.last().at - s.stops.first().at
        val part = (trip.stop(destination)?.at ?: whole) - (trip.stop(origin)?.at ?: 0)
        return Math.round(s.fares.getOrElse(deck) { s.fares.first() } * part / whole).toDouble()
    }

    fun isBooked(trip: Trip, seat: String) = booked[trip.resId]?.containsKey(seat) == true

    fun free(trip: Trip) = seats(trip.service).count { !isBooked(trip, it.number) }
}

/** Date of the app's forms: yyyy-MM-dd, dd-MM-yyyy, dd/MM/yyyy or yyyy/MM/dd. */
fun parseDate(text: String): LocalDate {
    val t = text.trim().replace('/', '-')
    return runCatching { LocalDate.parse(t) }.getOrNull()
        ?: runCatching { LocalDate.parse(t, DateTimeFormatter.ofPattern("dd-MM-yyyy")) }.getOrNull()
        ?: throw Fail(422, "Invalid date $text")
}

/** The server's date form (server_date_format of the config). */
val DMY: DateTimeFormatter = DateTimeFormatter.ofPattern("dd/MM/yyyy")

val HM: DateTimeFormatter = DateTimeFormatter.ofPattern("hh:mm a", Locale.ENGLISH)
