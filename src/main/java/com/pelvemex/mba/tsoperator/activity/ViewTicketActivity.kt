/*
 * Finds a ticket by PNR, email and journey date, checked as on the cancel screen, and opens it in
 * BookingDetailsActivity. It reuses the modify-ticket form, since no view-ticket layout exists.
 */
package com.pelvemex.mba.tsoperator.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import com.pelvemex.mba.tsoperator.R
import com.pelvemex.mba.tsoperator.api.APIClient
import com.pelvemex.mba.tsoperator.api.ApiInterface
import com.pelvemex.mba.tsoperator.api.ApiRepo
import com.pelvemex.mba.tsoperator.databinding.ActivityModifyTicketCommonBinding
import com.pelvemex.mba.tsoperator.listener.ApiListener
import com.pelvemex.mba.tsoperator.pojo.ticket_details.TicketDetailsModel
import com.pelvemex.mba.tsoperator.pref.ModelPreferencesManager
import com.pelvemex.mba.tsoperator.util.common.changeColorCode
import com.pelvemex.mba.tsoperator.util.common.edgeToEdge
import com.pelvemex.mba.tsoperator.util.common.getServerDateFormat
import com.pelvemex.mba.tsoperator.util.common.isEmailValid
import com.pelvemex.mba.tsoperator.util.extentions.isNetworkAvailable
import com.pelvemex.mba.tsoperator.util.extentions.noNetworkToast
import com.pelvemex.mba.tsoperator.util.extentions.toast
import java.text.SimpleDateFormat

/**
 * Input flows one way through this screen: the journey date field is filled only by
 * onActivityResult, the button checks the three fields and calls ticketDetailsApi, and ApiRepo
 * then reports back through success, error or failure.
 */
class ViewTicketActivity : AppCompatActivity(), View.OnClickListener, ApiListener {

    /**
     * Holds the field's text until ticketDetailsApi turns it into the server format; success
     * compares the response date against that converted value, so both sides must be in the same
     * format.
     */
    private var journeyDate = ""
    private var pnr = ""
    private var email = ""
    /**
     * Set only in ticketDetailsApi, so reading it before the first request throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var ticketDetailUrl: String
    private lateinit var binding: ActivityModifyTicketCommonBinding

    companion object {
        // BookingDetailsActivity reads it back from the navigateFrom extra.
        val TAG: String = ViewTicketActivity::class.java.simpleName
    }

    // Defines application color theme
    fun setColorTheme() {
        // When no colour response is stored nothing is tinted and the layout keeps its own
        // colours; Color.parseColor throws IllegalArgumentException on a colour text it cannot
        // read.
        ModelPreferencesManager.getAppColorResponse()?.let {
            changeColorCode(it.iconsAndButtonsColor, binding.btnModifyTicketCommon, 11, it.textTitleColor)
            changeColorCode(it.navBgColor, binding.toolbarLayout.toolbar, 3, it.textTitleColor)
            changeColorCode(
                it.textFieldPlaceholderColor,
                binding.toolbarLayout.tvBack,
                0,
                it.textFieldPlaceholderColor
            )
            binding.toolbarLayout.toolbarImageBack.setColorFilter(
                Color.parseColor(it.textFieldPlaceholderColor), PorterDuff.Mode.SRC_IN
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityModifyTicketCommonBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Only on API 34 and later does the window draw behind the system bars; edgeToEdge runs on
        // every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            WindowCompat.setDecorFitsSystemWindows(window, false)
        }
        edgeToEdge(binding.root)
        // init and setColorTheme both touch binding, so they must run after the inflate and
        // setContentView above.
        init()
        setColorTheme()
    }

    private fun init() {
        // The shared modify-ticket layout gets this screen's title and button text here.
        binding.toolbarLayout.tvBack.text = "View Ticket"
        binding.btnModifyTicketCommon.text = "View Ticket"
        binding.toolbarLayout.btnBack.setOnClickListener(this)
        binding.btnModifyTicketCommon.setOnClickListener(this)
        binding.tvJourneyDate.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_back -> {
                onBackPressed()
            }
            R.id.btnModifyTicketCommon -> {
                // The fields are read again on every tap, so edits made after a failed check are
                // picked up.
                journeyDate = binding.tvJourneyDate.text.toString()
                pnr = binding.etPnrNumber.text.toString()
                email = binding.etEmail.text.toString()
                // The first failing check wins: with PNR and email both empty, only the PNR
                // message shows, and the email format is checked only once all three fields are
                // filled.
                if (pnr.isEmpty()) {
                    toast(this, "Please enter PNR Number")
                } else if (email.isEmpty()) {
                    toast(this, "Please enter email address")
                } else if (journeyDate.isEmpty()) {
                    toast(this, "Please enter journey date")
                } else if (!isEmailValid(email)) {
                    toast(this, "Please enter valid email address")
                } else if (isNetworkAvailable(this)) {
                    ticketDetailsApi()
                } else {
                    noNetworkToast(this)
                }
            }
            R.id.tvJourneyDate -> {
                // The request code is not checked when the result comes back; onActivityResult
                // relies on the SCREEN_TAG extra instead.
                val intent = Intent(this, CalendarActivity::class.java)
                intent.putExtra(getString(R.string.MODIFY_TICKETS), getString(R.string.MODIFY_TICKETS))
                startActivityForResult(intent, 1005)
            }
        }
    }

    /**
     * Sends the date in the server's format; a date that does not parse sends nothing.
     */
    private fun ticketDetailsApi() {
        // A parse failure, a null client or any other exception is only logged, so the user sees
        // no message and no request starts.
        try {
            // If conversion throws, the assignment never happens and journeyDate keeps the typed
            // text.
            journeyDate = toServerDate(journeyDate)
            val call = APIClient.getClient()!!.create(ApiInterface::class.java)
                .ticketDetails(pnr, email, journeyDate, false)
            // The request's text serves as the URL key handed to ApiRepo and is logged for
            // debugging.
            ticketDetailUrl = call.request().toString()
            Log.d(TAG, "ticketCall: ticketDetailUrl $ticketDetailUrl")
            ApiRepo.callRetrofit(call, this, ticketDetailUrl, this, binding.progressBar.progressBar, this)
        } catch (ex: Exception) {
            Log.d(TAG, "exceptionMsg ${ex.message}")
        }
    }

