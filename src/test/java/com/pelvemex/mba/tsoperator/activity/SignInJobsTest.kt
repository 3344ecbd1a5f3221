/*
 * Drives sign-in, sign-up, password reset, deactivation and logout against an OperatorServer made
 * fresh for each test. Each test checks the screens it reaches and the customer record the server
 * holds afterwards. Screens are reached with AppHost.follow after a tap. OTPs are read back from
 * server.lastOtp once the app has asked for them. The forced gate is chosen by setting login_type
 * in the seed before launch. moreTab plants a push token so that a login can be seen registering
 * it with the server.
 */
package com.pelvemex.mba.tsoperator.activity

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.pelvemex.mba.tsoperator.AppHost
import com.pelvemex.mba.tsoperator.R
import com.pelvemex.mba.tsoperator.app_data.AppData
import com.pelvemex.mba.tsoperator.pojo.recent_search.RecentSearch
import com.pelvemex.mba.tsoperator.pref.ModelPreferencesManager
import com.pelvemex.mba.tsoperator.stub.OperatorServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Signing in, signing up, resetting the password and leaving, as a new user does them. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = AppHost.PHONE)
class SignInJobsTest {
    private val server: OperatorServer = AppHost.startServer()
    /**
     * A getter, so each use reads asha's current record from server state and sees any change the
     * app made through the server.
     */
    private val asha get() = server.state.customers.first { it.email == "asha@example.com" }

    @After
    fun stop() = server.stop()

    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    private fun Activity.click(id: Int) = AppHost.tap(findViewById(id))

    /** Clicks and waits for the toast that follows. */
    private fun Activity.toastOn(id: Int): String {
        // Cleared first, so a toast from an earlier step cannot end the wait.
        ShadowToast.reset()
        click(id)
        AppHost.waitUntil { ShadowToast.getLatestToast() != null }
        return ShadowToast.getTextOfLatestToast()
    }

    /** Home, then the More tab; the device holds a push token in Firebase's store, as it keeps one. */
    private fun moreTab(): Activity = AppHost.launch().also {
        val app = FirebaseApp.getInstance().applicationContext
        // Reaches Firebase's token store through reflection, then saves "push-1" under the default
        // sender id and the app's version code. Login later sends it to the server (507).
        val store = FirebaseMessaging::class.java.getDeclaredMethod("getStore", Context::class.java)
            .apply { isAccessible = true }.invoke(null, app)
        store.javaClass.getMethod("saveToken", String::class.java, String::class.java, String::class.java, String::class.java)
            .apply { isAccessible = true }.invoke(store, "", app.getString(R.string.gcm_defaultSenderId), "push-1",
                app.packageManager.getPackageInfo(app.packageName, 0).versionCode.toString())
        it.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_more
        // The login link shows only once the More tab has loaded its logged-out view.
        AppHost.waitUntil { it.findViewById<View?>(R.id.tvLogin)?.isShown == true }
        it.dropStarts()
    }

    /** Forgets what Home started by itself (its permission request). */
    private fun Activity.dropStarts() {
        // Pops queued start intents until the queue is empty; the loop body does nothing.
        while (shadowOf(this).nextStartedActivity != null) Unit
    }

    /** The login screen, from the More tab. */
    private fun loginScreen(): Activity = AppHost.follow(moreTab().apply { click(R.id.tvLogin) })

    /**
     * By default it opens a new login screen from the More tab; a test can also pass one it
     * already holds.
     */
    private fun logIn(login: Activity = loginScreen()): Activity {
        login.type(R.id.etUsername, "asha@example.com")
        login.type(R.id.etPassword, "asha1234")
        login.click(R.id.btnLogin)
        return AppHost.follow(login)
    }

    /** Taps the positive button of the dialog that shows up. */
    private fun confirmDialog() {
        AppHost.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        // Assumes the latest dialog is an AlertDialog; the cast fails on any other kind.
        AppHost.tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
    }

