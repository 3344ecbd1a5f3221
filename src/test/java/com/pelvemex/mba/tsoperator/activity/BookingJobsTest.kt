package com.pelvemex.mba.tsoperator.activity

import android.Manifest
import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.pelvemex.mba.tsoperator.AppHost
import com.pelvemex.mba.tsoperator.R
import com.pelvemex.mba.tsoperator.api.APIClient
import com.pelvemex.mba.tsoperator.api.ApiInterface
import com.pelvemex.mba.tsoperator.databinding.ActivityPaymentDetailsBinding
import com.pelvemex.mba.tsoperator.databinding.ActivityTravellersBinding
import com.pelvemex.mba.tsoperator.databinding.ChildTravellersBinding
import com.pelvemex.mba.tsoperator.pojo.login.login_request.LoginRequest
import com.pelvemex.mba.tsoperator.pojo.login.login_request.User
import com.pelvemex.mba.tsoperator.pojo.payment_html_response.HtmlResponse
import com.pelvemex.mba.tsoperator.pojo.seats.SeatDetails
import com.pelvemex.mba.tsoperator.pojo.service_details.SeatDetail
import com.pelvemex.mba.tsoperator.pojo.stage.Stage
import com.pelvemex.mba.tsoperator.pref.ModelPreferencesManager
import com.pelvemex.mba.tsoperator.util.common.setBoardingPoint
import com.pelvemex.mba.tsoperator.util.common.setDroppingPoint
import com.pelvemex.mba.tsoperator.util.common.setIsGSTApplicable
import com.pelvemex.mba.tsoperator.util.common.setIsServiceTaxApplicable
import com.pelvemex.mba.tsoperator.util.common.setSchedule
import com.pelvemex.mba.tsoperator.util.common.setSelectedSeats
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.time.LocalDate

