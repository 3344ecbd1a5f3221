/*
 * Stand-in for the operator's server: fare break-up, deals, coupons and their OTP, previous PNR
 * discount, e-ticket and round-trip booking, phone booking confirmation, and the payment gateway
 * stand-in (its page, UPI and virtual pay status), which answers unpaid unless a test sets
 * OperatorServer.paid.
 */
package com.pelvemex.mba.tsoperator.stub

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.pelvemex.mba.tsoperator.pojo.deal_for_reservation.DealForReservation
import com.pelvemex.mba.tsoperator.pojo.deal_for_reservation.PromotionCoupon
import com.pelvemex.mba.tsoperator.pojo.deals.DealsModel
import com.pelvemex.mba.tsoperator.pojo.fare_breakup.FareBreakUpHash
import com.pelvemex.mba.tsoperator.pojo.fare_breakup.FareBreakupModel
import com.pelvemex.mba.tsoperator.pojo.ticket_details.TicketDetailsVirtualPayModel
import com.pelvemex.mba.tsoperator.pojo.upi_transaction_status.response.UpiTransactionStatusResponse
import java.time.LocalDate
import java.time.LocalDateTime
import kotlin.math.roundToLong

/** A passenger on one seat; paid is the seat's fare with tax less its share of the discounts. */
class Pax(val seat: String, val name: String, val age: Int, val title: String, val gender: String, val fare: Double, val tax: Double) {
    var paid = fare + tax
    var status = "Booked"
    var charge = 0.0
    var refund = 0.0
}

/**
 * A ticket of one leg. Status: Pending (payment awaited, or a phone booking holding its seats),
 * Booked, Cancelled, Open (pre/postponed or opened: its value is a balance for a later booking) or
 * Failed. partner is the other leg of a round trip.
 */
class Ticket(
    val pnr: String, val trip: Trip, val origin: Int, val destination: Int, var boarding: Int, var dropping: Int,
    val pax: List<Pax>, var email: String, var phone: String, val customer: Customer?
) {
    var status = "Pending"
    var phoneBooking = false
    var wallet = false
    var protect = 0.0
    var coupon = ""
    var previous: Pair<Ticket, Double>? = null
    var partner: Ticket? = null
    var balance = 0.0
    var ratings: JsonArray? = null
    val total get() = r2(pax.sumOf { it.paid } + protect)
}

/** A ticket of seed.json: customer's mobile, service, days from today, stops, stages, [seat, name, age, title]. */
class TicketSeed(
    val mobile: String = "", val service: Int = 0, val days: Long = 0, val origin: Int = 0, val destination: Int = 0,
    val boarding: Int = 0, val dropping: Int = 0, val pax: List<List<String>> = listOf(), val status: String = "Booked"
)

/** A payment the gateway stand-in waits for: a booking's tickets or a wallet top-up. */
class Payment(val id: String, val amount: Double, val email: String, val phone: String, val vBank: String, val onPaid: () -> Unit, val onFailed: () -> Unit) {
    var status = "Pending"
}

/** One leg of a booking: a trip from origin to destination on some seats. */
class Leg(val trip: Trip, val origin: Int, val destination: Int, val seats: List<Seat>)

/** Amounts of a booking; payable is the total less the discounts. */
class Quote(val fare: Double, val tax: Double, val protect: Double, val offer: Double, val coupon: Double, val previous: Double) {
    val total get() = r2(fare + tax + protect)
    val payable get() = r2(maxOf(0.0, total - offer - coupon - previous))
}

fun r2(v: Double) = (v * 100).roundToLong() / 100.0

/** A string member, "" when absent or null. */
fun JsonObject.str(key: String) = get(key)?.takeIf { !it.isJsonNull }?.asString.orEmpty()

class BookingCalls(private val s: OperatorServer) {
    val tickets = ArrayList<Ticket>()
    val payments = HashMap<String, Payment>()

