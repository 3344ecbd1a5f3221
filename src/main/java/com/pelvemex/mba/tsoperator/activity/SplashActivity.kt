/*
 * Runs the launch screen: it saves notification extras and the push token to preferences, builds a
 * device id, then, with a network, starts the token upload, the operator configuration request and
 * the recent-search request. Every request reports back to this activity through the ApiListener
 * callbacks, and success tells the replies apart by comparing the incoming url with the request
 * string saved when each call was built, so each url field must be set before its request starts.
 * The configuration reply fills the global AppData object and preferences, then shows an update
 * dialog or moves to the home, forced-login or coach-layout screen. Any error or failure opens an
 * OK dialog whose click closes the activity.
 */
package com.pelvemex.mba.tsoperator.activity

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.pelvemex.mba.tsoperator.R
import com.pelvemex.mba.tsoperator.api.APIClient
import com.pelvemex.mba.tsoperator.api.ApiInterface
import com.pelvemex.mba.tsoperator.api.ApiRepo
import com.pelvemex.mba.tsoperator.app_data.AppData
import com.pelvemex.mba.tsoperator.databinding.ActivitySplashBinding
import com.pelvemex.mba.tsoperator.listener.ApiListener
import com.pelvemex.mba.tsoperator.pojo.angular_meta.AngularMetaModel
import com.pelvemex.mba.tsoperator.pojo.angular_meta.WhatsappConfiguration
import com.pelvemex.mba.tsoperator.pojo.angular_meta.rb_virtual_banks
import com.pelvemex.mba.tsoperator.pojo.recent_search.RecentSearch
import com.pelvemex.mba.tsoperator.pojo.recent_search.RecentSearchModel
import com.pelvemex.mba.tsoperator.pojo.service_details.PayGayType
import com.pelvemex.mba.tsoperator.pref.ModelPreferencesManager
import com.pelvemex.mba.tsoperator.util.common.encryptToBase64
import com.pelvemex.mba.tsoperator.util.common.firebaseLogEvent
import com.pelvemex.mba.tsoperator.util.common.getServerDateFormat
import com.pelvemex.mba.tsoperator.util.common.setDealsDialogVisibility
import com.pelvemex.mba.tsoperator.util.common.setPayGateWay
import com.pelvemex.mba.tsoperator.util.common.setPgCharges
import com.pelvemex.mba.tsoperator.util.common.setRbVirtualBanks1
import com.pelvemex.mba.tsoperator.util.dialog.DialogUtils
import com.pelvemex.mba.tsoperator.util.extentions.isNetworkAvailable
import com.pelvemex.mba.tsoperator.util.extentions.noNetworkToast
import com.pelvemex.mba.tsoperator.util.extentions.toast
import com.google.firebase.messaging.FirebaseMessaging

/**
 * Silences deprecation warnings for the no-argument Handler constructor and the systemUiVisibility
 * flags used below.
 */
@Suppress("DEPRECATION")
class SplashActivity : AppCompatActivity(), ApiListener, DialogInterface.OnClickListener {

    private lateinit var binding: ActivitySplashBinding
    /**
     * Set in angularMetaApi just before its request starts; success compares incoming urls against
     * it, and reading it before that assignment throws.
     */
    private lateinit var angularMetaUrl: String
    private lateinit var recentSearchApiUrl: String
    /**
     * Stays empty when no saved login carries a token; it is read when each request is built, so
     * it has to be filled before callApis runs.
     */
    private var authToken: String = ""
    /**
     * Sent along with the push token so the device can be told apart; built once in onCreate.
     */
    private var androidUniqueID: String = ""
    /**
     * Stays empty until chatconfig runs, and success checks for that first, so no reply can match
     * an empty value.
     */
    private var chatConfigUrl: String = ""
    /**
     * Holds the most recent failure dialog so onDestroy can dismiss it; the update dialog is a
     * local and is not kept here.
     */
    private var dialog: AlertDialog? = null
    /**
     * These three copies of the notification extras are only written; the values that are kept
     * live in preferences.
     */
    private var NOTIFICATION_TITLE = ""
    private var NOTIFICATION_MESSAGE = ""
    private var NOTIFICATION_IMAGE = ""

