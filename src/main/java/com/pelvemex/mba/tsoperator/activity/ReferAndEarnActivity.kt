/*
 * Shows a refer-and-earn screen. On create it reads the stored login token, tints views from the
 * stored color theme and, when a network is available, requests referral data through ApiRepo,
 * with this activity as the ApiListener. The success callback accepts only a response whose URL
 * matches the saved request string, then shows either the referral details or the launching-soon
 * layout. When details are shown it stores the terms, share text and how-it-works text in fields,
 * which the click handlers later pass to ReadTermsActivity, a share chooser and a dialog. Until
 * then, those handlers fall back to string resources.
 */
package com.pelvemex.mba.tsoperator.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat

import com.pelvemex.mba.tsoperator.R
import com.pelvemex.mba.tsoperator.api.APIClient
import com.pelvemex.mba.tsoperator.api.ApiInterface
import com.pelvemex.mba.tsoperator.api.ApiRepo
import com.pelvemex.mba.tsoperator.databinding.ActivityReferAndEarnBinding
import com.pelvemex.mba.tsoperator.listener.ApiListener
import com.pelvemex.mba.tsoperator.pojo.refer_and_earn.ReferAndEarnModel
import com.pelvemex.mba.tsoperator.pref.ModelPreferencesManager
import com.pelvemex.mba.tsoperator.util.common.changeColorCode
import com.pelvemex.mba.tsoperator.util.common.edgeToEdge
import com.pelvemex.mba.tsoperator.util.dialog.DialogUtils
import com.pelvemex.mba.tsoperator.util.extentions.isNetworkAvailable
import com.pelvemex.mba.tsoperator.util.extentions.noNetworkToast
import com.pelvemex.mba.tsoperator.util.extentions.toast

import retrofit2.Call

