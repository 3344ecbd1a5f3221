package com.pelvemex.mba.tsoperator

import android.app.Dialog
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonParser
import com.pelvemex.mba.tsoperator.activity.HomeActivity
import com.pelvemex.mba.tsoperator.activity.SplashActivity
import com.pelvemex.mba.tsoperator.api.APIClient
import com.pelvemex.mba.tsoperator.app_data.AppData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The launcher loads the operator's config and moves on to Home, or says it could not. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = AppHost.PHONE)
class StartTest {

    @Test
    fun startsAtHomeWithTheOperatorConfig() {
        val server = AppHost.startServer()
        val home = AppHost.launch()

        assertTrue(home is HomeActivity)
        val meta = server.seed.meta
        assertEquals(meta.get("travels_name").asString, AppData.operatorName)
        assertEquals(meta.get("currency_type").asString, AppData.currencyType)
        val nav = home.findViewById<BottomNavigationView>(R.id.nav_view)
        assertEquals(R.id.navigation_home, nav.selectedItemId)
        server.stop()
    }

    @Test
    fun aConfigWithoutLoginTypeStartsAtHomeWithManualLogin() {
        val server = AppHost.startServer()
        // Removed before launch so the served config lacks the key; AppData.loginType then reads
        // Manual.
        server.seed.meta.remove("login_type")
        assertTrue(AppHost.launch() is HomeActivity)
        assertEquals("Manual", AppData.loginType)
        server.stop()
    }

    @Test
    fun aNewerVersionIsOfferedAndDecliningItGoesHome() {
        val server = AppHost.startServer()
        // Three parts, newer than the app's "10"
        server.seed.meta.add("is_check_for_update", JsonParser.parseString("""{"version": "10.0.1", "is_critical": false, "app_store_url": ""}"""))
        // Built directly rather than with launch, which would wait for a started screen that only
        // comes once the dialog is answered.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        AppHost.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("A new version is available for your Device. Would you like to update?",
            dialog.findViewById<TextView>(android.R.id.message).text.toString())
        // button2 is the dialog's negative button; declining lets the splash go on to Home.
        AppHost.tap(dialog.findViewById(android.R.id.button2))
        assertTrue(AppHost.follow(splash) is HomeActivity)
        server.stop()
    }

    @Test
    fun configErrorShowsTheErrorDialog() {
        val server = AppHost.startServer()
        APIClient.baseUrl = server.baseUrl + "nothing-here/"
        Robolectric.buildActivity(SplashActivity::class.java).setup()

        AppHost.waitUntil { ShadowDialog.getLatestDialog() != null }
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        server.stop()
    }
}