    /** Coupons issued as refunds (single use), and coupon OTPs verified as "code|email". */
    val issued = ArrayList<Coupon>()
    val used = HashSet<String>()
    val verified = HashSet<String>()
    private var next = 10001

    init {
        s.post("api2/fare_break_up.json") { r -> fareBreakup(r) }
        s.get("api/deals.json") { DealsModel().apply { promotionCoupons = ArrayList(s.seed.coupons.map { deal(it) }) } }
        s.get("api/deals_for_reservations.json") { r ->
            val trips = r.q("reservation_ids").split(',').filter { it.isNotBlank() }.map { s.state.trip(it.trim()) }
            val c = s.state.customers.find { it.token == r.token && r.token.isNotEmpty() }
            DealForReservation().apply {
                promotionCoupons = ArrayList(s.seed.coupons.filter { cp ->
                    (cp.services.isEmpty() || trips.any { it.service.id in cp.services }) && !(cp.firstOnly && c != null && booked(c.email, c.mobile))
                }.map { deal(it) })
            }
        }
        s.get("api/validate_coupon_code.json") { r ->
            val c = coupon(r.q("coupon_code"), r.q("email_id"), r.q("phone_number"), checkOtp = false)
            val sent = needsOtp(c) && r.q("email_id").isNotEmpty()
            if (sent) s.sendOtp(r.q("email_id"))
            mapOf("code" to 200, "message" to if (sent) "OTP sent to ${r.q("email_id")}" else "Coupon is valid", "description" to c.description)
        }
        s.get("api/validate_otp_for_coupon.json") { r ->
            if (!s.checkOtp(r.q("key"), r.q("new_otp"))) throw Fail(422, "Invalid OTP")
            verified.add(r.q("coupon_code").uppercase() + "|" + r.q("key").lowercase())
            listOf(mapOf("code" to 200, "message" to "Coupon verified"))
        }
        s.get("api/resend_otp_for_coupon.json") { r ->
            coupon(r.q("coupon_code"), r.q("email_id"), "", checkOtp = false)
            if (r.q("email_id").isEmpty()) throw Fail(422, "Email is required")
            s.sendOtp(r.q("email_id"))
            listOf(mapOf("code" to 200, "message" to "OTP sent to ${r.q("email_id")}"))
        }
        s.get("api/qoute_previous_pnr_discount.json") { r ->
            val trip = s.state.trip(r.q("reservation_id"))
            try {
                val (old, amount) = previous(r.q("previous_pnr_number"), r.q("phone_number"), trip, r.q("seat_numbers").split(','))
                mapOf("code" to 200, "message" to "${money(amount)} of PNR ${old.pnr} will be adjusted in this booking", "discount" to amount)
            } catch (e: Fail) {
                mapOf("code" to e.code, "message" to e.message)
            }
        }
        s.post("api/book_e_ticket.json") { r -> book(r, false) }
        s.post("api/book_roundtrip_ticket.json") { r -> book(r, true) }
        s.get("api/confirm_e_phone_ticket.json") { r ->
            val t = tickets.find { it.pnr == r.q("pnr_number") } ?: throw Fail(404, "No such ticket")
            if (!t.phoneBooking || t.status != "Pending") throw Fail(422, "This is no phone booking waiting for payment")
            if (departure(t) < LocalDateTime.now()) throw Fail(422, "The service has departed")
            val legs = listOfNotNull(t, t.partner)
            legs.forEach { it.protect = if (r.q("is_cancel_protect") == "true") protect(it.pax.sumOf { p -> p.fare }) else 0.0 }
            pay(legs, r, r.q("is_wallet_booking") == "true")
        }
        s.get("payment/{id}") { r -> gateway(r.args["id"]!!) }
        s.post("payment/{id}") { r -> gateway(r.args["id"]!!) }
        s.get("t_tickets/conpay/{pnr}") { r ->
            val p = payments[r.args["pnr"]] ?: throw Fail(404, "No such payment")
            if (settle(p)) page("Payment received", "Your ticket ${p.id} is confirmed.", "")
            else page("Payment failed", "No payment was received for ${p.id}.", "").also { fail(p) }
        }
        s.get("t_tickets/ticket_failure/{pnr}") { r ->
            payments[r.args["pnr"]]?.let { fail(it) }
            page("Payment failed", "No payment was received for ${r.args["pnr"]}.", "")
        }
        s.get("virtual_pay_vurl") { r ->
            page("Virtual account", "Pay ${r.q("amount")} to virtual account ${r.q("voucherId")} at ${r.q("BankCode")}.", "")
        }
        s.post("api/upi_transaction_status.json") { r ->
            val p = payments[r.q("pnr_number")] ?: throw Fail(404, "No such transaction")
            if (settle(p)) UpiTransactionStatusResponse(200, "Payment received")
            else UpiTransactionStatusResponse(if (p.status == "Failed") 422 else 202, "Payment ${p.status.lowercase()}")
        }
        s.get("api2/virtual_pay_completed.json") { r ->
            val p = payments[r.q("pnr_number")] ?: throw Fail(404, "No such ticket")
            TicketDetailsVirtualPayModel().apply { doPrintTickets = settle(p); ticketNumber = p.id; ticketEmail = p.email }
        }
        s.seed.tickets.forEach { seedTicket(it) }
    }