/** The jobs from the passenger details to the ticket: checks, saved travellers, checkout log-in, fare, coupon and each way to pay. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = AppHost.PHONE)
class BookingJobsTest {

    private val server = AppHost.startServer()
    /**
     * Tomorrow in yyyy-MM-dd form, used both for the route search and for the stored journey date
     * so the two agree.
     */
    private val date = LocalDate.now().plusDays(1).toString()

    @After
    fun stop() = server.stop()

    /** The travellers screen as the search, seat and boarding screens leave it: Pune - Mumbai tomorrow on seats 5 and 6. */
    private fun travellers(loggedIn: Boolean = false): TravellersActivity {
        // Allowed before, so Home asks for nothing
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Launched first so Home has loaded the operator config into AppData before the travellers
        // screen reads it.
        AppHost.launch()
        // A direct client makes the calls the search and login screens would, without driving
        // those screens.
        val api = APIClient.getClient().create(ApiInterface::class.java)
        // Only for logged-in tests: stores the login reply with ModelPreferencesManager so the app
        // treats the user as logged in.
        if (loggedIn) ModelPreferencesManager.putLoginResponse(api.login("Android", LoginRequest().apply {
            user = User().apply { email = "asha@example.com"; password = "asha1234" }
        }).execute().body()!!)
        setSchedule(api.availableRoutes("1", "2", date, "", "").execute().body()!!.result!!.first())
        // Two seats give two passenger rows, and fill and several asserts rely on there being
        // exactly two.
        setSelectedSeats(listOf("5", "6").map { n -> SeatDetail().apply { number = n } })
        setBoardingPoint(Stage().apply { id = "11" })
        setDroppingPoint(Stage().apply { id = "21" })
        // With both flags on, the payment screen is expected to show 1155.00 for the 1100.0 fare
        // stored below.
        setIsGSTApplicable(true)
        setIsServiceTaxApplicable(true)
        // These keys must match the app's preference keys character for character, spaces
        // included.
        ModelPreferencesManager.putString("pref journey date day", date)
        ModelPreferencesManager.putString("pref total fare", "1100.0")
        // setup runs create, start and resume, so the screen has read the stored selections and
        // been laid out before it is returned.
        return Robolectric.buildActivity(TravellersActivity::class.java).setup().get()
    }

    /**
     * The first child of the content frame is the inflated layout root, which the binding classes'
     * bind expects.
     */
    private fun root(screen: Activity) = screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)

    /**
     * Rows are scrolled into view one at a time, since the list only holds views for laid-out
     * positions.
     */
    private fun rows(list: RecyclerView) = (0 until list.adapter!!.itemCount).map { ChildTravellersBinding.bind(AppHost.row(list, it)) }

    /** Types the contact and both passengers. */
    private fun fill(b: ActivityTravellersBinding, mobile: String = "9123456780") {
        b.etEmail.setText("ravi@example.com")
        b.etMobileNumber.setText(mobile)
        // The name and age lists hold two entries, so a third row would throw
        // IndexOutOfBoundsException; the radios are tapped so their listeners run.
        rows(b.rvTravellers).forEachIndexed { i, row ->
            row.etFirstName.setText(listOf("Ravi Rao", "Meera Rao")[i])
            row.etAge.setText(listOf("34", "31")[i])
            AppHost.tap(if (i == 0) row.rbMale else row.rbFemale)
        }
    }

    /**
     * Resets first so an earlier toast is not mistaken for this one, and waits because some toasts
     * follow a network reply; waitUntil fails after 30 s if none comes.
     */
    private fun toast(after: () -> Unit): String? {
        ShadowToast.reset()
        after()
        AppHost.waitUntil { ShadowToast.getTextOfLatestToast() != null }
        return ShadowToast.getTextOfLatestToast()
    }

    /** The payment screen reached from the filled travellers screen, once its fare is shown. */
    private fun payment(loggedIn: Boolean = false): Pair<PaymentDetailsActivity, ActivityPaymentDetailsBinding> {
        val screen = travellers(loggedIn)
        val b = ActivityTravellersBinding.bind(root(screen))
        fill(b)
        AppHost.tap(b.proceed)
        val pay = AppHost.follow(screen) as PaymentDetailsActivity
        val p = ActivityPaymentDetailsBinding.bind(root(pay))
        // The fare is filled in once the fare call answers, so an empty field means the screen is
        // not ready yet.
        AppHost.waitUntil { p.tvTotalFare.text.isNotEmpty() }
        return pay to p
    }

    /** Picks the radio of that name in a list of options. */
    private fun pick(list: RecyclerView, name: String) {
        // The options arrive asynchronously; first() below throws NoSuchElementException when no
        // radio carries that text.
        AppHost.waitUntil { (list.adapter?.itemCount ?: 0) > 0 }
        AppHost.tap((0 until list.adapter!!.itemCount).map { AppHost.row(list, it).findViewById<RadioButton>(R.id.radioPayOptions) }
            .first { it.text == name })
    }

    /** Pays on the payment screen with that option (and bank); the screen it goes on to. */
    private fun pay(option: String, bank: String? = null): Activity {
        val (pay, p) = payment()
        pick(p.rvPaymentOptions, option)
        bank?.let { pick(p.rvVirtualPaymentOptions, it) }
        AppHost.tap(p.btnContinue)
        return AppHost.follow(pay)
    }

    /** Plays the browser: the gateway page sends the web view on to the address it names. */
    private fun browse(gateway: Activity) {
        // The gateway screen receives the page in its intent under the HTML_BODY key; the regex
        // takes what follows url= up to the next double quote, so url=X followed by a quote yields
        // X.
        val html = (gateway.intent.getSerializableExtra(gateway.getString(R.string.HTML_BODY)) as HtmlResponse).htmlBody!!
        val web = gateway.findViewById<WebView>(R.id.webView)
        // Robolectric's WebView loads nothing, so the app's client is told of the visit by hand,
        // as if the gateway page had redirected there.
        shadowOf(web).webViewClient.doUpdateVisitedHistory(web, Regex("url=([^\"]+)").find(html)!!.groupValues[1], false)
    }

    private fun dialogView(id: Int) = ShadowDialog.getLatestDialog().findViewById<TextView>(id)

    private fun tapDialog(id: Int) = AppHost.tap(dialogView(id))

    /**
     * Null when there is no dialog or it has no tvContent, so it can be polled before a dialog
     * appears.
     */
    private fun dialogText() = ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tvContent)?.text?.toString()

    /** The ticket screen opened on the last booking once it shows its PNR, which the stand-in now holds as booked. */
    private fun assertTicket(screen: Activity) {
        val t = server.booking.tickets.last()
        assertEquals("Booked", t.status)
        // Waits until any visible text contains the PNR, since the ticket screen fills its details
        // after opening.
        AppHost.waitUntil { AppHost.texts(root(screen)).any { t.pnr in it } }
    }

    @Test
    fun passengerAndContactChecksRefuseWhatTheyCheckAndLookupsFillTheirFields() {
        // Adds pin code settings to the served config; the test then expects pin code refusals and
        // lookups.
        server.seed.meta.add("gst_info", JsonParser.parseString("""{"pinCode": "mandatory"}"""))
        val screen = travellers()
        val b = ActivityTravellersBinding.bind(root(screen))
        b.etMobileNumber.setText("98765")
        // Five digits are refused with the enterCorrectNumber string.
        assertEquals(screen.getString(R.string.enterCorrectNumber), toast { AppHost.tap(b.proceed) })
        b.etMobileNumber.setText("9123456780")
        b.etEmail.setText("ravi@")
        assertEquals("Please enter a valid email id", toast { AppHost.tap(b.proceed) })
        b.etEmail.setText("ravi@example.com")
        // The GST fields stay hidden until business travel is ticked, and a second tap hides them
        // again.
        assertFalse(b.etGst.isShown || b.etResistrationName.isShown)
        AppHost.tap(b.chkBusinessTravel)
        assertTrue(b.etGst.isShown && b.etResistrationName.isShown)
        b.etGst.setText("27AAAA")
        assertEquals("Please enter valid GST ID", toast { AppHost.tap(b.proceed) })
        AppHost.tap(b.chkBusinessTravel)
        assertFalse(b.etGst.isShown || b.etResistrationName.isShown)
        b.etPincode.setText("4110")
        assertEquals("Please enter valid pincode", toast { AppHost.tap(b.proceed) })
        assertEquals("Invalid pin code", toast { b.etPincode.setText("999999") })

        b.etPincode.setText("411016")
        AppHost.waitUntil { b.etCity.text.toString() == "Pune" }
        assertEquals("Maharashtra", b.etStateList.text.toString())
        AppHost.tap(b.etStateList)
        val states = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.stateRV)
        // The picker lists every seeded state; row 1 is Goa in the seed's order, and tapping it
        // replaces Maharashtra.
        assertEquals(server.seed.states.size, states.adapter!!.itemCount)
        AppHost.tap(AppHost.row(states, 1))
        assertEquals("Goa", b.etStateList.text.toString())

        AppHost.tap(b.proceed)
        // Empty names are flagged on each row first; giving names and genders leaves age as the
        // next refusal.
        rows(b.rvTravellers).forEach { assertEquals("Please enter name", it.etFirstName.error) }
        rows(b.rvTravellers).forEach { it.etFirstName.setText("Ravi Rao"); AppHost.tap(it.rbMale) }
        AppHost.tap(b.proceed)
        rows(b.rvTravellers).forEach { assertEquals("Please enter age", it.etAge.error) }
        fill(b)
        AppHost.tap(b.proceed)
        // nextStartedActivity takes the intent without starting it, so the details passed to
        // payment can be checked.
        val sent = shadowOf(screen).nextStartedActivity
        assertEquals(PaymentDetailsActivity::class.java.name, sent.component!!.className)
        val details = sent.getSerializableExtra(screen.getString(R.string.SEAT_DETAILS)) as SeatDetails
        // Each name sent ends with a space after the typed name, as the screen builds it.
        assertEquals(listOf("5" to "Ravi Rao ", "6" to "Meera Rao "), details.seats!!.map { it.seatNumber to it.name })
        // Without the ISD picker, the code sent is +91.
        assertEquals("+91", details.contacts!!.countryCode)
    }

    @Test
    fun aCountryPickedInTheIsdPickerIsSentAsItsCode() {
        server.seed.meta.addProperty("show_countries_isd_codes_selection", true)
        val screen = travellers()
        val b = ActivityTravellersBinding.bind(root(screen))
        AppHost.tap(b.countryCodeET)
        val sheet = ShadowDialog.getLatestDialog()
        val list = sheet.findViewById<RecyclerView>(R.id.countryRV)
        // A lambda, so each call re-reads the rows after the list changes.
        val shown = { (0 until list.adapter!!.itemCount).map { AppHost.row(list, it).findViewById<TextView>(R.id.countryNameTV).text.toString() } }
        // The picker shows the app's countries.json asset in order; rows may carry text before the
        // name, hence endsWith.
        val countries = JsonParser.parseReader(screen.assets.open("countries.json").reader()).asJsonArray.map { it.asJsonObject["name"].asString }
        assertEquals(countries.size, shown().size)
        assertTrue(shown().zip(countries).all { (row, name) -> row.endsWith(name) })
        // Typing nep filters the list down to one row.
        sheet.findViewById<TextView>(R.id.searchIV).text = "nep"
        AppHost.waitUntil { list.adapter!!.itemCount == 1 }
        assertTrue(shown().single().endsWith("Nepal"))
        AppHost.tap(AppHost.row(list, 0))
        assertFalse(sheet.isShowing)
        assertEquals("+977", b.countryCodeET.text.toString())
        fill(b)
        AppHost.tap(b.proceed)
        val details = shadowOf(screen).nextStartedActivity.getSerializableExtra(screen.getString(R.string.SEAT_DETAILS)) as SeatDetails
        assertEquals("+977", details.contacts!!.countryCode)
    }

    @Test
    fun savedTravellersFillThePassengerRows() {
        // The seeded customer with this mobile is the one the logged-in travellers screen signs in
        // as; three saved travellers are added to her account.
        val asha = server.state.customers.first { it.mobile == "9876543210" }
        listOf("Ravi Rao" to "Mr", "Meera Rao" to "Mrs", "Isha Rao" to "Ms")
            .forEach { (name, title) -> server.accounts.traveller(asha, name, "30", title, asha.mobile, asha.email) }
        val screen = travellers(loggedIn = true)
        val b = ActivityTravellersBinding.bind(root(screen))
        AppHost.tap(b.tvExistingCustomer)
        val picker = AppHost.follow(screen) as ExistingCustomerActivity
        val list = picker.findViewById<RecyclerView>(R.id.rvTravellersList)
        AppHost.waitUntil { list.adapter?.itemCount == 3 }
        val traveller = { i: Int -> AppHost.tap(AppHost.row(list, i).findViewById(R.id.layoutParent)) }
        traveller(0)
        traveller(1)
        // Two seats allow two travellers, so the third pick is refused.
        assertEquals("You can select up to 2 travellers", toast { traveller(2) })
        AppHost.tap(picker.findViewById(R.id.btnAdd))
        // Robolectric does not pass results between separately built activities, so the picker's
        // result is handed back by hand.
        shadowOf(screen).receiveResult(picker.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)

        val rows = rows(b.rvTravellers)
        assertEquals(listOf("Ravi Rao", "Meera Rao"), rows.map { it.etFirstName.text.toString() })
        // The genders follow the saved titles: Mr checks male, Mrs does not.
        assertEquals(listOf(true, false), rows.map { it.rbMale.isChecked })
        AppHost.tap(b.proceed)
        val seats = (shadowOf(screen).nextStartedActivity.getSerializableExtra(screen.getString(R.string.SEAT_DETAILS)) as SeatDetails).seats!!
        assertEquals(listOf("Ravi Rao ", "Meera Rao "), seats.map { it.name })
    }

    @Test
    fun aGuestSignsUpAtCheckoutAndGoesOnToPay() {
        server.seed.meta.addProperty("login_type", "Auto")
        val screen = travellers()
        val b = ActivityTravellersBinding.bind(root(screen))
        fill(b)
        AppHost.tap(b.proceed)
        tapDialog(R.id.btn_right)
        AppHost.waitUntil { ShadowDialog.getLatestDialog().findViewById<View>(R.id.etOtp) != null }
        dialogView(R.id.etOtp).text = server.lastOtp["9123456780"]
        tapDialog(R.id.btn_right)

        assertTrue(AppHost.follow(screen) is PaymentDetailsActivity)
        // The new customer takes the first passenger's name, and the stored session carries its
        // token.
        val c = server.state.customers.first { it.mobile == "9123456780" }
        assertEquals("Ravi Rao", c.firstName)
        assertEquals(c.token, ModelPreferencesManager.getLoginResponse()!!.body!!.customer!!.authenticationToken)
    }

    @Test
    fun aCustomerLogsInWithOtpAtForcedCheckout() {
        // Forced makes checkout require log-in; btn_center picks OTP log-in for the seeded number.
        server.seed.meta.addProperty("login_type", "Forced")
        val screen = travellers()
        val b = ActivityTravellersBinding.bind(root(screen))
        fill(b, mobile = "9876543210")
        AppHost.tap(b.proceed)
        tapDialog(R.id.btn_center)
        AppHost.waitUntil { ShadowDialog.getLatestDialog().findViewById<View>(R.id.etOtp) != null }
        dialogView(R.id.etOtp).text = server.lastOtp["9876543210"]
        tapDialog(R.id.btn_right)

        assertTrue(AppHost.follow(screen) is PaymentDetailsActivity)
        assertEquals("asha@example.com", ModelPreferencesManager.getLoginResponse()!!.body!!.customer!!.email)
    }

    @Test
    fun theFareTakesACouponOffAndBackAndTheBookingIsHeld() {
        val (pay, p) = payment()
        assertTrue(p.tvTotalFare.text.endsWith("1155.00"))
        p.etCouponCode.setText("NOPE")
        assertEquals("Invalid coupon code", toast { AppHost.tap(p.btnValidateCoupon) })
        // FIRST100 takes 100 off, so 1155.00 becomes 1055.00; removing it restores 1155.00, and
        // the code left in the field applies again.
        p.etCouponCode.setText("FIRST100")
        AppHost.tap(p.btnValidateCoupon)
        AppHost.waitUntil { p.tvTotalFare.text.endsWith("1055.00") }
        AppHost.tap(p.btnRemoveCoupon)
        AppHost.waitUntil { p.tvTotalFare.text.endsWith("1155.00") }
        AppHost.tap(p.btnValidateCoupon)
        AppHost.waitUntil { p.tvTotalFare.text.endsWith("1055.00") }
        pick(p.rvPaymentOptions, "Razorpay")
        AppHost.tap(p.btnContinue)

        // Leaving for the gateway holds the booking: Pending, with the coupon and the 1055.0
        // total.
        assertTrue(AppHost.follow(pay) is PaymentGatewayActivity)
        val t = server.booking.tickets.last()
        assertEquals(listOf("Pending", "FIRST100", "1055.0"), listOf(t.status, t.coupon, t.total.toString()))
        assertEquals(listOf("Ravi Rao", "Meera Rao"), t.pax.map { it.name })
    }

    @Test
    fun theGatewayFailsUnpaidAndShowsTheTicketOncePaid() {
        val unpaid = pay("Razorpay")
        // A link inside the gateway page is loaded by its client alone, not a second time by the web view
        val web = unpaid.findViewById<WebView>(R.id.webView)
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, server.baseUrl + "terms"))
        browse(unpaid)
        assertEquals("Booking Failed", dialogText())
        tapDialog(R.id.btn_okay)
        assertEquals(HomeActivity::class.java.name, shadowOf(unpaid).nextStartedActivity.component!!.className)

        server.paid = true
        val paid = pay("Razorpay")
        browse(paid)
        tapDialog(R.id.btn_okay)
        assertTicket(AppHost.follow(paid))
    }

    /** The voucher screen that a booking paid to the BNI virtual account opens, with its controller. */
    private fun voucher(): ActivityController<VoucherActivity> {
        // Offers Rb Pass as option 3 beside Razorpay, with BNI as its only bank.
        server.seed.meta.addProperty("payment_types", "1:Razorpay,3:Rb Pass")
        server.seed.meta.add("rb_virtual_banks", JsonParser.parseString("""[{"name": "BNI"}]"""))
        val page = pay("Rb Pass", "BNI")
        browse(page)
        // peek leaves the intent in place, so nextStartedActivity can still hand it to the
        // voucher.
        AppHost.waitUntil { shadowOf(page).peekNextStartedActivity() != null }
        // The controller is returned so a test can drive the voucher's lifecycle.
        return Robolectric.buildActivity(VoucherActivity::class.java, shadowOf(page).nextStartedActivity).setup()
    }

    @Test
    fun aBankVirtualAccountIsPaidFromTheVoucher() {
        val voucher = voucher().get()
        // The virtual account number shown is VA followed by the booking's PNR.
        assertTrue(AppHost.texts(root(voucher)).contains("VA" + server.booking.tickets.last().pnr))
        AppHost.tap(voucher.findViewById(R.id.tvCompletePayment))
        // While unpaid, completing payment says the booking is not confirmed; once paid it says
        // confirmed, then the ticket follows.
        AppHost.waitUntil { dialogText() == voucher.getString(R.string.bookingIsNotConfirmed) }
        tapDialog(R.id.btn_okay)

        server.paid = true
        AppHost.tap(voucher.findViewById(R.id.tvCompletePayment))
        AppHost.waitUntil { dialogText() == voucher.getString(R.string.bookingIsConfirmed) }
        tapDialog(R.id.btn_okay)
        assertTicket(AppHost.follow(voucher))
    }

    /** Paid later, once the voucher is gone: nothing asks any more, so the booking stays pending. */
    private fun assertNoLongerAsked(bar: View) {
        server.paid = true
        // Moves the main clock 30 s, past a 15 s poll interval, so a poll would have run if one
        // were still scheduled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        AppHost.waitUntil { bar.visibility != View.VISIBLE }
        assertEquals("Pending", server.booking.tickets.last().status)
    }

    @Test
    fun theVoucherStopsAskingOnceTimedOut() {
        val voucher = voucher().get()
        val bar = voucher.findViewById<View>(R.id.progressBar)
        // Polls every 15 s, each answered unpaid, until the 40 minutes run out
        AppHost.waitUntil(120) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15))
            // Waits for each poll's reply before checking for the failure dialog.
            AppHost.waitUntil { bar.visibility != View.VISIBLE }
            dialogText() == voucher.getString(R.string.bookingFailed)
        }
        tapDialog(R.id.btn_okay)
        assertNoLongerAsked(bar)
    }

    @Test
    fun theVoucherStopsAskingOnceLeft() {
        val voucher = voucher()
        val bar = voucher.get().findViewById<View>(R.id.progressBar)
        AppHost.waitUntil { bar.visibility != View.VISIBLE }
        // Back asks to confirm; button1 is the positive button, which leaves.
        voucher.get().onBackPressed()
        AppHost.tap(ShadowDialog.getLatestDialog().findViewById(android.R.id.button1))
        voucher.pause().stop().destroy()
        assertNoLongerAsked(bar)
    }

    @Test
    fun aUpiPaymentIsPolledUntilPaid() {
        server.seed.meta.addProperty("payment_types", "1:Razorpay,2:PhonePe UPI")
        val (pay, p) = payment()
        pick(p.rvPaymentOptions, "PhonePe UPI")
        AppHost.tap(p.btnContinue)
        AppHost.waitUntil { server.booking.payments.isNotEmpty() && ShadowDialog.getLatestDialog()?.isShowing == true }
        var polls = 0
        // waitUntil idles 50 ms of main-thread time after each false check, so 300 checks give 300
        // x 50 ms = 15 s.
        AppHost.waitUntil { ++polls > 300 } // 15 s of polling, answered unpaid
        assertEquals(null, shadowOf(pay).peekNextStartedActivity())

        server.paid = true
        assertTicket(AppHost.follow(pay))
    }

    @Test
    fun theWalletPaysWhenItHoldsEnough() {
        val (pay, p) = payment(loggedIn = true)
        pick(p.rvPaymentOptions, "Wallet")
        // The balance is too low at first; 2000.0 then pays, and 2000 - 1155 = 845 left shows the
        // full fare was taken.
        assertEquals("Insufficient wallet balance", toast { AppHost.tap(p.btnContinue) })
        val asha = server.state.customers.first { it.mobile == "9876543210" }
        server.wallet.balance[asha.id] = 2000.0
        AppHost.tap(p.btnContinue)
        assertTicket(AppHost.follow(pay))
        assertEquals(845.0, server.wallet.balance[asha.id]!!, 0.0)
    }

    @Test
    fun aPhoneBookingIsConfirmedAndPaidLater() {
        val ticket = pay("Phone Booking")
        val confirm = ticket.findViewById<View>(R.id.btnGoBack2)
        // The ticket screen shows the confirm button once loaded, while the booking stays Pending.
        AppHost.waitUntil { confirm.visibility == View.VISIBLE }
        assertEquals("Pending", server.booking.tickets.last().status)
        AppHost.tap(confirm)
        val phone = AppHost.follow(ticket) as PhoneBookingActivity
        pick(phone.findViewById(R.id.confirm_payment_options), "Razorpay")
        // Paid is set before continuing, so the gateway redirect that follows succeeds.
        server.paid = true
        AppHost.tap(phone.findViewById(R.id.btnModifyTicketCommon))
        val page = AppHost.follow(phone)
        browse(page)
        tapDialog(R.id.btn_okay)
        assertTicket(AppHost.follow(page))
    }
}
