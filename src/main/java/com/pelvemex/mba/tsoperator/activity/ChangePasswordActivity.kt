/*
 * Lets a logged-in user change their password. The activity checks three text fields, builds a
 * change-password request carrying the stored authentication token, and hands it to ApiRepo, which
 * answers through the ApiListener callbacks success, error and failure. onCreate inflates the
 * binding first, then init loads the token and wires the clicks, and setColorTheme applies the
 * saved colors. The change-password button is the only route to the network call. Every outcome
 * logs a Firebase event, and only a 200 response closes the screen.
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
import com.pelvemex.mba.tsoperator.R
import com.pelvemex.mba.tsoperator.api.APIClient
import com.pelvemex.mba.tsoperator.api.ApiInterface
import com.pelvemex.mba.tsoperator.api.ApiRepo
import com.pelvemex.mba.tsoperator.databinding.ActivityChangePasswordBinding
import com.pelvemex.mba.tsoperator.listener.ApiListener
import com.pelvemex.mba.tsoperator.pojo.change_password.ChangePasswordRequest
import com.pelvemex.mba.tsoperator.pojo.change_password.User
import com.pelvemex.mba.tsoperator.pojo.login.LoginModel
import com.pelvemex.mba.tsoperator.pref.ModelPreferencesManager
import com.pelvemex.mba.tsoperator.util.common.changeColorCode
import com.pelvemex.mba.tsoperator.util.common.edgeToEdge
import com.pelvemex.mba.tsoperator.util.common.updateFirebase
import com.pelvemex.mba.tsoperator.util.extentions.isNetworkAvailable
import com.pelvemex.mba.tsoperator.util.extentions.noNetworkToast
import com.pelvemex.mba.tsoperator.util.extentions.toast

class ChangePasswordActivity : AppCompatActivity(), View.OnClickListener, ApiListener {
    private lateinit var binding: ActivityChangePasswordBinding
    private val TAG = "ChangePasswordActivity"
    /**
     * The three password fields are copied from the inputs only after every check in onClick
     * passes, and changePasswordApi reads them from here.
     */
    private var oldPassword = ""
    private var password = ""
    private var confirmPassword = ""
    private var authToken = ""
    private var deviceId = ""
    /**
     * Set on each send from the built call's request, then logged and handed to ApiRepo as the url
     * argument.
     */
    private lateinit var changePasswordUrl: String

    /**
     * Leaves the default look if no color response is stored. Color.parseColor throws
     * IllegalArgumentException on a malformed color string, so a bad stored placeholder color
     * crashes here.
     */
    fun setColorTheme() {
        val appColorResponse = ModelPreferencesManager.appColorResponse
        appColorResponse?.let {
            changeColorCode(
                it.iconsAndButtonsColor,
                binding.btnChangePassword, 11, it.textTitleColor
            )
            changeColorCode(it.navBgColor, binding.toolbar.toolbar, 3, it.textTitleColor)
            changeColorCode(
                it.textFieldPlaceholderColor,
                binding.toolbar.tvBack,
                0,
                it.textFieldPlaceholderColor
            )
            val iconColor = Color.parseColor(it.textFieldPlaceholderColor)
            binding.toolbar.toolbarImageBack.setColorFilter(
                iconColor,
                PorterDuff.Mode.SRC_IN
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be assigned before init and setColorTheme run, since both touch it and
        // the lateinit field would otherwise throw.
        binding = ActivityChangePasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Only on API 34 and above is the window told not to fit system windows.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            WindowCompat.setDecorFitsSystemWindows(window, false)
        }
        edgeToEdge(binding.root)
        updateFirebase("changepassword","changePassword" ,this@ChangePasswordActivity)
        init()
        setColorTheme()
    }

    private fun init() {
        binding.toolbar.tvBack.text = getString(R.string.changePassword)
        getPrefData()
        clickListener()
    }


    /**
     * authToken keeps its initial value when there is no stored login response or it has no
     * customer token, and the request is still sent with it.
     */
    private fun getPrefData() {
        if (ModelPreferencesManager.loginResponse != null) {
            val response: LoginModel? = ModelPreferencesManager.loginResponse
            if (response?.body?.customer?.authenticationToken != null) {
                authToken = response.body?.customer?.authenticationToken!!
            }
        }
    }

    private fun changePasswordApi() {
        val changePasswordRequest = ChangePasswordRequest()
        val userObj = User()
        userObj.oldPassword = oldPassword
        userObj.password = password
        userObj.passwordConfirmation = confirmPassword
        changePasswordRequest.user = userObj

        // The !! throws a NullPointerException if APIClient returns no client. deviceId is passed
        // as it stands, since nothing in this class assigns it.
        val call = APIClient.getClient()!!.create(ApiInterface::class.java)
            .changePassword(deviceId, authToken, changePasswordRequest)

        changePasswordUrl = call.request().toString()
        Log.d(TAG, "changePasswordCall: changePasswordUrl $changePasswordUrl")

        ApiRepo.callRetrofit(
            call,
            this as ApiListener,
            changePasswordUrl,
            this@ChangePasswordActivity,
            binding.progressBar,
            this@ChangePasswordActivity
        )
    }



    /**
     * The response is cast to LoginModel, so any other type throws ClassCastException. For code
     * 200, the body message is shown and the screen closes. For 422, the body message is shown but
     * the screen stays open so the user can try again. Any other code shows the top-level message
     * instead. Both body branches use !! and throw if body is null.
     */
    override fun success(url: String, response: Any) {
        val changePasswordResponse: LoginModel = response as LoginModel
        if (changePasswordResponse.code != null && changePasswordResponse.code == 200) {
            changePasswordResponse.body!!.message?.let { toast(this, it) }
            finish()
            updateFirebase("changepassword","changePasswordSuccess" ,this)
        } else if (changePasswordResponse.code != null && changePasswordResponse.code == 422
            && changePasswordResponse.success.toString().isNotEmpty()
        ) {
            changePasswordResponse.body!!.message?.let { toast(this, it) }
            updateFirebase("changepassword","changePasswordFailure" ,this)
        } else {
            if (changePasswordResponse.message != null)
                toast(this, changePasswordResponse.message!!)
            updateFirebase("changepassword","changePasswordFailure" ,this)
        }
    }

    /**
     * error and failure both just show their text and log the failure event, leaving the form as
     * it was for a retry.
     */
    override fun error(error: String) {
        toast(this, error)
        updateFirebase("changepassword","changePasswordFailure" ,this)
    }

    override fun failure(message: String, url: String) {
        toast(this, message)
        updateFirebase("changepassword","changePasswordFailure" ,this)
    }

    private fun clickListener() {
        binding.toolbar.btnBack.setOnClickListener(this)
        binding.btnChangePassword.setOnClickListener(this)
    }

    /**
     * Checks run in order, and the first failure shows its toast and stops. For example, old "x",
     * new "abc123" and confirm "abc123" stop at the length check, because 6 is less than 8, before
     * confirm is examined. Only when all pass are the values stored and, if a network is
     * available, the request sent.
     */
    override fun onClick(v: View?) {
        when (v?.id) {

            R.id.btn_back -> {
                onBackPressed()
            }


            R.id.btnChangePassword -> {
                if (binding.etOldPassword.text!!.isEmpty()) {
                    toast(this, getString(R.string.pleaseEnterOldPassword))
                } else if (binding.etPassword.text!!.isEmpty()) {
                    toast(this, getString(R.string.pleaseEnterPassword))
                } else if (binding.etPassword.text!!.toString().length < 8) {
                    toast(this, getString(R.string.passwordMinimum8Characters))

                } else if (binding.etConfirmPassword.text!!.isEmpty()) {
                    toast(this, getString(R.string.pleaseEnterConfirmPassword))
                } else if (binding.etPassword.text.toString() != binding.etConfirmPassword.text.toString()) {
                    toast(this, getString(R.string.passwordMismatch))
                } else {
                    oldPassword = binding.etOldPassword.text.toString()
                    password = binding.etPassword.text.toString()
                    confirmPassword = binding.etConfirmPassword.text.toString()

                    if (this.isNetworkAvailable()) {
                        changePasswordApi()
                    } else {
                        this.noNetworkToast()
                    }

                }
            }

        }

    }

}
