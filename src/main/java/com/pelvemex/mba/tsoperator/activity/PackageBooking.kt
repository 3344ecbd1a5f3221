/*
 * Shows a package hire booking form, sends it to the server once a math captcha is solved, and
 * closes when the server confirms the booking. Intent flags decide the package id, title and type
 * label, and stored preferences supply the colour theme and the auth token. Submitting builds a
 * JSON body from the form fields and hands the call to ApiRepo with this activity as the listener.
 * Replies come back through success, error and failure. success picks the reply by comparing its
 * url with the request url saved when the call was built, so that url must be stored before the
 * call is started.
 */
package com.pelvemex.mba.tsoperator.activity

import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ArrayAdapter

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat

import com.pelvemex.mba.tsoperator.R
import com.pelvemex.mba.tsoperator.activity.ui.home.HomeFragment
import com.pelvemex.mba.tsoperator.api.APIClient
import com.pelvemex.mba.tsoperator.api.ApiInterface
import com.pelvemex.mba.tsoperator.api.ApiRepo
import com.pelvemex.mba.tsoperator.databinding.ActivityPackageBookingBinding
import com.pelvemex.mba.tsoperator.listener.ApiListener
import com.pelvemex.mba.tsoperator.pojo.angular_meta.AppColorCodes
import com.pelvemex.mba.tsoperator.pojo.packageBooking.PackageBookingSuccess
import com.pelvemex.mba.tsoperator.pref.ModelPreferencesManager
import com.pelvemex.mba.tsoperator.util.captcha.MathCaptcha
import com.pelvemex.mba.tsoperator.util.common.changeColorCode
import com.pelvemex.mba.tsoperator.util.common.edgeToEdge
import com.pelvemex.mba.tsoperator.util.extentions.isNetworkAvailable
import com.pelvemex.mba.tsoperator.util.extentions.noNetworkToast
import com.pelvemex.mba.tsoperator.util.extentions.toast

import okhttp3.MediaType
import okhttp3.RequestBody

import org.json.JSONObject

