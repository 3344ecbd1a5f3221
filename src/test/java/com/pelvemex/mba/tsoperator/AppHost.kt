package com.pelvemex.mba.tsoperator

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.pelvemex.mba.tsoperator.activity.SplashActivity
import com.pelvemex.mba.tsoperator.api.APIClient
import com.pelvemex.mba.tsoperator.stub.OperatorServer
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The host's part for the tests and the start: runs the operator server stand-in, points the app
 * at it, and starts each screen that a screen asks for, as Android would.
 */
object AppHost {

    fun startServer(): OperatorServer = OperatorServer().also { APIClient.baseUrl = it.start() }

    /** Lets the main thread run (and its clock move) until the condition holds. */
    fun waitUntil(seconds: Long = 30, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }

    /** Launches SplashActivity, the launcher, and follows it to the screen it moves on to. */
    fun launch(): Activity = follow(Robolectric.buildActivity(SplashActivity::class.java).setup().get())

    /**
     * Starts the app's activity that [from] started, once it has started one; intents for the
     * system (permission requests, other apps) are passed over.
     */
    fun follow(from: Activity): Activity {
        var intent: Intent? = null
        waitUntil {
            generateSequence { shadowOf(from).nextStartedActivity }
                .firstOrNull { it.component != null }?.also { intent = it } != null
        }
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent!!.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** The texts a user sees on a screen. */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
