package com.pelvemex.mba.tsoperator.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.viewpager.widget.ViewPager
import com.pelvemex.mba.tsoperator.R
import com.pelvemex.mba.tsoperator.adapter.WalletAdapter
import com.pelvemex.mba.tsoperator.api.APIClient
import com.pelvemex.mba.tsoperator.api.ApiInterface
import com.pelvemex.mba.tsoperator.api.ApiRepo
import com.pelvemex.mba.tsoperator.app_data.AppData
import com.pelvemex.mba.tsoperator.databinding.LayoutWalletActivityBinding
import com.pelvemex.mba.tsoperator.databinding.WalletInfoInformationLayoutBinding
import com.pelvemex.mba.tsoperator.listener.ApiListener
import com.pelvemex.mba.tsoperator.pojo.payment.TransactionData
import com.pelvemex.mba.tsoperator.pojo.payment.Wallet
import com.pelvemex.mba.tsoperator.pref.ModelPreferencesManager
import com.pelvemex.mba.tsoperator.util.common.changeColorCode
import com.pelvemex.mba.tsoperator.util.common.edgeToEdge
import com.pelvemex.mba.tsoperator.util.common.firebaseLogEvent
import com.pelvemex.mba.tsoperator.util.extentions.gone
import com.pelvemex.mba.tsoperator.util.extentions.toast
import com.pelvemex.mba.tsoperator.util.extentions.visible
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import java.text.DecimalFormat

/*
 * The screen that gives you the information about wallet status.
 * In this we can also view our transaction lists.
 * */
class WalletInfoActivity : AppCompatActivity(), View.OnClickListener, ApiListener {
    private val TAG: String = "WalletInfoActivity"
    private var authToken: String = ""
    lateinit var tabLayout: TabLayout
    lateinit var viewPager: ViewPager
    private var transactionList: ArrayList<TransactionData> = ArrayList()
    private var filteredTransactionList: ArrayList<TransactionData> = ArrayList()
    private lateinit var walletAdapter: WalletAdapter
    private lateinit var ticketDetailUrl: String
    private lateinit var binding: LayoutWalletActivityBinding


