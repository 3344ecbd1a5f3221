/*
 * Looks up a ticket from the PNR, email and journey date the user enters and, unless the ticket is
 * cancelled, opens UpdateTicketDataActivity with the ticket as JSON. Clicks start ticketDetailsApi
 * or ticketDetailsVerifyOTPApi, both sent through ApiRepo.callRetrofit with this activity as the
 * ApiListener. success then chooses its branch by comparing the reported url with the request
 * strings saved in ticketDetailUrl and ticketDetailVerifyOtpUrl. When
 * AppData.otpBasedAuthenticationToModifyTicket is set, the steps run in order: Get OTP sends a
 * lookup with showOtp=true, the returned key is stored, a 30-second resend timer starts and the
 * OTP field appears. The update button then verifies the typed OTP with that key. The journey date
 * comes back from CalendarActivity through onActivityResult.
 */
package com.pelvemex.mba.tsoperator.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import com.pelvemex.mba.tsoperator.R
import com.pelvemex.mba.tsoperator.api.APIClient
import com.pelvemex.mba.tsoperator.api.ApiInterface
import com.pelvemex.mba.tsoperator.api.ApiRepo
import com.pelvemex.mba.tsoperator.app_data.AppData
import com.pelvemex.mba.tsoperator.databinding.ActivityModifyTicketCommonBinding
import com.pelvemex.mba.tsoperator.listener.ApiListener
import com.pelvemex.mba.tsoperator.pojo.TicketDetailsOTPModel
import com.pelvemex.mba.tsoperator.pojo.angular_meta.AppColorCodes
import com.pelvemex.mba.tsoperator.pojo.forced_login.ValidateOTPRequest
import com.pelvemex.mba.tsoperator.pojo.ticket_details.TicketDetailsModel
import com.pelvemex.mba.tsoperator.pref.ModelPreferencesManager
import com.pelvemex.mba.tsoperator.util.common.changeColorCode
import com.pelvemex.mba.tsoperator.util.common.edgeToEdge
import com.pelvemex.mba.tsoperator.util.common.getTodayDate
import com.pelvemex.mba.tsoperator.util.common.isEmailValid
import com.pelvemex.mba.tsoperator.util.common.updateFirebase
import com.pelvemex.mba.tsoperator.util.extentions.gone
import com.pelvemex.mba.tsoperator.util.extentions.isNetworkAvailable
import com.pelvemex.mba.tsoperator.util.extentions.noNetworkToast
import com.pelvemex.mba.tsoperator.util.extentions.toast
import com.pelvemex.mba.tsoperator.util.extentions.visible
import com.google.gson.Gson

/**
 * Implements ApiListener so that success, error and failure receive the results of the Retrofit
 * calls started here.
 */
class UpdateTicketActivity : AppCompatActivity(), View.OnClickListener, ApiListener {
    private var countDownTimer: CountDownTimer? = null
    /**
     * Key from the OTP lookup response, sent back in ValidateOTPRequest; it stays an empty string
     * until a lookup returns a non-empty key in OTP mode.
     */
    private var otpKey: String = ""
    private var otp: String = ""
    private val TAG = UpdateTicketActivity::class.java.simpleName
    private var journeyDate = ""
    private lateinit var binding: ActivityModifyTicketCommonBinding
    private var pnr = ""
    private var email = ""
    private var mainColor: AppColorCodes? = null
    /**
     * Each of these two lateinit fields is assigned from call.request().toString() just before its
     * call is queued. success compares the reported url against them, so each must be set before a
     * response for it can be matched.
     */
    private lateinit var ticketDetailUrl: String
    private lateinit var ticketDetailVerifyOtpUrl: String
    private lateinit var ticketDetailsData: TicketDetailsModel
    /**
     * Becomes true once an OTP key has been received. After that, a lookup response that carries a
     * ticket number no longer opens the next screen from the lookup branch, and navigation is left
     * to the OTP verification response.
     */
    private var isOTPData: Boolean = false


    /**
     * Applies the stored theme colors to the update button, toolbar, back label and back icon, and
     * does nothing when no color response is stored. Each color string must be in a form
     * Color.parseColor accepts, or that call throws IllegalArgumentException.
     */
    fun setColorTheme() {
        ModelPreferencesManager.getAppColorResponse()?.let {

            changeColorCode(
                it.iconsAndButtonsColor,
                binding.btnModifyTicketCommon,
                11,
                it.textTitleColor,
            )
            changeColorCode(
                it.navBgColor,
                binding.toolbarLayout.toolbar,
                3,
                it.textTitleColor,
            )

            changeColorCode(
                it.textFieldPlaceholderColor,
                binding.toolbarLayout.tvBack,
                0,
                it.textFieldPlaceholderColor,
            )
            binding.toolbarLayout.toolbarImageBack.setColorFilter(
                Color.parseColor(it.textFieldPlaceholderColor),
                PorterDuff.Mode.SRC_IN,
            )
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityModifyTicketCommonBinding.inflate(layoutInflater)
        setContentView(binding.root)


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            WindowCompat.setDecorFitsSystemWindows(window, false)
        }

        edgeToEdge(binding.root)

        //getting the color theme from local storage
        setColorTheme()

        // init reads and wires views, so it must run after binding is inflated and set as the
        // content view.
        init()

    }