    companion object {
        /**
         * Used as the log tag and as the navigateFrom extra that tells the home screen where it
         * was opened from.
         */
        val TAG = SplashActivity::class.java.simpleName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        firebaseLogEvent(this, "splash_screen", "splash_screen", "splash activity")

        // Each extra is saved only when present and non-empty, so a launch without them keeps
        // whatever was stored before.
        if (intent.getStringExtra("noti_title")?.isNotEmpty() == true) {
            // The check above has ruled out null, so toString just returns the extra itself.
            NOTIFICATION_TITLE = intent.getStringExtra("noti_title").toString()
            ModelPreferencesManager.putString("pref cloud title", NOTIFICATION_TITLE)
        }
        if (intent.getStringExtra("noti_message")?.isNotEmpty() == true) {
            NOTIFICATION_MESSAGE = intent.getStringExtra("noti_message").toString()
            ModelPreferencesManager.putString("pref cloud message", NOTIFICATION_MESSAGE)
        }
        if (intent.getStringExtra("noti_image")?.isNotEmpty() == true) {
            NOTIFICATION_IMAGE = intent.getStringExtra("noti_image").toString()
            ModelPreferencesManager.putString("pref cloud image", NOTIFICATION_IMAGE)
        }

        setDealsDialogVisibility(true)

        /* fetch and store the FCM token if none is saved yet */
        if (ModelPreferencesManager.getString("pref fcm token")
                .isNullOrEmpty()
        ) {
            // The token arrives asynchronously, so it may still be missing when sendFCMTokenApi
            // reads the preference moments later; that method then asks for it again itself.
            FirebaseMessaging.getInstance().isAutoInitEnabled = true
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    val token = task.result
                    if (token?.isNotEmpty() == true)
                        ModelPreferencesManager.putString("pref fcm token", token)
                }
            }
        }
        // The id is ANDROID_ID with the package name appended, for example "abc" plus "com.x.y"
        // gives "abccom.x.y", and the result is then passed through encryptToBase64.
        androidUniqueID = android.provider.Settings.Secure.getString(
            contentResolver,
            android.provider.Settings.Secure.ANDROID_ID
        )
            .plus(applicationContext.packageName)
        androidUniqueID = androidUniqueID.encryptToBase64()

        // Must run before callApis, because each request copies authToken when it is built.
        getPrefData()
        binding.apply {
            // Only the plain splash layout is shown while the requests are running.
            withlogo.visibility = View.GONE
            onlysplash.visibility = View.VISIBLE
        }
        callApis()
    }

    /**
     * Starts the token upload, then the configuration request, then recent searches. Without a
     * network only a toast is shown, and nothing in the shown code then leaves this screen.
     */
    private fun callApis() {
        if (this.isNetworkAvailable()) {
            sendFCMTokenApi()
            angularMetaApi()
            recentSearchApi()
        } else {
            noNetworkToast(this)
        }
    }

    /**
     * Leaves authToken empty when the saved login, its body, its customer or the token is null.
     */
    private fun getPrefData() {
        if (ModelPreferencesManager.getLoginResponse()?.body?.customer?.authenticationToken != null)
            authToken =
                ModelPreferencesManager.getLoginResponse()?.body?.customer?.authenticationToken!!
    }

    /**
     * Angular meta api call
     */
    private fun angularMetaApi() {
        // The request string is saved before the call starts so that success can recognise this
        // reply; "Android" is passed as the first argument together with the user token.
        val apiService = APIClient.client!!.create(ApiInterface::class.java)
        val call = apiService.getAngularMeta("Android", authToken)
        angularMetaUrl = call.request().toString()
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
     * Recent search api call
     */
    private fun recentSearchApi() {
        // Uses the same pattern as angularMetaApi: the url is saved first, and the reply goes to
        // success under that url.
        val apiService = APIClient.client!!.create(ApiInterface::class.java)
        val call = apiService.getRecentSearch(authToken)
        recentSearchApiUrl = call.request().toString()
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
     * Replies are routed by url. One that matches no saved field is ignored, for example the token
     * upload, whose url is kept only in a local.
     */
    override fun success(url: String, response: Any) {

        if (url == angularMetaUrl) {
            // Only code 200 is accepted; any other code, including null, shows the failure dialog.
            val angularMetaModel: AngularMetaModel = response as AngularMetaModel

            if (angularMetaModel.code != null && angularMetaModel.code == 200) {

                // Every value comes from the first result entry. A value read with !! is required,
                // and a null one throws and ends this method before any navigation, while values
                // assigned without !! may stay null.
                AppData.operatorInternalURL = angularMetaModel.result!![0].operatorInternalUrl
                AppData.subDomainName = angularMetaModel.result!![0].subdomain!!

                AppData.generalLogin = angularMetaModel.result!![0].isGeneralLogin!!
                AppData.operatorName = angularMetaModel.result!![0].travelsName!!
                AppData.headOfficeNumber = angularMetaModel.result!![0].headOfficeNumber!!
                AppData.smallLogo = angularMetaModel.result!![0].favicon!!
                AppData.bigLogo = angularMetaModel.result!![0].bigLogo!!
                AppData.maxSeats = angularMetaModel.result!![0].maxseatsPerEticket!!
                AppData.hideBusTicketText = angularMetaModel.result!![0].hideBusTicketText
                AppData.hideHomeBackgroundColor = angularMetaModel.result!![0].hideHomeBackgroundColor
                AppData.mobileHomeLogoCenterURL = angularMetaModel.result!![0].mobileHomeLogoCenterURL
                AppData.mobileHomeLogoURL = angularMetaModel.result!![0].mobileHomeLogoURL
                AppData.mobileNavigationLogoURL = angularMetaModel.result!![0].mobileNavigationLogoURL
                AppData.mobileLoginPageLogoURL = angularMetaModel.result!![0].mobileLoginPageLogoURL
                AppData.enableInAppStoreRating = angularMetaModel.result!![0].enableInAppStoreRating
                AppData.showCoachLayoutInSingleView = angularMetaModel.result!![0].showCoachLayoutInSingleView
                AppData.showCountriesIsdCodesSelection = angularMetaModel.result!![0].showCountriesIsdCodesSelection
                AppData.otpBasedAuthenticationToModifyTicket = angularMetaModel.result!![0].otpBasedAuthenticationToModifyTicket
                AppData.showTrackMyBusIconOnHomePage = angularMetaModel.result!![0].showTrackMyBusIconOnHomePage
                AppData.androidUrl = angularMetaModel.result!![0].androidUrl!!
                AppData.iosUrl = angularMetaModel.result!![0].iosUrl!!
                AppData.currencyType = angularMetaModel.result!![0].currencyType!!
                AppData.offerMessage = angularMetaModel.result!![0].offerMessage.toString()
                AppData.bimaEnabled = angularMetaModel.result!![0].isBimaEnabled!!
                AppData.isWhatsappChatEnabled =
                    angularMetaModel.result!![0].showWhatsappChatInPublic!!
                AppData.nationalityList = angularMetaModel.result!![0].nationality
                AppData.allowCashCouponValidationWithPhoneNumber = angularMetaModel.result!![0].allowCashCouponValidationWithPhoneNumber
                // Failures in here are caught so the rest of the setup still runs. A null
                // phoneNumberCount becomes the text "null", which is non-empty, fails toInt and
                // leaves phoneNumCount as it was.
                try {
                    if (AppData.isWhatsappChatEnabled) {
                        // Saves chatConfigUrl and starts the chat request, whose reply is handled
                        // by the last branch of success.
                        chatconfig()
                    }
                    if (angularMetaModel.result!![0].phoneNumberCount.toString().isNotEmpty())
                        AppData.phoneNumCount =
                            angularMetaModel.result!![0].phoneNumberCount.toString().toInt()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Comparing with true turns a null flag into false.
                AppData.cancelProtect = angularMetaModel.result!![0].isCancelProtect == true
                AppData.cancelProtectMandatory =
                    angularMetaModel.result!![0].isCancelProtectMandatory == true
                AppData.popUpEnabled = angularMetaModel.result!![0].isPopUpEnabled == true
                // A missing percentage is stored as 0.00 rather than left at its earlier value.
                if (angularMetaModel.result!![0].cancelProtectPercentage != null)
                    AppData.cancelProtectPercentage =
                        angularMetaModel.result!![0].cancelProtectPercentage!!
                else
                    AppData.cancelProtectPercentage = 0.00
                AppData.advanceBookingDays = angularMetaModel.result!![0].advanceBookingDays
                AppData.roundTrip = angularMetaModel.result!![0].isRoundTrip!!

                AppData.enableOtpOnSignUp = angularMetaModel.result!![0].enableOtpOnSignup!!
                AppData.feedbackTypesHash = angularMetaModel.result!![0].feedbackType!!
                AppData.offerDropDown = angularMetaModel.result!![0].offersDropdown!!
                AppData.hidePostPone = angularMetaModel.result!![0].hidePrepostPone!!
                AppData.offerPages = angularMetaModel.result!![0].offerPages!!
                AppData.sendBookingViaWhatsapp =
                    angularMetaModel.result!![0].sendBookingViaWhatsapp!!
                AppData.passengerDetailsConfig =
                    angularMetaModel.result!![0].passengerDetailsConfig!!
                AppData.allowedCountryCodes = angularMetaModel.result!![0].allowedCountryCodes!!
                AppData.passportDetailEnabled =
                    angularMetaModel.result!![0].isPassportDetailEnabled!!
                AppData.allowCashCredit = angularMetaModel.result!![0].isAllowCashCreditInPublicSide!!
                AppData.chargesInclusive = angularMetaModel.result!![0].chargesInclusive!!
                AppData.phoneBookingAllowed = angularMetaModel.result!![0].isPhoneBookingAllowed!!
                AppData.walletBooking = angularMetaModel.result!![0].walletBooking!!
                AppData.couponAllowed = angularMetaModel.result!![0].isCouponAllowed!!
                AppData.allowBpDpFare = angularMetaModel.result!![0].allowBpDpFare!!
                AppData.removeCancelOptionFromPublicSide =
                    angularMetaModel.result!![0].isRemoveCancelOptionFromPublicSide!!
                AppData.promotionalWallet = angularMetaModel.result!![0].isPromotionalWallet
                AppData.payment_types = angularMetaModel.result!![0].paymentTypes
                // Stores a preference flag that is true when the payment-types text mentions the
                // virtual pass.
                isVirtualPaymentEnabled(AppData.payment_types)
                AppData.couponValidateWithOtp = angularMetaModel.result!![0].isCouponValidateWithOtp!!
                AppData.customerHelplineNumber = angularMetaModel.result!![0].customerHelplineNumber!!
                AppData.operatorEmail = angularMetaModel.result!![0].operatorEmail!!
                // "Manual" is used when loginType is null or an empty string.
                if (!angularMetaModel.result!![0].loginType.isNullOrEmpty())
                    AppData.loginType = angularMetaModel.result!![0].loginType!!
                else
                    AppData.loginType = "Manual"
                // These optional flags default to false when the server leaves them out.
                AppData.searchAutocomplete = angularMetaModel.result!![0].searchAutocomplete ?: false
                AppData.recentSearches = angularMetaModel.result!![0].isRecentSearches ?: false
                AppData.sortWithCity = angularMetaModel.result!![0].sortWithCity ?: false
                AppData.allowSmartMiles = angularMetaModel.result!![0].isAllowSmartMiles ?: false

                // The list is cleared first so it holds only this reply's banks and does not build
                // up over repeated launches in one process.
                AppData.rbVirtualBanks.clear()
                for (rbVirtualBank: rb_virtual_banks in angularMetaModel.result!![0].rbVirtualBanks) {
                    AppData.rbVirtualBanks.add(rbVirtualBank)
                }
                setRbVirtualBanks1(AppData.rbVirtualBanks)

                // backgroundImage is replaced only when present, and a null allowPackageRequest
                // throws here and is caught, keeping the earlier value.
                try {
                    angularMetaModel.result!![0].backgroundImage?.let { AppData.backgroundImage = it }
                    AppData.allowPackageRequest = angularMetaModel.result!![0].allowPackageRequest!!
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                AppData.showContactUs = angularMetaModel.result!![0].showContactUs ?: false
                AppData.razorPayPGUsed = angularMetaModel.result!![0].isRazorPayPGUsed
                AppData.serverDate = angularMetaModel.result!![0].serverDate.toString()

                // The tracking url and key are stored only when both are non-empty; otherwise the
                // earlier values stay.
                if (angularMetaModel.result!![0].trackingoUrl != null && !angularMetaModel.result!![0].trackingoUrl.isNullOrEmpty()
                    && angularMetaModel.result!![0].trackingoApiKey != null && !angularMetaModel.result!![0].trackingoApiKey.isNullOrEmpty()
                ) {
                    AppData.trackingo_url = angularMetaModel.result!![0].trackingoUrl!!
                    AppData.trackingo_api_key = angularMetaModel.result!![0].trackingoApiKey!!
                }
                if (!angularMetaModel.result!![0].idCardTypes.isNullOrEmpty()) {
                    if (angularMetaModel.result!![0].idCardTypes!!.size > 0) {
                        AppData.idCardTypes = angularMetaModel.result!![0].idCardTypes!!
                    }
                }
                // Color codes and the date format go to preferences only when present, so an older
                // stored value survives an absent one.
                if (angularMetaModel.result!![0].appColorCodes != null) {
                    ModelPreferencesManager.putAppColorCodes(angularMetaModel.result!![0].appColorCodes)
                }
                if (angularMetaModel.result!![0].serverDateFormat != null) {
                    ModelPreferencesManager.putServerDateFormat(angularMetaModel.result!![0].serverDateFormat!!.getServerDateFormat())
                }

                if (angularMetaModel.result!![0].couponIdDetails != null) {
                    // A missing couponIdDetails is stored as false.
                    ModelPreferencesManager.putPromotionBoolean("promotion coupon", angularMetaModel.result!![0].couponIdDetails!!)
                } else {
                    ModelPreferencesManager.putPromotionBoolean("promotion coupon", false)
                }

                if (angularMetaModel.result != null && angularMetaModel.result!![0].pgCharges != null) {
                    setPgCharges(angularMetaModel.result!![0].pgCharges!!)
                }

                // The payment types text is a comma-separated list of id:name pairs, and every
                // pair whose name contains EBS in any letter case is left out. For example
                // "3:Card,5:ebs net" gives one gateway with id "3" and name "Card".
                if (!angularMetaModel.result!![0].paymentTypes.isNullOrEmpty()) {
                    val paymentGatewayList = angularMetaModel.result!![0].paymentTypes?.split(",")
                    var paymentGatewayArrayList = ArrayList<PayGayType>()
                    paymentGatewayList?.forEach {
                        val gatewayList = it.split(":")
                        val payGayType = PayGayType()
                        if (!gatewayList[1].uppercase().contains("EBS")) {
                            payGayType.payGayTypeId = gatewayList[0]
                            payGayType.payGayTypeName = gatewayList[1]
                            paymentGatewayArrayList.add(payGayType)
                        }
                    }
                    setPayGateWay(paymentGatewayArrayList)
                }
                // The two terms-and-conditions texts are kept in preferences for later screens.
                ModelPreferencesManager.putString(
                    "pref open_tic_tnc",
                    angularMetaModel.result!![0].openTicTnc
                )
                ModelPreferencesManager.putString(
                    "pref pre_post_tnc",
                    angularMetaModel.result!![0].prePostTnc
                )
                AppData.hideBusTicketText = angularMetaModel.result!![0].hideBusTicketText
                AppData.gstInfo = angularMetaModel.result!![0].gstInfo
                AppData.allowToCreateSpecialDiscountCoupon =
                    angularMetaModel.result!![0].allowToCreateSpecialDiscountCoupon

                AppData.appPromotionUrl = angularMetaModel.result!![0].appPromotion?.url
                AppData.appPromotionType = angularMetaModel.result!![0].appPromotion?.type

                // appDownload becomes true only when the installed version is lower than the
                // server's. Any exception, including a null update block, leaves it false.
                var appDownload = false
                try {
                    val pInfo = packageManager.getPackageInfo(packageName, 0)
                    val version = pInfo.versionName.toString()
                    appDownload = if (version != "") {
                        if (angularMetaModel.result!![0].isCheckForUpdate!!.version != null) {
                            // Versions are compared part by part as whole numbers, so "1.10" counts
                            // as higher than "1.9", and a missing part such as the third of "1.2"
                            // counts as 0. A part that is not a number lands in the catch.
                            val ours = version.split(".").map { it.toInt() }
                            // Traced: installed "1.9" gives [1, 9] and server "1.10" gives [1,
                            // 10]. The first parts are equal (0), the second parts compare to -1,
                            // and -1 < 0 gives true.
                            val latest = angularMetaModel.result!![0].isCheckForUpdate?.version!!.split(".").map { it.toInt() }
                            ((0 until maxOf(ours.size, latest.size)).map { ours.getOrElse(it) { 0 }.compareTo(latest.getOrElse(it) { 0 }) }
                                .firstOrNull { it != 0 } ?: 0) < 0
                        } else {
                            false
                        }
                    } else {
                        false
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // An update dialog replaces navigation when a newer version exists and isCritical
                // is set; otherwise the user moves on to the next screen.
                if (angularMetaModel.result!![0].isCheckForUpdate != null && angularMetaModel.result!![0].isCheckForUpdate?.isCritical != null && appDownload) {
                    showUpdateDialog(
                        angularMetaModel.result!![0].isCheckForUpdate!!.isCritical!!,
                        angularMetaModel.result!![0].isCheckForUpdate!!.appStoreUrl!!
                    )
                } else {
                    // With forced signup, a user who has a saved token goes home and anyone else
                    // goes to ForcedLoginActivity.
                    if (AppData.loginType == "Forced Signup with OTP Login") {
                        if (ModelPreferencesManager.getLoginResponse() != null)
                            // A response whose customer or token is null leaves the token empty.
                            authToken =
                                ModelPreferencesManager.getLoginResponse()?.body?.customer?.authenticationToken ?: ""
                        if (authToken.isNotEmpty()) {
                            // A zero delay still queues the navigation on the main looper, so it
                            // runs after this callback has returned rather than inside it.
                            Handler().postDelayed({
                                intent = Intent(
                                    this@SplashActivity,
                                    HomeActivity::class.java
                                )
                                intent.putExtra(
                                    getString(R.string.navigateFrom),
                                    TAG.toString()
                                )
                                startActivity(intent)
                                finish()
                            }, 0)
                        } else {
                            Handler().postDelayed({
                                intent = Intent(
                                    this@SplashActivity,
                                    ForcedLoginActivity::class.java
                                )
                                startActivity(intent)
                                finish()
                            }, 0)
                        }
                    } else {
                        // For other login types a launch carrying a data Uri is sent to the coach
                        // layout with that Uri as text. A null Uri turns into the text "null",
                        // which means a plain launch and leads home.
                        Handler().postDelayed({
                            val action: String? = intent.action
                            val data: Uri? = intent.data
                            if (data.toString() == "null") {
                                intent = Intent(
                                    this@SplashActivity,
                                    HomeActivity::class.java
                                )
                                intent.putExtra(
                                    getString(R.string.navigateFrom),
                                    TAG.toString()
                                )
                                startActivity(intent)
                                finish()
                            } else {
                                intent = Intent(
                                    this@SplashActivity,
                                    NewCoachLayoutActivity::class.java
                                )
                                intent.putExtra("app_link_data", data.toString())
                                startActivity(intent)
                                finish()
                            }
                        }, 0)
                    }

                }
            } else {
                // Reached when the configuration reply has a code other than 200.
                showFailureDialog()
            }

        } else if (url == recentSearchApiUrl) {
            val recentSearchModel: RecentSearchModel = response as RecentSearchModel
            // The list is kept only when present; otherwise the earlier AppData value stays.
            if (recentSearchModel.recentSearch != null)
                AppData.recentSearch = recentSearchModel.recentSearch as MutableList<RecentSearch>
        } else if (chatConfigUrl.isNotEmpty() && url == chatConfigUrl) {
            val configuration: WhatsappConfiguration = response as WhatsappConfiguration
            // The chat configuration is persisted for later use by other screens.
            ModelPreferencesManager.putChatConfig(configuration)
        }
    }

    /**
     * Error and failure do not check the url, so a problem with any request, the token upload
     * included, shows the same failure dialog.
     */
    override fun error(error: String) {
        Log.d(TAG, "error $error")
        showFailureDialog()
    }

    override fun failure(message: String, url: String) {
        Log.d(TAG, "message $message")
        showFailureDialog()
    }

    /**
     * When status is true there is no Cancel button and the dialog cannot be dismissed, so Update
     * is the only choice. Otherwise Cancel goes home after 100 ms. Update opens AppData.androidUrl
     * through ACTION_VIEW and shows a toast when no app can handle it.
     */
    private fun showUpdateDialog(status: Boolean, url: String) {
        val builder = AlertDialog.Builder(this)
        builder.setCancelable(false)
        // This is the activity's own title.
        builder.setTitle(title)
        if (status) {
            builder.setMessage("This app will not work. App needs to update it to improve its compatibility.")
            builder.setCancelable(false)
        } else {
            builder.setMessage("A new version is available for your Device. Would you like to update?")
            builder.setNegativeButton("Cancel") { dialog, which ->
                dialog.dismiss()
                Handler().postDelayed({
                    intent = Intent(this@SplashActivity, HomeActivity::class.java)
                    intent.putExtra(getString(R.string.navigateFrom), TAG.toString())
                    startActivity(intent)
                    finish()
                }, 100)
            }
        }
        builder.setPositiveButton("Update") { dialog, which ->
            val uri: Uri =
                Uri.parse(AppData.androidUrl)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            try {
                startActivity(intent)
            } catch (e: Exception) {
                this.toast("Unable to find the application")
            }
        }
        val dialog: AlertDialog = builder.create()
        dialog.show()
    }

    private fun showFailureDialog() {
        // No dialog is shown while the activity is finishing, since its window is going away; each
        // call replaces the stored reference.
        if (!isFinishing)
            dialog =
                DialogUtils.showOkDialog(this, "Error", "Something went wrong", false, "OK", this)
    }

    /**
     * The immersive flags are applied again each time the window regains focus, for example after
     * a dialog closes.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            hideSystemUI()
        }
    }

    private fun hideSystemUI() {
        val decorView = window.decorView
        // Lays the content out behind the system bars and hides the status and navigation bars.
        // IMMERSIVE keeps them hidden until the user swipes from an edge.
        decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_IMMERSIVE)
    }


    /**
     * The OK button of the failure dialog ends the splash screen, because the shown code passes
     * this listener only to that dialog.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.cancel()
        finish()
    }

    /**
     * The failure dialog is dismissed on destroy to avoid leaking its window when the activity goes
     * away.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            if (dialog != null && dialog!!.isShowing)
                dialog!!.dismiss()
        } catch (e: Exception) {
            // A failed dismiss is caught and only reported with a toast, so destruction still
            // completes.
            toast(getString(R.string.something_went_wrong))
        }
    }

    /**
     * Fetch chat configuration
     */
    private fun chatconfig() {
        // chatConfigUrl is set before the call so the reply matches the chat branch of success.
        val apiService = APIClient.client!!.create(ApiInterface::class.java)
        val call = apiService.getChatConfig("true")
        chatConfigUrl = call.request().toString()
        ApiRepo.callRetrofit(
            call,
            this,
            chatConfigUrl,
            this,
            binding.progressBar.progressBar,
            this
        )
    }

    private fun isVirtualPaymentEnabled(paymentTypes: String?) {
        // The match is a substring test anywhere in the text, for example "1:Card,7:Rb Pass" gives
        // true, while a null text gives false.
        if (paymentTypes != null && paymentTypes.contains("Rb Pass")) {
            ModelPreferencesManager.putVirtualPayment(true)
        } else {
            ModelPreferencesManager.putVirtualPayment(false)
        }
    }

    /**
     * With a stored token the upload starts at once. Otherwise the token is requested, saved when
     * non-empty and then uploaded from the callback. The upload's url is kept only locally, so
     * success ignores its reply.
     */
    private fun sendFCMTokenApi() {
        // Declared var because the token callback below assigns the fetched value to it.
        var fcmToken = ModelPreferencesManager.getString("pref fcm token")
        if (!fcmToken.isNullOrEmpty()) {
            val loginApi = APIClient.client!!.create(ApiInterface::class.java)
            val loginCall = loginApi.sendFCMToken(
                fcmToken!!,
                authToken,
                androidUniqueID
            )
            val fcmTokenUrl = loginCall.request().toString()
            ApiRepo.callRetrofit(
                loginCall,
                this,
                fcmTokenUrl,
                this,
                binding.progressBar.progressBar,
                this
            )

        } else {
            FirebaseMessaging.getInstance().isAutoInitEnabled = true
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                if (!task.isSuccessful) return@addOnCompleteListener
                fcmToken = task.result
                if (fcmToken?.isNotEmpty() == true)
                    ModelPreferencesManager.putString("pref fcm token", fcmToken)
                val loginApi = APIClient.client!!.create(ApiInterface::class.java)
                val loginCall = loginApi.sendFCMToken(
                    fcmToken!!,
                    authToken,
                    androidUniqueID
                )
                val fcmTokenUrl = loginCall.request().toString()
                ApiRepo.callRetrofit(
                    loginCall,
                    this,
                    fcmTokenUrl,
                    this,
                    binding.progressBar.progressBar,
                    this
                )
            }
        }
    }
}
