/*
 * Shows the refer-and-earn terms that ReferAndEarnActivity passes under the TERMS extra, as HTML
 * in the terms-and-conditions layout.
 */
package com.pelvemex.mba.tsoperator.activity

import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import com.pelvemex.mba.tsoperator.R
import com.pelvemex.mba.tsoperator.databinding.ActivityTermsAndConditionBinding
import com.pelvemex.mba.tsoperator.pref.ModelPreferencesManager
import com.pelvemex.mba.tsoperator.util.common.changeColorCode
import com.pelvemex.mba.tsoperator.util.common.edgeToEdge

/**
 * Needs no network: the terms arrive whole in the intent, and the screen only renders them.
 */
class ReadTermsActivity : AppCompatActivity(), View.OnClickListener {

    private lateinit var binding: ActivityTermsAndConditionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTermsAndConditionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            WindowCompat.setDecorFitsSystemWindows(window, false)
        }
        binding.root.edgeToEdge()
        init()
        setColorTheme()
    }

    /**
     * When no colours are saved, the toolbar keeps its layout colours.
     */
    fun setColorTheme() {
        ModelPreferencesManager.appColorResponse?.apply {
            changeColorCode(navBgColor, binding.toolbar.toolbar, 3, textTitleColor)
            changeColorCode(textFieldPlaceholderColor, binding.toolbar.tvBack, 0, textFieldPlaceholderColor)
            binding.toolbar.toolbarImageBack.setColorFilter(
                Color.parseColor(textFieldPlaceholderColor), PorterDuff.Mode.SRC_IN
            )
        }
    }

    private fun init() {
        binding.toolbar.tvBack.text = getString(R.string.termsAndCondition)
        // Without the extra, the not-available text is shown in the web view instead of terms.
        val terms = intent.getStringExtra(getString(R.string.TERMS)) ?: getString(R.string.notAvailable)
        // The text is rendered as UTF-8 HTML data with an empty base URL, not loaded from an
        // address.
        binding.webView.loadDataWithBaseURL("", terms, "text/html", "UTF-8", "")
        binding.toolbar.btnBack.setOnClickListener(this)
    }

    /**
     * Back from the toolbar behaves like the system Back key.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_back -> onBackPressed()
        }
    }
}
