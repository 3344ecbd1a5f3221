/*
 * Drives Home and the screens it opens under Robolectric against a local test server, then checks
 * what each screen shows and which intents it starts. A test reaches a screen through home(),
 * which launches Home and picks a tab, and open(), which taps and follows to the next activity.
 * Both use settle() to wait until network calls and the main looper are done. Assertions compare
 * against the server's seed data, or against what the server recorded in wallet. Any change to
 * server.seed.meta is made before the screen that should be built with it is launched.
 */
package com.pelvemex.mba.tsoperator.activity

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.pelvemex.mba.tsoperator.AppHost
import com.pelvemex.mba.tsoperator.R
import com.pelvemex.mba.tsoperator.api.APIClient
import com.pelvemex.mba.tsoperator.util.captcha.Captcha
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The info pages, feedback, package requests and the Home extras, as a visitor reaches them. */
@Config(qualifiers = AppHost.PHONE)
@RunWith(RobolectricTestRunner::class)
class InfoJobsTest {
    /**
     * JUnit builds a new instance for each test method, so each test gets its own server, and seed
     * changes made in one test do not reach another.
     */
    private val server = AppHost.startServer()

    @After
    fun stop() = server.stop()

    /** Lets the app's calls, and the calls their answers start, finish. */
    private fun settle() {
        // The client's call factory is cast to OkHttpClient to reach its dispatcher, which counts
        // calls in flight; the cast fails if the client was built with another factory.
        val calls = (APIClient.getClient().callFactory() as OkHttpClient).dispatcher()
        val looper = shadowOf(Looper.getMainLooper())
        // The looper is idled on every poll before the check, because an answered call posts its
        // callback to the main looper and that callback can start another call; waiting ends only
        // when both are quiet together.
        AppHost.waitUntil { looper.idle(); calls.runningCallsCount() == 0 && looper.isIdle }
    }

    /** Home with the given tab selected. */
    private fun home(tab: Int = R.id.navigation_home): Activity = AppHost.launch().also {
        // Setting selectedItemId switches the tab as a user tap would; settle then lets the calls
        // that tab starts finish.
        it.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = tab
        settle()
    }

    /** Taps [id] on [from] and returns the screen it opens, once its calls are answered. */
    private fun open(from: Activity, id: Int): Activity {
        AppHost.tap(from.findViewById(id))
        // settle runs after follow, so the new screen's own calls are answered before the caller
        // reads its views.
        return AppHost.follow(from).also { settle() }
    }

    /**
     * nextStartedActivity takes the intent off the shadow's queue, so each call returns the next
     * intent started; every check must come right after the tap it belongs to.
     */
    private fun started(a: Activity): Intent = shadowOf(a).nextStartedActivity

    @Test
    fun infoPagesShowTheOperatorsTexts() {
        val more = home(R.id.navigation_more)
        val terms = open(more, R.id.tvTermsAndCondition).findViewById<WebView>(R.id.webView)
        // The terms page is loaded from a URL, so only the end of its path is checked; the about
        // and privacy pages below are compared with the HTML passed to loadDataWithBaseURL.
        assertTrue(shadowOf(terms).lastLoadedUrl.endsWith("/mobile_terms?"))

        val rules = open(more, R.id.tvCancellationPolicies)
        val texts = AppHost.texts(rules.findViewById(R.id.rvCancellationPolicies))
        // The rows must equal each configured policy's "policy" value, in the same order.
        assertEquals(server.config.cancellationPolicies().map { it["policy"] }, texts)

        val about = open(more, R.id.tvAboutUs).findViewById<WebView>(R.id.webView)
        assertEquals(server.seed.about.get("about_us").asString, shadowOf(about).lastLoadDataWithBaseURL.data)
        val privacy = open(more, R.id.tvPrivacyPolicy).findViewById<WebView>(R.id.webView)
        assertEquals(server.seed.policy.get("privacy_policy").asString, shadowOf(privacy).lastLoadDataWithBaseURL.data)
    }

    @Test
    fun contactUsDialsMailsAndMaps() {
        val contact = open(home(), R.id.navigation_contact_us)
        AppHost.tap(contact.findViewById(R.id.tvPhoneNo))
        assertEquals("tel:18001234567", started(contact).dataString)
        AppHost.tap(contact.findViewById(R.id.tvAddress))
        // The mail tap starts a wrapper whose EXTRA_INTENT holds the real SENDTO intent; the !!
        // fails the test when there is none.
        val mail = started(contact).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO to "care@sample.example", mail.action to mail.data!!.schemeSpecificPart)

