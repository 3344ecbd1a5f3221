/*
 * Robolectric tests run the ticket screens against an OperatorServer and check both what the
 * screens show and what the server's booking data holds afterwards. A screen is reached in one of
 * two ways: through My bookings after a login, or by building a ticket form directly, filling in
 * the PNR, email and a date picked from the calendar, and sending it. The helpers chain together:
 * started waits for the next intent that names a component, next builds and sets up that activity
 * and records its controller, and back later resumes an earlier screen through that controller.
 * Server answers arrive asynchronously and can replace pager adapters, so most checks poll with
 * AppHost.waitUntil and repeat the user's action inside the poll.
 */
package com.pelvemex.mba.tsoperator.activity

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RatingBar
import android.widget.Spinner
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.pelvemex.mba.tsoperator.AppHost
import com.pelvemex.mba.tsoperator.R
import com.pelvemex.mba.tsoperator.fragments.CancelledFragment
import com.pelvemex.mba.tsoperator.fragments.FutureFragment
import com.pelvemex.mba.tsoperator.fragments.PreviousFragment
import com.pelvemex.mba.tsoperator.stub.OperatorServer
import com.pelvemex.mba.tsoperator.stub.Pax
import com.pelvemex.mba.tsoperator.stub.Ticket
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/** Ticket jobs against the server stand-in: my bookings, details, view, cancel, update, pre/postpone, rating. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = AppHost.PHONE)
class TicketJobsTest {

    /**
     * JUnit makes one instance per test method, so every test starts from a freshly seeded server,
     * and stop shuts it down after the test.
     */
    private val server: OperatorServer = AppHost.startServer()

    @After
    fun stop() = server.stop()

    /**
     * Looks in the server's live list on every call, so tests see a ticket that was swapped into
     * the list; it throws NoSuchElementException if no ticket has the PNR.
     */
    private fun ticket(pnr: String) = server.booking.tickets.first { it.pnr == pnr }

    /**
     * The journey day the forms must be given, taken from the server's departure time for the
     * ticket.
     */
    private fun day(pnr: String) = server.booking.departure(ticket(pnr)).toLocalDate()

    private fun click(a: Activity, id: Int) = AppHost.tap(a.findViewById(id))

    private fun type(a: Activity, id: Int, text: String) = a.findViewById<EditText>(id).setText(text)

    /**
     * Returns an empty text when no toast has been shown, so equality and prefix checks inside a
     * poll just fail and the poll goes on.
     */
    private fun toast(): String = ShadowToast.getTextOfLatestToast() ?: ""

    /**
     * Null when no dialog has been shown; the cast throws if the latest dialog is not an
     * AlertDialog.
     */
    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog?

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The next screen [from] started, past the host's permission requests. */
    private fun started(from: Activity): Intent {
        var intent: Intent? = null
        // nextStartedActivity removes each intent from the queue; intents without a component are
        // dropped, and the poll keeps going until one that names an activity class is taken.
        AppHost.waitUntil { shadowOf(from).nextStartedActivity?.also { if (it.component != null) intent = it } != null && intent != null }
        return intent!!
    }

    /**
     * Holds only activities built by next; back on any other activity fails at its !!.
     */
    private val controllers = mutableMapOf<Activity, ActivityController<Activity>>()

    @Suppress("UNCHECKED_CAST")
    private fun next(from: Activity): Activity = started(from).let {
        // Builds the started class with the started intent itself, so extras such as the PNR reach
        // it; setup runs it through to resumed.
        Robolectric.buildActivity(Class.forName(it.component!!.className) as Class<Activity>, it).setup().also { c -> controllers[c.get()] = c }.get()
    }

    /** The user comes back to [to] from the screens started over it. */
    private fun back(to: Activity) = controllers[to]!!.pause().stop().restart().resume()

    private fun bookingsTab(home: Activity) = home.apply {
        // Switches Home's bottom navigation to My bookings, then waits for its pager to exist; the
        // same activity is returned for chaining.
        findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_my_booking
        AppHost.waitUntil { findViewById<View>(R.id.viewpager_booking) != null }
    }

    /** Logs in from the logged-out My bookings tab and returns to it. */
    private fun logIn(home: Activity): Activity {
        click(home, R.id.btnLogin)
        val login = next(home)
        type(login, R.id.etUsername, "asha@example.com")
        type(login, R.id.etPassword, "asha1234")
        click(login, R.id.btnLogin)
        // After the credentials are sent, the login screen starts Home again; that new Home is
        // built and switched back to My bookings.
        return bookingsTab(next(login))
    }

    /** The list of one tab of My bookings, once it holds [count] rows (any, if null). */
    private inline fun <reified F : Fragment> rows(home: Activity, tab: Int, count: Int? = null): RecyclerView {
        val pager = home.findViewById<ViewPager>(R.id.viewpager_booking)
        var rv: RecyclerView? = null
        AppHost.waitUntil {
            // A later response gives the pager a new adapter, which starts at the first tab.
            pager.setCurrentItem(tab, false)
            // Runs the queued main-looper work, so the page switch and its fragment transactions
            // settle before the fragment tree is read.
            idle()
            val nav = (home as AppCompatActivity).supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            // Goes from the nav host to its first child fragment and then to that fragment's pager
            // pages, keeping the page of type F that the pager marks as current through menu
            // visibility.
            val page = nav.childFragmentManager.fragments[0].childFragmentManager.fragments.firstOrNull { it is F && it.isMenuVisible }?.view
            // All three tabs use the list id rvFutureBooking; a count of -1 stands for no list
            // yet, so with a null count the poll needs at least one row, otherwise exactly count
            // rows.
            rv = page?.findViewById(R.id.rvFutureBooking)
            (rv?.adapter?.itemCount ?: -1).let { if (count == null) it > 0 else it == count }
        }
        return rv!!
    }

    /** Taps the first row of a tab (or its view [id]); an answer landing in between redraws the tabs, and the user taps again. */
    private inline fun <reified F : Fragment> tapFirst(home: Activity, tab: Int, id: Int? = null) = AppHost.waitUntil {
        // runCatching absorbs a throw from a row that is missing or was redrawn, and the tap is
        // retried until one goes through; with id set the tap goes to that child of the row.
        runCatching { AppHost.row(rows<F>(home, tab), 0).let { AppHost.tap(if (id == null) it else it.findViewById(id)) } }.isSuccess
    }

    /** Picks a journey date as the calendar hands it back. */
    private fun pick(a: Activity, date: LocalDate) {
        // This tap starts the calendar screen; the test does not drive it but hands back the
        // result it would give.
        click(a, R.id.tvJourneyDate)
        // The result carries CalendarActivity.TAG as the screen tag and the date as dd-MM-yyyy,
        // the extras the form reads.
        val picked = Intent().putExtra(a.getString(R.string.SCREEN_TAG), CalendarActivity.TAG)
            .putExtra(a.getString(R.string.CALENDER_DATE), date.format(DateTimeFormatter.ofPattern("dd-MM-yyyy")))
        // receiveResult ties the result to the calendar intent and takes that intent off the
        // queue, so a later started() does not see it.
        shadowOf(a).receiveResult(shadowOf(a).nextStartedActivity, Activity.RESULT_OK, picked)
    }

    /** A ticket form (view, cancel, update, pre/postpone) from the More menu, filled in; send sends it. */
    private fun <T : Activity> form(type: Class<T>, pnr: String, email: String, date: LocalDate, send: Boolean = true): T {
        // Home is launched first; the form is then built directly and not recorded in controllers,
        // so back cannot return to it.
        AppHost.launch()
        val a = Robolectric.buildActivity(type).setup().get()
        type(a, R.id.etPnrNumber, pnr)
        type(a, R.id.etEmail, email)
        pick(a, date)
        // With send false the caller fills in more, such as an OTP, and sends the form itself.
        if (send) click(a, R.id.btnModifyTicketCommon)
        return a
    }

    @Test
    fun myBookingsOffersLoginThenListsTheTicketsByTab() {
        val home = bookingsTab(AppHost.launch())
        // While logged out, My bookings shows the login button.
        assertTrue(home.findViewById<View>(R.id.btnLogin).isShown)
        click(home, R.id.tvSignUp)
        // Sign up only has to start SignupActivity; the screen is not opened.
        assertEquals(SignupActivity::class.java.name, started(home).component!!.className)

        val bookings = logIn(home)
        // Each tab is read by its fragment type: upcoming Pune - Mumbai, previous Mumbai - Pune,
        // cancelled Pune - Panaji.
        val upcoming = rows<FutureFragment>(bookings, 0)
        assertTrue(AppHost.texts(upcoming).contains("Pune - Mumbai"))
        assertTrue(AppHost.texts(rows<PreviousFragment>(bookings, 1)).contains("Mumbai - Pune"))
        assertTrue(AppHost.texts(rows<CancelledFragment>(bookings, 2)).contains("Pune - Panaji"))
        tapFirst<FutureFragment>(bookings, 0)
        // started is used rather than next because only the intent and its PNR extra are checked.
        val details = started(bookings)
        assertEquals(BookingDetailsActivity::class.java.name, details.component!!.className)
        assertEquals("TS10001", details.getStringExtra(bookings.getString(R.string.PNR_NUMBER)))
    }

    /** My bookings, logged in, and the details of its upcoming ticket opened from it, once they show its passengers. */
    private fun upcomingDetails(): Pair<Activity, Activity> {
        val bookings = logIn(bookingsTab(AppHost.launch()))
        tapFirst<FutureFragment>(bookings, 0)
        val details = next(bookings)
        // TS10001 has two passengers; a count of two shows the details answer is bound before
        // callers read the page.
        AppHost.waitUntil { details.findViewById<RecyclerView>(R.id.rvPassengers).adapter?.itemCount == 2 }
        return bookings to details
    }

    @Test
    fun ticketDetailsShowPassengersAndFareAndHandOnTheirLinks() {
        val details = upcomingDetails().second
        // Reads every text in the window, so the passengers, phone and fare are found wherever
        // they sit; the fare is the ticket's total after a rupee sign and a space.
        val seen = AppHost.texts(details.window.decorView)
        assertTrue(seen.containsAll(listOf("Asha Kulkarni", "Ravi Kulkarni", "+91-9876543210", "₹ ${ticket("TS10001").total}")))

        click(details, R.id.tvShareDetails)
        // Share starts a chooser, and the text intent is wrapped inside it as EXTRA_INTENT.
        val share = shadowOf(details).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("Ticket Number : TS10001", share.getStringExtra(Intent.EXTRA_TEXT))
        click(details, R.id.ticketTV)
        // The PDF is saved asynchronously; its toast is checked only by the start and by the file
        // name.
        AppHost.waitUntil { toast().startsWith("Saved to") && toast().endsWith("/Ticket_TS10001.pdf") }
        click(details, R.id.tvTaxInvoice)
        AppHost.waitUntil { toast().startsWith("Saved to") && toast().endsWith("/TaxInvoice_TS10001.pdf") }

        click(details, R.id.tvLocateOrigin)
        val map = next(details)
        click(map, R.id.btnGetDirection)
        val stage = server.state.stage(ticket("TS10001").boarding)!!
        // Get direction must start a geo URI at the coordinates of the ticket's boarding stage in
        // the server's state.
        assertTrue(shadowOf(map).nextStartedActivity.data.toString().startsWith("geo:${stage.lat},${stage.lng}"))
        click(details, R.id.tvTrackBus)
        // Track bus opens a dialog, and its browser button starts a view intent ending in
        // /live_track.
        AppHost.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_open_browser))
        assertTrue(shadowOf(details).nextStartedActivity.data.toString().endsWith("/live_track"))
    }

    @Test
    fun viewTicketByPnrRefusesAWrongEmailOrDate() {
        val view = form(ViewTicketActivity::class.java, "TS10001", "nobody@example.com", day("TS10001"))
        // An email that belongs to nobody on the ticket is refused with a toast.
        AppHost.waitUntil { toast() == "The email or phone number does not match this ticket" }
        type(view, R.id.etEmail, "asha@example.com")
        // The right email with the day after the journey is still refused, so the date is checked
        // on its own.
        pick(view, day("TS10001").plusDays(1))
        click(view, R.id.btnModifyTicketCommon)
        AppHost.waitUntil { toast().startsWith("Ticket TS10001 is not for") }
        // Takes every started intent until none is left and checks that none opens a screen:
        // neither refusal moves on.
        assertTrue(generateSequence { shadowOf(view).nextStartedActivity }.none { it.component != null })

        // With PNR, email and date all matching, the form opens the details, which must load both
        // passengers.
        val details = next(form(ViewTicketActivity::class.java, "TS10001", "asha@example.com", day("TS10001")))
        AppHost.waitUntil { details.findViewById<RecyclerView>(R.id.rvPassengers).adapter?.itemCount == 2 }
    }

    @Test
    fun cancelTicketPartlyThenFullyWithTheChargesShownFirst() {
        // TS10001 with a third passenger, whose row lies past the first screen of the cancel page
        val two = ticket("TS10001")
        // The ticket is rebuilt with a third passenger on seat 9, who gets the first passenger's
        // fare and tax.
        val t = Ticket(two.pnr, two.trip, two.origin, two.destination, two.boarding, two.dropping,
            two.pax + Pax("9", "Meera Kulkarni", 8, "Miss", "F", two.pax[0].fare, two.pax[0].tax), two.email, two.phone, two.customer)
        t.status = "Booked"
        // The rebuilt ticket replaces the old one at the same index in the server's list.
        server.booking.tickets[server.booking.tickets.indexOf(two)] = t
        // Seat 9 is marked in the trip's booked seat map, so freeing it can be checked later.
        server.state.booked[t.trip.resId]!!["9"] = "F"
        var cancel = next(form(CancelTicketActivity::class.java, "TS10001", "asha@example.com", day("TS10001")))
        click(cancel, R.id.button_cancel)
        // The refund mode is checked before the seat selection: the first send, with neither
        // chosen, complains about the mode.
        assertEquals("Please select mode of refund", toast())
        click(cancel, R.id.radio_coupon)
        click(cancel, R.id.button_cancel)
        assertEquals("Please select Seat to cancel", toast())
        // the page lays out the whole ticket, its last detail and its third passenger: a user
        // scrolls the page, not the lists within it
        val seats = cancel.findViewById<RecyclerView>(R.id.passengerlist)
        // Waiting for three rows makes sure the third passenger is bound before its checkbox is
        // tapped.
        AppHost.waitUntil { seats.adapter?.itemCount == 3 }
        assertTrue(AppHost.texts(cancel.window.decorView).contains("Total fare"))
        AppHost.tap(seats.findViewHolderForAdapterPosition(2)!!.itemView.findViewById(R.id.cb_status))
        click(cancel, R.id.button_cancel)
        AppHost.waitUntil { dialog()?.isShowing == true }
        val charges = dialog()!!
        // The confirm dialog's message begins with the cancellation percent.
        assertTrue(shadowOf(charges).message.startsWith("Cancel Percent: 10.0%"))
        // Nothing has changed yet while the charges are shown: the third passenger is still
        // Booked.
        assertEquals("Booked", t.pax[2].status)
        AppHost.tap(charges.getButton(DialogInterface.BUTTON_POSITIVE))
        // Confirming opens the refund screen, which shows the third passenger's refund from the
        // server.
        val refund = next(cancel)
        AppHost.waitUntil { AppHost.texts(refund.window.decorView).contains("₹ ${t.pax[2].refund}") }
        assertEquals(listOf("Booked", "Booked", "Cancelled"), t.pax.map { it.status })
        // Only seat 9 leaves the booked map; seats 7 and 8 stay.
        assertEquals(setOf("7", "8"), server.state.booked[t.trip.resId]!!.keys.filter { it in listOf("7", "8", "9") }.toSet())
        // A refund coupon is issued with a code starting RF followed by the PNR.
        assertTrue(server.booking.issued.any { it.code.startsWith("RFTS10001") })

        // A new form for the second round lists only the two passengers still booked.
        cancel = next(form(CancelTicketActivity::class.java, "TS10001", "asha@example.com", day("TS10001")))
        click(cancel, R.id.radio_coupon)
        val left = cancel.findViewById<RecyclerView>(R.id.passengerlist)
        AppHost.waitUntil { left.adapter?.itemCount == 2 }
        for (i in 0..1) AppHost.tap(AppHost.row(left, i).findViewById(R.id.cb_status))
        click(cancel, R.id.button_cancel)
        // The check against charges makes the poll wait for the new confirm dialog, not the first
        // one.
        AppHost.waitUntil { dialog() != charges && dialog()?.isShowing == true }
        AppHost.tap(dialog()!!.getButton(DialogInterface.BUTTON_POSITIVE))
        next(cancel)
        // Cancelling the last two seats makes the whole ticket Cancelled and frees seats 7, 8 and
        // 9.
        assertEquals("Cancelled", t.status)
        assertTrue(server.state.booked[t.trip.resId]!!.keys.none { it in listOf("7", "8", "9") })
    }

    @Test
    fun updateTicketBoardingPointAndPhone() {
        val update = next(form(UpdateTicketActivity::class.java, "TS10001", "asha@example.com", day("TS10001")))
        // The form is filled in from the ticket's phone.
        assertEquals("9876543210", update.findViewById<EditText>(R.id.etphNumber).text.toString())
        val spinner = update.findViewById<Spinner>(R.id.spinner_boarding_point)
        // Waits until the spinner holds more than one entry, i.e. the boarding points have loaded.
        AppHost.waitUntil { (spinner.adapter?.count ?: 0) > 1 }
        // Each entry joins the stage name and its time; position 2 is the stage with id 12,
        // checked below.
        assertEquals("Shivajinagar   07:15 AM", spinner.adapter.getItem(2))
        spinner.setSelection(2)
        // Runs the spinner's selection callback before the form is sent.
        idle()
        type(update, R.id.etphNumber, "9123456780")
        click(update, R.id.btnModifyTicketCommon)
        // Success opens BookingDetailsActivity, and the server's ticket then holds boarding 12 and
        // the new phone.
        assertTrue(next(update) is BookingDetailsActivity)
        assertEquals(12, ticket("TS10001").boarding)
        assertEquals("9123456780", ticket("TS10001").phone)
    }

    @Test
    fun updateTicketChecksTheOtpWhenTheConfigAsks() {
        // Sets the metadata flag that puts the OTP step on the update form.
        server.seed.meta.addProperty("otp_based_authentication_to_modify_ticket", true)
        val form = form(UpdateTicketActivity::class.java, "TS10001", "asha@example.com", day("TS10001"), send = false)
        click(form, R.id.getOtpTV)
        // The server keeps the last OTP per phone, and the OTP goes to the ticket's phone.
        AppHost.waitUntil { server.lastOtp["9876543210"] != null }
        idle()
        // A code other than the one issued is refused with a toast before the real code is sent.
        type(form, R.id.etOtp, "000000")
        click(form, R.id.btnModifyTicketCommon)
        AppHost.waitUntil { toast() == "Invalid OTP" }
        type(form, R.id.etOtp, server.lastOtp["9876543210"]!!)
        click(form, R.id.btnModifyTicketCommon)
        val update = next(form)
        type(update, R.id.etEmailId, "asha.k@example.com")
        val spinner = update.findViewById<Spinner>(R.id.spinner_boarding_point)
        AppHost.waitUntil { (spinner.adapter?.count ?: 0) > 1 }
        spinner.setSelection(1)
        idle()
        click(update, R.id.btnModifyTicketCommon)
        next(update)
        assertEquals("asha.k@example.com", ticket("TS10001").email)
    }

    @Test
    fun openTicketFreesTheSeatsAndShowsTheBalance() {
        // the email is matched whatever its letter case
        val detail = next(form(PrePostponeTicketActivity::class.java, "TS10001", "Asha@Example.com", day("TS10001")))
        // Open ticket is one of the modes of the pre/postpone form.
        click(detail, R.id.radio_openticket)
        click(detail, R.id.btnModifyTicketCommon)
        // Five detail rows appear once the answer is shown, among them the PNR and the seat list
        // 7,8.
        AppHost.waitUntil { detail.findViewById<RecyclerView>(R.id.ticket_detail_list).adapter?.itemCount == 5 }
        assertTrue(AppHost.texts(detail.window.decorView).containsAll(listOf("TS10001", "7,8")))
        // On the server the ticket becomes Open, and seats 7 and 8 leave the trip's booked map.
        assertEquals("Open", ticket("TS10001").status)
        assertTrue(server.state.booked[ticket("TS10001").trip.resId]!!.keys.none { it == "7" || it == "8" })
    }

    @Test
    fun ratePastTrip() {
        val bookings = logIn(bookingsTab(AppHost.launch()))
        // Taps the rate button of the first past-trip row.
        tapFirst<PreviousFragment>(bookings, 1, R.id.btnRateUs)
        val rate = next(bookings)
        // The list of questions is reached by its position under the content view, not by an id.
        val questions = (rate.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(0) as RecyclerView
        AppHost.waitUntil { questions.adapter?.itemCount == server.seed.feedbackQueries.size }
        // The fifth star of each question's bar gets a real touch.
        for (i in 0 until server.seed.feedbackQueries.size) fifthStar(AppHost.row(questions, i).findViewById(R.id.ratingBar))
        click(rate, R.id.btn_rate)
        // Submitting finishes the rating screen and toasts the feedback message.
        AppHost.waitUntil { rate.isFinishing }
        assertEquals(rate.getString(R.string.feedbackMessage), toast())
        // Every question must have stored a rating of 5.0 on TS10002, the count being the number
        // of seeded questions.
        assertEquals(server.seed.feedbackQueries.size, ticket("TS10002").ratings!!.count { it.asJsonObject.get("rating").asString == "5.0" })
    }

    /** A user's touch on the fifth star of [bar], given to its window where the star is drawn. */
    private fun fifthStar(bar: RatingBar) {
        val at = IntArray(2).also { bar.getLocationInWindow(it) }
        // x sits one pixel inside the right padding, at the far end of the last star, and y at the
        // bar's middle; both are in window coordinates because the touch goes through the root
        // view.
        val x = at[0] + bar.width - bar.paddingRight - 1f
        val y = at[1] + bar.height / 2f
        // Down and then up at the same point, sent through the root view, so hit-testing routes
        // them as it would a real tap.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) bar.rootView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))
        idle()
        // A rating of 5 shows the touch landed on the last star.
        assertEquals(5f, bar.rating)
    }

    @Test
    fun ticketCancelledFromItsDetailsMovesToCancelledOnReturn() {
        val (bookings, details) = upcomingDetails()
        click(details, R.id.btnCancelBooking)
        val cancel = next(details)
        click(cancel, R.id.radio_coupon)
        val seats = cancel.findViewById<RecyclerView>(R.id.passengerlist)
        // Both seats are selected, so the whole ticket is cancelled.
        for (i in 0..1) AppHost.tap(AppHost.row(seats, i).findViewById(R.id.cb_status))
        click(cancel, R.id.button_cancel)
        AppHost.waitUntil { dialog()?.isShowing == true }
        AppHost.tap(dialog()!!.getButton(DialogInterface.BUTTON_POSITIVE))
        next(cancel)
        assertEquals("Cancelled", ticket("TS10001").status)

        // Coming back to My bookings, the Cancelled tab must show two rows, Pune - Mumbai now
        // among them.
        back(bookings)
        assertTrue(AppHost.texts(rows<CancelledFragment>(bookings, 2, count = 2)).contains("Pune - Mumbai"))
        // Upcoming held only this ticket: now it says it has none (the other tabs list theirs)
        val pager = bookings.findViewById<ViewPager>(R.id.viewpager_booking)
        AppHost.waitUntil {
            // Each poll moves back to Upcoming, since a later answer may replace the adapter, and
            // passes once the no-bookings text is shown.
            pager.setCurrentItem(0, false)
            AppHost.texts(pager).contains(bookings.getString(R.string.NO_BOOKING_FOUND))
        }
    }

    @Test
    fun refundModesAreThoseTheOperatorAndThePaymentAllow() {
        var cancel = next(form(CancelTicketActivity::class.java, "TS10001", "asha@example.com", day("TS10001")))
        // For a ticket not paid from the wallet, only the coupon refund is visible.
        assertEquals(listOf(true, false, false), listOf(R.id.radio_coupon, R.id.radio_credit, R.id.radio_wallet_refund).map { cancel.findViewById<View>(it).isShown })
        // Once the server's ticket is marked as paid from the wallet, a new form shows only the
        // wallet refund, already checked.
        ticket("TS10001").wallet = true
        cancel = next(form(CancelTicketActivity::class.java, "TS10001", "asha@example.com", day("TS10001")))
        assertEquals(listOf(false, false, true), listOf(R.id.radio_coupon, R.id.radio_credit, R.id.radio_wallet_refund).map { cancel.findViewById<View>(it).isShown })
        assertTrue(cancel.findViewById<android.widget.RadioButton>(R.id.radio_wallet_refund).isChecked)
    }
}