    @Test
    fun logsInWithEmailAndPassword() {
        // Seeded under asha's id before login, so AppData.recentSearch holds exactly this one
        // search afterwards.
        server.config.recent[asha.id] = mutableListOf(RecentSearch().apply { originName = "Pune"; destName = "Goa" })
        val login = loginScreen()
        // The checks come in order: username, then password, then the server rejects the wrong
        // password.
        assertEquals("Please enter a username", login.toastOn(R.id.btnLogin))
        login.type(R.id.etUsername, "asha@example.com")
        assertEquals("Please enter a password", login.toastOn(R.id.btnLogin))
        login.type(R.id.etPassword, "wrong1234")
        assertEquals("Invalid email or password", login.toastOn(R.id.btnLogin))

        // Meta is changed before logIn so the values read at login are the new ones.
        server.seed.meta.addProperty("travels_name", "Renamed Travels")
        server.seed.meta.addProperty("show_coach_layout_in_single_view", true)
        val home = logIn(login)
        assertTrue(home is HomeActivity)
        assertEquals(asha.token, ModelPreferencesManager.getLoginResponse()!!.body!!.customer!!.authenticationToken)
        // The server pairs the planted push token with asha's auth token.
        AppHost.waitUntil { server.config.playerIds.values.contains("push-1" to asha.token) }
        assertEquals("Goa", AppData.recentSearch.single().destName)
        assertEquals("Renamed Travels", AppData.operatorName)
        // The seat screen's setting follows its own flag, not the track-bus one
        assertTrue(AppData.showCoachLayoutInSingleView)
    }

    @Test
    fun deactivatedAccountIsOfferedReactivation() {
        // With the account inactive, a correct login offers a dialog. Confirming it reactivates
        // the account, which is checked by the toast and by server state.
        asha.active = false
        val login = loginScreen()
        login.type(R.id.etUsername, "asha@example.com")
        login.type(R.id.etPassword, "asha1234")
        ShadowToast.reset()
        login.click(R.id.btnLogin)
        confirmDialog()
        AppHost.waitUntil { ShadowToast.getLatestToast() != null }
        assertEquals("Account activated successfully!", ShadowToast.getTextOfLatestToast())
        assertTrue(asha.active)
    }

    @Test
    fun logsInWithMobileOtp() {
        val main = loginScreen()
        main.click(R.id.btnOtpLogin)
        val otp = AppHost.follow(main)
        // The OTP screen hides its login button until an OTP has been sent.
        assertTrue(!otp.findViewById<View>(R.id.btnLogin).isShown)
        otp.type(R.id.etMobileNumber, "98765")
        // A five-digit number is rejected before any OTP is sent.
        assertEquals(otp.getString(R.string.enterCorrectNumber), otp.toastOn(R.id.btnSendOtp))
        otp.type(R.id.etMobileNumber, "9876543210")
        otp.click(R.id.btnSendOtp)
        // The mobile field hides once the OTP is sent, which marks the send as done.
        AppHost.waitUntil { !otp.findViewById<View>(R.id.txtInputMobile).isShown }
        otp.type(R.id.etOtp, server.lastOtp["9876543210"]!!)
        server.seed.meta.addProperty("show_coach_layout_in_single_view", true)
        otp.click(R.id.btnLogin)
        assertTrue(AppHost.follow(otp) is HomeActivity)
        assertTrue(AppData.showCoachLayoutInSingleView)
        assertEquals(asha.token, ModelPreferencesManager.getLoginResponse()!!.body!!.customer!!.authenticationToken)
    }

