/*
 * Shows a payment voucher for a booking and keeps checking the server until the booking is
 * confirmed. onCreate reads a payment URL, a trip summary and a passenger list from the intent
 * extras, fills the views, starts a 40-minute countdown and begins a polling loop on mHandler that
 * calls the ticket-details endpoint every 15 seconds. The loop and the complete-payment button
 * both go through callTicketDetailsApi, and the results come back to success, where showDialog
 * tells a check the user asked for apart from a background one. A confirmed response sets
 * doPrintTickets, which ends the loop and offers a way to BookingDetailsActivity, while the
 * countdown running out sends the user back to HomeActivity. The bankCode taken from the URL
 * decides which instruction texts the two tabbed payment sections show.
 */
package com.pelvemex.mba.tsoperator.activity

import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.pelvemex.mba.tsoperator.R
import com.pelvemex.mba.tsoperator.adapter.PassengerDetailsAdapterVoucherActivity
import com.pelvemex.mba.tsoperator.api.APIClient
import com.pelvemex.mba.tsoperator.api.ApiInterface
import com.pelvemex.mba.tsoperator.api.ApiRepo
import com.pelvemex.mba.tsoperator.app_data.AppData
import com.pelvemex.mba.tsoperator.databinding.ActivityVoucherBinding
import com.pelvemex.mba.tsoperator.databinding.DialogFeedbackBinding
import com.pelvemex.mba.tsoperator.listener.AlertDialogListener
import com.pelvemex.mba.tsoperator.listener.ApiListener
import com.pelvemex.mba.tsoperator.pojo.VoucherActivityPojo
import com.pelvemex.mba.tsoperator.pojo.seats.Seats
import com.pelvemex.mba.tsoperator.pojo.ticket_details.TicketDetailsVirtualPayModel
import com.pelvemex.mba.tsoperator.util.common.LocaleManager
import com.pelvemex.mba.tsoperator.util.common.edgeToEdge
import com.pelvemex.mba.tsoperator.util.common.setSelectedLanguage1
import com.pelvemex.mba.tsoperator.util.dialog.DialogUtils
import com.pelvemex.mba.tsoperator.util.extentions.gone
import com.pelvemex.mba.tsoperator.util.extentions.visible
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout

import java.util.ArrayList
import java.util.concurrent.TimeUnit

import retrofit2.Call

class VoucherActivity : AppCompatActivity(), View.OnClickListener, AlertDialogListener, ApiListener {

    /**
     * View binding for the voucher layout, set first in onCreate; most views are also looked up by
     * id in initViews, and only tvFare and the progress bar are read through this binding.
     */
    private lateinit var binding: ActivityVoucherBinding
    private val TAG = "VoucherActivity"
    /**
     * These four values stay empty until getIntentData parses the payment URL; setDataToTextViews
     * and both tab setups read them, so they must be filled before those run.
     */
    private var pnrNumber = ""
    private var amount = ""
    private var voucherId = ""
    private var bankCode = ""

    /**
     * Main-thread handler that carries the polling Runnable; clearing all of its callbacks with
     * null is how the countdown dialog, a confirmed booking and onDestroy stop the loop.
     */
    private val mHandler = Handler()

    /**
     * Countdown length in milliseconds: 2,400,000 ms / 60,000 = 40 minutes.
     */
    private var timer = 2400000L
    /**
     * Kept so onDestroy can cancel the countdown; otherwise onFinish could still fire and build a
     * dialog on a destroyed activity.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Alias for the activity, so code inside the anonymous CountDownTimer can reach the activity
     * context without qualifying this.
     */
    private val context = this
    private var change = true

    /**
     * Becomes true only when a response reports doPrintTickets == true; the polling Runnable
     * checks it before each call and stops rescheduling once it is set.
     */
    private var doPrintTickets: Boolean = false

    /**
     * Holds the exit-confirmation dialog from onBackPressed, so okClick and cancelClick act only
     * while that same dialog is showing.
     */
    private var dialog: AlertDialog? = null

    private lateinit var rvPassengerDetails: RecyclerView

    private lateinit var layoutManager: RecyclerView.LayoutManager

