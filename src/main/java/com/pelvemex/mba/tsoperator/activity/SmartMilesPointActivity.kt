/*
 * Shows the logged-in customer's smart miles balance and a paged list of their transactions.
 * onResume clears the list and asks ApiRepo for page 1, and ApiRepo reports back through this
 * activity's success, error and failure methods. success appends each page to dataList and
 * refreshes the adapter. Scrolling to the last row asks for the next page while currentPageNumber
 * is below totalPage. The loading flag blocks further scroll requests until a reply, error or
 * failure arrives. The stored request URL lets success drop replies to earlier requests.
 */
package com.pelvemex.mba.tsoperator.activity

import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.SeekBar
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelvemex.mba.tsoperator.R
import com.pelvemex.mba.tsoperator.adapter.SmartMilesAdapter
import com.pelvemex.mba.tsoperator.api.APIClient
import com.pelvemex.mba.tsoperator.api.ApiInterface
import com.pelvemex.mba.tsoperator.api.ApiRepo
import com.pelvemex.mba.tsoperator.databinding.ActivitySmartMilesPointBinding
import com.pelvemex.mba.tsoperator.listener.ApiListener
import com.pelvemex.mba.tsoperator.pojo.smart_miles_point.response.CustomerSmartTransaction
import com.pelvemex.mba.tsoperator.pojo.smart_miles_point.response.SmartMilesPointResponse
import com.pelvemex.mba.tsoperator.pref.ModelPreferencesManager
import com.pelvemex.mba.tsoperator.util.common.edgeToEdge
import com.pelvemex.mba.tsoperator.util.extentions.isNetworkAvailable
import com.pelvemex.mba.tsoperator.util.extentions.noNetworkToast
import com.pelvemex.mba.tsoperator.util.extentions.toast
import com.pelvemex.mba.tsoperator.util.extentions.visible
import com.google.android.material.bottomsheet.BottomSheetDialog

class SmartMilesPointActivity : AppCompatActivity(), ApiListener, View.OnClickListener {
    private val TAG = "SmartMilesPointActivity"
    private lateinit var binding: ActivitySmartMilesPointBinding
    lateinit var rvSmartMiles: RecyclerView
    lateinit var adapter: SmartMilesAdapter
    lateinit var layoutManager: LinearLayoutManager

    private var authToken: String = ""
    /**
     * Holds the request string of the latest call, which success compares against each reply's
     * url.
     */
    private var smartMilesPointURL = ""

