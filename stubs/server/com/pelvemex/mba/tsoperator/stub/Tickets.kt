/*
 * Stand-in for the operator's server: my bookings, ticket details (by PNR, with contact and date,
 * with an OTP), autofill from a PNR, ticket and tax invoice PDFs, cancellation charges by the hours
 * left before departure, full and partial cancellation with refund by coupon, credit or wallet,
 * update of boarding point and contacts, pre/postpone and open ticket, journey feedback.
 */
package com.pelvemex.mba.tsoperator.stub

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.pelvemex.mba.tsoperator.pojo.ResultAutoFillData
import com.pelvemex.mba.tsoperator.pojo.TicketDetailsAutofillData
import com.pelvemex.mba.tsoperator.pojo.boarding.BoardingStageDetail
import com.pelvemex.mba.tsoperator.pojo.booking.BookingModel
import com.pelvemex.mba.tsoperator.pojo.booking.Transaction
import com.pelvemex.mba.tsoperator.pojo.cancellation_policies.CancelDataPojo
import com.pelvemex.mba.tsoperator.pojo.forced_login.ValidateOTPRequest
import com.pelvemex.mba.tsoperator.pojo.passengerDetails as AutofillPax
import com.pelvemex.mba.tsoperator.pojo.passengerOtherDetails as AutofillContact
import com.pelvemex.mba.tsoperator.pojo.tax_invoice.TaxInvoiceResponse
import com.pelvemex.mba.tsoperator.pojo.ticket_details.BoardingDetails
import com.pelvemex.mba.tsoperator.pojo.ticket_details.DropOffDetails
import com.pelvemex.mba.tsoperator.pojo.ticket_details.PassengerDetail
import com.pelvemex.mba.tsoperator.pojo.ticket_details.TicketDetailsModel
import java.time.Duration
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit

class TicketCalls(private val s: OperatorServer) {
    private val b get() = s.booking

