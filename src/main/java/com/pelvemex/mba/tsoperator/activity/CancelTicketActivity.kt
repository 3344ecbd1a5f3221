/*
 * Looks up a ticket by PNR, email and journey date, and opens the cancellation details screen when
 * the returned ticket matches and is not already cancelled. onCreate builds the layout, then init
 * sets labels and click handlers, and setColorTheme applies the stored colors. A tap on the submit
 * button validates the inputs, and ticketDetailsApi then sends the request through
 * ApiRepo.callRetrofit with this activity as the listener, so the outcome comes back in success,
 * error or failure. The journey date is picked in CalendarActivity and written into the date view
 * by onActivityResult.
 */
package com.pelvemex.mba.tsoperator.activity

import android.content.Context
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
import com.pelvemex.mba.tsoperator.pojo.angular_meta.AppColorCodes
import com.pelvemex.mba.tsoperator.pojo.ticket_details.TicketDetailsModel
import com.pelvemex.mba.tsoperator.pref.ModelPreferencesManager
import com.pelvemex.mba.tsoperator.util.common.changeColorCode
import com.pelvemex.mba.tsoperator.util.common.edgeToEdge
import com.pelvemex.mba.tsoperator.util.common.getServerDateFormat
import com.pelvemex.mba.tsoperator.util.common.getTodayDate
import com.pelvemex.mba.tsoperator.util.common.isEmailValid
import com.pelvemex.mba.tsoperator.util.common.updateFirebase
import com.pelvemex.mba.tsoperator.util.extentions.isNetworkAvailable
import com.pelvemex.mba.tsoperator.util.extentions.noNetworkToast
import com.pelvemex.mba.tsoperator.util.extentions.toast
import com.google.gson.Gson
import java.text.SimpleDateFormat
import retrofit2.Call

class CancelTicketActivity : AppCompatActivity(), View.OnClickListener,ApiListener {

    private val TAG = "CancelTicketActivity"
    /**
     * These three hold the inputs read on submit. ticketDetailsApi overwrites journeyDate with the
     * server-formatted string, so after a request it may differ from the text shown in the view.
     */
    private var journeyDate = ""
    private var pnr = ""
    private var email = ""
    /**
     * Assigned from the built request just before callRetrofit. Because it is lateinit, reading it
     * before the first request would throw UninitializedPropertyAccessException.
     */
    private lateinit var ticketDetailUrl: String
    private lateinit var binding:ActivityModifyTicketCommonBinding

