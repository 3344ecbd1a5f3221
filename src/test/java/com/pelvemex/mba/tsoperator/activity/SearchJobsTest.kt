/*
 * Drives the passenger search screens end to end under Robolectric, against an OperatorServer that
 * each test seeds before launching and reads back afterwards. The helpers build on each other.
 * launch gets Home past its own start-up, home picks two cities through the city picker, and
 * services reads a results list. coach opens the seat screen of the first result, and board moves
 * on to the boarding and dropping screen. Every screen is taken with AppHost.follow on the
 * activity that started it. Pickers, the calendar, filters and the near-places screen answer
 * through receiveResult on the starter's shadow, called with the intent that started them.
 */
package com.pelvemex.mba.tsoperator.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.pelvemex.mba.tsoperator.AppHost
import com.pelvemex.mba.tsoperator.R
import com.pelvemex.mba.tsoperator.fragments.BoardingPointFragment
import com.pelvemex.mba.tsoperator.fragments.DroppingPointFragment
import com.pelvemex.mba.tsoperator.app_data.AppData
import com.pelvemex.mba.tsoperator.pref.ModelPreferencesManager
import com.pelvemex.mba.tsoperator.stub.OperatorServer
import com.pelvemex.mba.tsoperator.stub.Service
import com.pelvemex.mba.tsoperator.stub.Stop
import com.pelvemex.mba.tsoperator.util.common.getTravelListData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * Search jobs from Home against the server stand-in: cities, dates, the results and their filters, seats,
 * boarding and dropping points on to a booking of two passengers paid at the gateway, and a bus opened from a shared link.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = AppHost.PHONE)
class SearchJobsTest {

    /**
     * Built as a field, so each test instance starts its own server, and JUnit makes one instance
     * per test method; stop after each test pairs with it.
     */
    private val server: OperatorServer = AppHost.startServer()

    @After
    fun stop() = server.stop()

    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    private fun click(a: Activity, id: Int) = AppHost.tap(a.findViewById<View>(id))

    /** What each row of a list shows, once it has rows. */
    private fun <T> rows(list: RecyclerView, read: (View) -> T): List<T> {
        // Waits until the adapter exists and has at least one row. An empty list never passes this
        // wait, which is why services checks visibility before calling rows.
        AppHost.waitUntil { (list.adapter?.itemCount ?: 0) > 0 }
        // Reads each row through AppHost.row by position, from 0 to itemCount minus one, so the
        // result keeps the list's order.
        return (0 until list.adapter!!.itemCount).map { read(AppHost.row(list, it)) }
    }

    /**
     * A row matches when any of its texts equals the given text. If several rows match, the first
     * one is tapped.
     */
    private fun tap(list: RecyclerView, text: String) = AppHost.tap(AppHost.row(list, rows(list) { text in AppHost.texts(it) }.indexOf(true)))