    fun flag(key: String) = s.seed.meta.get(key)?.takeIf { it.isJsonPrimitive }?.asBoolean == true

    fun money(v: Double) = "₹" + "%.2f".format(v)

    /** Departure of a ticket: the time at its boarding stage. */
    fun departure(t: Ticket) = s.search.stageTime(t.trip, t.trip.stop(t.origin)!!, t.boarding)

    /** True if a ticket with that email or phone was ever confirmed. */
    fun booked(email: String, phone: String) = tickets.any {
        it.status in listOf("Booked", "Cancelled", "Open") && ((email.isNotEmpty() && it.email.equals(email, true)) || (phone.isNotEmpty() && it.phone == phone))
    }

    private fun deal(c: Coupon) = PromotionCoupon().apply {
        couponCode = c.code; description = c.description; applicableBookings = if (c.firstOnly) "1st booking" else "All bookings"
    }

    private fun needsOtp(c: Coupon) = c.withOtp || flag("is_coupon_validate_with_otp")

    /** The coupon of that code if it can be used by that email or phone, else a 422 reply. */
    fun coupon(code: String, email: String, phone: String, checkOtp: Boolean = true): Coupon {
        val c = (s.seed.coupons + issued).find { it.code.equals(code.trim(), true) } ?: throw Fail(422, "Invalid coupon code")
        if (c.code in used) throw Fail(422, "Coupon ${c.code} has been used")
        if (c.firstOnly && booked(email, phone)) throw Fail(422, "Coupon ${c.code} is only for a first booking")
        if (checkOtp && needsOtp(c) && c.code.uppercase() + "|" + email.lowercase() !in verified) throw Fail(422, "Coupon ${c.code} needs OTP verification")
        return c
    }

    private fun discount(c: Coupon, legs: List<Leg>, fare: Double): Double {
        if (c.services.isNotEmpty() && legs.none { it.trip.service.id in c.services }) throw Fail(422, "Coupon ${c.code} is not valid on this service")
        if (fare < c.minFare) throw Fail(422, "Coupon ${c.code} needs a fare of ${money(c.minFare)} or more")
        val off = if (c.percent > 0) (fare * c.percent / 100).let { if (c.maxDiscount > 0) minOf(it, c.maxDiscount) else it } else c.amount
        return r2(minOf(off, fare))
    }

    private fun protect(fare: Double) =
        if (flag("is_cancel_protect")) r2(fare * (s.seed.meta.get("cancel_protect_percentage")?.asDouble ?: 0.0) / 100) else 0.0

