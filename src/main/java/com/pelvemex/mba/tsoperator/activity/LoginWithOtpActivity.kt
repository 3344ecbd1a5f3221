/*
 * Runs a login screen where the user signs in with a mobile number and a one-time password. The
 * first request sends the OTP and returns a key. A second request sends the typed OTP back
 * together with that key. Every network call goes through ApiRepo.callRetrofit with this activity
 * as the listener, and success() tells the replies apart by comparing the callback url with the
 * request string saved in a field when each call was built. After a confirmed login the chain runs
 * FCM token registration and the angular meta call. A meta success copies operator settings into
 * AppData and preferences and then starts the recent-search call, whose reply opens HomeActivity.
 */
package com.pelvemex.mba.tsoperator.activity

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import com.pelvemex.mba.tsoperator.R
import com.pelvemex.mba.tsoperator.api.APIClient
import com.pelvemex.mba.tsoperator.api.ApiInterface
import com.pelvemex.mba.tsoperator.api.ApiRepo
import com.pelvemex.mba.tsoperator.app_data.AppData
import com.pelvemex.mba.tsoperator.databinding.ActivityLoginWithOtpBinding
import com.pelvemex.mba.tsoperator.listener.AlertDialogListener
import com.pelvemex.mba.tsoperator.listener.ApiListener
import com.pelvemex.mba.tsoperator.pojo.angular_meta.AngularMetaModel
import com.pelvemex.mba.tsoperator.pojo.angular_meta.WhatsappConfiguration
import com.pelvemex.mba.tsoperator.pojo.deactivate_account.DeactivateAccountRequest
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

/**
 * One instance serves as the click listener for every button, the ApiListener for every request,
 * and the AlertDialogListener for the account-activation dialog, so all callbacks come back here.
 */
