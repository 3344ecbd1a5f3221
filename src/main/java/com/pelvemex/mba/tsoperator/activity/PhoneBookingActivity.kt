/*
 * Confirms a phone (pay-later) booking: the ticket BookingDetailsActivity hands over, the cancel
 * protect option and the payment types, paid through confirmPhoneBooking on the gateway page, in a
 * UPI app whose status TransactionStatusTimer polls, or from the wallet.
 */
package com.pelvemex.mba.tsoperator.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import androidx.core.view.WindowCompat
import com.pelvemex.mba.tsoperator.R
import com.pelvemex.mba.tsoperator.app_data.AppData
import com.pelvemex.mba.tsoperator.databinding.ChildPaymentOptionsBinding
import com.pelvemex.mba.tsoperator.databinding.LayoutPhoneConfirmBookingBinding
import com.pelvemex.mba.tsoperator.pojo.service_details.PayGayType
import com.pelvemex.mba.tsoperator.pojo.ticket_details.TicketDetailsModel
import com.pelvemex.mba.tsoperator.pref.ModelPreferencesManager
import com.pelvemex.mba.tsoperator.util.common.amountText
import com.pelvemex.mba.tsoperator.util.common.changeColorCode
import com.pelvemex.mba.tsoperator.util.common.edgeToEdge
import com.pelvemex.mba.tsoperator.util.common.firebaseLogEvent
import com.pelvemex.mba.tsoperator.util.common.getNullSafeString
import com.pelvemex.mba.tsoperator.util.common.getPayGateWay
import com.pelvemex.mba.tsoperator.util.common.isRefused
import com.pelvemex.mba.tsoperator.util.common.isUpiAppPresent
import com.pelvemex.mba.tsoperator.util.common.openPaymentGateway
import com.pelvemex.mba.tsoperator.util.common.showOptions
import com.pelvemex.mba.tsoperator.util.common.showRows
import com.pelvemex.mba.tsoperator.util.extentions.gone
import com.pelvemex.mba.tsoperator.util.extentions.toast
import com.google.gson.Gson
import com.google.gson.JsonObject

/**
 * Confirms a phone booking in a fixed order. The pay button calls confirmPhoneBookingApi.
 * success() sends its answer to onConfirmed, which hands it to the base class's pay(). From there
 * the payment runs either through TransactionStatusTimer polling for UPI, or through the gateway
 * page shown by openGateway. paymentEnded then opens the ticket or shows the not-confirmed
 * message.
 */
class PhoneBookingActivity : PaymentFlowActivity() {

    private lateinit var binding: LayoutPhoneConfirmBookingBinding

    private var ticket = TicketDetailsModel()
    /**
     * Starts as the ticket's number and is replaced by the server's pnr_number after confirming.
     * It is the key the UPI status poll asks about, and the PNR handed to the gateway and ticket
     * screens.
     */
    private var pnrNumber = ""
    /**
     * Empty when no customer is logged in, and then the wallet is never offered.
     */
    private var authToken = ""
    /**
     * The wallet choice is recognised by identity (===), not by name. A server payment type that
     * is also named "Wallet" therefore is not sent as a wallet booking.
     */
    private val walletOption = PayGayType().apply { payGayTypeName = "Wallet" }
    /**
     * Its indexes match the radio rows that showOptions builds, so the clicked position picks the
     * same option.
     */
    private var paymentOptions: List<PayGayType> = arrayListOf()

    /**
     * Holds the request string of the last confirm call, so success() can tell that answer apart
     * from gateway and status answers.
     */
    private var confirmUrl = ""