    /** A leg on free seats of a running trip between two of its stops, not yet departed. */
    fun leg(resId: String, origin: Int, destination: Int, numbers: List<String>, held: Boolean = false): Leg {
        val trip = s.state.trip(resId)
        val from = trip.stop(origin)
        val to = trip.stop(destination)
        if (from == null || to == null || trip.service.stops.indexOf(from) >= trip.service.stops.indexOf(to))
            throw Fail(422, "The service does not run between these cities")
        if (trip.at(from) < LocalDateTime.now()) throw Fail(422, "The service has departed")
        if (numbers.isEmpty()) throw Fail(422, "Select at least one seat")
        val all = s.state.seats(trip.service)
        val seats = numbers.map { n -> all.find { it.number == n } ?: throw Fail(422, "No seat $n in this bus") }
        seats.find { !held && s.state.isBooked(trip, it.number) }?.let { throw Fail(422, "Seat ${it.number} is already booked") }
        return Leg(trip, origin, destination, seats)
    }

    /** Fare of the legs with tax, cancel protect and the discounts of the coupons and the previous PNR. */
    fun quote(legs: List<Leg>, offer: String, coupon: String, email: String, phone: String, protect: Boolean, previous: Double = 0.0): Quote {
        val fares = legs.map { l -> l.seats.sumOf { s.state.fare(l.trip, it.deck, l.origin, l.destination) } }
        val fare = fares.sum()
        val tax = r2(legs.indices.sumOf { fares[it] * legs[it].trip.service.taxPercent / 100 })
        val off = if (offer.isBlank()) 0.0 else discount(coupon(offer, email, phone), legs, fare)
        val cash = if (coupon.isBlank() || coupon.equals(offer, true)) 0.0 else discount(coupon(coupon, email, phone), legs, fare)
        return Quote(fare, tax, if (protect) protect(fare) else 0.0, off, cash, previous)
    }

    private fun fareBreakup(r: Req): Any {
        val body = JsonParser.parseString(r.body.ifBlank { "{}" }).asJsonObject
        fun list(key: String) = body.getAsJsonArray(key)?.map { it.asString }.orEmpty()
        val origin = r.q("origin").toIntOrNull() ?: -1
        val destination = r.q("destination").toIntOrNull() ?: -1
        val legs = listOf(leg(r.q("res_id"), origin, destination, list("seat_numbers"))) +
            if (r.q("is_round_trip") == "true" && r.q("return_res_id").isNotEmpty())
                listOf(leg(r.q("return_res_id"), destination, origin, list("return_seat_numbers"))) else listOf()
        val details = body.getAsJsonArray("coupon_details")?.firstOrNull()?.asJsonObject
        val email = details?.str("email").orEmpty()
        val protect = r.q("is_cancel_protect") == "true"
        var message = "Success"
        val q = runCatching { quote(legs, body.str("offer_coupon"), details?.str("coupon_code").orEmpty(), email, "", protect) }
            .getOrElse { message = it.message ?: ""; quote(legs, "", "", email, "", protect) }
        val c = s.state.customers.find { it.token == r.token && r.token.isNotEmpty() }
        return FareBreakupModel().apply {
            code = if (message == "Success") 200 else 422; this.message = message
            ticketFare = q.fare; serviceTaxAmount = q.tax; cancelProtectCharge = q.protect; offerDiscount = q.offer
            cashCoupon = q.coupon; totalFare = q.total; paybleAmount = q.payable; netPaybleAmountPhonebooking = q.payable
            if (r.q("is_wallet") == "true" && c != null) walletBalance = s.wallet.balance[c.id] ?: 0.0
            fareBreakUpHash = FareBreakUpHash().apply {
                ticketFare = q.fare; serviceTaxAmount = q.tax; cancelProtectCharge = q.protect; offerDiscount = q.offer
                cashCoupon = q.coupon; totalFare = q.total; paybleAmount = q.payable
            }
        }
    }