    fun setColorTheme() {
        val colorResponse = ModelPreferencesManager.getAppColorResponse()
        if (colorResponse != null) {
            changeColorCode(
                colorResponse.navBgColor, binding.toolbarView.toolbar,
                3, colorResponse.textTitleColor
            )

            changeColorCode(
                colorResponse.iconsAndButtonsColor, binding.buttonAddMoney,
                11, colorResponse.textTitleColor
            )

            changeColorCode(
                colorResponse.iconsAndButtonsColor, binding.textWalletBalance,
                0, colorResponse.textTitleColor
            )

            changeColorCode(
                colorResponse.iconsAndButtonsColor, binding.tabsTransactionType,
                5, colorResponse.textTitleColor
            )

            changeColorCode(
                colorResponse.textFieldPlaceholderColor, binding.toolbarView.tvBack,
                0, colorResponse.textFieldPlaceholderColor
            )
            val backIcon = Color.parseColor(colorResponse.textFieldPlaceholderColor)
            binding.toolbarView.toolbarImageBack.setColorFilter(backIcon, PorterDuff.Mode.SRC_IN)

        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LayoutWalletActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // set decor fill system windows false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            WindowCompat.setDecorFitsSystemWindows(window, false)
        }
        edgeToEdge(binding.root)
        init()
        setColorTheme()
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                search(s.toString())
            }
        })
    }

    /*
    * "Search" filters the transactions by the transaction number.
    * "filteredTransactionList" is the list of transactions that match the search text.
    * "transactionList" is the list of all loaded transactions.
    * */
    private fun search(text: String) {
        // The filter always starts again from the full transactionList, so clearing the search
        // text brings back every transaction.
        filteredTransactionList = ArrayList()
        for (data in transactionList) {
            Log.d(TAG + " text ", data.transactionNumber + "   " + text)
            if (data.transactionNumber != null) {
                // The match ignores case and looks for the text anywhere in the number, so "ab"
                // matches "TXN-AB12". Entries with no transaction number never match, even an
                // empty search.
                if (data.transactionNumber?.lowercase().toString().contains(text.lowercase())) {
                    filteredTransactionList.add(data)
                }
            }
        }
        // walletAdapter is lateinit and is set only after transactions arrive. A search typed
        // before that is skipped here and applied again once the transactions are loaded.
        try {
            if (::walletAdapter.isInitialized) walletAdapter.filterList(filteredTransactionList)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /*
    * Sets up the toolbar, the auth token, the transaction type tabs and the view pager,
    * then loads the customer balance.
    * */
    private fun init() {
        firebaseLogEvent(this, "wallet_info","wallet_info", "Wallet info page")
        binding.toolbarView.tvBack.text = getString(R.string.wallet)
        if (ModelPreferencesManager.getLoginResponse() != null) {
            val loginResponse = ModelPreferencesManager.getLoginResponse()
            // When there is no stored login or token, authToken stays an empty string and the API
            // calls are still made with it.
            if (loginResponse?.body?.customer?.authenticationToken != null) {
                authToken = loginResponse.body?.customer?.authenticationToken.toString()
            }
        }
        tabLayout = findViewById(R.id.tabs_transaction_type)
        viewPager = findViewById(R.id.viewpager_transactions)
        // The tab order here must match the page order that WalletAdapter produces, since
        // tab.position is used directly as the page index.
        tabLayout.addTab(tabLayout.newTab().setText("ALL"))
        tabLayout.addTab(tabLayout.newTab().setText("BOOKINGS"))
        tabLayout.addTab(tabLayout.newTab().setText("CANCELLATION"))
        tabLayout.addTab(tabLayout.newTab().setText("CASHBACK"))
        tabLayout.tabGravity = TabLayout.GRAVITY_FILL
        binding.buttonAddMoney.setOnClickListener {
            intent = Intent(this, AddMoneyActivity::class.java)
            startActivity(intent)
        }
        // Paging the view pager moves the selected tab, and selecting a tab moves the pager. Both
        // directions are needed to keep the two in step.
        viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                viewPager.setCurrentItem(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        clickListener()
        getCustomerBalance()
    }

    /*
    * Registers this activity as the click listener for the back button and the info icon.
    * */
    private fun clickListener() {
        binding.toolbarView.btnBack.setOnClickListener(this)
        binding.imgInfo.setOnClickListener(this)
    }

    /*
    * Handles the back button and the info icon.
    * The info icon shows a bottom sheet with the wallet information.
    * */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_back -> {
                onBackPressed()
            }

            R.id.img_info -> {
                val bottomSheetDialog = BottomSheetDialog(this)
                val dialogLayout =  WalletInfoInformationLayoutBinding.inflate(layoutInflater)
                bottomSheetDialog.setCancelable(true)
                bottomSheetDialog.setContentView(dialogLayout.root)
                bottomSheetDialog.show()
                // The promotional section is hidden only after show(), so it may be visible
                // briefly when the sheet first opens.
                if (!AppData.isPromotionalWallet) {
                    dialogLayout.promotionalDetail.gone()
                    dialogLayout.promotionalHeading.gone()
                }
            }
        }
    }

    /*
    * Requests the wallet balance of the user; the response is handled in "success".
    * "ticketDetailUrl" holds the request url, which marks the balance call.
    * */
    private fun getCustomerBalance() {
        val apiService =
            APIClient.getClient()!!.create(ApiInterface::class.java)
        val usertransactions =
            apiService.getCustomerBalance(authToken)
        // ticketDetailUrl is shared by both calls, so it always holds the url of the latest
        // request. That url is the one passed to callRetrofit and later compared in success.
        ticketDetailUrl = usertransactions.request().toString()
        Log.d(TAG, "ticketCall: ticketDetailUrl $ticketDetailUrl")
        ApiRepo.callRetrofit(
            usertransactions,
            this@WalletInfoActivity,
            ticketDetailUrl,
            this@WalletInfoActivity,
            binding.progressBar.progressBar,
            this@WalletInfoActivity
        )
    }

    /*
    * Requests the list of transactions of the user; the response is handled in "success".
    * "ticketDetailUrl" holds the request url of the transactions call.
    * */
    private fun getAllTransactions() {
        val apiService =
            APIClient.getClient()!!.create(ApiInterface::class.java)
        val usertransactions = apiService.getAllTransactions(authToken)
        ticketDetailUrl = usertransactions.request().toString()
        Log.d(TAG, "ticketCall: ticketDetailUrl $ticketDetailUrl")
        ApiRepo.callRetrofit(
            usertransactions,
            this@WalletInfoActivity,
            ticketDetailUrl,
            this@WalletInfoActivity,
            binding.progressBar.progressBar,
            this@WalletInfoActivity
        )
    }

    /*
    @Override success method called when client gets response from server.
    * For the balance call it shows the balances and then loads the transactions.
    * For the transactions call it fills the view pager, or shows the message when there are none.
    * */
    override fun success(url: String, response: Any) {
        val it = response as Wallet
        // Both the balance call and the transactions call come back through this method, so the
        // url text is what tells them apart. Any response whose url lacks "get_customer_balance"
        // is treated as the transactions response, and both are cast to Wallet.
        if (url.contains("get_customer_balance")) {
            val decimalFormat = DecimalFormat("0.00")
            // With the promotional wallet the headline total is promotional plus balance, for
            // example 20.5 + 100 gives "120.50". Without it the total is the balance alone. A
            // missing value counts as 0.0.
            val totalWalletBalance: Double = if (AppData.isPromotionalWallet) {
                binding.apply {
                    cardLayout.visible()
                    textNonPromotionBalance.visible()
                    val promotionalValue = decimalFormat.format(it.body?.promotonalBalance ?: 0.0)
                    val promotionalText = getString(R.string.promotional) + " : " + AppData.currencyType + " " + promotionalValue
                    textPromotionBalance.text = promotionalText
                }
                (it.body?.promotonalBalance ?: 0.0) + (it.body?.balance ?: 0.0)
            } else {
                binding.textNonPromotionBalance.gone()
                it.body?.balance ?: 0.0
            }

            // The balance without promotions has its own view, beside the promotional one.
            val nonPromotionalBalance = it.body?.balance ?: 0.0
            val nonPromotionalValue = decimalFormat.format(nonPromotionalBalance)
            binding.textNonPromotionBalance.text =
                getString(R.string.nonPromotional) + " : " + AppData.currencyType + " " + nonPromotionalValue

            binding.textWalletBalance.text =
                AppData.currencyType + " " + decimalFormat.format(totalWalletBalance)
            // The transactions are loaded only after a balance response arrives, so a failed
            // balance call leaves the transaction list unloaded on that pass.
            getAllTransactions()
        } else {
            it.body?.transactionList.let {
                if (it.isNullOrEmpty()) {
                    if (response.message != null) {
                        toast(response.message.toString())
                    }
                } else {
                    // The list is replaced only when the response holds at least one transaction.
                    // An empty or null list keeps the previous list and adapter, and shows the
                    // server message if there is one.
                    transactionList = it
                    // The page count comes from tabLayout.tabCount, so the adapter must be built
                    // after init() has added the four tabs.
                    walletAdapter = WalletAdapter(
                        this,
                        supportFragmentManager,
                        tabLayout.tabCount,
                        transactionList
                    )
                    viewPager.adapter = walletAdapter
                    if (binding.etSearch.text.isNotEmpty()) search(binding.etSearch.text.toString())
                }
            }

        }
    }

    /*
    @Override error method called when the API call returns an error.
    * Shows the error message as a toast.
    * */
    override fun error(error: String) {
        toast(error)
    }

    /*
    @Override failure method called when the API call fails.
    * Shows the failure message as a toast.
    * */
    override fun failure(message: String, url: String) {
        toast(message)
    }

    /*
    When the activity comes back to the foreground it calls getCustomerBalance()
    * so the current balance is checked each time on resume.
    * */
    override fun onResume() {
        super.onResume()
        // onCreate already requests the balance through init(), and onResume runs right after it,
        // so the first start sends the balance call twice. Each balance response then requests the
        // transactions again and replaces the adapter.
        getCustomerBalance()
    }
}
