/*
 * Stand-in for the operator's server: wallet balance and account transactions, add money through
 * the payment stand-in (unpaid unless OperatorServer.paid), smart miles (earned on bookings, paged,
 * transferable with an OTP), refer and earn, offers, feedback messages, package booking requests.
 */
package com.pelvemex.mba.tsoperator.stub

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.pelvemex.mba.tsoperator.pojo.feedback.FeedbackModel
import com.pelvemex.mba.tsoperator.pojo.feedback.feedback_request.FeedbackRequest
import com.pelvemex.mba.tsoperator.pojo.packageBooking.PackageBookingSuccess
import com.pelvemex.mba.tsoperator.pojo.payment.TransactionData
import com.pelvemex.mba.tsoperator.pojo.payment.TransactionInfo
import com.pelvemex.mba.tsoperator.pojo.payment.Wallet
import com.pelvemex.mba.tsoperator.pojo.refer_and_earn.ReferAndEarnModel
import com.pelvemex.mba.tsoperator.pojo.send_otp_to_transfer_smart_mile.request.SendOTPToTransferSmartMileRequest
import com.pelvemex.mba.tsoperator.pojo.send_otp_to_transfer_smart_mile.response.SendOTPToTransferSmartMileResponse
import com.pelvemex.mba.tsoperator.pojo.verify_otp_and_transfer_points.request.VerifyOtpAndTransferPointsRequest
import com.pelvemex.mba.tsoperator.pojo.verify_otp_and_transfer_points.response.VerifyOTPAndTransferPointsResponse
import java.time.LocalDate
import kotlin.math.abs
import kotlin.math.floor

/** Smart miles earned on a ticket (a point per ₹100 of fare), valid a year; used once transferred. */
class Mile(val id: Int, val customerId: Int, val points: Double, val pnr: String, val travelDate: String, val transferable: Boolean, var note: String) {
    val created: LocalDate = LocalDate.now()
    var used = false
    val usable get() = !used && !created.plusYears(1).isBefore(LocalDate.now())
}

class WalletCalls(private val s: OperatorServer) {
    /** Wallet balance and transactions (newest first) per customer id. */
    val balance = HashMap<Int, Double>()
    val transactions = HashMap<Int, MutableList<TransactionData>>()
    val miles = ArrayList<Mile>()
    val feedback = ArrayList<FeedbackRequest>()
    val packages = ArrayList<JsonObject>()
    private var next = 1

