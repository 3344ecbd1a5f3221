/*
 * Fetches a list of offers from the server and shows them in a RecyclerView, or shows an
 * empty-state view instead. onCreate reads the auth token from the saved login response, applies
 * the saved theme colours and, when the network is up, calls hitOffersApi. That method hands a
 * Retrofit call to ApiRepo with this activity as the ApiListener, so the result comes back through
 * success, error or failure. getofferUrl is set before the call is handed over, and success uses
 * it to recognise the offers response. All three callbacks switch between the list layout and the
 * empty-state layout.
 */
package com.pelvemex.mba.tsoperator.activity

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvemex.mba.tsoperator.R
import com.pelvemex.mba.tsoperator.adapter.CouponOffersAdapter
import com.pelvemex.mba.tsoperator.api.APIClient
import com.pelvemex.mba.tsoperator.api.ApiInterface
import com.pelvemex.mba.tsoperator.api.ApiRepo
import com.pelvemex.mba.tsoperator.databinding.ActivityOffersBinding
import com.pelvemex.mba.tsoperator.listener.ApiListener
import com.pelvemex.mba.tsoperator.pojo.coupons_offers.OfferResultModel
import com.pelvemex.mba.tsoperator.pojo.coupons_offers.OffersModel
import com.pelvemex.mba.tsoperator.pref.ModelPreferencesManager
import com.pelvemex.mba.tsoperator.util.common.changeColorCode
import com.pelvemex.mba.tsoperator.util.common.edgeToEdge
import com.pelvemex.mba.tsoperator.util.extentions.gone
import com.pelvemex.mba.tsoperator.util.extentions.isNetworkAvailable
import com.pelvemex.mba.tsoperator.util.extentions.noNetworkToast
import com.pelvemex.mba.tsoperator.util.extentions.toast
import com.pelvemex.mba.tsoperator.util.extentions.visible
import retrofit2.Call

class OffersActivity : AppCompatActivity(), View.OnClickListener, ApiListener {
    private val TAG: String = "OffersActivity"
    private lateinit var binding: ActivityOffersBinding
    private var adapter: CouponOffersAdapter? = null
    /**
     * Stays empty when there is no saved login response or it has no token, and the request is
     * then sent with an empty token.
     */
    private var authToken: String = ""
    /**
     * Replaced whole by the server's result list in success, not appended to.
     */
    private var couponList = ArrayList<OfferResultModel>()
    /**
     * String form of the request, which success matches against each callback URL.
     */
    private var getofferUrl: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOffersBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Only on API 34 and above does the window lay out behind the system bars; edgeToEdge is
        // applied on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            WindowCompat.setDecorFitsSystemWindows(window, false)
        }
        edgeToEdge(binding.root)
        if (ModelPreferencesManager.getLoginResponse() != null) {
            val loginResponse = ModelPreferencesManager.getLoginResponse()
            if (loginResponse?.body?.customer?.authenticationToken != null) {
                authToken = loginResponse?.body?.customer!!.authenticationToken!!
            }
        }
        init()
        setColorTheme()
        // With no network no request is made, so neither the list nor the empty-state views are
        // switched.
        if (isNetworkAvailable()) {
            hitOffersApi()
        } else {
            noNetworkToast()
        }

    }
    private fun init() {
        binding.toolbar.tvBack.text = getString(R.string.offers)
        clickListener()
    }

    /**
     * Builds a new adapter on each call; only success calls it, and only with a non-empty list.
     */
    private fun setAdapter() {
        adapter = CouponOffersAdapter(this, couponList)
        binding.recycleRV.layoutManager = LinearLayoutManager(this)
        binding.recycleRV.adapter = adapter
    }

    /*
      This method used to set app color theme
     */
    private fun setColorTheme() {
        // If no colour response is saved, nothing is recoloured; Color.parseColor throws on a
        // malformed colour string.
        ModelPreferencesManager.getAppColorResponse()?.apply {
            changeColorCode(
                navBgColor,
                binding.toolbar.toolbar,
                3,
                textTitleColor
            )
            changeColorCode(
                textFieldPlaceholderColor,
                binding.toolbar.tvBack,
                0,
                textFieldPlaceholderColor
            )
            binding.toolbar.toolbarImageBack.setColorFilter(
                Color.parseColor(textFieldPlaceholderColor),
                PorterDuff.Mode.SRC_IN
            )


        }
    }

    private fun clickListener() {
        binding.toolbar.btnBack.setOnClickListener(this)
    }


    /**
     * Only the back button is handled; other ids fall through and do nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_back -> {
                onBackPressed()
            }
        }
    }

    @SuppressLint("LogNotTimber")
    private fun hitOffersApi() {

        val apiService: ApiInterface =
            APIClient.getClient()!!.create(ApiInterface::class.java)
        val call: Call<OffersModel> =
            apiService.getOffers(authToken,"android" )
        // Captured before the call is handed to ApiRepo, so success can match the URL it gets
        // back.
        getofferUrl = call.request().toString()
        Log.d(TAG, "aboutUsCall: getofferUrl $getofferUrl")
        ApiRepo.callRetrofit(
            call,
            this,
            getofferUrl,
            this, binding.progressBar.progressBar,this
        )
    }


    override fun success(url: String, response: Any) {
        when {
            // Matching ignores case, and a response for any other URL is ignored.
            url.contains(getofferUrl, true) -> {
                val offersModel = response as OffersModel
                // Any code other than 200 shows the empty state with the layout's own text.
                if (offersModel.code == 200) {
                    // The list layout is shown first; failureLayouts hides it again if the result
                    // list is empty.
                    binding.parentLayout.visible()
                    binding.tvNoData.gone()
                    binding.promoIV.gone()
                    couponList = offersModel.result
                    if (couponList.isNotEmpty()) {
                        setAdapter()
                    } else {
                        failureLayouts()
                    }
                } else {
                    failureLayouts()
                }
            }
        }
    }

    override fun error(error: String) {
        toast(error)
        // The error text appears both as a toast and in the empty-state message.
        failureLayouts(error)
    }

    /**
     * An empty message leaves tvNoData with whatever text it already had.
     */
    private fun failureLayouts(errorMessage: String = "") {
        binding.parentLayout.gone()
        binding.tvNoData.visible()
        binding.promoIV.visible()
        if(errorMessage.isNotEmpty()){
            binding.tvNoData.text = errorMessage
        }

    }

    override fun failure(message: String, url: String) {
        // Ignores the given message and URL and always shows the no-coupons text.
        failureLayouts(getString(R.string.no_coupons_available))
    }
}