    init {
        s.get("api2/my_bookings.json") { r ->
            val c = s.customer(r)
            val mine = b.tickets.filter {
                (it.customer?.id == c.id || it.phone == c.mobile) && it.status != "Failed" && (it.status != "Pending" || it.phoneBooking)
            }.sortedByDescending { b.departure(it) }
            BookingModel().apply {
                code = 200
                body = BookingModel.Body().apply {
                    message = if (mine.isEmpty()) "You have no bookings yet" else "Success"
                    transactions = if (mine.isEmpty()) null else ArrayList(mine.map { t ->
                        val st = s.state.stage(t.boarding)
                        Transaction().apply {
                            pnrNumber = t.pnr; transactionStatus = t.status; travelDate = b.departure(t).toLocalDate().toString()
                            time = b.departure(t).format(HM); originName = s.state.city(t.origin)?.name; destinationName = s.state.city(t.destination)?.name
                            boardingPoint = st?.name; landmark = st?.landmark; latitude = st?.lat; longitude = st?.lng; isFeedbackSubmitted = t.ratings != null
                        }
                    })
                }
            }
        }
        s.get("api/ticket_details.json") { r ->
            val t = find(r.q("ticket_number"))
                ?: return@get TicketDetailsModel().apply { code = "404"; message = "No ticket with number ${r.q("ticket_number")}" }
            mismatch(t, r.q("email_or_phone_number"), r.q("journey_date"))?.let { return@get TicketDetailsModel().apply { code = "422"; message = it } }
            if (r.q("otp_based_authentication_to_modify_ticket") == "true") {
                val to = t.phone.ifEmpty { t.email }
                TicketDetailsModel().apply { key = s.accounts.sendOtp(to); message = "OTP sent to ${to.take(2)}****${to.takeLast(2)}" }
            } else details(t)
        }
        s.post("api/ticket_detail_otp_confirmation.json") { r ->
            val req = r.body(ValidateOTPRequest::class.java)
            val t = find(req.ticket_number.orEmpty())
            val to = s.accounts.otpKeys[req.key.orEmpty()]
            if (t == null || to == null || to != t.phone.ifEmpty { t.email } || !s.checkOtp(to, req.otp)) mapOf("code" to 422, "message" to "Invalid OTP")
            else mapOf("code" to 200, "message" to "OTP verified", "result" to details(t))
        }
        s.get("api/ticket_details_release_ticket.json") { r ->
            val t = find(r.q("ticket_number")) ?: return@get TicketDetailsAutofillData().apply { code = 404; message = "No ticket with number ${r.q("ticket_number")}" }
            val c = t.customer
            TicketDetailsAutofillData().apply {
                code = 200; message = "Success"
                result = ResultAutoFillData().apply {
                    passengerDetails = ArrayList(t.pax.map { p -> AutofillPax().apply { title = p.title; seatNumber = p.seat; name = p.name; age = p.age.toString() } })
                    passengerOtherDetails = AutofillContact().apply {
                        email = t.email; phone = "91-" + t.phone; address = c?.address.orEmpty(); states = c?.state.orEmpty()
                        cities = s.seed.states.find { it.code == c?.state }?.pincodes?.get(c?.cityId).orEmpty(); pinCode = c?.pincode.orEmpty()
                    }
                }
            }
        }
        s.get("api/get_tax_invoice_pdf_url.json") { r ->
            val t = find(r.q("ticket_number")) ?: throw Fail(404, "No such ticket")
            val error = mismatch(t, r.q("email_or_phone_number"), r.q("journey_date")) ?: when {
                t.status != "Booked" -> "Tax invoices are issued for confirmed tickets"
                t.trip.service.taxPercent <= 0 -> "This service carries no GST"
                else -> null
            }
            if (error != null) TaxInvoiceResponse().apply { code = 500; message = error }
            else TaxInvoiceResponse().apply { code = 200; status = 200; message = "Success"; pdfUrl = s.baseUrl + "invoices/${t.pnr}.pdf" }
        }
        s.get("tickets/{file}") { r ->
            val t = find(r.args["file"]!!.removeSuffix(".pdf")) ?: throw Fail(404, "No such ticket")
            pdf(listOf("E-ticket ${t.pnr} (${t.status})") + journey(t) + t.pax.map { "Seat ${it.seat}: ${it.title} ${it.name}, ${it.age} (${it.status})" } +
                "Total fare: INR ${t.total}")
        }
        s.get("invoices/{file}") { r ->
            val t = find(r.args["file"]!!.removeSuffix(".pdf")) ?: throw Fail(404, "No such ticket")
            val fare = r2(t.pax.sumOf { it.fare })
            val tax = r2(t.pax.sumOf { it.tax })
            pdf(listOf("Tax invoice for ticket ${t.pnr}", s.seed.meta.get("travels_name")?.asString.orEmpty()) + journey(t) +
                listOf("Fare: INR $fare", "GST ${t.trip.service.taxPercent}%: INR $tax", "Amount paid: INR ${t.total}"))
        }
        s.post("api2/can_cancel.json") { r ->
            try {
                val t = find(r.q("ticket_number")) ?: throw Fail(404, "No such ticket")
                val pax = seats(t, r.q("seat_number"))
                val (percent, charge, refund) = charges(t, pax)
                CancelDataPojo().apply {
                    code = "200"; success = "success"; message = "Cancellation charges of seats ${pax.joinToString(",") { it.seat }}"
                    seatNumber = pax.joinToString(",") { it.seat }; cancelCharges = charge.toString(); refundAmount = refund.toString()
                    body = CancelDataPojo.Body().apply { cancelPercent = percent.toString(); cancelledFare = charge.toString(); refundAmount = refund.toString() }
                }
            } catch (e: Fail) {
                CancelDataPojo().apply { code = e.code.toString(); message = e.message }
            }
        }
        s.get("api/cancel_e_ticket.json") { r -> cancel(r, false) }
        s.get("api/cancel_partial_e_ticket.json") { r -> cancel(r, true) }
        s.get("api/update_booking.json") { r ->
            val t = find(r.q("pnr_number")) ?: throw Fail(404, "No such ticket")
            if (t.status != "Booked" && t.status != "Pending") throw Fail(422, "This ticket can no longer be changed")
            if (b.departure(t) < LocalDateTime.now()) throw Fail(422, "The service has departed")
            val boarding = r.q("boarding_at").toIntOrNull()
            val dropping = r.q("dropping_at").toIntOrNull()
            val phone = r.q("phone_number").filter { it.isDigit() }
            val email = r.q("email_id").trim()
            when {
                boarding != null && boarding !in t.trip.stop(t.origin)!!.stages -> throw Fail(422, "Invalid boarding point")
                dropping != null && dropping !in t.trip.stop(t.destination)!!.stages -> throw Fail(422, "Invalid dropping point")
                r.q("phone_number").isNotBlank() && phone.length < 10 -> throw Fail(422, "Enter a valid mobile number")
                email.isNotEmpty() && !email.contains("@") -> throw Fail(422, "Enter a valid email")
            }
            t.boarding = boarding ?: t.boarding
            t.dropping = dropping ?: t.dropping
            if (phone.isNotEmpty()) t.phone = phone.takeLast(10)
            if (email.isNotEmpty()) t.email = email
            BoardingStageDetail().apply { message = "Updated Successfully" }
        }
        s.get("api/open_e_ticket.json") { r ->
            val t = find(r.q("ticket_number")) ?: return@get TicketDetailsModel().apply { message = "No ticket with number ${r.q("ticket_number")}" }
            val type = r.q("pre_post_open_type")
            val hours = hoursLeft(t)
            val error = when {
                b.flag("hide_prepost_pone") -> "Tickets cannot be pre/postponed"
                t.status == "Open" -> "This ticket has already been pre/postponed or opened"
                t.status != "Booked" -> "Only confirmed tickets can be pre/postponed or opened"
                t.pax.any { it.status == "Cancelled" } -> "A partly cancelled ticket cannot be pre/postponed or opened"
                type != "pre_post" && type != "open_ticket" -> "Unknown type $type"
                type == "pre_post" && hours < 12 -> "A ticket can be preponed or postponed up to 12 hours before departure"
                hours <= 0 -> "The service has departed"
                else -> null
            }
            if (error != null) return@get TicketDetailsModel().apply { message = error }
            t.status = "Open"
            t.balance = r2(t.pax.sumOf { it.paid })
            t.pax.forEach { s.state.booked[t.trip.resId]?.remove(it.seat) }
            TicketDetailsModel().apply {
                pnrNumber = t.pnr; ticketNumber = t.pnr; ticketStatus = t.status; seatNumber = t.pax.joinToString(",") { it.seat }
                netAmount = t.total; refundAmount = t.balance; cancelledFare = r2(t.total - t.balance)
                message = "Use PNR ${t.pnr} as previous PNR to book on the same route by ${t.trip.date.plusDays(30).format(DMY)}"
            }
        }
        s.get("api/journey_based_feedback_queries.json") { s.seed.feedbackQueries.map { mapOf("question" to it) } }
        s.post("api/update_feedback_ratings.json") { r ->
            val t = find(r.q("pnr_number")) ?: throw Fail(404, "No such ticket")
            if (t.status != "Booked" || b.departure(t) > LocalDateTime.now()) throw Fail(422, "A journey can be rated after travelling")
            if (t.ratings != null) throw Fail(422, "This journey has been rated")
            val ratings = JsonParser.parseString(r.body.ifBlank { "[]" }).asJsonArray
            val rated = ratings.map { it.asJsonObject }.filter { it.get("rating")?.takeIf { v -> !v.isJsonNull }?.asString?.toDoubleOrNull()?.let { v -> v in 1.0..5.0 } == true }
            if (rated.isEmpty()) throw Fail(422, "Rate at least one question")
            t.ratings = ratings
            mapOf("code" to 200, "message" to "Thank you for your feedback")
        }
    }

