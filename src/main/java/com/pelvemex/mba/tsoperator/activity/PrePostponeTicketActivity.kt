/*
 * Screen where a user enters a PNR, email and journey date to prepone or postpone a ticket. The
 * journey date is filled in from a CalendarActivity result. Pressing the modify button copies the
 * form into fields, validates them in order, then calls checkPrePostPoneTicket through
 * ApiRepo.callRetrofit with this activity as the ApiListener. success then checks the server's
 * travel date and the first passenger's email against what the user entered. If both match and the
 * ticket is not cancelled, it opens PrePostponeTicketDetail with the response as JSON.
 */
package com.pelvemex.mba.tsoperator.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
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
import com.pelvemex.mba.tsoperator.databinding.DialogFeedbackBinding
import com.pelvemex.mba.tsoperator.listener.ApiListener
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

class PrePostponeTicketActivity: AppCompatActivity(), View.OnClickListener, ApiListener {
    /**
     * These three are set only when the modify button is clicked; ticketDetailsApi reads pnr from
     * here, so it must run after onClick has assigned it.
     */
    private var journeyDate = ""
    private var pnr = ""
    private var email = ""
    /**
     * Assigned from the built request before each call; being lateinit, reading it before
     * ticketDetailsApi has run throws.
     */
    private lateinit var ticketDetailUrl: String
    private val TAG = PrePostponeTicketActivity::class.java.simpleName
    private lateinit var binding: ActivityModifyTicketCommonBinding

    fun setColorTheme() {
        // Does nothing when no app color response is stored; otherwise recolors the button,
        // toolbar, back text and back icon.
        ModelPreferencesManager.getAppColorResponse()?.let { appColorResponse ->
            changeColorCode(appColorResponse.iconsAndButtonsColor, binding.btnModifyTicketCommon,
                changeColorType = 11, appColorResponse.textTitleColor)
            changeColorCode(appColorResponse.navBgColor, binding.toolbarLayout.toolbar,
                changeColorType = 3, appColorResponse.textTitleColor)
            changeColorCode(appColorResponse.textFieldPlaceholderColor, binding.toolbarLayout.tvBack,
                changeColorType = 0, appColorResponse.textFieldPlaceholderColor)

            // Color.parseColor throws IllegalArgumentException if the stored placeholder color
            // string is malformed.
            val imgColorCode = Color.parseColor(appColorResponse.textFieldPlaceholderColor)
            binding.toolbarLayout.toolbarImageBack.setColorFilter(imgColorCode, PorterDuff.Mode.SRC_IN)
        }
    }