    /**
     * Getters read the binding each time, so neither may be used before onCreate inflates it.
     */
    override val progressBar get() = binding.progressBar.progressBar
    /**
     * Returns the current pnrNumber, so status polls use the number that onConfirmed may have
     * replaced.
     */
    override val paymentNumber get() = pnrNumber

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LayoutPhoneConfirmBookingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            WindowCompat.setDecorFitsSystemWindows(window, false)
        }
        edgeToEdge(binding.root)
        firebaseLogEvent("confirm_phone_booking", "confirm_phone_booking", "confirm phone booking")
        init()
        setColorTheme()
    }

    private fun setColorTheme() {
        val colorCodes = ModelPreferencesManager.getAppColorResponse() ?: return
        changeColorCode(colorCodes.navBgColor, binding.toolbar.toolbar, 3, colorCodes.textTitleColor)
        changeColorCode(colorCodes.textFieldPlaceholderColor, binding.toolbar.tvBack, 0, colorCodes.textFieldPlaceholderColor)
        changeColorCode(colorCodes.iconsAndButtonsColor, binding.btnModifyTicketCommon, 11, colorCodes.textTitleColor)
    }

    private fun init() {
        // BookingDetailsActivity sends the loaded ticket as JSON under "DATA"
        ticket = Gson().fromJson(intent.getStringExtra("DATA"), TicketDetailsModel::class.java) ?: TicketDetailsModel()
        pnrNumber = ticket.ticketNumber.orEmpty()
        authToken = ModelPreferencesManager.loginResponse?.body?.customer?.authenticationToken ?: ""
        binding.toolbar.tvBack.text = "Confirm Booking"
        binding.toolbar.btnBack.setOnClickListener { onBackPressed() }
        binding.confirmTicketDetailList.showRows(
            listOf(
                "PNR" to pnrNumber,
                "Journey" to "${ticket.origin.orEmpty()} - ${ticket.destination.orEmpty()}",
                "Date" to ticket.travelDate.orEmpty(),
                "Seats" to ticket.seatNumbers.orEmpty()
            )
        )
        // One formatted total feeds the fare breakup row, the payable text and the pay button's
        // label.
        val total = amountText(ticket.totalFare?.toString().orEmpty())
        binding.rvFareBreakupPhoneConfirmBooking.showRows(
            listOf("Ticket fare" to amountText(ticket.ticketFare.toString()), "Total Fare" to total)
        )
        binding.tvTotalPayableConfirmPhoneBooking.text = total
        // A mandatory cancel protect is checked and locked. Either way, the checkbox state is what
        // the confirm call sends.
        if (AppData.cancelProtect) {
            binding.chkCancelProtectConfirmPhoneBooking.text = "Cancel protect (${AppData.cancelProtectPercentage}%)"
            binding.chkCancelProtectConfirmPhoneBooking.isChecked = AppData.cancelProtectMandatory
            binding.chkCancelProtectConfirmPhoneBooking.isEnabled = !AppData.cancelProtectMandatory
        } else {
            binding.layoutCancelProtectConfirmPhoneBooking.gone()
        }
        // The wallet is added last, and only when wallet booking is enabled and a login token
        // exists.
        paymentOptions = getPayGateWay().toMutableList().apply {
            if (AppData.walletBooking && authToken.isNotEmpty()) add(walletOption)
        }
        binding.confirmPaymentOptions.showOptions(
            paymentOptions.map { it.payGayTypeName.orEmpty() },
            ChildPaymentOptionsBinding::inflate,
            { it.radioPayOptions }
        ) { selectedOption = paymentOptions[it] }
        binding.btnModifyTicketCommon.text = "PAY $total"
        binding.btnModifyTicketCommon.setOnClickListener { confirmPhoneBookingApi() }
    }

    /**
     * Case-insensitive, so a type named "Pay by upi" counts as UPI, while a type without those
     * letters does not.
     */
    private fun isUpiPayment() =
        selectedOption?.payGayTypeName?.contains("UPI", ignoreCase = true) == true

    private fun confirmPhoneBookingApi() {
        // With nothing selected, the user only gets a toast and no call is made.
        val option = selectedOption
        if (option == null) {
            toast("Please select a payment option")
            return
        }
        firebaseLogEvent("confirm_phone_booking", "pay_now", "confirm phone booking pay now")
        confirmUrl = callApi(
            apiService.confirmPhoneBooking(
                pnrNumber, (option === walletOption).toString(), authToken, "10",
                option.payGayTypeId.orEmpty(), binding.chkCancelProtectConfirmPhoneBooking.isChecked,
                isUpiPayment(), isUpiAppPresent(this)
            )
        )
    }

    private fun onConfirmed(response: JsonObject) {
        // A refused answer ends the flow here, and nothing is paid.
        if (isRefused(response)) return
        // An empty pnr_number keeps the ticket's own number.
        response["pnr_number"].getNullSafeString().let { if (it.isNotEmpty()) pnrNumber = it }
        // The timer is built only if pay() takes the UPI path. Ticking every 5 s for 300 s, it
        // polls about 60 times before giving up.
        pay(response) { TransactionStatusTimer(UPI_STATUS_TIME, UPI_STATUS_INTERVAL, this) }
    }

    /**
     * Called by the base class after the status answer, on timeout, or when the dialog is closed
     * (isPaid false). It is called with true when the answer names neither a UPI app nor a gateway
     * page.
     */
    override fun paymentEnded(isPaid: Boolean) {
        if (isPaid) openTicket() else toast(getString(R.string.bookingIsNotConfirmed))
    }

    /**
     * finish() keeps Back from returning to this confirm screen once the ticket is shown.
     */
    private fun openTicket() {
        val intent = Intent(this, BookingDetailsActivity::class.java)
        intent.putExtra(getString(R.string.PNR_NUMBER), pnrNumber)
        intent.putExtra(getString(R.string.NAVIGATE_TYPE), getString(R.string.TICKET_DETAILS))
        startActivity(intent)
        finish()
    }

    /**
     * The extras tell the gateway screen which PNR it pays, that it is a phone booking, and
     * whether the wallet was chosen.
     */
    override fun openGateway(html: String) = openPaymentGateway(html) {
        putExtra(getString(R.string.PNR_NUMBER), pnrNumber)
        putExtra("isEPhoneBooking", true)
        putExtra("isWalletBooking", selectedOption === walletOption)
    }

    override fun success(url: String, response: Any) {
        // Any answer that is neither the confirm answer nor one paymentAnswer recognises is
        // dropped.
        if (url == confirmUrl) onConfirmed(response as JsonObject) else paymentAnswer(url, response)
    }

    // Nested: a top-level class of this name is AddMoneyActivity's timer (TransactionStatusTimer.kt)
    private  class TransactionStatusTimer(
        milliseconds: Long,
        millsSeconds1: Long,
        private val activity: PhoneBookingActivity
    ) : CountDownTimer(milliseconds, millsSeconds1) {


        /**
         * Each tick only starts a status call. The answer comes back through success() and
         * paymentAnswer, which cancels this timer on any code but 202.
         */
        override fun onTick(millisUntilFinished: Long) {

            activity.upiTransactionStatusApi()
        }

        /**
         * If time runs out without a final status code, the payment counts as failed.
         */
        override fun onFinish() {
            activity.stopTransactionStatusTimer(false)
        }

    }
}
