/*
 * Shows the privacy policy HTML from the server in a web view, as AboutUsActivity shows its page
 * and in its layout (no privacy-policy layout exists; the version line is hidden).
 */
package com.pelvemex.mba.tsoperator.activity

import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import com.pelvemex.mba.tsoperator.R
import com.pelvemex.mba.tsoperator.api.APIClient
import com.pelvemex.mba.tsoperator.api.ApiInterface
import com.pelvemex.mba.tsoperator.api.ApiRepo
import com.pelvemex.mba.tsoperator.databinding.ActivityAboutUsBinding
import com.pelvemex.mba.tsoperator.listener.ApiListener
import com.pelvemex.mba.tsoperator.pojo.privacy_policy.PrivacyPolicyModel
import com.pelvemex.mba.tsoperator.pref.ModelPreferencesManager
import com.pelvemex.mba.tsoperator.util.common.changeColorCode
import com.pelvemex.mba.tsoperator.util.common.edgeToEdge
import com.pelvemex.mba.tsoperator.util.extentions.gone
import com.pelvemex.mba.tsoperator.util.extentions.isNetworkAvailable
import com.pelvemex.mba.tsoperator.util.extentions.noNetworkToast
import com.pelvemex.mba.tsoperator.util.extentions.toast

/**
 * Loads the policy once, in onCreate. Offline, it only shows a toast and makes no retry, so the
 * web view stays empty until the screen is opened again.
 */
class PrivacyPolicyActivity : AppCompatActivity(), View.OnClickListener, ApiListener {

    private val TAG = PrivacyPolicyActivity::class.java.simpleName
    private lateinit var binding: ActivityAboutUsBinding
    /**
     * Only the one call is made from here, so success() does not compare answers against this URL.
     */
    private var privacyPolicyUrl = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAboutUsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            WindowCompat.setDecorFitsSystemWindows(window, false)
        }
        // Lets the layout draw behind the system bars; on Android 14 and later, window insets
        // fitting is also switched off just above.
        binding.root.edgeToEdge()
        init()
        setColorTheme()
    }

    /**
     * Without saved colours, the toolbar keeps the colours from its layout. With them, the back
     * icon is tinted the same colour as the back text.
     */
    fun setColorTheme() {
        ModelPreferencesManager.getAppColorResponse()?.let {
            changeColorCode(it.navBgColor, binding.abouttoolbar.toolbar, 3, it.textTitleColor)
            changeColorCode(it.textFieldPlaceholderColor, binding.abouttoolbar.tvBack, 0, it.textFieldPlaceholderColor)
            binding.abouttoolbar.toolbarImageBack.setColorFilter(
                Color.parseColor(it.textFieldPlaceholderColor), PorterDuff.Mode.SRC_IN
            )
        }
    }

    private fun init() {
        binding.abouttoolbar.tvBack.text = "Privacy Policy"
        // The about-us layout's version line has no place on this screen.
        gone(binding.tvBuildVersion)
        binding.abouttoolbar.btnBack.setOnClickListener(this)
        // The network is checked before calling, so an offline open never reaches ApiRepo.
        if (isNetworkAvailable(this)) {
            privacyPolicyApi()
        } else {
            noNetworkToast(this)
        }
    }

    private fun privacyPolicyApi() {
        // The call's request string, built before sending, is also the key ApiRepo reports back
        // with.
        val call = APIClient.getClient()!!.create(ApiInterface::class.java).privacyPolicy()
        privacyPolicyUrl = call.request().toString()
        Log.d(TAG, "privacyPolicyCall: privacyPolicyUrl $privacyPolicyUrl")
        ApiRepo.callRetrofit(call, this, privacyPolicyUrl, this, binding.progressBar, this)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btn_back -> onBackPressed()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back steps through the web view's pages before leaving.
        if (keyCode == KeyEvent.KEYCODE_BACK && binding.webView.canGoBack()) {
            binding.webView.goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Every answer is cast as the policy model, because this screen makes only the one call.
     */
    override fun success(url: String, response: Any) {
        val resultModel = response as PrivacyPolicyModel
        // The HTML is loaded as data with an empty base URL, not fetched from a page address.
        binding.webView.loadDataWithBaseURL("", "" + resultModel.privacyPolicy, "text/html", "UTF-8", "")
    }

    override fun error(error: String) {
        // Errors and failures are only shown as toasts, and the screen stays open.
        toast(this, error)
    }

    override fun failure(message: String, url: String) {
        toast(this, message)
    }
}