    init {
        s.get("api2/get_customer_balance.json") { r -> wallet(s.customer(r), false) }
        s.get("api2/customer_account_transactions.json") { r -> wallet(s.customer(r), true) }
        s.get("api2/add_money_to_wallet.json") { r ->
            val c = s.customer(r)
            val amount = r.q("amount").toDoubleOrNull()?.let { r2(it) } ?: 0.0
            if (amount <= 0) throw Fail(422, "Enter a valid amount")
            val id = "WR${next++}"
            val row = record(c, amount, "Add Money", "Money added to the wallet", "PENDING", id)
            val p = Payment(id, amount, c.email, c.mobile, "", {
                balance[c.id] = r2((balance[c.id] ?: 0.0) + amount)
                row.transactionStatus = "Completed"
                row.balanceAmount = balance[c.id].toString()
            }, { row.transactionStatus = "Failed" })
            s.booking.payments[id] = p
            s.booking.checkout(p, r)
        }
        s.get("customers/web_wallet_payment/{id}") { r ->
            val p = s.booking.payments[r.args["id"]] ?: throw Fail(404, "No such transaction")
            if (r.q("status") == "0" && s.booking.settle(p)) s.booking.page("Money added", "${s.booking.money(p.amount)} added to your wallet.", "")
            else s.booking.page("Payment failed", "No payment was received for ${p.id}.", "").also { s.booking.fail(p) }
        }
        s.get("api2/smart_transactions.json") { r ->
            val c = s.customer(r)
            val mine = miles.filter { it.customerId == c.id }.reversed()
            val page = (r.q("page").toIntOrNull() ?: 1).coerceAtLeast(1)
            mapOf(
                "customer_smart_transactions" to mine.drop((page - 1) * 10).take(10).map { view(it) },
                "total_page" to maxOf(1, (mine.size + 9) / 10), "total_points" to mine.filter { it.usable }.sumOf { it.points }
            )
        }
        s.post("api2/send_otp_to_transfer_smart_mile.json") { r ->
            val c = s.customer(r)
            val req = r.body(SendOTPToTransferSmartMileRequest::class.java)
            try {
                transferable(c, req.id ?: -1, req.transferMobileNumber.orEmpty())
                SendOTPToTransferSmartMileResponse().apply { message = "OTP sent to your mobile number"; secretKey = s.accounts.sendOtp(c.mobile) }
            } catch (e: Fail) {
                SendOTPToTransferSmartMileResponse().apply { code = e.code; message = e.message }
            }
        }
        s.post("api2/verify_otp_and_transfer_points.json") { r ->
            val c = s.customer(r)
            val req = r.body(VerifyOtpAndTransferPointsRequest::class.java)
            try {
                val (m, to) = transferable(c, req.id ?: -1, req.transferMobileNumber.orEmpty())
                if (s.accounts.otpKeys[req.secretKey.orEmpty()] != c.mobile || !s.checkOtp(c.mobile, req.otp)) throw Fail(422, "Invalid OTP")
                m.used = true
                m.note = "Transferred to ${to.mobile}"
                miles.add(Mile(next++, to.id, m.points, m.pnr, m.travelDate, false, "Received from ${c.mobile}"))
                VerifyOTPAndTransferPointsResponse(200, "${m.points} points transferred to ${to.mobile}")
            } catch (e: Fail) {
                VerifyOTPAndTransferPointsResponse(e.code, e.message)
            }
        }
        s.get("api/refer_and_earn.json") { r ->
            val c = s.customer(r)
            val ref = s.seed.referral
            val friends = s.state.customers.count { it.referredBy == c.mobile || it.referredBy.equals("REF${c.id}", true) }
            ReferAndEarnModel().apply {
                status = true
                data = ReferAndEarnModel.Data().apply {
                    referral_code = "REF${c.id}"; referral_amount = ref.str("amount"); message = "$friends friends joined with your code"
                    how_it_works = ref.str("how_it_works"); terms_and_conditions = ref.str("terms")
                    social_networking_sites = "Sign up with my code REF${c.id} and book your bus tickets with ${s.seed.meta.str("travels_name")}"
                }
            }
        }
        s.get("bus_operator_app/api/get_offers") {
            mapOf("code" to 200, "result" to s.seed.offers.map {
                mapOf("id" to it.id, "title" to it.title, "description" to it.description, "coupon_code" to it.code, "image" to it.image, "big_image_url" to it.image)
            })
        }
        s.post("api/feedback_message_from_app.json") { r ->
            val f = r.body(FeedbackRequest::class.java)
            if (f.message.isNullOrBlank()) throw Fail(422, "Write your feedback")
            if (f.email.isNullOrBlank() && f.mobileNumber.isNullOrBlank()) throw Fail(422, "Email or mobile number is required")
            feedback.add(f)
            FeedbackModel().apply { success = true; message = "Thank you for your feedback" }
        }
        s.post("api2/package_booking.json") { r ->
            val o = JsonParser.parseString(r.body.ifBlank { "{}" }).asJsonObject
            val missing = listOf("passenger_name", "mobile_number", "from", "to").filter { o.str(it).isBlank() }
            PackageBookingSuccess().apply {
                code = 422
                message = when {
                    missing.isNotEmpty() -> "Fill in ${missing.joinToString { it.replace('_', ' ') }}"
                    !o.str("mobile_number").trim().matches(Regex("\\d{10}")) -> "Enter a valid mobile number"
                    else -> "Thank you for posting your request: we will call you soon".also { code = 200; packages.add(o) }
                }
            }
        }
    }