    @SuppressLint("SimpleDateFormat")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityModifyTicketCommonBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Only API 34 and above opt out of fitting system windows here; edgeToEdge runs on every
        // version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            WindowCompat.setDecorFitsSystemWindows(window, false)
        }
        edgeToEdge(binding.root)

        // Both use binding, so they must follow inflate; init sets the button text and wires
        // clicks, and setColorTheme then colors the same views.
        init()
        setColorTheme()
    }

    private fun init() {
        binding.toolbarLayout.tvBack.text = getString(R.string.preponePostpone)
        binding.btnModifyTicketCommon.text = getString(R.string.preponePostpone)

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

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btn_back -> {
                onBackPressed()
            }

            R.id.btnModifyTicketCommon -> {
                // Form values are captured before validation so the later when branches and
                // ticketDetailsApi all see the same snapshot.
                journeyDate = binding.tvJourneyDate.text.toString()
                pnr = binding.etPnrNumber.text.toString()
                email = binding.etEmail.text.toString()
                // Runs on every press, before validation, so rejected attempts reach it too.
                updateFirebase("prepostponeticket", "prepostPoneTicket", this)

                // Checks run top to bottom and only the first failing one shows a toast; with both
                // PNR and email empty, only the PNR message appears.
                when {
                    pnr.isEmpty() -> {
                        toast(this, "Please enter PNR Number")
                    }

                    email.isEmpty() -> {
                        toast(this, "Please enter email address")
                    }

                    !isEmailValid(email) -> {
                        toast(this, "Please enter valid email address")
                    }

                    journeyDate.isEmpty() -> {
                        toast(this, "Please enter journey date")
                    }

                    else -> {
                        if (isNetworkAvailable(this)) {
                            ticketDetailsApi()
                        } else {
                            noNetworkToast(this)
                        }
                    }
                }
            }

            R.id.tvJourneyDate -> {
                // The result comes back in onActivityResult, which matches on SCREEN_TAG rather
                // than on request code 1005.
                startActivityForResult(Intent(this, CalendarActivity::class.java).putExtra(getString(R.string.MODIFY_TICKETS),getString(R.string.MODIFY_TICKETS)),1005)
            }
        }
    }

    private fun ticketDetailsApi() {
        // getClient()!! throws NullPointerException if the client is null.
        val call = APIClient.getClient()!!.create(ApiInterface::class.java).
        checkPrePostPoneTicket(ticketNumber = pnr,origin = "")
        // The request's string form is used as the url key handed to callRetrofit and is logged.
        ticketDetailUrl = call.request().toString()
        Log.d(TAG, "ticketCall: ticketDetailUrl $ticketDetailUrl")
        // This activity is passed as listener, so the outcome arrives in success, failure or error
        // below.
        ApiRepo.callRetrofit(
            call, this, ticketDetailUrl, this, binding.progressBar.progressBar, this
        )
    }


    @SuppressLint("SetTextI18n")
    override fun success(url: String, response: Any) {
        // The cast is unchecked; a response that is not a TicketDetailsModel throws
        // ClassCastException.
        val responseData = response as TicketDetailsModel
        // A null or empty ticketNumber means the lookup found nothing: the server message is
        // toasted if present, otherwise the case is only logged.
        if (responseData.ticketNumber == null || responseData.ticketNumber!!.isEmpty()) {
            if (responseData.message != null)
                toast(this, responseData.message!!)
            else
                Log.d(TAG, "Response error 03")
        } else {
            Log.d(TAG, "ticketNumber ${responseData.ticketNumber}")
            // Both the server date and the entered date are parsed with a pattern chosen for their
            // own text, then formatted to the stored server format, so the two strings compare
            // equal even when their input patterns differ.
            val simpleDateFormat:SimpleDateFormat = SimpleDateFormat(ModelPreferencesManager.getServerDateFormat())
            val incomingData:SimpleDateFormat = SimpleDateFormat(
                getServerDateFormat(responseData.travelDate!!)
            )
            val strJourneyDate2: String = simpleDateFormat.format(incomingData.parse(responseData.travelDate))
            val simpleDateFormat1 = SimpleDateFormat(ModelPreferencesManager.getServerDateFormat())
            val incomingData1:SimpleDateFormat = SimpleDateFormat(getServerDateFormat(binding.tvJourneyDate.text.toString()))
            val strJourneyDate3: String = simpleDateFormat1.format(incomingData1.parse(binding.tvJourneyDate.text.toString()))

            // Only the first passenger's email is compared, ignoring letter case; an empty
            // passengerDetails list throws IndexOutOfBoundsException.
            if (strJourneyDate2==strJourneyDate3 && responseData.passengerDetails[0].email.equals(binding.etEmail.text.toString(), ignoreCase = true)) {
                // Matching tickets that are already cancelled are stopped here with a toast
                // instead of opening the detail screen.
                if (responseData.ticketStatus.equals("Cancelled", ignoreCase = true)){
                    toast(this,getString(R.string.alreadyCancelled))
                }else {
                    // The whole response goes as JSON under DATA, with the entered PNR under PNR,
                    // for the detail screen to read.
                    startActivity(Intent(this, PrePostponeTicketDetail::class.java).putExtra("DATA", Gson().toJson(responseData)).putExtra("PNR", pnr))
                }

            }else if (strJourneyDate2!=strJourneyDate3){
                showDialog("Failed", "Please check the date")
            }else if (!responseData.passengerDetails[0].email.equals(binding.etEmail.text.toString(), ignoreCase = true)){
                showDialog("Failed", "Please check the email Id ")
            }
        }
    }

    /**
     * Network or call errors are only toasted; the form keeps its values for a retry.
     */
    override fun error(error: String) {
        toast(this, error)
    }

    override fun failure(message: String, url: String) {
        toast(this, message)
    }







    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any RESULT_OK result whose SCREEN_TAG equals CalendarActivity.TAG updates the date,
        // whatever the request code.
        if (resultCode == Activity.RESULT_OK) {

            if (data?.getStringExtra(getString(R.string.SCREEN_TAG)) != null) {
                val screenTag = data.getStringExtra(getString(R.string.SCREEN_TAG))
              if (CalendarActivity.TAG == screenTag) {
                    val calenderDate =
                        data.getStringExtra(getString(R.string.CALENDER_DATE)).toString()

                    binding.tvJourneyDate.text = calenderDate


                }
            }
        }
    }

    private fun cancelDialog() {
        val alertDialog = AlertDialog.Builder(this).create()
        val binding = DialogFeedbackBinding.inflate(layoutInflater)
        alertDialog.setCancelable(false)
        binding.tvContent.text = getString(R.string.VIEW_TICKET_CONTENT)

        binding.btnOkay.setOnClickListener {
            alertDialog.cancel()
            finish()
        }
        alertDialog.setView(binding.root)
        alertDialog.show()
    }

    /**
     * Shows a simple message dialog for mismatches; the OK handler is empty, and because the
     * dialog is cancelable, back or an outside tap also dismisses it.
     */
    private fun showDialog(title: String, message: String) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(title)
        builder.setMessage(message)
        builder.setCancelable(true)
        builder.setPositiveButton(
            "OK"
        ) { _, _ ->

        }

        builder.show()
    }
}
