/*
 * Confirms a phone (pay-later) booking: the ticket BookingDetailsActivity hands over, the cancel
 * protect option and the payment types, paid through confirmPhoneBooking on the gateway page, in a
 * UPI app whose status TransactionStatusTimer polls, or from the wallet.
 */
package com.pelvemex.mba.tsoperator.activity

import android.app.AlertDialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import com.pelvemex.mba.tsoperator.R
import com.pelvemex.mba.tsoperator.api.APIClient
import com.pelvemex.mba.tsoperator.api.ApiInterface
import com.pelvemex.mba.tsoperator.api.ApiRepo
import com.pelvemex.mba.tsoperator.app_data.AppData
import com.pelvemex.mba.tsoperator.databinding.ChildPaymentOptionsBinding
import com.pelvemex.mba.tsoperator.databinding.LayoutPhoneConfirmBookingBinding
import com.pelvemex.mba.tsoperator.listener.ApiListener
import com.pelvemex.mba.tsoperator.pojo.service_details.PayGayType
import com.pelvemex.mba.tsoperator.pojo.ticket_details.TicketDetailsModel
import com.pelvemex.mba.tsoperator.pojo.upi_transaction_status.response.UpiTransactionStatusResponse
import com.pelvemex.mba.tsoperator.pref.ModelPreferencesManager
import com.pelvemex.mba.tsoperator.util.common.changeColorCode
import com.pelvemex.mba.tsoperator.util.common.edgeToEdge
import com.pelvemex.mba.tsoperator.util.common.firebaseLogEvent
import com.pelvemex.mba.tsoperator.util.common.getNullSafeString
import com.pelvemex.mba.tsoperator.util.common.getPayGateWay
import com.pelvemex.mba.tsoperator.util.common.isUpiAppPresent
import com.pelvemex.mba.tsoperator.util.dialog.DialogUtils
import com.pelvemex.mba.tsoperator.util.extentions.gone
import com.pelvemex.mba.tsoperator.util.extentions.toast
import com.google.gson.Gson
import com.google.gson.JsonObject
import retrofit2.Call

class PhoneBookingActivity : AppCompatActivity(), ApiListener {

    private lateinit var binding: LayoutPhoneConfirmBookingBinding
    private val TAG = "PhoneBookingActivity"
    private val apiService by lazy { APIClient.getClient().create(ApiInterface::class.java) }

    private var ticket = TicketDetailsModel()
    private var pnrNumber = ""
    private var authToken = ""
    private val walletOption = PayGayType().apply { payGayTypeName = "Wallet" }
    private var paymentOptions: List<PayGayType> = arrayListOf()
    private var selectedOption: PayGayType? = null
    private var upiStatusDialog: AlertDialog? = null
    private var transactionStatusTimer: TransactionStatusTimer? = null

    private var confirmUrl = ""
    private var gatewayUrl = ""
    private var upiStatusUrl = ""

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
        authToken = runCatching {
            ModelPreferencesManager.loginResponse?.body?.customer?.authenticationToken
        }.getOrNull() ?: ""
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
        val total = amountText(ticket.totalFare?.toString().orEmpty())
        binding.rvFareBreakupPhoneConfirmBooking.showRows(
            listOf("Ticket fare" to amountText(ticket.ticketFare.toString()), "Total Fare" to total)
        )
        binding.tvTotalPayableConfirmPhoneBooking.text = total
        if (AppData.cancelProtect) {
            binding.chkCancelProtectConfirmPhoneBooking.text = "Cancel protect (${AppData.cancelProtectPercentage}%)"
            binding.chkCancelProtectConfirmPhoneBooking.isChecked = AppData.cancelProtectMandatory
            binding.chkCancelProtectConfirmPhoneBooking.isEnabled = !AppData.cancelProtectMandatory
        } else {
            binding.layoutCancelProtectConfirmPhoneBooking.gone()
        }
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

    private fun <T> callApi(call: Call<T>, showProgressBar: Boolean = true): String {
        val url = call.request().toString()
        Log.d(TAG, "call: $url")
        ApiRepo.callRetrofit(call, this, url, this, binding.progressBar.progressBar, this, showProgressBar)
        return url
    }

    private fun isUpiPayment() =
        selectedOption?.payGayTypeName?.contains("UPI", ignoreCase = true) == true

    private fun confirmPhoneBookingApi() {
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
        if (isRefused(response)) return
        response["pnr_number"].getNullSafeString().let { if (it.isNotEmpty()) pnrNumber = it }
        val upiUrl = response["upi_intent_url"].getNullSafeString()
        val pageCall = gatewayPageCall(apiService, response)
        if (upiUrl.isNotEmpty()) {
            openUpiApp(upiUrl)
            upiStatusDialog = DialogUtils.upiTransactionCheckStatusDialog(this) {
                stopTransactionStatusTimer(false)
            }
            transactionStatusTimer = TransactionStatusTimer(
                PaymentDetailsActivity.UPI_STATUS_TIME, PaymentDetailsActivity.UPI_STATUS_INTERVAL, this
            )
            transactionStatusTimer?.start()
        } else if (pageCall != null) {
            gatewayUrl = callApi(pageCall)
        } else {
            openTicket()
        }
    }

    fun upiTransactionStatusApi() {
        upiStatusUrl = callApi(
            apiService.upiTransactionStatus(pnrNumber, false, selectedOption?.payGayTypeId.orEmpty()), false
        )
    }

    fun stopTransactionStatusTimer(isPaid: Boolean) {
        transactionStatusTimer?.cancel()
        upiStatusDialog?.dismiss()
        if (isPaid) openTicket() else toast(getString(R.string.bookingIsNotConfirmed))
    }

    private fun openTicket() {
        val intent = Intent(this, BookingDetailsActivity::class.java)
        intent.putExtra(getString(R.string.PNR_NUMBER), pnrNumber)
        intent.putExtra(getString(R.string.NAVIGATE_TYPE), getString(R.string.TICKET_DETAILS))
        startActivity(intent)
        finish()
    }

    override fun success(url: String, response: Any) {
        when (url) {
            confirmUrl -> onConfirmed(response as JsonObject)
            gatewayUrl -> openPaymentGateway(response as String) {
                putExtra(getString(R.string.PNR_NUMBER), pnrNumber)
                putExtra("isEPhoneBooking", true)
                putExtra("isWalletBooking", selectedOption === walletOption)
            }
            // 202 while the payment is awaited, 200 once paid, anything else failed
            upiStatusUrl -> (response as UpiTransactionStatusResponse).code?.let {
                if (it != 202) stopTransactionStatusTimer(it == 200)
            }
        }
    }

    override fun error(error: String) {
        Log.d(TAG, "error $error")
        toast(error)
    }

    override fun failure(message: String, url: String) {
        Log.d(TAG, "failure $message")
        if (url != upiStatusUrl) toast(message)
    }

    override fun onDestroy() {
        transactionStatusTimer?.cancel()
        super.onDestroy()
    }

    // Nested: a top-level class of this name is AddMoneyActivity's timer (TransactionStatusTimer.kt)
    private  class TransactionStatusTimer(
        milliseconds: Long,
        millsSeconds1: Long,
        private val activity: PhoneBookingActivity
    ) : CountDownTimer(milliseconds, millsSeconds1) {


        override fun onTick(millisUntilFinished: Long) {

            activity.upiTransactionStatusApi()
        }

        override fun onFinish() {
            activity.stopTransactionStatusTimer(false)
        }

    }
}