    /** The forced gate: sends an OTP to the number and confirms it. */
    private fun forcedGate(mobile: String, referral: String = ""): Activity {
        // Set before launch, so the app opens the forced gate instead of Home.
        server.seed.meta.addProperty("login_type", "Forced Signup with OTP Login")
        val gate = AppHost.launch()
        assertTrue(gate is ForcedLoginActivity)
        gate.type(R.id.etMobileNumber, mobile)
        gate.click(R.id.btnSendOtp)
        AppHost.waitUntil { server.lastOtp[mobile] != null }
        // Waits for the OTP field to show, so typing into it comes after the server's response.
        AppHost.waitUntil { gate.findViewById<View>(R.id.etOtp).isShown }
        gate.type(R.id.etOtp, server.lastOtp[mobile]!!)
        if (referral.isNotEmpty()) gate.type(R.id.etReferalCode, referral)
        // Clears earlier starts so the caller's follow sees only what the submit tap starts.
        gate.dropStarts()
        gate.click(R.id.submitOtp)
        return gate
    }

    @Test
    fun forcedGateLogsInAKnownNumber() {
        val gate = forcedGate("9876543210")
        assertTrue(AppHost.follow(gate) is HomeActivity)
        assertEquals(asha.token, ModelPreferencesManager.getLoginResponse()!!.body!!.customer!!.authenticationToken)
    }

    @Test
    fun forcedGateSignsUpANewNumber() {
        // An unknown number goes to signup. The referral code typed at the gate is stored as
        // referredBy on the new customer.
        val signup = AppHost.follow(forcedGate("9123456789", "REF${asha.id}"))
        assertTrue(signup is SignupActivity)
        signup.type(R.id.etFirstName, "Ravi")
        signup.type(R.id.etLastName, "Rao")
        signup.type(R.id.etEmail, "ravi@example.com")
        signup.type(R.id.etPassword, "ravi12345")
        signup.type(R.id.etConfirmPassword, "ravi12345")
        signup.click(R.id.tvDob)
        // The done button accepts the date picker's preset date.
        AppHost.tap(ShadowDialog.getLatestDialog().findViewById(R.id.done_button))
        signup.click(R.id.btnSignUp)
        assertTrue(AppHost.follow(signup) is HomeActivity)
        val ravi = server.state.customers.single { it.mobile == "9123456789" }
        assertEquals("ravi@example.com", ravi.email)
        assertEquals("REF${asha.id}", ravi.referredBy)
        assertEquals(ravi.token, ModelPreferencesManager.getLoginResponse()!!.body!!.customer!!.authenticationToken)
    }

    @Test
    fun skippedSignupHidesThePlaceholderEmail() {
        val signup = AppHost.follow(forcedGate("9123456789"))
        signup.type(R.id.etFirstName, "Ravi")
        signup.click(R.id.tvSkip)
        // After skipping, the More tab hides the email field and the not-logged-in layout, yet the
        // profile still opens.
        val more = moreOf(AppHost.follow(signup))
        assertTrue(!more.findViewById<View>(R.id.tvEmail).isShown)
        assertTrue(!more.findViewById<View>(R.id.layout_not_logged_in).isShown)
        more.click(R.id.layoutProfile)
        assertTrue(AppHost.follow(more) is EditPersonalDetails)
    }

