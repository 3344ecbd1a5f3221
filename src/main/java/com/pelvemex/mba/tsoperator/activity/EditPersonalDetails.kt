/*
 * Lets a signed-in user view and edit their personal profile, change their phone number through an
 * OTP exchange, and upload a new profile picture. Each network call is built through the API
 * client, and its request string is stored in a per-endpoint field before being handed to ApiRepo.
 * success then matches the returned url against those fields to tell which response arrived.
 * Loading runs as a chain: personal info fills the form and calls for the state list, the state
 * list calls for the city list, and the city list fills the last spinner. Values picked in the
 * spinners and radio group are held in the update fields until Update sends them.
 */
package com.pelvemex.mba.tsoperator.activity

import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.provider.MediaStore
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.pelvemex.mba.tsoperator.R
import com.pelvemex.mba.tsoperator.adapter.IdCardTypesAdapter
import com.pelvemex.mba.tsoperator.api.APIClient
import com.pelvemex.mba.tsoperator.api.ApiInterface
import com.pelvemex.mba.tsoperator.api.ApiRepo
import com.pelvemex.mba.tsoperator.app_data.AppData
import com.pelvemex.mba.tsoperator.databinding.ActivityEditPersonalDetailsBinding
import com.pelvemex.mba.tsoperator.databinding.DialogCalendarBinding
import com.pelvemex.mba.tsoperator.databinding.DialogSendOtpBinding
import com.pelvemex.mba.tsoperator.databinding.DialogValidateOtpBinding
import com.pelvemex.mba.tsoperator.databinding.DialogVerifyOtpBinding
import com.pelvemex.mba.tsoperator.listener.ApiListener
import com.pelvemex.mba.tsoperator.pojo.angular_meta.AppColorCodes
import com.pelvemex.mba.tsoperator.pojo.angular_meta.IdCardType
import com.pelvemex.mba.tsoperator.pojo.angular_meta.Nationality
import com.pelvemex.mba.tsoperator.pojo.city_list.City
import com.pelvemex.mba.tsoperator.pojo.city_list.CityListResponse
import com.pelvemex.mba.tsoperator.pojo.personal_info.IdCardTypePersonalInfo
import com.pelvemex.mba.tsoperator.pojo.personal_info.PersonalInfoResponse
import com.pelvemex.mba.tsoperator.pojo.profile_pic_update.Request.UploadRequestBody
import com.pelvemex.mba.tsoperator.pojo.profile_pic_update.Response.ProfilePicUpdateResponse
import com.pelvemex.mba.tsoperator.pojo.state_list.State
import com.pelvemex.mba.tsoperator.pojo.state_list.StateListResponse
import com.pelvemex.mba.tsoperator.pojo.update_personal_info.Request.UpdatePersonalInfoRequest
import com.pelvemex.mba.tsoperator.pojo.update_personal_info.Response.UpdatePersonalInfoResponse
import com.pelvemex.mba.tsoperator.pojo.update_phone_no.Request.UpdatePhoneNoRequest
import com.pelvemex.mba.tsoperator.pojo.update_phone_no.Response.UpdatePhoneNoResponse
import com.pelvemex.mba.tsoperator.pojo.verify_otp.Request.VerifyOTPRequest
import com.pelvemex.mba.tsoperator.pojo.verify_otp.Response.VerifyOTPResponse
import com.pelvemex.mba.tsoperator.pref.ModelPreferencesManager
import com.pelvemex.mba.tsoperator.util.common.changeColorCode
import com.pelvemex.mba.tsoperator.util.common.edgeToEdge
import com.pelvemex.mba.tsoperator.util.common.getFileName
import com.pelvemex.mba.tsoperator.util.extentions.gone
import com.pelvemex.mba.tsoperator.util.extentions.invisible
import com.pelvemex.mba.tsoperator.util.extentions.toast
import com.pelvemex.mba.tsoperator.util.extentions.visible
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

import okhttp3.MultipartBody

/**
 * Serves as click listener, API listener and upload progress callback for itself, so every button,
 * response and upload event comes back into this one instance.
 */
