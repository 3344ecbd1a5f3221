/*
 * Tests the More tab's profile edit and password change screens against a local server started for
 * each test. fromMore stores a login response for the server's first customer, launches Home,
 * switches to More, waits for the item to show, taps it and returns the screen that opens. After
 * every tap the tests call settle, so server calls and the main looper are done before anything is
 * read. Checks read toasts and the server's customer record asha, which the server changes when
 * requests succeed.
 */
package com.pelvemex.mba.tsoperator.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.provider.OpenableColumns
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.pelvemex.mba.tsoperator.AppHost
import com.pelvemex.mba.tsoperator.R
import com.pelvemex.mba.tsoperator.api.APIClient
import com.pelvemex.mba.tsoperator.pojo.login.LoginModel
import com.pelvemex.mba.tsoperator.pref.ModelPreferencesManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.fakes.RoboCursor
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import okhttp3.OkHttpClient
import java.io.File
import java.time.Duration

/**
 * The profile jobs of the More tab: edit the profile (photo, phone with OTP), change the password.
 * Native graphics, so that the picked picture decodes as on a device.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = AppHost.PHONE)
@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest {
    private val server = AppHost.startServer()
    /**
     * The server's first customer record; tests read its fields after each change, and one test
     * edits them before logging in.
     */
    private val asha = server.state.customers[0]

    @After
    fun stop() = server.stop()

    /** Logs Asha in as the login screen leaves it, opens the More tab and taps [item]. */
    private fun fromMore(item: Int): Activity {
        // Stored before AppHost.launch, so Home starts as a logged-in session; the token comes
        // from asha.login() and the customer fields copy asha's.
        ModelPreferencesManager.putLoginResponse(LoginModel().apply {
            body = LoginModel.Body().apply {
                authToken = asha.login()
                customer = LoginModel.Customer().apply {
                    authenticationToken = asha.token; firstName = asha.firstName; lastName = asha.lastName
                    email = asha.email; mobileNumber = asha.mobile
                }
            }
        })
        val home = AppHost.launch()
        home.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_more
        // The More tab's items may not show right after the switch, and tapping before they do
        // would miss.
        AppHost.waitUntil { home.findViewById<View>(item)?.isShown == true }
        AppHost.tap(home.findViewById(item))
        return AppHost.follow(home)
    }

    private fun toast() = ShadowToast.getTextOfLatestToast()

    /** Lets the app's calls, and the calls their answers start, finish. */
    private fun settle() {
        val calls = (APIClient.getClient().callFactory() as OkHttpClient).dispatcher()
        val looper = shadowOf(Looper.getMainLooper())
        AppHost.waitUntil { looper.idle(); calls.runningCallsCount() == 0 && looper.isIdle }
    }

    /**
     * Looks up views in the latest dialog, here the phone-change dialog.
     */
    private fun dialogView(id: Int): View = ShadowDialog.getLatestDialog().findViewById(id)

    @Test
    fun editsTheProfileThePhotoAndThePhone() {
        val edit = fromMore(R.id.layoutProfile)
        val name = edit.findViewById<EditText>(R.id.etName)
        val state = edit.findViewById<Spinner>(R.id.spinnerState)
        val city = edit.findViewById<Spinner>(R.id.spinnerCity)
        // The spinners are read only after settle, since their selections depend on the screen's
        // answered calls.
        settle()
        assertEquals("Asha", name.text.toString())
        assertEquals("Maharashtra", state.selectedItem.toString())
        assertEquals("Pune", city.selectedItem.toString())

        // the photo: the gallery hands back a picture, which goes up to the server
        AppHost.tap(edit.findViewById(R.id.layoutProfilePic))
        // The request is taken with its request code, so receiveResult can route the reply back to
        // the screen.
        val pick = shadowOf(edit).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        val picture = File(edit.filesDir, "face.png")
        // A 4x4 PNG written to the app's files; native graphics mode makes it a real encoded
        // image.
        picture.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val uri = Uri.fromFile(picture)
        // The cursor answers the display-name query for the URI with "face.png".
        shadowOf(edit.contentResolver).setCursor(uri, RoboCursor().apply { setColumnNames(listOf(OpenableColumns.DISPLAY_NAME)); setResults(arrayOf(arrayOf<Any>("face.png"))) })
        shadowOf(edit).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(uri))
        settle()
        assertEquals("Profile picture updated", toast())
        // The server keeps the uploaded bytes under asha.picture, and they must equal the file's
        // bytes.
        assertTrue(server.accounts.pictures[asha.picture]!!.contentEquals(picture.readBytes()))

        // the phone: a wrong OTP is refused, the right one changes the number
        AppHost.tap(edit.findViewById(R.id.btnEditPhoneNumber))
        dialogView(R.id.etMobileNumber).let { it as EditText }.setText("9123456780")
        AppHost.tap(dialogView(R.id.btnSendOtp))
        settle()
        // "000000" is refused; the right code is read from server.lastOtp after the resend.
        dialogView(R.id.etOtp).let { it as EditText }.setText("000000")
        AppHost.tap(dialogView(R.id.btnVerifyOtp))
        settle()
        assertEquals("Invalid OTP", toast())
        // Resend OTP shows once its 30 seconds have passed
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        AppHost.tap(dialogView(R.id.btnResendOtp))
        settle()
        dialogView(R.id.etOtp).let { it as EditText }.setText(server.lastOtp["9123456780"])
        AppHost.tap(dialogView(R.id.btnVerifyOtp))
        settle()
        assertEquals("9123456780", asha.mobile)
        assertEquals("9123456780", edit.findViewById<EditText>(R.id.etPhoneNumber).text.toString())

        // another name, another state and one of its cities
        name.setText("Ashwini")
        // Goa is found by its label rather than a fixed position; settle then lets its cities
        // load.
        state.setSelection((0 until state.count).first { state.getItemAtPosition(it).toString() == "Goa" })
        settle()
        city.setSelection(1)
        AppHost.tap(edit.findViewById(R.id.btnUpdate))
        settle()
        assertEquals("Profile updated successfully", toast())
        assertTrue(edit.isFinishing)
        // Goa is stored as the code "GA", and city position 1 as id "403507".
        assertEquals(listOf("Ashwini", "GA", "403507"), listOf(asha.firstName, asha.state, asha.cityId))
    }

    @Test
    fun editsTheAddressAndKeepsAStateAndCityThatAreNotTheFirstOfTheirLists() {
        // Set before logging in, so the screen opens with Karnataka and Belagavi, which the test
        // name says are not first in their lists, and must select them.
        asha.state = "KA"
        asha.cityId = "590001"
        val edit = fromMore(R.id.layoutProfile)
        settle()
        assertEquals("Karnataka", edit.findViewById<Spinner>(R.id.spinnerState).selectedItem.toString())
        assertEquals("Belagavi", edit.findViewById<Spinner>(R.id.spinnerCity).selectedItem.toString())
        edit.findViewById<EditText>(R.id.etAddress).setText("4 Camp Road")
        AppHost.tap(edit.findViewById(R.id.btnUpdate))
        settle()
        // Only the address changes; state and city go back unchanged.
        assertEquals(listOf("4 Camp Road", "KA", "590001"), listOf(asha.address, asha.state, asha.cityId))
    }

    @Test
    fun changesThePasswordAfterItsChecks() {
        val screen = fromMore(R.id.tvChangePassword)
        fun tryWith(old: String, new: String, confirm: String): String? {
            screen.findViewById<EditText>(R.id.etOldPassword).setText(old)
            screen.findViewById<EditText>(R.id.etPassword).setText(new)
            screen.findViewById<EditText>(R.id.etConfirmPassword).setText(confirm)
            AppHost.tap(screen.findViewById(R.id.btnChangePassword))
            settle()
            return toast()
        }
        // The screen checks in this order: old password empty, new password empty, fewer than 8
        // characters, confirmation empty, mismatch. Only then does the server refuse a wrong old
        // password.
        assertEquals(screen.getString(R.string.pleaseEnterOldPassword), tryWith("", "newpass99", "newpass99"))
        assertEquals(screen.getString(R.string.pleaseEnterPassword), tryWith("asha1234", "", ""))
        assertEquals(screen.getString(R.string.passwordMinimum8Characters), tryWith("asha1234", "short", "short"))
        assertEquals(screen.getString(R.string.pleaseEnterConfirmPassword), tryWith("asha1234", "newpass99", ""))
        assertEquals(screen.getString(R.string.passwordMismatch), tryWith("asha1234", "newpass99", "newpass98"))
        assertEquals("Old password is incorrect", tryWith("wrong999", "newpass99", "newpass99"))
        assertEquals("asha1234", asha.password)

        // With the right old password the server stores the new one and the screen finishes.
        assertEquals("Password changed successfully", tryWith("asha1234", "newpass99", "newpass99"))
        assertEquals("newpass99", asha.password)
        assertTrue(screen.isFinishing)
    }
}
