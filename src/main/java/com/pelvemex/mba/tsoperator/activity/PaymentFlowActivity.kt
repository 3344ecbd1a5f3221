/*
 * What the three payment screens share (PaymentDetailsActivity, PhoneBookingActivity and
 * AddMoneyActivity): their API calls, an answer that names a UPI app or a gateway page, the UPI
 * status dialog while a TransactionStatusTimer polls the status, and their calls' errors. Each
 * screen says which payment the status is asked for and what a paid or failed payment leads to.
 */
package com.pelvemex.mba.tsoperator.activity

import android.app.AlertDialog
import android.os.CountDownTimer
import android.util.Log
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import com.pelvemex.mba.tsoperator.api.APIClient
import com.pelvemex.mba.tsoperator.api.ApiInterface
import com.pelvemex.mba.tsoperator.api.ApiRepo
import com.pelvemex.mba.tsoperator.listener.ApiListener
import com.pelvemex.mba.tsoperator.pojo.service_details.PayGayType
import com.pelvemex.mba.tsoperator.pojo.upi_transaction_status.response.UpiTransactionStatusResponse
import com.pelvemex.mba.tsoperator.util.common.gatewayPageCall
import com.pelvemex.mba.tsoperator.util.common.getNullSafeString
import com.pelvemex.mba.tsoperator.util.common.openUpiApp
import com.pelvemex.mba.tsoperator.util.dialog.DialogUtils
import com.pelvemex.mba.tsoperator.util.extentions.toast
import com.google.gson.JsonObject
import retrofit2.Call

abstract class PaymentFlowActivity : AppCompatActivity(), ApiListener {

    protected val apiService by lazy { APIClient.getClient().create(ApiInterface::class.java) }
    protected var selectedOption: PayGayType? = null
    private var upiStatusDialog: AlertDialog? = null
    private var transactionStatusTimer: CountDownTimer? = null

    protected var gatewayUrl = ""
    private var upiStatusUrl = ""

    /** Shown while a call runs. */
    protected abstract val progressBar: ProgressBar

    /** The PNR (or top-up transaction) whose UPI status is asked for. */
    protected abstract val paymentNumber: String

    /** True for a wallet top-up. */
    protected open val isWalletRecharge = false

    /** What a paid (true) or failed payment leads to. */
    protected abstract fun paymentEnded(isPaid: Boolean)

    /** The gateway page the server answered with, to open. */
    protected abstract fun openGateway(html: String)

    protected fun <T> callApi(call: Call<T>, showProgressBar: Boolean = true): String {
        val url = call.request().toString()
        Log.d(javaClass.simpleName, "call: $url")
        ApiRepo.callRetrofit(call, this, url, this, progressBar, this, showProgressBar)
        return url
    }

    /**
     * Pays as the server answered: in the UPI app it names, whose status [timer] polls under the
     * status dialog, or on the gateway page it names; with neither, nothing is left to pay.
     */
    protected fun pay(response: JsonObject, timer: () -> CountDownTimer) {
        val upiUrl = response["upi_intent_url"].getNullSafeString()
        val pageCall = gatewayPageCall(apiService, response)
        if (upiUrl.isNotEmpty()) {
            openUpiApp(upiUrl)
            upiStatusDialog = DialogUtils.upiTransactionCheckStatusDialog(this) {
                stopTransactionStatusTimer(false)
            }
            transactionStatusTimer = timer().start()
        } else if (pageCall != null) {
            gatewayUrl = callApi(pageCall)
        } else {
            paymentEnded(true)
        }
    }

    fun upiTransactionStatusApi() {
        upiStatusUrl = callApi(
            apiService.upiTransactionStatus(paymentNumber, isWalletRecharge, selectedOption?.payGayTypeId.orEmpty()), false
        )
    }

    fun stopTransactionStatusTimer(isPaid: Boolean) {
        transactionStatusTimer?.cancel()
        upiStatusDialog?.dismiss()
        paymentEnded(isPaid)
    }

    /** The answers of the gateway page and of the UPI status; true when [url] was one of them. */
    protected fun paymentAnswer(url: String, response: Any): Boolean {
        when (url) {
            gatewayUrl -> openGateway(response as String)
            // 202 while the payment is awaited, 200 once paid, anything else failed
            upiStatusUrl -> (response as UpiTransactionStatusResponse).code?.let {
                if (it != 202) stopTransactionStatusTimer(it == 200)
            }
            else -> return false
        }
        return true
    }

    override fun error(error: String) {
        Log.d(javaClass.simpleName, "error $error")
        toast(error)
    }

    override fun failure(message: String, url: String) {
        Log.d(javaClass.simpleName, "failure $message")
        if (url != upiStatusUrl) toast(message)
    }

    override fun onDestroy() {
        transactionStatusTimer?.cancel()
        upiStatusDialog?.dismiss()
        super.onDestroy()
    }

    companion object {
        const val UPI_STATUS_TIME = 300_000L
        const val UPI_STATUS_INTERVAL = 5_000L
    }
}