    /** The balance of an open ticket usable on a new trip of the same route within 30 days, for those seats. */
    fun previous(pnr: String, phone: String, trip: Trip, seats: List<String>): Pair<Ticket, Double> {
        val old = tickets.find { it.pnr == pnr.trim() } ?: throw Fail(404, "No ticket with PNR $pnr")
        if (old.status != "Open" || old.balance <= 0) throw Fail(422, "PNR $pnr has no balance to adjust")
        if (phone.isNotEmpty() && old.phone.takeLast(10) != phone.takeLast(10)) throw Fail(422, "PNR $pnr was booked with another phone number")
        if (trip.date > old.trip.date.plusDays(30)) throw Fail(422, "PNR $pnr can be used for journeys up to ${old.trip.date.plusDays(30).format(DMY)}")
        val l = leg(trip.resId.toString(), old.origin, old.destination, seats.filter { it.isNotBlank() })
        return old to r2(minOf(old.balance, quote(listOf(l), "", "", "", "", false).total))
    }

    private fun book(r: Req, roundTrip: Boolean): Any {
        val body = JsonParser.parseString(r.body.ifBlank { "{}" }).asJsonObject
        val contacts = body.getAsJsonObject("contacts") ?: JsonObject()
        val email = contacts.str("email").trim()
        val phone = contacts.str("mobile_number").trim()
        if (email.isEmpty() && phone.isEmpty()) throw Fail(422, "Email or mobile number is required")
        val c = s.state.customers.find { it.token == r.token && r.token.isNotEmpty() }
        val phoneBooking = r.q("is_e_phone_booking") == "true"
        if (phoneBooking && !flag("is_phone_booking_allowed")) throw Fail(422, "Phone booking is not allowed")
        val wallet = r.q("is_wallet_booking") == "true"
        if (wallet && c == null) throw Fail(401, "Log in to pay from the wallet")
        val origin = r.q("origin_id").toIntOrNull() ?: -1
        val destination = r.q("destination_id").toIntOrNull() ?: -1
        val sides = listOf(Triple("seats", r.q("reservation_id"), origin to destination)) +
            if (roundTrip) listOf(Triple("seats_return", r.q("return_reservation_id"), destination to origin)) else listOf()
        val max = s.seed.meta.get("maxseats_per_eticket")?.asInt ?: 6
        val legs = sides.map { (key, resId, od) ->
            val pax = body.getAsJsonArray(key)?.map { it.asJsonObject }.orEmpty()
            if (pax.size > max) throw Fail(422, "At most $max seats can be booked on one ticket")
            leg(resId, od.first, od.second, pax.map { it.str("seat_number") }) to pax
        }
        val counts = listOf(r.q("no_of_seats")) + if (roundTrip) listOf(r.q("no_of_seats_r")) else listOf()
        legs.forEachIndexed { i, (l, _) -> if (counts[i].isNotEmpty() && counts[i] != l.seats.size.toString()) throw Fail(422, "no_of_seats does not match the passengers") }
        val stages = listOf(r.q("boarding_at") to r.q("drop_off")) + if (roundTrip) listOf(r.q("return_boarding_at") to r.q("return_drop_off")) else listOf()
        val q = quote(legs.map { it.first }, body.str("offer_coupon"), body.str("coupon_code"), email, phone, r.q("is_cancel_protect") == "true")
        val prev = body.str("previous_pnr_number").takeIf { it.isNotBlank() }?.let { pnr ->
            val l = legs[0].first
            previous(pnr, phone, l.trip, l.seats.map { it.number }).let { (old, amount) -> old to minOf(amount, q.payable) }
        }
        val quote = Quote(q.fare, q.tax, q.protect, q.offer, q.coupon, prev?.second ?: 0.0)
        val share = if (q.fare + q.tax > 0) (quote.payable - q.protect) / (q.fare + q.tax) else 0.0
        val made = legs.mapIndexed { i, (l, pax) ->
            val (b, d) = stages[i].let { (b, d) -> (b.toIntOrNull() ?: -1) to (d.toIntOrNull() ?: -1) }
            if (b !in l.trip.stop(l.origin)!!.stages) throw Fail(422, "Invalid boarding point")
            if (d !in l.trip.stop(l.destination)!!.stages) throw Fail(422, "Invalid dropping point")
            val people = l.seats.mapIndexed { j, seat ->
                val p = pax[j]
                val name = p.str("name").trim()
                val age = p.str("age").trim().toIntOrNull()
                if (name.isEmpty()) throw Fail(422, "Enter the name of the passenger on seat ${seat.number}")
                if (age == null || age !in 1..120) throw Fail(422, "Enter a valid age for $name")
                val sex = p.str("sex").trim()
                val female = sex.matches(Regex("(?i)f.*|ms|mrs|miss"))
                if (seat.ladies && !female) throw Fail(422, "Seat ${seat.number} is reserved for ladies")
                val fare = s.state.fare(l.trip, seat.deck, l.origin, l.destination)
                Pax(seat.number, name, age, sex.ifEmpty { if (female) "Ms" else "Mr" }, if (female) "F" else "M", fare, r2(fare * l.trip.service.taxPercent / 100))
                    .apply { paid = r2((fare + tax) * share) }
            }
            Ticket("TS${next++}", l.trip, l.origin, l.destination, b, d, people, email, phone, c).apply {
                this.phoneBooking = phoneBooking; this.wallet = wallet; coupon = body.str("coupon_code").ifBlank { body.str("offer_coupon") }
                protect = if (q.fare > 0) r2(q.protect * l.seats.sumOf { s.state.fare(l.trip, it.deck, l.origin, l.destination) } / q.fare) else 0.0
            }
        }
        made.getOrNull(1)?.let { made[0].partner = it; it.partner = made[0] }
        made[0].previous = prev
        val reply = if (!phoneBooking) pay(made, r, wallet) else {
            made.forEach { t -> t.pax.forEach { s.state.booked.getOrPut(t.trip.resId) { HashMap() }[it.seat] = it.gender } }
            mapOf("code" to 200, "pnr_number" to made[0].pnr, "message" to "Seats held: confirm and pay before departure")
        }
        tickets.addAll(made)
        if (c != null) made[0].pax.forEach { s.accounts.traveller(c, it.name, it.age.toString(), it.title, phone, email) }
        return reply
    }