    private lateinit var orderId: TextView
    private lateinit var tvDetails: TextView
    private lateinit var tvBusName: TextView
    private lateinit var tvDepartureTime: TextView
    private lateinit var tvArrivalTime: TextView
    private lateinit var copy1: TextView
    private lateinit var copy2: TextView
    private lateinit var tvBankName: TextView
    private lateinit var ivBankLogo: ImageView
    private lateinit var tvBusType: TextView
    private lateinit var tvPhoneNumber: TextView
    private lateinit var tvVirtualAccountPaymentCode: TextView
    private lateinit var tvAmount: TextView
    private lateinit var passengerDetailsLayout: LinearLayout
    private lateinit var payViaMandiriBankLayout: RelativeLayout
    private lateinit var payViaOtherBankLayout: RelativeLayout
    private lateinit var payViaMandiriBankInstructionsLayout: LinearLayout
    private lateinit var payViaOtherBankInstructionsLayout: LinearLayout
    private lateinit var tvPayViaMandiriBankHeading: TextView
    private lateinit var tvPayViaMandiriBank: TextView
    private lateinit var tvPayViaOtherBank: TextView
    private lateinit var completePaymentTimer: TextView
    private lateinit var tabLayoutMandiriBank: TabLayout
    private lateinit var viewPagerMandiriBank: ViewPager
    private lateinit var tabLayoutOtherBank: TabLayout
    private lateinit var viewPagerOtherBank: ViewPager
    private lateinit var ivDownArrow1: ImageView
    private lateinit var ivDownArrow2: ImageView
    private lateinit var tvCompletePayment: TextView
    private lateinit var tvSourceDestinationDate: TextView
    private lateinit var bookingStatusProgressBarLayout: LinearLayout

    /**
     * Set by the complete-payment button so that a "not confirmed" answer shows a dialog only for
     * a check the user asked for; background polls with a false result stay silent.
     */
    private var showDialog = false

    /**
     * The order of steps matters: the views must be bound before anything writes to them, and
     * getIntentData must run before setDataToTextViews and both tab setups, because those read
     * pnrNumber, amount, voucherId and bankCode.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVoucherBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Only on API 34 and above does the window stop fitting system windows; edgeToEdge then
        // applies insets to the root view.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            WindowCompat.setDecorFitsSystemWindows(window, false)
        }
        edgeToEdge(binding.root)
        supportActionBar?.title = getString(R.string.voucher)
        Log.d(TAG, "onCreate: ${AppData.subDomainName}")

        initViews()
        setOnClickListener()
        getIntentData()
        setDataToTextViews()
        // The countdown and the first poll both start here, so the server check runs as soon as
        // the screen opens rather than waiting 15 seconds.
        startCountDownTimer()
        displayOtherBankPaymentTabLayout()
        displayMandiriBankPaymentTabLayout()
        setPassengerDetailsAdapter()
        callTicketDetailsAPIBackground()
        // The Indonesian locale is set after the views have already been filled with strings, so
        // it does not change the texts bound above during this onCreate.
        LocaleManager.setNewLocale(this, "in")
        setSelectedLanguage1("in")
    }

    /**
     * Binds every lateinit view field; each later method assumes this has run, and touching one of
     * these fields earlier throws UninitializedPropertyAccessException.
     */
    private fun initViews() {
        orderId = findViewById(R.id.tvOrderId)
        tvDetails = findViewById(R.id.tvDetails)
        tvBusName = findViewById(R.id.tvBusName)
        tvDepartureTime = findViewById(R.id.tvDepartureTime)
        tvArrivalTime = findViewById(R.id.tvArrivalTime)
        copy1 = findViewById(R.id.tvCopy1)
        copy2 = findViewById(R.id.tvCopy2)
        tvBankName = findViewById(R.id.tvBankName)
        ivBankLogo = findViewById(R.id.ivBankLogo)
        tvBusType = findViewById(R.id.tvBusType)
        tvPhoneNumber = findViewById(R.id.tvTelephoneNumber)
        tvVirtualAccountPaymentCode = findViewById(R.id.tvVirtualAccountPaymentCode)
        tvAmount = findViewById(R.id.tvAmount)
        passengerDetailsLayout = findViewById(R.id.passenger_details_layout)
        payViaMandiriBankLayout = findViewById(R.id.payViaMandiriBankLayout)
        payViaOtherBankLayout = findViewById(R.id.payViaOtherBankLayout)
        payViaMandiriBankInstructionsLayout = findViewById(R.id.payViaMandiriBankInstructionsLayout)
        payViaOtherBankInstructionsLayout = findViewById(R.id.payViaOtherBankInstructionsLayout)
        tvPayViaMandiriBankHeading = findViewById(R.id.tvPayViaMandiriBankHeading)
        tvPayViaMandiriBank = findViewById(R.id.payViaMandiriBankTextView)
        tvPayViaOtherBank = findViewById(R.id.payViaOtherBankTextView)
        completePaymentTimer = findViewById(R.id.completePaymentTimer)
        tabLayoutMandiriBank = findViewById(R.id.tabLayoutMandiriBank)
        viewPagerMandiriBank = findViewById(R.id.viewPagerMandiriBank)
        tabLayoutOtherBank = findViewById(R.id.tabLayoutOtherBank)
        viewPagerOtherBank = findViewById(R.id.viewPagerOtherBank)
        ivDownArrow1 = findViewById(R.id.ivDownArrow1)
        ivDownArrow2 = findViewById(R.id.ivDownArrow2)
        tvCompletePayment = findViewById(R.id.tvCompletePayment)
        tvSourceDestinationDate = findViewById(R.id.tvSourceDestinationDate)
        rvPassengerDetails = findViewById(R.id.rvPassengerDetails)
        bookingStatusProgressBarLayout = findViewById(R.id.booking_status_progress_bar_layout)
    }

