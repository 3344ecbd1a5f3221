/*
 * Runs the customer sign-up screen and the chain of network calls that follows a successful
 * account creation. A button click validates the form, or the skip button sends made-up
 * credentials, and either way builds a SignupRequest and sends it through ApiRepo.callRetrofit.
 * Each request's text is saved in a field before it is sent, and success() matches the returned
 * URL against those fields to pick a handler. In "Forced Signup with OTP Login" mode, a good
 * sign-up is stored as the login session and leads on to the FCM token upload and the meta call.
 * The meta response fills AppData and preferences, then triggers the recent-search call, whose
 * response opens HomeActivity.
 */
package com.pelvemex.mba.tsoperator.activity

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.RadioButton

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat

import com.pelvemex.mba.tsoperator.R
import com.pelvemex.mba.tsoperator.api.APIClient
import com.pelvemex.mba.tsoperator.api.ApiInterface
import com.pelvemex.mba.tsoperator.api.ApiRepo
import com.pelvemex.mba.tsoperator.app_data.AppData
import com.pelvemex.mba.tsoperator.databinding.ActivitySignupBinding
import com.pelvemex.mba.tsoperator.databinding.DialogCalendarBinding
import com.pelvemex.mba.tsoperator.listener.ApiListener
import com.pelvemex.mba.tsoperator.listener.DialogButtonListener
import com.pelvemex.mba.tsoperator.pojo.angular_meta.AngularMetaModel
import com.pelvemex.mba.tsoperator.pojo.angular_meta.AngularMetaResult
import com.pelvemex.mba.tsoperator.pojo.angular_meta.AppColorCodes
import com.pelvemex.mba.tsoperator.pojo.angular_meta.WhatsappConfiguration
import com.pelvemex.mba.tsoperator.pojo.login.LoginModel
import com.pelvemex.mba.tsoperator.pojo.login.login_request.LoginRequest
import com.pelvemex.mba.tsoperator.pojo.recent_search.RecentSearch
import com.pelvemex.mba.tsoperator.pojo.recent_search.RecentSearchModel
import com.pelvemex.mba.tsoperator.pojo.service_details.PayGayType
import com.pelvemex.mba.tsoperator.pojo.sign_up.SignUpModel
import com.pelvemex.mba.tsoperator.pojo.sign_up.signup_request.SignupRequest
import com.pelvemex.mba.tsoperator.pojo.sign_up.signup_request.User
import com.pelvemex.mba.tsoperator.pref.ModelPreferencesManager
import com.pelvemex.mba.tsoperator.util.common.*
import com.pelvemex.mba.tsoperator.util.dialog.DialogUtils
import com.pelvemex.mba.tsoperator.util.extentions.*
import com.bumptech.glide.Glide
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import java.security.SecureRandom

/**
 * Acts as its own click, API and dialog listener, so `this` is passed to every ApiRepo call and
 * dialog helper, and all responses come back into success(), error() or failure().
 */
class SignupActivity : AppCompatActivity(), View.OnClickListener, ApiListener, DialogInterface.OnClickListener, DialogButtonListener {

    private val TAG = "SignupActivity"