    /**
     * Picks a parse pattern for this particular text with getServerDateFormat, then formats the
     * result with the stored server pattern; a null parse result makes the !! throw.
     */
    private fun toServerDate(date: String): String = SimpleDateFormat(
        ModelPreferencesManager.getServerDateFormat()
    ).format(SimpleDateFormat(getServerDateFormat(date)).parse(date)!!)

    override fun success(url: String, response: Any) {
        // Any response type other than TicketDetailsModel throws ClassCastException here.
        val response = response as TicketDetailsModel
        // An empty ticket number means no ticket was found, so the server's message is shown
        // instead.
        if (response.ticketNumber.isNullOrEmpty()) {
            toast(this, response.message)
            return
        }
        // As on the cancel screen, the ticket opens only when its journey date and its first
        // passenger's email match what was entered.
        val travelDate = try {
            // A null or unreadable travel date becomes "", which cannot equal a non-empty
            // converted journey date, so the check below rejects it.
            toServerDate(response.travelDate!!)
        } catch (e: Exception) {
            ""
        }
        // With no passengers, firstOrNull gives null and null.equals(email) is false, so an empty
        // passenger list also fails the check.
        if (travelDate != journeyDate || !response.passengerDetails.firstOrNull()?.email.equals(email, ignoreCase = true)) {
            toast(this, "Check the date and Email ")
            return
        }
        val intent = Intent(this, BookingDetailsActivity::class.java)
        // The ticket number from the response is passed on, not the PNR text that was typed.
        intent.putExtra(getString(R.string.PNR_NUMBER), response.ticketNumber)
        intent.putExtra(getString(R.string.navigateFrom), TAG)
        startActivity(intent)
    }

    override fun error(error: String) {
        toast(this, error)
    }

    override fun failure(message: String, url: String) {
        toast(this, message)
    }

    /**
     * Fills the date field only when CalendarActivity returns OK and tags the result as its own.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a date picked in CalendarActivity fills the field.
        if (resultCode == RESULT_OK && data != null &&
            data.getStringExtra(getString(R.string.SCREEN_TAG)) == CalendarActivity.TAG
        ) {
            data.getStringExtra(getString(R.string.CALENDER_DATE))?.let {
                binding.tvJourneyDate.text = it
            }
        }
    }
}
