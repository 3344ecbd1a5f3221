/*
 * Shows about-us HTML in a web view. onCreate inflates the binding, and init titles the toolbar
 * and, when online, builds the retrofit call and passes it to ApiRepo.callRetrofit with this
 * activity as the ApiListener. The HTML comes back through success and is loaded into the web
 * view, while error and failure only show a toast. The hardware back key steps back through the
 * web view's history before leaving, and setColorTheme tints the toolbar, web view and back arrow
 * from stored colour settings.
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
import com.pelvemex.mba.tsoperator.pojo.about_us.AboutUsModel
import com.pelvemex.mba.tsoperator.pref.ModelPreferencesManager
import com.pelvemex.mba.tsoperator.util.common.changeColorCode
import com.pelvemex.mba.tsoperator.util.common.edgeToEdge
import com.pelvemex.mba.tsoperator.util.extentions.isNetworkAvailable
import com.pelvemex.mba.tsoperator.util.extentions.noNetworkToast
import com.pelvemex.mba.tsoperator.util.extentions.toast
import retrofit2.Call

class AboutUsActivity : AppCompatActivity(), View.OnClickListener, ApiListener {

    private val TAG = AboutUsActivity::class.java.simpleName
    private lateinit var binding: ActivityAboutUsBinding
    /**
     * Holds the text of the built request; it is assigned in aboutUsApi before use. When offline
     * it is never assigned, so reading it would throw UninitializedPropertyAccessException.
     */
    private lateinit var aboutUsUrl: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be inflated before init and setColorTheme run, since both reach views
        // through this lateinit property.
        binding = ActivityAboutUsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Edge-to-edge handling from API 34 on
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            WindowCompat.setDecorFitsSystemWindows(window, false)
        }
        binding.root.edgeToEdge()
        init()
        setColorTheme()
    }

    /**
     * @method setColorTheme: applies the app colour codes to the toolbar and web view
     * */
    fun setColorTheme() {
        // When no colour response is stored, the whole theming step is skipped and the layout's
        // own colours stay.
        ModelPreferencesManager.getAppColorResponse()?.let {
            changeColorCode(
                it.navBgColor,
                binding.abouttoolbar.toolbar,
                3,
                it.textTitleColor
            )
            changeColorCode(
                it.textFieldPlaceholderColor,
                binding.webView,
                0,
                it.textFieldPlaceholderColor
            )
            (Color.parseColor(it.textFieldPlaceholderColor))?.let { it1 ->
                binding.abouttoolbar.toolbarImageBack.setColorFilter(
                    it1,
                    PorterDuff.Mode.SRC_IN
                )
            }
        }
    }

    /**
     * @method init: to initialisations of all variables, views, local listeners
     */
    private fun init() {
        binding.abouttoolbar.tvBack.text = getString(R.string.aboutUs)
        binding.tvBuildVersion.text = "App Version : 10"
        clickListener()
        // When offline, no request is made: the web view stays blank and only the no-network toast
        // appears.
        if (this.isNetworkAvailable()) {
            aboutUsApi()
        } else {
            noNetworkToast(this)
        }
    }

    /**
     * @method aboutUsApi: calls about us api
     */
    private fun aboutUsApi() {
        val aboutUsCall: Call<AboutUsModel> =
            APIClient.getClient()!!.create(ApiInterface::class.java).aboutUs()
        // request() builds the okhttp request without executing the call; its text is logged and
        // handed on as the url argument.
        aboutUsUrl = aboutUsCall.request().toString()
        Log.d(TAG, "aboutUsCall: aboutUsUrl $aboutUsUrl")
        ApiRepo.callRetrofit(
            aboutUsCall,
            this,
            aboutUsUrl,
            this,
            binding.progressBar,
            this
        )
    }

    /**
     * @method clickListener: to set listeners
     */
    private fun clickListener() {
        binding.abouttoolbar.btnBack.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // The toolbar button calls onBackPressed directly, so, unlike the hardware back key,
            // it does not step back through web view pages.
            R.id.btn_back -> {
                onBackPressed()
            }

        }
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returns true to consume the key while the web view has history. Only on its first
            // page does the default handling close the activity.
            if (binding.webView.canGoBack()) {
                binding.webView.goBack()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun success(url: String, response: Any) {
        // The cast throws ClassCastException if the listener is handed anything other than an
        // AboutUsModel.
        val resultModel = response as AboutUsModel
        // JavaScript is turned on before the content loads, so scripts inside the returned HTML
        // can run.
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.loadDataWithBaseURL(
            "",
            "" + resultModel.aboutUs,
            "text/html",
            "UTF-8",
            ""
        )
    }

    /**
     * error and failure both only toast the text; the web view keeps whatever it was showing.
     */
    override fun error(error: String) {
        toast(this, error)
    }

    override fun failure(message: String, url: String) {
        toast(this, message)
    }

}
