/*
 * Runs a two-step password reset. Generate OTP reads the entry and calls forgotPasswordApi; a
 * success with code "200" then shows the reset form for a mobile number or a notice dialog for an
 * email. Reset Submit checks the OTP and passwords, then calls resetPasswordApi with the stored
 * key. Both calls report back through the ApiListener methods, and success tells them apart by
 * comparing the url string against one saved before each call. The steps share resetWithOtp,
 * otpKey and emailOrMobile, so Generate OTP must succeed before Reset Submit can send a usable
 * request.
 */
package com.pelvemex.mba.tsoperator.activity

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.text.InputFilter
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import com.pelvemex.mba.tsoperator.R
import com.pelvemex.mba.tsoperator.api.APIClient
import com.pelvemex.mba.tsoperator.api.ApiInterface
import com.pelvemex.mba.tsoperator.api.ApiRepo
import com.pelvemex.mba.tsoperator.app_data.AppData
import com.pelvemex.mba.tsoperator.databinding.ActivityForgotPasswordBinding
import com.pelvemex.mba.tsoperator.listener.ApiListener
import com.pelvemex.mba.tsoperator.pojo.forgot_password.ForgotPasswordModel
import com.pelvemex.mba.tsoperator.pojo.forgot_password.ResetPasswordModel
import com.pelvemex.mba.tsoperator.pojo.forgot_password.forgot_password_request.ForgotPasswordRequest
import com.pelvemex.mba.tsoperator.pojo.forgot_password.forgot_password_request.User
import com.pelvemex.mba.tsoperator.pojo.reset_password.reset_password_request.ResetPasswordRequest
import com.pelvemex.mba.tsoperator.pref.ModelPreferencesManager
import com.pelvemex.mba.tsoperator.util.common.changeColorCode
import com.pelvemex.mba.tsoperator.util.common.edgeToEdge
import com.pelvemex.mba.tsoperator.util.common.isEmailValid
import com.pelvemex.mba.tsoperator.util.extentions.gone
import com.pelvemex.mba.tsoperator.util.extentions.isNetworkAvailable
import com.pelvemex.mba.tsoperator.util.extentions.noNetworkToast
import com.pelvemex.mba.tsoperator.util.extentions.toast
import com.pelvemex.mba.tsoperator.util.extentions.visible
import com.bumptech.glide.Glide

/**
 * [ForgotPasswordActivity] to initialize password reset process.
 */
class ForgotPasswordActivity : AppCompatActivity(), View.OnClickListener, ApiListener {

    /**
     * True when the entry is handled as a mobile number. Generate OTP sets it from the entry, and
     * btnLoginWithOtp flips it. It decides which User field forgotPasswordApi fills and which
     * branch success takes after code "200".
     */
    private var resetWithOtp = false
    /**
     * Key from a successful forgot-password response, sent back as the reset request's key. It is
     * cleared when Reset Submit runs with an empty entry.
     */
    private var otpKey = ""
    private val TAG = ForgotPasswordActivity::class.java.simpleName
    /**
     * action, controller and format are copied into every ResetPasswordRequest unchanged.
     */
    private var action = "reset_password_with_mobile_number"
    private var controller = "api2"
    private var format = "json"
    /**
     * Assigned only by Generate OTP, then reused by Reset Submit as the request's mobileNumber.
     */
    private lateinit var emailOrMobile: String
    /**
     * Holds the string form of the forgot-password request, saved before dispatch so success can
     * match the reply to this call.
     */
    private lateinit var forgotPasswordUrl: String
    /**
     * Same role as forgotPasswordUrl, but for the reset call.
     */
    private lateinit var resetPasswordUrl: String
    private lateinit var binding: ActivityForgotPasswordBinding
    /**
     * Colors the toolbar, back arrow, links and all four buttons from the stored color response.
     * Nothing changes when no response is stored. It reads binding, so it must run after onCreate
     * inflates it.
     */
    fun setColorTheme() {
        ModelPreferencesManager.getAppColorResponse()?.let { response ->
            changeColorCode(response.navBgColor, binding.toolbar.toolbar, 3, response.textTitleColor)
            val textTitleColor = Color.parseColor(response.textFieldPlaceholderColor)
            binding.toolbar.toolbarImageBack.setColorFilter(textTitleColor, PorterDuff.Mode.SRC_IN)
            changeColorCode(response.textFieldPlaceholderColor, binding.toolbar.tvBack, 0, response.textFieldPlaceholderColor)
            changeColorCode(response.iconsAndButtonsColor, binding.tvHavingAccount, 0, response.textTitleColor)
            changeColorCode(response.iconsAndButtonsColor, binding.textSignup, 0, response.textTitleColor)
            changeColorCode(response.iconsAndButtonsColor, binding.btnLogin, 11, response.textTitleColor)
            changeColorCode(response.textTitleColor, binding.btnLoginWithOtp, 11, response.iconsAndButtonsColor)
            changeColorCode(response.iconsAndButtonsColor, binding.btnGenerateOtp, 11, response.textTitleColor)
            changeColorCode(response.iconsAndButtonsColor, binding.btnResetSubmit, 11, response.textTitleColor)
        }
    }