    @Test
    fun signsUp() {
        val more = moreTab()
        more.click(R.id.tvSignUp)
        val signup = AppHost.follow(more)
        // checks[i] is what gets typed after messages[i] appears, so each entry silences the toast
        // before it.
        val checks = listOf(
            R.id.etFirstName to "Ravi", R.id.etLastName to "Rao", R.id.etEmail to "ravi", R.id.etEmail to "ravi@example.com",
            R.id.etPassword to "ravi123", R.id.etPassword to "ravi12345", R.id.etConfirmPassword to "ravi1234",
            R.id.etConfirmPassword to "ravi12345", R.id.tvDob to "", R.id.etMobileNumber to "91234"
        )
        val messages = listOf(
            R.string.enterFirstName, R.string.enterLastName, R.string.enterEmail, R.string.enterValidEmail,
            R.string.enterPassword, R.string.passwordLength8Characters, R.string.pleaseEnterConfirmPassword,
            R.string.passwordDoesntMatch, R.string.chooseDateOfBirth, R.string.enterMobileNumber, R.string.enterCorrectNumber
        )
        // There are 11 messages and 10 checks. For the last message, enterCorrectNumber after
        // "91234", getOrNull gives null and that pass ends with nothing typed.
        messages.forEachIndexed { i, message ->
            assertEquals(signup.getString(message), signup.toastOn(R.id.btnSignUp))
            val (id, text) = checks.getOrNull(i) ?: return@forEachIndexed
            // The date of birth is set through the picker dialog, not by typing.
            if (id == R.id.tvDob) {
                signup.click(R.id.tvDob)
                AppHost.tap(ShadowDialog.getLatestDialog().findViewById(R.id.done_button))
            } else signup.type(id, text)
        }
        signup.type(R.id.etMobileNumber, "9123456789")
        signup.click(R.id.radioFemale)
        signup.click(R.id.btnSignUp)
        // The sign-up counts as done once the server holds the number with gender "F" from
        // radioFemale.
        AppHost.waitUntil { server.state.customers.any { it.mobile == "9123456789" && it.gender == "F" } }
        AppHost.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        AppHost.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_okay))
        assertTrue(AppHost.follow(signup) is MainActivity)
    }

    @Test
    fun resetsPasswordByEmailAndByMobile() {
        val main = loginScreen()
        main.click(R.id.tvForgotPassword)
        val forgot = AppHost.follow(main)
        forgot.type(R.id.etEmailMobile, "asha@example.com")
        forgot.click(R.id.btnGenerateOtp)
        // Resetting by email ends at a confirm dialog and returns to the login screen.
        confirmDialog()
        assertTrue(AppHost.follow(forgot) is MainActivity)

        // The same login screen starts the second reset.
        val byMobile = AppHost.follow(main.apply { click(R.id.tvForgotPassword) })
        byMobile.type(R.id.etEmailMobile, "9876543210")
        byMobile.click(R.id.btnGenerateOtp)
        // main_layout hides once the OTP for the number has been sent.
        AppHost.waitUntil { !byMobile.findViewById<View>(R.id.main_layout).isShown }
        byMobile.type(R.id.etOtp, server.lastOtp["9876543210"]!!)
        byMobile.type(R.id.etPassword, "fresh1234")
        byMobile.type(R.id.etConfirmPassword, "fresh1234")
        assertEquals(byMobile.getString(R.string.passwordChangedSuccess), byMobile.toastOn(R.id.btnResetSubmit))
        assertTrue(AppHost.follow(byMobile) is MainActivity)
        // The new password reaches the server's customer record.
        assertEquals("fresh1234", asha.password)
    }

    /** The More tab of a logged-in user, once the profile has loaded. */
    private fun moreOf(home: Activity): Activity = home.also {
        it.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_more
        // deActivateAccountTV shows only on the logged-in view, once the profile has loaded.
        AppHost.waitUntil { it.findViewById<View?>(R.id.deActivateAccountTV)?.isShown == true }
        it.dropStarts()
    }

    @Test
    fun deactivatesTheAccountAndLogsOut() {
        val more = moreOf(logIn())
        more.click(R.id.deActivateAccountTV)
        confirmDialog()
        assertTrue(AppHost.follow(more) is HomeActivity)
        assertTrue(!asha.active)
        // Deactivation also clears the stored login.
        assertEquals(null, ModelPreferencesManager.getLoginResponse())

        // Reactivated directly in server state so the forced gate can log the same number in.
        asha.active = true
        val forced = moreOf(AppHost.follow(forcedGate("9876543210")))
        forced.click(R.id.tvLogout)
        confirmDialog()
        // Under the forced login type, logging out returns to the gate instead of Home.
        assertTrue(AppHost.follow(forced) is ForcedLoginActivity)
        assertEquals(null, ModelPreferencesManager.getLoginResponse())
    }
}