    /**
     * Routes all six clickable views to the single onClick below, which dispatches on the view id.
     */
    private fun setOnClickListener() {
        tvDetails.setOnClickListener(this)
        copy1.setOnClickListener(this)
        copy2.setOnClickListener(this)
        payViaMandiriBankLayout.setOnClickListener(this)
        payViaOtherBankLayout.setOnClickListener(this)
        tvCompletePayment.setOnClickListener(this)
    }

    /**
     * Each expandable section toggles on its current visibility, so repeated taps alternate
     * between shown and hidden, and the label or arrow icon is swapped to match.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.tvDetails -> {
                if (passengerDetailsLayout.visibility == View.VISIBLE) {
                    gone(passengerDetailsLayout)
                    tvDetails.text = getString(R.string.details)
                } else {
                    visible(passengerDetailsLayout)
                    tvDetails.text = getString(R.string.hide)
                }
            }

            // Copies the payment code as displayed; tvCopy2 copies tvAmount, whose text includes
            // the currency prefix from setDataToTextViews.
            R.id.tvCopy1 -> {
                copyTextViewToClipBoard(tvVirtualAccountPaymentCode)
            }

            R.id.tvCopy2 -> {
                copyTextViewToClipBoard(tvAmount)
            }

            R.id.payViaMandiriBankLayout -> {
                if (payViaMandiriBankInstructionsLayout.visibility == View.VISIBLE) {
                    gone(payViaMandiriBankInstructionsLayout)
                    ivDownArrow1.setImageResource(R.drawable.baseline_keyboard_arrow_down_24)
                } else {
                    visible(payViaMandiriBankInstructionsLayout)
                    ivDownArrow1.setImageResource(R.drawable.baseline_keyboard_arrow_up_24)
                }
            }

            R.id.payViaOtherBankLayout -> {
                if (payViaOtherBankInstructionsLayout.visibility == View.VISIBLE) {
                    gone(payViaOtherBankInstructionsLayout)
                    ivDownArrow2.setImageResource(R.drawable.baseline_keyboard_arrow_down_24)
                } else {
                    visible(payViaOtherBankInstructionsLayout)
                    ivDownArrow2.setImageResource(R.drawable.baseline_keyboard_arrow_up_24)
                }
            }

            // Flags this as a user-requested check and shows the progress layout; success hides
            // that layout only when the response carries a non-null doPrintTickets, so an error or
            // failure leaves it visible.
            R.id.tvCompletePayment -> {
                showDialog = true
                visible(bookingStatusProgressBarLayout)
                callTicketDetailsApi()
            }
        }
    }

    /**
     * The toolbar Up button goes through onBackPressed, so it shows the same exit confirmation as
     * the system back key.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Builds the three-tab instruction section (ATM, internet, mobile) for paying from another
     * bank; the text shown depends on both the selected tab and bankCode.
     */
    private fun displayOtherBankPaymentTabLayout() {
        tvPayViaOtherBank.text = getString(R.string.atmbankingDetails)
        tabLayoutOtherBank.addTab(tabLayoutOtherBank.newTab().setText(getString(R.string.atmBanking)))
        tabLayoutOtherBank.addTab(tabLayoutOtherBank.newTab().setText(getString(R.string.internetBanking)))
        tabLayoutOtherBank.addTab(tabLayoutOtherBank.newTab().setText(getString(R.string.mobileBanking)))

        // The initial text is set here because TabLayout selects the first tab as it is added,
        // before the listener below is attached, so onTabSelected never runs for the starting tab.
        // For example, bankCode "BRI" starts on the BRI ATM-transfer text, and any code other than
        // the two checked here falls back to the generic text.
        if (bankCode == "BNI") {
            tvPayViaOtherBank.text = getString(R.string.paymentThroughtOtherBankToBNIATMTransfer)
        } else if (bankCode == "BRI") {
            tvPayViaOtherBank.text = getString(R.string.paymentThroughtOtherBankToBRIATMTransfer)
        } else {
            tvPayViaOtherBank.text = getString(R.string.atmbankingDetails)
        }

        // The listener keeps the ViewPager page in step with the tab index and rewrites the single
        // instruction TextView; the string comparisons are exact and case-sensitive, so a
        // lowercase code falls through to the else branch.
        tabLayoutOtherBank.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                viewPagerOtherBank.currentItem = tab.position

                when (tab.position) {
                    0 -> {
                        if (bankCode == "BNI") {
                            tvPayViaOtherBank.text =
                                getString(R.string.paymentThroughtOtherBankToBNIATMTransfer)
                        } else if (bankCode == "BRI") {
                            tvPayViaOtherBank.text =
                                getString(R.string.paymentThroughtOtherBankToBRIATMTransfer)
                        } else {
                            tvPayViaOtherBank.text = getString(R.string.atmbankingDetails)
                        }
                    }

                    1 -> {
                        if (bankCode == "BNI") {
                            tvPayViaOtherBank.text =
                                getString(R.string.paymentThroughtOtherBankToBNIInternetBanking)
                        } else if (bankCode == "BRI") {
                            tvPayViaOtherBank.text =
                                getString(R.string.paymentThroughtOtherBankToBRIInternetBanking)
                        } else {
                            tvPayViaOtherBank.text = getString(R.string.internetbankingDetails)
                        }
                    }

                    2 -> {
                        if (bankCode == "BNI") {
                            tvPayViaOtherBank.text =
                                getString(R.string.paymentThroughtOtherBankToBNIMobileBanking)
                        } else if (bankCode == "BRI") {
                            tvPayViaOtherBank.text =
                                getString(R.string.paymentThroughtOtherBankToBRIMobileBanking)
                        } else {
                            tvPayViaOtherBank.text = getString(R.string.mobilebankingDetails)
                        }
                    }
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}

            override fun onTabUnselected(tab: TabLayout.Tab) {}
        })
    }

    /**
     * Same tab pattern as the other-bank section, but four bankCode outcomes are handled, and the
     * section heading is also set once here; the heading is not changed again when tabs switch.
     */
    fun displayMandiriBankPaymentTabLayout() {
        tvPayViaMandiriBank.text = getString(R.string.atmbankingDetails)
        tabLayoutMandiriBank.addTab(tabLayoutMandiriBank.newTab().setText(getString(R.string.atmBanking)))
        tabLayoutMandiriBank.addTab(tabLayoutMandiriBank.newTab().setText(getString(R.string.internetBanking)))
        tabLayoutMandiriBank.addTab(tabLayoutMandiriBank.newTab().setText(getString(R.string.mobileBanking)))

        // Chooses the heading and the first-tab text; any bankCode other than the three compared
        // here, including an empty one, gets the else texts.
        if (bankCode == "BNI") {
            tvPayViaMandiriBank.text = getString(R.string.BNIATMBankingDetails)
            tvPayViaMandiriBankHeading.text = getString(R.string.payViaBNIBankHeading)
        } else if (bankCode == "BRI") {
            tvPayViaMandiriBank.text = getString(R.string.BRIATMBankingDetails)
            tvPayViaMandiriBankHeading.text = getString(R.string.payViaBRIBankHeading)
        } else if (bankCode == "BCA") {
            tvPayViaMandiriBank.text = getString(R.string.BCAATMBankingDetails)
            tvPayViaMandiriBankHeading.text = getString(R.string.payViaBCAHeading)
        } else {
            tvPayViaMandiriBank.text = getString(R.string.mandiriATMBankingDetails)
            tvPayViaMandiriBankHeading.text = getString(R.string.payViaMandiriBankHeading)
        }

        tabLayoutMandiriBank.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                viewPagerMandiriBank.currentItem = tab.position

                // Tab positions 0, 1 and 2 match the ATM, internet and mobile tabs in the order
                // they were added above; a new tab would need its own branch here.
                when (tab.position) {
                    0 -> {
                        if (bankCode == "BNI") {
                            tvPayViaMandiriBank.text = getString(R.string.BNIATMBankingDetails)
                        } else if (bankCode == "BRI") {
                            tvPayViaMandiriBank.text = getString(R.string.BRIATMBankingDetails)
                        } else if (bankCode == "BCA") {
                            tvPayViaMandiriBank.text = getString(R.string.BCAATMBankingDetails)
                        } else {
                            tvPayViaMandiriBank.text = getString(R.string.mandiriATMBankingDetails)
                        }
                    }

                    1 -> {
                        if (bankCode == "BNI") {
                            tvPayViaMandiriBank.text = getString(R.string.BNIInternetBanking)
                        } else if (bankCode == "BRI") {
                            tvPayViaMandiriBank.text = getString(R.string.BRIInternetBanking)
                        } else if (bankCode == "BCA") {
                            tvPayViaMandiriBank.text = getString(R.string.BCAInternetBankingDetails)
                        } else {
                            tvPayViaMandiriBank.text = getString(R.string.mandiriInternetBanking)
                        }
                    }

                    2 -> {
                        if (bankCode == "BNI") {
                            tvPayViaMandiriBank.text = getString(R.string.BNIMobileBanking)
                        } else if (bankCode == "BRI") {
                            tvPayViaMandiriBank.text = getString(R.string.BRIMobileBanking)
                        } else if (bankCode == "BCA") {
                            tvPayViaMandiriBank.text = getString(R.string.BCAMobileBankingDetails)
                        } else {
                            tvPayViaMandiriBank.text = getString(R.string.mandiriMobileBanking)
                        }
                    }
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}

            override fun onTabUnselected(tab: TabLayout.Tab) {}
        })
    }

    /**
     * Counts down from timer once per second, updating the timer label each tick and showing a
     * non-cancellable dialog when the time runs out.
     */
    private fun startCountDownTimer() {
        countDownTimer = object : CountDownTimer(timer, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Formats the remaining milliseconds as HH:MM:SS; for example, 125,000 ms gives 0
                // hours, 2 minutes and 125 % 60 = 5 seconds, so "00:02:05", and the start value
                // 2,400,000 ms gives "00:40:00".
                val timerValue = String.format(
                    "%02d:%02d:%02d",
                    TimeUnit.MILLISECONDS.toHours(millisUntilFinished) % 60,
                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60,
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60
                )

                completePaymentTimer.text = getString(R.string.completePaymentTimer, timerValue)
            }

            override fun onFinish() {
                // The local dialog and binding shadow the activity fields of the same names, so
                // this timeout dialog is not the one okClick and cancelClick check.
                val dialog = AlertDialog.Builder(context).create()
                val binding = DialogFeedbackBinding.inflate(LayoutInflater.from(context))
                dialog.setCancelable(false)
                binding.imgIcon.setImageResource(R.drawable.ic_right)
                binding.tvContent.text = resources.getText(R.string.bookingFailed)
                binding.btnOkay.text = resources.getText(R.string.okay)
                binding.btnOkay.setOnClickListener {
                    dialog.cancel()
                    // Stops the polling loop before leaving, so no further ticket-details calls
                    // are queued once the user is sent home.
                    mHandler.removeCallbacksAndMessages(null)
                    val startMain = Intent(context, HomeActivity::class.java)
                    // FLAG_ACTIVITY_CLEAR_TASK is set without FLAG_ACTIVITY_NEW_TASK; finish then
                    // closes this screen.
                    startMain.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
                    startActivity(startMain)
                    finish()
                }
                dialog.setView(binding.root)
                dialog.show()
            }

        }.start()
    }

    /**
     * Puts the TextView's current text on the clipboard as a plain-text clip labelled "text" and
     * confirms with a short toast.
     */
    private fun copyTextViewToClipBoard(textView: TextView) {
        val string = textView.text
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("text", string)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(this, getString(R.string.copiedToClipBoard), Toast.LENGTH_SHORT).show()
    }

    private fun showBottomModalSheet() {
        val bottomSheetDialog = BottomSheetDialog(this)
        val sheetView: View =
            layoutInflater.inflate(R.layout.voucher_activity_bottom_modal_sheet, null)

        bottomSheetDialog.setCancelable(true)
        bottomSheetDialog.setContentView(sheetView)
        bottomSheetDialog.show()
    }

    /**
     * Reads the extras "URL", "VoucherActivityPojo" and "PassengerList"; when there are no extras
     * at all, the four payment fields stay empty and the trip views keep their layout defaults.
     */
    private fun getIntentData() {
        val intent = intent
        val bundle = intent.extras
        if (bundle != null) {
            val url = bundle.get("URL") as String

            // The payment fields come from query parameters of the URL; getQueryParameter returns
            // null for a missing key, and toString on that null gives the text "null" rather than
            // an empty string.
            if (url.isNotEmpty()) {
                val uri: Uri = Uri.parse(url)
                // For example, a URL with pnr_number=X_123 and BankCode=BNI gives pnrNumber
                // "X_123" and bankCode "BNI"; the underscore is handled later in
                // callTicketDetailsApi.
                pnrNumber = uri.getQueryParameter("pnr_number").toString()
                amount = uri.getQueryParameter("amount").toString()
                voucherId = uri.getQueryParameter("voucherId").toString()
                bankCode = uri.getQueryParameter("BankCode").toString()
            }

            val voucherActivityPojo = bundle.get("VoucherActivityPojo") as VoucherActivityPojo
            // Fills the origin, destination and day of journey into one formatted string resource,
            // and the times, bus type and phone number into their own views.
            tvSourceDestinationDate.text = getString(
                R.string.sourceDestinationDate,
                voucherActivityPojo.origin,
                voucherActivityPojo.destination,
                voucherActivityPojo.dayOfJourney
            )
            tvDepartureTime.text = voucherActivityPojo.departureTime
            tvArrivalTime.text = voucherActivityPojo.arrivalTime
            tvBusType.text = voucherActivityPojo.busType
            tvPhoneNumber.text = getString(R.string.telephone, voucherActivityPojo.phoneNumber)
            Log.d("TAG", "getIntentData: ${voucherActivityPojo.destination}")

            // Loads the bank logo from imgURL and shows the launcher icon instead if loading
            // fails.
            Glide.with(this).load(voucherActivityPojo.imgURL).error(R.mipmap.ic_launcher)
                .into(ivBankLogo)

            // The passenger list here is only logged; setPassengerDetailsAdapter reads the same
            // extra again to build the list view.
            val passengerList = bundle.get("PassengerList") as ArrayList<Seats>
            if (passengerList.size > 0) {
                for (i in passengerList) {
                    Log.d("TAG", "getIntentData: ${i.name}")
                }
            }
        }
    }

    /**
     * Shows the values parsed from the URL; amount is shown twice with the same
     * AppData.currencyType prefix, in tvAmount and in tvFare.
     */
    private fun setDataToTextViews() {
        orderId.text = getString(R.string.orderID, pnrNumber)
        tvVirtualAccountPaymentCode.text = voucherId
        tvAmount.text = AppData.currencyType + " " + amount
        tvBankName.text = bankCode
        binding.tvFare.text = AppData.currencyType + " " + amount
    }

    /**
     * Sets up the passenger RecyclerView only when the PassengerList extra is present; an empty
     * list still gets an adapter and simply shows no rows.
     */
    private fun setPassengerDetailsAdapter() {
        val passengerList: ArrayList<Seats>
        val intent = intent
        val bundle = intent.extras

        if (bundle?.get("PassengerList") != null) {
            passengerList = bundle.get("PassengerList") as ArrayList<Seats>
            if (passengerList.size > 0) {
                for (i in passengerList) {
                    Log.d("TAG", "getIntentData: ${i.name}")
                }
            }

            // Vertical, non-reversed list; the layout manager has to be set before the adapter can
            // lay out any rows.
            layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            rvPassengerDetails.layoutManager = layoutManager
            val adapter = PassengerDetailsAdapterVoucherActivity(this, passengerList)
            rvPassengerDetails.adapter = adapter
        }
    }

    /**
     * Replaces the default back behaviour with a yes/no dialog; the activity passes itself as the
     * listener, so the buttons lead to okClick or cancelClick.
     */
    override fun onBackPressed() {
        val title = resources.getString(R.string.exit)
        val description = resources.getString(R.string.wantToExit)
        val positiveText = resources.getString(R.string.yes)
        val negativeText = resources.getString(R.string.no)

        dialog = DialogUtils.alertFunction(
            this,
            title,
            description,
            positiveText,
            negativeText,
            this
        )
    }

    /**
     * On confirmation, closes the dialog, starts HomeActivity with a cleared task and finishes
     * this activity and every activity below it in the same task through finishAffinity.
     */
    override fun okClick() {
        if (dialog != null) {
            if (dialog!!.isShowing) {
                dialog?.cancel()
                val startMain = Intent(this, HomeActivity::class.java)
                startMain.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(startMain)

                finish()
                finishAffinity()
            }
        }
    }

    /**
     * Only closes the dialog, so the user stays on the voucher and the countdown and polling keep
     * running.
     */
    override fun cancelClick() {
        if (dialog != null) {
            if (dialog!!.isShowing) {
                dialog?.cancel()
            }
        }
    }

    /**
     * Builds one ticket-details request for the current PNR and hands it to ApiRepo along with
     * this activity and the shared progress bar; both the polling loop and the complete-payment
     * button use it.
     */
    private fun callTicketDetailsApi() {
        val retrofit = APIClient.getClient()
        val apiService: ApiInterface = retrofit!!.create(ApiInterface::class.java)
        lateinit var response: Call<TicketDetailsVirtualPayModel>

        // Sends only the part after the first underscore when one is present: "X_123" becomes
        // "123" and "A_B_C" becomes "B_C"; a PNR without an underscore is sent unchanged.
        response = apiService.ticketDetailsApi2(
            if (pnrNumber.contains("_")) {
                pnrNumber.substringAfter("_")
            } else {
                pnrNumber
            }
        )

        // The request's string form is used both for logging and as the url argument passed to
        // ApiRepo.
        var urlCalled = response.request().toString()
        Log.d(TAG, "callTicketDetailsApi: $urlCalled")
        val progressBar = binding.progressBar.progressBar

        ApiRepo.callRetrofit(
            response,
            this,
            urlCalled,
            this,
            progressBar,
            this
        )
    }

    /**
     * Handles each ticket-details response, from a background poll or from a tap; a null
     * doPrintTickets, or a response that arrives while the activity is finishing, changes nothing
     * and is only logged.
     */
    override fun success(url: String, responseBody: Any) {
        val ticketDetailsResponse = responseBody as TicketDetailsVirtualPayModel
        if (ticketDetailsResponse.doPrintTickets != null && !isFinishing) {
            // A false answer shows the "not confirmed" dialog only when showDialog is set, then
            // resets the flag and hides the progress layout, so later background polls with the
            // same answer stay quiet.
            if (ticketDetailsResponse.doPrintTickets == false) {
                if (showDialog) {
                    bookingStatusDialog1(
                        resources.getText(R.string.bookingIsNotConfirmed).toString(),
                        "CANCEL",
                        false
                    )
                    showDialog = false
                    gone(bookingStatusProgressBarLayout)
                }
            } else if (ticketDetailsResponse.doPrintTickets == true) {
                bookingStatusDialog1(
                    resources.getText(R.string.bookingIsConfirmed).toString(),
                    "VIEW TICKET",
                    true
                )
                showDialog = false
                gone(bookingStatusProgressBarLayout)
                doPrintTickets = true
                mHandler.removeCallbacksAndMessages(null)
            }
        }
        Log.d(TAG, "Ticket details API : ${ticketDetailsResponse.doPrintTickets}")
        Log.d(TAG, "Ticket details API : ${ticketDetailsResponse.ticketNumber}")
        Log.d(TAG, "Ticket details API : ${ticketDetailsResponse.ticketEmail}")
    }

    /**
     * Network errors and failures are only logged; the polling loop keeps its own schedule, so the
     * next attempt still comes 15 seconds later.
     */
    override fun error(error: String) {
        Log.d(TAG, "error: $error")
    }

    override fun failure(message: String, url: String) {
        Log.d(TAG, "failure: $message")
    }

    /**
     * The polling loop. It stays null until callTicketDetailsAPIBackground runs from onCreate. The
     * timeout dialog and onDestroy stop it by clearing every pending callback on mHandler.
     */
    var runnableThread: Runnable? = null

    // Polls the ticket status every 15 seconds until the booking is confirmed
    private fun callTicketDetailsAPIBackground() {
        // Each run makes one call and then reposts itself with a 15,000 ms delay, as long as
        // doPrintTickets is still false; the repost does not wait for the response, so a slow
        // reply can overlap the next call.
        runnableThread = object : Runnable {
            override fun run() {
                if (!doPrintTickets) {
                    callTicketDetailsApi()
                    mHandler.postDelayed(this, 15_000)
                }
            }
        }
        // The first post has no delay, so the first check happens as soon as onCreate finishes;
        // later runs follow at 0 s, 15 s, 30 s and so on.
        mHandler.post(runnableThread!!)
    }

    private fun bookingStatusDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.bookingConfirmation))
        builder.setMessage(getString(R.string.bookingIsNotConfirmed))
        builder.setPositiveButton(getString(R.string.cancel)) { dialogInterface, which ->
        }

        val dialog: AlertDialog? = builder.create()
        dialog?.setCancelable(false)
        dialog?.show()
    }

    /**
     * Builds a non-cancellable dialog from the shared feedback layout; flag decides whether the
     * button only closes the dialog (false) or also opens BookingDetailsActivity for this PNR.
     */
    private fun bookingStatusDialog1(
        message: String,
        positiveButtonText: String,
        flag: Boolean
    ) {
        val dialog = AlertDialog.Builder(this).create()
        val binding = DialogFeedbackBinding.inflate(LayoutInflater.from(this))
        dialog.setCancelable(false)
        binding.imgIcon.setImageResource(R.drawable.ic_cross)
        binding.tvContent.text = message
        binding.btnOkay.text = positiveButtonText
        binding.btnOkay.setOnClickListener {
            dialog.cancel()

            // The full pnrNumber, underscore included, is passed under the PNR_NUMBER key, unlike
            // the API call, which strips the prefix. finishAffinity then closes this activity and
            // every activity below it in the task.
            if (flag) {
                val intent = Intent(this, BookingDetailsActivity::class.java)
                intent.putExtra(getString(R.string.PNR_NUMBER), pnrNumber)
                startActivity(intent)
                finish()
                finishAffinity()
            }
        }
        dialog.setView(binding.root)
        dialog.show()
    }

    /**
     * Stops both the countdown and the polling loop before the activity goes away, so neither
     * timer callbacks nor network polls keep running for a destroyed screen.
     */
    override fun onDestroy() {
        countDownTimer?.cancel()
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