class PackageBooking : AppCompatActivity(), View.OnClickListener, ApiListener {
    private lateinit var binding: ActivityPackageBookingBinding
    /**
     * Set in packageSubmit before the call starts. If success runs while it is still unset,
     * reading it throws, and the catch in success logs the exception.
     */
    private lateinit var packageSubmitUrl: String
    private var authToken = ""
    private var bushirepackage = false
    private var carhirepackage = false
    private var packagehire = false
    /**
     * Sent as package_type: 1 for bus hire, 2 for car hire, 4 for any other case.
     */
    private var packageId: Int = 0
    private lateinit var mathCaptcha: MathCaptcha
    private var spamEncodeAnswer = ""
    private lateinit var packageFormVerificationUrl: String
    private val TAG = "PackageBooking"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPackageBookingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Only on API 34 and above is the window set not to fit system windows.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            WindowCompat.setDecorFitsSystemWindows(window, false)
        }
        edgeToEdge(binding.root)
        init()
        setColorTheme()
        // Read after init, so the token is empty while init runs; it is set before any click can
        // trigger a request.
        authToken = if (ModelPreferencesManager.loginResponse != null) {
            val loginResponse= ModelPreferencesManager.loginResponse
            loginResponse?.body?.customer?.authenticationToken.toString()
        } else {
            ""
        }
    }

    fun setColorTheme() {
        val appColorCodes: AppColorCodes? = ModelPreferencesManager.appColorResponse
        if (appColorCodes != null) {
            val navBgColor = appColorCodes.navBgColor
            changeColorCode(navBgColor,binding.toolbar.toolbar,3,appColorCodes.textTitleColor)
            changeColorCode(appColorCodes.textFieldPlaceholderColor,binding.toolbar.tvBack,0,appColorCodes.textFieldPlaceholderColor)
            // Color.parseColor throws IllegalArgumentException on a malformed colour string, and
            // nothing here catches it.
            val color: Int = Color.parseColor(appColorCodes.textFieldPlaceholderColor)
            binding.toolbar.toolbarImageBack.setColorFilter(color, PorterDuff.Mode.SRC_IN)
            changeColorCode(appColorCodes.iconsAndButtonsColor,binding.packaeSubmit,11,appColorCodes.textTitleColor)
            changeColorCode(appColorCodes.textTitleColor,binding.btnCancel,11,appColorCodes.iconsAndButtonsColor)
        }
    }

    private fun init() {
        val intent = intent
        // Each flag is read only when its extra is present; otherwise it keeps its false default.
        if (intent.hasExtra(getString(R.string.bushirepackage))) {
            bushirepackage = intent.getBooleanExtra(getString(R.string.bushirepackage), false)
        }

        if (intent.hasExtra(getString(R.string.carhirepackage))) {
            carhirepackage = intent.getBooleanExtra(getString(R.string.carhirepackage), false)
        }
        if (intent.hasExtra(getString(R.string.packagehire))) {
            packagehire = intent.getBooleanExtra(getString(R.string.packagehire), false)
        }
        // Bus hire wins when several flags are true. For example, bus and car both true gives
        // packageId 1 and the "Bus Type" label.
        if (bushirepackage) {
            binding.toolbar.tvBack.text = getString(R.string.bushirepackage)
            packageId = 1
            binding.textBustype.text= "Bus Type"
        } else if (carhirepackage) {
            binding.toolbar.tvBack.text = getString(R.string.carhirepackage)
            binding.textBustype.text= "Car Type"
            packageId = 2
        } else {
            binding.toolbar.tvBack.text = getString(R.string.packagehire)
            packageId = 4
            binding.textBustype.text= "Bus Type"
        }
        // captcha
        captchaGenerate()

        clickListener()
        // For Bus Type Spinner
        val typeAdapter =
            ArrayAdapter(
                this,
                R.layout.spinner_layout,
                resources.getStringArray(R.array.BusTypes)
            )
        binding.spinnerBustype.adapter = typeAdapter

        val isConnected = isNetworkAvailable(this)
        if (!isConnected) {
            noNetworkToast(this)
        }
    }

    //Captcha Generation
    private fun captchaGenerate() {
        // Each call replaces the captcha object and its image. onClick checks answers against the
        // current object, so a refresh makes an earlier answer stale.
        mathCaptcha = MathCaptcha(600, 150, MathCaptcha.MathOptions.PLUS_MINUS)
        binding.ivMathCaptcha.setImageBitmap(mathCaptcha.image)
    }

    private fun packageFormVerificationApi() {
        val apiInterface = APIClient.getClient()!!.create(ApiInterface::class.java)
        val call = apiInterface.getpackageFormVerification(authToken)
        packageFormVerificationUrl = call.request().toString()
        Log.d(TAG, "packageFormVerificationCall: packageFormVerificationUrl $packageFormVerificationUrl")
        ApiRepo.callRetrofit(call, this,packageFormVerificationUrl, this, progressBar = binding.progressBar, activity = this)

    }

    private fun clickListener() {
        binding.toolbar.btnBack.setOnClickListener(this)
        binding.packaeSubmit.setOnClickListener(this)
        binding.btnCancel.setOnClickListener(this)
        binding.refreshBtn.setOnClickListener(this)
    }

    private fun packageSubmit() {
        val apiInterface = APIClient.getClient()!!.create(ApiInterface::class.java)
        var bustype = 0
        val jsonObject = JSONObject()
        // bus_type is 0 only when the selected spinner text equals the R.string.ac string. Any
        // other choice sends 1.
        if (!binding.spinnerBustype.selectedItem.toString()
                .equals(getString(R.string.ac))
        ) {
            bustype = 1
        }

        jsonObject.put("passenger_name", binding.etPackName.text.toString())
        jsonObject.put("mobile_number",binding.etPackPhone.text.toString())
        jsonObject.put("email", binding.etPackEmail.text.toString())
        jsonObject.put("package_type",packageId)
        jsonObject.put("from",binding.etPackFrom.text.toString())
        jsonObject.put("to",binding.etPackTo.text.toString())
        // Seats and the other text fields go out as the raw field text; only package_type and
        // bus_type are numbers.
        jsonObject.put("no_of_seats", binding.etPackseat.text.toString())
        jsonObject.put("bus_type", bustype)
        jsonObject.put("remarks", binding.etPackspcrqst.text.toString())

        // Uses the OkHttp 3 RequestBody.create(MediaType, String) overload with the JSON text as a
        // UTF-8 body.
        val requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString())
        val call = apiInterface.package_booking(authToken, requestBody)
        // The request's string form becomes the key that success matches against the callback url.
        packageSubmitUrl = call.request().toString()
        Log.d(TAG, "packageSubmitCall: packageSubmitUrl $packageSubmitUrl ${("passenger_name => " + binding.etPackName.text) + " mobile_number=>"+binding.etPackPhone.text+" email"+binding.etPackEmail.text}")

        ApiRepo.callRetrofit(call, this, packageSubmitUrl, this, progressBar = binding.progressBar, activity = this)
    }

    /**
     * Back and cancel both leave through onBackPressed. Submit sends the form only when the
     * trimmed answer passes the captcha check. On a mismatch it shows an error on the answer field
     * and draws a new captcha, so the user must solve the new one.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_back ->  onBackPressed()
            R.id.btn_cancel ->  onBackPressed()
            R.id.packaeSubmit -> {
                val answer = binding.verificationAnsw.text.toString().trim()
                val captchaAnswer = mathCaptcha.checkAnswer(answer)
                if(!captchaAnswer){
                    binding.verificationAnsw.error = getString(R.string.captchaDoesNotMatch)
                    captchaGenerate()
                }
                else{
                    packageSubmit()
                }
            }
            // Draws a fresh captcha without touching the form fields.
            R.id.refreshBtn -> captchaGenerate()
        }
    }

    /**
     * Only replies whose url matches packageSubmitUrl, ignoring case, are handled. The activity
     * closes only when code is 200 and the message contains the confirmation phrase. Otherwise the
     * message is shown, plus a no-network toast if the device is offline. A failed cast or a null
     * message (through !!) throws, and the catch logs it under HomeFragment's tag.
     */
    override fun success(url: String, response: Any) {
        try {
            when {
                url.equals(packageSubmitUrl, true) -> {
                    response as PackageBookingSuccess
                    if (response.code == 200 && response.message!!.contains("Thank you for posting")) {
                        toast(this, response.message.toString())
                        finish()
                    } else {
                        toast(this, response.message.toString())
                        val isConnected = isNetworkAvailable(this)
                        if (!isConnected) {
                            noNetworkToast(this)
                        }
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            Log.d(HomeFragment.TAG, "exceptionMsg " + e.message)
        }
    }

    /**
     * Error text from the API layer is shown as a toast and the form stays open for a retry.
     */
    override fun error(error: String) {
        toast(this, error)
    }

    /**
     * Failure messages are shown the same way; the url is ignored.
     */
    override fun failure(message: String, url: String) {
        toast(this, message)
    }
}