    // Defines application color theme
    fun setColorTheme() {
        // If no colors are stored, every view keeps its layout defaults. The integer arguments are
        // passed to changeColorCode as they stand.
        val appColorResponse: AppColorCodes? = ModelPreferencesManager.getAppColorResponse()
        if (appColorResponse != null) {
            changeColorCode(
                appColorResponse.iconsAndButtonsColor,
                binding.btnModifyTicketCommon,
                11,
                appColorResponse.textTitleColor
            )
            changeColorCode(
                appColorResponse.navBgColor,
                binding.toolbarLayout.toolbar,
                3,
                appColorResponse.textTitleColor
            )
            changeColorCode(
                appColorResponse.textFieldPlaceholderColor,
                binding.toolbarLayout.tvBack,
                0,
                appColorResponse.textFieldPlaceholderColor
            )
            // SRC_IN makes the back icon take the placeholder color. The stored value must be a
            // string that Color.parseColor accepts.
            binding.toolbarLayout.toolbarImageBack.setColorFilter(
                Color.parseColor(
                    appColorResponse.textFieldPlaceholderColor
                ), PorterDuff.Mode.SRC_IN
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityModifyTicketCommonBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // On API 34 and above the decor no longer fits the system windows, while edgeToEdge is
        // applied to the root on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            WindowCompat.setDecorFitsSystemWindows(window, false)
        }
        edgeToEdge(binding.root)
        // The binding must be assigned before this call and setColorTheme, because both read the
        // lateinit binding.
        init()
        setColorTheme()
    }

    private fun init() {
        // The toolbar and button come from a shared modify-ticket layout, and these labels turn it
        // into the cancel screen.
        binding.toolbarLayout.tvBack.text = getString(R.string.cancelTicket)
        binding.btnModifyTicketCommon.text = getString(R.string.cancelTicket)
        clickListener()
    }

    private fun setTodayDate() {
        binding.tvJourneyDate.text = getTodayDate()
    }

    private fun clickListener() {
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
                // The checks run in this order: PNR, email, date, then email format. Only the
                // first failing check shows a toast, and no request is sent after it. The
                // analytics event is logged before validation, so every tap is counted, including
                // invalid ones.
                journeyDate = binding.tvJourneyDate.text.toString()
                pnr = binding.etPnrNumber.text.toString()
                email = binding.etEmail.text.toString()
                updateFirebase("cancelticket", "cancelTicket", this)
                if (pnr.isEmpty()) {
                    toast(this, "Please enter PNR Number")
                } else if (email.isEmpty()) {
                    toast(this, "Please enter email address")
                } else if (journeyDate.isEmpty()) {
                    toast(this, "Please enter journey date")
                } else if(!isEmailValid(email)){
                    toast(this, "Please enter valid email address")
                } else {
                    if (isNetworkAvailable(this)) {
                        ticketDetailsApi()
                    } else {
                        noNetworkToast(this)
                    }
                }
            }
            R.id.tvJourneyDate -> {
                // The extra uses the same string as its key and its value. The result is read in
                // onActivityResult, which identifies the calendar by its SCREEN_TAG extra rather
                // than by request code 1005.
                val intent = Intent(this, CalendarActivity::class.java)
                intent.putExtra(getString(R.string.MODIFY_TICKETS), getString(R.string.MODIFY_TICKETS))
                startActivityForResult(intent, 1005)
            }
        }
    }

    private fun ticketDetailsApi() {
        try {
            val serverDateFormat = ModelPreferencesManager.getServerDateFormat()
            Log.d(TAG, "dateFormat=> $serverDateFormat journeyDate $journeyDate")
            // The displayed date is parsed with the pattern getServerDateFormat chooses for that
            // text, then formatted in the stored server format. A null parse result or an invalid
            // pattern throws here, and the catch below only logs it, so the user gets no request
            // and no toast.
            journeyDate = SimpleDateFormat(
                serverDateFormat
            ).format(SimpleDateFormat(getServerDateFormat(journeyDate)).parse(journeyDate)!!)

            // A null client makes the !! throw, and the catch below handles that as well.
            val apiService = APIClient.getClient()!!.create(ApiInterface::class.java) // ApiInterface define your end point function.
            var `call`: Call<TicketDetailsModel>
            if (pnr.contains("_")) {
                val expectedPartNumber = pnr.substringAfter("_")
                Log.d(TAG, "ticketCall: ticketDetailUrl $expectedPartNumber")
                call =
                    apiService.ticketDetails(pnr, email, journeyDate, false)
            } else {
                Log.d(TAG, "ticketCall: ticketDetailUrl $pnr")
                call =
                    apiService.ticketDetails(pnr, email, journeyDate, false)
            }
            // The request's string form serves as the url identifier passed to callRetrofit and
            // later received by success and failure.
            ticketDetailUrl = `call`.request().toString()
            Log.d(TAG, "ticketCall: ticketDetailUrl $ticketDetailUrl")
            // Receives this activity as context and listener together with the progress bar, so
            // the result arrives in one of the three callbacks below.
            ApiRepo.callRetrofit(
                `call`,
                this,
                ticketDetailUrl,
                this,
                binding.progressBar.progressBar,
                this
            )
        } catch (ex: Exception) {
            Log.d(TAG, "exceptionMsg ${ex.message}")
        }
    }

    override fun success(url: String, response: Any) {
        // A missing or empty ticket number means no ticket was found. The server message is shown
        // if there is one; otherwise the failure is only logged.
        val response = response as TicketDetailsModel
        if (response.ticketNumber==null||response.ticketNumber!!.isEmpty()) {
            if (response.message != null) {
                toast(this, response.message!!)
            } else {
                Log.d(TAG, "Response error 03")
            }
            return
        }
        Log.d(TAG, "ticketNumber " + response.ticketNumber)

        val responseJourneyDate: String
        val selectedDate: String
        try {
            // Both dates are normalized to the same server format, so the same day typed in
            // different accepted patterns compares equal. A parse failure or a missing travelDate
            // returns silently after printing the stack trace.
            val serverDateFormat = ModelPreferencesManager.getServerDateFormat()
            responseJourneyDate = SimpleDateFormat(serverDateFormat).format(
                SimpleDateFormat(getServerDateFormat(response.travelDate!!)).parse(response.travelDate!!)!!
            )
            selectedDate = SimpleDateFormat(serverDateFormat).format(
                SimpleDateFormat(getServerDateFormat(binding.tvJourneyDate.text.toString())).parse(
                    binding.tvJourneyDate.text.toString()
                )!!
            )
        }catch (e: Exception){
            e.printStackTrace()
            return
        }

        // The ticket opens only when the date and the first passenger's email both match the
        // user's input. The email comparison ignores letter case, and the inputs are read
        // again from the views, not from the values captured at submit. Any mismatch reaches the
        // toast below.
        if (responseJourneyDate == selectedDate) {
            val email = response.passengerDetails!![0].email!!
            if (email.equals(binding.etEmail.text.toString(), ignoreCase = true)) {
                // The status check ignores letter case. A match only shows the already-cancelled
                // message and does not navigate.
                if (response.ticketStatus.equals("Cancelled", true)) {
                    toast(this@CancelTicketActivity,getString(R.string.alreadyCancelled))
                } else {
                    val intent = Intent(this, CancelTicketDetailsActivity::class.java)
                    val gson = Gson()
                    // The whole model is serialized to JSON so it can travel as a String extra
                    // under the key "DATA".
                    val json = gson.toJson(response)
                    intent.putExtra("DATA", json)
                    startActivity(intent)
                }
                return
            }
        }
        // Reached when either the date or the email does not match.
        toast(this,"Check the date and Email ")
    }

    /**
     * Both error and failure only show the given text, and the entered inputs stay as they are.
     */
    override fun error(error: String) {
        toast(this, error)
    }

    override fun failure(message: String, url: String) {
        toast(this, message)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results that are not OK, or that carry no data or another screen's tag, leave the date
        // view unchanged.
        if (resultCode == RESULT_OK && data != null) {

            data.getStringExtra(getString(R.string.SCREEN_TAG))?.let{
                if (CalendarActivity.TAG == it) {
                    data.getStringExtra(getString(R.string.CALENDER_DATE))?.let {
                        binding.tvJourneyDate.text = it
                    }
                }
            }

        }

    }

}
