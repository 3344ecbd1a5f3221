/*
 * Runs the login screen and the chain of startup requests that follows a successful sign-in. A
 * login request goes out first. A 200 reply clears preferences, stores the login and sends the
 * push token. It then fetches operator metadata, copies it into AppData and preferences, and on
 * success fetches recent searches before opening HomeActivity. A 491 reply offers to reactivate
 * the account through a dialog. Every request is sent through ApiRepo.callRetrofit with this
 * activity as its listener, and success() tells the replies apart by comparing the request URL
 * string against the one saved when the call was built.
 */
package com.pelvemex.mba.tsoperator.activity

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.KeyEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import com.pelvemex.mba.tsoperator.R
import com.pelvemex.mba.tsoperator.api.APIClient
import com.pelvemex.mba.tsoperator.api.ApiInterface
import com.pelvemex.mba.tsoperator.api.ApiRepo
import com.pelvemex.mba.tsoperator.app_data.AppData
import com.pelvemex.mba.tsoperator.databinding.ActivityMainBinding
import com.pelvemex.mba.tsoperator.listener.AlertDialogListener
import com.pelvemex.mba.tsoperator.listener.ApiListener
import com.pelvemex.mba.tsoperator.pojo.angular_meta.AngularMetaModel
import com.pelvemex.mba.tsoperator.pojo.angular_meta.AngularMetaResult
import com.pelvemex.mba.tsoperator.pojo.angular_meta.WhatsappConfiguration
import com.pelvemex.mba.tsoperator.pojo.cancellation_policies.CancelDataPojo
import com.pelvemex.mba.tsoperator.pojo.deactivate_account.DeactivateAccountRequest
import com.pelvemex.mba.tsoperator.pojo.login.LoginModel
import com.pelvemex.mba.tsoperator.pojo.login.login_request.LoginRequest
import com.pelvemex.mba.tsoperator.pojo.login.login_request.User
import com.pelvemex.mba.tsoperator.pojo.recent_search.RecentSearch
import com.pelvemex.mba.tsoperator.pojo.recent_search.RecentSearchModel
import com.pelvemex.mba.tsoperator.pojo.service_details.PayGayType
import com.pelvemex.mba.tsoperator.pref.ModelPreferencesManager
import com.pelvemex.mba.tsoperator.util.common.changeColorCode
import com.pelvemex.mba.tsoperator.util.common.edgeToEdge
import com.pelvemex.mba.tsoperator.util.common.encryptToBase64
import com.pelvemex.mba.tsoperator.util.common.getServerDateFormat
import com.pelvemex.mba.tsoperator.util.common.isEmailValid
import com.pelvemex.mba.tsoperator.util.common.setPayGateWay
import com.pelvemex.mba.tsoperator.util.common.setPgCharges
import com.pelvemex.mba.tsoperator.util.common.setRbVirtualBanks1
import com.pelvemex.mba.tsoperator.util.common.updateFirebase
import com.pelvemex.mba.tsoperator.util.dialog.DialogUtils
import com.pelvemex.mba.tsoperator.util.extentions.isNetworkAvailable
import com.pelvemex.mba.tsoperator.util.extentions.noNetworkToast
import com.pelvemex.mba.tsoperator.util.extentions.toast
import com.bumptech.glide.Glide
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import retrofit2.Call

/**
 * Acts as its own listener for view clicks, dialog buttons, the reactivate prompt and every API
 * reply, so all callbacks land on this instance.
 */