    private lateinit var binding: ActivitySignupBinding
    private lateinit var mobileNumber: String
    /**
     * Starts as "M" so a request sent before the gender radio group changes still carries a value;
     * the listener in init() switches it between "M" and "F".
     */
    private var selectedGender = "M"
    /**
     * Starts as a default AppColorCodes and is replaced by the stored colors in setColorTheme()
     * when preferences hold any; the gender listener and showCalendar() read it later.
     */
    private var colorCodes: AppColorCodes? = AppColorCodes()
    /**
     * Stays empty unless the launching intent carries an "otp" extra, and is copied into the
     * sign-up request either way.
     */
    private var otpKey = ""
    private var otp = ""
    /**
     * Set only from a 200 login or forced sign-up response, then sent with the FCM, meta and
     * recent-search calls, so those calls must come after it is set.
     */
    private var authToken = ""
    /**
     * Built once in init() from the platform ANDROID_ID plus the package name, passed through
     * encryptToBase64, and sent with the FCM token.
     */
    private var androidUniqueID = ""
    /**
     * Sent as the platform argument of both the login and the meta requests.
     */
    private val platform = "Android"
    private val deviceId = ""
    /**
     * This and the other URL fields hold the text of the last request of each kind; success()
     * compares the incoming url with them in order, and the first equal field picks the branch.
     */
    private var chatConfigUrl = ""
    private var recentSearchApiUrl = ""
    private var loginUrl = ""
    /**
     * Assigned only when the meta or sign-up call is built, just before the request goes out.
     */
    private lateinit var angularMetaUrl: String
    private lateinit var signupUrl: String
    private var dialog: AlertDialog? = null
    private var referralCode = ""
    /**
     * Keeps the credentials of the last sign-up attempt, either typed or generated on skip, so
     * loginApi() can sign in with the same values later.
     */
    var email : String = ""
    var password : String = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySignupBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Only on API 34 and above does the window stop fitting system windows; edgeToEdge() on
        // the root view then handles the insets.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            WindowCompat.setDecorFitsSystemWindows(window, false)
        }
        val rootView = binding.root
        rootView.edgeToEdge() // Apply edge-to-edge handling
        // init() wires listeners and reads the intent before setColorTheme() paints the views, and
        // the analytics screen event is sent last.
        init()
        setColorTheme()
        updateFirebase(
            screenClassVal = "signup",
            screenNameVal = "SignUp", activity = this
        )
    }

    /**
     * Colors the toolbar, back arrow, buttons and the male radio from the stored color set; when
     * no set is stored, the default AppColorCodes from the field is used as is. The numeric
     * argument given to changeColorCode differs per view and is passed through unchanged.
     */
    fun setColorTheme() {
        if (ModelPreferencesManager.getAppColorResponse() != null) {
            colorCodes = ModelPreferencesManager.getAppColorResponse()
        }
        colorCodes?.let { colorCodes ->
            changeColorCode(
                colorCodes.navBgColor,
                binding.toolbar.toolbar, 3, colorCodes.textTitleColor
            )
            // The back arrow is tinted with SRC_IN in the placeholder color, and a fixed hex color
            // stands in when that value is null.
            binding.toolbar.toolbarImageBack.setColorFilter(
                Color.parseColor(
                    colorCodes.textFieldPlaceholderColor ?: "#ffdd21"
                ),
                PorterDuff.Mode.SRC_IN
            )
            changeColorCode(
                colorCodes.textFieldPlaceholderColor,
                binding.toolbar.tvBack, 0, colorCodes.textFieldPlaceholderColor
            )
            changeColorCode(
                colorCodes.iconsAndButtonsColor,
                binding.btnSignUp, 11, colorCodes.textTitleColor
            )
            changeColorCode(
                colorCodes.textTitleColor,
                binding.tvSkip, 11, colorCodes.iconsAndButtonsColor
            )
            changeColorCode(
                colorCodes.iconsAndButtonsColor,
                binding.tvLogin, 0, colorCodes.textTitleColor
            )
            // Styles the male radio to match its default checked state, with the same code 13 that
            // the gender listener uses.
            changeColorCode(
                colorCodes.iconsAndButtonsColor,
                binding.radioMale, 13, colorCodes.textTitleColor
            )
            changeColorCode(
                colorCodes.iconsAndButtonsColor,
                binding.radioMale, 13, colorCodes.textTitleColor
            )
        }
    }

    /**
     * Sets up the screen before any request is made: the title, OTP data from the intent, click
     * wiring, forced-mode layout, the device id, the logo and the gender listener.
     */
    private fun init() {
        if (AppData.loginType == "Forced Signup with OTP Login")
            binding.toolbar.tvBack.text = getText(R.string.personal_details)
        else
            binding.toolbar.tvBack.text = getText(R.string.sign_up)
        // When "otp" is present, the "otp_key" and "mobile_number" extras must also be present,
        // because each one is read with !!. The number is shown in the mobile field, which
        // signupApi() reads back later.
        if (intent.hasExtra("otp")) {
            intent?.let {
                otp = it.getStringExtra("otp")!!
                otpKey = it.getStringExtra("otp_key")!!
                mobileNumber = it.getStringExtra("mobile_number")!!
                binding.etMobileNumber.setText(mobileNumber)
            }
        }
        clickListener()
        // Forced mode makes the already-verified mobile number read-only, shows the skip row,
        // hides the log-in link and the referral field, and relabels the button to submit.
        if(AppData.loginType == "Forced Signup with OTP Login"){
            binding.etMobileNumber.setFocusable(false)
            binding.etMobileNumber.setFocusableInTouchMode(false)
            binding.skipLL.visible()
            binding.alreadyAccountLL.gone()
            binding.btnSignUp.text = getString(R.string.submit)
            binding.etReferalCode.gone()
        }
        // The ANDROID_ID string and the package name are joined before encoding, so the same
        // device gives different ids for different app packages.
        androidUniqueID = encryptToBase64(
            Settings.Secure.getString(
                contentResolver, Settings.Secure.ANDROID_ID
            ) + applicationContext.packageName
        )
        // The navigation logo URL is used when present; otherwise the big logo is loaded. Both
        // branches make the logo view visible.
        if (AppData.getMobileNavigationLogoURL().isNullOrEmpty()) {
            binding.toolbar.operatorLogo.visibility = View.VISIBLE
            Glide.with(this).load(AppData.getBigLogo()).into(binding.toolbar.operatorLogo)
        } else {
            binding.toolbar.operatorLogo.visibility = View.VISIBLE
            Glide.with(this).load(AppData.getMobileNavigationLogoURL()).into(binding.toolbar.operatorLogo)
        }
        // Chooses the gender by the checked button's visible text: only the exact text "Male"
        // gives "M", and any other button gives "F". The newly checked radio gets the theme colors
        // and the other is reset to the dim shadow background.
        binding.radioGender.setOnCheckedChangeListener { group, checkedId ->
            if (findViewById<RadioButton>(checkedId).text.toString() == "Male") {
                selectedGender = "M"
                colorCodes?.let { colorCodes ->
                    changeColorCode(
                        colorCodes.iconsAndButtonsColor,
                        binding.radioMale, 13, colorCodes.textTitleColor
                    )
                }
                binding.radioFemale.setBackgroundColor(resources.getColor(R.color.colorDimShadow5))
            } else {
                selectedGender = "F"
                colorCodes?.let { colorCodes ->
                    changeColorCode(
                        colorCodes.iconsAndButtonsColor,
                        binding.radioFemale, 13, colorCodes.textTitleColor
                    )
                }
                binding.radioMale.setBackgroundColor(resources.getColor(R.color.colorDimShadow5))
            }
        }
        // Limits the mobile field to the digit count from AppData; the same count is used by
        // isValidMobileNo at submit time.
        mobileNumberLengthSet(AppData.getPhoneNumCount(), binding.etMobileNumber)
    }

    private fun clickListener() {
        binding.tvLogin.setOnClickListener(this)
        binding.btnSignUp.setOnClickListener(this)
        binding.toolbar.btnBack.setOnClickListener(this)
        binding.tvDob.setOnClickListener(this)
        binding.tvSkip.setOnClickListener(this)
    }

    /**
     * Handles the clicks wired in clickListener(). The sign-up button validates first, while skip
     * goes straight to signupApi(true) with no form validation and no network check.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btn_back -> {
                onBackPressed()
            }
            R.id.tvLogin -> {
                startActivity(Intent(this, MainActivity::class.java))
            }
            R.id.btnSignUp -> {
                // Checks run in order and only the first failure is reported. For example, a
                // 6-character password with a filled email shows the 8-character message, and the
                // confirm field is not checked yet.
                when {
                    binding.etFirstName.text!!.isEmpty() -> {
                        toast(this, resources.getString(R.string.enterFirstName))
                    }
                    binding.etLastName.text!!.isEmpty() -> {
                        toast(this, resources.getString(R.string.enterLastName))
                    }
                    binding.etEmail.text!!.isEmpty() -> {
                        toast(this, resources.getString(R.string.enterEmail))
                    }
                    !isEmailValid(binding.etEmail.text.toString()) -> {
                        toast(this, resources.getString(R.string.enterValidEmail))
                    }
                    binding.etPassword.text!!.isEmpty() -> {
                        toast(this, resources.getString(R.string.enterPassword))
                    }
                    binding.etPassword.text!!.length < 8 -> {
                        toast(this, resources.getString(R.string.passwordLength8Characters))
                    }
                    binding.etConfirmPassword.text!!.isEmpty() -> {
                        toast(this, resources.getString(R.string.pleaseEnterConfirmPassword))
                    }
                    binding.etConfirmPassword.text.toString() != binding.etPassword.text.toString() -> {
                        toast(this, resources.getString(R.string.passwordDoesntMatch))
                    }
                    binding.tvDob.text.isEmpty() -> {
                        toast(this, resources.getString(R.string.chooseDateOfBirth))
                    }
                    // This branch shows nothing itself; an invalid mobile number only stops the
                    // request. Any message has to come from isValidMobileNo.
                    !isValidMobileNo(AppData.getPhoneNumCount(), binding.etMobileNumber.text.toString(), baseContext) -> {
                    }
                    else -> {
                        if (isNetworkAvailable(this)) {
                            signupApi(false)
                        } else {
                            noNetworkToast(this)
                        }
                    }
                }
            }
            R.id.tvDob -> {
                showCalendar()
            }
            R.id.tvSkip -> {
                signupApi(true)
            }
        }
    }

    /**
     * Builds the request from the form, choosing credentials by isSkip, then sends it. The request
     * text goes into signupUrl before callRetrofit so success() can route the reply.
     */
    private fun signupApi(isSkip : Boolean) {
        mobileNumber = binding.etMobileNumber.text.toString()
        val apiInterface = APIClient.getClient()!!.create(ApiInterface::class.java)
        val signUpRequest = SignupRequest()
        val user = User()
        // On skip the email is "test" plus 8 random characters plus a fixed domain, and a
        // 16-character generated password fills both password fields. Both values are kept in
        // email and password for a later loginApi().
        if(isSkip){
            val randomString = getRandomString(8)
            user.setEmail("test".plus(randomString).plus("@signup-tmp.example"))
            email = user.getEmail()!!
            val generatedPassword = generatePassword(16)
            user.password = generatedPassword
            password = generatedPassword
            user.passwordConfirmation = generatedPassword
        }
        else{
            user.setEmail(binding.etEmail.text.toString())
            email = user.getEmail().toString()
            user.password = binding.etPassword.text.toString()
            password = binding.etPassword.text.toString()
            user.passwordConfirmation = binding.etConfirmPassword.text.toString()
        }
        user.firstName = binding.etFirstName.text.toString()
        user.lastName = binding.etLastName.text.toString()
        user.mobileNumber = mobileNumber
        user.dob = binding.tvDob.text.toString()
        user.gender = selectedGender
        user.otp = otp
        user.otpKey = otpKey
        signUpRequest.user = user
        // Outside forced mode the referral code comes from the visible field, and an empty field
        // gives "". In forced mode, where that field is hidden, it comes from the "referral_code"
        // intent extra, or "" when the extra is missing.
        val referralCode = if(!AppData.loginType.equals("Forced Signup with OTP Login")){
            if (binding.etReferalCode.text!!.length != 0) {
                binding.etReferalCode.text.toString()
            } else {
                ""
            }
        }
        else{
            if (intent?.hasExtra("referral_code")!!){
                intent.getStringExtra("referral_code")!!
            }else{
                ""
            }
        }

        // The referral code is passed as a separate argument to signup, not inside the user
        // object.
        val signUp = apiInterface.signup(referralCode, signUpRequest)
        signupUrl = signUp.request().toString()
        Log.d(TAG, "signupCall: signupUrl $signupUrl ")
        ApiRepo.callRetrofit(signUp, this, signupUrl, this@SignupActivity, binding.progressBar.progressBar, this)
    }

    /**
     * Picks each character on its own from 62 letters and digits (26 lowercase, 26 uppercase, 10
     * digits) with SecureRandom. For a length of 16, nextInt(62) is called 16 times and each
     * result, 0 to 61, indexes the list.
     */
    private fun generatePassword(length: Int): String {
        val chars = ('a'..'z') + ('A'..'Z') + ('0'..'9')
        val random = SecureRandom()
        return (1..length).map { chars[random.nextInt(chars.size)] }.joinToString("")
    }

    /**
     * Routes each reply by comparing url with the saved request texts and casts the response to
     * that call's model type. A reply whose url matches no field, such as the FCM upload, is
     * ignored.
     */
    override fun success(url: String, response: Any) {
        when (url) {
            loginUrl -> {
                val loginModel = response as LoginModel
                Log.d(TAG, "loginCall code ${loginModel.code}")
                Log.d(TAG, "loginCall success ${loginModel.success}")
                Log.d(TAG, "loginCall body ${loginModel.body}")
                val loginMessage = loginModel.body!!.message
                when (loginModel.code) {
                    // On 200 the selected language is read before clearAll() and written back
                    // afterwards, so clearing the old session keeps the language choice. The auth
                    // token must be set before the FCM and meta calls, which send it.
                    200 -> {
                        val languageCode = ModelPreferencesManager.getSelectedLanguage()
                        ModelPreferencesManager.clearAll()
                        authToken = loginModel.body?.customer?.authenticationToken!!
                        ModelPreferencesManager.putLoginResponse(loginModel)
                        ModelPreferencesManager.putSelectedLanguage(languageCode!!)
                        if (isNetworkAvailable(this@SignupActivity)) {
                            sendFCMTokenApi()
                            angularMetaApi()
                        } else {
                            noNetworkToast(this@SignupActivity)
                        }
                        updateFirebase(
                            screenClassVal = "login",
                            screenNameVal = "loginSuccess", activity = this
                        )
                    }
                    422 -> {
                        loginMessage?.let { toast(this@SignupActivity, it) }
                        updateFirebase(
                            screenClassVal = "login",
                            screenNameVal = "loginFailure", activity = this
                        )
                    }
                    // A 401 shows the model's top-level message, while 422 and the other codes
                    // show the body message.
                    401 -> {
                        loginModel.message?.let { toast(this@SignupActivity, it) }
                        updateFirebase(
                            screenClassVal = "login",
                            screenNameVal = "loginFailure", activity = this
                        )
                    }
                    else -> {
                        loginMessage?.let { toast(this@SignupActivity, it) }
                        updateFirebase(
                            screenClassVal = "login",
                            screenNameVal = "loginFailure", activity = this
                        )
                    }
                }
            }
            // A missing code is treated as 0, so it falls to the else branch and shows only the
            // message, if there is one.
            signupUrl -> {
                val signUpModel = response as SignUpModel
                val signUpResponse = signUpModel.code ?: 0
                val signUpMessage = signUpModel.body?.message

                when (signUpResponse) {
                    200 -> {
                        // Nothing happens on a 200 with an empty or null message, or while the
                        // activity is finishing.
                        if (!signUpMessage.isNullOrEmpty() && !isFinishing) {
                            // In forced mode the sign-up body already holds the customer and
                            // token, so it is copied into a LoginModel and stored as the login
                            // session, the same way a 200 login reply is stored, with no separate
                            // login call.
                            if(AppData.loginType.equals("Forced Signup with OTP Login")){
                                val loginModel = LoginModel()
                                loginModel.code = signUpModel.code
                                loginModel.success = signUpModel.success
                                loginModel.body = signUpModel.body
                                val languageCode = ModelPreferencesManager.getSelectedLanguage()
                                ModelPreferencesManager.clearAll()
                                authToken = loginModel.body?.customer?.authenticationToken!!
                                ModelPreferencesManager.putLoginResponse(loginModel)
                                ModelPreferencesManager.putSelectedLanguage(languageCode!!)
                                if (isNetworkAvailable(this@SignupActivity)) {
                                    sendFCMTokenApi()
                                    angularMetaApi()
                                } else {
                                    noNetworkToast(this@SignupActivity)
                                }

                                updateFirebase(
                                    screenClassVal = "login",
                                    screenNameVal = "loginSuccess", activity = this
                                )
                            }
                            else{
                                // Outside forced mode a success dialog is shown with this activity
                                // as listener; its OK button leads to onOkButtonClick().
                                DialogUtils.customSingleButtonDialog(
                                    context = this,
                                    message = signUpMessage,
                                    positiveBtnText = "Ok",
                                    drawable = R.drawable.ic_check,
                                    listener = this
                                )
                            }

                        }
                    }
                    else -> {
                        if (signUpMessage != null) {
                            toast(this, signUpMessage)
                        }
                    }
                }
            }

            // On 200 the recent-search call starts first, and the first result entry then fills
            // AppData and preferences. Fields read with !! must be present in the reply.
            angularMetaUrl -> {
                val angularMeta = response as AngularMetaModel
                when (angularMeta.code) {
                    200 -> {
                        if (isNetworkAvailable(this)) {
                            recentSearchApi()
                        } else {
                            noNetworkToast(this)
                        }
                        // Only the first entry of result is read; an empty list would fail at
                        // result[0].
                        val result = angularMeta.result as List<AngularMetaResult>
                        AppData.setOperatorInternalURL(result[0].operatorInternalUrl)
                        AppData.setSubDomainName(result[0].subdomain!!)
                        AppData.setOperatorName(result[0].travelsName!!)
                        AppData.setHeadOfficeNumber(result[0].headOfficeNumber!!)
                        AppData.setSmallLogo(result[0].favicon!!)
                        AppData.setMaxSeats(result[0].maxseatsPerEticket!!)
                        AppData.setHideBusTicketText(result[0].hideBusTicketText)
                        AppData.setHideHomeBackgroundColor(result[0].hideHomeBackgroundColor)
                        AppData.setMobileHomeLogoCenterURL(result[0].mobileHomeLogoCenterURL)
                        AppData.setMobileHomeLogoURL(result[0].mobileHomeLogoURL)
                        AppData.setMobileNavigationLogoURL(result[0].mobileNavigationLogoURL)
                        AppData.setMobileLoginPageLogoURL(result[0].mobileLoginPageLogoURL)
                        AppData.setGstInfo(result[0].gstInfo)
                        // A missing or non-Int phoneNumberCount raises an exception inside the
                        // try, which is logged, and the previous count is kept.
                        try {
                            if (("${result[0].phoneNumberCount}").isNotEmpty()) {
                                AppData.setPhoneNumCount((result[0].phoneNumberCount as Int?)!!)
                            }
                        } catch (e: Exception) {
                            Log.d(TAG, "Exception in angularMeta " + e.message)
                        }
                        AppData.setAndroidUrl(result[0].androidUrl!!)
                        AppData.setIosUrl(result[0].iosUrl!!)
                        AppData.setOperatorEmail(result[0].operatorEmail!!)
                        AppData.setCurrencyType(result[0].currencyType!!)
                        AppData.setOfferMessage(result[0].offerMessage.toString())
                        AppData.setBimaEnabled(result[0].isBimaEnabled!!)
                        AppData.setWhatsappChatEnabled(result[0].showWhatsappChatInPublic!!)
                        AppData.setNationalityList(result[0].nationality)
                        AppData.setAllowCashCouponValidationWithPhoneNumber(result[0].allowCashCouponValidationWithPhoneNumber)
                        // The chat configuration is requested only when WhatsApp chat is enabled;
                        // its reply is stored in the chatConfigUrl branch.
                        try {
                            if (AppData.isWhatsappChatEnabled()) {
                                chatconfig()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        AppData.setCancelProtect(result[0].isCancelProtect == true)
                        AppData.setCancelProtectMandatory(
                            result[0].isCancelProtectMandatory == true
                        )
                        AppData.setPopUpEnabled(
                            result[0].isPopUpEnabled == true
                        )
                        // A missing cancel-protection percentage is stored as 0.0, not left at an
                        // earlier value.
                        if (result[0].cancelProtectPercentage != null) {
                            AppData.setCancelProtectPercentage(result[0].cancelProtectPercentage!!)
                        } else {
                            AppData.setCancelProtectPercentage(0.0)
                        }
                        AppData.setRoundTrip(result[0].isRoundTrip!!)
                        AppData.setEnableOtpOnSignUp(result[0].enableOtpOnSignup!!)
                        AppData.setFeedbackTypesHash(result[0].feedbackType!!)
                        AppData.setOfferDropDown(result[0].offersDropdown!!)
                        AppData.setHidePostPone(result[0].hidePrepostPone!!)
                        AppData.setRoundTrip(result[0].isRoundTrip!!)
                        AppData.setOfferPages(result[0].offerPages!!)
                        AppData.setSendBookingViaWhatsapp(result[0].sendBookingViaWhatsapp!!)
                        AppData.setPassengerDetailsConfig(result[0].passengerDetailsConfig!!)
                        AppData.setAllowedCountryCodes(result[0].allowedCountryCodes!!)
                        AppData.setPassportDetailEnabled(result[0].isPassportDetailEnabled!!)
                        AppData.setChargesInclusive(result[0].chargesInclusive!!)
                        AppData.setPhoneBookingAllowed(result[0].isPhoneBookingAllowed!!)
                        AppData.setWalletBooking(result[0].walletBooking!!)
                        AppData.setCouponAllowed(result[0].isCouponAllowed!!)
                        AppData.setAllowBpDpFare(result[0].allowBpDpFare!!)
                        AppData.setRemoveCancelOptionFromPublicSide(result[0].isRemoveCancelOptionFromPublicSide!!)
                        AppData.setPromotionalWallet(result[0].isPromotionalWallet)
                        AppData.setPayment_types(result[0].paymentTypes)
                        isVirtualPaymentEnabled(AppData.getPayment_types())
                        AppData.setCouponValidateWithOtp(result[0].isCouponValidateWithOtp!!)
                        AppData.setCustomerHelplineNumber(result[0].customerHelplineNumber!!)
                        AppData.setShowCoachLayoutInSingleView(result[0].showCoachLayoutInSingleView)
                        // A null or empty loginType falls back to "Manual".
                        if (!result[0].loginType.isNullOrEmpty()) {
                            AppData.setLoginType(result[0].loginType!!)
                        } else {
                            AppData.setLoginType("Manual")
                        }
                        AppData.setSearchAutocomplete(
                            result[0].searchAutocomplete ?: false
                        )
                        AppData.setRecentSearches(
                            result[0].isRecentSearches ?: false
                        )
                        AppData.setSortWithCity(
                            result[0].sortWithCity ?: false
                        )
                        AppData.setAllowSmartMiles(
                            result[0].isAllowSmartMiles ?: false
                        )
                        // The virtual bank list is cleared and refilled from this reply, so banks
                        // from an earlier call do not remain.
                        AppData.getRbVirtualBanks().clear()
                        for (i in result[0].rbVirtualBanks) {
                            AppData.getRbVirtualBanks().add(i)
                            Log.d("TAG", "success: ${i.name.toString()}")
                        }
                        setRbVirtualBanks1(AppData.getRbVirtualBanks())
                        try {
                            AppData.setBackgroundImage(result[0].backgroundImage!!)
                            AppData.setAllowPackageRequest(result[0].allowPackageRequest!!)
                        }catch (e: Exception) {
                            e.printStackTrace()
                        }

                        AppData.setShowContactUs(
                            result[0].showContactUs ?: false
                        )
                        AppData.setRazorPayPGUsed(result[0].isRazorPayPGUsed)
                        AppData.setServerDate(result[0].serverDate.toString())
                        AppData.setEnableInAppStoreRating(result[0].enableInAppStoreRating)
                        AppData.setAppPromotionUrl(result[0].appPromotion?.url)
                        AppData.setAppPromotionType(result[0].appPromotion?.type)
                        val trackingoUrl = result[0].trackingoUrl
                        val trackingoApiKey = result[0].trackingoApiKey
                        // The tracking URL and key are stored only as a pair; if either is null or
                        // empty, neither is written.
                        if (trackingoUrl.isNullOrEmpty().not() && trackingoApiKey.isNullOrEmpty().not()) {
                            AppData.setTrackingo_url(trackingoUrl!!)
                            AppData.setTrackingo_api_key(trackingoApiKey!!)
                        }
                        result[0].pgCharges?.let { pgCharges ->
                            setPgCharges(pgCharges)
                        }
                        // Payment types arrive as comma-separated "id:name" entries, and every
                        // entry must contain a colon, because values[1] is read directly. For
                        // example, "7:Card,9:Ebs" gives one PayGayType with id "7" and name
                        // "Card", while "9:Ebs" is dropped because its name upper-cased contains
                        // "EBS".
                        result[0].paymentTypes?.let { paymentTypes ->
                            if (paymentTypes.isNotEmpty()) {
                                val payBySplit = paymentTypes.split(",")
                                val payGatewayType = ArrayList<PayGayType>()
                                for (paymentType in payBySplit) {
                                    val values = paymentType.split(":")
                                    val type = PayGayType()

                                    val typeValue = values[1].uppercase()
                                    if (typeValue.contains("EBS")) {
                                        continue
                                    } else {
                                        type.payGayTypeId = values[0]
                                        type.payGayTypeName = values[1]
                                        payGatewayType.add(type)
                                    }
                                }
                                setPayGateWay(payGatewayType)
                            }
                        }


                        // ID card types are stored only when the list is non-empty; an empty list
                        // leaves AppData as it was.
                        result[0].idCardTypes?.let { idCardTypes ->
                            if (idCardTypes.isNotEmpty() && idCardTypes.size > 0) {
                                AppData.setIdCardTypes(idCardTypes)
                            }
                        }

                        if (result[0].appColorCodes != null) {
                            ModelPreferencesManager.putAppColorCodes(result[0].appColorCodes)
                        }

                        result[0].serverDateFormat?.let { serverDateFormat ->
                            ModelPreferencesManager.putServerDateFormat(getServerDateFormat(serverDateFormat))
                        }
                        // A missing couponIdDetails value is stored as false under the "promotion
                        // coupon" key.
                        if (result[0].couponIdDetails != null) {
                            ModelPreferencesManager.putPromotionBoolean("promotion coupon", result[0].couponIdDetails!!)
                        } else {
                            ModelPreferencesManager.putPromotionBoolean("promotion coupon", false)
                        }

                        // Opentic and Pre post terms
                        ModelPreferencesManager.putString(
                            "pref open_tic_tnc",
                            result[0].openTicTnc
                        )
                        ModelPreferencesManager.putString(
                            "pref pre_post_tnc",
                            result[0].prePostTnc
                        )

                        AppData.setHideBusTicketText(result[0].hideBusTicketText)
                    }
                    else -> {
                        angularMeta.message?.let { toast(this, it) }
                    }
                }

            }

            // Final step of the chain: any recent searches are stored, then HomeActivity opens and
            // this screen finishes. The screen moves on even when recentSearch is null.
            recentSearchApiUrl -> {
                val recentSearchModel = response as RecentSearchModel
                if (recentSearchModel.recentSearch != null) {
                    AppData.setRecentSearch(recentSearchModel.recentSearch as MutableList<RecentSearch>)
                }
                intent = Intent(this, HomeActivity::class.java)
                startActivity(intent)
                finish()
            }

            // The chat configuration reply is stored as is in preferences.
            chatConfigUrl -> {
                val chatConfig = response as WhatsappConfiguration
                ModelPreferencesManager.putChatConfig(chatConfig)
            }
        }
    }

    /**
     * Both error() and failure() only show the text as a toast; failure() does not use the url, so
     * no step is retried.
     */
    override fun error(error: String) {
        toast(this, error)
    }

    override fun failure(message: String, url: String) {
        toast(this, message)
    }

    /**
     * Empty, so platform dialog button clicks sent to this listener do nothing.
     */
    override fun onClick(dialogInterface: DialogInterface?, which: Int) {

    }

    /**
     * Called from the success dialog. In forced mode it logs in with the stored email and
     * password; otherwise it opens MainActivity and finishes this screen.
     */
    override fun onOkButtonClick() {
        if(AppData.loginType.equals("Forced Signup with OTP Login")){
            loginApi()
        }
        else{
            intent = Intent(this, MainActivity::class.java)
            startActivity(intent)
            finish()
        }
    }

    /**
     * Logs in with the credentials saved by signupApi(), so it has to run after a sign-up attempt
     * has set them. The request text goes into loginUrl so the reply reaches the login branch of
     * success().
     */
    private fun loginApi() {
        val apiInterface = APIClient.getClient()!!.create(ApiInterface::class.java)
        val loginRequest = LoginRequest()
        val user = com.pelvemex.mba.tsoperator.pojo.login.login_request.User()
        user.setEmail(email)
        user.password = password
        loginRequest.user = user
        val login = apiInterface.login(platform, loginRequest)
        loginUrl = login.request().toString()
        Log.d(TAG, "loginCall: loginUrl $loginUrl")
        ApiRepo.callRetrofit(login, this, loginUrl, this@SignupActivity, binding.progressBar.progressBar, this)
    }

    /**
     * Uses the FCM token saved in preferences when there is one. Otherwise it fetches a token from
     * Firebase, saves it, and then sends it. In both cases the token goes out with authToken and
     * androidUniqueID.
     */
    private fun sendFCMTokenApi() {
        var fcmToken = ModelPreferencesManager.getString("pref fcm token")
        if (!fcmToken.isNullOrEmpty()) {
            val apiInterface = APIClient.getClient()!!.create(ApiInterface::class.java)
            val fcmApiCall = apiInterface.sendFCMToken(
                fcmToken!!,
                authToken,
                androidUniqueID
            )
            val fcmApiUrl = fcmApiCall.request().toString()
            Log.d(TAG, "fcmApiCall: fcmApiUrl $fcmApiUrl")
            ApiRepo.callRetrofit(fcmApiCall, this, fcmApiUrl, this@SignupActivity, binding.progressBar.progressBar, this)
        } else {
            // Auto-init is switched on before the token is requested. A failed task is logged and
            // returns, so no upload happens.
            FirebaseMessaging.getInstance().isAutoInitEnabled = true
            FirebaseMessaging.getInstance().token.addOnCompleteListener(
                OnCompleteListener { task ->
                    if (!task.isSuccessful) {
                        Log.w("TAG", "getInstanceId failed", task.exception)
                        return@OnCompleteListener
                    }

                    // Get new FCM registration token
                    fcmToken = task.result
                    // A new token is saved only when non-empty, so the next call can use the
                    // cached branch.
                    if (!fcmToken.isNullOrEmpty())
                        ModelPreferencesManager.putString(
                            "pref fcm token",
                            fcmToken
                        )
                    Log.d("TAG", fcmToken!!)
                    val apiInterface = APIClient.getClient()!!.create(ApiInterface::class.java)
                    val fcmApiCall = apiInterface.sendFCMToken(
                        fcmToken!!,
                        authToken,
                        androidUniqueID
                    )
                    val fcmApiUrl =
                        fcmApiCall.request().toString()
                    Log.d(TAG, "fcmApiCall: fcmApiUrl $fcmApiUrl")
                    ApiRepo.callRetrofit(fcmApiCall, this, fcmApiUrl, this@SignupActivity, binding.progressBar.progressBar, this)
                })
        }
    }

    /**
     * Requests the meta configuration with the platform and authToken, so it needs a token from a
     * 200 login or forced sign-up. Its request text is kept in angularMetaUrl for routing.
     */
    private fun angularMetaApi() {
        val apiInterface1 = APIClient.getClient()!!.create(ApiInterface::class.java)
        val angularMetaCall =
            apiInterface1.getAngularMeta(platform, authToken)
        angularMetaUrl = angularMetaCall.request().toString()
        Log.d(TAG, "angularMetaCall: angularMetaUrl $angularMetaUrl")
        ApiRepo.callRetrofit(angularMetaCall, this, angularMetaUrl, this@SignupActivity, binding.progressBar.progressBar, this)
    }

    /**
     * Asks for the chat configuration with the literal "true" argument and keeps the request text
     * in chatConfigUrl.
     */
    private fun chatconfig() {
        val apiInterface = APIClient.getClient()!!.create(ApiInterface::class.java)
        val chatConfigCall = apiInterface.getChatConfig("true")
        chatConfigUrl = chatConfigCall.request().toString()
        Log.d(TAG, "chatConfigCall: chatConfigUrl $chatConfigUrl")
        ApiRepo.callRetrofit(chatConfigCall, this, chatConfigUrl, this@SignupActivity, binding.progressBar.progressBar, this)
    }

    /**
     * Stores true only when the payment types text contains "Rb Pass" exactly (case-sensitive); a
     * null or non-matching value stores false.
     */
    private fun isVirtualPaymentEnabled(paymentTypes: String?) {
        Log.d("TAG", "isVirtualPaymentEnabled: ${paymentTypes?.contains("Rb Pass")}")
        if (paymentTypes != null && paymentTypes.contains("Rb Pass")) {
            ModelPreferencesManager.putVirtualPayment(true)
        } else {
            ModelPreferencesManager.putVirtualPayment(false)
        }
    }

    /**
     * Requests recent searches with authToken; its reply moves the user to HomeActivity.
     */
    private fun recentSearchApi() {
        val apiInterface1 = APIClient.getClient()!!.create(ApiInterface::class.java)
        val recentSearchCall = apiInterface1.getRecentSearch(authToken)
        recentSearchApiUrl = recentSearchCall.request().toString()
        Log.d(TAG, "recentSearchApiCall: recentSearchApiUrl $recentSearchApiUrl")
        ApiRepo.callRetrofit(recentSearchCall, this, recentSearchApiUrl, this@SignupActivity, binding.progressBar.progressBar, this)
    }

    /**
     * A date is taken from a returned intent only when the result is OK and the screen tag matches
     * CalendarActivity.TAG; any other result leaves the date of birth as it was.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (Activity.RESULT_OK == resultCode) {
            val screenTag = data?.getStringExtra(getString(R.string.SCREEN_TAG))
            if (CalendarActivity.TAG == screenTag) {
                binding.tvDob.text = data?.getStringExtra(getString(R.string.CALENDER_DATE)).toString()
            }
        }
    }

    /**
     * Shows a date picker in a bottom-placed dialog with a transparent background, and writes the
     * chosen date straight into the date-of-birth view.
     */
    private fun showCalendar() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val binding: DialogCalendarBinding = DialogCalendarBinding.inflate(layoutInflater).also { dialog.setContentView(it.root) }
        val window: Window? = dialog.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(true)
        // Only today and earlier dates can be picked, so a future date of birth is not possible.
        binding.datePicker.maxDate = System.currentTimeMillis()

        val window1 = dialog.window!!
        val layoutParams: WindowManager.LayoutParams = window1.attributes
        layoutParams.gravity = Gravity.BOTTOM // Set the gravity to the bottom
        window1.attributes = layoutParams

        colorCodes?.let {
            try {
                binding.cancelButton.setTextColor(Color.parseColor(it.iconsAndButtonsColor))
                binding.doneButton.setTextColor(Color.parseColor(it.iconsAndButtonsColor))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // The picker month is zero-based, so 1 is added before padding. For example, day 5, month
        // 2, year 1990 gives "05" and "03", and the text becomes "05-03-1990".
        binding.doneButton.setOnClickListener { view: View? ->
            val month = (binding.datePicker.month + 1).toString()
            val updatedMonth = if (month.length == 1) {
                "0$month"
            } else {
                month
            }

            var date = binding.datePicker.dayOfMonth.toString() + ""
            date = if (date.length == 1) {
                "0$date"
            } else {
                date
            }
            // The date is written to this activity's date-of-birth view, not to the dialog binding
            // of the same name, and the dialog closes.
            val finalDate = date + "-" + updatedMonth + "-" + binding.datePicker.year
            this.binding.tvDob.text = finalDate
            dialog.cancel()
        }
        binding.cancelButton.setOnClickListener {
            dialog.cancel()
        }
        dialog.show()
    }
}
