/*
 * Hosts a payment page in a WebView and turns the URLs it reaches into booking or wallet top-up
 * outcomes. The activity reads the gateway HTML, voucher, passenger list and booking flags from
 * its intent in init(), reads the PNR and PhonePe flag in onCreate, then builds a
 * PaymentGatewayClient from those values and loads the HTML. The client inspects each URL that
 * enters the WebView history and matches substrings in it. On a match it logs analytics and shows
 * a success or failure dialog that leads to the next screen. The global AppData.addMoney flag, set
 * in onCreate, selects the wallet top-up branch or the ticket booking branch, both in the client
 * and in onBackPressed.
 */
package com.pelvemex.mba.tsoperator.activity

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import com.pelvemex.mba.tsoperator.R
import com.pelvemex.mba.tsoperator.app_data.AppData
import com.pelvemex.mba.tsoperator.databinding.ActivityPaymentGatewayBinding
import com.pelvemex.mba.tsoperator.databinding.DialogFeedbackBinding
import com.pelvemex.mba.tsoperator.pojo.VoucherActivityPojo
import com.pelvemex.mba.tsoperator.pojo.payment_html_response.HtmlResponse
import com.pelvemex.mba.tsoperator.pojo.seats.Seats
import com.pelvemex.mba.tsoperator.pref.ModelPreferencesManager
import com.pelvemex.mba.tsoperator.util.common.edgeToEdge
import com.pelvemex.mba.tsoperator.util.common.changeColorCode
import com.pelvemex.mba.tsoperator.util.common.firebaseLogEvent
import com.pelvemex.mba.tsoperator.util.common.updateFirebase
import com.pelvemex.mba.tsoperator.util.common.voucherActivityPojo
import com.pelvemex.mba.tsoperator.util.common.passengerDetailsArrayList
import com.pelvemex.mba.tsoperator.util.extentions.toast
import com.pelvemex.mba.tsoperator.util.extentions.visible
import java.io.Serializable

/**
 * The hardware back key first steps back through web history. Leaving through onBackPressed,
 * including the toolbar button, is always recorded as a failed payment.
 */
class PaymentGatewayActivity : AppCompatActivity() {

    private lateinit var binding: ActivityPaymentGatewayBinding
    /**
     * PNR taken from the intent. It stays empty in the add-money flow and is passed to the client
     * for the ticket details screen.
     */
    private var pnrNumber = ""

    /**
     * Filled from the "PassengerList" extra in init(). The nested client cannot reach this
     * instance, so it reads the shared passengerDetailsArrayList instead.
     */
    private var passengerArrayList: ArrayList<Seats>? = null

    /**
     * These two flags come from the intent. They choose which extra failure event is logged, both
     * here and in the client.
     */
    private var isEPhoneBooking: Boolean = false

    private var isWalletBooking: Boolean = false

    /**
     * Filled from the "voucherActivityPojo" extra in init(). The client uses the
     * voucherActivityPojo imported from util.common, not this field.
     */
    private var voucherActivityPojo: VoucherActivityPojo? = null

    private val TAG = "PaymentGatewayActivity"

    /**
     * Gateway markup from the HtmlResponse extra, rendered directly. It keeps its initial value
     * when the extra is absent.
     */
    private var htmlBody = ""

