/*
 * Runs a phone-number login by one-time password (OTP). The entered number is first checked with
 * the server. For a new number the server sends an OTP, which is checked here and then handed to
 * sign-up. For an existing number a login OTP is requested and later confirmed. Every network call
 * goes through ApiRepo.callRetrofit with this activity as listener, and success() tells responses
 * apart by comparing its url argument with the request string saved in a field when each call was
 * built. A confirmed login stores the login response, then chains the meta-configuration call
 * (which fills AppData and preferences) and the recent-search call, which opens HomeActivity.
 */
package com.pelvemex.mba.tsoperator.activity

import android.app.AlertDialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.core.view.isVisible
import com.pelvemex.mba.tsoperator.R
import com.pelvemex.mba.tsoperator.api.APIClient
import com.pelvemex.mba.tsoperator.api.ApiInterface
import com.pelvemex.mba.tsoperator.api.ApiRepo
import com.pelvemex.mba.tsoperator.app_data.AppData
import com.pelvemex.mba.tsoperator.databinding.ActivityForcedLoginBinding
import com.pelvemex.mba.tsoperator.listener.AlertDialogListener
import com.pelvemex.mba.tsoperator.listener.ApiListener
import com.pelvemex.mba.tsoperator.pojo.angular_meta.AngularMetaModel
import com.pelvemex.mba.tsoperator.pojo.angular_meta.AngularMetaResult
import com.pelvemex.mba.tsoperator.pojo.angular_meta.WhatsappConfiguration
import com.pelvemex.mba.tsoperator.pojo.cancellation_policies.CancelDataPojo
import com.pelvemex.mba.tsoperator.pojo.deactivate_account.DeactivateAccountRequest
import com.pelvemex.mba.tsoperator.pojo.forced_login.ValidateOTPRequest
import com.pelvemex.mba.tsoperator.pojo.forced_login.ValidateOTPResponse
import com.pelvemex.mba.tsoperator.pojo.forced_login.ValidatePhoneNumber
import com.pelvemex.mba.tsoperator.pojo.forced_login.ValidatePhoneNumberModel
import com.pelvemex.mba.tsoperator.pojo.forgot_password.ForgotPasswordModel
import com.pelvemex.mba.tsoperator.pojo.login.LoginModel
import com.pelvemex.mba.tsoperator.pojo.recent_search.RecentSearch
import com.pelvemex.mba.tsoperator.pojo.recent_search.RecentSearchModel
import com.pelvemex.mba.tsoperator.pojo.service_details.PayGayType
import com.pelvemex.mba.tsoperator.pref.ModelPreferencesManager
import com.pelvemex.mba.tsoperator.util.common.changeColorCode
import com.pelvemex.mba.tsoperator.util.common.edgeToEdge
import com.pelvemex.mba.tsoperator.util.common.encryptToBase64
import com.pelvemex.mba.tsoperator.util.common.getServerDateFormat
import com.pelvemex.mba.tsoperator.util.common.isValidMobileNo
import com.pelvemex.mba.tsoperator.util.common.mobileNumberLengthSet
import com.pelvemex.mba.tsoperator.util.common.setPayGateWay
import com.pelvemex.mba.tsoperator.util.common.setPgCharges
import com.pelvemex.mba.tsoperator.util.common.setRbVirtualBanks1
import com.pelvemex.mba.tsoperator.util.common.updateFirebase
import com.pelvemex.mba.tsoperator.util.dialog.DialogUtils
import com.pelvemex.mba.tsoperator.util.extentions.gone
import com.pelvemex.mba.tsoperator.util.extentions.isNetworkAvailable
import com.pelvemex.mba.tsoperator.util.extentions.noNetworkToast
import com.pelvemex.mba.tsoperator.util.extentions.toast
import com.pelvemex.mba.tsoperator.util.extentions.visible
import com.bumptech.glide.Glide
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import java.text.DecimalFormat
import java.util.Locale
import retrofit2.Call

/**
 * Acts as the click listener for its buttons, as the ApiListener that ApiRepo reports results to,
 * and as the AlertDialogListener for the Yes/No of the deactivated-account dialog.
 */