    /** Opens the city picker [from] started, taps [city], and hands the choice back; gives the names listed. */
    private fun pick(from: Activity, city: String): List<String> {
        // The picker is the activity that the tap on tvSource or tvDestination just started.
        val picker = AppHost.follow(from)
        // Every text of every row is flattened into one list. The expected lists at 106, 109 and
        // 125 therefore assume each row shows only its city name.
        val names = rows(picker.findViewById<RecyclerView>(R.id.rvCity)) { AppHost.texts(it) }.flatten()
        tap(picker.findViewById(R.id.rvCity), city)
        // The result goes back with the intent the picker was started with, so the starting
        // activity receives the picked city.
        shadowOf(from).receiveResult(picker.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        return names
    }

    /** Home, past the permission request it starts and the first-booking deals it offers, once its city list has come in. */
    private fun launch() = AppHost.launch().also {
        // Clears what Home started by itself, so the next follow sees only what a tap in the test
        // starts.
        shadowOf(it).clearNextStartedActivities()
        // Without autocomplete, Home loads its cities and then shows the deals dialog. The origin
        // city preference is set once that load is done. With autocomplete the dialog waits for a
        // source, so home calls closeDeals after the first pick.
        if (!AppData.searchAutocomplete) {
            AppHost.waitUntil { ModelPreferencesManager.getOriginCity() != null }
            closeDeals()
        }
    }

    /** Cancels the first-booking deals that Home offers once its cities come in (with autocomplete, once a source is picked). */
    private fun closeDeals() {
        // Takes the first dialog that is still showing, since getShownDialogs also keeps dialogs
        // that were already dismissed.
        AppHost.waitUntil { ShadowDialog.getShownDialogs().any { it.isShowing } }
        AppHost.tap(ShadowDialog.getShownDialogs().first { it.isShowing }.findViewById(R.id.btn_cancel))
    }

    /**
     * The source is picked before the destination because a destination tap with no source only
     * shows a toast, as the test at 103 checks.
     */
    private fun home(source: String, destination: String): Activity {
        val home = launch()
        click(home, R.id.tvSource)
        pick(home, source)
        if (AppData.searchAutocomplete) closeDeals()
        click(home, R.id.tvDestination)
        pick(home, destination)
        return home
    }

    @Test
    fun picksCitiesAndSwapsThem() {
        // Set before launch so Home loads with autocomplete off and launch takes the path that
        // waits for the city list.
        server.seed.meta.addProperty("search_autocomplete", false)
        val home = launch()

        click(home, R.id.tvDestination)
        assertEquals(home.getString(R.string.selectSourceFirst), ShadowToast.getTextOfLatestToast())

        click(home, R.id.tvSource)
        // The source picker lists all four cities, sorted by name.
        assertEquals(listOf("Kolhapur", "Mumbai", "Panaji", "Pune"), pick(home, "Mumbai"))
        click(home, R.id.tvDestination)
        // only the cities a service runs to from Mumbai
        assertEquals(listOf("Nashik", "Pune"), pick(home, "Pune"))
        assertEquals("Mumbai", text(home, R.id.tvSource))
        assertEquals("Pune", text(home, R.id.tvDestination))

        // The rotate button swaps the two labels on the screen.
        click(home, R.id.btnRotate)
        assertEquals("Pune", text(home, R.id.tvSource))
        assertEquals("Mumbai", text(home, R.id.tvDestination))
    }

    @Test
    fun autocompleteOffersEveryOtherCity() {
        val home = launch()
        click(home, R.id.tvSource)
        pick(home, "Pune")
        closeDeals()
        click(home, R.id.tvDestination)
        // With autocomplete, the destination list has every city except the source Pune, including
        // Nashik and Kolhapur.
        assertEquals(listOf("Kolhapur", "Mumbai", "Nashik", "Panaji"), pick(home, "Mumbai"))
        assertEquals("Mumbai", text(home, R.id.tvDestination))
    }

    @Test
    fun autocompleteSwapsTheCitiesOfTheLastSearch() {
        // An earlier search left its cities, and no city list has come in yet
        mapOf("pref source" to "Mumbai", "pref source id" to "2", "pref dest" to "Pune", "pref dest id" to "1")
            .forEach { (key, value) -> ModelPreferencesManager.putString(key, value) }
        val home = launch()
        click(home, R.id.btnRotate)
        assertEquals(listOf("Pune", "Mumbai"), listOf(text(home, R.id.tvSource), text(home, R.id.tvDestination)))
    }

    /**
     * Matches the date string the calendar hands back and the label tvSelectReturnDate shows, as
     * checked at 170.
     */
    private val dmy = DateTimeFormatter.ofPattern("dd-MM-yyyy")

    /** Takes the calendar [from] started and hands back [date] as the calendar does. */
    private fun choose(from: Activity, date: LocalDate) {
        // nextStartedActivity takes the calendar intent off the queue, so each choose needs a
        // fresh tap that opens the calendar.
        val calendar = shadowOf(from).nextStartedActivity
        assertEquals(CalendarActivity::class.java.name, calendar.component!!.className)
        // SCREEN_TAG set to CalendarActivity.TAG tells the receiving screen which picker answered.
        // The date goes in the dmy pattern.
        shadowOf(from).receiveResult(calendar, Activity.RESULT_OK, Intent()
            .putExtra(from.getString(R.string.SCREEN_TAG), CalendarActivity.TAG)
            .putExtra(from.getString(R.string.CALENDER_DATE), date.format(dmy)))
    }

    /** The service numbers listed on a results screen, or none when it shows no service. */
    private fun services(routes: Activity): List<String> {
        val list = routes.findViewById<RecyclerView>(R.id.rvSearchList)
        // Waits only for an adapter, not for rows. A day without service leaves the list hidden
        // and empty, and rows would wait on it forever.
        AppHost.waitUntil { list.adapter != null }
        return if (list.visibility != View.VISIBLE) listOf() else rows(list) { text(it, R.id.tvNumber) }
    }

    private fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()

    @Test
    fun searchesOneWayRoundTripAndRecent() {
        val home = home("Pune", "Mumbai")
        // The tomorrow shortcut starts the results screen at once, with no tap on btnSearch.
        click(home, R.id.tvTomorrowDate)
        assertEquals(listOf("SPM-101"), services(AppHost.follow(home)))

        // The onward date is two days ahead and the return two days after that, four days from
        // now.
        val out = LocalDate.now().plusDays(2)
        click(home, R.id.tvSelectDate)
        choose(home, out)
        click(home, R.id.tvSelectReturnDate)
        choose(home, out.plusDays(2))
        assertEquals(out.plusDays(2).format(dmy), text(home, R.id.tvSelectReturnDate))
        click(home, R.id.btnSearch)
        val onward = AppHost.follow(home)
        assertEquals(listOf("SPM-101"), services(onward))
        // layout_journey_type appears because a return date was set.
        assertEquals(View.VISIBLE, onward.findViewById<View>(R.id.layout_journey_type).visibility)

        // a new visit offers the search again, for today
        val again = launch()
        // The identity read returns the row views themselves, so the Book Now button of row 0 can
        // be tapped.
        AppHost.tap(rows(again.findViewById<RecyclerView>(R.id.rvRecentSearch)) { it }[0].findViewById<View>(R.id.tvBookNow))
        val today = AppHost.follow(again).intent
        // The recent search kept Pune as the source, and Pune has id 1.
        assertEquals("1", today.getStringExtra(again.getString(R.string.SOURCE_ID)))
        // The journey date of a repeated search is today, in ISO form from LocalDate.toString, not
        // in dmy.
        assertEquals(LocalDate.now().toString(), today.getStringExtra(again.getString(R.string.JOURNEY_DATE)))
    }

    @Test
    fun searchNeedsCitiesAndADateAndShowsADayWithoutService() {
        val empty = launch()
        click(empty, R.id.btnSearch)
        assertEquals(empty.getString(R.string.selectSourceCity), ShadowToast.getTextOfLatestToast())

        val home = home("Mumbai", "Nashik")
        // Clearing the label is enough for the search button to refuse.
        home.findViewById<TextView>(R.id.tvSelectDate).text = ""
        click(home, R.id.btnSearch)
        assertEquals(home.getString(R.string.pleaseSelectDate), ShadowToast.getTextOfLatestToast())

        // the Mumbai - Nashik service does not run on Saturdays
        var saturday = LocalDate.now().plusDays(2)
        // Steps forward one day at a time from two days ahead, so it adds between zero and six
        // days to reach a Saturday.
        while (saturday.dayOfWeek != DayOfWeek.SATURDAY) saturday = saturday.plusDays(1)
        click(home, R.id.tvSelectDate)
        choose(home, saturday)
        click(home, R.id.btnSearch)
        val routes = AppHost.follow(home)
        assertEquals(listOf<String>(), services(routes))
        // The previous-date arrow moves to Friday and reloads. The wait covers that new load.
        click(routes, R.id.imgPreDate)
        AppHost.waitUntil { services(routes) == listOf("SMN-303") }
    }

    /** Opens the filter of a results screen, chooses there, applies, and gives the services then listed. */
    private fun filter(routes: Activity, choose: Activity.() -> Unit): List<String> {
        click(routes, R.id.filterFab)
        val filter = AppHost.follow(routes)
        // The lambda runs with the filter activity as its receiver, so click and tap inside it act
        // on the filter screen.
        filter.choose()
        click(filter, R.id.btnApply)
        shadowOf(routes).receiveResult(filter.intent, shadowOf(filter).resultCode, shadowOf(filter).resultIntent)
        return services(routes)
    }

    /**
     * Lets the filter lambdas tap a row by list id and text, without looking up the RecyclerView
     * first.
     */
    private fun Activity.tap(list: Int, text: String) = tap(findViewById(list), text)

    @Test
    fun filtersAndSortsTheResults() {
        // an afternoon non-AC service beside the morning AC one
        server.seed.services += Service(106, "SPM-106", "Pune - Mumbai Ordinary", "Non AC Seater (2+2)", 3, "seater22",
            dep = "14:00", stops = listOf(Stop(1, 0, listOf(11, 13)), Stop(2, 240, listOf(21))), fares = listOf(350.0))
        val home = home("Pune", "Mumbai")
        click(home, R.id.tvTomorrowDate)
        val routes = AppHost.follow(home)
        assertEquals(listOf("SPM-101", "SPM-106"), services(routes))

        // Late departure orders by departure time, latest first: 14:00 comes before the morning
        // service.
        assertEquals(listOf("SPM-106", "SPM-101"), filter(routes) { tap(R.id.rvSortOptions, getString(R.string.lateDeparture)) })
        assertEquals(listOf("SPM-106"), filter(routes) { click(this, R.id.layout_single_unselected) })
        // Gives no service because the choice made at 230 still holds, so both filters apply
        // together until btnClear.
        assertEquals(listOf<String>(), filter(routes) { tap(R.id.rvDeparture, "06:00 - 12:00") })
        assertEquals(listOf("SPM-101", "SPM-106"), filter(routes) { click(this, R.id.btnClear) })
        // The AC and non-AC toggles sit on the results screen itself, with no filter screen in
        // between.
        click(routes, R.id.layout_ac)
        assertEquals(listOf("SPM-101"), services(routes))
        click(routes, R.id.layout_non_ac)
        assertEquals(listOf("SPM-106"), services(routes))

        // a boarding point only one service stops at searches again
        filter(routes) { click(this, R.id.btnClear); tap(R.id.boardingRB, "Shivajinagar") }
        // Choosing a boarding point starts a new search, so the test waits for the list to change
        // instead of reading it at once.
        AppHost.waitUntil { services(routes) == listOf("SPM-101") }
    }

    /** The seat view of [number] on its deck of the coach screen. */
    private fun seat(coach: NewCoachLayoutActivity, number: String): View {
        // A leading "U" selects the upper deck; any other number, such as "3", is looked up on the
        // lower deck.
        val upper = number.startsWith("U")
        val seats = if (upper) coach.seatInfoU else coach.seatInfoL
        // A seat view's id is its position in the deck's seat list plus one, so the third entry
        // has id 3.
        return coach.findViewById<View>(if (upper) R.id.layoutSeatUpper else R.id.layoutSeatlower)
            .findViewById(seats.indexOfFirst { it.number == number } + 1)
    }

    /** The coach screen of the first service found tomorrow between two cities (with a return [back] then). */
    private fun coach(source: String, destination: String, back: LocalDate? = null): NewCoachLayoutActivity {
        val home = home(source, destination)
        // With no back date, the tomorrow shortcut searches one way. Otherwise the onward date is
        // tomorrow, the return is back, and btnSearch is tapped.
        if (back == null) click(home, R.id.tvTomorrowDate) else {
            click(home, R.id.tvSelectDate)
            choose(home, LocalDate.now().plusDays(1))
            click(home, R.id.tvSelectReturnDate)
            choose(home, back)
            click(home, R.id.btnSearch)
        }
        val routes = AppHost.follow(home)
        // Called for its wait: it makes sure the list has an adapter before row 0 is tapped.
        services(routes)
        AppHost.tap(AppHost.row(routes.findViewById(R.id.rvSearchList), 0).findViewById<View>(R.id.layout_route))
        // The seat screen is returned only once the lower deck's seat list has loaded, since seat
        // needs it.
        return (AppHost.follow(routes) as NewCoachLayoutActivity).also { c -> AppHost.waitUntil { c.seatInfoL.isNotEmpty() } }
    }

    @Test
    fun picksSeatsOnBothDecks() {
        // The booked-seat key has the same form as res_id at 391: the service number times 100000,
        // plus tomorrow's epoch day. Here the service number is 102.
        server.state.booked[102L * 100000 + LocalDate.now().plusDays(1).toEpochDay()] = mutableMapOf("L5" to "M")
        val coach = coach("Pune", "Panaji")
        // The price filter offers ALL, then each fare on the coach.
        assertEquals(listOf("ALL", "₹ 1400.0", "₹ 1200.0"), AppHost.texts(coach.findViewById(R.id.layout_filter_price)))

        AppHost.tap(seat(coach, "L5"))
        assertEquals(coach.getString(R.string.seatIsBooked), ShadowToast.getTextOfLatestToast())
        AppHost.tap(seat(coach, "L2"))
        click(coach, R.id.uppertab)
        assertEquals(View.VISIBLE, coach.findViewById<View>(R.id.layoutSeatUpper).visibility)
        assertEquals(View.GONE, coach.findViewById<View>(R.id.layoutSeatlower).visibility)
        AppHost.tap(seat(coach, "U2"))
        assertEquals("Seats: L2,U2", text(coach, R.id.tvSelectedSeats))
        // L2 plus U2 makes 2600, and removing U2 leaves 1400. So L2 costs 1400 and U2 costs 1200,
        // the two fares listed at 271.
        assertEquals("₹  2600.00", text(coach, R.id.tvTotalFare))
        AppHost.tap(seat(coach, "U2"))
        assertEquals("₹  1400.00", text(coach, R.id.tvTotalFare))

        click(coach, R.id.img_info)
        val legends = rows(ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rvLegendColors)) { AppHost.texts(it) }
        assertTrue(legends.flatten().containsAll(listOf("Available", "Selected", "Reserved")))
        ShadowDialog.getLatestDialog().onBackPressed()

        click(coach, R.id.lowertab)
        // Together with L2 this makes 11 selected seats; L5 is booked and skipped. That is more
        // than btnSeats accepts, so it shows a toast and starts no screen.
        for (n in listOf(3, 4, 6, 7, 8, 9, 10, 11, 12, 13)) AppHost.tap(seat(coach, "L$n"))
        click(coach, R.id.btnSeats)
        assertEquals(coach.getString(R.string.selectSeatRestrictionMsg), ShadowToast.getTextOfLatestToast())
        assertEquals(null, shadowOf(coach).nextStartedActivity)
    }