    /** Pays for tickets from the wallet, or hands the payment to a UPI app or the gateway page. */
    private fun pay(legs: List<Ticket>, r: Req, wallet: Boolean): Any {
        val t = legs[0]
        val amount = r2(legs.sumOf { it.total })
        if (wallet) {
            val c = s.customer(r)
            s.wallet.debit(c, amount, "Booking", "Ticket ${t.pnr}")
            legs.forEach { it.wallet = true }
            confirm(legs)
            return mapOf("code" to 200, "pnr_number" to t.pnr, "message" to "Ticket booked")
        }
        val p = Payment(t.pnr, amount, t.email, t.phone, r.q("v_bank"), { confirm(legs) }, {
            legs.forEach { if (!it.phoneBooking) it.status = "Failed" }
        })
        payments[p.id] = p
        return checkout(p, r)
    }

    /** The answer that starts a payment: a UPI intent when the app asks for one, else the gateway page. */
    fun checkout(p: Payment, r: Req): Map<String, Any> = if (r.q("is_payment_intent_flow") == "true")
        mapOf("code" to 200, "pnr_number" to p.id, "upi_intent_url" to "upi://pay?pa=operator@upi&am=${p.amount}&tr=${p.id}&cu=INR")
    else mapOf(
        "code" to 200, "pnr_number" to p.id, "payment_url" to s.baseUrl + "payment/" + p.id,
        "payment_params" to mapOf("txn_id" to p.id, "amount" to p.amount.toString(), "email" to p.email, "phone" to p.phone)
    )