    private fun init() {

        /*
         Checking for mainColor model and setting up the OTP text color to main_color
          */
        mainColor = ModelPreferencesManager.getAppColorResponse()
        // If no color response is stored, mainColor is null and the OTP text keeps its default
        // color.
        mainColor?.iconsAndButtonsColor?.let {
            val color = Color.parseColor(it)
            binding.getOtpTV.setTextColor(color)
        }


        binding.toolbarLayout.tvBack.text = getString(R.string.updateTicket)
        binding.btnModifyTicketCommon.text = getString(R.string.updateTicket)
        clickListener()



        //check if otp based authentication is true/false
        if (AppData.otpBasedAuthenticationToModifyTicket) {
            visible(binding.getOtpTV)
            binding.btnModifyTicketCommon.isEnabled = false
            val colorStateList = ContextCompat.getColorStateList(this, R.color.darkGray)
            binding.btnModifyTicketCommon.setBackgroundTintList(colorStateList)
        } else {
            gone(binding.getOtpTV)
            binding.btnModifyTicketCommon.isEnabled = true
            changeColorCode(
                mainColor?.iconsAndButtonsColor,
                binding.btnModifyTicketCommon,
                11,
                mainColor?.textTitleColor,
            )

        }
        // Runs on every OTP edit. For example, "12345" leaves the button disabled and gray, while
        // "123456" or anything longer enables it with the theme colors, but only when OTP mode is
        // on.
        binding.etOtp.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {
                val text = charSequence.toString()
                if (AppData.otpBasedAuthenticationToModifyTicket && text.length >= 6) {
                    binding.btnModifyTicketCommon.isEnabled = true
                    changeColorCode(
                        mainColor?.iconsAndButtonsColor,
                        binding.btnModifyTicketCommon,
                        11,
                        mainColor?.textTitleColor,
                    )
                } else {
                    binding.btnModifyTicketCommon.isEnabled = false
                    val colorStateList =
                        ContextCompat.getColorStateList(this@UpdateTicketActivity, R.color.darkGray)
                    binding.btnModifyTicketCommon.setBackgroundTintList(colorStateList)
                }
            }

            override fun afterTextChanged(editable: Editable?) {}
        })


        // Get OTP checks only that PNR, email and date are non-empty, in that order. It does not
        // check email format or the network, and then requests the lookup with showOtp=true.
        binding.getOtpTV.setOnClickListener {
            journeyDate = binding.tvJourneyDate.text?.toString()!!
            pnr = binding.etPnrNumber.text.toString()
            email = binding.etEmail.text.toString()
            if (pnr.isEmpty()) {
                toast(this, "Please enter PNR Number")
            } else if (email.isEmpty()) {
                toast(this, "Please enter email address")
            } else if (journeyDate.isEmpty()) {
                toast(this, "Please enter journey date")
            } else {
                ticketDetailsApi(true)
            }

        }


    }


    /**
     * Counts down 30 seconds and ticks every second. The label shows the whole seconds left
     * without zero padding: 9500 ms left gives 9, so the label reads "00:9 Resend OTP". While it
     * runs, the link is gray and disabled, which stops a second request.
     */
    private fun startTimer() {

        countDownTimer = object : CountDownTimer(1000 * 30, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val time = millisUntilFinished / 1000
                binding.getOtpTV.text = Editable.Factory.getInstance().newEditable("00:$time Resend OTP")
                binding.getOtpTV.setTextColor(
                    ContextCompat.getColor(
                        this@UpdateTicketActivity,
                        R.color.darkGray,
                    ),
                )
                binding.getOtpTV.isEnabled = false
            }

            // Re-enables the link in colorPrimary. Tapping it again repeats the Get OTP checks and
            // sends a new showOtp=true lookup.
            override fun onFinish() {
                binding.getOtpTV.text = Editable.Factory.getInstance().newEditable("Resend OTP")
                binding.getOtpTV.setTextColor(
                    ContextCompat.getColor(
                        this@UpdateTicketActivity,
                        R.color.colorPrimary,
                    ),
                )
                binding.getOtpTV.isEnabled = true
            }
        }
        countDownTimer?.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops ticks and onFinish from touching the views of a destroyed activity.
        countDownTimer?.cancel()
    }

    private fun setTodayDate() {
        binding.tvJourneyDate.text = getTodayDate()

    }

    private fun clickListener() {
        binding.toolbarLayout.btnBack.setOnClickListener(this)
        binding.btnModifyTicketCommon.setOnClickListener(this)
        binding.tvJourneyDate.setOnClickListener(this)
    }

    /**
     * Dispatches by view id to the back button, the journey-date picker or the update button.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_back -> {
                onBackPressed()
            }
            R.id.tvJourneyDate -> {
                val intent = Intent(this, CalendarActivity::class.java)
                intent.putExtra(
                    getString(R.string.MODIFY_TICKETS),
                    getString(R.string.MODIFY_TICKETS),
                )
                // The result is matched in onActivityResult by the SCREEN_TAG extra, not by this
                // request code.
                startActivityForResult(intent, 1006)
            }
            R.id.btnModifyTicketCommon -> {
                journeyDate = binding.tvJourneyDate.text?.toString()!!
                pnr = binding.etPnrNumber.text.toString()
                email = binding.etEmail.text.toString()
                // Branch order matters. In OTP mode the first branch always wins, so the PNR,
                // email, date and network checks below are skipped and only verification is sent,
                // using the current field values and the stored otpKey.
                when {
                    AppData.otpBasedAuthenticationToModifyTicket -> {
                        otp = binding.etOtp.text.toString()
                        ticketDetailsVerifyOTPApi()
                    }
                    pnr.isEmpty() -> {
                        toast(this, "Please enter PNR Number")
                    }
                    email.isEmpty() -> {
                        toast(this, "Please enter email address")
                    }
                    !email.isEmailValid() -> {
                        toast(this, "Please enter valid email address")
                    }
                    journeyDate.isEmpty() -> {
                        toast(this, "Please enter journey date")
                    }
                    else -> {
                        // The event is logged before the network check, so it is recorded even
                        // when the toast for no network follows.
                        updateFirebase("updateticket", "updateTicket", this)
                        if (isNetworkAvailable(this)) {
                            ticketDetailsApi()
                        } else {
                            noNetworkToast(this)
                        }
                    }
                }
            }

        }
    }


    /**
     * Builds the ticketDetails call from the current pnr, email and journeyDate fields. When a PNR
     * contains "_", only the part after the first underscore is logged, so "AB_123" logs "123";
     * the request still sends the full PNR.
     */
    private fun ticketDetailsApi(showOtp: Boolean = false) {
        val apiInterface = APIClient.client!!.create(ApiInterface::class.java)

        if (pnr.contains("_")) {
            val pnrCharSequence: CharSequence = pnr
            val pnrNumber = pnrCharSequence.toString().substringAfter("_")
            Log.d(TAG, "ticketCall: ticketDetailUrl $pnrNumber")
        } else {
            Log.d(TAG, "ticketCall: ticketDetailUrl $pnr")
        }
        val call = apiInterface.ticketDetails(
            pnr,
            email,
            journeyDate,
            showOtp,
        )
        // The request's string form is kept so that success can tell this response apart from the
        // verify response.
        ticketDetailUrl = call.request().toString()
        Log.d(TAG, "ticketCall: ticketDetailUrl $ticketDetailUrl")

        ApiRepo.callRetrofit(
            call,
            this,
            ticketDetailUrl,
            this,
            binding.progressBar.progressBar,
            this,
        )
    }

    /**
     * Sends the typed OTP together with the otpKey saved from the earlier lookup. If no key was
     * received, the key sent is an empty string.
     */
    private fun ticketDetailsVerifyOTPApi() {
        val apiInterface = APIClient.client!!.create(ApiInterface::class.java)

        if (pnr.contains("_")) {
            val pnrCharSequence: CharSequence = pnr
            val pnrNumber = pnrCharSequence.toString().substringAfter("_")
            Log.d(TAG, "ticketCall: ticketDetailUrl $pnrNumber")
        } else {
            Log.d(TAG, "ticketCall: ticketDetailUrl $pnr")
        }

        val validateOTPRequest = ValidateOTPRequest()
        validateOTPRequest.apply {
            email_or_phone_number = email
            ticket_number = pnr
            journey_date = journeyDate
            // The qualified reference is needed because a plain otp inside apply would resolve to
            // the request's own property.
            otp = this@UpdateTicketActivity.otp
            key = otpKey
        }
        val call = apiInterface.ticketDetailOtpConfirmationApi(
            (validateOTPRequest),
        )
        ticketDetailVerifyOtpUrl = call.request().toString()
        ApiRepo.callRetrofit(
            call,
            this,
            ticketDetailVerifyOtpUrl,
            this,
            binding.progressBar.progressBar,
            this,
        )
    }

    /**
     * The lookup url is matched by exact equality first. The verify url is matched with contains,
     * so any reported url that includes the saved verify request string takes that branch.
     */
    override fun success(url: String, response: Any) {

        if (url == ticketDetailUrl) {
            ticketDetailsData = response as TicketDetailsModel
            // There are three outcomes: a key in OTP mode starts the OTP step, a ticket number
            // before any OTP step opens the ticket, and anything else shows the server message or
            // logs an error.
            if (!ticketDetailsData.key.isNullOrEmpty() && AppData.otpBasedAuthenticationToModifyTicket) {
                otpKey = ticketDetailsData.key ?: ""
                startTimer()
                visible(binding.otpTIL)
                toast(this, ticketDetailsData.message ?: "")
                // Right after the key arrives, a second lookup is sent with showOtp=false, which
                // replaces ticketDetailUrl with the string of that new request.
                ticketDetailsApi(false)
                isOTPData = true
            } else if (!ticketDetailsData.ticketNumber.isNullOrEmpty() && !isOTPData) {
                proceedToTicketDataActivity(ticketDetailsData)
            } else {
                if (ticketDetailsData.message != null) {
                    toast(this, ticketDetailsData.message!!)
                } else {
                    Log.d(TAG, "Response error 03")
                }
            }
        } else if (url.contains(ticketDetailVerifyOtpUrl)) {
            val ticketDetailsOTPData: TicketDetailsOTPModel = response as TicketDetailsOTPModel
            // A code other than 200 only shows the message. The countdown keeps running and the
            // user can edit the OTP and retry.
            if (ticketDetailsOTPData.code != 200) {
                toast(this, ticketDetailsOTPData.message)
            } else {
                // The countdown is stopped on success so that the resend label does not keep
                // changing after verification.
                countDownTimer?.cancel()
                if (ticketDetailsOTPData.result != null) {
                    ticketDetailsData = ticketDetailsOTPData.result!!
                    ticketDetailsData.let {
                        proceedToTicketDataActivity(it)
                        toast(this, "OTP verified successfully")
                    }
                }

            }
        }
    }

    /**
     * A status equal to "Cancelled", ignoring case, only shows a toast. Otherwise the ticket is
     * passed on as Gson JSON along with a phone number, origin id and reservation id.
     */
    private fun proceedToTicketDataActivity(ticketDetailsModel: TicketDetailsModel) {
        Log.d(TAG, "ticketNumber " + ticketDetailsModel.ticketNumber)
        if (ticketDetailsModel.ticketStatus.equals("Cancelled", true)) {
            toast(this, getString(R.string.alreadyCancelled))
        } else {
            // The phone number is "" when the passenger list is empty, and R.string.empty when the
            // first passenger's mobile is null. Otherwise it is that passenger's mobile.
            val phoneNumber: String =
                if (ticketDetailsModel.passengerDetails!!.isEmpty()) "" else ticketDetailsModel.passengerDetails?.get(0)?.mobile
                    ?: getString(R.string.empty)

            val intent = Intent(this, UpdateTicketDataActivity::class.java)
            intent.putExtra("DATA", Gson().toJson(ticketDetailsModel))
            intent.putExtra("PHNUMBER", phoneNumber)
            intent.putExtra("CITYID", ticketDetailsModel.originId.toString())
            intent.putExtra("RESID", ticketDetailsModel.reservationId.toString())
            startActivity(intent)

        }
    }

    /**
     * Errors from the API layer are only shown as a toast, and the screen's state is left as it
     * was.
     */
    override fun error(error: String) {
        toast(this, error)
    }

    override fun failure(message: String, url: String) {
        toast(this, message)
    }

    companion object {
        val TAG: String = UpdateTicketActivity::class.java.simpleName
    }

    /**
     * Only RESULT_OK results whose SCREEN_TAG extra equals CalendarActivity.TAG are handled. For
     * those, the CALENDER_DATE extra is written into the journey-date field that the later lookups
     * read.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when (data?.getStringExtra(this@UpdateTicketActivity.getString(R.string.SCREEN_TAG))) {
                CalendarActivity.TAG -> {
                    val getDate = data?.getStringExtra(getString(R.string.CALENDER_DATE))
                    binding.tvJourneyDate.text = getDate.toString()
                }
            }
        }
    }
}
