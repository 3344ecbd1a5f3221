/*
 * Builds the account "more options" menu screen, showing or hiding each row from the saved login
 * response and AppData flags, and sending each tap to the matching activity or action.
 * onCreateView inflates the binding first, and every later step reads views through it. onResume
 * runs init and then, for a logged-in user, requests personal info to refresh the profile header.
 * Logout and account deactivation share one confirmation flow: the click sets up the dialog, and
 * okClick picks the branch from isDeactivateDialog. Retrofit results come back through success,
 * which tells the two requests apart by comparing the stored request strings personalInfoUrl and
 * deactivateAccountUrl.
 */
package com.pelvemex.mba.tsoperator.activity.ui.more_option

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.pelvemex.mba.tsoperator.R
import com.pelvemex.mba.tsoperator.activity.AboutUsActivity
import com.pelvemex.mba.tsoperator.activity.CancelTicketActivity
import com.pelvemex.mba.tsoperator.activity.CancellationPoliciesActivity
import com.pelvemex.mba.tsoperator.activity.ChangePasswordActivity
import com.pelvemex.mba.tsoperator.activity.ContactUsActivity
import com.pelvemex.mba.tsoperator.activity.EditPersonalDetails
import com.pelvemex.mba.tsoperator.activity.ForcedLoginActivity
import com.pelvemex.mba.tsoperator.activity.HomeActivity
import com.pelvemex.mba.tsoperator.activity.MainActivity
import com.pelvemex.mba.tsoperator.activity.OffersActivity
import com.pelvemex.mba.tsoperator.activity.PrePostponeTicketActivity
import com.pelvemex.mba.tsoperator.activity.PrivacyPolicyActivity
import com.pelvemex.mba.tsoperator.activity.ReferAndEarnActivity
import com.pelvemex.mba.tsoperator.activity.SignupActivity
import com.pelvemex.mba.tsoperator.activity.SmartMilesPointActivity
import com.pelvemex.mba.tsoperator.activity.TermsAndConditionActivity
import com.pelvemex.mba.tsoperator.activity.UpdateTicketActivity
import com.pelvemex.mba.tsoperator.activity.ViewTicketActivity
import com.pelvemex.mba.tsoperator.activity.WalletInfoActivity
import com.pelvemex.mba.tsoperator.activity.WriteFeedbackActivity
import com.pelvemex.mba.tsoperator.api.APIClient
import com.pelvemex.mba.tsoperator.api.ApiInterface
import com.pelvemex.mba.tsoperator.api.ApiRepo
import com.pelvemex.mba.tsoperator.app_data.AppData
import com.pelvemex.mba.tsoperator.databinding.FragmentMoreOptionNewBinding
import com.pelvemex.mba.tsoperator.listener.AlertDialogListener
import com.pelvemex.mba.tsoperator.listener.ApiListener
import com.pelvemex.mba.tsoperator.pojo.deactivate_account.DeactivateAccountRequest
import com.pelvemex.mba.tsoperator.pojo.login.LoginModel
import com.pelvemex.mba.tsoperator.pojo.personal_info.PersonalInfoResponse
import com.pelvemex.mba.tsoperator.pojo.recent_search.RecentSearch
import com.pelvemex.mba.tsoperator.pref.ModelPreferencesManager
import com.pelvemex.mba.tsoperator.util.common.LocaleManager
import com.pelvemex.mba.tsoperator.util.common.changeColorCode
import com.pelvemex.mba.tsoperator.util.common.firebaseLogEvent
import com.pelvemex.mba.tsoperator.util.common.setSelectedLanguage1
import com.pelvemex.mba.tsoperator.util.common.updateFirebase
import com.pelvemex.mba.tsoperator.util.dialog.DialogUtils
import com.pelvemex.mba.tsoperator.util.extentions.gone
import com.pelvemex.mba.tsoperator.util.extentions.toast
import com.pelvemex.mba.tsoperator.util.extentions.visible
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import retrofit2.Call

