/*
 * Shows the payment types from getPayGateWay and keeps the tapped one in selectedOption. ADD MONEY
 * checks the amount and the type, then sends the add-money call through callApi, keeping the URL
 * that callApi returns. success routes the answer from that URL to onAnswer and any other URL to
 * paymentAnswer. onAnswer keeps the pnr_number as the payment number and hands the answer to pay.
 * paymentEnded then opens the wallet screen or only reports the failure.
 */
package com.pelvemex.mba.tsoperator.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.core.view.WindowCompat
import com.pelvemex.mba.tsoperator.app_data.AppData
import com.pelvemex.mba.tsoperator.databinding.ChildPaymentOptionsBinding
import com.pelvemex.mba.tsoperator.databinding.LayoutAddMoneyBinding
import com.pelvemex.mba.tsoperator.pojo.service_details.PayGayType
import com.pelvemex.mba.tsoperator.pref.ModelPreferencesManager
import com.pelvemex.mba.tsoperator.util.common.changeColorCode
import com.pelvemex.mba.tsoperator.util.common.edgeToEdge
import com.pelvemex.mba.tsoperator.util.common.firebaseLogEvent
import com.pelvemex.mba.tsoperator.util.common.getNullSafeString
import com.pelvemex.mba.tsoperator.util.common.getPayGateWay
import com.pelvemex.mba.tsoperator.util.common.isRefused
import com.pelvemex.mba.tsoperator.util.common.isUpiAppPresent
import com.pelvemex.mba.tsoperator.util.common.openPaymentGateway
import com.pelvemex.mba.tsoperator.util.common.showOptions
import com.pelvemex.mba.tsoperator.util.extentions.gone
import com.pelvemex.mba.tsoperator.util.extentions.toast
import com.google.gson.JsonObject

/*
 * Adds money to the wallet: an amount and one of the operator's payment types, paid on the gateway
 * page (its ADDMONEY path) or in a UPI app whose status TransactionStatusTimer polls. A paid
 * top-up ends in WalletInfoActivity.
 */
class AddMoneyActivity : PaymentFlowActivity() {

    private lateinit var binding: LayoutAddMoneyBinding

    /**
     * Empty when no login is saved; the call is sent with it either way.
     */
    private var authToken = ""
    private var paymentOptions: List<PayGayType> = arrayListOf()
    private var transactionId = ""

    /**
     * Lets success tell the add-money answer apart from the other answers it receives.
     */
    private var addMoneyUrl = ""

    override val progressBar get() = binding.progressBarLayout.progressBar
    /**
     * A getter, so it returns the transactionId that onAnswer set most recently.
     */
    override val paymentNumber get() = transactionId
    override val isWalletRecharge = true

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
        // Without a saved color response the layout keeps its own colors.
        val colorCodes = ModelPreferencesManager.getAppColorResponse() ?: return
        changeColorCode(colorCodes.navBgColor, binding.toolbarMain.toolbar, 3, colorCodes.textTitleColor)
        changeColorCode(colorCodes.textFieldPlaceholderColor, binding.toolbarMain.tvBack, 0, colorCodes.textFieldPlaceholderColor)
        changeColorCode(colorCodes.iconsAndButtonsColor, binding.buttonAdd, 11, colorCodes.textTitleColor)
    }

    private fun init() {
        authToken = ModelPreferencesManager.loginResponse?.body?.customer?.authenticationToken ?: ""
        binding.toolbarMain.tvBack.text = "Add Money"
        binding.toolbarMain.btnBack.setOnClickListener { onBackPressed() }
        binding.textEnterAmount.text = "Enter amount"
        binding.textRupee.text = AppData.currencyType
        binding.textPaymentOptions.text = "Payment options"
        // The fixed gateway radios are hidden, since the choices come from the list below.
        binding.radioCcavenue.gone()
        binding.radioPaytm.gone()
        paymentOptions = getPayGateWay()
        // Rows are labelled by payGayTypeName, or empty when it is null; a tapped position indexes
        // paymentOptions, which is in the same order.
        binding.rvPaymentOptions.showOptions(
            paymentOptions.map { it.payGayTypeName.orEmpty() },
            ChildPaymentOptionsBinding::inflate,
            { it.radioPayOptions }
        ) { selectedOption = paymentOptions[it] }
        binding.buttonAdd.text = "ADD MONEY"
        binding.buttonAdd.setOnClickListener { addMoneyApi() }
    }

    private fun addMoneyApi() {
        val amount = binding.editAmount.text.toString().trim()
        // Text that does not parse counts as 0.0, so both "abc" and "0" are refused, as are
        // negative amounts.
        if ((amount.toDoubleOrNull() ?: 0.0) <= 0.0) {
            toast("Please enter amount")
            return
        }
        val option = selectedOption
        if (option == null) {
            toast("Please select a payment option")
            return
        }
        // A type whose name holds UPI in any case, such as "Upi Intent", asks for the
        // payment-intent flow; a null name counts as not UPI.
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
        // pay gets a lambda that builds a TransactionStatusTimer for this activity from
        // UPI_STATUS_TIME and UPI_STATUS_INTERVAL.
        pay(response) { TransactionStatusTimer(UPI_STATUS_TIME, UPI_STATUS_INTERVAL, this) }
    }

    override fun paymentEnded(isPaid: Boolean) {
        if (isPaid) {
            firebaseLogEvent("add_money", "payment_success", "add money to wallet payment success")
            toast("Money added to wallet successfully")
            startActivity(Intent(this, WalletInfoActivity::class.java))
            // Finished, so back from the wallet screen does not return here.
            finish()
        } else {
            toast("Failed to add money")
        }
    }

    override fun openGateway(html: String) {
        // The gateway comes back to a new AddMoneyActivity when the payment fails
        openPaymentGateway(html) { putExtra("ADDMONEY", "ADDMONEY") }
        // This screen is closed; the gateway's return on failure opens a new one.
        finish()
    }

    override fun success(url: String, response: Any) {
        // Only the add-money answer is cast to JsonObject; other answers pass on unchanged.
        if (url == addMoneyUrl) onAnswer(response as JsonObject) else paymentAnswer(url, response)
    }
}