    /**
     * The binding is inflated and set as content before init and setColorTheme, because both read
     * its views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityForgotPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Decor stops fitting system windows only on API 34 and above, while edgeToEdge is applied
        // on every version.
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE)) {
            WindowCompat.setDecorFitsSystemWindows(window, false)
        }
        binding.root.edgeToEdge()
        init()
        setColorTheme()
    }

    private fun init() {
        binding.toolbar.tvBack.text = getString(R.string.forgotPassword_)
        clickListener()

        // The login-page logo URL wins when it is non-empty; otherwise the big logo is loaded.
        if (!AppData.mobileLoginPageLogoURL.isNullOrEmpty()) {
            Glide.with(this).load(AppData.mobileLoginPageLogoURL)
                .into(binding.imgLogo)
        } else {
            Glide.with(this).load(AppData.bigLogo)
                .into(binding.imgLogo)
        }
    }

    /**
     * [clickListener] to listen click event for each view.
     */
    private fun clickListener() {
        // All six views share this activity as listener, and onClick tells them apart by view id.
        binding.toolbar.btnBack.setOnClickListener(this)
        binding.btnGenerateOtp.setOnClickListener(this)
        binding.btnResetSubmit.setOnClickListener(this)
        binding.btnLoginWithOtp.setOnClickListener(this)
        binding.tvHavingAccount.setOnClickListener(this)
        binding.tvSignUp.setOnClickListener(this)
    }