/**
 * Registers itself as the click listener, the confirmation dialog listener and the API listener,
 * so every callback in this screen comes back to this one instance and shares its fields.
 */
class MoreFragment : Fragment(), View.OnClickListener, AlertDialogListener, ApiListener {

    /**
     * Set in onCreateView. Because it is lateinit, reading it earlier throws; init, setColorTheme
     * and all callbacks read views through it.
     */
    private lateinit var root: FragmentMoreOptionNewBinding
    /**
     * Null means the user is treated as logged out. It is set only in init from the saved login
     * response, checked in onResume before the profile request, and forced non-null with !! in
     * deactivateAccountApi.
     */
    private var authToken: String? = null
    /**
     * Holds the latest logout or deactivate confirmation so that okClick, cancelClick and the
     * deactivation success path can cancel it if it is still showing.
     */
    private var dialog: AlertDialog? = null

    /**
     * String form of the last personal-info request; success compares the incoming url against it.
     * It stays empty until callPersonalInfoApi runs.
     */
    private var personalInfoUrl = ""
    /**
     * String form of the last deactivation request, used in success the same way as
     * personalInfoUrl.
     */
    private var deactivateAccountUrl = ""
    private var TAG = MoreFragment::class.java.simpleName
    /**
     * Cached display values, filled first from the saved login response in init and then
     * overwritten by the personal-info response.
     */
    private var name = ""
    private var email = ""
    private var mobile = ""
    /**
     * True only between a tap on the deactivate row and the dialog's OK or cancel; okClick uses it
     * to choose deactivation over logout.
     */
    private var isDeactivateDialog = false
    private var activateAccountUrl = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        root = FragmentMoreOptionNewBinding.inflate(layoutInflater)
        // Runs after inflation because it recolours views reached through root.
        setColorTheme()