    /** Takes the gateway's outcome (OperatorServer.paid) for a pending payment; true once paid. */
    fun settle(p: Payment): Boolean {
        if (p.status == "Pending" && s.paid) {
            p.status = "Paid"
            p.onPaid()
        }
        return p.status == "Paid"
    }

    fun fail(p: Payment) {
        if (p.status != "Pending") return
        p.status = "Failed"
        p.onFailed()
    }

    /**
     * The gateway page: it settles the payment and sends the web view on to the operator's return
     * address, which the app reads: status=0 and the PNR when paid, ticket_failure and status=1
     * when not; top-ups return to web_wallet_payment; a virtual bank account goes to its voucher.
     */
    private fun gateway(id: String): String {
        val p = payments[id] ?: throw Fail(404, "No such payment")
        val base = s.baseUrl
        val wallet = id.startsWith("WR")
        val next = when {
            p.vBank.isNotEmpty() && !wallet -> base + "virtual_pay_vurl?pnr_number=$id&amount=${p.amount}&voucherId=VA$id&BankCode=${p.vBank}"
            wallet -> base + "customers/web_wallet_payment/$id?amount=${p.amount}&status=" + if (settle(p)) 0 else 1
            settle(p) -> base + "t_tickets/conpay/$id?pnr_number=$id&status=0"
            else -> base + "t_tickets/ticket_failure/$id?status=1"
        }
        return page("Payment gateway", "Amount ${money(p.amount)} for $id: ${if (p.status == "Paid") "PAID" else "UNPAID"}", next)
    }

    fun page(title: String, text: String, next: String) = "<html><head><title>$title</title>" +
        (if (next.isEmpty()) "" else "<meta http-equiv=\"refresh\" content=\"0;url=$next\">") +
        "</head><body><h3>$title</h3><p>$text</p>" + (if (next.isEmpty()) "" else "<a id=\"next\" href=\"$next\">Continue</a>") + "</body></html>"

    /** Confirms paid tickets: their seats become booked, the customer earns miles and a referrer its reward. */
    fun confirm(legs: List<Ticket>) {
        if (legs.any { t -> !t.phoneBooking && t.pax.any { s.state.isBooked(t.trip, it.seat) } }) {
            legs.forEach { it.status = "Failed" }
            return
        }
        val first = legs[0].customer?.let { !booked(it.email, it.mobile) } == true
        legs.forEach { t ->
            t.status = "Booked"
            t.phoneBooking = false
            t.pax.forEach { s.state.booked.getOrPut(t.trip.resId) { HashMap() }[it.seat] = it.gender }
            issued.find { it.code.equals(t.coupon, true) }?.let { used.add(it.code) }
            t.customer?.let { s.wallet.earn(it, t) }
        }
        legs[0].previous?.let { (old, amount) -> old.balance = r2(old.balance - amount) }
        if (first) s.wallet.referralReward(legs[0].customer!!)
    }

    private fun seedTicket(t: TicketSeed) {
        val c = s.state.customers.find { it.mobile == t.mobile }
        val trip = Trip(s.seed.services.first { it.id == t.service }, LocalDate.now().plusDays(t.days))
        val seats = s.state.seats(trip.service)
        val pax = t.pax.map { (seat, name, age, title) ->
            val fare = s.state.fare(trip, seats.first { it.number == seat }.deck, t.origin, t.destination)
            Pax(seat, name, age.toInt(), title, if (title.startsWith("M") && title != "Mr") "F" else "M", fare, r2(fare * trip.service.taxPercent / 100))
        }
        tickets.add(Ticket("TS${next++}", trip, t.origin, t.destination, t.boarding, t.dropping, pax, c?.email.orEmpty(), c?.mobile.orEmpty(), c).apply {
            status = t.status
            if (status == "Cancelled") pax.forEach { it.status = "Cancelled"; it.refund = it.paid }
            else pax.forEach { s.state.booked.getOrPut(trip.resId) { HashMap() }[it.seat] = it.gender }
        })
    }
}