    @Test
    fun booksTwoSleepersFromTheSeatsThroughProceedAndPay() {
        val coach = coach("Pune", "Panaji")
        AppHost.tap(seat(coach, "L2"))
        click(coach, R.id.uppertab)
        AppHost.tap(seat(coach, "U6"))
        click(coach, R.id.btnSeats)
        val points = AppHost.follow(coach)
        assertTrue(points is BoardingDroppingActivity)
        // The boarding point is chosen first; only then is the dropping tab's list read.
        choosePoint(points(points, BoardingPointFragment::class.java), "Wakad")
        // The bus leaves at 21:00, so Panaji is reached the next day, and its time says so
        val drops = rows(points(points, DroppingPointFragment::class.java)) { text(it, R.id.tvBoardingPointName) to text(it, R.id.tvBoardingPointTime) }
        // AppData.nextDate is filled in by the app. Panaji's time label must end with it in
        // brackets.
        assertTrue(AppData.nextDate.isNotEmpty() && drops.toMap()["Panaji Bus Stand"]!!.endsWith("(${AppData.nextDate})"))
        choosePoint(points(points, DroppingPointFragment::class.java), "Panaji Bus Stand")

        val travellers = AppHost.follow(points)
        // The contact details apply to the booking; each traveller row gets a name, an age and a
        // gender.
        travellers.findViewById<EditText>(R.id.etEmail).setText("ravi@example.com")
        travellers.findViewById<EditText>(R.id.etMobileNumber).setText("9123456780")
        // Rows follow the seat order L2 then U6, which gives the seat-to-name pairs checked at
        // 329.
        listOf("Ravi Rao" to "34", "Meera Rao" to "31").forEachIndexed { i, (name, age) ->
            val row = AppHost.row(travellers.findViewById(R.id.rvTravellers), i)
            row.findViewById<EditText>(R.id.etFirstName).setText(name)
            row.findViewById<EditText>(R.id.etAge).setText(age)
            AppHost.tap(row.findViewById(if (i == 0) R.id.rb_male else R.id.rb_female))
        }
        click(travellers, R.id.proceed)
        val pay = AppHost.follow(travellers)
        AppHost.waitUntil { text(pay, R.id.tvTotalFare).isNotEmpty() }
        val options = pay.findViewById<RecyclerView>(R.id.rvPaymentOptions)
        // Taps the radio button of the row showing Razorpay, found the same way as tap at 61.
        AppHost.tap(AppHost.row(options, rows(options) { "Razorpay" in AppHost.texts(it) }.indexOf(true)).findViewById(R.id.radioPayOptions))
        click(pay, R.id.btnContinue)
        assertTrue(AppHost.follow(pay) is PaymentGatewayActivity)
        // The newest ticket on the server is the one this booking just made.
        val ticket = server.booking.tickets.last()
        assertEquals(listOf("L2" to "Ravi Rao", "U6" to "Meera Rao"), ticket.pax.map { it.seat to it.name })
    }