class ReferAndEarnActivity : AppCompatActivity(), View.OnClickListener, ApiListener {
    private val TAG = "ReadTermsActivity"
    /**
     * Holds the string form of the outgoing request; success compares its url argument against
     * this value to accept only this call's response.
     */
    private var referAndEarnUrl = ""
    /**
     * Stays empty when no stored token exists, and the request is then sent with the empty string.
     */
    private var authToken = ""
    /**
     * This field and the next two stay null until a successful response with a nonzero referral
     * amount.
     */
    private var terms: String? = null
    private var shareMessage: String? = null
    private var knowMoreContent: String? = null
    private lateinit var binding: ActivityReferAndEarnBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityReferAndEarnBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Only on API 34 and above is the window told not to fit system windows; edgeToEdge below
        // runs on every version.
        if (Build.VERSION.SDK_INT >= 34) {  // Android 14 (UPSIDE_DOWN_CAKE)
            WindowCompat.setDecorFitsSystemWindows(window, false)
        }
        edgeToEdge(binding.root)
        // The null checks matter because toString on a null String? yields the text "null", which
        // would otherwise be sent as the token.
        if (ModelPreferencesManager.loginResponse != null && ModelPreferencesManager.loginResponse?.body?.customer?.authenticationToken != null)
            authToken = ModelPreferencesManager.loginResponse?.body?.customer?.authenticationToken.toString()
        init()
        setColorTheme()
        // When offline, only a toast is shown and no request is made, so both content layouts keep
        // their state from the layout file.
        if (isNetworkAvailable(this)) {
            referAndEarnApi()
        } else {
            noNetworkToast(this)
        }
    }

    private fun init() {
        binding.toolbar.tvBack.text = getString(R.string.referEarn)
        clickListener()
    }

    private fun setColorTheme() {
        val appColorResponse = ModelPreferencesManager.appColorResponse
        if (appColorResponse != null) {
            changeColorCode(
                appColorResponse.iconsAndButtonsColor,
                binding.btnShare,
                11,
                appColorResponse.textTitleColor
            )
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
            changeColorCode(
                appColorResponse.iconsAndButtonsColor,
                binding.tvReadTerms,
                0,
                appColorResponse.iconsAndButtonsColor
            )
            changeColorCode(
                appColorResponse.sectionHeaderTextColor,
                binding.tvInviteFriends,
                0,
                appColorResponse.sectionHeaderTextColor
            )
            // SRC_IN replaces the back icon's colors with the placeholder color while keeping the
            // icon's alpha shape.
            val backButtonColor: Int = Color.parseColor(appColorResponse.textFieldPlaceholderColor)
            binding.toolbar.toolbarImageBack.setColorFilter(backButtonColor, PorterDuff.Mode.SRC_IN)
        }
    }

    private fun clickListener() {
        binding.toolbar.btnBack.setOnClickListener(this)
        binding.tvReadTerms.setOnClickListener(this)
        binding.btnShare.setOnClickListener(this)
        binding.imgCopyCode.setOnClickListener(this)
        binding.tvKnowMore.setOnClickListener(this)
    }

    /**
     * A null view gives a null id, which matches no branch.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_back -> {
                onBackPressed()
            }

            R.id.tvReadTerms -> {
                intent = Intent(this, ReadTermsActivity::class.java)
                // The extra key is the TERMS string resource, so the receiving activity must read
                // the same key; notAvailable is sent before terms are loaded.
                intent.putExtra(
                    getString(R.string.TERMS),
                    terms ?: this.getString(R.string.notAvailable)
                )
                startActivity(intent)


            }

            R.id.btn_share -> {
                shareMessage()
            }

            R.id.img_copy_code -> {
                copyTextToClipboard()
            }

            R.id.tvKnowMore -> {
                DialogUtils.referAndEarnDialog(
                    this,
                    knowMoreContent ?: getString(R.string.empty)
                )
            }
        }
    }

    private fun referAndEarnApi() {
        val apiInterface: ApiInterface? = APIClient.getClient()?.create(ApiInterface::class.java)
        val call: Call<ReferAndEarnModel> = apiInterface!!.referAndEarnApi(authToken)
        // Concatenating with "" turns the OkHttp Request into its toString text, which is then
        // used as the URL key passed to ApiRepo.callRetrofit.
        referAndEarnUrl = "" + call.request()
        Log.d(TAG, "aboutUsCall: referAndEarnUrl $referAndEarnUrl")
        ApiRepo.callRetrofit(
            call,
            this,
            referAndEarnUrl,
            this,
            binding.progressBar.progressBar,
            this
        )
    }

    override fun success(url: String, response: Any) {
        // Matching is case-insensitive, so a response for any other request string is ignored.
        if (url.equals(referAndEarnUrl, ignoreCase = true)) {
            val result = response as ReferAndEarnModel
            // Any exception here is swallowed, so the screen stays in its layout state from before
            // the call and no message is shown.
            try {
                // When status is false, a toast shows the data message, or notAvailable if there
                // is none.
                if (result.status) {
                    // The amount is compared as text: null, "", "0" or "0.0" show launching soon,
                    // while "50" shows the details; "0.00" also counts as nonzero here.
                    if (result.data?.referral_amount != null && result.data!!.referral_amount != "0" &&
                        result.data!!.referral_amount != "0.0" && result.data!!.referral_amount != ""
                    ) {
                        binding.layoutReferearnDetails.visibility = View.VISIBLE
                        binding.layoutLaunchingsoon.visibility = View.GONE

                        binding.tvReferralCode.text = result.data!!.referral_code
                        terms = result.data!!.terms_and_conditions
                        shareMessage = result.data!!.social_networking_sites
                        knowMoreContent = result.data!!.how_it_works
                    } else {
                        binding.layoutReferearnDetails.visibility = View.GONE
                        binding.layoutLaunchingsoon.visibility = View.VISIBLE
                    }
                } else toast(this, result.data?.message ?: getString(R.string.notAvailable))
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Errors only raise a toast, and the layouts stay as they were.
     */
    override fun error(error: String) {
        toast(this, error)
    }

    /**
     * The url argument is not checked, so any failure reported to this listener shows its message.
     */
    override fun failure(message: String, url: String) {
        toast(this, message)
    }

    private fun shareMessage() {
        val share = Intent(Intent.ACTION_SEND)
        share.type = "text/plain"
        // Before data loads, the empty string resource is shared.
        val sharedText = shareMessage ?: getString(R.string.empty)
        share.putExtra(Intent.EXTRA_TEXT, sharedText)
        // The chooser title is also the empty string resource.
        startActivity(Intent.createChooser(share, getString(R.string.empty)))
    }

    private fun copyTextToClipboard() {
        // Copies whatever the code view currently shows, including its layout default text if no
        // response has arrived yet.
        val text = binding.tvReferralCode.text
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        // "text" is only the clip's label; the copied content is the referral code.
        val clip = ClipData.newPlainText("text", text)
        clipboard.setPrimaryClip(clip)
        toast(this, "Code copied to clipboard")
    }
}