    private fun wallet(c: Customer, list: Boolean) = Wallet().apply {
        body = TransactionInfo().apply {
            balance = this@WalletCalls.balance[c.id] ?: 0.0
            promotonalBalance = 0.0
            prePostBalance = r2(s.booking.tickets.filter { it.customer?.id == c.id && it.status == "Open" }.sumOf { it.balance })
            if (list) transactionList = ArrayList(transactions[c.id].orEmpty())
        }
        message = if (list && transactions[c.id].isNullOrEmpty()) "No transactions yet" else null
    }

    /** Adds a wallet transaction (amount negative for a debit); a completed one changes the balance. */
    private fun record(c: Customer, amount: Double, type: String, text: String, status: String = "Completed", number: String = "WT${next++}"): TransactionData {
        if (status == "Completed") balance[c.id] = r2((balance[c.id] ?: 0.0) + amount)
        return TransactionData().apply {
            this.amount = abs(amount); balanceAmount = (balance[c.id] ?: 0.0).toString(); description = text; paymentTransactionType = type
            transactionDate = LocalDate.now().format(DMY); transactionNumber = number; transactionStatus = status
            transactionType = if (amount < 0) "DEBIT" else "CREDIT"
        }.also { transactions.getOrPut(c.id) { ArrayList() }.add(0, it) }
    }

    fun credit(c: Customer, amount: Double, type: String, text: String) {
        if (amount > 0) record(c, amount, type, text)
    }

    fun debit(c: Customer, amount: Double, type: String, text: String) {
        if ((balance[c.id] ?: 0.0) < amount) throw Fail(422, "Insufficient wallet balance")
        if (amount > 0) record(c, -amount, type, text)
    }

    /** Smart miles of a confirmed ticket, when the operator gives them. */
    fun earn(c: Customer, t: Ticket) {
        val points = floor(t.pax.sumOf { it.fare } / 100)
        if (s.booking.flag("is_allow_smart_miles") && points > 0)
            miles.add(Mile(next++, c.id, points, t.pnr, t.trip.date.format(DMY), true, "Earned on ticket ${t.pnr}"))
    }

    /** The referrer of a customer gets the referral amount after the customer's first booking. */
    fun referralReward(c: Customer) {
        val code = c.referredBy.trim()
        val referrer = s.state.customers.find { code.isNotEmpty() && (it.mobile == code || "REF${it.id}" == code.uppercase()) } ?: return
        credit(referrer, s.seed.referral.get("amount")?.asDouble ?: 0.0, "Cashback", "Referral reward: ${c.firstName} booked a first trip")
    }

    private fun transferable(c: Customer, id: Int, mobile: String): Pair<Mile, Customer> {
        val m = miles.find { it.id == id && it.customerId == c.id } ?: throw Fail(404, "No such smart miles entry")
        if (!m.transferable || !m.usable) throw Fail(422, "These points cannot be transferred")
        val to = s.state.customers.find { it.mobile == mobile.trim() } ?: throw Fail(422, "$mobile is not a registered customer")
        if (to.id == c.id) throw Fail(422, "Points cannot be transferred to yourself")
        return m to to
    }

    private fun view(m: Mile) = mapOf(
        "id" to m.id, "customer_id" to m.customerId, "points" to m.points, "balance_points" to (if (m.usable) m.points else 0.0).toString(),
        "pnr_number" to m.pnr, "travel_date" to m.travelDate, "created_on" to m.created.format(DMY), "updated_on" to m.created.format(DMY),
        "expiry_date" to m.created.plusYears(1).format(DMY), "status" to if (m.used) "Used" else if (m.usable) "Active" else "Expired",
        "is_used" to m.used, "is_availed" to if (m.used) 1 else 0, "transferable" to (m.transferable && m.usable),
        "transaction_message" to m.note, "parent_id" to null
    )
}