    @Test
    fun picksAFilteredBoardingPoint() {
        // Set before the coach loads, so the seat screen reads it when it opens.
        server.seed.meta.addProperty("allow_bp_dp_fare", true)
        val coach = coach("Pune", "Mumbai")
        click(coach, R.id.source_layout)
        val picker = AppHost.follow(coach)
        // Typing "shiv" filters the picker, so row 0 is Shivajinagar. The extra handed back starts
        // with the point's name and a comma.
        picker.findViewById<EditText>(R.id.et_search).setText("shiv")
        AppHost.tap(AppHost.row(picker.findViewById(R.id.rvCity), 0).findViewById(R.id.layout_city_selection))
        assertTrue(shadowOf(picker).resultIntent.getStringExtra(picker.getString(R.string.SELECTED_CITY_DETAILS))!!.startsWith("Shivajinagar,"))
    }

    /** The list of the boarding or the dropping tab. */
    private fun points(screen: Activity, tab: Class<*>): RecyclerView = (screen as AppCompatActivity).supportFragmentManager
        .fragments.last { tab.isInstance(it) && it.view != null }.requireView().findViewById(R.id.rvBoardingDroppingPoints)

    /**
     * Matches the point's name exactly. A name not in the list gives index -1.
     */
    private fun choosePoint(list: RecyclerView, name: String) =
        AppHost.tap(AppHost.row(list, rows(list) { text(it, R.id.tvBoardingPointName) }.indexOf(name)).findViewById<View>(R.id.radioBoarding))

