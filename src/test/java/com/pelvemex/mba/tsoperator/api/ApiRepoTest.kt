package com.pelvemex.mba.tsoperator.api

import android.os.Looper
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import com.pelvemex.mba.tsoperator.listener.ApiListener
import com.pelvemex.mba.tsoperator.pojo.about_us.AboutUsModel
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress

/** ApiRepo hands each outcome of a call to the listener method the screens expect. */
@RunWith(RobolectricTestRunner::class)
class ApiRepoTest {
    /**
     * Port 0 lets the system pick a free port, read back later through server.address.port; a
     * backlog of 0 uses the system default.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    /**
     * The handler reads status and answer on every request, so assignments between calls change
     * the next response.
     */
    private var status = 200
    private var answer = ""

    @After
    fun stop() = server.stop(0)

    /** Runs aboutUs through ApiRepo and returns what reached the listener. */
    private fun callAboutUs(): String {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val progressBar = ProgressBar(activity)
        var outcome: String? = null
        val listener = object : ApiListener {
            override fun success(url: String, response: Any) {
                // The cast expects success to deliver the parsed AboutUsModel; the url tag "about"
                // comes back in the outcome text.
                outcome = "success $url ${(response as AboutUsModel).aboutUs}"
            }

            override fun error(error: String) {
                outcome = "error $error"
            }

            override fun failure(message: String, url: String) {
                outcome = "failure $url"
            }
        }
        val call = APIClient.getClient().create(ApiInterface::class.java).aboutUs()
        // "about" is the tag the listener gets back as url; the success and failure assertions
        // both check for it.
        ApiRepo.callRetrofit(call, listener, "about", activity, progressBar, activity)
        // The deadline is 10 s; each pass sleeps 10 ms, then idles the main looper so callbacks
        // posted there can run.
        val end = System.currentTimeMillis() + 10_000
        while (outcome == null && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(android.view.View.GONE, progressBar.visibility)
        // If no listener method ran before the deadline, outcome is still null and this throws.
        return outcome!!
    }

    @Test
    fun successErrorAndFailureReachTheirListenerMethods() {
        server.createContext("/") { exchange ->
            val bytes = answer.toByteArray()
            // The length sent is the byte count of the body, not its character count.
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        // The base URL is set before any call, so every call in this test goes to the local
        // server.
        APIClient.baseUrl = "http://127.0.0.1:${server.address.port}/"

        answer = """{"about_us":"We run buses"}"""
        // Status is still 200 here, so the body parses into AboutUsModel and reaches success.
        assertEquals("success about We run buses", callAboutUs())

        status = 422
        answer = """{"message":"Not allowed"}"""
        // With status 422 the listener gets the body's message field, "Not allowed", through
        // error.
        assertEquals("error Not allowed", callAboutUs())

        server.stop(0)
        // Once the server is stopped the connection fails, so only the failure prefix with the
        // "about" tag is asserted.
        assertTrue(callAboutUs().startsWith("failure about"))
    }
}
