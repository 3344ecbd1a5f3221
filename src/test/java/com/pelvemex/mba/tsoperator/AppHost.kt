package com.pelvemex.mba.tsoperator

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelvemex.mba.tsoperator.activity.SplashActivity
import com.pelvemex.mba.tsoperator.api.APIClient
import com.pelvemex.mba.tsoperator.stub.OperatorServer
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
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

    /** What a screen is as the job tests see it: a phone of 360x740 dp. */
    const val PHONE = "w360dp-h740dp"

    /**
     * Taps [view] as a user would, and only if a user can: it must be shown, enabled and have a
     * size; it is scrolled into view, and must then lie on the screen, uncovered by another view
     * that takes touches or by a dialog of another window.
     */
    fun tap(view: View) {
        val name = runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault(view.toString())
        idle()
        check(view.isShown) { "$name is not shown" }
        check(view.isEnabled) { "$name is not enabled" }
        check(view.width > 0 && view.height > 0) { "$name has no size (${view.width}x${view.height})" }
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        idle()
        val root = view.rootView
        val shown = Rect()
        check(view.getGlobalVisibleRect(shown) && shown.intersect(0, 0, root.width, root.height)) { "$name lies off the screen" }
        ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && activity(it.context) === activity(view.context) }
            ?.window?.decorView?.let { check(it === root) { "$name is covered by a dialog: ${texts(it)}" } }
        val points = (1..4).flatMap { i -> (1..4).map { j -> shown.left + shown.width() * i / 5 to shown.top + shown.height() * j / 5 } }
        check(points.any { (x, y) -> touched(root, x, y, IntArray(2)) === view }) { "$name is covered" }
        view.performClick()
        idle()
    }

    /** Shows [adapter]'s rows in a list that fills [activity], laid out. */
    fun show(activity: Activity, adapter: RecyclerView.Adapter<*>) = RecyclerView(activity).also {
        it.layoutManager = LinearLayoutManager(activity)
        it.adapter = adapter
        activity.setContentView(it)
        idle()
    }

    /** Scrolls [list] to row [i], lays it out and gives the row's view. */
    fun row(list: RecyclerView, i: Int): View {
        list.scrollToPosition(i)
        idle()
        return list.findViewHolderForAdapterPosition(i)!!.itemView
    }

    private fun activity(context: Context): Context =
        if (context is ContextWrapper && context !is Activity) activity(context.baseContext) else context

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The view that takes a touch at ([x], [y]) on the screen: the topmost that is clickable. */
    private fun touched(view: View, x: Int, y: Int, at: IntArray): View? {
        if (view.visibility != View.VISIBLE) return null
        view.getLocationInWindow(at)
        if (x < at[0] || y < at[1] || x >= at[0] + view.width || y >= at[1] + view.height) return null
        if (view is ViewGroup) {
            val children = (0 until view.childCount).map { view.getChildAt(it) }.sortedBy { it.z }
            children.asReversed().forEach { child -> touched(child, x, y, at)?.let { return it } }
        }
        return view.takeIf { it.isClickable || it.isLongClickable }
    }
}
