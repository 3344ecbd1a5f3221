package com.pelvemex.mba.tsoperator.activity

import android.app.AlertDialog
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.pelvemex.mba.tsoperator.R
import com.pelvemex.mba.tsoperator.databinding.ActivityTravellersBinding
import com.pelvemex.mba.tsoperator.databinding.DialogGstInfoBinding
import com.pelvemex.mba.tsoperator.listener.AlertOTPDialogListener
import com.pelvemex.mba.tsoperator.listener.ApiListener
import com.pelvemex.mba.tsoperator.listener.DialogAnyClickListener
import com.pelvemex.mba.tsoperator.listener.DialogMultiButtonListener
import com.pelvemex.mba.tsoperator.listener.OnItemClickListener
import com.pelvemex.mba.tsoperator.pojo.forgot_password.ForgotPasswordModel
import com.pelvemex.mba.tsoperator.pojo.login.LoginModel
import com.pelvemex.mba.tsoperator.pojo.pincodeDetails.PinCodeResponse
import com.pelvemex.mba.tsoperator.pojo.sign_up.SignUpModel
import com.pelvemex.mba.tsoperator.pojo.state_list.State
import com.pelvemex.mba.tsoperator.pojo.state_list.StateListResponse
import com.pelvemex.mba.tsoperator.pojo.validate_mobile.ValidateMobileModel
import com.pelvemex.mba.tsoperator.pref.ModelPreferencesManager
import com.pelvemex.mba.tsoperator.util.common.updateFirebase
import com.pelvemex.mba.tsoperator.util.dialog.DialogUtils
import com.pelvemex.mba.tsoperator.util.extentions.gone
import com.pelvemex.mba.tsoperator.util.extentions.isNetworkAvailable
import com.pelvemex.mba.tsoperator.util.extentions.noNetworkToast
import com.pelvemex.mba.tsoperator.util.extentions.toast
import com.pelvemex.mba.tsoperator.util.extentions.visible
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson

/**
 * Implements several dialog and API callbacks; every network reply arrives through success, error
 * or failure and is routed by the request URL.
 */