    fun find(pnr: String) = b.tickets.find { pnr.isNotBlank() && it.pnr.equals(pnr.trim(), true) }

    /** True if the email or phone number is the ticket's contact. */
    private fun owns(t: Ticket, v: String) = v.trim().equals(t.email, true) || v.filter { it.isDigit() }.let { it.length >= 10 && it.takeLast(10) == t.phone.takeLast(10) }

    private fun mismatch(t: Ticket, contact: String, date: String) = when {
        contact.isNotBlank() && !owns(t, contact) -> "The email or phone number does not match this ticket"
        date.isNotBlank() && parseDate(date) != b.departure(t).toLocalDate() -> "Ticket ${t.pnr} is not for $date"
        else -> null
    }

    private fun hoursLeft(t: Ticket) = Duration.between(LocalDateTime.now(), b.departure(t)).toMinutes() / 60.0

    /** The seats of the list that can still be cancelled. */
    private fun seats(t: Ticket, list: String): List<Pax> {
        if (t.status != "Booked") throw Fail(422, if (t.status == "Cancelled") "The ticket is already cancelled" else "Only confirmed tickets can be cancelled")
        if (b.flag("is_remove_cancel_option_from_public_side")) throw Fail(422, "Tickets cannot be cancelled online")
        val wanted = list.split(',').map { it.trim() }.filter { it.isNotEmpty() }.distinct()
        val pax = t.pax.filter { it.seat in wanted && it.status != "Cancelled" }
        if (pax.isEmpty() || pax.size != wanted.size) throw Fail(422, "Select seats of this ticket that are not cancelled")
        return pax
    }