    /** Takes seat 3 and goes on to the boarding and dropping screen, where [boarding] is chosen. */
    private fun board(coach: NewCoachLayoutActivity, boarding: String): Activity {
        // "3" has no "U", so it is taken from the lower deck of this coach.
        AppHost.tap(seat(coach, "3"))
        click(coach, R.id.btnSeats)
        val points = AppHost.follow(coach)
        choosePoint(points(points, BoardingPointFragment::class.java), boarding)
        return points
    }

    @Test
    fun choosesBoardingAndDroppingNearMe() {
        val points = board(coach("Pune", "Mumbai"), "Shivajinagar")
        val dropping = points(points, DroppingPointFragment::class.java)
        // Before a location is given, Borivali comes before Dadar.
        assertEquals(listOf("Borivali", "Dadar"), rows(dropping) { text(it, R.id.tvBoardingPointName) })

        AppHost.tap((points as AppCompatActivity).supportFragmentManager.fragments.last { it is DroppingPointFragment }
            .requireView().findViewById<View>(R.id.layout_select_drop_point))
        val near = shadowOf(points).nextStartedActivity
        assertEquals(SearchNearPlaces::class.java.name, near.component!!.className)
        // The DATA extra handed back with RESULT_FIRST_USER reorders the dropping list, so Dadar
        // comes first.
        shadowOf(points).receiveResult(near, Activity.RESULT_FIRST_USER, Intent().putExtra("DATA", "19.02#72.85"))
        assertEquals(listOf("Dadar", "Borivali"), rows(dropping) { text(it, R.id.tvBoardingPointName) })

        choosePoint(dropping, "Dadar")
        // Choosing the dropping point goes straight on to the travellers screen and stores both
        // points in preferences.
        assertEquals(TravellersActivity::class.java.name, shadowOf(points).nextStartedActivity.component!!.className)
        assertEquals("Shivajinagar", ModelPreferencesManager.getString("pref boarding"))
        assertEquals("Dadar", ModelPreferencesManager.getString("pref dropping"))
    }

