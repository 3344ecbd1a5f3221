/*
 * Stand-in for the operator's server: the shape of its seed data (seed.json beside the package
 * folder, on the test class path). The texts the app parses as they are (operator config, chat
 * config, policy, about) stay JSON in the app's keys; the rest is the stand-in's own small model.
 */
package com.pelvemex.mba.tsoperator.stub

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.io.File

class Seed {
    var meta = JsonObject()
    var chat = JsonObject()
    var policy = JsonObject()
    var about = JsonObject()
    var contacts = JsonArray()
    var cities = listOf<City>()
    var stages = listOf<StagePoint>()
    var layouts = mapOf<String, List<Deck>>()
    var services = listOf<Service>()
    var cancellation = listOf<CancelRule>()
    var offers = listOf<Offer>()
    var coupons = listOf<Coupon>()
    var customers = listOf<Customer>()
    var states = listOf<Region>()
    var tickets = listOf<TicketSeed>()
    var feedbackQueries = listOf<String>()
    var referral = JsonObject()

    companion object {
        fun text(): String = Seed::class.java.getResourceAsStream("/seed.json")?.reader()?.readText()
            ?: File("stubs/server/seed.json").readText()
    }
}

class City(val id: Int = 0, val name: String = "", val state: String = "")

class StagePoint(
    val id: Int = 0, val city: Int = 0, val name: String = "", val address: String = "",
    val landmark: String = "", val lat: String = "", val lng: String = ""
)

/** One deck of a layout: rows x cols seats named prefix + running number; ladies seats by number. */
class Deck(
    val deck: String = "lower", val type: String = "Seater", val prefix: String = "", val rows: Int = 0,
    val cols: List<Int> = listOf(), val ladies: List<String> = listOf()
)

/** A stop of a service: its city, minutes after departure, and its stages there. */
class Stop(val city: Int = 0, val at: Int = 0, val stages: List<Int> = listOf())

/**
 * A service: runs on the days marked "1" in days (Monday first), departs at dep, and its fares are
 * per deck (index of the layout's decks) for the whole route; a part of the route costs its share.
 */
class Service(
    val id: Int = 0, val number: String = "", val name: String = "", val busType: String = "",
    val busTypeId: Int = 0, val layout: String = "", val days: String = "1111111", val dep: String = "",
    val stops: List<Stop> = listOf(), val fares: List<Double> = listOf(), val amenities: List<String> = listOf(),
    val taxPercent: Double = 0.0
)

/** Cancellation charge: percent of the fare when cancelled between fromHours and toHours before departure. */
class CancelRule(val fromHours: Int = 0, val toHours: Int = 0, val percent: Double = 0.0)

class Offer(val id: Int = 0, val title: String = "", val description: String = "", val image: String = "", val code: String = "")

/**
 * A coupon: a flat amount or a percent (capped), from a minimum fare, maybe only with an OTP, only on
 * some services (all when empty) or only on a customer's first booking.
 */
class Coupon(
    val code: String = "", val description: String = "", val amount: Double = 0.0, val percent: Double = 0.0,
    val maxDiscount: Double = 0.0, val minFare: Double = 0.0, val withOtp: Boolean = false,
    val services: List<Int> = listOf(), val firstOnly: Boolean = false
)

/** A state with its code, and pin codes of it mapped to city names. */
class Region(val code: String = "", val name: String = "", val pincodes: Map<String, String> = mapOf())