    /** Percent, charge and refund by the rule for the hours left; none with cancel protect. */
    private fun charges(t: Ticket, pax: List<Pax>): Triple<Double, Double, Double> {
        val hours = hoursLeft(t)
        if (hours <= 0) throw Fail(422, "The service has departed")
        val rules = s.seed.cancellation
        val rule = rules.firstOrNull { hours >= it.fromHours && hours < it.toHours } ?: rules.maxByOrNull { it.fromHours }
        val percent = if (t.protect > 0) 0.0 else rule?.percent ?: 100.0
        val paid = r2(pax.sumOf { it.paid })
        val charge = r2(paid * percent / 100)
        return Triple(percent, charge, r2(paid - charge))
    }

    /** Cancels seats: they are freed and the refund goes by refund_type (1 coupon, 2 credit, 3 wallet). */
    private fun cancel(r: Req, partial: Boolean): CancelDataPojo = try {
        val t = find(r.q("ticket_number")) ?: throw Fail(404, "No such ticket")
        mismatch(t, r.q("contact_details"), r.q("travel_date"))?.let { throw Fail(422, it) }
        val pax = seats(t, if (partial) r.q("seat_numbers") else t.pax.filter { it.status != "Cancelled" }.joinToString(",") { it.seat })
        val (percent, charge, refund) = charges(t, pax)
        val type = r.q("refund_type")
        if (type !in listOf("1", "2", "3")) throw Fail(422, "Select a mode of refund")
        if (t.wallet && type != "3") throw Fail(422, "A wallet booking is refunded to the wallet")
        val c = if (type == "3") s.customer(r) else null
        pax.forEach {
            it.status = "Cancelled"
            it.charge = r2(it.paid * percent / 100)
            it.refund = r2(it.paid - it.charge)
            s.state.booked[t.trip.resId]?.remove(it.seat)
        }
        if (t.pax.all { it.status == "Cancelled" }) t.status = "Cancelled"
        var text = "Ticket cancelled successfully"
        if (c != null) s.wallet.credit(c, refund, "Cancellation", "Refund of ticket ${t.pnr}")
        if (type == "1" && refund > 0) {
            val code = "RF${t.pnr}${b.issued.count { it.code.startsWith("RF${t.pnr}") } + 1}"
            b.issued.add(Coupon(code, "Refund of ticket ${t.pnr}", amount = refund))
            println("[operator stand-in] refund coupon $code of $refund for ${t.email}")
            text += ": coupon $code"
        }
        CancelDataPojo().apply {
            code = "200"; success = "true"; message = text; seatNumber = pax.joinToString(",") { it.seat }
            refundAmount = refund.toString(); cancelCharges = charge.toString()
        }
    } catch (e: Fail) {
        CancelDataPojo().apply { code = e.code.toString(); message = e.message }
    }

    private fun journey(t: Ticket) = listOf(
        "${s.state.city(t.origin)?.name} to ${s.state.city(t.destination)?.name}, ${t.trip.service.number} ${t.trip.service.busType}",
        "Boarding: ${s.state.stage(t.boarding)?.name} at ${b.departure(t).format(DMY)} ${b.departure(t).format(HM)}"
    )

    /** Ticket details as the screens read them; onward and return hold the legs of a round trip. */
    fun details(t: Ticket): JsonObject {
        val legs = listOfNotNull(t, t.partner).sortedBy { b.departure(it) }
        return leg(t).apply {
            add("onward", leg(legs[0]))
            add("return", if (legs.size > 1) leg(legs[1]).apply { addProperty("is_ephone_booking", legs[1].phoneBooking) }
            else JsonObject().apply { addProperty("code", "404"); addProperty("message", "This ticket has no return journey") })
        }
    }