class ForcedLoginActivity : AppCompatActivity(), View.OnClickListener, ApiListener,
    AlertDialogListener {
    private val TAG = LoginWithOtpActivity::class.java.simpleName
    private lateinit var binding: ActivityForcedLoginBinding

    /**
     * Passed as the device argument to both loginWithOtp and confirmLoginWithOtp.
     */
    private val deviceId = ""
    /**
     * Assigned only in apiCall, on a Send or Resend click. confirmOtpApi and loginWithOtpApi read
     * it, so they must run after such a click or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mobileNumber: String
    /**
     * Key of the pending OTP on the server. It is set by a 200 reply to validatePhoneNumber (new
     * number) or a 200 reply to loginWithOtp (existing number). It is sent back by confirmOtpApi
     * and checkOTPApi and forwarded to sign-up, so a later OTP request overwrites the key of an
     * earlier one.
     */
    private var otpKey = ""
    private var resend = false
    /**
     * This and the other lateinit URL fields hold the request string of the last call of their
     * kind. success() routes a response to a branch by string equality with them.
     */
    private lateinit var loginWithOtpUrl: String
    private lateinit var confirmOtpUrl: String
    private var validateOTPUrl: String = ""
    private lateinit var validatePhoneNumberUrl: String
    /**
     * Filled from the 491 body of loginWithOtp or from the customer of a confirmed login. It is
     * sent with activation, FCM token, meta and recent-search calls; until one of those responses
     * arrives it keeps its initial value.
     */
    private var authToken = ""
    /**
     * Set in init from the device's ANDROID_ID joined with the package name and passed through
     * encryptToBase64. Only sendFCMTokenApi sends it.
     */
    private var androidUniqueID = ""
    /**
     * Sent twice by confirmOtpApi, as its first and fifth arguments.
     */
    private val platform = "Android"
    private lateinit var angularMetaUrl: String
    private lateinit var recentSearchApiUrl: String
    /**
     * Holds the dialog built for a 491 reply. The dialog answers through okClick and cancelClick.
     */
    private var dialog: AlertDialog? = null
    /**
     * Set only by chatconfig. success() compares a url against it only after it has been filled.
     */
    private var chatConfigUrl: String = ""
    /**
     * Chooses the submit path: false after a 200 reply to phone validation (new user), true after
     * a 422 (existing user). The submit button only becomes visible after one of these replies, so
     * the !! in onClick sees a set value.
     */
    private var isExistingNumber: Boolean? = false
    private var activateAccountUrl: String = ""
    /**
     * At most one timer is kept. startTimer cancels the old one before creating another, and
     * onDestroy cancels it.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Paints links and buttons from the saved app colour response. The third argument is 0 for the
     * two text links and 11 for the buttons.
     */
    fun setColorTheme() {
        val colorResponse = ModelPreferencesManager.getAppColorResponse()
        // With no saved colour response nothing is changed, and the views keep their layout
        // colours.
        colorResponse?.let { response ->
            changeColorCode(
                response.iconsAndButtonsColor,
                binding.tvForgotPassword,
                0,
                response.textTitleColor
            )
            changeColorCode(
                response.iconsAndButtonsColor, binding.tvSignUp,
                0, response.textTitleColor
            )
            changeColorCode(
                response.iconsAndButtonsColor, binding.btnSendOtp,
                11, response.textTitleColor
            )
            changeColorCode(
                response.iconsAndButtonsColor, binding.submitOtp,
                11, response.textTitleColor
            )
            // The two colours are passed in reverse order here and for the resend button, compared
            // with the other buttons.
            changeColorCode(
                response.textTitleColor, binding.btnLoginWithUsername,
                11, response.iconsAndButtonsColor
            )
            changeColorCode(
                response.textTitleColor, binding.btnResendOtp,
                11, response.iconsAndButtonsColor
            )
            changeColorCode(
                response.iconsAndButtonsColor, binding.btnLogin,
                11, response.textTitleColor
            )

        }
    }

    /**
     * Sets up the view binding, edge-to-edge layout, listeners, colours and logo.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must exist before init and setColorTheme, which both reach views through it.
        binding = ActivityForcedLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Decor fitting is switched off only on API 34 and above, while edgeToEdge is applied on
        // every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // For API 34 and above
            WindowCompat.setDecorFitsSystemWindows(window, false)
        }
        edgeToEdge(binding.root)

        // init also starts the FCM token call, which shows binding.progressBar, so it has to come
        // after setContentView.
        init()
        setColorTheme()
        updateFirebase("login", "loginWithOtp", this)

        // Uses the login-page logo URL when AppData has one, and falls back to the big logo
        // otherwise.
        if (AppData.getMobileLoginPageLogoURL().isNullOrEmpty()) {
            Glide.with(this).load(AppData.getBigLogo()).into(binding.imgLogo1)
        } else {
            Glide.with(this).load(AppData.getMobileLoginPageLogoURL())
                .into(binding.imgLogo1)
        }
    }

    /**
     * Builds the device id, limits the number field, sends the FCM token, wires listeners and the
     * text watcher, and focuses the number field.
     */
    private fun init() {
        androidUniqueID = encryptToBase64(
            Settings.Secure.getString(
                this.contentResolver,
                Settings.Secure.ANDROID_ID
            ) + applicationContext.packageName
        )
        // The maximum input length of the number field comes from AppData's phone number count,
        // the same count apiCall validates against.
        mobileNumberLengthSet(AppData.getPhoneNumCount(), binding.etMobileNumber)
        // This first FCM send happens before login, so authToken still has its initial value. A
        // confirmed login sends the token again with the real value.
        if (isNetworkAvailable(this)) {
            sendFCMTokenApi()
        } else {
            noNetworkToast(this)
        }

        clickListener()

        // Any edit to the number after OTP fields appear throws away the pending OTP state on
        // screen.
        binding.etMobileNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (binding.etOtp.isVisible) // Editing the number while the OTP field is shown resets the default view.
                    viewVisibilityHandling(true)
            }
        })

        activateMobileInputField()
    }

    /**
     * Focuses the number field and asks the input method to show the keyboard, so the user can
     * type at once.
     */
    private fun activateMobileInputField() {
        binding.etMobileNumber.requestFocus()
        (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).toggleSoftInput(
            InputMethodManager.SHOW_FORCED,
            InputMethodManager.HIDE_IMPLICIT_ONLY
        )
    }

    /**
     * Hides the keyboard using the number field's window token. It is called after every submit
     * click, whether the OTP was valid or not.
     */
    fun hideKeyboard(){
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding.etMobileNumber.windowToken, 0)
    }

    /**
     * Every view registered here sends its clicks to onClick, which branches on the view id.
     */
    private fun clickListener() {
        binding.btnSendOtp.setOnClickListener(this)
        binding.btnResendOtp.setOnClickListener(this)
        binding.btnLoginWithUsername.setOnClickListener(this)
        binding.tvForgotPassword.setOnClickListener(this)
        binding.tvSignUp.setOnClickListener(this)
        binding.btnLogin.setOnClickListener(this)
        binding.etMobileNumber.setOnClickListener(this)
        binding.submitOtp.setOnClickListener(this)
    }

    /**
     * Dispatches clicks by view id. Send and Resend restart the whole flow from phone validation.
     * The submit and Login buttons confirm the OTP, and the other branches leave for another
     * screen.
     */
    override fun onClick(v: View?) {
        when(v?.id) {

            R.id.btn_back -> onBackPressed()
            // Send goes through apiCall, so even a repeat send first checks again whether the
            // number is registered.
            R.id.btnSendOtp ->  {
                apiCall()
            }
            R.id.btnResendOtp -> {
                // Resend clears the typed OTP before starting again, so an old code cannot be
                // submitted with the new key.
                binding.etOtp.text!!.clear()
                apiCall()
            }
            // This branch confirms the OTP as a login directly and does not look at
            // isExistingNumber.
            R.id.btnLogin -> {
                if (binding.etOtp.text!!.isEmpty()) {
                    toast(this, "Please Enter OTP")
                } else {
                    if (isNetworkAvailable(this)) {
                        confirmOtpApi(binding.etOtp.text.toString())
                    } else {
                        noNetworkToast(this)
                    }
                }
            }
            R.id.btnLoginWithUsername -> {
                // Each navigation branch replaces this activity's intent, starts the target and
                // finishes, so this screen leaves the back stack.
                this.intent = Intent(this, MainActivity::class.java)
                startActivity(intent)
                finish()
            }
            R.id.tvForgotPassword -> {
                this.intent = Intent(this, ForgotPasswordActivity::class.java)
                startActivity(intent)
                finish()
            }
            R.id.tvSignUp -> {
                this.intent = Intent(this, SignupActivity::class.java)
                startActivity(intent)
                finish()
            }
            // An existing number goes to confirmOtpApi as a login, and a new number goes to
            // checkOTPApi, which leads to sign-up. An empty OTP only shows a toast.
            R.id.submitOtp -> {
              if(isValidOTP()) {
                  if(isExistingNumber!!) {
                      if (isNetworkAvailable(this)) confirmOtpApi(binding.etOtp.text.toString()) else noNetworkToast(
                          this
                      )
                  } else {
                      checkOTPApi() // Hit validate OTP API for new user.
                  }
              }
                hideKeyboard()
            }
        }
    }

    /**
     * Hands the number, the typed OTP, otpKey and the referral code to SignupActivity. Unlike the
     * other navigation, this activity is not finished, so Back returns to it.
     */
    private fun goToSignUpActivity() {
        intent = Intent(this, SignupActivity::class.java)
        intent.putExtra("mobile_number", binding.etMobileNumber.text.toString())
        intent.putExtra("otp", binding.etOtp.text.toString())
        intent.putExtra("otp_key", otpKey)
        intent.putExtra("referral_code", binding.etReferalCode.text.toString())
        startActivity(intent)
    }

    /**
     * Only rejects an empty OTP; length and content are left for the server to judge.
     */
    private fun isValidOTP(): Boolean {
        if(binding.etOtp.text!!.isEmpty()) {
            toast(this@ForcedLoginActivity, baseContext.getString(R.string.please_enter_otp))
            return false
        }
        return true
    }

    /**
     * Builds the login-confirmation call and saves its request string in confirmOtpUrl before
     * dispatching. That way the 200/422/401 handling in success() can recognise the reply.
     */
    private fun confirmOtpApi(otp: String) {
        val apiService = APIClient.getClient()!!.create(ApiInterface::class.java)
        val call: Call<LoginModel> = apiService.confirmLoginWithOtp(
            platform,
            mobileNumber,
            deviceId,
            otp,
            platform,
            "json",
            otpKey
        )

        // The request string is the routing key, so it must be assigned before callRetrofit, or
        // the reply would match no branch.
        confirmOtpUrl = call.request().toString()
        Log.d(TAG, "confirmOtpCallCall: confirmOtpUrl $confirmOtpUrl")
        ApiRepo.callRetrofit(
            call,
            this as ApiListener,
            confirmOtpUrl,
            this,
            binding.progressBar.progressBar,
            this
        )
    }

    /**
     * Reads the number and checks it against AppData's phone count. If it is valid and the network
     * is up, validatePhoneNumber runs. mobileNumber is stored even when the check fails.
     */
    private fun apiCall() {
        mobileNumber = binding.etMobileNumber.text.toString()
        if (isValidMobileNo(AppData.getPhoneNumCount(),mobileNumber, baseContext)) {
            if (isNetworkAvailable(this)) {
                validatePhoneNumber()
            } else {
                noNetworkToast(this)
            }
        }
    }

    /**
     * Reached only from a 422 reply to phone validation, that is, for an existing number. Its
     * reply type carries the code as a string, which success() compares with "200" and "491".
     */
    private fun loginWithOtpApi() {
        val apiService = APIClient.getClient()!!.create(ApiInterface::class.java)
        val call: Call<ForgotPasswordModel> =
            apiService.loginWithOtp(mobileNumber, deviceId)

        loginWithOtpUrl = call.request().toString()
        Log.d(TAG, "loginOtpCallCall: loginWithOtpUrl $loginWithOtpUrl")
        ApiRepo.callRetrofit(
            call,
            this as ApiListener,
            loginWithOtpUrl,
            this,
            binding.progressBar.progressBar,
            this
        )
    }

    /**
     * The number is read from the field again rather than from mobileNumber. apiCall has just
     * copied the same text, so both hold the same value.
     */
    private fun validatePhoneNumber() {
        val apiService = APIClient.getClient()!!.create(ApiInterface::class.java)
        val validatePhoneNumber = ValidatePhoneNumber().apply {
            phoneNumber = binding.etMobileNumber.text.toString()
        }
        val call: Call<ValidatePhoneNumberModel> =
            apiService.validatePhoneNumber(validatePhoneNumber)

        validatePhoneNumberUrl = call.request().toString()
        Log.d(TAG, "validatePhoneNumberCall: validatePhoneNumberUrl $validatePhoneNumberUrl")
        ApiRepo.callRetrofit(
            call,
            this as ApiListener,
            validatePhoneNumberUrl,
            this,
            binding.progressBar.progressBar,
            this
        )
    }

    /**
     * Checks a new user's OTP against the key from the 200 phone-validation reply. A valid reply
     * sends the user on to sign-up.
     */
    private fun checkOTPApi() {
        val apiService = APIClient.getClient()!!.create(ApiInterface::class.java)
        val validateOtpRequest = ValidateOTPRequest().apply {
            key = otpKey
            otp = binding.etOtp.text.toString()
        }
        val call: Call<ValidateOTPResponse> =
            apiService.validateOTP(validateOtpRequest)

        validateOTPUrl = call.request().toString()
        Log.d(TAG, "validateOTPCall: validateOTPCallUrl $validateOTPUrl")
        ApiRepo.callRetrofit(
            call,
            this as ApiListener,
            validateOTPUrl,
            this,
            binding.progressBar.progressBar,
            this
        )
    }

    /*Calling angularMeta api*/
    private fun angularMetaApi() {
        // Runs after a confirmed login, using the authToken taken from that login. Its 200 reply
        // stores the operator settings and starts recentSearchApi.
        val apiService = APIClient.getClient()!!.create(ApiInterface::class.java)
        val call: Call<AngularMetaModel> =
            apiService.getAngularMeta("Android", authToken)

        angularMetaUrl = call.request().toString()
        Log.d(TAG, "angularMetaCall: angularMetaUrl $angularMetaUrl")
        ApiRepo.callRetrofit(
            call,
            this as ApiListener,
            angularMetaUrl,
            this,
            binding.progressBar.progressBar,
            this
        )
    }

    /**
     * Last call of the login chain: its reply opens HomeActivity and finishes this screen.
     */
    private fun recentSearchApi() {
        val apiService = APIClient.getClient()!!.create(ApiInterface::class.java)
        val call: Call<RecentSearchModel> =
            apiService.getRecentSearch(authToken)

        recentSearchApiUrl = call.request().toString()
        Log.d(TAG, "recentSearchApiCall: recentSearchApiUrl $recentSearchApiUrl")
        ApiRepo.callRetrofit(
            call,
            this as ApiListener,
            recentSearchApiUrl,
            this,
            binding.progressBar.progressBar,
            this
        )
    }

    /**
     * Routes each reply by comparing url with the saved request strings, in this order: phone
     * validation, new-user OTP check, login OTP request, account activation, login confirmation,
     * meta, recent search, then chat config. All parsing sits in one try, so a failed cast or a !!
     * on null is only logged. When that happens the flow simply stops, with no toast.
     */
    override fun success(url: String, response: Any) {
        Log.d(TAG, "url $url")
        try {
            // A 200 reply means a new number was sent an OTP. A 422 reply means the number already
            // has an account. Any other code shows the server message.
            if (url == validatePhoneNumberUrl) {
                val validatePhoneNumberModel = response as ValidatePhoneNumberModel
                when (validatePhoneNumberModel.code) {
                    200 -> {
                        // New user: OTP was sent, show the OTP and referral code fields
                        otpKey = validatePhoneNumberModel.body!!.otpKey
                        isExistingNumber = false // For new User
                        viewVisibilityHandling(false)
                        binding.etReferalCode.visible()
                    }
                    422 -> {
                        // Means existing user.
                        isExistingNumber = true
                        // The OTP fields do not appear yet; they are shown only when
                        // loginWithOtpApi returns "200".
                        loginWithOtpApi()
                    }
                    else -> {
                        // The message and the body are required here, and a null throws into the
                        // outer catch. Otherwise the screen resets to the number-entry view.
                        toast(this, validatePhoneNumberModel.body!!.message!!)
                        viewVisibilityHandling(true)
                    }
                }
            } else if (url == validateOTPUrl) {
                val validateOtpResponse = response as ValidateOTPResponse
                // A valid OTP opens sign-up with the collected data; an invalid one only shows a
                // toast and leaves the fields as typed.
                if(validateOtpResponse.valid) {
                    goToSignUpActivity()
                }
                else {
                    toast(this,getString(R.string.invalid_otp))
                }
            } else {
                if (url == loginWithOtpUrl) {
                    val obj = response as ForgotPasswordModel
                    val code = obj.code
                    val message = obj.message
                    if (code == "200") {
                        toast(
                            this,
                            resources.getString(R.string.otpSentSuccess)
                        )
                        // The login OTP key replaces any key left from an earlier request.
                        // confirmOtpApi sends this key.
                        otpKey = obj.body!!.key.toString()
                        viewVisibilityHandling(false)
                        Log.d(TAG, "otp sent")
                    } else if (code == "491") {
                        // Account is deactivated: ask the user whether to activate it.
                        updateFirebase("login", "loginWithOtpFailure", this)
                        // The token is kept so activateAccountApi can send it if the user answers
                        // Yes.
                        authToken = obj.body?.authToken!!
                        // This activity is the dialog listener: Yes calls okClick, which activates
                        // the account, and No calls cancelClick.
                        dialog = DialogUtils.alertFunction(
                            this,
                            "Account Deactivated!",
                            "Your account is deactivated!\n Do you want to activate it?",
                            "Yes",
                            "No",
                            this
                        )
                    } else {
                        toast(this, message!!)
                        viewVisibilityHandling(true)
                    }
                } else if (url == activateAccountUrl){
                    // An activation reply only shows a toast. It neither requests an OTP nor
                    // changes the view, so the user has to send the number again to log in.
                    val loginWithOtpResponse = response as LoginModel
                    Log.d(TAG,
                        "personalInfoCall: personalInfoResponse ${
                            Gson().toJson(loginWithOtpResponse)
                        }"
                    )
                    if (loginWithOtpResponse.code == 200) {
                        toast(this, "Account activated successfully!")
                    } else
                        toast(this, loginWithOtpResponse.message.toString())
                }
            else {
                    // A login-confirmation reply is handled here. Only code 200 moves on, to
                    // storing the login and fetching configuration.
                    if (url == confirmOtpUrl) {
                        val loginObject = response as LoginModel
                        val confirmOtpStatus = loginObject.code
                        // The body is required: if it is null, !! throws before the code is
                        // examined, and the outer catch only logs it.
                        val message = loginObject.body!!.message

                        when (confirmOtpStatus) {
                            200 -> {
                                loginObject.body!!.message
                                // The token is read from the customer in the body. With it set,
                                // the re-sent FCM token and the meta call carry the logged-in
                                // user's token.
                                authToken =
                                    loginObject.body?.customer!!.authenticationToken!!
                                ModelPreferencesManager.putLoginResponse(loginObject)
                                updateFirebase("login", "loginWithOtpSuccess", this)

                                // Without network neither call is made, and the user stays on this
                                // screen although the login response is stored.
                                if (isNetworkAvailable(this)) {
                                    sendFCMTokenApi()
                                    angularMetaApi()
                                }
                            }
                            422 -> {
                                message?.let {
                                    toast(
                                        this,
                                        it
                                    )
                                }
                                updateFirebase("login", "loginWithOtpFailure", this)
                            }
                            // A 401 reply shows the top-level message, while 422 and other codes
                            // show the message inside the body.
                            401 -> {
                                loginObject.message?.let {
                                    toast(this, it)
                                }
                                updateFirebase("login", "loginWithOtpFailure", this)
                            }
                            else -> {
                                message?.let {
                                    toast(this, it)
                                }
                                updateFirebase("login", "loginWithOtpFailure", this)
                            }
                        }

                    } else if (url == angularMetaUrl) {
                        val angularMetaResponse = response as AngularMetaModel
                        val code = angularMetaResponse.code
                        // recentSearchApi is issued before any setting below is stored. An
                        // exception while storing them skips the remaining settings, through the
                        // outer catch, but does not undo that call.
                        if (code == 200) {
                            if (isNetworkAvailable(this)) {
                                recentSearchApi()
                            } else {
                                noNetworkToast(this)
                            }
                            val obj =
                                angularMetaResponse.result as List<AngularMetaResult>
                            AppData.setOperatorInternalURL(obj[0].operatorInternalUrl)
                            AppData.setSubDomainName(obj[0].subdomain!!)
                            AppData.setOperatorName(obj[0].travelsName!!)
                            AppData.setHeadOfficeNumber(obj[0].headOfficeNumber!!)
                            AppData.setSmallLogo(obj[0].favicon!!)
                            AppData.setMaxSeats(obj[0].maxseatsPerEticket!!)
                            AppData.setHideBusTicketText(obj[0].hideBusTicketText)
                            AppData.setHideHomeBackgroundColor(obj[0].hideHomeBackgroundColor)
                            AppData.setMobileHomeLogoCenterURL(obj[0].mobileHomeLogoCenterURL)
                            AppData.setMobileHomeLogoURL(obj[0].mobileHomeLogoURL)
                            AppData.setMobileNavigationLogoURL(obj[0].mobileNavigationLogoURL)
                            AppData.setMobileLoginPageLogoURL(obj[0].mobileLoginPageLogoURL)
                            AppData.setShowCountriesIsdCodesSelection(obj[0].showCountriesIsdCodesSelection)
                            AppData.setGstInfo(obj[0].gstInfo)
                            // If phoneNumberCount is null, toString() gives the text "null", which
                            // is not empty, so the Int cast runs and throws. This local catch logs
                            // that and parsing continues.
                            try {
                                if (!obj[0].phoneNumberCount.toString()
                                        .isNullOrEmpty()
                                ) AppData.setPhoneNumCount(obj[0].phoneNumberCount as Int)
                            } catch (e: Exception) {
                                Log.d(TAG, "Exception in angularMeta ${e.message}")
                            }
                            AppData.setAndroidUrl(obj[0].androidUrl!!)
                            AppData.setIosUrl(obj[0].iosUrl!!)
                            AppData.setOperatorEmail(obj[0].operatorEmail!!)
                            AppData.setCurrencyType(obj[0].currencyType!!)
                            AppData.setOfferMessage(obj[0].offerMessage.toString())
                            AppData.setBimaEnabled(obj[0].isBimaEnabled!!)
                            AppData.setWhatsappChatEnabled(obj[0].showWhatsappChatInPublic!!)
                            AppData.setNationalityList(obj[0].nationality)
                            AppData.setAllowCashCouponValidationWithPhoneNumber(
                                obj[0].allowCashCouponValidationWithPhoneNumber
                            )
                            // Chat configuration is fetched only when the flag stored just above
                            // is true. Any exception is printed so the remaining settings are
                            // still stored.
                            try {
                                if (AppData.isWhatsappChatEnabled()) chatconfig()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                            AppData.setCancelProtect(obj[0].isCancelProtect == true)
                            AppData.setCancelProtectMandatory(
                                obj[0].isCancelProtectMandatory == true
                            )
                            AppData.setPopUpEnabled(
                                obj[0].isPopUpEnabled == true
                            )
                            // A missing percentage is stored as 0.0.
                            AppData.setCancelProtectPercentage(
                                if (obj[0].cancelProtectPercentage != null) obj[0].cancelProtectPercentage!! else 0.0
                            )
                            AppData.setRoundTrip(obj[0].isRoundTrip!!)
                            AppData.setEnableOtpOnSignUp(obj[0].enableOtpOnSignup!!)
                            AppData.setFeedbackTypesHash(obj[0].feedbackType!!)
                            AppData.setOfferDropDown(obj[0].offersDropdown!!)
                            AppData.setHidePostPone(obj[0].hidePrepostPone!!)
                            AppData.setRoundTrip(obj[0].isRoundTrip!!)
                            AppData.setOfferPages(obj[0].offerPages!!)
                            AppData.setSendBookingViaWhatsapp(obj[0].sendBookingViaWhatsapp!!)
                            AppData.setPassengerDetailsConfig(obj[0].passengerDetailsConfig!!)
                            AppData.setAllowedCountryCodes(obj[0].allowedCountryCodes!!)
                            AppData.setPassportDetailEnabled(obj[0].isPassportDetailEnabled!!)
                            AppData.setChargesInclusive(obj[0].chargesInclusive!!)
                            AppData.setPhoneBookingAllowed(obj[0].isPhoneBookingAllowed!!)
                            AppData.setWalletBooking(obj[0].walletBooking!!)
                            AppData.setCouponAllowed(obj[0].isCouponAllowed!!)
                            AppData.setAllowBpDpFare(obj[0].allowBpDpFare!!)
                            AppData.setRemoveCancelOptionFromPublicSide(obj[0].isRemoveCancelOptionFromPublicSide!!)
                            AppData.setPromotionalWallet(obj[0].isPromotionalWallet)
                            AppData.setPayment_types(obj[0].paymentTypes)
                            // Derives the virtual-payment flag from the payment types string just
                            // stored.
                            isVirtualPaymentEnabled(AppData.getPayment_types())
                            AppData.setCouponValidateWithOtp(obj[0].isCouponValidateWithOtp!!)
                            AppData.setCustomerHelplineNumber(obj[0].customerHelplineNumber!!)

                            // A null or empty login type is stored as "Manual".
                            if (obj[0].loginType != null && obj[0].loginType.toString().isNotEmpty()) {
                                AppData.setLoginType(obj[0].loginType!!)
                            } else {
                                AppData.setLoginType("Manual")
                            }

                            // Each of these optional flags is stored as false when the server
                            // leaves it out.
                            AppData.setSearchAutocomplete(obj[0].searchAutocomplete?: false)
                            AppData.setRecentSearches(obj[0].isRecentSearches?: false)
                            AppData.setSortWithCity(obj[0].sortWithCity?: false)
                            AppData.setAllowSmartMiles(obj[0].isAllowSmartMiles?: false)

                            // RB virtual banks
                            AppData.getRbVirtualBanks().clear()
                            // The shared list is cleared first, so a second meta reply replaces
                            // the banks instead of appending duplicates.
                            for(rb_virtual_banks in obj[0].rbVirtualBanks) {
                                AppData.getRbVirtualBanks().add(rb_virtual_banks)
                                Log.d("TAG", "success: "+rb_virtual_banks.name)

                            }
                            setRbVirtualBanks1(AppData.getRbVirtualBanks())

                            // Both values share one try: if the background image is null,
                            // allowPackageRequest is not stored either.
                            try {
                                AppData.setBackgroundImage(obj[0].backgroundImage!!)
                                AppData.setAllowPackageRequest(obj[0].allowPackageRequest!!)
                            }catch (e: Exception){
                                e.printStackTrace()
                            }

                            AppData.setShowContactUs(obj[0].showContactUs?: false)
                            AppData.setRazorPayPGUsed(obj[0].isRazorPayPGUsed)
                            AppData.setServerDate(obj[0].serverDate.toString())

                            AppData.setEnableInAppStoreRating(obj[0].enableInAppStoreRating)

                            // Trackingo
                            if (!obj[0].trackingoUrl.isNullOrEmpty() && !obj[0].trackingoApiKey.isNullOrEmpty()) {
                                // Stored only when both the URL and the key are present; otherwise
                                // any earlier values stay.
                                AppData.setTrackingo_url(obj[0].trackingoUrl!!)
                                AppData.setTrackingo_api_key(obj[0].trackingoApiKey!!)
                            }
                            obj[0].pgCharges?.let {
                                setPgCharges(it)
                            }
                            // The string is a comma list of id:name pairs. For example,
                            // "1:Card,2:ebs wallet" gives one gateway with id "1" and name "Card".
                            // "EBS WALLET" contains "EBS", so that entry is skipped. An entry
                            // without a colon throws on paymentType[1] and ends the parsing.
                            if (!obj[0].paymentTypes.isNullOrEmpty()) {
                                val split = obj[0].paymentTypes?.split(",")
                                val payGatewayList: MutableList<PayGayType> = ArrayList()
                                if (split != null) {
                                    for (s in split) {
                                        val paymentType = s.split(":")
                                        val payGayType = PayGayType()
                                        // The empty statement after the condition means entries
                                        // whose upper-cased name contains "EBS" add nothing. Only
                                        // the else branch builds a gateway.
                                        if (paymentType[1].uppercase(Locale.getDefault())
                                                .contains("EBS")
                                        );
                                        else {
                                            payGayType.payGayTypeId = paymentType[0]
                                            payGayType.payGayTypeName = paymentType[1]
                                            payGatewayList.add(payGayType)
                                        }
                                    }
                                }
                                setPayGateWay(
                                    payGatewayList
                                )
                            }
                            // Id card types are stored only when the list has at least one entry.
                            if (!obj[0].idCardTypes.isNullOrEmpty() && obj[0].idCardTypes!!.size > 0) obj[0].idCardTypes?.let {
                                AppData.setIdCardTypes(
                                    it
                                )
                            }
                            obj[0].appColorCodes?.let {
                                ModelPreferencesManager.putAppColorCodes(
                                    it
                                )
                            }
                            obj[0].serverDateFormat?.let {
                                ModelPreferencesManager.putServerDateFormat(getServerDateFormat(it))
                            }
                            // A missing couponIdDetails stores false under the same preference
                            // key, so no earlier value survives.
                            if (obj[0].couponIdDetails != null){
                                obj[0].couponIdDetails?.let {
                                    ModelPreferencesManager.putPromotionBoolean("promotion coupon", it)
                                }
                            }
                            else{
                                ModelPreferencesManager.putPromotionBoolean("promotion coupon", false)
                            }
                            ModelPreferencesManager.putString("pref open_tic_tnc", obj[0].openTicTnc)
                            ModelPreferencesManager.putString("pref pre_post_tnc", obj[0].prePostTnc)
                            AppData.setHideBusTicketText(obj[0].hideBusTicketText)

                        } else angularMetaResponse.message?.let {
                            // A non-200 meta reply only shows its message. recentSearchApi is not
                            // called, so HomeActivity is never opened from here.
                            toast(this, it)
                        }

                    } else if (url == recentSearchApiUrl) {
                        val recentSearchResponse = response as RecentSearchModel
                        // Recent searches are stored only when present, but HomeActivity opens
                        // either way and this screen finishes.
                        if (recentSearchResponse.recentSearch != null)
                            AppData.setRecentSearch(recentSearchResponse.recentSearch as MutableList<RecentSearch>)
                        intent = Intent(this, HomeActivity::class.java)
                        startActivity(intent)
                        finish()
                    } else {
                        // Stores the chat configuration fetched by chatconfig during meta parsing.
                        if (chatConfigUrl.isNotEmpty() && url == this.chatConfigUrl) {
                            val baseResponse = response as WhatsappConfiguration
                            ModelPreferencesManager.putChatConfig(baseResponse)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception in the branches above ends here with only a log line.
            Log.d(TAG, "exceptionMsg ${e.message}")
        }
    }

    /**
     * true restores the number-entry view and clears both OTP and referral text. false shows the
     * OTP field, Resend and Submit, and starts the timer. The referral field is shown only by the
     * new-user branch of success, so existing users never see it.
     */
    private fun viewVisibilityHandling(isDefaultView: Boolean) {
        if (isDefaultView) {
            binding.btnSendOtp.visible()
            binding.btnResendOtp.gone()
            binding.etOtp.gone()
            binding.etOtp.text!!.clear()
            binding.etReferalCode.gone()
            binding.etReferalCode.text!!.clear()
            binding.submitOtp.gone()
        } else {
            // A new 30-second countdown starts each time the OTP view is shown, replacing any
            // running one.
            startTimer()
            binding.btnSendOtp.gone()
            binding.btnResendOtp.visible()
            binding.etOtp.visible()
            binding.submitOtp.visible()
            binding.etMobileNumber.clearFocus()
            binding.etOtp.requestFocus()
        }
    }

    /**
     * Shows the error text from ApiRepo as it is.
     */
    override fun error(error: String) {
        Log.d(TAG, "error $error")
        toast(this, error)
    }

    /**
     * Shows the failure message; the url is only passed in and not used to pick a branch.
     */
    override fun failure(message: String, url: String) {
        Log.d(TAG, "message $message")
        toast(this, message)
    }


    /**
     * Sends the push token with authToken and androidUniqueID. A token cached in preferences is
     * sent at once. Otherwise Firebase is asked for a token, which is cached when non-empty and
     * then sent the same way.
     */
    private fun sendFCMTokenApi() {

        var token = ModelPreferencesManager.getString("pref fcm token")
        if (!token.isNullOrEmpty()) {
            val apiInterface = APIClient.getClient()!!.create(ApiInterface::class.java)
            val sendFCMTokenCall: Call<CancelDataPojo> =
                apiInterface.sendFCMToken(token!!, authToken, androidUniqueID)
            // This request string is not kept in a field, so success() has no branch for the
            // reply.
            val fcmApiUrl = sendFCMTokenCall.request().toString()
            Log.d(TAG, "fcmApiCall: fcmApiUrl $fcmApiUrl")
            ApiRepo.callRetrofit(
                sendFCMTokenCall,
                this,
                fcmApiUrl,
                this,
                binding.progressBar.progressBar,
                this
            )
        } else {
            // Auto-init is turned on before asking Firebase for a token.
            FirebaseMessaging.getInstance().isAutoInitEnabled = true
            // The listener is a separate object, so the activity is captured to reach its token
            // fields and binding.
            val activity = this
            FirebaseMessaging.getInstance().token
                .addOnCompleteListener(OnCompleteListener { task ->
                    if (!task.isSuccessful) {
                        // If the token fetch fails, nothing is sent and no retry follows until the
                        // next call of this method.
                        Log.w("TAG", "getInstanceId failed", task.exception)
                        return@OnCompleteListener
                    }

                    // Get the FCM registration token
                    token = task.getResult()

                    // Only a non-empty token is cached under "pref fcm token", where the first
                    // branch looks for it next time.
                    if (token != null)
                        if (token!!.length > 0)
                            ModelPreferencesManager.putString("pref fcm token", token)

                    Log.d("TAG", token!!)
                    val apiInterface = APIClient.getClient()!!.create(ApiInterface::class.java)
                    val sendFCMTokenCall: Call<CancelDataPojo> =
                        apiInterface.sendFCMToken(token!!, activity.authToken, activity.androidUniqueID)

                    val fcmApiUrl = sendFCMTokenCall.request().toString()
                    Log.d(activity.TAG, "fcmApiCall: fcmApiUrl $fcmApiUrl")
                    ApiRepo.callRetrofit(
                        sendFCMTokenCall,
                        activity,
                        fcmApiUrl,
                        activity,
                        activity.binding.progressBar.progressBar,
                        activity
                    )

                })
        }

    }

    // WhatsApp chat configuration API
    private fun chatconfig() {
        // Stores the request string in chatConfigUrl before dispatching, which lets success()
        // store the reply with putChatConfig.
        val apiInterface = APIClient.getClient()!!.create(ApiInterface::class.java)
        val requestPhoneNumber: Call<WhatsappConfiguration> =
            apiInterface.getChatConfig("true")
        chatConfigUrl = requestPhoneNumber.request().toString()
        Log.d(TAG, "chatConfigCall: chatConfigUrl $chatConfigUrl")
        ApiRepo.callRetrofit(
            requestPhoneNumber,
            this,
            chatConfigUrl,
            this,
            binding.progressBar.progressBar,
            this
        )
    }

    /**
     * Saves true only when the payment types string contains the exact, case-sensitive text "Rb
     * Pass". A null string saves false.
     */
    private fun isVirtualPaymentEnabled(payment_types: String?) {
        Log.d("TAG", "isVirtualPaymentEnabled: "+payment_types?.contains("Rb Pass"))
        if(payment_types?.contains("Rb Pass") == true) {
            ModelPreferencesManager.putVirtualPayment(true)
        } else {
            ModelPreferencesManager.putVirtualPayment(false)
        }
    }

    /**
     * Runs for 30000 ms with a tick every 1000 ms. Each tick keeps Resend disabled and shows the
     * remaining time, and onFinish enables the button again.
     */
    private fun startTimer() {
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(30000, 1000) {
            // 30 Second's timer

            override fun onTick(milliesUntilFinished: Long) {
                if (binding.btnResendOtp.isEnabled)
                    binding.btnResendOtp.isEnabled = false
                // Splits the remaining time into whole minutes and leftover seconds. With 25400 ms
                // left, millis is 25400 / 60000 = 0 and seconds is 25400 % 60000 / 1000 = 25, so
                // the label ends "( 00 : 25 )".
                val millis = milliesUntilFinished / (60 * 1000)
                val seconds = milliesUntilFinished % (60 * 1000) / 1000
                val formatter = DecimalFormat("00")// this create string value with 00 like 01,02,03 .....
                binding.btnResendOtp.text =
                    baseContext.getString(R.string.resendOtp) +
                            " ( ${formatter.format(millis)} : ${formatter.format(seconds)} )"
            }

            override fun onFinish() {
                binding.btnResendOtp.isEnabled = true
                binding.btnResendOtp.text = baseContext.getString(R.string.resendOtp)
            }
        }.start()
    }

    /**
     * Yes on the deactivated-account dialog activates the account with the token saved from the
     * 491 reply.
     */
    override fun okClick() {
        activateAccountApi()
    }

    /**
     * Sends status "1" with the authToken taken from the 491 body. The reply is handled in the
     * activateAccountUrl branch of success.
     */
    private fun activateAccountApi() {
        val activateDeactivateAccountRequest = DeactivateAccountRequest().apply {
            authTtoken = authToken
            status = "1"
        }
        val apiInterface: ApiInterface = APIClient.getClient()!!.create(ApiInterface::class.java)
        val deactivateAccountResponseCall: Call<LoginModel> =
            apiInterface.activateDeactivateAccountApi("", activateDeactivateAccountRequest)
        activateAccountUrl = deactivateAccountResponseCall.request().toString()
        Log.d(
            TAG,
            "activateDeactivateAccountCall: activateAccountUrl $activateAccountUrl"
        )
        ApiRepo.callRetrofit(
            deactivateAccountResponseCall,
            this,
            activateAccountUrl,
            this,
            binding.progressBar.progressBar,
            this
        )
    }

    /**
     * No on the dialog does nothing; the view stays as it was after the 491 reply.
     */
    override fun cancelClick() {
        return
    }

    /**
     * Cancels the countdown so no tick or finish touches the binding after the activity is
     * destroyed.
     */
    override fun onDestroy() {
        countDownTimer?.cancel()
        super.onDestroy()
    }
}