    /**
     * Replaced by each reply that carries a page count, and reset to 1 on every resume.
     */
    private var totalPage: Int = 1
    /**
     * The 1-based page sent with the next request; it is raised before a scroll request and
     * lowered again if that request fails.
     */
    private var currentPageNumber: Int = 1
    /**
     * Given to the adapter in onCreate; every add or clear here is followed by
     * notifyDataSetChanged so the list on screen matches.
     */
    private var dataList: MutableList<CustomerSmartTransaction> = ArrayList()
    /**
     * Starts true so scrolling cannot request a page before the first response has arrived; it is
     * cleared when a response, error or failure arrives.
     */
    private var loading = true
    private lateinit var seekBar: SeekBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySmartMilesPointBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.root.edgeToEdge()
        // Handle WindowInsets for API level 34 and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            WindowCompat.setDecorFitsSystemWindows(window, false)
        }
        binding.toolbar.tvBack.text = getString(R.string.smartMiles)
        rvSmartMiles = findViewById(R.id.rvSmartMilesPointRecord)
        adapter = SmartMilesAdapter(this, dataList)
        layoutManager = LinearLayoutManager(this)
        rvSmartMiles.adapter = adapter
        rvSmartMiles.layoutManager = layoutManager
        rvSmartMiles.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Example: page 1 of 3 is loaded with 10 rows and no request is pending. Once row
                // 9 becomes fully visible, the page goes to 2 and that page is requested. Further
                // onScrolled calls are then blocked by loading until the reply clears it.
                if (!loading && layoutManager.findLastCompletelyVisibleItemPosition() == dataList.size - 1 && currentPageNumber < totalPage) {
                    currentPageNumber++
                    callSmartMilesPointApi()
                    loading = true
                }
            }
        })
        getPref()
        clickListener()

        seekBar = findViewById(R.id.smartMilesSeekBar)
        // The bar is fixed at half of 100 and disabled, so it only displays; nothing in this class
        // moves it afterwards.
        seekBar.max = 100 // Set the max value of the SeekBar
        seekBar.progress = 50 // Set initial progress
        seekBar.isEnabled = false // Disable user interaction with the SeekBar
    }

    private fun getPref() {
        // If any link in this chain is null, toString yields the text "null" and that text is sent
        // as the token.
        authToken = ModelPreferencesManager.loginResponse?.body?.customer?.authenticationToken.toString()
    }

    //Smart Miles Point API Call
    private fun callSmartMilesPointApi() {
        val apiInterface = APIClient.getClient()!!.create(ApiInterface::class.java)
        val currentCall = apiInterface.getSmartMilesPointApi(
            authToken, currentPageNumber
        )
        // This same string is given to ApiRepo along with the call, and success accepts only a
        // reply whose url equals it.
        smartMilesPointURL = currentCall.request().toString()
        Log.d(TAG, "smartMilesPointCall: smartMilesPointURL $smartMilesPointURL")
        ApiRepo.callRetrofit(
            currentCall, this, smartMilesPointURL, this, binding.progressBar.progressBar, this
        )
    }

    private fun clickListener() {
        binding.toolbar.btnBack.setOnClickListener(this)
        binding.ivSmartMilesInfo.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_back -> onBackPressed()
            R.id.ivSmartMilesInfo -> {
                val bottomSheetDialog = BottomSheetDialog(this)
                val bottomSheetView =
                    this.layoutInflater.inflate(R.layout.smart_miles_info_layout, null)
                bottomSheetDialog.setCancelable(true)
                bottomSheetDialog.setContentView(bottomSheetView)
                bottomSheetDialog.show()
            }
        }
    }

    override fun success(url: String, response: Any) {
        try {
            // Responses whose URL is not the latest smart miles request are only logged and
            // ignored. A new page or a resume overwrites the stored URL, so an older reply falls
            // here.
            if (smartMilesPointURL.isNotEmpty() && url == smartMilesPointURL) {
                var response = response as SmartMilesPointResponse?
                Log.d(TAG, "Response SmartMilesApi: $response")
                loading = false
                // The balance and the page count are overwritten only when the reply has them, so
                // a reply without them keeps the earlier values.
                if (response?.totalPoints != null) {
                    binding.tvSmartMilesPointBalance.text = response.totalPoints.toString()
                }
                if (response?.totalPage != null) totalPage = response.totalPage
                // Transactions are appended rather than replaced, so pages build up in the order
                // their replies arrive until onResume clears them.
                response?.customerSmartTransactions?.forEach { data ->
                    dataList.add(data)
                }
                // The recent-activity heading appears once any transaction exists and is never
                // hidden again here.
                if (dataList.size > 0) {
                    binding.tvRecentActivity.visible()
                }
                adapter.notifyDataSetChanged()
            } else {
                Log.d(TAG, "Ignoring stale SmartMiles response: $url")
            }
        } catch (exceptionMsg: Exception) {
            // Any exception while the reply is handled is only logged, and the screen keeps what
            // it had.
            Log.d(TAG, "exceptionMsg ${exceptionMsg.message}")
        }
    }

    override fun error(error: String) {
        toast(this, error)
        Log.d(TAG, "SmartMiles call error message : $error")
        // Undoes the page increment made before the failed request, so the next scroll asks for
        // that page again. Example: if page 3 fails, the page drops back to 2, and reaching the
        // end again requests 3. Page 1 is never lowered.
        if (currentPageNumber > 1) currentPageNumber--
        loading = false
    }

    override fun failure(message: String, url: String) {
        toast(this, message)
        Log.d(TAG, "SmartMiles call failure message : $message")
        // Rolls the page back the same way as error, so a later scroll retries the page that
        // failed.
        if (currentPageNumber > 1) currentPageNumber--
        loading = false
    }

    /**
     * Runs on first start and on every return, so the balance and list are reloaded from page 1.
     * Without a network only a toast is shown and the existing rows stay.
     */
    override fun onResume() {
        super.onResume()
        if (isNetworkAvailable(this)) {
            currentPageNumber = 1
            totalPage = 1
            dataList.clear()
            adapter.notifyDataSetChanged()
            callSmartMilesPointApi()
        } else {
            noNetworkToast(this)
        }
    }

}
