/*
 * Runs a two-step OTP flow that transfers the SmartMile points of one item to a mobile number.
 * onCreate loads the login token from preferences and the item id and points from the intent, then
 * hooks up the buttons. The first press of the send button posts the id and typed number to the
 * send-OTP endpoint and starts a 60-second countdown. A reply with no code stores the secret key,
 * relabels the button and shows the OTP section, so the next press posts id, OTP, key and number
 * to the verify endpoint. ApiRepo answers through success, error and failure, and success tells
 * the two replies apart by the request string saved when each call was built.
 */
package com.pelvemex.mba.tsoperator.activity

import android.app.AlertDialog
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat

import com.pelvemex.mba.tsoperator.R
import com.pelvemex.mba.tsoperator.api.APIClient
import com.pelvemex.mba.tsoperator.api.ApiInterface
import com.pelvemex.mba.tsoperator.api.ApiRepo
import com.pelvemex.mba.tsoperator.databinding.ActivitySmartMilesOtpBinding
import com.pelvemex.mba.tsoperator.listener.AlertDialogListener
import com.pelvemex.mba.tsoperator.listener.ApiListener
import com.pelvemex.mba.tsoperator.pojo.send_otp_to_transfer_smart_mile.request.SendOTPToTransferSmartMileRequest
import com.pelvemex.mba.tsoperator.pojo.send_otp_to_transfer_smart_mile.response.SendOTPToTransferSmartMileResponse
import com.pelvemex.mba.tsoperator.pojo.verify_otp_and_transfer_points.request.VerifyOtpAndTransferPointsRequest
import com.pelvemex.mba.tsoperator.pojo.verify_otp_and_transfer_points.response.VerifyOTPAndTransferPointsResponse
import com.pelvemex.mba.tsoperator.pref.ModelPreferencesManager
import com.pelvemex.mba.tsoperator.util.common.changeColorCode
import com.pelvemex.mba.tsoperator.util.common.edgeToEdge
import com.pelvemex.mba.tsoperator.util.dialog.DialogUtils
import com.pelvemex.mba.tsoperator.util.extentions.gone
import com.pelvemex.mba.tsoperator.util.extentions.isNetworkAvailable
import com.pelvemex.mba.tsoperator.util.extentions.noNetworkToast
import com.pelvemex.mba.tsoperator.util.extentions.toast
import com.pelvemex.mba.tsoperator.util.extentions.visible
import com.google.android.material.textfield.TextInputEditText

import java.util.concurrent.TimeUnit

import retrofit2.Call

/**
 * @Module: It is used to Send and Verify OTP for SmartMiles Points Transfer
 ***/
