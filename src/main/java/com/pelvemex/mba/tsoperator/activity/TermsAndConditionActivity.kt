/*
 * Shows the terms and conditions page in a WebView with JavaScript enabled, and tints the toolbar
 * from the saved app colours. The nested WebViewClient shows the progress bar while a page loads
 * and hides it when loading ends. It also turns every link navigation into a fresh load of the
 * fixed terms URL, so the view stays on that page. The hardware back key steps back through
 * WebView history before leaving the activity.
 */
package com.pelvemex.mba.tsoperator.activity

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import com.pelvemex.mba.tsoperator.R
import com.pelvemex.mba.tsoperator.databinding.ActivityTermsAndConditionBinding
import com.pelvemex.mba.tsoperator.pref.ModelPreferencesManager
import com.pelvemex.mba.tsoperator.util.common.changeColorCode
import com.pelvemex.mba.tsoperator.util.common.edgeToEdge
import com.pelvemex.mba.tsoperator.util.extentions.gone
import com.pelvemex.mba.tsoperator.util.extentions.visible

class TermsAndConditionActivity : AppCompatActivity(), View.OnClickListener {
    /**
     * A fixed page, loaded in init and given to the client, which reloads it for every navigation.
     */
    private var url = "https://operator.example/mobile_terms?"
    private lateinit var binding: ActivityTermsAndConditionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTermsAndConditionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.root.edgeToEdge()
        // Handle WindowInsets for API level 34 and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            WindowCompat.setDecorFitsSystemWindows(window, false)
        }
        init()
        setColorTheme()
    }

    /**
     * Colours are applied only when a colour response was saved; otherwise the layout's own
     * colours stay. Color.parseColor throws IllegalArgumentException on a string it cannot parse.
     */
    fun setColorTheme() {
        val colorCode = ModelPreferencesManager.appColorResponse

        colorCode?.apply {
            changeColorCode(navBgColor, binding.toolbar.toolbar, 3, textTitleColor)
            changeColorCode(textFieldPlaceholderColor, binding.toolbar.tvBack, 0, textFieldPlaceholderColor)
            binding.toolbar.toolbarImageBack.setColorFilter(
                Color.parseColor(textFieldPlaceholderColor), PorterDuff.Mode.SRC_IN
            )
        }

    }
    private fun init() {
        binding.toolbar.tvBack.text = getString(R.string.termsAndCondition)
        // The client is set before loadUrl, so the very first load already shows and hides the
        // progress bar.
        binding.webView.webViewClient = WebTermsAndCondition(this, url, binding)
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.loadUrl(url)
        clickListener()
    }

    private fun clickListener() {
        binding.toolbar.btnBack.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_back -> onBackPressed()
        }
    }

    class WebTermsAndCondition(
        private val activity: Activity,
        private val url: String,
        private val binding: ActivityTermsAndConditionBinding
    ) : WebViewClient() {

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            binding.progressBar.visible()
        }

        override fun shouldOverrideUrlLoading(
            view: WebView?, request: WebResourceRequest?
        ): Boolean {
            // Returning true tells the WebView this client handled the request, so the tapped link
            // is never opened. The stored terms url is loaded in its place, whatever the link was.
            super.shouldOverrideUrlLoading(view, request)
            view?.loadUrl(url)
            return true
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            binding.progressBar.gone()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The back key first walks the WebView's own history. Only when there is nothing to go
        // back to does it fall through to the activity's default key handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }
}