    /**
     * True only when the intent sets "IS_PHONEPE_URL". In that case confirmation URLs close this
     * screen instead of opening a dialog.
     */
    private var isPhonePe: Boolean = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPaymentGatewayBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // On Android 14 and above the window is laid out behind the system bars before edgeToEdge
        // is applied to the root view.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            WindowCompat.setDecorFitsSystemWindows(window, false)
        }
        edgeToEdge(binding.root)
        val webView = binding.webView

        // This call must come before the client is built below. init() fills htmlBody and the
        // booking flags, and the client receives them by value.
        init()

        // Only an "ADDMONEY" extra holding exactly "ADDMONEY" selects the wallet top-up flow.
        // Otherwise the PNR and PhonePe flag are read and the flag is cleared, because
        // AppData.addMoney is global and may still hold the value from an earlier top-up.
        if (intent.hasExtra("ADDMONEY") && intent.getStringExtra("ADDMONEY")!! == "ADDMONEY") {
            AppData.addMoney = true
        } else {
            if(intent.hasExtra(getString(R.string.PNR_NUMBER))) {
                pnrNumber = intent.getStringExtra(getString(R.string.PNR_NUMBER))!!
            }
            if (intent.hasExtra("IS_PHONEPE_URL")) {
                isPhonePe = intent.getBooleanExtra("IS_PHONEPE_URL", false)
                Log.d("phonepeBoolean", isPhonePe.toString())
            }
            AppData.addMoney = false
        }
        webView.settings.javaScriptEnabled = true
        webView.settings.loadWithOverviewMode = true
        webView.settings.useWideViewPort = true
        // Blocks insecure http resources from loading inside secure https pages.
        webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        webView.settings.domStorageEnabled = true
        webView.settings.loadsImagesAutomatically = true
        webView.isScrollbarFadingEnabled = true
        webView.isVerticalScrollBarEnabled = true
        webView.addJavascriptInterface("test", "android")
        // The flags are copied into the client at this point. Changing the activity fields
        // afterwards does not affect it.
        webView.webViewClient =
            PaymentGatewayClient(this,pnrNumber, isPhonePe,isEPhoneBooking ,isWalletBooking)
        val cookieManager = CookieManager.getInstance()
        // Third-party cookies are accepted for this WebView, so cookies set by other domains
        // during the payment can be stored and sent.
        cookieManager.setAcceptThirdPartyCookies(binding.webView, true)
        // The page is rendered from the htmlBody string rather than fetched from a URL. Every
        // later navigation then goes through the client.
        binding.webView.loadDataWithBaseURL("", htmlBody, "text/html", "UTF-8", null)

        // The PaymentGatewayActivity@ prefix is only a label. The call runs on this activity after
        // the binding exists, so the toolbar views can be recoloured.
        PaymentGatewayActivity@setColorTheme()
    }

    /**
     * Recolours the toolbar and back label from the saved app colour response. If nothing is
     * saved, the layout keeps its default colours.
     */
    fun setColorTheme() {
        getString(R.string.HTML_BODY)
        var appColorResponse = ModelPreferencesManager.getAppColorResponse()
        if (appColorResponse != null) {
            changeColorCode(
                appColorResponse.navBgColor,
                binding.toolbar.toolbar,
                3,appColorResponse.textTitleColor
            )

            changeColorCode(
                appColorResponse.textFieldPlaceholderColor,
                binding.toolbar.tvBack,
                0,appColorResponse.textFieldPlaceholderColor
            )
        }
    }

    /**
     * Copies the optional intent extras into fields, wires the back button and logs the page-view
     * event. Any missing extra leaves its field at the default value.
     */
    private fun init() {
        binding.toolbar.tvBack.text = "Payment Gateway"
        // The virtual-pay progress bar appears only for an explicit true. A false or null
        // preference leaves it hidden.
        if (ModelPreferencesManager.getVirtualPayment() == true) {
            binding.progressBarVPay.visible()
        }
        intent = this.intent
        if (intent.hasExtra(getString(R.string.HTML_BODY))) {

            // The extra must hold an HtmlResponse whose htmlBody is non-null. Otherwise the cast
            // or the !! throws during onCreate.
            val htmlResponse =
                intent.getSerializableExtra(getString(R.string.HTML_BODY)) as HtmlResponse
            htmlBody = htmlResponse.htmlBody!!
        }
        if (intent.hasExtra("voucherActivityPojo")) {
            voucherActivityPojo =
                intent.getSerializableExtra("voucherActivityPojo") as VoucherActivityPojo
        }

        if (intent.hasExtra("PassengerList")) {
            passengerArrayList =
                intent.getSerializableExtra("PassengerList") as ArrayList<Seats>
        }
        if(intent.hasExtra("isEPhoneBooking")){
            isEPhoneBooking = intent.getBooleanExtra("isEPhoneBooking",false)
        }
        if(intent.hasExtra("isWalletBooking")){
            isWalletBooking = intent.getBooleanExtra("isWalletBooking",false)
        }
        Log.d(TAG, "htmlBody=> $htmlBody")
        clickListener()
        firebaseLogEvent("payment_gateway", "payment_gateway", "payment gateway")
    }

    /**
     * The toolbar back button calls onBackPressed directly, so it shares the same failure logging
     * and navigation as the system back.
     */
    private fun clickListener() {
        binding.toolbar.btnBack.setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Back inside the page, for example from a bank page to the gateway page, goes back one step
     * in web history and consumes the key. Only on the first page does the key fall through to the
     * default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack()
                return true
            } else {
                // Let the system handle the back button
                return super.onKeyDown(keyCode, event)
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    fun hideWebView(){
        binding.webView.visibility = View.GONE
    }


    /**
     * Treats leaving as an abandoned payment. It records the generic failure events plus one event
     * chosen by booking kind, then opens the top-up screen or home depending on AppData.addMoney
     * and finishes this activity.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        updateFirebase("paymentpage", "payment_failure",this)
        firebaseLogEvent("payment_gateway","payment_failed","payment failed")
        firebaseLogEvent("payment_failed","payment_failed","payment_failed")
        // Phone booking takes priority. If both flags are true, only the phone-booking event is
        // logged.
        if (isEPhoneBooking){
            firebaseLogEvent("phone_booking_payment_failed","phone_booking_payment_failed","phone_booking_payment_failed")
        }else if (isWalletBooking){
            firebaseLogEvent("wallet_payment_failed","wallet_payment_failed","wallet_payment_failed")

        }else{
            firebaseLogEvent("online_payment_failed","online_payment_failed","online_payment_failed")

        }
        if (AppData.addMoney){
            intent = Intent(this,AddMoneyActivity::class.java)
            startActivity(intent)
            this.finish()
        }else{
            intent = Intent(this,HomeActivity::class.java)
            startActivity(intent)
            this.finish()
        }
    }

    /**
     * Keeps every navigation inside the same WebView and reacts to the result URLs. As a nested
     * class, not an inner one, it cannot see the activity's fields, so voucherActivityPojo and
     * passengerDetailsArrayList here refer to the shared values from util.common. It casts context
     * to Activity wherever it needs to finish the screen.
     */
    class PaymentGatewayClient(
        private val context: Context,
        private val pnr: String,
        isPhonePePayment: Boolean = false,
        private val isEPhoneBooking: Boolean,
        private val isWalletBooking: Boolean
    ): WebViewClient() {

        private val isPhonePe = isPhonePePayment

        /**
         * Returning true after loadUrl keeps the link in this view instead of handing it to
         * another app or browser.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            Log.d("alex url1", url.toString())

            if (url.length > 0) {
                // In the PhonePe flow the confirmation URLs close this screen
                if ((url.contains("/t_tickets/conpay/", ignoreCase = true) ||
                            url.contains("/customers/api_wallet_payment/")) && isPhonePe
                ) {
                    (context as Activity).finish()
                }
            }
            // Loaded here, so the web view is told not to load it a second time
            view.loadUrl(url)
            return true
        }

        /**
         * Runs for each URL added to history, so both redirects and loaded pages are checked.
         * Matching is a case-insensitive substring test, and the first matching branch wins.
         * Example in the booking flow: ".../result?status=0&pnr_number=9" takes the success
         * branch, but the same URL containing payment_gateway_redirect_page matches neither the
         * success nor the failure branch.
         */
        override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
            Log.d("alex url2", url.toString())
            try {
                // Wallet top-up flow: status=0 or pnr_number means success, ticket_failure or
                // status=1 means failure, and local-cancel shows only a toast.
                if (AppData.addMoney) {

                Log.d(
                    "PaymentGatewayClient ", "paymentUrl addMoney " + url
                )
                    if (url != null && url.length > 0 && (url.contains("status=0", ignoreCase = true) ||
                                url.contains("pnr_number", ignoreCase = true))
                    ) {
                        context.firebaseLogEvent("payment_gateway","payment_success","add money to wallet payment success")
                        val alertDialog: AlertDialog = AlertDialog.Builder(context).create()
                        val builder = AlertDialog.Builder(context)
                        val bindingDialog =
                            DialogFeedbackBinding.inflate(LayoutInflater.from(context))
                        val dialog = builder.create()
                        // The dialog cannot be dismissed by back or by tapping outside it. Its
                        // button is the only way out, and it moves to the wallet screen and
                        // finishes this activity.
                        dialog.setCancelable(false)
                        bindingDialog.imgIcon.setImageResource(R.drawable.ic_right)
                        bindingDialog.tvContent.text = "Money added to wallet successfully"
                        bindingDialog.btnOkay.text = "VIEW WALLET"
                        bindingDialog.btnOkay.setOnClickListener {
                            dialog.cancel()
                            val intent = Intent(context, WalletInfoActivity::class.java)
                            context.startActivity(intent)
                            (context as Activity).finish()
                        }
                        dialog.setView(bindingDialog.root)
                        dialog.show()

                    } else if (url != null && url.length > 0 && (url.contains(
                            "ticket_failure",
                            ignoreCase = true
                        ) ||
                                url.contains("status=1", ignoreCase = true))
                    ) {
                        context.firebaseLogEvent("payment_gateway","payment_failed","add money to wallet payment failed")
                        val alertDialog: AlertDialog = AlertDialog.Builder(context).create()
                        val builder = AlertDialog.Builder(context)
                        val bindingDialog =
                            DialogFeedbackBinding.inflate(LayoutInflater.from(context))
                        val dialog = builder.create()
                        // This dialog is also non-cancelable. Its button returns to the top-up
                        // screen so the user can try again.
                        dialog.setCancelable(false)
                        bindingDialog.tvContent.text = "Failed to add money"
                        bindingDialog.btnOkay.text = "OK"
                        bindingDialog.btnOkay.setOnClickListener {
                            dialog.cancel()
                            val intent = Intent(context, AddMoneyActivity::class.java)
                            context.startActivity(intent)
                            (context as Activity).finish()
                        }
                        dialog.setView(bindingDialog.root)
                        dialog.show()

                    } else if (url != null && url.length > 0 && url.contains(
                            "local-cancel",
                            ignoreCase = true
                        )
                    ) {
                        context.toast( "Timeout")
                    }

                }
                else {
                    // Booking flow: URLs containing payment_gateway_redirect_page are excluded
                    // from both success and failure, so only a later result URL decides the
                    // outcome.
                    if (url != null && url.length > 0 && (url.contains(
                                "status=0", ignoreCase = true
                            ) || url.contains("pnr_number", ignoreCase = true)) &&
                        !url.contains("payment_gateway_redirect_page", ignoreCase = true)
                    ) {
                        Log.d("ViewtickeketHitUrl", url.toString())
                        // The success status is sent to Firebase before the virtual-payment check,
                        // so it is recorded for virtual payments too.
                        updateFirebase("paymentpage", "payment_success",context)
                        // Only an explicit false enters this block. With true or null the dialog
                        // is skipped, and the virtual-payment block below handles the result
                        // instead.
                        if (ModelPreferencesManager.getVirtualPayment() == false) {
                            context.firebaseLogEvent("payment_gateway","payment_success","ticket booking payment success")
                            // In the PhonePe flow the screen simply closes, with no dialog.
                            if (isPhonePe){
                                (context as Activity).finish()
                            }else{
                                val alertDialog: AlertDialog = AlertDialog.Builder(context).create()
                                val builder = AlertDialog.Builder(context)
                                val bindingDialog = DialogFeedbackBinding.inflate(LayoutInflater.from(context))
                                val dialog = builder.create()
                                dialog.setCancelable(false)
                                bindingDialog.imgIcon.setImageResource(R.drawable.ic_right)
                                bindingDialog.tvContent.text = context.getString(R.string.viewTicketMessage)
                                bindingDialog.btnOkay.text = "VIEW TICKET"
                                bindingDialog.btnOkay.setOnClickListener {
                                    dialog.cancel()
                                    val intent = Intent(context, BookingDetailsActivity::class.java)
                                    // The details screen receives the PNR from the intent, the
                                    // ticket-details navigation type, and the
                                    // showGooglePlayInAppReview extra set to true.
                                    intent.putExtra(context.getString(R.string.PNR_NUMBER),pnr)
                                    intent.putExtra(context.getString(R.string.NAVIGATE_TYPE), context.getString(R.string.TICKET_DETAILS))
                                    intent.putExtra(context.getString(R.string.showGooglePlayInAppReview),true)
                                    context.startActivity(intent)
                                    (context as Activity).finish()
                                }
                                dialog.setView(bindingDialog.root)
                                dialog.show()
                            }
                        }
                    } else if (url != null && url.length > 0 && (url.contains(
                            "ticket_failure", ignoreCase = true
                        ) || url.contains("status=1", ignoreCase = true)) &&
                        !url.contains("payment_gateway_redirect_page", ignoreCase = true)
                    ) {
                        updateFirebase("paymentpage", "payment_failure" ,context)
                        context.firebaseLogEvent("payment_gateway","payment_failed","ticket booking payment failed")
                        context.firebaseLogEvent("payment_failed","payment_failed","payment_failed")
                        // Uses the same priority as onBackPressed: phone booking first, then
                        // wallet, then online.
                        if (isEPhoneBooking) {
                            context.firebaseLogEvent("phone_booking_payment_failed","phone_booking_payment_failed","phone_booking_payment_failed")
                        } else if (isWalletBooking) {
                            context.firebaseLogEvent("wallet_payment_failed","wallet_payment_failed","wallet_payment_failed")
                        } else {
                            context.firebaseLogEvent("online_payment_failed","online_payment_failed","online_payment_failed")
                        }
                        val alertDialog: AlertDialog = AlertDialog.Builder(context).create()
                        val builder = AlertDialog.Builder(context)
                        val bindingDialog =
                            DialogFeedbackBinding.inflate(LayoutInflater.from(context))
                        val dialog = builder.create()
                        dialog.setCancelable(false)
                        bindingDialog.tvContent.text = "Booking Failed"
                        bindingDialog.btnOkay.text = "OK"
                        bindingDialog.btnOkay.setOnClickListener {
                            dialog.cancel()
                            val intent = Intent(context, HomeActivity::class.java)
                            context.startActivity(intent)
                            (context as Activity).finish()
                        }
                        dialog.setView(bindingDialog.root)
                        dialog.show()

                    } else if (url != null && url.length > 0 && url.contains(
                            "/t_tickets/conpay/",
                            ignoreCase = true
                        ) && isPhonePe
                    ) {
                        context.toast("Redirecting to app...")
                        (context as Activity).finish()
                    } else if (url != null && url.length > 0 && url.contains(
                            "local-cancel",
                            ignoreCase = true
                        )
                    ) {
                        context.toast( "Timeout")
                    }
                }
                // This check runs after, and separately from, the branches above, so a single URL
                // can trigger both. It applies to the top-up flow as well as to booking.
                if (ModelPreferencesManager.getVirtualPayment() == true) {

                    if (url != null && url.length > 0 && url.contains(
                            "virtual_pay_vurl",
                            ignoreCase = true
                        )
                    ) {
                        updateFirebase("paymentpage", "payment_confirm",context)
                        // voucherId is parsed only so it can be logged. VoucherActivity receives
                        // the full URL.
                        val parse: Uri = Uri.parse(url)
                        val id = parse.getQueryParameter("voucherId")
                        // The page is hidden while VoucherActivity opens on top. This activity is
                        // not finished here.
                        view?.setVisibility(View.GONE)
                        val intent = Intent(context, VoucherActivity::class.java)
                        intent.putExtra("URL", url)
                        // Passes the shared voucher and passenger data imported from util.common,
                        // not this activity's own fields.
                        intent.putExtra("VoucherActivityPojo", voucherActivityPojo as Serializable)
                        intent.putExtra("PassengerList", passengerDetailsArrayList as Serializable)
                        context.startActivity(intent)
                        Log.d("TAG", "doUpdateVisitedHistory: VoucherId is $id")
                    }
                    // With virtual payment on, any URL containing /furl is treated as a failed
                    // booking. It gets the same failure events and dialog as the ticket_failure
                    // branch.
                    if (url != null && url.length > 0 &&
                        url.contains("/furl", ignoreCase = true)
                    ) {
                        updateFirebase("paymentpage", "payment_failure" ,context)
                        context.firebaseLogEvent("payment_failed","payment_failed","payment_failed")
                        if (isEPhoneBooking) {
                            context.firebaseLogEvent("phone_booking_payment_failed","phone_booking_payment_failed","phone_booking_payment_failed")
                        } else if (isWalletBooking) {
                            context.firebaseLogEvent("wallet_payment_failed","wallet_payment_failed","wallet_payment_failed")
                        } else {
                            context.firebaseLogEvent("online_payment_failed","online_payment_failed","online_payment_failed")
                        }
                        val alertDialog: AlertDialog = AlertDialog.Builder(context).create()
                        val builder = AlertDialog.Builder(context)
                        val bindingDialog =
                            DialogFeedbackBinding.inflate(LayoutInflater.from(context))
                        val dialog = builder.create()
                        dialog.setCancelable(false)
                        bindingDialog.tvContent.text = "Booking Failed"
                        bindingDialog.btnOkay.text = "OK"
                        // This button opens home but does not finish this activity, unlike the
                        // other dialogs.
                        bindingDialog.btnOkay.setOnClickListener {
                            dialog.cancel()
                            val intent = Intent(context, HomeActivity::class.java)
                            context.startActivity(intent)
                        }
                        dialog.setView(bindingDialog.root)
                        dialog.show()
                    }
                }

                // Skipped if any step above throws. The exception is only logged, and the error is
                // not shown to the user.
                super.doUpdateVisitedHistory(view, url, isReload)
            }catch (E:Exception){
                Log.d("exceptionMsg", E.message.toString())
            }
        }
    }
}