        return root.root
    }


    override fun onResume() {
        super.onResume()
        // init must run before the token check because init is what fills authToken from the saved
        // login response.
        init()
        // Both null and empty tokens skip the network request.
        if (authToken.isNullOrEmpty().not()) {
            callPersonalInfoApi()
        }else{
            // For guests the deactivate row is hidden here; for logged-in users it appears only
            // after a successful personal-info response.
            gone(root.deActivateAccountTV)
        }
    }


    /**
     * Runs on every resume, so coming back from login, logout or profile editing rebuilds the
     * visible rows and header text from current saved state.
     */
    private fun init() {
        // Re-attaching the same listener on each resume replaces the earlier one rather than
        // adding a second.
        clickListener()
        Log.d(TAG, "mobileNavigationLogoURL " + AppData.mobileNavigationLogoURL)
        // The navigation logo URL wins whenever it is non-empty; otherwise bigLogo is loaded into
        // the same ImageView.
        if (!AppData.mobileNavigationLogoURL.isNullOrEmpty()) {
            activity?.let {
                Glide.with(it).load(AppData.mobileNavigationLogoURL)
                    .into(root.imgLogo)
            }
        } else {
            activity?.let {
                Glide.with(it).load(AppData.bigLogo)
                    .into(root.imgLogo)
            }
        }

        // The change-language row is always hidden here, so showLanguageDialog is reachable only
        // if this line changes.
        gone(root.tvChangeLanguage)
        gone( root.viewChangeLanguage)

        if (AppData.isRemoveCancelOptionFromPublicSide) {
            gone(root.tvCancelTicket)
        } else {
            visible(root.tvCancelTicket)
        }


        // Missing customer fields fall back to the R.string.empty text. Trimming the joined name
        // drops the joining space when one part is blank, e.g. "Ana" and "" give "Ana " and then
        // "Ana".
        if (ModelPreferencesManager.getLoginResponse() != null) {
            val loginResponse = ModelPreferencesManager.getLoginResponse()
            authToken = loginResponse?.body?.customer?.authenticationToken
            val firstName = loginResponse?.body?.customer?.firstName
                ?: getString(R.string.empty)
            val lastName = loginResponse?.body?.customer?.lastName
                ?: getString(R.string.empty)
            name = "$firstName $lastName".trim()
            email = loginResponse?.body?.customer?.email
                ?: getString(R.string.empty)
            mobile = loginResponse?.body?.customer?.mobileNumber
                ?: getString(R.string.empty)
        }

        if (AppData.hidePostPone) {
            gone(root.tvPostPreponeTicket)
        } else {
            visible(root.tvPostPreponeTicket)
        }

        val trackingoUrl: String? = AppData.trackingo_url
        // A null URL counts as length 0, so the track row and its divider appear only for a URL
        // with at least one character.
        if ((trackingoUrl?.length ?: 0) > 0) {
            visible(root.tvTrackMyBus)
            visible(root.viewTrackBus)
        } else {
            gone(root.tvTrackMyBus)
            gone(root.viewTrackBus)
        }

        // Logged-in layout. This tests only for non-null, so an empty token still takes this
        // branch even though onResume skips the profile request for it.
        if (authToken != null) {
            gone(root.viewOffersTwo)
            // Refer-and-earn needs both a token and AppData.isPromotionalWallet.
            if (AppData.isPromotionalWallet) {
                visible(root.layoutReferEarn)
            } else {
                gone(root.layoutReferEarn)
            }
            visible(root.layoutMoreOptions)
            visible(root.tvLogout)
            visible(root.viewLogout)
            visible(root.layoutChangePassword)
            gone(root.layoutNotLoggedIn.root)
            visible(root.layoutProfile)
            gone(root.tvLogin)
            gone(root.viewLogin)
            root.tvName.text = name
            // A blank name hides the name row instead of leaving an empty line in the header.
            if (name == ""){
                root.tvName.visibility = View.GONE
            }
            root.tvEmail.text = email
            root.tvMobile.text = mobile

            // The wallet row and the viewWriteFeedback divider are toggled together by
            // isWalletBooking.
            if (AppData.isWalletBooking) {
                visible(root.tvWalletPayment)
                visible(root.viewWriteFeedback)
            } else {
                gone(root.tvWalletPayment)
                gone(root.viewWriteFeedback)
            }

            // Smart-miles row and divider depend on AppData.isAllowSmartMiles, and only for
            // logged-in users.
            if (AppData.isAllowSmartMiles) {
                visible(root.tvViewSmartMilesPoint)
                visible(root.viewSmartMilesPoint)
            } else {
                gone(root.tvViewSmartMilesPoint)
                gone(root.viewSmartMilesPoint)
            }
        } else {
            // Guest layout: profile, logout, change password, share divider, wallet and
            // smart-miles rows are hidden, and the not-logged-in card gets its title, subtitle and
            // body from string resources.
            gone(root.layoutReferEarn)
            gone(root.viewTrackBus)

            visible(root.viewOffersTwo)
            gone(root.viewOffers)

            visible(root.layoutMoreOptions)
            gone(root.layoutProfile)
            gone(root.tvLogout)
            gone(root.viewLogout)
            // The login row is offered only when AppData.isGeneralLogin is set; otherwise guests
            // see only the card's own login and sign-up buttons.
            if (AppData.isGeneralLogin) {
                gone(root.layoutProfile)
                visible(root.tvLogin)
                visible(root.viewLogin)
                gone(root.viewLogout)
            } else {
                gone(root.tvLogin)
                gone(root.viewLogin)
            }
            gone(root.layoutChangePassword)
            gone(root.viewShare)
            visible(root.tvTitleMoreOption)
            root.layoutNotLoggedIn.tvTitle.text = getString(R.string.moreOptionTitle)
            root.layoutNotLoggedIn.tvSubtitle.text = getString(R.string.moreOptionSubTitle)
            root.layoutNotLoggedIn.tvBody.text = getString(R.string.moreOptionBody)


            gone(root.tvWalletPayment)
            gone(root.viewWriteFeedback)

            gone(root.tvViewSmartMilesPoint)
            gone(root.viewSmartMilesPoint)
        }

    }
    /**
     * Does nothing when no app colour response has been saved. Otherwise it passes the saved
     * colours for the header card and the two title texts to changeColorCode.
     */
    fun setColorTheme(){
        val appColorResponse = ModelPreferencesManager.getAppColorResponse()
        appColorResponse?.let {
            changeColorCode(
                appColorResponse.navBgColor,
                root.cardViewHeader,
                6,
                appColorResponse.textTitleColor
            )
            changeColorCode(
                appColorResponse.textFieldPlaceholderColor,
                root.layoutNotLoggedIn.tvTitle,
                0,
                appColorResponse.textFieldPlaceholderColor
            )
            changeColorCode(
                appColorResponse.textFieldPlaceholderColor,
                root.tvTitleMoreOption,
                0,
                appColorResponse.textFieldPlaceholderColor
            )

        }
    }

    /**
     * Every tappable row is routed to onClick here; a row added to the layout but not registered
     * here will not react to taps.
     */
    private fun clickListener() {
        root.layoutNotLoggedIn.btnLogin.setOnClickListener(this)
        root.layoutNotLoggedIn.tvSignUp.setOnClickListener(this)
        root.tvModifyTicket.setOnClickListener(this)
        root.tvUpdateTicket.setOnClickListener(this)
        root.tvCancelTicket.setOnClickListener(this)
        root.tvPostPreponeTicket.setOnClickListener(this)
        root.tvViewTicket.setOnClickListener(this)
        root.tvWriteFeedback.setOnClickListener(this)
        root.tvRating.setOnClickListener(this)
        root.layoutOffers.setOnClickListener(this)
        root.tvShare.setOnClickListener(this)
        root.tvWalletPayment.setOnClickListener(this)
        root.tvTermsAndCondition.setOnClickListener(this)
        root.tvAboutUs.setOnClickListener(this)
        root.tvPrivacyPolicy.setOnClickListener(this)
        root.tvCancellationPolicies.setOnClickListener(this)
        root.tvLogin.setOnClickListener(this)
        root.tvLogout.setOnClickListener(this)
        root.tvChangePassword.setOnClickListener(this)
        root.tvContactUs.setOnClickListener(this)
        root.tvTrackMyBus.setOnClickListener(this)
        root.tvReferEarn.setOnClickListener(this)
        root.tvChangeLanguage.setOnClickListener(this)
        root.layoutProfile.setOnClickListener(this)
        root.tvViewSmartMilesPoint.setOnClickListener(this)
        root.deActivateAccountTV.setOnClickListener(this)


    }

    override fun onClick(v: View?) {
        // Dispatches on the view id; a null view matches no branch and is ignored.
        when (v?.id) {
            R.id.tvTrackMyBus -> {
                // context?.applicationContext!! throws if the fragment is no longer attached when
                // the tap arrives.
                updateFirebase(
                    "trackmybus", "trackMyBus",
                    context?.applicationContext!!
                )
                firebaseLogEvent(
                    requireContext(),
                    "track_my_bus",
                    "track_my_bus",
                    "track my bus menu button pressed"
                )
                // Appends "/live_track" to the configured tracking base URL and hands it to any
                // app that can view that URI.
                val url = AppData.trackingo_url + "/live_track"
                val webpage: Uri = Uri.parse(url)
                val intent = Intent(Intent.ACTION_VIEW, webpage)
                startActivity(intent)
            }
            R.id.layoutOffers -> {
                val intent = Intent(activity, OffersActivity::class.java)
                startActivity(intent)
            }
            R.id.btnLogin -> {
                val intent = Intent(activity, MainActivity::class.java)
                startActivity(intent)
            }
            R.id.tvSignUp -> {
                val intent = Intent(activity, SignupActivity::class.java)
                startActivity(intent)

            }
            // Acts as a toggle: the first tap shows the modify-ticket sub-rows and the next tap
            // hides them.
            R.id.tvModifyTicket -> {
                if (root.layoutModifyTicketChild.visibility == View.VISIBLE) {
                   gone(root.layoutModifyTicketChild)
                } else {
                    visible(root.layoutModifyTicketChild)

                }
            }
            R.id.tvUpdateTicket -> {
                val intent = Intent(activity, UpdateTicketActivity::class.java)
                startActivity(intent)
                firebaseLogEvent(
                    requireContext(), "update_ticket_menu", "update_ticket_menu",
                    "update ticket menu button pressed"
                )
            }
            R.id.tvCancelTicket -> {
                val intent = Intent(activity, CancelTicketActivity::class.java)
                startActivity(intent)
                firebaseLogEvent(
                    requireContext(), "cancel_ticket_menu", "cancel_ticket_menu",
                    "cancel ticket menu button pressed"
                )
            }
            R.id.tvPostPreponeTicket -> {
                val intent = Intent(activity, PrePostponeTicketActivity::class.java)
                startActivity(intent)
                firebaseLogEvent(
                    requireContext(), "prepostpone_menu", "prepostpone_menu",
                    "prepostpone menu button pressed"
                )
            }
            R.id.tvViewTicket -> {
                val intent = Intent(activity, ViewTicketActivity::class.java)
                startActivity(intent)
                firebaseLogEvent(requireContext(), "view_ticket_menu", "view_ticket_menu",
                    "view ticket menu pressed")
            }
            R.id.tvWriteFeedback -> {
                val intent= Intent(activity,WriteFeedbackActivity::class.java)
                startActivity(intent)
            }
            R.id.tvModifyTicket -> {
                if (root.layoutModifyTicketChild.visibility == View.VISIBLE) {
                    gone(root.layoutModifyTicketChild)
                } else {
                    visible(root.layoutModifyTicketChild)
                }
            }
            R.id.tvRating -> {
                // Rating and sharing both depend on androidUrl; when it is null or empty the tap
                // does nothing.
                if (AppData.androidUrl.isNullOrEmpty().not()) {
                    rateApp()
                }
            }
            R.id.tvShare -> {
                if (AppData.androidUrl.isNullOrEmpty().not()) {
                    shareApp()

                }
            }
            R.id.tvTermsAndCondition -> {
                val intent = Intent(activity, TermsAndConditionActivity::class.java)
                startActivity(intent)
            }
            R.id.tvCancellationPolicies -> {
                val intent = Intent(activity, CancellationPoliciesActivity::class.java)
                startActivity(intent)

            }
            R.id.tvAboutUs -> {
                val intent = Intent(activity, AboutUsActivity::class.java)
                startActivity(intent)
            }
            R.id.tvPrivacyPolicy -> {
                val intent = Intent(activity, PrivacyPolicyActivity::class.java)
                startActivity(intent)
            }
            R.id.tvContactUs -> {
                val intent = Intent(activity, ContactUsActivity::class.java)
                startActivity(intent)
            }
            R.id.tvChangePassword -> {
                val intent = Intent(activity, ChangePasswordActivity::class.java)
                startActivity(intent)
            }
            R.id.tvLogout -> {
                // Leaves isDeactivateDialog as it is, so after a normal cancel or OK it is false
                // and okClick takes the logout branch.
                dialog = DialogUtils.alertFunction(
                    activity,
                    "Logout?",
                    "Are you sure you want to logout?",
                    "Yes",
                    "No", this
                )
            }
            R.id.deActivateAccountTV -> {
                // The flag is set before the dialog is built so that the later okClick runs
                // deactivation instead of logout.
                isDeactivateDialog = true
                dialog = DialogUtils.alertFunction(
                    activity,
                    "Logout?",
                    "Are you sure you want to deactivate your account?",
                    "Yes",
                    "No", this
                )
            }
            R.id.tvLogin -> {
                val intent = Intent(activity, MainActivity::class.java)
                startActivity(intent)
            }
            R.id.tvWalletPayment -> {
                val intent = Intent(activity,WalletInfoActivity::class.java)
                startActivity(intent)
            }
            R.id.tvReferEarn -> {
                val intent = Intent(activity, ReferAndEarnActivity::class.java)
                startActivity(intent)
            }
            R.id.tvChangeLanguage -> {
                showLanguageDialog()
            }
            R.id.layoutProfile -> {
                val intent = Intent(activity, EditPersonalDetails::class.java)
                startActivity(intent)
            }

            R.id.tvViewSmartMilesPoint -> {
                val intent = Intent(activity, SmartMilesPointActivity::class.java)
                startActivity(intent)
            }
        }
    }

    /**
     * Opens androidUrl with ACTION_VIEW. If starting the activity throws, for example because no
     * app handles the URI, a toast is shown instead.
     */
    private fun rateApp() {
        val uri: Uri = Uri.parse(AppData.androidUrl)
        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
        try {
            startActivity(goToMarket)
        } catch (e: Exception) {
            activity?.toast("Impossible to find an application for the market")
        }
    }

    /**
     * Sends a plain-text message made of the operator name and androidUrl through the system
     * chooser, whose title comes from R.string.empty.
     */
    private fun shareApp() {
        updateFirebase(
            "shareapp", "shareApp",
            context?.applicationContext!!
        )
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.type = "text/plain"
        intent.putExtra(
            Intent.EXTRA_TEXT, "Hey,have you tried " + AppData.operatorName + " app yet? I think you'd love it for booking tickets. " + AppData.androidUrl
        )
        startActivity(Intent.createChooser(intent, getString(R.string.empty)))
    }

    /**
     * Positive-button callback of the shared confirmation dialog. For deactivation it clears the
     * flag, closes the dialog and only starts the request; the sign-out happens later in success.
     */
    override fun okClick() {
        if (isDeactivateDialog) {
            isDeactivateDialog = false
            if (dialog?.isShowing == true) {
                dialog?.cancel()
            }
            deactivateAccountApi()
        } else {

            updateFirebase(
                "logout", "logOut",
                context?.applicationContext!!
            )

            // Reads the colours, server date format, promotion coupon flag and language before
            // clearAll, then writes them back, so only these survive logout. language!! throws if
            // no language was saved.
            val appColorResponse = ModelPreferencesManager.getAppColorResponse()
            val serverDateFormat = ModelPreferencesManager.getServerDateFormat()
            val promotionBooleanCoupon =
                ModelPreferencesManager.getPromotionBoolean("promotion coupon")
            val language = ModelPreferencesManager.getSelectedLanguage()
            ModelPreferencesManager.clearAll()
            ModelPreferencesManager.putSelectedLanguage(language!!)
            ModelPreferencesManager.putAppColorCodes(appColorResponse)
            ModelPreferencesManager.putServerDateFormat(serverDateFormat)
            promotionBooleanCoupon?.let {
                ModelPreferencesManager.putPromotionBoolean(
                    "promotion coupon",
                    it
                )
            }
            // The in-memory recent-search list is reset separately because clearing preferences
            // does not touch AppData.
            AppData.recentSearch = ArrayList<RecentSearch>()

            if (dialog?.isShowing == true) {
                dialog?.cancel()
            }

            // The restart target depends on an exact loginType string. CLEAR_TASK with NEW_TASK
            // starts a fresh task, so Back cannot return to screens from the old session.
            if (AppData.loginType.equals("Forced Signup with OTP Login")) {
                val intent = Intent(activity, ForcedLoginActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            } else {
                val intent = Intent(activity, HomeActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            }
            activity?.finish()
        }
    }

    /**
     * Clearing the flag here keeps a later logout confirmation from being handled as deactivation.
     */
    override fun cancelClick() {
        isDeactivateDialog = false
        if (dialog?.isShowing == true) {
            dialog?.cancel()
        }

    }

    private fun showLanguageDialog() {

        val builder = AlertDialog.Builder(requireActivity())
        builder.setTitle(getString(R.string.changeLanguage))

        // The second option is preselected only when the saved language is "in"; any other value,
        // including null, preselects the first.
        var checkItem = 0;
        val animals =
            arrayOf<CharSequence>(
                resources.getString(R.string.english),
                resources.getString(R.string.indonesian)
            )
        var lang = "en"


        val currLang = ModelPreferencesManager.getSelectedLanguage()
        if (currLang.equals("in"))
            checkItem = 1


        // Maps the tapped row index to a language code: 0 gives "en" and 1 gives "in".
        builder.setSingleChoiceItems(animals, checkItem) { _, which ->
            if (which == 0) lang = "en"
            if (which == 1) lang = "in"
        }

        // Saves the code, applies it through LocaleManager using the value just saved, calls
        // setSelectedLanguage1, then restarts HomeActivity and finishes the host activity.
        builder.setPositiveButton(R.string.okay) { _, _ ->
            ModelPreferencesManager.putSelectedLanguage(lang)
            LocaleManager.setNewLocale(requireContext(), ModelPreferencesManager.getSelectedLanguage())
            setSelectedLanguage1(lang)
            val intent = Intent(requireActivity(), HomeActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            requireActivity().finish()
        }

        builder.setNegativeButton(R.string.cancel) { _, _ ->
        }

        val dialog = builder.create()
        // Not cancelable, so only Okay or Cancel closes the dialog.
        dialog.setCancelable(false)
        dialog.show()
    }


    /**
     * Precondition: a non-empty authToken, which onResume checks, and an attached activity, since
     * applicationContext is forced with !!. ApiRepo runs the call with the given progress bar and
     * reports back through success, error or failure.
     */
    private fun callPersonalInfoApi() {
        val retrofit = APIClient.getClient()
        val apiInterface = retrofit?.create(ApiInterface::class.java)
        val personalInfoCall: Call<PersonalInfoResponse> =
            apiInterface!!.getPersonalInfoApi(authToken.toString())

        // The request's string form becomes the key that success matches against, so it must be
        // stored before the call is handed to ApiRepo.
        personalInfoUrl = personalInfoCall.request().toString()

        Log.d(TAG, "personalInfoCall: personalInfoUrl $personalInfoUrl")
        ApiRepo.callRetrofit(
            personalInfoCall,
            this,
            personalInfoUrl,
            activity?.applicationContext!!,
            root.progressBar.progressBar,
            activity as AppCompatActivity
        )
    }

    /**
     * Routes each response by comparing url with the stored request strings. A url matching
     * neither key is ignored.
     */
    override fun success(url: String, response: Any) {
        if (url.equals(personalInfoUrl)) {
            try {
                val personalInfoResponse = response as PersonalInfoResponse
                Log.d(
                    TAG, "personalInfoCall: " +
                            "personalInfoResponse ${Gson().toJson(personalInfoResponse)}"
                )
                // Only code 200 updates the screen; any other code shows the server's message as a
                // toast.
                if (personalInfoResponse.code != null && personalInfoResponse.code == 200) {
                    val firstName =
                        personalInfoResponse.name ?: getString(R.string.empty)
                    val lastName =
                        personalInfoResponse.lastName ?: getString(R.string.empty)
                    name = "$firstName $lastName".trim()
                    email =
                        personalInfoResponse.email ?: getString(R.string.empty)
                    mobile =
                        personalInfoResponse.mobileNumber
                            ?: getString(R.string.empty)
                    root.tvName.text = name
                    if (name == ""){
                        root.tvName.visibility = View.GONE
                    }
                    root.tvEmail.text = email
                    root.tvMobile.text = mobile
                    // The deactivate row becomes visible only once a valid profile has loaded.
                    visible(root.deActivateAccountTV)
                    // Placeholder addresses are not shown to the user
                    if (personalInfoResponse.email?.contains("@signup-tmp.example") == true){
                        gone(root.tvEmail)
                    }
                    // The profile icon is shown while the picture loads and again if loading
                    // fails; circleCrop makes the picture round.
                    val options: RequestOptions =
                        RequestOptions()
                            .error(R.drawable.ic_profile)
                            .placeholder(R.drawable.ic_profile)
                    Glide.with(this).load(personalInfoResponse.profilePic.toString())
                        .apply(options).circleCrop()
                        .into(root.imgProfile)
                    // Writes the fresh names and mobile number back into the saved login response,
                    // so the next init shows them before this request returns. Email is not
                    // written back.
                    if (ModelPreferencesManager.getLoginResponse() != null) {
                        var loginResponse = ModelPreferencesManager.getLoginResponse()
                        loginResponse?.body?.customer?.firstName =
                            personalInfoResponse.name ?: getString(R.string.empty)
                        loginResponse?.body?.customer?.lastName =
                            personalInfoResponse.lastName ?: getString(R.string.empty)
                        loginResponse?.body?.customer?.mobileNumber =
                            personalInfoResponse.mobileNumber ?: getString(R.string.empty)
                        loginResponse?.let {
                            ModelPreferencesManager.putLoginResponse(it)
                        }
                    }

                } else
                    requireContext().toast(personalInfoResponse.message.toString())
            } catch (exception: Exception) {
                // Any exception in handling, such as a failed cast of the response, ends up here
                // and shows the generic server-error toast.
                Log.d(TAG, "error in personalInfoCall: ${exception.message}")
                requireContext().toast(requireContext().getString(R.string.server_error))
            }

        } else if (url.equals(deactivateAccountUrl)) {
            // The deactivation response is cast to LoginModel with no try block, unlike the
            // personal-info branch.
            val response1 = response as LoginModel
            Log.d(
                TAG,
                "personalInfoCall: personalInfoResponse ${Gson().toJson(response1)}"
            )
            // On code 200 this repeats the logout wipe and restart from okClick, including which
            // values survive clearAll, so the two paths must be kept in step.
            if (response1.code == 200) {
                val appColorResponse = ModelPreferencesManager.getAppColorResponse()
                val serverDateFormat = ModelPreferencesManager.getServerDateFormat()
                val promotionBooleanCoupon =
                    ModelPreferencesManager.getPromotionBoolean("promotion coupon")
                val language = ModelPreferencesManager.getSelectedLanguage()
                ModelPreferencesManager.clearAll()
                ModelPreferencesManager.putSelectedLanguage(language!!)
                ModelPreferencesManager.putAppColorCodes(appColorResponse)
                ModelPreferencesManager.putServerDateFormat(serverDateFormat)
                promotionBooleanCoupon?.let {
                    ModelPreferencesManager.putPromotionBoolean(
                        "promotion coupon",
                        it
                    )
                }
                AppData.recentSearch = ArrayList<RecentSearch>()

                if (dialog?.isShowing == true) {
                    dialog?.cancel()
                }

                if (AppData.loginType.equals("Forced Signup with OTP Login")) {
                    val intent = Intent(activity, ForcedLoginActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                } else {
                    val intent = Intent(activity, HomeActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                }
                activity?.finish()
            }else{
                requireContext().toast(response1.message.toString())
            }

        }
    }

    /**
     * API errors and failures are only logged; the user gets no message from this screen.
     */
    override fun error(error: String) {
        Log.d(TAG, error)
    }

    override fun failure(message: String, url: String) {
        Log.d(TAG, url)
        Log.d(TAG, message)

    }
    /**
     * Sends the token with status "2". authToken!! throws if the token is null, but the deactivate
     * row only appears after a personal-info request, which needs a token.
     */
    private fun deactivateAccountApi() {

        val deactivateAccountRequest = DeactivateAccountRequest()
        deactivateAccountRequest.authTtoken = authToken!!
        deactivateAccountRequest.status = "2"

        val retrofit = APIClient.getClient()
        val apiInterface = retrofit?.create(ApiInterface::class.java)
        val responseCall =
            apiInterface!!.activateDeactivateAccountApi(
                "",
                deactivateAccountRequest
            )
        // Stored so that success can recognise the deactivation reply by its request string.
        deactivateAccountUrl = responseCall.request().toString()
        Log.d(TAG, "activateDeactivateAccountCall: deactivateAccountUrl $deactivateAccountUrl")
        ApiRepo.callRetrofit(
            responseCall,
            this,
            deactivateAccountUrl,
            requireActivity(),
            root.progressBar.progressBar,
            requireActivity() as AppCompatActivity
        )

    }
}