    private fun leg(t: Ticket): JsonObject {
        val dep = b.departure(t)
        val arr = s.search.stageTime(t.trip, t.trip.stop(t.destination)!!, t.dropping)
        val minutes = ChronoUnit.MINUTES.between(dep, arr)
        val bs = s.state.stage(t.boarding)
        val ds = s.state.stage(t.dropping)
        val live = t.pax.filter { it.status != "Cancelled" }
        return s.tree(TicketDetailsModel().apply {
            ticketNumber = t.pnr; pnrNumber = t.pnr; ticketStatus = t.status; success = "true"
            origin = s.state.city(t.origin)?.name; destination = s.state.city(t.destination)?.name; originId = t.origin; destinationId = t.destination
            reservationId = t.trip.resId; serviceNumber = t.trip.service.number; busType = t.trip.service.busType
            travelDate = dep.format(DMY); depTime = dep.format(HM); arrDate = arr.format(DMY); arrTime = arr.format(HM)
            duration = "%02d:%02d".format(minutes / 60, minutes % 60); dateFormat = "dd/mm/yyyy"
            noOfSeats = live.size; seatNumbers = t.pax.joinToString(",") { it.seat }; seatNumber = seatNumbers
            passengerDetails = t.pax.map { p ->
                PassengerDetail().apply {
                    seatNumber = p.seat; name = p.name; age = p.age; title = p.title; gender = p.gender; email = t.email; mobile = "91-" + t.phone
                    ticketStatus = p.status; isCancelled = p.status == "Cancelled"; adultFare = p.fare; netFare = p.paid
                    cancelledFare = p.charge; refundAmount = p.refund; boardingAt = t.boarding; passengerCategory = "Adult"
                }
            }
            boardingDetails = BoardingDetails().apply { address = bs?.let { "${it.name}, ${it.address}" }; depTime = dep.format(HM) }
            dropOffDetails = DropOffDetails().apply {
                address = ds?.let { "${it.name}, ${it.address}" }; arrTime = arr.format(HM); landmark = ds?.landmark
                latitude = ds?.lat; longitude = ds?.lng; stageId = t.dropping
            }
            ticketFare = r2(t.pax.sumOf { it.fare }); serviceTaxAmount = r2(t.pax.sumOf { it.tax }).toString()
            totalFare = t.total; netAmount = t.total; convenienceChargeAmount = 0.0
            cancelledFare = r2(t.pax.sumOf { it.charge }); refundAmount = r2(t.pax.sumOf { it.refund })
            walletBooking = t.wallet; isEPhoneBooking = t.phoneBooking; isEticket = true; isCouponUsed = t.coupon.isNotEmpty()
            isPartialCancelled = live.isNotEmpty() && live.size < t.pax.size; isUsedPrepostOpenTicket = t.status == "Open"
            roundTripNumber = t.partner?.let { minOf(t.pnr, it.pnr) }; sharingPdfLink = s.baseUrl + "tickets/${t.pnr}.pdf"
            mobileTermsAndConditions = s.seed.policy.get("terms_and_conditions")?.asString
        }, "cancellation_policies" to s.config.cancellationPolicies())
    }
}

/** A one-page PDF of text lines (non-ASCII shown as "?"), for the ticket and tax invoice links. */
fun pdf(lines: List<String>): ByteArray {
    val text = lines.mapIndexed { i, line ->
        val l = line.map { if (it.code < 128) it else '?' }.joinToString("").replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")
        "BT /F1 11 Tf 50 ${790 - 18 * i} Td ($l) Tj ET"
    }.joinToString("\n")
    val objects = listOf(
        "<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
        "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
        "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>", "<< /Length ${text.length} >>\nstream\n$text\nendstream"
    )
    val out = StringBuilder("%PDF-1.4\n")
    val offsets = objects.mapIndexed { i, o -> out.length.also { out.append("${i + 1} 0 obj\n$o\nendobj\n") } }
    val xref = out.length
    out.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
    offsets.forEach { out.append("%010d 00000 n \n".format(it)) }
    out.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
    return out.toString().toByteArray(Charsets.US_ASCII)
}