        // a city opens to its branches, each with its phone and its place on the map
        val cities = contact.findViewById<RecyclerView>(R.id.rvContactUs)
        // settle lets the opened city lay out its nested branch list before rows are read from it.
        AppHost.tap(AppHost.row(cities, 0).findViewById(R.id.tvTitle))
        settle()
        // Row 1 of the first city's nested rvCity list.
        val branch = AppHost.row(AppHost.row(cities, 0).findViewById(R.id.rvCity), 1)
        assertTrue(AppHost.texts(branch).contains("WAKAD OFFICE"))
        AppHost.tap(branch.findViewById(R.id.tvPhoneNo))
        assertEquals(Intent.ACTION_DIAL to "tel:02024440002", started(contact).let { it.action to it.dataString })
        AppHost.tap(branch.findViewById(R.id.layout_location))
        // The map link carries the branch's latitude and longitude, each written with six
        // decimals.
        assertEquals("http://maps.google.com/maps?q=loc:18.598000,73.765000", started(contact).dataString)

        // without the grouping by city: the helpline row first, then every branch
        server.seed.meta.addProperty("sort_with_city", false)
        // Opened fresh from the More tab after the flag change, so this contact screen is built
        // with sort_with_city set to false.
        val flat = open(home(R.id.navigation_more), R.id.tvContactUs)
        val rows = flat.findViewById<RecyclerView>(R.id.rvContactUs)
        // Row 0 is the helpline row, whose mail and phone taps are checked next.
        assertEquals(5, rows.adapter!!.itemCount)
        AppHost.tap(AppHost.row(rows, 0).findViewById(R.id.tvAddress))
        assertEquals("care@sample.example", started(flat).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.data!!.schemeSpecificPart)
        AppHost.tap(AppHost.row(rows, 0).findViewById(R.id.tvPhoneNo))
        assertEquals("tel:18001234567", started(flat).dataString)
    }

    @Test
    fun feedbackIsCheckedAndSent() {
        val screen = open(home(R.id.navigation_more), R.id.tvWriteFeedback)
        // Fills all four fields, submits, waits and returns the latest toast, so each call below
        // can make one field invalid while the others stay valid.
        fun send(name: String, email: String, mobile: String, text: String): String? {
            listOf(R.id.etUsername to name, R.id.etEmailAddress to email, R.id.etMobileNumber to mobile, R.id.etFeedback to text)
                .forEach { (id, value) -> screen.findViewById<EditText>(id).setText(value) }
            AppHost.tap(screen.findViewById(R.id.btnSubmit))
            settle()
            return ShadowToast.getTextOfLatestToast()
        }
        assertEquals("Please enter a username", send("", "ravi@example.com", "9812345678", "Good"))
        assertEquals("Please enter a valid email id", send("Ravi", "ravi@", "9812345678", "Good"))
        assertEquals("Please enter mobile number", send("Ravi", "ravi@example.com", "", "Good"))
        assertEquals("Please enter valid mobile number", send("Ravi", "ravi@example.com", "98123", "Good"))
        assertEquals("Please enter your comments", send("Ravi", "ravi@example.com", "9812345678", ""))
        // None of the refused tries reached the server.
        assertTrue(server.wallet.feedback.isEmpty())

        // Spinner position 1 is sent as department id "2", as the assertion below shows.
        screen.findViewById<Spinner>(R.id.spinnerFeedbackOn).setSelection(1)
        send("Ravi", "ravi@example.com", "9812345678", "The driver was late")
        val sent = server.wallet.feedback.single()
        assertEquals(listOf("Ravi", "9812345678", "2", "The driver was late"), listOf(sent.name, sent.mobileNumber, sent.deptId, sent.message))
        val thanks = ShadowDialog.getLatestDialog()
        assertTrue(AppHost.texts(thanks.window!!.decorView).contains(screen.getString(R.string.feedbackMessage)))
        AppHost.tap(thanks.findViewById(R.id.btn_okay))
        // Okay on the thank-you dialog clears the form, which the empty feedback field shows.
        assertEquals("", screen.findViewById<EditText>(R.id.etFeedback).text.toString())
    }

    @Test
    fun busHireRequestPassesTheCaptcha() {
        val screen = open(home(), R.id.bus_hire_btn)
        assertTrue(AppHost.texts(screen.window.decorView).containsAll(listOf("Bus Hire Package", "Bus Type")))
        // Both fields are read by reflection, so the test can type either the captcha's own answer
        // or a wrong one.
        val captcha = PackageBooking::class.java.getDeclaredField("mathCaptcha").apply { isAccessible = true }
        val answer = Captcha::class.java.getDeclaredField("answer").apply { isAccessible = true }
        fun submit(to: String, right: Boolean): Captcha {
            listOf(R.id.etPackName to "Ravi", R.id.etPackPhone to "9812345678", R.id.etPackEmail to "ravi@example.com",
                R.id.etPackFrom to "Pune", R.id.etPackTo to to, R.id.etPackseat to "30", R.id.etPackspcrqst to "Wedding")
                .forEach { (id, value) -> screen.findViewById<EditText>(id).setText(value) }
            // The captcha is read fresh at each submit, because a failed check replaces it.
            val shown = captcha.get(screen) as Captcha
            // A wrong answer is the right one with "1" appended; for example "7" becomes "71".
            screen.findViewById<EditText>(R.id.verificationAnsw).setText(answer.get(shown) as String + if (right) "" else "1")
            AppHost.tap(screen.findViewById(R.id.packaeSubmit))
            settle()
            return shown
        }
        val first = submit("Goa", false)
        assertEquals(screen.getString(R.string.captchaDoesNotMatch), screen.findViewById<EditText>(R.id.verificationAnsw).error)
        // Compared by identity: after a mismatch the screen holds a new Captcha object.
        assertTrue(captcha.get(screen) !== first)
        // The captcha is right but the destination is empty, so a toast refuses the request,
        // nothing is sent and the screen stays open.
        submit("", true)
        assertEquals("Fill in to", ShadowToast.getTextOfLatestToast())
        assertTrue(server.wallet.packages.isEmpty() && !screen.isFinishing)

        submit("Goa", true)
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Thank you for posting"))
        assertTrue(screen.isFinishing)
        val sent = server.wallet.packages.single()
        // The recorded body is read by key; this screen sends package_type "1".
        assertEquals(listOf("Ravi", "1", "Goa", "30"), listOf("passenger_name", "package_type", "to", "no_of_seats").map { sent.get(it).asString })
    }

    @Test
    fun pushMessagePopsUpOnHomeOnce() {
        // The extras a notification hands to the splash screen.
        val push = Intent().putExtra("noti_title", "Monsoon offer").putExtra("noti_message", "Flat 10% off this week")
            .putExtra("noti_image", server.baseUrl + "offer.png")
        // setup() runs the splash screen to resumed, and follow moves to the activity it starts,
        // where the popup is shown.
        AppHost.follow(Robolectric.buildActivity(SplashActivity::class.java, push).setup().get())
        val popup = ShadowDialog.getLatestDialog()
        assertTrue(popup.isShowing && AppHost.texts(popup.window!!.decorView).contains("Flat 10% off this week"))
        // The image view is visible because noti_image was given.
        assertEquals(View.VISIBLE, popup.findViewById<View>(R.id.fcm_image).visibility)
        AppHost.tap(popup.findViewById(R.id.cancel_button))
        assertTrue(!popup.isShowing)

        // A second launch without the extras shows no new dialog, so the latest one is still the
        // dismissed popup.
        AppHost.launch()
        assertTrue(ShadowDialog.getLatestDialog() === popup)
    }

    @Test
    fun homeSharesRatesTracksAndChats() {
        // Set before home(), so Home is built with the store link, the tracking link and its key.
        listOf("android_url" to "https://store.example/app", "trackingo_url" to "https://track.example", "trackingo_api_key" to "k")
            .forEach { (k, v) -> server.seed.meta.addProperty(k, v) }
        server.seed.meta.addProperty("show_track_my_bus_icon_on_home_page", true)
        val home = home()
        AppHost.tap(home.findViewById(R.id.img_trackingo))
        // Tracking opens the configured base URL with "/live_track" appended.
        assertEquals(Intent.ACTION_VIEW to "https://track.example/live_track", started(home).let { it.action to it.dataString })

        AppHost.tap(home.findViewById(R.id.img_whatsup_chat))
        val chat = ShadowDialog.getLatestDialog()
        val options = chat.findViewById<RadioGroup>(R.id.rg_chat_option)
        assertEquals(listOf("Booking", "Cancellation"), AppHost.texts(options))
        // Picks the second option, Cancellation, whose WhatsApp number the chat link carries.
        AppHost.tap(options.getChildAt(1))
        AppHost.tap(chat.findViewById(R.id.btnChat))
        assertEquals("https://api.whatsapp.com/send?phone=+919800000002", started(home).dataString)

        home.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_more
        settle()
        AppHost.tap(home.findViewById(R.id.tvShare))
        // Share also goes through a wrapper, with the real SEND intent under EXTRA_INTENT.
        val share = started(home).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("https://store.example/app"))
        AppHost.tap(home.findViewById(R.id.tvRating))
        assertEquals(Intent.ACTION_VIEW to "https://store.example/app", started(home).let { it.action to it.dataString })
        AppHost.tap(home.findViewById(R.id.tvTrackMyBus))
        assertEquals("https://track.example/live_track", started(home).dataString)
    }
}