class SmartMilesOtpActivity : AppCompatActivity(), ApiListener, View.OnClickListener,
    AlertDialogListener {
    private val TAG = "SmartMilesOtpActivity"
    /**
     * Filled by getPref and passed as the first argument of both endpoint calls.
     */
    private var authToken = ""
    private lateinit var binding: ActivitySmartMilesOtpBinding
    /**
     * String form of the last send-OTP request, which success compares against to recognise that
     * reply; it stays empty until a send is made.
     */
    private var sendOTPToTransferSmartMilesURL: String = ""
    /**
     * Same key role as the send-OTP field, for the verify call.
     */
    private var verifyOtpAndTransferPointsURL: String = ""

    private lateinit var userMobileNumber: TextView
    private lateinit var smartMilePointsTextView: TextView
    private lateinit var etPhoneNumber: TextInputEditText
    private lateinit var etOtp: TextInputEditText
    private lateinit var otpTimer: TextView
    private lateinit var resendOtp: TextView
    private lateinit var sendOTP: Button
    private lateinit var cancel: Button
    private lateinit var otpDetailsLayout: LinearLayout
    /**
     * Read from the phone field only on send or resend, so verify reuses the number sent with the
     * last OTP request even if the field was edited since.
     */
    private var mobileNumber: String = ""
    /**
     * Item id from the intent, 0 when the extra is absent; sent in both requests.
     */
    private var id: Int = 0
    private var smartMilePoints: Double = 0.0
    /**
     * Set only by a send-OTP reply whose code is null; verify sends it back with the OTP.
     */
    private var secretKey: String = ""
    private var OTP: String = ""
    /**
     * At most one countdown runs: startTimer cancels the old one before replacing it, and
     * onDestroy cancels it.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Result dialog from the verify reply; closed by okClick and cancelClick.
     */
    private var alertDialog: AlertDialog? = null
    private var customerMobileNumber: String = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySmartMilesOtpBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The views the screen works with, from the binding
        smartMilePointsTextView = binding.smartMilePoints
        etPhoneNumber = binding.etPhoneNumber
        etOtp = binding.etOtp
        otpTimer = binding.otpTimer
        resendOtp = binding.resendOtp
        sendOTP = binding.sendOTP
        cancel = binding.cancel
        otpDetailsLayout = binding.otpDetailsLayout
        val rootView = binding.root
        rootView.edgeToEdge()

        // On Android 14 and later the window content is also laid out behind the system bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            WindowCompat.setDecorFitsSystemWindows(window, false)
        }

        binding.toolbar.tvBack.text = getString(R.string.smartMilesOtpVerification)

        // Must run after the views are bound, since getIntentData writes into the points TextView;
        // authToken is in place before any click can start a call.
        getPref()
        getIntentData()
        clickListener()
        setColorTheme()
    }

    private fun clickListener() {
        binding.toolbar.btnBack.setOnClickListener(this)
        resendOtp.setOnClickListener(this)
        sendOTP.setOnClickListener(this)
        cancel.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btn_back -> {
                onBackPressed()
            }

            // Resend is visible only after a countdown ends; it re-reads the number, asks for a
            // fresh OTP and restarts the countdown.
            R.id.resendOtp -> {
                mobileNumber = etPhoneNumber.text.toString()
                if (isNetworkAvailable(this)) {
                    callSendOTPToTransferSmartMileApi()
                    startTimer()
                } else {
                    noNetworkToast(this)
                }
            }

            R.id.sendOTP -> {
                // The button label doubles as the step flag: until a send-OTP reply with a null
                // code arrives it sends the OTP, afterwards it shows the approve text and
                // verifies.
                if(sendOTP.text != getString(R.string.approve)) {
                    mobileNumber = etPhoneNumber.text.toString()
                    when {
                        isNetworkAvailable(this) -> {
                            callSendOTPToTransferSmartMileApi()
                            // The countdown starts as soon as the call is queued, whatever the
                            // reply turns out to be.
                            startTimer()
                        }

                        else -> {
                            noNetworkToast(this)
                        }

                    }
                } else {
                    when {
                        isNetworkAvailable(this) -> {
                            // No check on the OTP field here; whatever text it holds, even empty,
                            // is sent.
                            callVerifyOtpAndTransferPointsApi()
                        }

                        else -> {
                            noNetworkToast(this)
                        }

                    }
                }
            }
            R.id.cancel->{
                onBackPressed()
            }
        }
    }

    /**
     * Chooses the response type by comparing the url against the two saved request strings,
     * ignoring case; a url matching neither is ignored.
     */
    override fun success(url: String, response: Any) {
        try {
            Log.d(TAG, "success: " + response)
            if (url.equals(sendOTPToTransferSmartMilesURL, ignoreCase = true)) {
                val sendOTPToTransferSmartMilesResponse: SendOTPToTransferSmartMileResponse =
                    response as SendOTPToTransferSmartMileResponse
                when {
                    // A null code means the OTP was sent; any code shows the server message and
                    // keeps the screen on the send step.
                    sendOTPToTransferSmartMilesResponse.code == null -> {
                        secretKey = sendOTPToTransferSmartMilesResponse.secretKey.toString()
                        sendOTP.text = getString(R.string.approve)
                        otpDetailsLayout.visible()
                    }

                    else -> {
                        toast(this, sendOTPToTransferSmartMilesResponse.message.toString())
                    }
                }
            } else if (url.equals(verifyOtpAndTransferPointsURL, ignoreCase = true)) {
                val verifyOTPAndTransferPointsResponse: VerifyOTPAndTransferPointsResponse =
                    response as VerifyOTPAndTransferPointsResponse
                // The verify message is shown whatever it says, with this activity as listener, so
                // either dialog button closes the screen.
                alertDialog = DialogUtils.smartMilesOTPDialog(
                    this,
                    "",
                    verifyOTPAndTransferPointsResponse.message.toString(),
                    getString(R.string.ok),
                    this,
                )
            }
        } catch (e: Exception) {
            // Also reached when the response is not of the type cast to.
            toast(this, getString(R.string.something_went_wrong))
            Log.d(TAG, "Exception : $e")
        }
    }


    /**
     * Error and failure only show and log the text; the button label is unchanged, so the same
     * step can be tried again.
     */
    override fun error(error: String) {
        toast(this, "$error")
        Log.d(TAG, error)
    }

    override fun failure(message: String, url: String) {
        toast(this, "$message")
        Log.d(TAG, message)
    }

    /**
     * Safe calls mean a missing login response or field does not throw; toString turns it into the
     * text "null".
     */
    private fun getPref() {
        val loginResponse = ModelPreferencesManager.getLoginResponse()
        val token = loginResponse?.body?.customer?.authenticationToken
        authToken = token.toString()
        customerMobileNumber = loginResponse?.body?.customer?.mobileNumber.toString()
    }

    private fun getIntentData() {
        id = intent.getIntExtra("id", 0)
        smartMilePoints = intent.getDoubleExtra("points", 0.0)
        // For example 150 points shows as "150.0" followed by the localized points word.
        smartMilePointsTextView.text = "${smartMilePoints} ${getString(R.string.points)}"
    }

    private fun callSendOTPToTransferSmartMileApi() {
        val sendOTPToTransferSmartMileRequest =
            SendOTPToTransferSmartMileRequest(id, mobileNumber)

        // A new service instance is created from the shared client on every call.
        val call: Call<SendOTPToTransferSmartMileResponse> =
            APIClient.getClient()!!.create(ApiInterface::class.java)
                .sendOTPToTransferSmartMileApi(authToken, sendOTPToTransferSmartMileRequest)

        // Stored before the call is handed over so success can match the reply to this request.
        sendOTPToTransferSmartMilesURL = call.request().toString()

        Log.d(
            TAG,
            "smartMilesPointCall: " + "smartMilesPointURL $sendOTPToTransferSmartMilesURL $sendOTPToTransferSmartMileRequest"
        )

        // The activity is passed as listener for the reply, and the progress bar is handed over
        // with the call.
        ApiRepo.callRetrofit(
            call,
            this,
            sendOTPToTransferSmartMilesURL,
            this,
            binding.progressBar.progressBar,
            this,
        )
    }

    /**
     * Shows the countdown and hides resend until it ends; cancelling first stops two timers from
     * writing to the same TextView.
     */
    private fun startTimer() {
        otpTimer.visible()
        resendOtp.gone()
        countDownTimer?.cancel()

        // 60,000 ms in total with one tick per second.
        countDownTimer = object : CountDownTimer(60 * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // For example 45,300 ms left gives 0 minutes and 45 seconds, shown as "00:45";
                // minutes stay 0 within the 60-second window.
                otpTimer.text = String.format(
                    "%02d:%02d",
                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60,
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60
                )
            }

            // Resetting the text before hiding leaves no stale time if the timer is shown again.
            override fun onFinish() {
                otpTimer.text = "00:00"
                otpTimer.gone()
                resendOtp.visible()
            }
        }.start()
    }


    private fun callVerifyOtpAndTransferPointsApi() {
        try {
            // The OTP is read at press time, unlike the number, which comes from the last send.
            OTP = etOtp.text.toString()
            val call: Call<VerifyOTPAndTransferPointsResponse> =
                APIClient.getClient()!!.create(ApiInterface::class.java)
                    .verifyOTPAndTransferPointsApi(
                        authToken, VerifyOtpAndTransferPointsRequest(
                            id,
                            OTP,
                            secretKey,
                            mobileNumber
                        )
                    )


            verifyOtpAndTransferPointsURL = call.request().toString()

            Log.d(
                TAG, "verifyOtpAndTransferPointsCall: " +
                        "verifyOtpAndTransferPointsURL $verifyOtpAndTransferPointsURL"
            )

            ApiRepo.callRetrofit(
                call,
                this,
                verifyOtpAndTransferPointsURL,
                this,
                binding.progressBar.progressBar,
                this,
            )

        } catch (e: Exception) {
            toast(this, "${e.message}")
            Log.d(TAG, "callVerifyOtpAndTransferPointsApi: Exception: ${e.message}")
        }
    }

    /**
     * Recolours only the send button, and only when saved colours exist; with none the layout
     * colours stay.
     */
    fun setColorTheme() {
        val colorCodeResponse = ModelPreferencesManager.getAppColorResponse()
        colorCodeResponse?.let {
            changeColorCode(
                it.iconsAndButtonsColor,
                sendOTP,
                11,
                it.textTitleColor
            )
        }

    }

    /**
     * Both dialog buttons end the transfer screen the same way.
     */
    override fun okClick() {
        alertDialog?.cancel()
        finish()
    }

    override fun cancelClick() {
        alertDialog?.cancel()
        finish()
    }

    /**
     * Cancelling stops onTick and onFinish from touching views after the activity is gone.
     */
    override fun onDestroy() {
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }
}