class MainActivity : AppCompatActivity(), View.OnClickListener, ApiListener,
    DialogInterface.OnClickListener, AlertDialogListener {
    private val TAG = MainActivity::class.java.simpleName
    private lateinit var binding: ActivityMainBinding
    /**
     * Request strings saved when each call is built, so success() can match a reply to its call by
     * string equality; they are only set once the matching call has been created.
     */
    private lateinit var loginUrl: String
    private lateinit var angularMetaUrl: String
    private lateinit var recentSearchApiUrl: String
    private val platform: String = "Android"
    /**
     * Empty until a login reply supplies a token, so a push-token call made from onCreate sends an
     * empty auth value.
     */
    private var authToken: String = ""
    /**
     * ANDROID_ID joined with the package name and passed through encryptToBase64 in onCreate, then
     * sent with each push-token call.
     */
    private var androidUniqueID: String = ""
    private var dialog: AlertDialog? = null
    /**
     * Holds the SCREEN_TAG extra; any non-empty value makes back navigation open HomeActivity
     * instead of the default back behaviour.
     */
    private var isBackPress: String = ""
    /**
     * Starts empty, and success() checks isNotEmpty before comparing, so an empty reply URL can
     * never match it before a chat-config call has been made.
     */
    private var chatConfigUrl: String = ""

    /**
     * Applies colours stored by an earlier metadata reply; when none are stored the also block is
     * skipped and the layout keeps its default colours.
     */
    fun setColorTheme() {
        ModelPreferencesManager.getAppColorResponse()?.also {
            changeColorCode(it.navBgColor, binding.toolbar.toolbar, 3, it.textTitleColor)
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, and
            // nothing here catches it.
            val colorHex = Color.parseColor(it.textFieldPlaceholderColor)
            binding.toolbar.toolbarImageBack.setColorFilter(
                colorHex, PorterDuff.Mode.SRC_IN
            )

            changeColorCode(it.textFieldPlaceholderColor, binding.toolbar.tvBack, 0, it.textFieldPlaceholderColor)
            changeColorCode(it.iconsAndButtonsColor, binding.tvForgotPassword, 0, it.textTitleColor)
            changeColorCode(it.iconsAndButtonsColor, binding.tvSignUp, 0, it.textTitleColor)
            changeColorCode(it.iconsAndButtonsColor, binding.btnLogin, 11, it.textTitleColor)
            // The OTP button takes the login button's two colours in swapped order, so the two
            // buttons look inverted against each other.
            changeColorCode(it.textTitleColor, binding.btnOtpLogin, 11, it.iconsAndButtonsColor)
        }
    }

    /**
     * Sends the push token with the current authToken and device id. A cached token is sent at
     * once. Otherwise Firebase is asked for one asynchronously, and the request is only built
     * inside that callback, after the token has been cached.
     */
    private fun sendFCMTokenApi() {
        var token = ModelPreferencesManager.getString("pref fcm token")
        if (token.isNullOrEmpty()) {
            // Turns on Firebase auto-init before the token is requested.
            FirebaseMessaging.getInstance().isAutoInitEnabled = true
            FirebaseMessaging.getInstance().token.addOnCompleteListener(
                OnCompleteListener { task: Task<String> ->
                    if (!task.isSuccessful) {
                        Log.w("TAG", "getInstanceId failed", task.exception)
                        return@OnCompleteListener
                    }

                    // Get new FCM token
                    token = task.result

                    // Only a non-empty token is cached, so the next call can take the direct
                    // branch below.
                    if (token != null && token!!.length > 0) {
                        ModelPreferencesManager.putString("pref fcm token", token!!)
                    }

                    Log.d("TAG", token!!)

                    val apiClient = APIClient.getClient()!!
                    val api = apiClient.create(ApiInterface::class.java)
                    val call: Call<CancelDataPojo> = api.sendFCMToken(token!!, authToken, androidUniqueID)
                    val url = call.request().toString()
                    Log.d(TAG, "fcmApiCall: fcmApiUrl $url")

                    // Its reply URL matches none of the branches in success(), so a push-token
                    // reply leaves the screen unchanged.
                    ApiRepo.callRetrofit(
                        call,
                        this@MainActivity,
                        url,
                        this@MainActivity,
                        binding.progressBar.progressBar,
                        this@MainActivity
                    )
                })
        } else {
            // A cached token skips the Firebase round trip, so a token that Firebase later rotates
            // is not seen on this path.
            val apiClient = APIClient.getClient()!!
            val api = apiClient.create(ApiInterface::class.java)
            val call: Call<CancelDataPojo> = api.sendFCMToken(token!!, authToken, androidUniqueID)
            val url = call.request().toString()
            Log.d(TAG, "fcmApiCall: fcmApiUrl $url")

            ApiRepo.callRetrofit(
                call,
                this@MainActivity,
                url,
                this@MainActivity,
                binding.progressBar.progressBar,
                this@MainActivity
            )
        }
    }

    /**
     * Sets up the layout, reads the SCREEN_TAG extra and picks a logo. It builds the device id
     * before the push-token call, because that call sends it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // On API 34 and later the window is told not to fit system windows before edgeToEdge runs;
        // on older versions only edgeToEdge is applied.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            WindowCompat.setDecorFitsSystemWindows(
                window,
                false
            )
        }
        binding.root.edgeToEdge()

        binding.toolbar.tvBack.text = "Login"

        val intent = intent
        // The !! assumes an extra stored under SCREEN_TAG is a String; a non-string value there
        // would make getStringExtra return null and throw.
        if (intent.hasExtra(getString(R.string.SCREEN_TAG))) {
            isBackPress = intent.getStringExtra(getString(R.string.SCREEN_TAG))!!
        }


        // These logo URLs come from AppData, which is only filled by a metadata reply, so a fresh
        // start shows whatever AppData holds by default.
        if (!AppData.mobileLoginPageLogoURL.isNullOrEmpty()) {
            Glide.with(this)
                .load(AppData.mobileLoginPageLogoURL)
                .into(binding.imgLogo)
        } else {
            Glide.with(this)
                .load(AppData.bigLogo)
                .into(binding.imgLogo)
        }

        // Appending the package name makes the id differ between apps on the same device, which
        // share one ANDROID_ID per signing key and user.
        androidUniqueID =
            Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID) + applicationContext.packageName
        androidUniqueID = encryptToBase64(androidUniqueID)

        if (isNetworkAvailable(this))
            sendFCMTokenApi()
        else
            noNetworkToast(this)

        // setColorTheme needs binding, which is why it runs after inflation above.
        clickListener()
        setColorTheme()
        updateFirebase("login","login",this)
    }

    private fun clickListener() {
        binding.btnLogin.setOnClickListener(this)
        binding.btnOtpLogin.setOnClickListener(this)
        binding.tvSignUp.setOnClickListener(this)
        binding.tvForgotPassword.setOnClickListener(this)
        binding.toolbar.btnBack.setOnClickListener(this)
    }

    /**
     * Checks run in order: empty username, then email format, then empty password. Only when all
     * pass and a network is present is the login request sent, so one tap gives at most one toast.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnLogin -> {
                if (binding.etUsername.text!!.isEmpty())
                    toast(this, "Please enter a username")
                else if (!isEmailValid(binding.etUsername.text.toString())) {
                    toast(this, "Please enter valid username")
                } else if (binding.etPassword.text!!.isEmpty())
                    toast(this, "Please enter a password")
                else {
                    if (isNetworkAvailable(this))
                        loginApi()
                    else
                        noNetworkToast(this)
                }
            }
            R.id.btnOtpLogin -> {
                // Assigns the activity's own intent property, so getIntent() afterwards returns
                // this navigation intent rather than the launch intent.
                intent = Intent(this, LoginWithOtpActivity::class.java)
                startActivity(intent)
            }
            R.id.tvSignUp -> {
                intent = Intent(this, SignupActivity::class.java)
                startActivity(intent)
            }
            R.id.tvForgotPassword -> {
                intent = Intent(this, ForgotPasswordActivity::class.java)
                startActivity(intent)
            }
            R.id.btn_back -> {
                handleBackPress()
            }
        }
    }

    /**
     * With no SCREEN_TAG value this is ordinary back navigation. Otherwise HomeActivity starts in
     * a fresh task with the old task cleared, and this screen finishes.
     */
    private fun handleBackPress() {
        if (isBackPress.isEmpty()) onBackPressed() else {
            val intent = Intent(this, HomeActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
            finish()
        }
    }

    /**
     * Called only from the metadata branch when WhatsApp chat is enabled. Its request string is
     * kept in chatConfigUrl so the reply can be stored by success().
     */
    private fun chatconfig() {
        val apiClient = APIClient.getClient()!!
        val api = apiClient.create(ApiInterface::class.java)
        val call: Call<WhatsappConfiguration> = api.getChatConfig("true")
        val url = call.request().toString()
        chatConfigUrl = url
        Log.d(TAG, "chatConfigCall: chatConfigUrl $url")
        ApiRepo.callRetrofit(
            call,
            this,
            chatConfigUrl,
            this,
            binding.progressBar.progressBar,
            this
        )
    }

    /**
     * Builds the request body from the two text fields as typed, without trimming, and sends it
     * with the fixed "Android" platform value.
     */
    private fun loginApi() {
        val apiClient = APIClient.getClient()!!
        val api = apiClient.create(ApiInterface::class.java)
        val loginRequest = LoginRequest()
        val user = User()
        user.email = binding.etUsername.text.toString()
        user.password = binding.etPassword.text.toString()
        loginRequest.user = user

        val call: Call<LoginModel> = api.login(platform, loginRequest)
        loginUrl = call.request().toString()
        Log.d(TAG,"loginCall: loginUrl $loginUrl")
        ApiRepo.callRetrofit(
            call,
            this,
            loginUrl,
            this,
            binding.progressBar.progressBar,
            this
        )
    }

    /**
     * Needs authToken from the 200 login branch, which sets it before calling here.
     */
    private fun angularMetaApi() {
        val apiClient = APIClient.getClient()!!
        val api = apiClient.create(ApiInterface::class.java)

        val call: Call<AngularMetaModel> = api.getAngularMeta(platform, authToken)
        angularMetaUrl = call.request().toString()
        Log.d(TAG,"angularMetaCall: angularMetaUrl $angularMetaUrl")
        ApiRepo.callRetrofit(
            call,
            this,
            angularMetaUrl,
            this,
            binding.progressBar.progressBar,
            this
        )
    }

    /**
     * Last request in the chain; its reply is what opens HomeActivity.
     */
    private fun recentSearchApi() {
        val apiClient = APIClient.getClient()!!
        val api = apiClient.create(ApiInterface::class.java)

        val call: Call<RecentSearchModel> = api.getRecentSearch(authToken)
        recentSearchApiUrl = call.request().toString()
        Log.d(TAG,"recentSearchApiCall: recentSearchApiUrl $recentSearchApiUrl")
        ApiRepo.callRetrofit(
            call,
            this,
            recentSearchApiUrl,
            this,
            binding.progressBar.progressBar,
            this
        )
    }

    /**
     * Each branch casts the response to the model of the call it matched. Any exception from a
     * wrong cast, a !! on a missing field or a bad index is caught at the end and only logged, so
     * the rest of that branch does not run and no screen change happens.
     */
    override fun success(url: String, response: Any) {
        try {
            // The login check stands alone, and the chat-config chain and metadata chain below are
            // separate if/else chains, so one reply URL is compared against every saved request
            // string.
            if (url == loginUrl) {
                val loginModel = response as LoginModel
                Log.d(TAG, "loginCall code " + loginModel.code)
                Log.d(TAG, "loginCall success " + loginModel.success)
                Log.d(TAG, "loginCall body " + loginModel.body)
                val code = loginModel.code
                val body = loginModel.body!!
                val message = body.message
                when (code) {
                    200 -> {
                        // The language is read before clearAll wipes preferences and written back
                        // after, so signing in keeps the chosen language while other stored data
                        // is cleared. If no language was stored, the !! below throws and the login
                        // is not stored.
                        val selectedLanguage = ModelPreferencesManager.getSelectedLanguage()
                        ModelPreferencesManager.clearAll()
                        authToken = loginModel.body?.customer?.authenticationToken!!

                        ModelPreferencesManager.putLoginResponse(loginModel)
                        ModelPreferencesManager.putSelectedLanguage(selectedLanguage!!)
                        // Both calls start together; only the metadata reply continues the chain,
                        // through recent searches to HomeActivity.
                        if (isNetworkAvailable(this)) {
                            sendFCMTokenApi()
                            angularMetaApi()
                        } else
                            noNetworkToast(this)
                        updateFirebase("login","loginSuccess",this)
                    }
                    // 491 marks a deactivated account. Its token is kept in authToken so
                    // activateAccountApi can send it if the user taps Yes.
                    491 -> {
                        updateFirebase("login","loginWithOtpFailure",this)
                        authToken = loginModel.body?.authToken!!
                        dialog = DialogUtils.alertFunction(
                            this,
                            "Account Deactivated!",
                            "Your account is deactivated!\n Do you want to activate it?",
                            "Yes",
                            "No",
                            this
                        )
                    }
                    422 -> {
                        if (message != null)
                            toast(this, message)

                        updateFirebase("login","loginFailure",this)
                    }
                    // 401 shows the top-level message, while the 422 and other branches show the
                    // message inside body.
                    401 -> {
                        val topMessage = loginModel.message
                        if (topMessage != null)
                            toast(this, topMessage)

                        updateFirebase("login","loginFailure",this)
                    }
                    else -> {
                        if (message != null)
                            toast(this, message)

                        updateFirebase("login","loginFailure",this)
                    }
                }
            }
// for get chat config data
            if(chatConfigUrl.isNotEmpty() && url == chatConfigUrl){
                // Saving chat config has no effect on navigation; the recent-search reply still
                // decides when HomeActivity opens.
                val chatConfigModel = response as WhatsappConfiguration
                ModelPreferencesManager.putChatConfig(chatConfigModel)

            }
//          activate account api response
            else if (url == activateAccountUrl) {
                // A 200 reply only shows a toast and the user stays on this screen; any other code
                // shows the reply message, and a null message shows the text "null".
                val loginModel = response as LoginModel
                Log.d(TAG, "personalInfoCall: personalInfoResponse ${Gson().toJson(loginModel)}")
                when (loginModel.code) {
                    200 -> {
                        toast(this, "Account activated successfully!")
                    }
                    else -> {
                        toast(this, loginModel.message.toString())
                    }
                }
            }

            // On 200 the recent-search request is started before the fields below are copied. If
            // any later !! finds a missing field, the copying stops there but that request has
            // already been sent.
            if (url == angularMetaUrl) {
                val angularMetaModel = response as AngularMetaModel
                when (angularMetaModel.code) {
                    200 -> {
                        if (isNetworkAvailable(this))
                            recentSearchApi()
                        else
                            noNetworkToast(this)
                        val angularMetaResult: List<AngularMetaResult> =
                            angularMetaModel.result as List<AngularMetaResult>
                        // Only the first result entry is read; an empty result list throws here
                        // and is caught by the outer handler.
                        AppData.subDomainName = angularMetaResult[0].subdomain!!
                        AppData.operatorName = angularMetaResult[0].travelsName!!
                        AppData.headOfficeNumber = angularMetaResult[0].headOfficeNumber!!
                        AppData.smallLogo = angularMetaResult[0].favicon!!
                        AppData.bigLogo = angularMetaResult[0].bigLogo!!
                        AppData.maxSeats = angularMetaResult[0].maxseatsPerEticket!!
                        AppData.hideBusTicketText = angularMetaResult[0].hideBusTicketText
                        AppData.hideHomeBackgroundColor =
                            angularMetaResult[0].hideHomeBackgroundColor
                        AppData.mobileHomeLogoCenterURL =
                            angularMetaResult[0].mobileHomeLogoCenterURL
                        AppData.mobileHomeLogoURL = angularMetaResult[0].mobileHomeLogoURL
                        AppData.mobileNavigationLogoURL =
                            angularMetaResult[0].mobileNavigationLogoURL
                        AppData.mobileLoginPageLogoURL =
                            angularMetaResult[0].mobileLoginPageLogoURL
                        AppData.enableInAppStoreRating =
                            angularMetaResult[0].enableInAppStoreRating
                        AppData.showCoachLayoutInSingleView =
                            angularMetaResult[0].showCoachLayoutInSingleView
                        AppData.gstInfo = angularMetaResult[0].gstInfo
                        AppData.appPromotionUrl = angularMetaResult[0].appPromotion?.url
                        AppData.appPromotionType = angularMetaResult[0].appPromotion?.type

                        try {
                            // toString on a null count yields the text "null", so the !! below
                            // throws; this inner catch keeps that, or a non-numeric count, from
                            // stopping the rest of the copying.
                            val phoneNumCount = angularMetaResult[0].phoneNumberCount.toString()
                            if (phoneNumCount !== null && phoneNumCount.isNotEmpty()) {
                                AppData.phoneNumCount = angularMetaResult[0].phoneNumberCount!!.toInt()
                            }
                        } catch (e: Exception) {
                            Log.d(TAG, "Exception in angularMeta " + e.message)
                        }

                        AppData.operatorInternalURL = angularMetaResult[0].operatorInternalUrl
                        AppData.androidUrl = angularMetaResult[0].androidUrl!!
                        AppData.iosUrl = angularMetaResult[0].iosUrl!!
                        AppData.operatorEmail = angularMetaResult[0].operatorEmail!!
                        AppData.currencyType = angularMetaResult[0].currencyType!!
                        AppData.offerMessage = angularMetaResult[0].offerMessage.toString()
                        AppData.bimaEnabled = angularMetaResult[0].isBimaEnabled!!

                        AppData.isWhatsappChatEnabled = angularMetaResult[0].showWhatsappChatInPublic!!
                        AppData.nationalityList = angularMetaResult[0].nationality
                        AppData.allowCashCouponValidationWithPhoneNumber = angularMetaResult[0].allowCashCouponValidationWithPhoneNumber
                        try {
                            // Runs after isWhatsappChatEnabled is set on the line above, so the
                            // flag decides whether the chat-config request is made.
                            if(AppData.isWhatsappChatEnabled) {
                                chatconfig()
                            }
                        }catch (E:Exception){
                            E.printStackTrace()
                        }


                        AppData.cancelProtect =
                            angularMetaResult[0].isCancelProtect == true
                        AppData.cancelProtectMandatory =
                            angularMetaResult[0].isCancelProtectMandatory == true
                        AppData.popUpEnabled =
                            angularMetaResult[0].isPopUpEnabled == true

                        // A missing percentage becomes 0.0 rather than keeping the previous value.
                        if (angularMetaResult[0].cancelProtectPercentage != null) {
                            AppData.cancelProtectPercentage =
                                angularMetaResult[0].cancelProtectPercentage!!
                        } else AppData.cancelProtectPercentage = 0.0
                        AppData.roundTrip = angularMetaResult[0].isRoundTrip!!
                        AppData.enableOtpOnSignUp = angularMetaResult[0].enableOtpOnSignup!!
                        AppData.feedbackTypesHash = angularMetaResult[0].feedbackType!!
                        AppData.offerDropDown = angularMetaResult[0].offersDropdown!!
                        AppData.hidePostPone = angularMetaResult[0].hidePrepostPone!!
                        AppData.roundTrip = angularMetaResult[0].isRoundTrip!!
                        AppData.offerPages = angularMetaResult[0].offerPages!!
                        AppData.sendBookingViaWhatsapp =
                            angularMetaResult[0].sendBookingViaWhatsapp!!
                        AppData.passengerDetailsConfig =
                            angularMetaResult[0].passengerDetailsConfig!!
                        AppData.allowedCountryCodes = angularMetaResult[0].allowedCountryCodes!!
                        AppData.passportDetailEnabled =
                            angularMetaResult[0].isPassportDetailEnabled!!
                        AppData.chargesInclusive = angularMetaResult[0].chargesInclusive!!
                        AppData.phoneBookingAllowed = angularMetaResult[0].isPhoneBookingAllowed!!
                        AppData.walletBooking = angularMetaResult[0].walletBooking!!
                        AppData.couponAllowed = angularMetaResult[0].isCouponAllowed!!
                        AppData.allowBpDpFare = angularMetaResult[0].allowBpDpFare!!
                        AppData.removeCancelOptionFromPublicSide =
                            angularMetaResult[0].isRemoveCancelOptionFromPublicSide!!
                        AppData.promotionalWallet = angularMetaResult[0].isPromotionalWallet
                        AppData.payment_types = angularMetaResult[0].paymentTypes
                        isVirtualPaymentEnabled(AppData.payment_types)
                        AppData.couponValidateWithOtp = angularMetaResult[0].isCouponValidateWithOtp!!
                        AppData.customerHelplineNumber =
                            angularMetaResult[0].customerHelplineNumber!!

                        // A null or empty login type falls back to "Manual".
                        if (!angularMetaResult[0].loginType.isNullOrEmpty()) {
                            AppData.loginType = angularMetaResult[0].loginType!!
                        } else {
                            AppData.loginType = "Manual"
                        }

                        AppData.searchAutocomplete =
                            angularMetaResult[0].searchAutocomplete ?: false
                        AppData.recentSearches = angularMetaResult[0].isRecentSearches ?: false
                        AppData.sortWithCity = angularMetaResult[0].sortWithCity ?: false
                        AppData.allowSmartMiles = angularMetaResult[0].isAllowSmartMiles ?: false

                        // The list is cleared before refilling, so a repeated metadata reply does
                        // not duplicate banks.
                        AppData.rbVirtualBanks.let { it.clear() }

                        for (bankDetails in angularMetaResult[0].rbVirtualBanks) {
                            AppData.rbVirtualBanks.add(bankDetails)
                            Log.d("TAG", "success: ${bankDetails.name}")
                        }

                        setRbVirtualBanks1(AppData.rbVirtualBanks)


                        try {
                            AppData.backgroundImage = angularMetaResult[0].backgroundImage!!
                            AppData.allowPackageRequest = angularMetaResult[0].allowPackageRequest!!
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        AppData.showContactUs = angularMetaResult[0].showContactUs ?: false
                        AppData.razorPayPGUsed = angularMetaResult[0].isRazorPayPGUsed
                        AppData.serverDate = angularMetaResult[0].serverDate.toString()

                        // Tracking settings are only written when both URL and key are non-empty;
                        // otherwise earlier AppData values stay as they were.
                        if (angularMetaResult[0].trackingoUrl != null && angularMetaResult[0].trackingoUrl!!.length != 0 && angularMetaResult[0].trackingoApiKey != null && angularMetaResult[0].trackingoApiKey!!.length != 0) {
                            AppData.trackingo_url = angularMetaResult[0].trackingoUrl!!
                            AppData.trackingo_api_key = angularMetaResult[0].trackingoApiKey!!
                        }

                        if (angularMetaResult[0].pgCharges != null) {
                            setPgCharges(angularMetaResult[0].pgCharges!!)
                        }
                        var payGateWayList = ArrayList<PayGayType>()
                        // paymentTypes is a comma-separated list of id:name pairs. For example
                        // "3:Razorpay,5:ebs pay" splits into two entries, and the second is
                        // dropped because its upper-cased name contains "EBS", leaving one gateway
                        // with id 3. When paymentTypes is null or empty, setPayGateWay is not
                        // called.
                        if (angularMetaResult[0].paymentTypes != null && angularMetaResult[0].paymentTypes!!.length != 0) {
                            var paymentType =
                                angularMetaResult[0].paymentTypes?.split(",")?.toTypedArray()
                            if (payGateWayList != null) {
                                payGateWayList.clear()
                            }
                            for (i in paymentType.orEmpty().indices) {
                                // An entry without a colon has no index 1, so the access below
                                // throws and the outer catch stops all remaining copying.
                                var paymentItems = paymentType!![i].split(":").toTypedArray()
                                var gatWatModel = PayGayType()
                                var uppercasePaymentType = paymentItems[1].uppercase()
                                if (!uppercasePaymentType.contains("EBS")) {
                                    gatWatModel.payGayTypeId = paymentItems[0]
                                    gatWatModel.payGayTypeName = paymentItems[1]
                                    payGateWayList?.add(gatWatModel)
                                }
                            }
                            setPayGateWay(payGateWayList)
                        }

                        // Only a non-empty list replaces the stored id card types.
                        if (angularMetaResult[0].idCardTypes != null && angularMetaResult[0].idCardTypes!!.isNotEmpty() && angularMetaResult[0].idCardTypes!!.size > 0) {
                            AppData.idCardTypes = angularMetaResult[0].idCardTypes!!
                        }

                        if (angularMetaResult[0].appColorCodes != null) {
                            ModelPreferencesManager.putAppColorCodes(angularMetaResult[0].appColorCodes)
                        }

                        if (angularMetaResult[0].serverDateFormat != null) {
                            ModelPreferencesManager.putServerDateFormat(
                                getServerDateFormat(angularMetaResult[0].serverDateFormat!!)
                            )
                        }

                        // A missing couponIdDetails stores false, so a stale true from an earlier
                        // reply does not carry over.
                        if (angularMetaResult[0].couponIdDetails != null) {
                            ModelPreferencesManager.putPromotionBoolean(
                                "promotion coupon",
                                angularMetaResult[0].couponIdDetails!!
                            )
                        } else ModelPreferencesManager.putPromotionBoolean("promotion coupon", false)


                        // Written as given even when null; how null is stored depends on
                        // ModelPreferencesManager.
                        ModelPreferencesManager.putString("pref open_tic_tnc", angularMetaResult[0].openTicTnc)
                        ModelPreferencesManager.putString("pref pre_post_tnc", angularMetaResult[0].prePostTnc)


                        AppData.hideBusTicketText = angularMetaResult[0].hideBusTicketText

                        angularMetaResult[0].hideHomeBackgroundColor.let {
                            ModelPreferencesManager.putBoolean("pref hide background color",it)

                        }
                        angularMetaResult[0].hideBusTicketText?.let {
                            ModelPreferencesManager.putBoolean("pref hide bus ticket text",it)
                        }


                    }
                    else -> {
                        showFailureDialog()
                    }
                }
            }
            else if (url == recentSearchApiUrl) {
                // A null list leaves the previous AppData.recentSearch in place, and HomeActivity
                // still opens.
                val recentSearchModel = response as RecentSearchModel

                if (recentSearchModel.recentSearch != null)
                    AppData.recentSearch = recentSearchModel.recentSearch as MutableList<RecentSearch>

                // Finishing here removes the login screen, so back from HomeActivity does not
                // return to it.
                intent = Intent(this, HomeActivity::class.java)
                startActivity(intent)
                finish()
            }
        }
        catch (e: Exception){
            // Every failure inside success ends here with only a log line; the user sees no
            // message.
            Log.d(TAG,"exceptionMsg ${e.message}")
        }
    }

    /**
     * Both error paths show the given text as a toast and leave the screen open, so the user can
     * retry.
     */
    override fun error(error: String) {
        toast(this, error)
        Log.d(TAG,"loginCall error $error")
    }

    override fun failure(message: String, url: String) {
        toast(this, message)
        Log.d(TAG,"loginCall message $message")
    }

    /**
     * The isFinishing check avoids showing a dialog on an activity that is already closing.
     */
    private fun showFailureDialog() {
        if (!isFinishing)
            dialog = DialogUtils.showOkDialog(
                this,
                "Error",
                "Something went wrong",
                false,
                "OK",
                this
            )
    }

    /**
     * Any button on a dialog that reports to this listener cancels the dialog and then finishes
     * the activity, ending the login screen.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.cancel()
        finish()
    }


    /**
     * Back goes through handleBackPress, and every key returns false without calling
     * super.onKeyDown.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                handleBackPress()
            }
        }
        return false
    }

    /**
     * The check is a case-sensitive substring match: "1:Rb Pass,2:Cash" stores true, while "rb
     * pass" stores false. A null value stores false.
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
     * Starts empty and is only set in activateAccountApi, so before reactivation it matches only
     * an empty reply URL.
     */
    private var activateAccountUrl: String = ""
    /**
     * Yes on the deactivated-account prompt sends the reactivation request with the token saved
     * from the 491 reply.
     */
    override fun okClick() {
        activateAccountApi()
    }

    /**
     * No on the prompt does nothing, and the user stays on the login screen.
     */
    override fun cancelClick() {

    }
    private fun activateAccountApi() {
        val deactivateAccountRequest = DeactivateAccountRequest()
        deactivateAccountRequest.authTtoken = authToken
        // Status "1" is the value sent to request activation; the reply is handled in the
        // activateAccountUrl branch of success().
        deactivateAccountRequest.status = "1"

        val apiClient = APIClient.getClient()!!
        val api = apiClient.create(ApiInterface::class.java)
        val call: Call<LoginModel> =
            api.activateDeactivateAccountApi("", deactivateAccountRequest)
        activateAccountUrl = call.request().toString()
        Log.d(TAG, "activateDeactivateAccountCall: activateAccountUrl $activateAccountUrl")
        ApiRepo.callRetrofit(
            call,
            this,
            activateAccountUrl,
            this,
            binding.progressBar.progressBar,
            this
        )
    }

}