class LoginWithOtpActivity : AppCompatActivity(), View.OnClickListener, ApiListener,
    AlertDialogListener {

    private lateinit var binding: ActivityLoginWithOtpBinding
    /**
     * Set by apiCall from the input field before each send-OTP request, and read again by
     * confirmOtpApi. The OTP field and login button only appear after a send succeeds, so it is
     * filled by the time a confirm can be tapped.
     */
    private lateinit var mobileNumber: String
    /**
     * Each of these url fields holds the request string of the latest call of its kind, and
     * success() uses it as the key to pick the matching branch.
     */
    private lateinit var confirmOtpUrl: String
    private lateinit var loginWithOtpUrl: String
    private lateinit var angularMetaUrl: String
    private lateinit var recentSearchApiUrl: String
    private val TAG = LoginWithOtpActivity::class.java.simpleName
    private var resend: Boolean = false
    private val deviceId = ""
    /**
     * Starts empty and is only filled once chatconfig() builds its request, which is why the
     * chat-config branch in success() also checks isNotEmpty.
     */
    private var chatConfigUrl: String = ""
    private var activateAccountUrl: String = ""
    /**
     * Key returned by the send-OTP reply and passed back with the confirm call. A new send or
     * resend replaces it.
     */
    private var otpKey: String = ""
    /**
     * Stays empty until a confirm reply with code 200 or a 491 reply sets it. FCM registration,
     * angular meta, recent search and the activation request all send whatever value it holds at
     * call time.
     */
    private var authToken: String = ""
    private var dialog: AlertDialog? = null
    /**
     * Filled once in init from the device's ANDROID_ID and the package name, then sent with every
     * FCM token registration.
     */
    private var androidUniqueID:String = ""
    /**
     * Passed twice in the confirm call and once to the angular meta call.
     */
    private val platform = "Android"

    /**
     * function for setting the custom color theme
     */
    fun setColorTheme() {
        // The saved colors come from meta replies stored through putAppColorCodes. When nothing is
        // saved yet, every view keeps the colors from its layout.
        val colorResponse = ModelPreferencesManager.appColorResponse
        if (colorResponse != null) {
            changeColorCode(
                colorResponse.navBgColor,
                binding.toolbar.toolbar,
                3,
                colorResponse.textTitleColor
            )

            // SRC_IN keeps the icon's shape but replaces its pixels with the placeholder color, so
            // the back arrow matches the back label tinted just below.
            binding.toolbar.toolbarImageBack.setColorFilter(
                Color.parseColor(colorResponse.textFieldPlaceholderColor),
                PorterDuff.Mode.SRC_IN
            )

            changeColorCode(
                colorResponse.textFieldPlaceholderColor,
                binding.toolbar.tvBack,
                0,
                colorResponse.textFieldPlaceholderColor
            )

            changeColorCode(
                colorResponse.iconsAndButtonsColor,
                binding.tvForgotPassword,
                0,
                colorResponse.textTitleColor
            )
            changeColorCode(colorResponse.iconsAndButtonsColor, binding.tvSignUp, 0, colorResponse.textTitleColor)
            // Send OTP and Login pass the buttons color first and the title color last, while
            // Login-with-username and Resend swap the two. This gives the two kinds of buttons
            // inverse colors.
            changeColorCode(
                colorResponse.iconsAndButtonsColor,
                binding.btnSendOtp,
                11,
                colorResponse.textTitleColor
            )
            changeColorCode(
                colorResponse.textTitleColor,
                binding.btnLoginWithUsername,
                11,
                colorResponse.iconsAndButtonsColor
            )
            changeColorCode(
                colorResponse.textTitleColor,
                binding.btnResendOtp,
                11,
                colorResponse.iconsAndButtonsColor
            )

            changeColorCode(
                colorResponse.iconsAndButtonsColor,
                binding.btnLogin,
                11,
                colorResponse.textTitleColor
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be inflated before init and setColorTheme run, because both read views
        // from it.
        binding = ActivityLoginWithOtpBinding.inflate(layoutInflater)
        setContentView(binding.root)
        //to do edge to edge of status bar and navigation bar
        if (Build.VERSION.SDK_INT >= 34) {
            // From SDK 34 on, the window stops fitting system bars so content draws behind them,
            // and edgeToEdge on the root view then handles the insets.
            WindowCompat.setDecorFitsSystemWindows(window, false)
        }
        val mainView = binding.root
        mainView.edgeToEdge()
        init()
        // calling function to set custom color theme
        setColorTheme()
        /* Firebase update */
        updateFirebase("login", "loginWithOtp", this)

        // mobileLoginPageLogoURL is filled by a meta reply. On a first launch it is empty, so the
        // default bigLogo shows; once meta has loaded, the operator's login logo is used instead.
        if (AppData.mobileLoginPageLogoURL.isNullOrEmpty()) {
            // load the default image
            Glide.with(this)
                .load(AppData.bigLogo)
                .into(binding.imgLogo1)
        } else {
            // load the url image
            Glide.with(this)
                .load(AppData.mobileLoginPageLogoURL)
                .into(binding.imgLogo1)
        }
    }

    private fun init() {
        binding.toolbar.tvBack.text = "Login with OTP"
        // Joining ANDROID_ID with the package name gives a different id for each app on the same
        // device. The result goes through encryptToBase64 before it is sent.
        androidUniqueID = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID) + applicationContext.packageName
        androidUniqueID = encryptToBase64(androidUniqueID)
        // Caps the input length at the operator's phone-number digit count, which is also the
        // count isValidMobileNo checks against later.
        mobileNumberLengthSet(AppData.phoneNumCount, binding.etMobileNumber)
       // Registers the FCM token as soon as the screen opens. authToken is still empty at this
       // point; after a confirmed login the registration runs again with the token set.
       if (isNetworkAvailable(this)) {
           sendFCMTokenApi()
       }
        else noNetworkToast(this)
        clickListener()
    }

    /**
     * Initializing the click listener
     */
    private fun clickListener() {
        binding.btnSendOtp.setOnClickListener(this)
        binding.btnResendOtp.setOnClickListener(this)
        binding.btnLoginWithUsername.setOnClickListener(this)
        binding.tvForgotPassword.setOnClickListener(this)
        binding.tvSignUp.setOnClickListener(this)
        binding.btnLogin.setOnClickListener(this)
        binding.toolbar.btnBack.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.btnLoginWithUsername -> {
                // Reuses the activity's intent property for navigation. finish() removes this
                // screen, so Back from the target does not return here.
                intent = Intent(this, MainActivity::class.java)
                startActivity(intent)
                finish()
            }

            // Send and Resend both go through apiCall, so a resend re-reads and re-validates the
            // number and then asks for a fresh key.
            R.id.btnSendOtp -> apiCall()
            R.id.btnResendOtp -> apiCall()
            R.id.tvForgotPassword -> {
                intent = Intent(this, ForgotPasswordActivity::class.java)
                startActivity(intent)
                finish()
            }

            R.id.tvSignUp -> {
                intent = Intent(this, SignupActivity::class.java)
                startActivity(intent)
                finish()
            }

            R.id.btnLogin -> {
                // The OTP text is only checked for emptiness here; its length and content are left
                // to the server.
                if (binding.etOtp.text!!.isEmpty()) {
                    toast(this, "Please Enter OTP")
                } else {
                    if (isNetworkAvailable(this))
                        confirmOtpApi(binding.etOtp.text.toString())
                    else noNetworkToast(this)
                }
            }

            R.id.btn_back -> {
                onBackPressed()
            }
        }
    }

    private fun confirmOtpApi(otp:String) {
        // Uses mobileNumber from the last apiCall and otpKey from the last send reply, so a resend
        // between send and confirm makes the confirm use the newer key.
        val call = APIClient.getClient()!!.create(ApiInterface::class.java).confirmLoginWithOtp(platform,mobileNumber,deviceId,otp,platform,"json",otpKey)
        // The request string is stored before the call is made, so the reply can be matched
        // against confirmOtpUrl in success().
        confirmOtpUrl = call.request().toString()
        Log.d(TAG, "confirmOtpCallCall: confirmOtpUrl $confirmOtpUrl")
        val  progressBar = binding.progressBar.progressBar
        ApiRepo.callRetrofit(call, this, confirmOtpUrl, this@LoginWithOtpActivity, progressBar, this)
    }

    private fun apiCall() {
        // Reads the number fresh on each tap. When isValidMobileNo rejects it, no request is made.
        mobileNumber = binding.etMobileNumber.text.toString()
        if ((isValidMobileNo(
                AppData.phoneNumCount, mobileNumber, baseContext
            ))
        ) {
            if (isNetworkAvailable(this))
                loginWithOtpApi() else noNetworkToast(this)
        }
    }

    private fun loginWithOtpApi() {
        // The reply to this call comes back to success() and fills otpKey.
        val call = APIClient.getClient()!!.create(ApiInterface::class.java).loginWithOtp(mobileNumber,deviceId)
        loginWithOtpUrl = call.request().toString()
        Log.d(TAG, "loginOtpCallCall: loginWithOtpUrl $loginWithOtpUrl")
        val  progressBar = binding.progressBar.progressBar
        ApiRepo.callRetrofit(call, this, loginWithOtpUrl, this@LoginWithOtpActivity, progressBar, this)
    }

    /**
     * function for initializing the api call
     */
    private fun angularMetaApi() {
        // Only started after a confirm reply with code 200, so authToken already holds the
        // customer's token.
        val call =
            APIClient.getClient()!!.create(ApiInterface::class.java).getAngularMeta(platform, authToken)
        angularMetaUrl = call.request().toString()
        Log.d(TAG, "angularMetaCall: angularMetaUrl $angularMetaUrl")
        val progressBar = binding.progressBar.progressBar
        ApiRepo.callRetrofit(
            call,
            this@LoginWithOtpActivity,
            angularMetaUrl,
            this@LoginWithOtpActivity,
            progressBar,
            this@LoginWithOtpActivity
        )
    }

    private fun recentSearchApi() {
        // Started from the meta success branch. Its reply is what finally moves the user to
        // HomeActivity.
        val call =
            APIClient.getClient()!!.create(ApiInterface::class.java).getRecentSearch(authToken)
        recentSearchApiUrl = call.request().toString()
        Log.d(TAG, "recentSearchApiCall: recentSearchApiUrl $recentSearchApiUrl")
        val progressBar = binding.progressBar.progressBar
        ApiRepo.callRetrofit(
            call,
            this@LoginWithOtpActivity,
            recentSearchApiUrl,
            this@LoginWithOtpActivity,
            progressBar,
            this@LoginWithOtpActivity
        )
    }

    /**
     * Dispatches on the callback url. The whole body sits inside one try, so a failed cast or a
     * null hit by !! is only logged. Any assignments made before the throw stay applied, and the
     * screen stays as it is.
     */
    override fun success(url: String, response: Any) {
        Log.d(TAG,"url $url")
        try {
            // The send-OTP reply is read as ForgotPasswordModel, whose code is compared as a
            // string, unlike the integer codes of LoginModel below.
            if (url == loginWithOtpUrl){
                val loginResponse = response as ForgotPasswordModel
                val code = loginResponse.code
                val message = loginResponse.message
                // For "200", the key is stored. A non-empty key switches the screen to OTP entry:
                // the OTP field and Login appear and the number field hides. In either case Send
                // is replaced by Resend.
                if (code == "200") {
                    val msg = resources.getString(R.string.otpSentSuccess)
                    toast(this,msg)
                    otpKey = loginResponse.body!!.key.toString()
                    Log.d(TAG,"otpKey $otpKey")
                    if (otpKey.isNotEmpty()) {
                        visible(binding.txtInputOtp)
                        visible(binding.btnLogin)
                        gone(binding.txtInputMobile)
                    } else {
                        gone(binding.txtInputOtp)
                        gone(binding.btnLogin)
                        visible(binding.txtInputMobile)
                    }
                    gone(binding.btnSendOtp)
                    visible(binding.btnResendOtp)
                } else if (code == "491"){
                    authToken = loginResponse.body?.authToken!!
                    updateFirebase("login", "loginWithOtpFailure", this)
                    dialog = DialogUtils.alertFunction(this,
                        "Account Deactivated!",
                        "Your account is deactivated!\n Do you want to activate it?", "Yes", "No", this)
                } else {
                    toast(this,message!!)
                    gone(binding.txtInputOtp)
                    gone(binding.btnLogin)
                    visible(binding.txtInputMobile)
                    visible(binding.btnSendOtp)
                    gone(binding.btnResendOtp)
                }
            }else if (url == activateAccountUrl) {
                val personalInfoModel = response as LoginModel
                Log.d(TAG, "personalInfoCall: personalInfoResponse ${Gson().toJson(response)}")
                if (personalInfoModel.code != 200) {
                    toast(
                        this,
                        personalInfoModel.message.toString()
                    )
                } else {
                    val sms = getString(R.string.account_activated_successfully)
                    toast(this, sms)
                }
            } else if (url == confirmOtpUrl) {
                val loginResponse = response as LoginModel
                val code = loginResponse.code
                // The message is taken from body!!, so a reply without a body throws before the
                // when and is caught below.
                val message = loginResponse.body!!.message
                when (code) {
                    200 -> {
                        // authToken has to be set before the two calls below, because both read it
                        // when they build their requests. The full login response is also saved to
                        // preferences.
                        authToken = loginResponse.body?.customer!!.authenticationToken!!
                        ModelPreferencesManager.putLoginResponse(loginResponse)
                        updateFirebase("login", "loginWithOtpSuccess", this)
                        if (isNetworkAvailable(this)) {
                            sendFCMTokenApi()
                            angularMetaApi()
                        }
                    }
                    // 401 shows the top-level message, while 422 and the default branch use the
                    // message inside the body.
                    401 ->{
                       loginResponse.message?.let {
                           toast(this, it)
                       }
                        updateFirebase("login", "loginWithOtpFailure", this)
                    }
                    422 ->{
                        message?.let {
                            toast(this, it)
                        }
                        updateFirebase("login", "loginWithOtpFailure", this)
                    }
                    // Same handling as the 491 case of the send-OTP reply: the token is stored for
                    // activation and the confirm dialog is shown.
                    491 ->{
                        authToken = loginResponse.body?.authToken!!
                        updateFirebase("login", "loginWithOtpFailure", this)
                        dialog = DialogUtils.alertFunction(
                            this,
                            "Account Deactivated!",
                            "Your account is deactivated!\n Do you want to activate it?",
                            "Yes",
                            "No",
                            this
                        )
                    }else ->{
                    message?.let { toast(this,it) }
                    updateFirebase("login", "loginWithOtpFailure", this)
                }
                }
            } else if (url == activateAccountUrl) {
                val personalInfoModel = response as LoginModel
                Log.d(TAG, "personalInfoCall: personalInfoResponse ${Gson().toJson(response)}")
                if (personalInfoModel.code != 200) {
                    toast(
                        this,
                        personalInfoModel.message.toString()
                    )
                } else {
                    val message = "Account activated successfully!"
                    toast(this, message)
                }
            }else if (url == angularMetaUrl){
                val angularMetaResponse = response as AngularMetaModel
                if (angularMetaResponse.code == 200) {
                    // The recent-search request is started before the settings below are copied.
                    // Opening HomeActivity waits on its reply, not on this branch.
                    if (isNetworkAvailable(this)) {
                        recentSearchApi()
                    } else noNetworkToast(this)
                    // Only the first element of result is used. A null result or an empty list
                    // throws here, and none of the settings below are copied.
                    val result = angularMetaResponse.result!!
                    // Each field with !! aborts the rest of this branch when the server leaves it
                    // null. Everything assigned up to that point stays in AppData.
                    AppData.operatorInternalURL = result[0].operatorInternalUrl
                    AppData.subDomainName = result[0].subdomain!!
                    AppData.operatorName = result[0].travelsName!!
                    AppData.headOfficeNumber = result[0].headOfficeNumber!!
                    AppData.smallLogo = result[0].favicon!!
                    AppData.maxSeats = result[0].maxseatsPerEticket!!
                    AppData.hideBusTicketText =result[0].hideBusTicketText
                    AppData.hideHomeBackgroundColor = result[0].hideHomeBackgroundColor
                    AppData.mobileHomeLogoCenterURL = result[0].mobileHomeLogoCenterURL
                    AppData.mobileHomeLogoURL = result[0].mobileHomeLogoURL
                    AppData.mobileNavigationLogoURL = result[0].mobileNavigationLogoURL
                    AppData.mobileLoginPageLogoURL = result[0].mobileLoginPageLogoURL
                    AppData.gstInfo = result[0].gstInfo
                    try{
                        // A null count throws at the !!. The inner catch absorbs that, so
                        // phoneNumCount keeps its previous value and the rest of the copying goes
                        // on.
                        if ("${result[0].phoneNumberCount}".isNotEmpty()) {
                            AppData.phoneNumCount = result[0].phoneNumberCount!!.toInt()
                        }
                    } catch (e:Exception) {
                        Log.d(TAG, "Exception in angularMeta ${e.message}")
                    }
                    AppData.androidUrl = result[0].androidUrl!!
                    AppData.iosUrl = result[0].iosUrl!!
                    AppData.operatorEmail = result[0].operatorEmail!!
                    AppData.currencyType = result[0].currencyType!!
                    AppData.offerMessage = "${result[0].offerMessage}"
                    AppData.isBimaEnabled = result[0].isBimaEnabled!!

                    // value to check whether the chat is enabled or not
                    AppData.isWhatsappChatEnabled = result[0].showWhatsappChatInPublic!!
                    AppData.nationalityList = result[0].nationality
                    AppData.allowCashCouponValidationWithPhoneNumber =
                        result[0].allowCashCouponValidationWithPhoneNumber

                    // call chat config api after angularmeta success
                    try {
                        // Chat config is only requested when the chat flag is on, and any
                        // exception while starting it is printed without stopping the copying.
                        if(AppData.isWhatsappChatEnabled) {
                            chatconfig()
                        }
                    }catch (e : Exception){
                        e.printStackTrace()
                    }

                    // Comparing with == true maps a missing flag to false instead of throwing.
                    AppData.cancelProtect = result[0].isCancelProtect == true
                    AppData.cancelProtectMandatory = result[0].isCancelProtectMandatory == true
                    AppData.isPopUpEnabled = result[0].isPopUpEnabled == true
                    // A missing percentage becomes 0.0, so later calculations always have a
                    // number.
                    if(result[0].cancelProtectPercentage != null) AppData.cancelProtectPercentage = result[0].cancelProtectPercentage!!
                    else AppData.cancelProtectPercentage = 0.0
                    AppData.isRoundTrip = result[0].isRoundTrip!!
                    AppData.enableOtpOnSignUp = result[0].enableOtpOnSignup!!
                    AppData.feedbackTypesHash = result[0].feedbackType!!
                    AppData.offerDropDown = result[0].offersDropdown!!
                    AppData.hidePostPone = result[0].hidePrepostPone!!
                    AppData.isRoundTrip = result[0].isRoundTrip!!
                    AppData.offerPages = result[0].offerPages!!
                    AppData.sendBookingViaWhatsapp = result[0].sendBookingViaWhatsapp!!
                    AppData.passengerDetailsConfig = result[0].passengerDetailsConfig!!
                    AppData.allowedCountryCodes = result[0].allowedCountryCodes!!
                    AppData.passportDetailEnabled = result[0].isPassportDetailEnabled!!
                    AppData.chargesInclusive = result[0].chargesInclusive!!
                    AppData.isPhoneBookingAllowed = result[0].isPhoneBookingAllowed!!
                    AppData.walletBooking = result[0].walletBooking!!
                    AppData.isCouponAllowed = result[0].isCouponAllowed!!
                    AppData.allowBpDpFare = result[0].allowBpDpFare!!
                    AppData.removeCancelOptionFromPublicSide = result[0].isRemoveCancelOptionFromPublicSide!!
                    AppData.promotionalWallet = result[0].isPromotionalWallet
                    AppData.payment_types = result[0].paymentTypes
                    // Derives the virtual-payment preference from the raw payment-types string,
                    // before that string is split further down.
                    isVirtualPaymentEnabled(AppData.payment_types)
                    AppData.couponValidateWithOtp = result[0].isCouponValidateWithOtp!!
                    AppData.customerHelplineNumber = result[0].customerHelplineNumber!!
                    AppData.showCoachLayoutInSingleView = result[0].showCoachLayoutInSingleView
                    val login_type = result[0].loginType ?: ""
                    // Falls back to "Manual" when the login type text is empty.
                    if(login_type.isNotEmpty() && login_type.length > 0) AppData.loginType = result[0].loginType!!
                    else AppData.loginType = "Manual"
                    AppData.searchAutocomplete = result[0].searchAutocomplete ?: false
                    AppData.recentSearches = result[0].isRecentSearches ?: false
                    AppData.sortWithCity = result[0].sortWithCity ?: false
                    AppData.allowSmartMiles = result[0].isAllowSmartMiles ?: false
                    // The list is cleared before refilling, so a repeated meta reply does not
                    // duplicate banks.
                    AppData.rbVirtualBanks.clear()
                    for (i in result[0].rbVirtualBanks){
                        AppData.rbVirtualBanks.add(i)
                        Log.d("TAG", "success: ${i.name}")
                    }
                    setRbVirtualBanks1(AppData.rbVirtualBanks)
                    // The inner try means a null backgroundImage skips allowPackageRequest too,
                    // but nothing after it.
                    try {
                        AppData.backgroundImage = result[0].backgroundImage!!
                        AppData.allowPackageRequest = result[0].allowPackageRequest!!
                    } catch (e:Exception) {
                        e.printStackTrace()
                    }
                    AppData.showContactUs = result[0].showContactUs ?: false
                    AppData.isRazorPayPGUsed = result[0].isRazorPayPGUsed
                    AppData.serverDate = "${result[0].serverDate}"
                    AppData.enableInAppStoreRating = result[0].enableInAppStoreRating
                    // Both tracking values must be present and non-empty to be stored. Otherwise
                    // the previous values stay untouched.
                    if (result[0].trackingoUrl != null && result[0].trackingoUrl!!.isNotEmpty()
                        && result[0].trackingoApiKey != null && result[0].trackingoApiKey!!.isNotEmpty()) {
                        AppData.trackingo_url = result[0].trackingoUrl!!
                        AppData.trackingo_api_key = result[0].trackingoApiKey!!
                    }
                    if (result[0].pgCharges != null) setPgCharges(result[0].pgCharges!!)
                    // paymentTypes is a comma-separated list of id:name pairs. For example,
                    // "1:Card,2:EBS Net" produces one PayGayType with id "1" and name "Card",
                    // because names containing EBS in any case are skipped. An entry without a
                    // colon throws at res[1] and ends the branch.
                    if (result[0].paymentTypes != null && result[0].paymentTypes!!.isNotEmpty()) {
                        val types = result[0].paymentTypes?.split(",")
                        val list = ArrayList<PayGayType>()
                        if (types != null) {
                            for (i in types) {
                                val res = i.split(":")
                                val type = PayGayType()
                                if (res[1].uppercase().contains("EBS"))
                                    continue
                                type.payGayTypeId = res[0]
                                type.payGayTypeName = res[1]
                                list.add(type)
                            }
                        }
                        setPayGateWay(list)
                    }

                    // Only a non-empty id card list replaces the stored one, so an empty reply
                    // keeps the earlier list.
                    if (result[0].idCardTypes != null && result[0].idCardTypes!!.isNotEmpty() && result[0].idCardTypes!!.size > 0) {
                        AppData.idCardTypes = result[0].idCardTypes!!
                    }
                    // These colors are read by setColorTheme on the next screen that calls it, not
                    // on this one.
                    if (result[0].appColorCodes != null ) {
                        ModelPreferencesManager.putAppColorCodes(result[0].appColorCodes)
                    }
                    if (result[0].serverDateFormat != null) {
                        // The raw server format is converted through getServerDateFormat before it
                        // is saved.
                        ModelPreferencesManager.putServerDateFormat(getServerDateFormat(result[0].serverDateFormat!!))
                    }

                    // A missing coupon value is saved as false, so the preference always holds a
                    // boolean after a meta reply.
                    if (result[0].couponIdDetails != null){
                        ModelPreferencesManager.putPromotionBoolean("promotion coupon", result[0].couponIdDetails!!)
                    } else {
                        ModelPreferencesManager.putPromotionBoolean("promotion coupon", false)
                    }

                    ModelPreferencesManager.putString("pref open_tic_tnc", result[0].openTicTnc)
                    ModelPreferencesManager.putString("pref pre_post_tnc", result[0].prePostTnc)
                    AppData.hideBusTicketText =result[0].hideBusTicketText
                } else {
                    angularMetaResponse.message?.let {
                        toast(this, it)
                    }
                }
            }else if (url == recentSearchApiUrl) {
                // The list is stored only when present, but HomeActivity opens and this screen
                // finishes in either case.
                val recentSearchModel = response as RecentSearchModel
                if (recentSearchModel.recentSearch != null) AppData.recentSearch =
                    recentSearchModel.recentSearch as MutableList<RecentSearch>
                intent = Intent(this, HomeActivity::class.java)
                startActivity(intent)
                finish()
            } else if (chatConfigUrl.isNotEmpty() && url == chatConfigUrl) {
                val whatsappConfiguration = response as WhatsappConfiguration
                ModelPreferencesManager.putChatConfig(whatsappConfiguration)
            }
        } catch (e:Exception) {
            Log.d(TAG, "exceptionMsg ${e.message}")

        }
    }

    /**
     * Both error paths only log and show the text as a toast, leaving the screen in whatever state
     * it had.
     */
    override fun error(error: String) {
        Log.d(TAG, "error $error")
        toast(this,error)
    }

    override fun failure(message: String, url: String) {
        Log.d(TAG, "message $message")
        toast(this,message)
    }

    private fun sendFCMTokenApi() {
        // A cached token is reused. Only when none is stored does the code fetch one from
        // FirebaseMessaging.
        var fcmToken = ModelPreferencesManager.getString("pref fcm token")
        if (fcmToken.isNullOrEmpty()) {
            // Auto-init is turned on before asking for the token, so the fetch can produce one.
            FirebaseMessaging.getInstance().isAutoInitEnabled = true
            FirebaseMessaging.getInstance().token.addOnCompleteListener(OnCompleteListener { task ->
                if (!task.isSuccessful) {
                    Log.w("TAG", "getInstanceId failed", task.exception)
                    // When the fetch fails, nothing is registered and nothing is cached, so the
                    // next call tries again.
                    return@OnCompleteListener
                }
                fcmToken = task.result
                if (fcmToken != null) {
                    if (fcmToken!!.isNotEmpty()) {
                        // Caches the token, so the second registration after login takes the else
                        // branch without fetching.
                        ModelPreferencesManager.putString("pref fcm token", fcmToken!!)
                    }
                }

                Log.d("TAG", fcmToken!!)
                val call =
                    APIClient.getClient()!!.create(ApiInterface::class.java)
                        .sendFCMToken(
                            fcmToken!!,
                            authToken,
                            androidUniqueID
                        )
                // This request string is not kept in a field, so success() has no branch for the
                // registration reply.
                val apiUrl = call.request().toString()
                Log.d(TAG, "fcmApiCall: fcmApiUrl $apiUrl")
                val progressBar = binding.progressBar.progressBar
                ApiRepo.callRetrofit(
                    call,
                    this,
                    apiUrl,
                    this@LoginWithOtpActivity,
                    progressBar,
                    this
                )

            })
        } else {
            // Same registration as above using the cached token. authToken is empty when this runs
            // from init and set when it runs after a confirmed login.
            val call =
                APIClient.getClient()!!.create(ApiInterface::class.java)
                    .sendFCMToken(fcmToken!!, authToken, androidUniqueID)
            val apiUrl = call.request().toString()
            Log.d(TAG, "fcmApiCall: fcmApiUrl $apiUrl")
            val progressBar = binding.progressBar.progressBar
            ApiRepo.callRetrofit(
                call,
                this,
                apiUrl,
                this,
                progressBar,
                this
            )
        }
    }

    private fun chatconfig() {
        val call =
            APIClient.getClient()!!.create(ApiInterface::class.java).getChatConfig("true")
        // Stored before the call so that the matching reply is saved through putChatConfig in
        // success().
        chatConfigUrl = call.request().toString()
        Log.d(TAG, "chatConfigCall: chatConfigUrl $chatConfigUrl")
        val progressBar = binding.progressBar.progressBar
        ApiRepo.callRetrofit(
            call,
            this,
            chatConfigUrl,
            this,
            progressBar,
            this
        )
    }
    /**
     * Sets the virtual-payment preference to true only when the raw string contains "Rb Pass";
     * null or any other text saves false.
     */
    private fun isVirtualPaymentEnabled(payment_types: String?) {
        Log.d("TAG", "isVirtualPaymentEnabled: ${payment_types?.contains("Rb Pass")}")
        if (payment_types != null && payment_types.contains("Rb Pass")) {
            ModelPreferencesManager.putVirtualPayment(true)
        } else {
            ModelPreferencesManager.putVirtualPayment(false)
        }
    }

    /**
     * Yes on the account dialog sends the activation request, using the token kept from the 491
     * reply.
     */
    override fun okClick() {
        deactivateAccountApi()
    }

    /**
     * No only closes the choice. The user stays on this screen with no request sent.
     */
    override fun cancelClick() {
    }
    private fun deactivateAccountApi() {
        val activateDeactivateRequest = DeactivateAccountRequest()
        // authToken comes from the 491 reply, and the request is built as a body with the status
        // field set before the call.
        activateDeactivateRequest.authTtoken = authToken
            activateDeactivateRequest.status = "1"
        val call =
            APIClient.getClient()!!.create(ApiInterface::class.java)
                .activateDeactivateAccountApi(
                    "",
                    activateDeactivateRequest
                )
        // Stored so the activation reply reaches the activateAccountUrl branch in success().
        activateAccountUrl = call.request().toString()
        Log.d(
            TAG,
            "activateDeactivateAccountCall: activateAccountUrl $activateAccountUrl"
        )
        val progressBar = binding.progressBar.progressBar
        ApiRepo.callRetrofit(
            call,
            this,
            activateAccountUrl,
            this,
            progressBar,
            this
        )
    }
}
