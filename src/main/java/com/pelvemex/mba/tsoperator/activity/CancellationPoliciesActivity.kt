/*
 * Fetches the cancellation policies for the saved language and shows them in a vertical list.
 * onCreate inflates the binding and sets up edge-to-edge layout, then init sets the toolbar title
 * and back button, picks the language code and, only when a network is available, starts the
 * request. setColorTheme then tints the toolbar from the saved app colors. ApiRepo.callRetrofit
 * answers through the ApiListener methods: success builds the list, while error and failure show a
 * toast.
 */
package com.pelvemex.mba.tsoperator.activity

import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelvemex.mba.tsoperator.R
import com.pelvemex.mba.tsoperator.adapter.CancellationPolicyAdapter
import com.pelvemex.mba.tsoperator.api.APIClient
import com.pelvemex.mba.tsoperator.api.ApiInterface
import com.pelvemex.mba.tsoperator.api.ApiRepo
import com.pelvemex.mba.tsoperator.databinding.ActivityCancellationPoliciesBinding
import com.pelvemex.mba.tsoperator.listener.ApiListener
import com.pelvemex.mba.tsoperator.pojo.cancellation_policies.CancellationPolicyModel
import com.pelvemex.mba.tsoperator.pref.ModelPreferencesManager
import com.pelvemex.mba.tsoperator.util.common.changeColorCode
import com.pelvemex.mba.tsoperator.util.common.edgeToEdge
import com.pelvemex.mba.tsoperator.util.extentions.isNetworkAvailable
import com.pelvemex.mba.tsoperator.util.extentions.noNetworkToast
import com.pelvemex.mba.tsoperator.util.extentions.toast

class CancellationPoliciesActivity : AppCompatActivity(), View.OnClickListener, ApiListener {
    private lateinit var cancellationPolicyAdapter: CancellationPolicyAdapter
    private lateinit var layoutManager: RecyclerView.LayoutManager
    /**
     * Assigned only in success, so reading it before a response arrives throws.
     */
    private lateinit var cancellationPolicyList: MutableList<CancellationPolicyModel>
    /**
     * Default used until init replaces it with the saved language, before the request is built.
     */
    private var language = "en"
    private lateinit var policyUrl: String
    private val TAG = "CancellationPoliciesActivity"

    private lateinit var binding: ActivityCancellationPoliciesBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCancellationPoliciesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Window decor fitting is turned off only on API 34 and above, while edgeToEdge runs on
        // every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            WindowCompat.setDecorFitsSystemWindows(window, false)
        }
        edgeToEdge(binding.root)
        init()
        setColorTheme()
    }

    fun setColorTheme() {
        val appColorResponse = ModelPreferencesManager.getAppColorResponse()
        // With no saved colors, the toolbar keeps its layout styling.
        appColorResponse?.let {
            changeColorCode(
                appColorResponse.navBgColor,
                binding.toolbar.toolbar,
                3,
                appColorResponse.textTitleColor
            )
            changeColorCode(
                appColorResponse.textFieldPlaceholderColor,
                binding.toolbar.tvBack,
                0,
                appColorResponse.textFieldPlaceholderColor
            )

            // Color.parseColor throws if the saved string is not a valid color.
            binding.toolbar.toolbarImageBack.setColorFilter(
                Color.parseColor(
                    appColorResponse.textFieldPlaceholderColor
                ), PorterDuff.Mode.SRC_IN
            )
        }
    }

    private fun cancellationPolicyApi() {
        // The `!!` throws if getClient returns null.
        val apiService = APIClient.getClient()!!.create(ApiInterface::class.java)
        val call = apiService.cancellationPolicy(language)
        // The request's string form serves as the URL passed to ApiRepo and written to the log.
        policyUrl = call.request().toString()
        Log.d(TAG, "cancellationPolicyCall: policyUrl $policyUrl")
        ApiRepo.callRetrofit(
            call,
            this,
            policyUrl,
            this,
            binding.progressBar.progressBar,
            this
        )
    }

    private fun init() {
        binding.toolbar.tvBack.text = getString(R.string.cancellationPolicies)
        clickListener()
        // Falls back to "en" when no language has been saved.
        language = ModelPreferencesManager.getSelectedLanguage() ?: "en"
        // Legacy locale code "in" is sent as "id"
        if (language == "in")
            language = "id"
        if (this.isNetworkAvailable())
            cancellationPolicyApi()
        else
            noNetworkToast(this)
    }

    private fun clickListener() {
        binding.toolbar.btnBack.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // The back button behaves like the system back action.
            R.id.btn_back -> {
                onBackPressed()
            }
        }
    }

    override fun success(url: String, response: Any) {
        // The cast assumes ApiRepo hands over the parsed policy list for this call. The url
        // argument is not checked, since this screen makes a single request.
        cancellationPolicyList = response as MutableList<CancellationPolicyModel>
        // An empty list leaves the RecyclerView without an adapter, so nothing is shown.
        if (cancellationPolicyList.isNotEmpty()) {
            setPolicyAdapter()
        }
    }

    override fun error(error: String) {
        toast(this, error)
    }

    override fun failure(message: String, url: String) {
        toast(this, message)
    }

    private fun setPolicyAdapter() {
        // Each call creates a fresh layout manager and adapter instead of updating existing ones.
        layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.rvCancellationPolicies.layoutManager = layoutManager
        cancellationPolicyAdapter =
            CancellationPolicyAdapter(this, cancellationPolicyList)
        binding.rvCancellationPolicies.adapter = cancellationPolicyAdapter
    }
}