    /**
     * [onClick] click event for button.
     */
    override fun onClick(v: View?) {
        val alphabetsRegex = Regex("[a-zA-Z]")
        when (v?.id) {
            R.id.btn_back -> onBackPressed()
            R.id.btnGenerateOtp -> {
                // Saved here so Reset Submit and forgotPasswordApi can both read the same entry
                // later.
                emailOrMobile = binding.etEmailMobile.text.toString()
                if (emailOrMobile.isEmpty()) {
                    toast(this, resources.getString(R.string.pleaseEnterMobileEmail))
                } else {
                    // Email path. Format is checked before the network; only a valid email with a
                    // connection calls the API.
                    if (alphabetsRegex.containsMatchIn(emailOrMobile)) {
                        resetWithOtp = false
                        if (!emailOrMobile.isEmailValid()) {
                            toast(this, resources.getString(R.string.enterValidEmail))
                        } else {
                            if (isNetworkAvailable(this))
                                forgotPasswordApi()
                            else
                                noNetworkToast(this)
                        }
                    } else {
                        resetWithOtp = true
                        // When the operator sets phoneNumCount, the entry must have exactly that
                        // many digits; shorter or longer entries are rejected.
                        if (AppData.phoneNumCount > 0 && emailOrMobile.length != AppData.phoneNumCount) {
                            // Example: with phoneNumCount 10 and entry "12345", the toast asks for
                            // 10 digits and no request is sent.
                            toast(this, "${resources.getString(R.string.pleaseEnter)} ${AppData.phoneNumCount} ${resources.getString(R.string.digitMobileNumber)}")
                        } else {
                            if (isNetworkAvailable(this))
                                forgotPasswordApi()
                            else
                                noNetworkToast(this)
                        }
                    }
                }
            }
            // The checks run in order and the first failure shows its toast and stops. The order
            // is entry, OTP, password, length, confirmation, then match.
            R.id.btnResetSubmit -> {
                //check if empty or not
                if (emailOrMobile.isEmpty()) {
                    otpKey = ""
                    toast(this, resources.getString(R.string.pleaseEnterMobileEmail))
                } else if (binding.etOtp.text!!.isEmpty()) {
                    toast(this, resources.getString(R.string.pleaseEnterOtp))
                } else if (binding.etPassword.text!!.isEmpty()) {
                    toast(
                        this, resources.getString(R.string.pleaseEnterNewPassword)
                    )
                } else if (binding.etPassword.text.toString().length < 8) {
                    toast(this, resources.getString(R.string.passwordLength8Characters))
                } else if (binding.etConfirmPassword.text!!.isEmpty()) {
                    toast(
                        this, resources.getString(R.string.pleaseEnterConfirmPassword)
                    )
                } else {
                    //check password match
                    val password = binding.etPassword.text.toString()
                    val confirmPassword = binding.etConfirmPassword.text.toString()
                    if (password != confirmPassword) {
                        toast(this, resources.getString(R.string.passwordConfirmMismatch))
                    } else {
                        // The request carries both the server key from the forgot-password step
                        // and the OTP the user typed.
                        val resetPasswordRequest = ResetPasswordRequest()
                        resetPasswordRequest.key = otpKey
                        resetPasswordRequest.newPassword = binding.etPassword.text.toString()
                        resetPasswordRequest.confirmPassword = binding.etConfirmPassword.text.toString()
                        resetPasswordRequest.newOtp = binding.etOtp.text.toString()
                        resetPasswordRequest.mobileNumber = emailOrMobile
                        resetPasswordRequest.action = action
                        resetPasswordRequest.controller = controller
                        resetPasswordRequest.format = format
                        if (isNetworkAvailable(this))
                            resetPasswordApi(resetPasswordRequest)
                        else
                            noNetworkToast(this)
                    }
                }
            }
            // Toggles between email and mobile mode by swapping the button text, the input hint
            // and resetWithOtp. The layout does not change here.
            R.id.btnLoginWithOtp -> {
                if (resetWithOtp) {
                    binding.btnLoginWithOtp.text = resources.getString(R.string.loginWithOtp)
                    binding.txtInputMobile.hint = resources.getString(R.string.email_id)
                    resetWithOtp = false
                    val filters = arrayOf<InputFilter>(
                        InputFilter.LengthFilter(100)
                    )
                } else {
                    binding.btnLoginWithOtp.text = resources.getString(R.string.loginWithUsername)
                    binding.txtInputMobile.hint = resources.getString(R.string.mobileNumber)
                    resetWithOtp = true
                    val filters = arrayOf<InputFilter>(
                        InputFilter.LengthFilter(10)
                    )
                }
            }
            // Both link branches open their screen and finish this one, so Back does not return
            // here.
            R.id.tv_having_account -> {
                intent = Intent(this, MainActivity::class.java)
                startActivity(intent)
                finish()
            }
            R.id.tvSignUp -> {
                intent = Intent(this, SignupActivity::class.java)
                startActivity(intent)
                finish()
            }
        }
    }

    /**
     * [resetPasswordApi] ApiRepo call.
     */
    private fun resetPasswordApi(resetPasswordRequest: ResetPasswordRequest) {
        // A service is created on each call from the shared client. The !! throws if getClient
        // returns null.
        val apiService: ApiInterface = APIClient.getClient()!!.create(ApiInterface::class.java)

        val call = apiService.resetPassword(resetPasswordRequest)
        // Recorded before dispatch, because success identifies this call only by this string.
        resetPasswordUrl = call.request().toString()
        Log.d(TAG, "resetPasswordCall: resetPasswordUrl $resetPasswordUrl")
        // Hands over the call, its url string and the progress bar. The reply arrives in success,
        // error or failure.
        ApiRepo.callRetrofit(
            call,
            this,
            resetPasswordUrl,
            this,
            binding.progressBar.progressBar,
            this
        )
    }

    /**
     * [forgotPasswordApi] ApiRepo call.
     */
    private fun forgotPasswordApi() {
        val apiService: ApiInterface = APIClient.getClient()!!.create(ApiInterface::class.java)

        // Only one User field is set: mobileNumber in mobile mode, otherwise email.
        val forgotPasswordRequest = ForgotPasswordRequest()
        val user = User()
        if (resetWithOtp) {
            user.mobileNumber = emailOrMobile
        } else {
            user.email = emailOrMobile
        }
        forgotPasswordRequest.user = user
        val call = apiService.forgotPassword(forgotPasswordRequest)
        forgotPasswordUrl = call.request().toString()
        Log.d(TAG, "forgotPasswordCall: forgotPasswordUrl $forgotPasswordUrl")
        ApiRepo.callRetrofit(
            call,
            this,
            forgotPasswordUrl,
            this,
            binding.progressBar.progressBar,
            this
        )
    }