class TravellersActivity : AppCompatActivity(), OnItemClickListener, View.OnClickListener,
    DialogMultiButtonListener, ApiListener, AlertOTPDialogListener, DialogAnyClickListener {
    private lateinit var alertBuilder: AlertDialog
    private val TAG: String = TravellersActivity::class.java.simpleName
    private var phoneNumber: String? = null
    private var otpKey: String? = null
    private var otpKeySignup: String? = null
    private lateinit var selectedCountryCode: String
    private lateinit var buttonType: String
    private var bottomSheetDialog: BottomSheetDialog? = null
    private var loginUrl: String? = null
    private var signupUrl: String? = null
    private var loginWithOtpUrl: String? = null
    private var validateMobileUrl: String? = null
    private var confirmOtpUrl: String? = null
    private var stateListUrl: String? = ""
    private var pinCodeApiUrl: String? = ""
    private var authToken: String? = null
    private var countryPickerDialog: BottomSheetDialog? = null
    private lateinit var binding: ActivityTravellersBinding


    /**
     * Routes a reply by comparing url against the stored endpoint fields. A field that is still
     * null matches no url, and stateListUrl and pinCodeApiUrl start as empty strings, so an empty
     * url would match them first.
     */
    override fun success(url: String, response: Any) {
        Log.d(TAG, "url===> ${url}")
        if (url == loginWithOtpUrl) {
            val forgotPasswordModel = response as ForgotPasswordModel
            val code = forgotPasswordModel.code
            val message = forgotPasswordModel.message
            when (code) {
                "200" -> {
                    toast("OTP sent successfully")
                    // The key from this reply is kept for the OTP confirm step; a missing body
                    // throws here.
                    otpKey = forgotPasswordModel.body!!.key.toString()
                    Log.d(
                        TAG,
                        "otpKey $otpKey"
                    )
                    DialogUtils.otpValidationDialog(
                        this,
                        R.drawable.ic_check_circle,
                        getString(R.string.otpAuthentication),
                        "${getString(R.string.otpAuthenticationMessage)} $phoneNumber",
                        getString(R.string.login),
                        this
                    )
                }

                else -> {
                    toast(message!!)
                }
            }
        } else if (url == confirmOtpUrl) {
            val model = response as LoginModel
            val code = model.code
            // The message is read from body with !!, so a reply without a body throws before the
            // code is checked, even for 401.
            val message = model.body!!.message
            when (code) {
                200 -> {
                    val message = model.body!!.message
                    // Both customer and its token are forced non-null, so a 200 without a token
                    // throws before anything is saved.
                    authToken = model.body?.customer!!.authenticationToken!!
                    ModelPreferencesManager.putLoginResponse(model)
                    updateFirebase("login", "loginWithOtpSuccess",this)
                    // alertBuilder is a lateinit set only in onLoginClick or onCloseClick;
                    // reaching here before either has run throws an
                    // UninitializedPropertyAccessException.
                    alertBuilder.cancel()
                    savePassengerData()
                }

                422 -> {
                    if (message != null) {
                        toast(message)
                    }
                    updateFirebase("login", "loginWithOtpFailure",this)
                }

                401 -> {
                    // For 401 the message comes from the top-level model rather than from body,
                    // unlike the other codes.
                    val message = model.message
                    if (message != null) {
                        toast(message)
                    }
                    updateFirebase("login", "loginWithOtpFailure",this)
                }

                else -> {
                    if (message != null) {
                        toast(message)
                    }
                    updateFirebase("login", "loginWithOtpFailure",this)
                }
            }
        } else if (url == validateMobileUrl) {
            val validateMobileModel = response as ValidateMobileModel
            val code = validateMobileModel.code
            val message = validateMobileModel.body?.message
            when (code) {
                200 -> {
                    // This key is stored separately from otpKey so the signup path and the login
                    // path do not overwrite each other.
                    otpKeySignup = validateMobileModel.body?.otpKey!!
                    Log.d(TAG, "otpKeySignup==> $otpKeySignup")
                    DialogUtils.otpValidationDialog(
                        this,
                        R.drawable.ic_check_circle,
                        getString(R.string.otpAuthentication),
                        "${getString(R.string.otpAuthenticationMessage)} $phoneNumber",
                        getString(R.string.login),
                        this
                    )
                }

                else -> {
                    if (message != null) {
                        toast(message)
                    }
                }
            }
        } else if (url == signupUrl) {
            val signUpModel = response as SignUpModel
            val code = signUpModel.code
            val message = signUpModel.body?.message

            when (code) {
                200 -> {
                    Log.d(TAG, "message=======> $message")
                    // A successful signup is followed by a login call; without network the user is
                    // only told, and no retry happens.
                    if (isNetworkAvailable()) {
                        loginApi()
                    } else {
                        noNetworkToast()
                    }
                }

                else -> {
                    if (message != null) {
                        toast(message)
                    }
                }
            }

        } else if (url == stateListUrl) {
            try {
                val stateListResponse = response as StateListResponse
                Log.d(
                    TAG,
                    "stateListCall: stateListResponse " + Gson().toJson(stateListResponse)
                )
                val code = stateListResponse.code
                when (code) {
                    200 -> {
                        stateList.clear()
                        // Replaces the list with the response object's own list instead of copying
                        // into it; the clear only empties the old list. If states is null the cast
                        // throws and the catch shows a server error.
                        stateList = stateListResponse.states as MutableList<State>
                    }

                    else -> {
                        toast(stateListResponse.message.toString())
                    }
                }
            } catch (e: Exception) {
                Log.d(TAG, "error in stateListCall: " + e.message)
                toast(getString(R.string.server_error))
            }
            Log.d(TAG, "url===> IN  State List")
        } else if (url == pinCodeApiUrl) {
            try {
                val pinCodeResponse = response as PinCodeResponse
                Log.d(
                    TAG,
                    "stateListCall: stateListResponse " + Gson().toJson(pinCodeResponse)
                )
                val code = pinCodeResponse.code
                when (code) {
                    200 -> {
                        setPinCodeData(pinCodeResponse)
                    }

                    else -> {
                        // A missing message throws here and is caught below, so the user sees the
                        // server error text instead.
                        toast(pinCodeResponse.message!!.toString())
                    }
                }
            } catch (e: Exception) {
                Log.d(TAG, "error in stateListCall: " + e.message)
                toast(getString(R.string.server_error))
            }
            Log.d(TAG, "url===> IN  State List")
        }
        // This is a separate if, not part of the else-if chain above, so a reply whose url equals
        // loginUrl and also one of the earlier endpoints is handled by both branches.
        if (url == loginUrl) {
            val loginModel = response as LoginModel
            Log.d(TAG, "loginCall code ${loginModel.code}")
            Log.d(TAG, "loginCall success ${loginModel.success}")
            Log.d(TAG, "loginCall body ${loginModel.body}")

            val code = loginModel.code
            // As in the OTP branch, a missing body throws before the code is checked.
            val message = loginModel.body!!.message

            when (code) {
                200 -> {
                    // Saving the response is meant to happen only after this forced token read
                    // succeeds.
                    authToken = loginModel.body?.customer?.authenticationToken!!
                    ModelPreferencesManager.putLoginResponse(loginModel)
                    updateFirebase("login", "loginSuccess",this)
                    alertBuilder.cancel()
                    savePassengerData()
                }

                422 -> {
                    if (message != null) {
                        toast(message)
                    }
                    updateFirebase("login", "loginFailure",this)
                }

                401 -> {
                    val message = loginModel.message
                    if (message != null) {
                        toast(message)
                    }
                    updateFirebase("login", "loginFailure",this)
                }

                else -> {
                    if (message != null) {
                        toast(message)
                    }
                    updateFirebase("login", "loginFailure",this)
                }
            }
        }
    }
    /**
     * Fills the state field and marks the matching entry in stateList. An empty city is not
     * written, so any city already entered stays; a null city is still written.
     */
    private fun setPinCodeData(pinCodeResponse: PinCodeResponse) {
        binding.etStateList.setText(pinCodeResponse?.result?.state)
        setSelectedState(pinCodeResponse?.result?.state)
        if (pinCodeResponse?.result?.city != "") {
            binding.etCity.setText(pinCodeResponse?.result?.city)
        }
    }

    private var stateList: MutableList<State> = ArrayList()
    /**
     * Marks an entry only when its name exactly matches state, and unmarks all the others. A null
     * or unmatched state clears every selection.
     */
    private fun setSelectedState(state: String?) {
        for (list in stateList) {
            list.isSelected = list.name == state
        }
    }
    /**
     * Removes this flag each time the screen pauses, so it does not carry over to a later visit.
     */
    override fun onPause() {
        super.onPause()
        ModelPreferencesManager.removeString(getString(R.string.isFromTinyUrl))
    }

    override fun error(error: String) {
        Log.d(TAG, "error ${error}")
        toast(error)
    }

    override fun failure(message: String, url: String) {
        Log.d(TAG, "message ${message}")
        toast(message)
    }

    /**
     * Keeps the dialog so a later success can cancel it. buttonType must already be set, because
     * it is a lateinit; a value other than "Login" or "Signup" sends nothing.
     */
    override fun onLoginClick(str: String, builder: AlertDialog) {
        this.alertBuilder = builder
        // An empty OTP is rejected locally and never sent.
        if (str.isEmpty()) {
            toast("Please Enter OTP")
        } else {
            if (isNetworkAvailable()) {
                if (buttonType == "Login") {
                    confirmOtpApi(str)
                } else if (buttonType == "Signup") {
                    signupApi(str)
                }
            } else {
                noNetworkToast()
            }
        }
    }

    /**
     * Resend always goes through the login OTP request, even when the dialog was opened for
     * signup.
     */
    override fun onResendClick() {
        if (isNetworkAvailable()) {
            loginWithOtpApi()
        } else {
            noNetworkToast()
        }
    }

    override fun onCloseClick(builder: AlertDialog) {
        this.alertBuilder = builder
        alertBuilder.cancel()
    }

    /**
     * Each call builds a new sheet and replaces the stored reference. The sheet cannot be
     * cancelled by back or by tapping outside, so the close icon is the only way to dismiss it.
     */
    private fun showGstInfoDialog() {
        bottomSheetDialog = BottomSheetDialog(this, R.style.BottomSheetDialog)
        val binding = DialogGstInfoBinding.inflate(layoutInflater)
        bottomSheetDialog!!.setContentView(binding.root)
        bottomSheetDialog!!.setCancelable(false)
        binding.closeIV.setOnClickListener {
            bottomSheetDialog!!.dismiss()
        }
        bottomSheetDialog!!.show()
    }

    /**
     * Only type 0 is handled, and it is treated as a country-code pick where view is the code
     * string. Any other type is ignored.
     */
    override fun onAnyClickListener(type: Int, view: Any, position: Int) {
        if (type == 0) {
            countryPickerDialog?.dismiss()
            selectedCountryCode = view as String
            binding.countryCodeET.setText(selectedCountryCode)
            // The SMS note is hidden only for +91 and shown for every other code.
            if (selectedCountryCode.equals("+91")) {
                binding.smsNoteTV.gone()
            } else {
                binding.smsNoteTV.visible()
            }
        }
    }

}
