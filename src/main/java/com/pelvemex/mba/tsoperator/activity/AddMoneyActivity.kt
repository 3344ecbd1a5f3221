package com.pelvemex.mba.tsoperator.activity

import android.app.AlertDialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import com.pelvemex.mba.tsoperator.api.APIClient
import com.pelvemex.mba.tsoperator.api.ApiInterface
import com.pelvemex.mba.tsoperator.api.ApiRepo
import com.pelvemex.mba.tsoperator.app_data.AppData
import com.pelvemex.mba.tsoperator.databinding.ChildPaymentOptionsBinding
import com.pelvemex.mba.tsoperator.databinding.LayoutAddMoneyBinding
import com.pelvemex.mba.tsoperator.listener.ApiListener
import com.pelvemex.mba.tsoperator.pojo.service_details.PayGayType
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
import com.google.gson.JsonObject
import retrofit2.Call

/*
 * Adds money to the wallet: an amount and one of the operator's payment types, paid on the gateway
 * page (its ADDMONEY path) or in a UPI app whose status TransactionStatusTimer polls. A paid
 * top-up ends in WalletInfoActivity.
 */
class AddMoneyActivity : AppCompatActivity(), ApiListener {

    private lateinit var binding: LayoutAddMoneyBinding
    private val TAG = "AddMoneyActivity"
    private val apiService by lazy { APIClient.getClient().create(ApiInterface::class.java) }

    private var authToken = ""
    private var paymentOptions: List<PayGayType> = arrayListOf()
    private var selectedOption: PayGayType? = null
    private var transactionId = ""
    private var upiStatusDialog: AlertDialog? = null
    private var transactionStatusTimer: TransactionStatusTimer? = null

    private var addMoneyUrl = ""
    private var gatewayUrl = ""
    private var upiStatusUrl = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LayoutAddMoneyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            WindowCompat.setDecorFitsSystemWindows(window, false)
        }
        edgeToEdge(binding.root)
        firebaseLogEvent("add_money", "add_money", "add money page")
        init()
        setColorTheme()
    }

    private fun setColorTheme() {
        val colorCodes = ModelPreferencesManager.getAppColorResponse() ?: return
        changeColorCode(colorCodes.navBgColor, binding.toolbarMain.toolbar, 3, colorCodes.textTitleColor)
        changeColorCode(colorCodes.textFieldPlaceholderColor, binding.toolbarMain.tvBack, 0, colorCodes.textFieldPlaceholderColor)
        changeColorCode(colorCodes.iconsAndButtonsColor, binding.buttonAdd, 11, colorCodes.textTitleColor)
    }

    private fun init() {
        authToken = runCatching {
            ModelPreferencesManager.loginResponse?.body?.customer?.authenticationToken
        }.getOrNull() ?: ""
        binding.toolbarMain.tvBack.text = "Add Money"
        binding.toolbarMain.btnBack.setOnClickListener { onBackPressed() }
        binding.textEnterAmount.text = "Enter amount"
        binding.textRupee.text = AppData.currencyType
        binding.textPaymentOptions.text = "Payment options"
        binding.radioCcavenue.gone()
        binding.radioPaytm.gone()
        paymentOptions = getPayGateWay()
        binding.rvPaymentOptions.showOptions(
            paymentOptions.map { it.payGayTypeName.orEmpty() },
            ChildPaymentOptionsBinding::inflate,
            { it.radioPayOptions }
        ) { selectedOption = paymentOptions[it] }
        binding.buttonAdd.text = "ADD MONEY"
        binding.buttonAdd.setOnClickListener { addMoneyApi() }
    }

    private fun <T> callApi(call: Call<T>, showProgressBar: Boolean = true): String {
        val url = call.request().toString()
        Log.d(TAG, "call: $url")
        ApiRepo.callRetrofit(call, this, url, this, binding.progressBarLayout.progressBar, this, showProgressBar)
        return url
    }

    private fun addMoneyApi() {
        val amount = binding.editAmount.text.toString().trim()
        if ((amount.toDoubleOrNull() ?: 0.0) <= 0.0) {
            toast("Please enter amount")
            return
        }
        val option = selectedOption
        if (option == null) {
            toast("Please select a payment option")
            return
        }
        val isUpi = option.payGayTypeName?.contains("UPI", ignoreCase = true) == true
        addMoneyUrl = callApi(
            apiService.addMoney(
                authToken, amount, option.payGayTypeId.orEmpty(),
                isPaymentIntentFlow = isUpi, isUpiAppPresent = isUpiAppPresent(this)
            )
        )
    }

    private fun onAnswer(response: JsonObject) {
        if (isRefused(response)) return
        transactionId = response["pnr_number"].getNullSafeString()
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
            stopTransactionStatusTimer(true)
        }
    }

    fun upiTransactionStatusApi() {
        upiStatusUrl = callApi(
            apiService.upiTransactionStatus(transactionId, true, selectedOption?.payGayTypeId.orEmpty()), false
        )
    }

    fun stopTransactionStatusTimer(isPaid: Boolean) {
        transactionStatusTimer?.cancel()
        upiStatusDialog?.dismiss()
        if (isPaid) {
            firebaseLogEvent("add_money", "payment_success", "add money to wallet payment success")
            toast("Money added to wallet successfully")
            startActivity(Intent(this, WalletInfoActivity::class.java))
            finish()
        } else {
            toast("Failed to add money")
        }
    }

    override fun success(url: String, response: Any) {
        when (url) {
            addMoneyUrl -> onAnswer(response as JsonObject)
            gatewayUrl -> {
                // The gateway comes back to a new AddMoneyActivity when the payment fails
                openPaymentGateway(response as String) { putExtra("ADDMONEY", "ADDMONEY") }
                finish()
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
}