    /**
     * [success] ApiListener overrides method.
     */
    override fun success(url: String, response: Any) {
        // The reply is routed by exact string equality with the url saved when the request was
        // built.
        if (url == forgotPasswordUrl) {
            val forgotPasswordResponse: ForgotPasswordModel = response as ForgotPasswordModel
            if (forgotPasswordResponse.code == "200") {
                // The key is stored for every "200" reply, in either mode, and later sent as the
                // reset request's key.
                otpKey = forgotPasswordResponse.body!!.key.toString()
                // Mobile path. A non-empty key swaps the entry form for the reset form and hides
                // Generate OTP. An empty key keeps the entry form showing.
                if (resetWithOtp) {
                    if (otpKey.isNotEmpty()) {
                        binding.mainLayout.gone()
                        binding.layoutResetPassword.visible()
                        binding.btnGenerateOtp.gone()
                    } else {
                        binding.mainLayout.visible()
                        binding.layoutResetPassword.gone()
                        binding.btnGenerateOtp.visible()
                    }
                } else {
                    // Email path. The dialog cannot be dismissed by Back or by tapping outside.
                    // Only OK leaves, opening MainActivity and finishing this screen.
                    val builder = AlertDialog.Builder(this)
                    builder.setTitle(resources.getString(R.string.success))
                    builder.setMessage(resources.getString(R.string.passwordResetInstructionSent))

                    builder.setPositiveButton(resources.getString(R.string.ok)) { dialog, which ->
                        intent = Intent(this, MainActivity::class.java)
                        startActivity(intent)
                        finish()
                    }
                    val dialog: AlertDialog = builder.create()
                    dialog.setCancelable(false)
                    dialog.show()
                }
            } else {
                //show message to user
                try {
                    // Either message, or both, may be shown, since the top-level message and the
                    // body message are checked separately. The entry form is then restored.
                    if (forgotPasswordResponse.message != null)
                        toast(this, forgotPasswordResponse.message!!)
                    if (forgotPasswordResponse.body != null && forgotPasswordResponse.body!!.message != null)
                        toast(this, forgotPasswordResponse.body!!.message!!)
                    binding.mainLayout.visible()
                    binding.layoutResetPassword.gone()
                    binding.btnGenerateOtp.visible()
                } catch (e: Exception) {
                    // Exceptions in this branch are only logged, and the screen stays as it was.
                    Log.d(TAG, "exceptionMsg ${e.message}")
                }
            }
        } else if (url == resetPasswordUrl) {
            try {
                var body = ""
                // A cast or access failure here lands in the catch below and is only logged.
                val response = response as ResetPasswordModel
                val statusCode = response.code
                val message = response.message
                // The body stays "" when the server sends none, so a missing body never matches
                // "Password Changed".
                if (response.body != null) {
                    body = response.body!!
                }
                Log.d(TAG, "statusCode $statusCode body $body")
                // A "Password Changed" body is accepted as success even when the code is not
                // "200". Any other result shows the server message, if there is one.
                when {
                    // Both success branches show the same toast and open MainActivity.
                    statusCode == "200" -> {
                        toast(this, resources.getString(R.string.passwordChangedSuccess))
                        intent = Intent(this, MainActivity::class.java)
                        startActivity(intent)
                    }
                    body == "Password Changed" -> {
                        toast(this, resources.getString(R.string.passwordChangedSuccess))
                        intent = Intent(this, MainActivity::class.java)
                        startActivity(intent)
                    }
                    else -> {
                        message?.let { toast(this, it) }
                        // Returns without changing the screen, so the user can correct the fields
                        // and submit again.
                        return
                    }
                }
            } catch (e: Exception) {
                Log.d(TAG, "exceptionMsg ${e.message}")
            }
        }
    }

    /**
     * Errors from either call only show their text; nothing on the screen changes.
     */
    override fun error(error: String) {
        toast(this, error)
    }

    /**
     * The url is ignored, so a failure looks the same for both calls.
     */
    override fun failure(message: String, url: String) {
        toast(this, message)
    }
}