    @Test
    fun aRoundTripGoesOnToTheReturnLeg() {
        // The return leg is three days from now. After the dropping point, the app shows the
        // return results instead of the travellers screen.
        val points = board(coach("Pune", "Mumbai", LocalDate.now().plusDays(3)), "Swargate")
        choosePoint(points(points, DroppingPointFragment::class.java), "Dadar")
        val back = AppHost.follow(points)
        assertEquals(listOf("SMP-105"), services(back))
        assertEquals("Mumbai - Pune", text(back, R.id.tv_back))
    }

    @Test
    fun opensASharedBusWithThePassengersOfItsPnr() {
        val day = LocalDate.now().plusDays(1)
        // Uses a seeded ticket with two passengers, so the coach screen can be checked to show
        // both names.
        val pnr = server.booking.tickets.first { it.pax.size == 2 }.pnr
        // res_id has the same form as the key at 269, with service number 101 and the departure
        // day's epoch day.
        val link = "https://operator.example/book?is_tiny_url_booking=true&fromCity=Pune&from=1&toCity=Mumbai&to=2" +
            "&res_id=${101L * 100000 + day.toEpochDay()}&depart=$day&pnr=$pnr"
        // as the system sends it: the link resolved through the app's manifest to the activity that takes it
        val view = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
        // Resolved through the manifest, so the test opens whichever activity the app registers
        // for this link.
        val target = RuntimeEnvironment.getApplication().packageManager.resolveActivity(view, 0)!!.activityInfo
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(target.name) as Class<Activity>
        // setup runs the activity through create, start and resume. The coach screen is whatever
        // it starts next.
        val splash = Robolectric.buildActivity(type, view.setClassName(target.packageName, target.name)).setup().get()
        val coach = AppHost.follow(splash) as NewCoachLayoutActivity

        // Waits for both the seats and the passengers loaded for the PNR.
        AppHost.waitUntil { coach.seatInfoL.isNotEmpty() && getTravelListData(coach).isNotEmpty() }
        assertEquals("AC Seater (2+2)", text(coach, R.id.tvBusType))
        assertEquals(listOf("Asha Kulkarni", "Ravi Kulkarni"), getTravelListData(coach).map { it.name })
        // The PNR's phone number is stored under the temp_user_phone key.
        assertEquals("9876543210", ModelPreferencesManager.getString(coach.getString(R.string.temp_user_phone)))
    }
}