class EditPersonalDetails : AppCompatActivity(), View.OnClickListener, ApiListener,
    UploadRequestBody.UploadCallback {
    private lateinit var binding: ActivityEditPersonalDetailsBinding
    private val TAG = EditPersonalDetails::class.java.simpleName
    /**
     * Both OTP dialogs are created lazily, so the code checks isInitialized before dismissing
     * them.
     */
    private lateinit var sendOTPDialogBuilder: AlertDialog
    private lateinit var verifyOTPDialogBuilder: AlertDialog
    private lateinit var countDownTimer: CountDownTimer

    private val titleList: MutableList<String> = mutableListOf<String>()
    private var idCardList: MutableList<IdCardTypePersonalInfo> = mutableListOf()
    private var nationalityList: MutableList<Nationality?> = mutableListOf()
    private var stateList: MutableList<State> = mutableListOf()
    private var cityList: MutableList<City> = mutableListOf()
    private var colorCodes: AppColorCodes = AppColorCodes()

    /**
     * True only between showing the verify dialog and its dismissal; a resend's success checks it
     * so that a second verify dialog is not stacked on the first.
     */
    private var isverifyOTPDialogBuilderVisible: Boolean = false
    private var authToken: String = ""
    private var countryCode: String = ""
    private var stateCode: String = ""
    /**
     * Each url field holds the request string of the last call to its endpoint, and success
     * compares the incoming url against these in order to choose the response type to cast to.
     */
    private var personalInfoUrl: String = ""
    private var phoneNumber: String = ""
    private var newPhoneNumber: String = ""
    private var updatePhoneUrl: String = ""
    private var verifyOTPUrl: String = ""
    private var stateListUrl: String = ""
    private var cityListUrl: String = ""
    /**
     * Server-issued key from the phone update response, sent back unchanged with the user's OTP
     * when verifying.
     */
    private var key: String? = null
    private var OTPfromApi: String? = null
    private var OTPfromUser: String? = null
    private var updatePersonalInfoUrl: String = ""
    private var profilePicUpdateUrl: String = ""

    /**
     * The personalInfo fields hold the values loaded from the server and are used only to
     * preselect spinner entries; resetLocation nulls them once the user moves to another country
     * or state.
     */
    private var personalInfoIdCardType: IdCardType = IdCardType()
    private var personalInfoNationality: Nationality? = Nationality()
    private var personalInfoState: State? = State()
    private var personalInfoCity: City? = City()
    private var personalInfoTitle: String? = null

    /**
     * The update fields hold what will be sent by callUpdatePersonalInfo, filled from the loaded
     * profile, the radio group and the spinner listeners.
     */
    private var updateTitle: String? = null
    private var updateIdCardTypeId: Int? = null
    private var updateNationalityId: String = ""
    private var updateStateCode: String = ""
    private var updateCityId: String = ""
    private var email: String = ""

    private var selectedImage: Uri? = null

    /**
     * Preferences must be read before any API call, because every request below passes authToken
     * taken from the saved login response.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditPersonalDetailsBinding.inflate(this.layoutInflater)
        setContentView(binding.root)
        // On Android 14 and above the window is laid out behind the system bars, and edgeToEdge is
        // applied to the root view in every case.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            WindowCompat.setDecorFitsSystemWindows(window, false)
        }
        val view = binding.root
        edgeToEdge(view)

        getPref()
        setColorTheme()
        titleList.add("Mr")
        titleList.add("Mrs")
        clickListener()
        // Starts the load chain; the spinners stay empty until the personal info response arrives.
        callPersonalInfoApi()
    }

    /**
     * Paints the phone edit and Update buttons with the saved theme colours; if no colour response
     * is stored, the layout defaults stay.
     */
    private fun setColorTheme() {
        val appColorResponse = ModelPreferencesManager.INSTANCE.appColorResponse
        appColorResponse?.let { appColorCodes ->
            changeColorCode(
                appColorCodes.iconsAndButtonsColor,
                binding.btnEditPhoneNumber,
                11,
                appColorCodes.textTitleColor
            )
            changeColorCode(
                appColorCodes.iconsAndButtonsColor,
                binding.btnUpdate,
                11,
                appColorCodes.textTitleColor
            )
        }
    }

    /**
     * If the login response or its token is missing, authToken stays at its initial value and the
     * requests go out with that.
     */
    private fun getPref() {
        ModelPreferencesManager.INSTANCE.appColorResponse?.let { colorCodes = it }
        ModelPreferencesManager.INSTANCE.loginResponse?.let {
            if (it.body?.customer?.authenticationToken != null) {
                authToken = it.body?.customer?.authenticationToken!!
            }
        }
    }

    private fun clickListener() {
        binding.btnBack.setOnClickListener(this)
        binding.tvDob.setOnClickListener(this)
        binding.btnEditPhoneNumber.setOnClickListener(this)
        binding.btnUpdate.setOnClickListener(this)
        // Fires on user taps and also when success checks a radio button in code, so a loaded
        // title of "M" is rewritten to "Mr" here and "F" to "Mrs".
        binding.rgGender.setOnCheckedChangeListener { _, checkedId ->
            if (binding.rbMale.isChecked) {
                updateTitle = "Mr"
            } else if (binding.rbFemale.isChecked) {
                updateTitle = "Mrs"
            }
        }
        binding.layoutProfilePic.setOnClickListener(this)
    }

    /**
     * Shows the id card entries in a RecyclerView with a click callback that does nothing; with no
     * entries the whole id card section is hidden.
     */
    private fun idCardDropDown() {
        if (idCardList.isNotEmpty()) {
            val idCardTypesAdapter = IdCardTypesAdapter(
                this,
                idCardList,
                object : IdCardTypesAdapter.CardNumberClickListener {
                    override fun onCardNumberClick(position: Int) {
                    }
                })
            binding.spinnerIdCardNo.layoutManager = LinearLayoutManager(this)
            binding.spinnerIdCardNo.adapter = idCardTypesAdapter
        } else
            binding.layoutIdCard.gone()
    }

    /**
     * Fills the nationality spinner from AppData and preselects the saved country. With entries
     * [A, B, C] and saved code B, the index is 1, so B is selected and stored. A missing code
     * gives -1, and index 0 leaves the spinner on its default first item; both cases store the
     * first entry's code.
     */
    private fun nationalityDropDown() {
        nationalityList = AppData.nationalityList.toMutableList()
        val nationalityAdapter =
            ArrayAdapter<Nationality?>(this@EditPersonalDetails, R.layout.spinner_layout, nationalityList)
        binding.spinnerNationality.adapter = nationalityAdapter
        if (nationalityList.isNotEmpty()) {
            val nationalityIndex =
                nationalityList.indexOfFirst { it?.code == personalInfoNationality?.code }
            if (nationalityIndex > 0) {
                updateNationalityId = nationalityList[nationalityIndex]?.code.toString()
                binding.spinnerNationality.setSelection(nationalityIndex, true)
            } else {
                updateNationalityId = nationalityList[0]?.code.toString()
            }
        }
        // Attaching this listener after the adapter is set means the spinner's first selection
        // callback also runs it, so a state list request is issued from here as well as from the
        // personal info response.
        binding.spinnerNationality.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // The adapter's own first selection keeps the saved state and city
                    if (nationalityList[position]?.code.toString() != updateNationalityId) resetLocation()
                    updateNationalityId = nationalityList[position]?.code.toString()
                    countryCode = nationalityList[position]?.code.toString()
                    // Each selection reloads the states for the chosen country, and that in turn
                    // reloads the cities.
                    callStateListApi()
                }

                override fun onNothingSelected(parent: AdapterView<*>) {
                }

            }
    }

    /**
     * Same index rule as nationalityDropDown: a matching state past index 0 is selected, otherwise
     * the first state's code is used. Either way the city list is requested for the chosen state,
     * so one state list response yields a city request here and possibly another from the
     * listener.
     */
    private fun stateDropDown() {
        val stateAdapter =
            ArrayAdapter<State>(this@EditPersonalDetails, R.layout.spinner_layout, stateList)
        binding.spinnerState.adapter = stateAdapter
        if (stateList.isNotEmpty()) {
            val stateIndex = stateList.indexOfFirst { it.code == personalInfoState?.code }
            if (stateIndex > 0) {
                stateCode = stateList[stateIndex].code.toString()
                binding.spinnerState.setSelection(stateIndex, true)
                updateStateCode = stateList[stateIndex].code.toString()
                callCityListApi()
            } else {
                stateCode = stateList[0].code.toString()
                updateStateCode = stateList[0].code.toString()
                callCityListApi()
            }
        }
        binding.spinnerState.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // The adapter's own first selection keeps the saved city
                    if (stateList[position].code.toString() != updateStateCode) resetLocation()
                    stateCode = stateList[position].code.toString()
                    updateStateCode = stateList[position].code.toString()
                    callCityListApi()
                }

                override fun onNothingSelected(parent: AdapterView<*>) {
                }

            }
    }

    /**
     * Unlike the other spinners, the selection is set before the emptiness check; the stored city
     * id follows the same rule of match past index 0, else the first entry. An empty list leaves
     * updateCityId unchanged.
     */
    private fun cityDropDown() {
        val cityAdapter =
            ArrayAdapter<City>(this@EditPersonalDetails, R.layout.spinner_layout, cityList)
        binding.spinnerCity.adapter = cityAdapter
        binding.spinnerCity.setSelection(cityList.indexOfFirst { it.id == personalInfoCity?.id })
        if (cityList.isNotEmpty()) {
            val cityIndex = cityList.indexOfFirst { it.id == personalInfoCity?.id }
            if (cityIndex > 0) {
                updateCityId = cityList[cityIndex].id.toString()
            } else {
                updateCityId = cityList[0].id.toString()
            }
        }
        binding.spinnerCity.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    updateCityId = cityList[position].id.toString()
                }

                override fun onNothingSelected(parent: AdapterView<*>) {
                }

            }
    }

    /**
     * Shows a bottom-anchored date picker capped at the current time, so future dates cannot be
     * picked; the dim flag is cleared with a bitwise and of its inverse, leaving the screen behind
     * undimmed.
     */
    private fun showCalendar() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val binding = DialogCalendarBinding.inflate(layoutInflater)
        dialog.setContentView(binding.root)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(true)
        binding.datePicker.maxDate = System.currentTimeMillis()
        val window = dialog.window
        val wlp = window!!.attributes
        wlp.gravity = Gravity.BOTTOM
        wlp.flags = wlp.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND.inv()
        window.attributes = wlp
        // A colour string that Color.parseColor rejects throws, and the catch leaves the buttons
        // in their layout colours.
        if (colorCodes != null) {
            try {
                binding.cancelButton.setTextColor(Color.parseColor(colorCodes.iconsAndButtonsColor))
                binding.doneButton.setTextColor(Color.parseColor(colorCodes.iconsAndButtonsColor))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Writes the date as dd/MM/yyyy with zero padding. DatePicker months start at 0, so 5
        // March 2001 gives month 2 + 1 = "03" and day "05", producing "05/03/2001", the string
        // later sent as dob.
        binding.doneButton.setOnClickListener {
            var month = (binding.datePicker.month + 1).toString()
            var date = binding.datePicker.dayOfMonth.toString()
            if (month.length == 1) {
                month = "0$month"
            }
            if (date.length == 1) {
                date = "0$date"
            }

            // Inside this lambda the local binding is the dialog's, so this.binding is needed to
            // reach the activity's date field.
            this.binding.tvDob.setText("$date/$month/${binding.datePicker.year}")
            dialog.cancel()
        }
        binding.cancelButton.setOnClickListener { dialog.cancel() }
        dialog.show()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_back -> onBackPressed()
            R.id.tvDob -> {
                showCalendar()
            }

            R.id.btnEditPhoneNumber -> {
                sendOtpDialog()
            }

            R.id.btnUpdate -> {
                callUpdatePersonalInfo()
            }

            R.id.layoutProfilePic -> {
                getImageFromGallery()
            }
        }
    }

    /**
     * First step of the phone change: the entered number is kept in newPhoneNumber, which the
     * update and verify requests both send. This dialog stays open until verification succeeds.
     */
    private fun sendOtpDialog() {
        sendOTPDialogBuilder = AlertDialog.Builder(this@EditPersonalDetails).create()
        val dialogSendOTP = DialogSendOtpBinding.inflate(layoutInflater)
        sendOTPDialogBuilder.setCancelable(true)
        ModelPreferencesManager.INSTANCE.appColorResponse?.let {
            changeColorCode(it.iconsAndButtonsColor, dialogSendOTP.btnSendOtp, 11, it.textTitleColor)
        }
        sendOTPDialogBuilder.setView(dialogSendOTP.root)
        dialogSendOTP.btnSendOtp.text = getString(R.string.send_otp)
        dialogSendOTP.btnSendOtp.setOnClickListener {

            newPhoneNumber = dialogSendOTP.etMobileNumber.text.toString()
            callUpdatePhoneInfo()
        }
        sendOTPDialogBuilder.show()
    }

    /**
     * Second step of the phone change, shown by the phone update response. Verify sends the typed
     * OTP; resend clears it, restarts the 30 second wait and asks the server again, whose response
     * is kept from opening another dialog by the visibility flag.
     */
    private fun verifyOtpDialog() {
        verifyOTPDialogBuilder = AlertDialog.Builder(this@EditPersonalDetails).create()
        val dialogValidateOtp = DialogVerifyOtpBinding.inflate(layoutInflater)

        verifyOTPDialogBuilder.setCancelable(true)
        ModelPreferencesManager.INSTANCE.appColorResponse?.let {
            changeColorCode(it.iconsAndButtonsColor, dialogValidateOtp.btnVerifyOtp, 11, it.textTitleColor)
            changeColorCode(
                it.iconsAndButtonsColor,
                dialogValidateOtp.btnResendOtp,
                11,
                it.textTitleColor
            )
        }
        dialogValidateOtp.btnVerifyOtp.setOnClickListener {
            OTPfromUser = dialogValidateOtp.etOtp.text.toString()
            callVerifyOTPApi()
        }
        dialogValidateOtp.btnResendOtp.setOnClickListener {
            OTPfromUser = null;
            startTimer(dialogValidateOtp)
            callUpdatePhoneInfo()
        }
        verifyOTPDialogBuilder.setOnDismissListener {
            isverifyOTPDialogBuilderVisible = false
        }

        verifyOTPDialogBuilder.setView(dialogValidateOtp.root)
        verifyOTPDialogBuilder.show()
        // The flag is set after show, and the dismiss listener above clears it however the dialog
        // is closed.
        startTimer(dialogValidateOtp)
        isverifyOTPDialogBuilderVisible = true
    }

    private fun validateOtpDialog() {
        val builder = AlertDialog.Builder(this@EditPersonalDetails).create()
        val view = layoutInflater.inflate(R.layout.dialog_validate_otp, null)
        val dialogValidateOtp = DialogValidateOtpBinding.inflate(layoutInflater)

        builder.setCancelable(true)
        dialogValidateOtp.btnOkay.setOnClickListener { builder.cancel() }

        builder.setView(view)
        builder.show()
    }

    /**
     * Passing this as listener routes the result to success, where the stored request string picks
     * the personal info branch.
     */
    private fun callPersonalInfoApi() {
        val apiInterface = APIClient.getClient()!!.create(ApiInterface::class.java)
        val call = apiInterface.getPersonalInfoApi(authToken)
        personalInfoUrl = call.request().toString()
        ApiRepo.callRetrofit(
            call,
            this,
            personalInfoUrl,
            this,
            binding.progressBar.progressBar,
            this
        )
    }

    /**
     * Assembles the update from the edited fields plus the values kept from the spinners and radio
     * group; a success response closes the activity.
     */
    private fun callUpdatePersonalInfo() {
        val apiInterface = APIClient.getClient()!!.create(ApiInterface::class.java)
        val updatePersonalInfoRequest = UpdatePersonalInfoRequest()
        updatePersonalInfoRequest.authToken = authToken
        updatePersonalInfoRequest.title = updateTitle
        updatePersonalInfoRequest.name = binding.etName.text.toString()
        updatePersonalInfoRequest.lastName = binding.etLastName.text.toString()
        updatePersonalInfoRequest.dob = binding.tvDob.text.toString()
        updatePersonalInfoRequest.emergencyPhone = binding.etEmergencyPhone.text.toString()
        // A blank email field sends the email loaded from the server instead, so clearing the
        // editable placeholder field does not send an empty address.
        if (binding.etEmail.text!!.isBlank()) {
            updatePersonalInfoRequest.email = email
        } else {
            updatePersonalInfoRequest.email = binding.etEmail.text.toString()
        }
        updatePersonalInfoRequest.nationalityId = updateNationalityId
        updatePersonalInfoRequest.stateCode = updateStateCode
        updatePersonalInfoRequest.cityId = updateCityId
        updatePersonalInfoRequest.address = binding.etAddress.text.toString()
        val call = apiInterface.updatePersonalInfoApi(authToken, updatePersonalInfoRequest)
        updatePersonalInfoUrl = call.request().toString()
        ApiRepo.callRetrofit(
            call,
            this,
            updatePersonalInfoUrl,
            this,
            binding.progressBar.progressBar,
            this
        )
    }

    /**
     * Used both for the first send and for resends; the server reply carries the OTP and key
     * handled in success.
     */
    private fun callUpdatePhoneInfo() {
        val apiInterface = APIClient.getClient()!!.create(ApiInterface::class.java)
        val updatePhoneNoRequest = UpdatePhoneNoRequest()
        updatePhoneNoRequest.authToken = authToken
        updatePhoneNoRequest.phoneNo = newPhoneNumber
        val call = apiInterface.updatePhoneNoApi(authToken, updatePhoneNoRequest)
        updatePhoneUrl = call.request().toString()
        ApiRepo.callRetrofit(
            call,
            this,
            updatePhoneUrl,
            this,
            binding.progressBar.progressBar,
            this
        )
    }

    /**
     * The key from the last phone update response goes with the user's OTP, so a resend replaces
     * the key used here.
     */
    private fun callVerifyOTPApi() {
        val apiInterface = APIClient.getClient()!!.create(ApiInterface::class.java)
        val verifyOTPRequest = VerifyOTPRequest()
        verifyOTPRequest.authToken = authToken
        verifyOTPRequest.phoneNo = newPhoneNumber
        verifyOTPRequest.otp = OTPfromUser
        verifyOTPRequest.key = key
        val call = apiInterface.verifyOTPApi(authToken, verifyOTPRequest)
        verifyOTPUrl = call.request().toString()
        ApiRepo.callRetrofit(
            call,
            this,
            verifyOTPUrl,
            this,
            binding.progressBar.progressBar,
            this
        )
    }

    /**
     * countryCode must already be set, either from the loaded profile or from the nationality
     * spinner.
     */
    private fun callStateListApi() {
        val apiInterface = APIClient.getClient()!!.create(ApiInterface::class.java)
        val call = apiInterface.getStateListApi(authToken, countryCode)
        stateListUrl = call.request().toString()
        ApiRepo.callRetrofit(
            call,
            this,
            stateListUrl,
            this,
            binding.progressBar.progressBar,
            this
        )
    }

    /**
     * Both stateCode and countryCode go with the request, so a city list is always for the
     * currently chosen country and state.
     */
    private fun callCityListApi() {
        val apiInterface = APIClient.getClient()!!.create(ApiInterface::class.java)
        val call = apiInterface.getCityListApi(authToken, stateCode, countryCode)
        cityListUrl = call.request().toString()
        ApiRepo.callRetrofit(
            call,
            this,
            cityListUrl,
            this,
            binding.progressBar.progressBar,
            this
        )
    }

    /**
     * Any exception inside, such as a failed cast or a null hit by the non-null assertions, is
     * caught and shown as a generic server error toast.
     */
    override fun success(url: String, response: Any) {
        try {
            when (url) {
                personalInfoUrl -> {
                    val personalInfoResponse = response as PersonalInfoResponse
                    when (personalInfoResponse.code) {
                        200 -> {
                            personalInfoTitle = personalInfoResponse.title.toString().trim()
                            updateTitle = personalInfoResponse.title.toString().trim()

                            // Titles are compared without case, so "mr" or "M" check the male
                            // button and "mrs" or "F" the female one; any other title leaves both
                            // unchecked and updateTitle keeps the raw value.
                            if (personalInfoTitle.equals("Mr", true)
                                || personalInfoTitle.equals("M", true)
                            ) {
                                binding.rbMale.isChecked = true
                            } else if (personalInfoTitle.equals("Mrs", true)
                                || personalInfoTitle.equals("F", true)
                            ) {
                                binding.rbFemale.isChecked = true
                            }
                            binding.etName.setText(personalInfoResponse.name.toString())
                            binding.etLastName.setText(personalInfoResponse.lastName.toString())
                            binding.tvDob.setText(personalInfoResponse.dob.toString())
                            binding.etPhoneNumber.setText(personalInfoResponse.mobileNumber.toString())
                            phoneNumber = personalInfoResponse.mobileNumber.toString()
                            binding.etEmergencyPhone.setText(personalInfoResponse.emergencyPhone.toString())

                            // A placeholder address is replaced by an editable empty field
                            if (personalInfoResponse.email!!.contains("@signup-tmp.example")) {
                                binding.etEmail.setText("")
                                binding.etEmail.isFocusable = true;
                                binding.etEmail.isFocusableInTouchMode = true ;
                                binding.etEmail.isCursorVisible = true ;
                            } else {
                                binding.etEmail.isFocusable = false;
                                binding.etEmail.isFocusableInTouchMode = false;
                                binding.etEmail.isCursorVisible = false
                                binding.etEmail.setText(personalInfoResponse.email.toString())
                            }

                            email = personalInfoResponse.email!!


                            // Saved nationality, state and city are captured before their spinners
                            // are built, and single-item state and city lists show the saved
                            // values until the full lists arrive.
                            idCardList.clear()
                            idCardList = personalInfoResponse.idCardDetails;
                            idCardDropDown()

                            personalInfoNationality = Nationality().apply {
                                code = personalInfoResponse.nationalityId.toString()
                                country = personalInfoResponse.nationality.toString()
                            }
                            nationalityDropDown()

                            stateList.clear()
                            personalInfoState = State().apply {
                                code = personalInfoResponse.stateCode.toString()
                                name = personalInfoResponse.state.toString()
                            }
                            stateList.add(personalInfoState!!)

                            cityList.clear()
                            personalInfoCity = City().apply {
                                id = personalInfoResponse.cityId.toString()
                                name = personalInfoResponse.city.toString()
                            }
                            cityList.add(personalInfoCity!!)

                            binding.etAddress.setText(personalInfoResponse.address.toString())

                            // Set before the state list call below, which reads it for its
                            // request.
                            countryCode = personalInfoResponse.nationalityId.toString()
                            val options =
                                RequestOptions()
                                    .error(R.drawable.ic_profile)
                                    .placeholder(R.drawable.ic_profile)
                            Glide.with(this)
                                .load(personalInfoResponse.profilePic.toString())
                                .apply(options)
                                .circleCrop()
                                .into(binding.ivProfilePic)

                            callStateListApi()

                            // Keeps the cached login response in step with the server's profile,
                            // so other screens reading it see the current name, phone and email.
                            ModelPreferencesManager.INSTANCE.loginResponse?.let {
                                it.body?.customer?.firstName = personalInfoResponse.name
                                it.body?.customer?.lastName = personalInfoResponse.lastName
                                it.body?.customer?.mobileNumber = personalInfoResponse.mobileNumber
                                it.body?.customer?.email = personalInfoResponse.email

                                ModelPreferencesManager.INSTANCE.putLoginResponse(it)
                            }
                        }

                        else -> {
                            toast(personalInfoResponse.message.toString())
                        }
                    }
                }

                stateListUrl -> {
                    val stateListResponse = response as StateListResponse
                    when (stateListResponse.code) {
                        200 -> {
                            // The old list is cleared and then replaced by the response's list; an
                            // empty response leaves the state spinner as it was.
                            if (stateList.size > 0) {
                                stateList.clear()
                            }
                            stateList = stateListResponse.states as MutableList<State>
                            if (stateList.size > 0) {
                                stateDropDown()
                            }
                        }
                        else -> {
                            toast(stateListResponse.message.toString())
                        }
                    }
                }

                cityListUrl -> {
                    val cityListResponse = response as CityListResponse
                    when (cityListResponse.code) {
                        200 -> {
                            cityList.clear()
                            cityList = cityListResponse.city as MutableList<City>
                            cityDropDown()
                        }
                        else -> {
                            toast(cityListResponse.message.toString())
                        }
                    }
                }

                // On success only the first and last names are copied into the cached login
                // response before the activity closes.
                updatePersonalInfoUrl -> {
                    val updatePersonalInfoResponse = response as UpdatePersonalInfoResponse
                    when (updatePersonalInfoResponse.code) {
                        200 -> {
                            toast(updatePersonalInfoResponse.message.toString())

                            ModelPreferencesManager.INSTANCE.loginResponse?.let {
                                it.body?.customer?.firstName = binding.etName.text.toString()
                                it.body?.customer?.lastName = binding.etLastName.text.toString()
                                ModelPreferencesManager.INSTANCE.putLoginResponse(it)
                            }
                            this.finish()
                        }
                        else -> {
                            toast(updatePersonalInfoResponse.message.toString())
                        }
                    }
                }

                // A resend's response lands here while the verify dialog is still open, and the
                // guard returns early instead of opening a second one.
                updatePhoneUrl -> {
                    val updatePhoneNoResponse = response as UpdatePhoneNoResponse
                    when (updatePhoneNoResponse.code) {
                        200 -> {
                            OTPfromApi = updatePhoneNoResponse.otp
                            key = updatePhoneNoResponse.key
                            toast(getString(R.string.enterOTPMessage))
                            if (this::verifyOTPDialogBuilder.isInitialized && isverifyOTPDialogBuilderVisible)
                                return
                            else
                                verifyOtpDialog()
                        }
                        else -> {
                            toast(updatePhoneNoResponse.message.toString())
                        }
                    }
                }

                verifyOTPUrl -> {
                    val verifyOTPResponse = response as VerifyOTPResponse
                    when (verifyOTPResponse.code) {
                        200 -> {
                            // The phone field and cached login response are updated only if a
                            // verify dialog was ever created; both dialogs are dismissed and the
                            // server message is shown.
                            if (this::verifyOTPDialogBuilder.isInitialized) {
                                verifyOTPDialogBuilder.dismiss();
                                binding.etPhoneNumber.setText(newPhoneNumber)
                                phoneNumber = newPhoneNumber

                                ModelPreferencesManager.INSTANCE.loginResponse?.let {
                                    it.body?.customer?.mobileNumber =
                                        binding.etPhoneNumber.text.toString()
                                    ModelPreferencesManager.INSTANCE.putLoginResponse(it)
                                }
                            }
                            if (this::sendOTPDialogBuilder.isInitialized)
                                sendOTPDialogBuilder.dismiss()
                            toast(verifyOTPResponse.message.toString())
                        }
                        else -> {
                            toast(verifyOTPResponse.message.toString())
                        }
                    }
                }

                // Success and failure both just show the server's message; the picture on screen
                // was already updated from the picked image.
                profilePicUpdateUrl -> {
                    val profilePicUpdateResponse = response as ProfilePicUpdateResponse
                    when (profilePicUpdateResponse.code) {
                        200 -> {
                            toast(profilePicUpdateResponse.message.toString())
                        }
                        else -> {
                            toast(profilePicUpdateResponse.message.toString())
                        }
                    }
                }
            }
        } catch (e: Exception) {
            toast(getString(R.string.server_error))
        }
    }

    /**
     * error, failure and onProgressUpdate have empty bodies, so failed calls and upload progress
     * produce no feedback here.
     */
    override fun error(error: String) {
    }

    override fun failure(message: String, url: String) {
    }

    override fun onProgressUpdate(percentage: Int) {
    }

    /**
     * Clearing the saved location makes the state and city lookups stop matching the old profile
     * values.
     */
    private fun resetLocation() {
        personalInfoNationality = null
        personalInfoState = null
        personalInfoCity = null
    }

    /**
     * Hides the resend button and shows the countdown in its place. Any running timer is cancelled
     * first, so one timer at most updates these views.
     */
    private fun startTimer(v: DialogVerifyOtpBinding) {
        v.otpTextLayout.weightSum = 1f
        v.otpTimer.visible()
        v.btnResendOtp.invisible()
        if (this::countDownTimer.isInitialized) {
            countDownTimer.cancel()
        }
        // Counts down until resending the OTP is allowed again
        countDownTimer = object : CountDownTimer(30000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                v.otpTimer.text = (millisUntilFinished / 1000).toString()
            }

            override fun onFinish() {
                v.otpTimer.gone()
                v.btnResendOtp.visible()
            }
        }.start()
    }

    /**
     * Opens the gallery picker; the result comes back through onActivityResult.
     */
    private fun getImageFromGallery() {
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        startActivityForResult(intent, 3);
    }

    /**
     * Any RESULT_OK result with data is taken as the picked image, whatever the request code. It
     * is shown right away and then uploaded.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode === RESULT_OK) {
            if (data != null) {
                selectedImage = data.data
                binding.ivProfilePic.setImageURI(selectedImage)


                val options =
                    RequestOptions()
                        .error(R.drawable.ic_profile)
                        .placeholder(R.drawable.ic_profile)
                Glide.with(this)
                    .load(selectedImage)
                    .apply(options)
                    .circleCrop()
                    .into(binding.ivProfilePic)

                callProfilePicUpdateApi()
            }

        }
    }

    /**
     * Copies the picked content into a cache file named after its display name, then uploads that
     * file as the multipart part "profile_img" with this activity as progress callback.
     */
    private fun callProfilePicUpdateApi() {
        if (selectedImage == null) {
            toast("File Not Selected")
        } else {
            val apiInterface = APIClient.getClient()!!.create(ApiInterface::class.java)
            // A null descriptor from the content resolver ends the upload quietly.
            val parcelFileDescriptor =
                contentResolver.openFileDescriptor(selectedImage!!, "r", null) ?: return
            val file = File(cacheDir, File(contentResolver.getFileName(selectedImage!!)).name)
            // Only the last path segment of the display name is kept, and the file must resolve
            // directly inside cacheDir. A name such as ".." would resolve to cacheDir's parent, so
            // the descriptor is closed and nothing is uploaded.
            if (file.canonicalFile.parentFile != cacheDir.canonicalFile) {
                parcelFileDescriptor.close()
                return
            }
            parcelFileDescriptor.use { pfd ->
                FileInputStream(pfd.fileDescriptor).use { inputStream ->
                    FileOutputStream(file).use { outputStream ->
                        inputStream.copyTo(outputStream)
                    }
                }
            }
            val body = UploadRequestBody(file, "image", this)
            val call = apiInterface.profilePicUpdateApi(
                authToken, MultipartBody.Part.createFormData(
                    "profile_img",
                    file.name,
                    body
                )
            )
            profilePicUpdateUrl = call.request().toString()
            ApiRepo.callRetrofit(
                call,
                this,
                profilePicUpdateUrl,
                this,
                binding.progressBar.progressBar,
                this
            )
        }
    }

    /**
     * Cancels the OTP timer so it stops updating dialog views after the activity is destroyed.
     */
    override fun onDestroy() {
        if (this::countDownTimer.isInitialized) countDownTimer.cancel()
        super.onDestroy()
    }
}
