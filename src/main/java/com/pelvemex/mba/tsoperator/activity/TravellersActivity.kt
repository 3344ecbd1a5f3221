/*
 * Runs the passenger step before payment. onCreate loads journey, fare, customer and GST data from
 * ModelPreferencesManager, builds one form row per selected onward seat (and per return seat when
 * a return date exists), and wires the checkboxes, switches and text watchers. Proceed checks
 * contact and GST fields, then reads each row's views by position, so travellersList index i must
 * match child i of rvTravellers. A customer with no auth token first goes through a dialog chain:
 * login OTP → confirm, or mobile validation → OTP → signup → login. Each step's reply re-enters
 * success and, on a 200 code, ends in savePassengerData.
 */
package com.pelvemex.mba.tsoperator.activity

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.WindowCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelvemex.mba.tsoperator.R
import com.pelvemex.mba.tsoperator.adapter.CountryCodeAdapter
import com.pelvemex.mba.tsoperator.adapter.StateListAdapter
import com.pelvemex.mba.tsoperator.adapter.TravellersAdapter
import com.pelvemex.mba.tsoperator.api.APIClient
import com.pelvemex.mba.tsoperator.api.ApiInterface
import com.pelvemex.mba.tsoperator.api.ApiRepo
import com.pelvemex.mba.tsoperator.app_data.AppData
import com.pelvemex.mba.tsoperator.databinding.ActivityTravellersBinding
import com.pelvemex.mba.tsoperator.databinding.BottomsheetCountryCodeBinding
import com.pelvemex.mba.tsoperator.databinding.ChildTravellersBinding
import com.pelvemex.mba.tsoperator.databinding.DialogGstInfoBinding
import com.pelvemex.mba.tsoperator.fragments.CancelledFragment
import com.pelvemex.mba.tsoperator.listener.AlertOTPDialogListener
import com.pelvemex.mba.tsoperator.listener.ApiListener
import com.pelvemex.mba.tsoperator.listener.DialogAnyClickListener
import com.pelvemex.mba.tsoperator.listener.DialogMultiButtonListener
import com.pelvemex.mba.tsoperator.listener.OnItemClickListener
import com.pelvemex.mba.tsoperator.pojo.Countries
import com.pelvemex.mba.tsoperator.pojo.angular_meta.AppColorCodes
import com.pelvemex.mba.tsoperator.pojo.angular_meta.FeedbackType
import com.pelvemex.mba.tsoperator.pojo.available_routes.Result
import com.pelvemex.mba.tsoperator.pojo.existing_travellers.TravellersList
import com.pelvemex.mba.tsoperator.pojo.forgot_password.ForgotPasswordModel
import com.pelvemex.mba.tsoperator.pojo.login.LoginModel
import com.pelvemex.mba.tsoperator.pojo.login.login_request.LoginRequest
import com.pelvemex.mba.tsoperator.pojo.pincodeDetails.PinCodeDetailsResponse
import com.pelvemex.mba.tsoperator.pojo.pincodeDetails.PinCodeResponse
import com.pelvemex.mba.tsoperator.pojo.seats.Contacts
import com.pelvemex.mba.tsoperator.pojo.seats.SeatDetails
import com.pelvemex.mba.tsoperator.pojo.seats.Seats
import com.pelvemex.mba.tsoperator.pojo.service_details.SeatDetail
import com.pelvemex.mba.tsoperator.pojo.sign_up.SignUpModel
import com.pelvemex.mba.tsoperator.pojo.sign_up.signup_request.SignupRequest
import com.pelvemex.mba.tsoperator.pojo.sign_up.signup_request.User
import com.pelvemex.mba.tsoperator.pojo.state_list.State
import com.pelvemex.mba.tsoperator.pojo.state_list.StateListResponse
import com.pelvemex.mba.tsoperator.pojo.travellers.Travellers
import com.pelvemex.mba.tsoperator.pojo.validate_mobile.ValidateMobileModel
import com.pelvemex.mba.tsoperator.pref.ModelPreferencesManager
import com.pelvemex.mba.tsoperator.util.common.changeColorCode
import com.pelvemex.mba.tsoperator.util.common.edgeToEdge
import com.pelvemex.mba.tsoperator.util.common.firebaseLogEvent
import com.pelvemex.mba.tsoperator.util.common.forNational
import com.pelvemex.mba.tsoperator.util.common.getDateEDMYY
import com.pelvemex.mba.tsoperator.util.common.getIsGSTApplicable
import com.pelvemex.mba.tsoperator.util.common.getIsServiceTaxApplicable
import com.pelvemex.mba.tsoperator.util.common.getSelectedSeats
import com.pelvemex.mba.tsoperator.util.common.getSelectedSeatsReturn
import com.pelvemex.mba.tsoperator.util.common.isEmailValid
import com.pelvemex.mba.tsoperator.util.common.isValidMobileNo
import com.pelvemex.mba.tsoperator.util.common.mobileNumberLengthSet
import com.pelvemex.mba.tsoperator.util.common.schedule
import com.pelvemex.mba.tsoperator.util.common.scheduleReturn
import com.pelvemex.mba.tsoperator.util.common.updateFirebase
import com.pelvemex.mba.tsoperator.util.dialog.DialogUtils
import com.pelvemex.mba.tsoperator.util.extentions.gone
import com.pelvemex.mba.tsoperator.util.extentions.isNetworkAvailable
import com.pelvemex.mba.tsoperator.util.extentions.noNetworkToast
import com.pelvemex.mba.tsoperator.util.extentions.toast
import com.pelvemex.mba.tsoperator.util.extentions.visible
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.IOException
import java.io.InputStream
import java.io.Serializable
import java.util.UUID
import kotlin.text.Charsets
import retrofit2.Call

/**
 * Collects the traveller details, checks the passenger rows, builds the seat
 * lists and opens the payment screen with the booking details.
 * Implements several dialog and API callbacks; every network reply arrives through success, error
 * or failure and is routed by the request URL.
 */
class TravellersActivity : AppCompatActivity(), OnItemClickListener, View.OnClickListener,
    DialogMultiButtonListener, ApiListener, AlertOTPDialogListener, DialogAnyClickListener {

    /**
     * Holds the OTP dialog that onLoginClick or onCloseClick received. The confirm-OTP and login
     * success handlers cancel it. Both of those requests start only after onLoginClick has run, so
     * the field is already assigned when their replies arrive.
     */
    private lateinit var alertBuilder: AlertDialog
    private lateinit var binding: ActivityTravellersBinding
    /**
     * The GST information sheet. showGstInfoDialog creates a new one on each call and overwrites
     * this field.
     */
    private var bottomSheetDialog: BottomSheetDialog? = null
    /**
     * Like loginUrl, loginWithOtpUrl, signupUrl and validateMobileUrl, it holds the request URL of
     * the most recent call of its kind. success compares each reply's url with these fields to
     * choose a handler. Each stays null until its call is made, so no reply matches it before
     * then.
     */
    private var confirmOtpUrl: String? = null
    /**
     * The state picker dialog. onClick(view, position) dismisses it when a state row is chosen.
     */
    private var dialog: Dialog? = null
    /**
     * Set to "Single" or "Round" just before ExistingCustomerActivity opens. onActivityResult
     * fills rvTravellers for "Single" and rvTravellersReturn for any other non-null value. While
     * it is null, returned travellers are stored but not written to any row.
     */
    private var existingCustomerType: String? = null
    /**
     * Copied from the "pref gst applicable" preference. In getPrefData it can only make
     * layoutBusiness visible. init runs later and hides that layout again when
     * getIsGSTApplicable() is false.
     */
    private var isGstApplicable: Boolean = false
    /**
     * Mirrors switchWhatsapp and is sent to the payment screen as IS_WHATSAPP_ENABLED. init first
     * copies the switch's initial state, so the value is correct even if the user never toggles
     * it.
     */
    private var isWPSwitchOn: Boolean = false
    /**
     * Mirrors switchWakeup through its listener and is sent as IS_WAKEUP_ON. It starts false and
     * never reads the switch's initial state.
     */
    private var isWakeupOn: Boolean = false
    private var journeyDateReturn: String? = null
    private var loginUrl: String? = null
    private var loginWithOtpUrl: String? = null
    /**
     * Set together with passportTag when a passport date field is tapped. When CalendarActivity
     * returns, the pair picks the row by adapter position and the onward or return list by tag.
     */
    private var passportPosition: Int? = null
    private var passportTag: String? = null
    /**
     * Assigned from schedule in init. schedulesReturn is assigned only on the round-trip path, and
     * it is read only on that path.
     */
    private lateinit var schedules: Result
    private lateinit var schedulesReturn: Result
    private var signupUrl: String? = null
    private var validateMobileUrl: String? = null

    /**
     * One Travellers entry per selected onward seat, in the order getSelectedSeats returns.
     * setTravellersAdapter assigns it after init, so the listeners created in init read it only
     * when they fire later.
     */
    private lateinit var travellersList: MutableList<Travellers>
    /**
     * The return-journey counterpart of travellersList, with every entry's journeyType set to
     * "Round".
     */
    private lateinit var travellersListReturn: MutableList<Travellers>

    private var stateListUrl: String = ""
    /**
     * The pincode lookup and the GST lookup share this field. A reply to either one goes to
     * setPinCodeData, and a newer lookup replaces the URL of an older one.
     */
    private var pinCodeApiUrl: String = ""
    private val TAG: String = TravellersActivity::class.java.simpleName
    /** Auth token - non-empty if user is already logged in **/
    private var authToken: String = ""
    private var emailAddress: String = ""
    private var phoneNumber: String = ""
    private var firstName: String = ""
    private var age: String = ""
    private val emergencyName: String = ""
    private var totalFare: String = "0.0"
    private var totalFareReturn: String = "0.0"
    /**
     * When this is non-empty and AppData.isRoundTrip() is true, the return section is shown and
     * proceedForBooking builds return seats.
     */
    private var returnDate: String = ""
    /**
     * Overwritten by the country picker through onAnyClickListener and copied into countryCodeET
     * there.
     */
    private var selectedCountryCode: String = "91"
    private var gstNumber: String = ""
    private var registrationName: String = ""
    private var taxStatus: String = ""
    private var journeyDate: String = ""
    /**
     * Position 0 is always the "Select Card" placeholder, followed by AppData.idCardTypes in
     * order. idCardNames holds the names at the same positions, so a spinner position indexes both
     * lists.
     */
    private var idCardList: MutableList<FeedbackType> = ArrayList()
    private var idCardNames: MutableList<String> = ArrayList()
    private lateinit var layoutManager: RecyclerView.LayoutManager
    private lateinit var travellersAdapter: TravellersAdapter
    /**
     * The travellers last returned by ExistingCustomerActivity. It is sent back as
     * SELECTED_TRAVELLERS whenever the onward picker is reopened.
     */
    private var selectedTravellers: ArrayList<TravellersList> = arrayListOf()
    private var colorCodes = AppColorCodes()
    private var source: String = ""
    private var destination: String = ""
    private val deviceId: String = ""
    private val platform: String = "Android"
    /**
     * Key taken from the login-with-OTP reply and sent with confirmLoginWithOtp. otpKeySignup
     * comes from the mobile validation reply and goes into the signup request instead.
     */
    private var otpKey: String = ""
    private var otpKeySignup: String = ""
    /**
     * Created fresh by signupApi on each call. loginApi then sends it with emailAddress, so the
     * login must follow the signup that created it.
     */
    private var autoSignupPassword: String = ""
    /**
     * Set to "Login" by onCenterButtonClick or "Signup" by onRightButtonClick before the OTP
     * dialog appears. onLoginClick reads it to choose between confirmOtpApi and signupApi.
     */
    private lateinit var buttonType: String
    /**
     * Filled by the state list reply and shown by showStateDialog. setSelectedState marks the
     * matching entry after a pincode lookup.
     */
    private var stateList: MutableList<State> = ArrayList()

    private var countryPickerDialog: BottomSheetDialog? = null

    // The third argument selects how changeColorCode applies the colours to the view
    fun setColorTheme() {
        // Theming needs a stored colour response. When none exists, every view keeps its layout
        // colours and the back arrow keeps its tint.
        if (ModelPreferencesManager.getAppColorResponse() != null) {
            colorCodes = ModelPreferencesManager.getAppColorResponse()!!
            changeColorCode(
                colorCodes.navBgColor,
                binding.toolbar.toolbar,
                3,
                colorCodes.textTitleColor
            )
            changeColorCode(
                colorCodes.iconsAndButtonsColor,
                binding.proceed,
                4,
                colorCodes.textTitleColor
            )
            changeColorCode(
                colorCodes.sectionHeaderTextColor,
                binding.textTravelReturn,
                0,
                colorCodes.sectionHeaderTextColor
            )
            changeColorCode(
                colorCodes.sectionHeaderTextColor,
                binding.textTravelDetail,
                0,
                colorCodes.sectionHeaderTextColor
            )
            changeColorCode(
                colorCodes.sectionHeaderTextColor,
                binding.textContactDetails,
                0,
                colorCodes.sectionHeaderTextColor
            )
            changeColorCode(
                colorCodes.textFieldPlaceholderColor,
                binding.toolbar.tvBack,
                0,
                colorCodes.textFieldPlaceholderColor
            )
            changeColorCode(
                colorCodes.iconsAndButtonsColor,
                binding.tvTotalFare,
                0,
                colorCodes.textTitleColor
            )
            changeColorCode(
                colorCodes.viewBgColor,
                binding.mainLayout,
                4,
                colorCodes.textFieldPlaceholderColor
            )
            // Tints the back arrow with the same placeholder colour as the tvBack label next to
            // it. SRC_IN keeps the icon's shape and replaces its colour.
            binding.toolbar.toolbarImageBack.setColorFilter(
                Color.parseColor(
                    colorCodes.textFieldPlaceholderColor
                ), PorterDuff.Mode.SRC_IN
            )
        }
    }

    /**
     * Loaded once in init from the asset file. Each new CountryCodeAdapter receives this same
     * list.
     */
    private var countriesList: List<Countries> = arrayListOf()


    /**
     * Reads countries.json from assets into a buffer sized by available(), decodes the bytes as
     * UTF-8, and lets Gson turn the text into Countries objects. On an IOException the trace is
     * printed and an empty list is returned, because addAll only runs after a successful read. The
     * picker then shows no rows.
     */
    private fun getAllCountries(): List<Countries> {
        val countries: MutableList<Countries> = ArrayList()
        try {
            val jsonString: String
            val stream: InputStream = this.assets.open("countries.json")
            val size: Int = stream.available()
            val buffer = ByteArray(size)
            stream.read(buffer)
            stream.close()
            jsonString = String(buffer, Charsets.UTF_8)
            val gson = Gson()

            // An anonymous TypeToken subclass keeps the generic List element type, which Gson
            // needs to build Countries objects rather than maps.
            val countriesListType = object : TypeToken<List<Countries?>?>() {}.type
            countries.addAll(gson.fromJson<List<Countries>>(jsonString, countriesListType))
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return countries
    }

    /**
     * Builds a new sheet and a new adapter on every call. The countryPickerDialog field keeps only
     * the latest sheet, so that onAnyClickListener can dismiss it after a pick.
     */
    private fun showCountryPickerBottomsheet() {
        countryPickerDialog = BottomSheetDialog(this@TravellersActivity, R.style.DialogStyle)
        countryPickerDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        countryPickerDialog?.setCancelable(true)
        val bindingCountryCode = BottomsheetCountryCodeBinding.inflate(layoutInflater)
        countryPickerDialog?.setContentView(bindingCountryCode.root)
        bindingCountryCode.countryRV?.layoutManager = LinearLayoutManager(this)
        val countryCodeAdapter = CountryCodeAdapter(this,this@TravellersActivity,countriesList)
        bindingCountryCode.countryRV?.adapter = countryCodeAdapter
        bindingCountryCode.searchIV?.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Sends the whole current search text to the adapter's filter on each change,
                    // so deleting characters widens the results again.
                    countryCodeAdapter.filter.filter(s)
                }

                override fun afterTextChanged(s: Editable?) {
                }
            }
        )
        countryPickerDialog?.show()
    }


    /**
     * The order matters. init loads preferences (firstName, age, fares) and fills idCardList.
     * setTravellersAdapter then uses both to prefill the first onward row and to fill the card
     * spinners. setColorTheme needs binding, so it runs after inflation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTravellersBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.root.edgeToEdge()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            WindowCompat.setDecorFitsSystemWindows(window, false)
        }

        init()
        setColorTheme()
        setTravellersAdapter()
        setTravellersAdapterReturn()
        updateFirebase("passengerpage", "passengerPage", this@TravellersActivity)
    }

    private fun init() {
        // Loaded before the click listener below is attached, so the first tap on the code field
        // already has the full list.
        countriesList = getAllCountries()

        binding.countryCodeET.setOnClickListener {
            // A tap opens the picker only when AppData.showCountriesIsdCodesSelection is true.
            // Otherwise the tap does nothing and the code stays at its layout value.
            if (AppData.showCountriesIsdCodesSelection)
                showCountryPickerBottomsheet()
        }

        firebaseLogEvent(this, "passenger_details", "passenger_details", "passenger details page")

        mobileNumberLengthSet(AppData.phoneNumCount, binding.etMobileNumber)

        // Intent extras act as fallbacks. The labels use schedules.origin and
        // schedules.destination when present, and source and destination only when those are null.
        if (intent.hasExtra(getString(R.string.SOURCE)))
            source = intent.getStringExtra(getString(R.string.SOURCE))!!
        if (intent.hasExtra(getString(R.string.DESTINATION)))
            destination = intent.getStringExtra(getString(R.string.DESTINATION))!!

        ModelPreferencesManager.removeString("pref journey date changed")
        // Must run before the labels below are set: it fills totalFare, journeyDate, returnDate,
        // the GST fields and the customer fields that the rest of init reads.
        getPrefData()
        schedules = schedule
        binding.tvSourceDest.text = "${schedules.origin ?: source} - ${schedules.destination ?: destination}"
        binding.tvDeptTime.text = schedules.depTime
        binding.tvArrivalTime.text = schedules.arrTime
        // Formats the stored fare to two decimals with String.format, which uses the default
        // locale. For example, a stored "450" shows as "450.00" after the currency prefix.
        binding.tvFare.text = "${AppData.currencyType} ${
            String.format("%.2f", totalFare.toDouble())
        }"
        binding.tvDateTime.text = journeyDate
        binding.tvTotalFare.text =
            "${AppData.currencyType} ${String.format("%.2f", totalFare.toDouble())}"
        // Temporary email and phone values saved in preferences take priority over the logged-in
        // customer's values. A guest with no temporary values gets emailAddress and phoneNumber as
        // getPrefData left them.
        if (!ModelPreferencesManager.getString(getString(R.string.temp_user_email)).isNullOrEmpty())
            binding.etEmail.setText(ModelPreferencesManager.getString(getString(R.string.temp_user_email)))
        else
            binding.etEmail.setText(emailAddress)
        if (!ModelPreferencesManager.getString(getString(R.string.temp_user_phone)).isNullOrEmpty())
            binding.etMobileNumber.setText(ModelPreferencesManager.getString(getString(R.string.temp_user_phone)))
        else
            binding.etMobileNumber.setText(phoneNumber)

        // Restores a saved pincode. The pincode TextWatcher is attached further down, so this
        // setText does not start a lookup by itself. The explicit call below starts one when the
        // restored code is six characters long.
        if (!ModelPreferencesManager.getString(getString(R.string.temp_pincode_data)).isNullOrEmpty()) {
            val seats: Seats = Gson().fromJson(
                ModelPreferencesManager.getString(getString(R.string.temp_pincode_data)),
                Seats::class.java
            )
            binding.etPincode.setText(seats.pinCode)
            if (seats.pinCode.length == 6) {
                getPinCodeDetailAPI(seats.pinCode, true)
            }
        }
        clickListener()
        if (AppData.sendBookingViaWhatsapp)
            binding.layoutWhatsapp.visible()
        else
            binding.layoutWhatsapp.gone()

        isWPSwitchOn = binding.switchWhatsapp.isChecked
        binding.switchWhatsapp.setOnCheckedChangeListener { _, isChecked ->
            isWPSwitchOn = isChecked
        }

        binding.switchWakeup.setOnCheckedChangeListener { _, isChecked ->
            isWakeupOn = isChecked
        }

        // Ticking "business travel" shows the GST block. A logged-in customer gets the saved GST
        // number and registration name; a guest gets empty fields. Unticking clears both fields
        // and hides the block, so savePassengerData skips the GST checks.
        binding.chkBusinessTravel.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.layoutGst.visible()
                if (authToken.isNotEmpty()) {
                    binding.etGst.setText(gstNumber)
                    binding.etResistrationName.setText(registrationName)
                } else {
                    binding.etGst.setText("")
                    binding.etResistrationName.setText("")
                }
            } else {
                binding.etGst.setText("")
                binding.etResistrationName.setText("")
                binding.layoutGst.gone()
            }
        }

        // Starts a lookup whenever the text length is exactly six after a change. Typing "123456"
        // fires one request on the sixth character. Deleting a character and typing it again fires
        // another, and each request replaces pinCodeApiUrl.
        binding.etPincode.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.length == 6) {
                    getPinCodeDetailAPI(s.toString(), true)
                }
            }
        })

        binding.etGst.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            // A GST number reaching 15 characters starts the same lookup with the GST as the
            // varying argument. Filling etGst from the business-travel listener also fires this
            // when the saved number has 15 characters.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.length == 15) {
                    getPinCodeDetailAPI(s.toString(), false)
                }
            }
        })

        // Copies onward traveller data into the return rows by index. Name, age, card number, card
        // type (used directly as the spinner position) and gender come from the travellersList
        // objects. The values go into the views only; travellersListReturn is not changed here.
        // Rows that are not laid out return null from getChildAt and are skipped.
        binding.chkCopyOnward.setOnCheckedChangeListener { _, isChecked ->
            try {
                if (isChecked) {
                    if (travellersList.isNotEmpty()) {
                        for (i in travellersList.indices) {
                            val child = binding.rvTravellersReturn.getChildAt(
                                i
                            )
                            child?.let {
                                val childView = ChildTravellersBinding.bind(it)
                                childView.etFirstName.setText(travellersList[i].firstName)
                                childView.etLastName.setText(travellersList[i].lastName)
                                childView.etAge.setText(travellersList[i].age)
                                childView.etCardNumber.setText(travellersList[i].idCardNumber)
                                if (travellersList[i].idCardType != null) {
                                    childView.spinnerCardType.setSelection(
                                        travellersList[i].idCardType!!.toInt(), true
                                    )
                                }
                                // gender!! throws when gender is null; the catch below logs it and
                                // stops the copy partway. Any value containing "Mr" but not "Mrs",
                                // case-insensitive, selects male, and everything else selects
                                // female.
                                if (travellersList[i].gender!!.contains("Mr", true) && !travellersList[i].gender!!.contains("Mrs", true)) {
                                    childView.rbMale.isChecked = true
                                    childView.rbFemale.isChecked = false
                                } else {
                                    childView.rbMale.isChecked = false
                                    childView.rbFemale.isChecked = true
                                }

                                childView.etFirstName.error = null
                                childView.etLastName.error = null
                                childView.etAge.error = null
                                childView.etCardNumber.error = null
                            }
                        }
                    }
                } else {
                    // Unchecking clears only the four text fields of each laid-out return row;
                    // gender and card type stay as they were. notifyDataSetChanged runs once per
                    // row, on whatever adapter travellersAdapter holds at that time.
                    for (i in travellersList.indices) {
                        val child = binding.rvTravellersReturn.getChildAt(i)
                        child?.let {
                            val childView = ChildTravellersBinding.bind(it)
                            childView.etFirstName.setText("")
                            childView.etLastName.setText("")
                            childView.etAge.setText("")
                            childView.etCardNumber.setText("")
                        }
                        travellersAdapter.notifyDataSetChanged()
                    }
                }
            } catch (e: Exception) {
                Log.d(TAG, "exceptionMsg ${e.message}")
            }
        }
        // Runs after getPrefData, so when getIsGSTApplicable() is false it hides layoutBusiness
        // even if the "pref gst applicable" preference showed it earlier.
        if (!getIsGSTApplicable()) {
            binding.layoutBusiness.gone()
            binding.tvTaxStatus.gone()
            binding.layoutPincode.gone()
        } else {
            binding.chkBusinessTravel.visibility = View.VISIBLE
        }
        // When forNational() is false, the pincode and GST blocks are hidden. The state list
        // request below is skipped as well.
        if (!forNational()) {
            binding.layoutPincode.gone()
            binding.layoutGst.gone()
        }
        // The return section needs both conditions. With AppData.isRoundTrip() true but no return
        // date, the screen behaves as one-way, and scheduleReturn is never read.
        if (AppData.isRoundTrip() && returnDate.isNotEmpty()) {
            binding.layoutTripReturn.gone()
            binding.layoutTravellerDetailsReturn.visible()
            schedulesReturn = scheduleReturn
            binding.tvSourceDestReturn.text =
                "${schedulesReturn.origin ?: destination} - ${schedulesReturn.destination ?: source}"
            binding.tvDeptTimeReturn.text = schedulesReturn.depTime
            binding.tvArrivalTimeReturn.text = schedulesReturn.arrTime
            // Unlike the onward fare, the return fare is shown exactly as stored, without
            // two-decimal formatting. A stored "300.5" shows as "300.5".
            binding.tvFareReturn.text = "${AppData.currencyType} $totalFareReturn"
            binding.tvDateTimeReturn.text = journeyDateReturn
            // The total label shows the sum of both fares. For example, "450" and "300.5" give
            // 750.5, which is formatted as "750.50".
            totalFare.toDouble().plus(totalFareReturn.toDouble()).also {
                binding.tvTotalFare.text =
                    "${AppData.currencyType} ${String.format("%.2f", it)}"

            }

            binding.toolbar.tvBack.text =
                "${schedules.origin ?: destination} - ${schedules.destination ?: source} (Round Trip)"
        } else {
            binding.layoutTripReturn.gone()
            binding.layoutTravellerDetailsReturn.gone()
            binding.toolbar.tvBack.text =
                "${schedules.origin ?: source} - ${schedules.destination ?: destination}"
        }
        // The link that opens saved travellers appears only for a logged-in customer, because it
        // depends on the stored login.
        if (authToken.isNotEmpty()) {
            binding.tvExistingCustomer.visible()
            binding.tvExistingCustomerReturn.gone()
        } else {
            binding.tvExistingCustomer.gone()
            binding.tvExistingCustomerReturn.gone()
        }

        // Adds the "Select Card" placeholder first. The validation loops compare the spinner's
        // selected item with that text, ignoring case, to detect that no card was picked.
        val tempFeedbackType = FeedbackType()
        tempFeedbackType.id = 0
        tempFeedbackType.name = "Select Card"
        idCardList.add(tempFeedbackType)
        if (AppData.idCardTypes.isNotEmpty()) {
            for (i in AppData.idCardTypes) {
                val tempFeedbackType = FeedbackType()
                tempFeedbackType.id = i.cardId
                tempFeedbackType.name = i.cardType
                idCardList.add(tempFeedbackType)
            }
        }
        for (i in idCardList) {
            idCardNames.add(i.name!!)
        }
        // Setting the box to checked when a GST number was saved fires the business-travel
        // listener above. The change from unchecked does that, and it fills the GST fields for a
        // logged-in customer, which can in turn start a GST lookup.
        binding.chkBusinessTravel.isChecked = !gstNumber.isNullOrEmpty()

        if (forNational()) {
            // The state list is requested only for national use, which matches the visibility of
            // the pincode block.
            callStateListApi()
        }
    }

    /**
     * Reads the session and booking values that ModelPreferencesManager stores. Every read sits in
     * one try, so an exception from any !! (for example, a stored login without an email) skips
     * all the later reads. Those fields then keep their defaults, such as totalFare "0.0".
     */
    private fun getPrefData() {
        try {
            if (ModelPreferencesManager.getLoginResponse() != null) {
                val loginResponse  = ModelPreferencesManager.getLoginResponse()
                authToken = loginResponse?.body?.customer?.authenticationToken!!
                emailAddress = loginResponse?.body?.customer?.email!!.toString()
                phoneNumber = loginResponse?.body?.customer?.mobileNumber!!.toString()
                age = loginResponse?.body?.customer?.age?.toString()
                    ?: getString(R.string.empty)
                firstName = loginResponse?.body?.customer?.firstName!!.toString()
            }
            if (ModelPreferencesManager.getString("pref journey date day") != null) {
                // The stored day goes through getDateEDMYY before display. A missing key leaves
                // journeyDate empty; a date the helper cannot convert throws from !! into the
                // catch.
                journeyDate = getDateEDMYY(ModelPreferencesManager.getString("pref journey date day")!!)!!
            }
            if (ModelPreferencesManager.getString("pref journey date day return") != null) {
                if (ModelPreferencesManager.getString("pref journey date day return")!!.isNotEmpty()) {
                    journeyDateReturn = getDateEDMYY(ModelPreferencesManager.getString("pref journey date day return")!!)!!
                }
            }
            Log.d(TAG, "totalFare=====> ${ModelPreferencesManager.getString("pref total fare")}")
            if (ModelPreferencesManager.getString("pref total fare") != null) {
                totalFare = ModelPreferencesManager.getString("pref total fare")!!
                if (totalFare?.isEmpty() == true)
                    totalFare = "0.0"
            }
            if (ModelPreferencesManager.getString("pref total fare return") != null) {
                totalFareReturn =
                    ModelPreferencesManager.getString("pref total fare return")!!
                if (totalFareReturn?.isEmpty() == true)
                    totalFareReturn = "0.0"
            }
            if (ModelPreferencesManager.getString("pref return date") != null) {
                returnDate =
                    ModelPreferencesManager.getString("pref return date")!!
            }
            if (ModelPreferencesManager.getString("pref gst number") != null) {
                gstNumber =
                    ModelPreferencesManager.getString("pref gst number")!!
            }
            if (ModelPreferencesManager.getString("pref registration name") != null) {
                registrationName =
                    ModelPreferencesManager.getString("pref registration name")!!
            }
            if (ModelPreferencesManager.getString("pref tax status") != null) {
                taxStatus =
                    ModelPreferencesManager.getString("pref tax status")!!
            }
            // isGstApplicable starts false and changes only when the preference holds a value.
            if (ModelPreferencesManager.getBoolean("pref gst applicable") != null) {
                isGstApplicable =
                    ModelPreferencesManager.getBoolean("pref gst applicable")!!
            }
            if (isGstApplicable) {
                binding.layoutBusiness.visibility = View.VISIBLE
            }
        } catch (exceptionMsg: Exception) {
            Log.d(TAG, "exceptionMsg ${exceptionMsg.message}")

        }
    }

    /**
     * All six views share onClick(View?), which switches on the view id.
     */
    private fun clickListener() {
        binding.toolbar.btnBack.setOnClickListener(this)
        binding.proceed.setOnClickListener(this)
        binding.tvExistingCustomer.setOnClickListener(this)
        binding.tvExistingCustomerReturn.setOnClickListener(this)
        binding.etStateList.setOnClickListener(this)
        binding.gstInfoIV.setOnClickListener(this)
    }

    // this method will call state list api
    private fun callStateListApi() {
        // Sends the current authToken, which is still empty for a guest at this point. Only the
        // reply, routed through stateListUrl in success, fills stateList.
        val apiClient = APIClient.getClient()!!.create(ApiInterface::class.java)
        val stateListCall = apiClient.getStateListWithGST(authToken, ":IN", true)
        stateListUrl = stateListCall.request().toString()
        Log.d(TAG, "stateListCall: stateListUrl $stateListUrl")
        ApiRepo.callRetrofit(
            stateListCall, this, stateListUrl!!, this,
            binding.progressBar.progressBar, this
        )
    }

    // getting pin code details from server
    private fun getPinCodeDetailAPI(response: Any, isPinCode: Boolean) {
        // Both branches call getPinCodeDetails(pincode, gst). The value that triggered the lookup
        // goes in its own slot, and the other slot is read from the matching field at call time.
        // For example, a pincode watcher firing on "123456" sends "123456" together with whatever
        // etGst holds.
        val api = APIClient.getClient()!!.create(ApiInterface::class.java)
        val pinCode: Call<PinCodeResponse>
        if (isPinCode) {
            val sileState = response.toString()
            pinCode = api.getPinCodeDetails(sileState, binding.etGst.text.toString())
            pinCodeApiUrl = pinCode.request().toString()
            ApiRepo.callRetrofit( pinCode, this, pinCodeApiUrl!!, this, binding.progressBar.progressBar, this)
        } else {
            pinCode = api.getPinCodeDetails(binding.etPincode.text.toString(), response.toString())
            pinCodeApiUrl = pinCode.request().toString()
            ApiRepo.callRetrofit(pinCode, this, pinCodeApiUrl!!,  this,
                binding.progressBar.progressBar, this)

        }
        Log.d(TAG, "getPinCodeDetailsCall: getPinCodeDetails $pinCodeApiUrl")
    }

    // this method will set travellers adapter
    private fun setTravellersAdapter() {
        // Creates one Travellers per selected onward seat. Only the first gets the logged-in
        // firstName and age; every other row starts blank. The seat number and ladies-seat flag
        // come from the SeatDetail at the same index.
        travellersList = ArrayList()
        val selectedSeats: List<SeatDetail> = getSelectedSeats()
        for (i in 0 until selectedSeats.size) {
            if (i == 0) {
                val travellerData = Travellers()
                travellerData.firstName = firstName
                travellerData.lastName = ""
                travellerData.age = age
                travellerData.seatNumber = selectedSeats[i].number
                travellerData.journeyType = "Single"
                travellerData.ladiesSeat = selectedSeats[i]?.isLadiesSeat
                travellersList.add(travellerData)
            } else {
                val travellerData = Travellers()
                travellerData.firstName = ""
                travellerData.lastName = ""
                travellerData.age = ""
                travellerData.seatNumber = selectedSeats[i].number
                travellerData.journeyType = "Single"
                travellerData.ladiesSeat = selectedSeats[i]?.isLadiesSeat
                travellersList.add(travellerData)
            }
        }
        layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.rvTravellers.layoutManager = layoutManager
        travellersAdapter = TravellersAdapter(this, this, travellersList, idCardList, idCardNames)
        binding.rvTravellers.adapter = travellersAdapter
    }

    // this method will set travellers adapter return
    private fun setTravellersAdapterReturn() {
        // Builds the return rows, all blank, from getSelectedSeatsReturn. This method also
        // reassigns layoutManager and travellersAdapter. After onCreate, both fields refer to the
        // return list's objects, so every later travellersAdapter call works on the adapter for
        // rvTravellersReturn.
        travellersListReturn = ArrayList()
        val selectedSeats: List<SeatDetail> = getSelectedSeatsReturn()
        for (i in 0 until selectedSeats.size) {
            val travellerData = Travellers()
            travellerData.firstName = ""
            travellerData.lastName= ""
            travellerData.age = ""
            travellerData.seatNumber = selectedSeats[i].number
            travellerData.journeyType = "Round"
            travellerData.ladiesSeat = selectedSeats[i]?.isLadiesSeat
            travellersListReturn.add(travellerData)
        }
        layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.rvTravellersReturn.layoutManager = layoutManager
        travellersAdapter = TravellersAdapter(this, this, travellersListReturn, idCardList, idCardNames)
        binding.rvTravellersReturn.adapter = travellersAdapter
    }

    /**
     * Clears the name and age fields of the laid-out rows only; the Travellers objects and the
     * other fields are left as they were. It is called just before a saved-traveller picker opens,
     * so that returned names land in empty rows.
     */
    private fun clearTravellerFields(child: RecyclerView) {
        for (i in 0 until child.childCount) {
            val view = child.getChildAt(i)
            val binding: ChildTravellersBinding? = view?.let { ChildTravellersBinding.bind(it) }
            binding?.apply {
                etFirstName.setText("")
                etLastName.setText("")
                etAge.setText("")
            }
        }
    }

    /**
     * Proceed continues only when isValidMobileNo accepts the number for AppData.phoneNumCount
     * digits. A logged-in customer goes straight to savePassengerData. A guest is routed by
     * AppData.loginType: "Auto" and "Forced" open the signup dialog, and "Manual" or any other
     * value goes straight to savePassengerData.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.proceed -> {
                if (isValidMobileNo(AppData.phoneNumCount, binding.etMobileNumber.text.toString(), baseContext)) {
                    if (authToken.isNotEmpty()) { // if user is already logged in
                        savePassengerData()
                    } else {
                        when(AppData.loginType){
                            "Auto" -> { // If login type == auto then save passenger data using auto signup...
                                // Before the dialog opens, the first onward traveller's name and
                                // the typed contact fields are copied into firstName, phoneNumber
                                // and emailAddress, which prefill the dialog.
                                if (travellersList.isNotEmpty()){
                                    firstName = travellersList[0].firstName ?: ""
                                }
                                phoneNumber = binding.etMobileNumber.text.toString()
                                emailAddress = binding.etEmail.text.toString()
                                savePassengerDataAutoSignup("Auto")
                            }
                            "Forced" -> { // If login type == forced then save passenger data using auto signup...
                                if (travellersList.isNotEmpty()){
                                    firstName = travellersList[0].firstName ?: ""
                                }
                                phoneNumber = binding.etMobileNumber.text.toString()
                                emailAddress = binding.etEmail.text.toString()
                                savePassengerDataAutoSignup("Forced")
                            }
                            "Manual" ->{
                                savePassengerData()
                            }
                            else -> { savePassengerData() }
                        }
                    }
                }
            }
            // MAX_SELECTION is the number of onward rows. The earlier selection goes back through
            // SELECTED_TRAVELLERS, so the picker can show it again.
            R.id.tvExistingCustomer -> {
                 existingCustomerType = "Single"
                 clearTravellerFields(binding.rvTravellers)
                 binding.rvTravellers.adapter?.notifyDataSetChanged()
                 startActivityForResult(Intent(this, ExistingCustomerActivity::class.java).apply {
                     putExtra(getString(R.string.MAX_SELECTION),travellersList.size)
                     putExtra(getString(R.string.SELECTED_TRAVELLERS), selectedTravellers as Serializable?)
                 }, 1010)
            }
            R.id.tvExistingCustomerReturn -> {
                // The return picker receives no previous selection. travellersAdapter, refreshed
                // here, is the return list's adapter.
                existingCustomerType = "Round"
                clearTravellerFields(binding.rvTravellersReturn)
                travellersAdapter.notifyDataSetChanged()
                startActivityForResult(Intent(this, ExistingCustomerActivity::class.java).apply {
                    putExtra(getString(R.string.MAX_SELECTION),travellersListReturn.size)
                }, 1010)
            }
            R.id.btn_back -> { onBackPressed() }
            R.id.etStateList -> { showStateDialog() }
            R.id.gstInfoIV -> { showGstInfoDialog() }

        }
    }

    /**
     * Builds a new dialog on each tap with the current stateList. If the state reply has not
     * arrived yet, the list shows no rows.
     */
    private fun showStateDialog() {
        dialog = Dialog(this)
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.setContentView(R.layout.dialog_state_list)
        val stateAdapter = StateListAdapter(CancelledFragment.TAG, this, this@TravellersActivity, stateList)
        val stateRV: RecyclerView = dialog!!.findViewById(R.id.stateRV)
        stateRV.layoutManager = LinearLayoutManager(this)
        stateRV.adapter = stateAdapter
        dialog?.show()
    }

    /**
     * The adapter callback. A state row copies that state's name and closes the dialog. Any other
     * view is taken to be a passport date field: its tag and the row position are stored, and
     * CalendarActivity opens with PASSPORT_EXPIRY_DATE or PASSPORT_ISSUE_DATE.
     */
    override fun onClick(view: View, position: Int) {
        when(view.id){
            R.id.stateRB -> {
                binding.etStateList.setText(stateList[position].name)
                dialog?.dismiss()
            }
            else -> {
                Log.d(TAG,"tag==> "+view.tag)
                passportTag = view.tag.toString()
                passportPosition = position
                val intent = Intent(this, CalendarActivity::class.java)
                // This branch casts to AppCompatTextView and compares the hint text exactly with
                // "Expiry date". Any other hint, including a different letter case, requests the
                // issue date.
                if ((view as AppCompatTextView).hint.toString() == "Expiry date") { // Passport expiry date
                    intent.putExtra(getString(R.string.PASSPORT), getString(R.string.PASSPORT_EXPIRY_DATE))
                } else { // Passport issue date
                    intent.putExtra(getString(R.string.PASSPORT), getString(R.string.PASSPORT_ISSUE_DATE))
                }
                startActivityForResult(intent, 1011)
            }
        }
    }

    /**
     * Checks run in order and stop at the first failure with a toast. The checks are: email
     * present and valid, mobile length at least AppData.phoneNumCount, GST number, its
     * 15-character length and the registration name while layoutGst is visible, then the pincode,
     * state and city rules from AppData.gstInfo. Only when all pass does proceedForBooking run.
     */
    private fun savePassengerData() {
        val gstInfo = AppData.gstInfo
        if (binding.etEmail.text!!.isEmpty()){
            toast(this,"Please enter a valid email id")
            return
        } else if (!isEmailValid(binding.etEmail.text!!.toString())){
            toast(this,"Please enter a valid email id")
            return
        } else if (binding.etMobileNumber.text!!.isEmpty()) {
            toast(this,"Please enter ${AppData.phoneNumCount} digit mobile number")
            return
        } else if (binding.etMobileNumber.text!!.toString().length < AppData.phoneNumCount) {
            toast(this,"Please enter ${AppData.phoneNumCount} digit mobile number")
            return
        } else if ((binding.layoutGst.isVisible) && (binding.etGst.text!!.isEmpty())){
            toast(this, "Please enter GST number")
            return
        } else if ((binding.layoutGst.isVisible) && (binding.etGst.text!!.length < 15)){
            toast(this, "Please enter valid GST ID")
            return
        } else if ((binding.layoutGst.isVisible) && (binding.etResistrationName.text!!.isEmpty())){
            toast(this, "Please enter Registration Name")
            return
        }
        // A pincode shorter than six characters is rejected only when all of these hold:
        // gstInfo.pinCode equals "mandatory", getIsServiceTaxApplicable() is true, and
        // layoutPincode is visible. A null gstInfo skips the check.
        if (gstInfo?.pinCode.equals("mandatory")) {
           if (binding.etPincode.text!!.length < 6 && getIsServiceTaxApplicable()){
               if(binding.layoutPincode.isVisible) {
                   toast(this, "Please enter valid pincode")
                   return
               }
           }
        }
        // State and city are enforced only when GST applies, the gstInfo field equals "mandatory"
        // and layoutPincode is visible. A blank value, including spaces only, fails.
        if (getIsGSTApplicable() && gstInfo?.state.equals("mandatory")){
            if(binding.etStateList.text!!.isBlank()) {
                if(binding.layoutPincode.isVisible) {
                    toast(this, "Please enter valid state name")
                    return
                }
            }
        }
        if (getIsGSTApplicable() && gstInfo?.city.equals("mandatory")){
            if(binding.etCity.text!!.isBlank()) {
                if(binding.layoutPincode.isVisible) {
                    toast(this, "Please enter valid city name")
                    return
                }
            }
        }
        proceedForBooking()
    }

    /**
     * Reads the per-field rules from AppData.passengerDetailsConfig; each of the four rules
     * applies only when its value equals "Mandatory". Every row is checked even after a failure,
     * so all errors appear at once. The first failed check of a row stops that row's checks and
     * its seat is not built. isValid alone decides whether the payment screen opens.
     */
    private fun proceedForBooking() {
        val name = AppData.passengerDetailsConfig?.name?:getString(R.string.empty)
        val age = AppData.passengerDetailsConfig?.age?:getString(R.string.empty)
        val idType = AppData.passengerDetailsConfig?.idType?:getString(R.string.empty)
        val idNo = AppData.passengerDetailsConfig?.idNo?:getString(R.string.empty)
        phoneNumber = binding.etMobileNumber.text.toString()
        ModelPreferencesManager.setPhoneNumber(phoneNumber)
        emailAddress = binding.etEmail.text.toString()
        var isValid = true
        val seats = ArrayList<Seats>()
        val seatsReturn = ArrayList<Seats>()
        val contacts = Contacts()
        val seatDetails = SeatDetails()


        // With an empty travellersList the range is 0..-1, so the loop never runs and seats stays
        // empty.
        val travellerListSize = travellersList.size - 1
        for (i in 0..travellerListSize) {
            // The view at child index i is assumed to be the form for travellersList[i]. Errors
            // are set on these views, but the seat values below come from the Travellers objects,
            // not from the views.
            val view: View = binding.rvTravellers.getChildAt(i)
            val childTravellersBinding = ChildTravellersBinding.bind(view)
            val etFirstName = childTravellersBinding.etFirstName
            val etAge = childTravellersBinding.etAge
            val etCardType = childTravellersBinding.spinnerCardType
            val cardNoET = childTravellersBinding.etCardNumber

            if (name.isNotEmpty() && name == "Mandatory") {
                if (etFirstName.text!!.isEmpty()) {
                    etFirstName.error =
                        "Please enter name"
                    isValid = false
                    continue
                }
            }
            // Gender is required for every onward row whatever the config says. A row with neither
            // radio button checked gets the error and builds no seat, because seat building is
            // inside the else branch.
            if (!childTravellersBinding.rbMale.isChecked && !childTravellersBinding.rbFemale.isChecked) {
                childTravellersBinding.textGender.error =
                    "Please select gender"
                isValid = false
            } else {
                if (age.isNotEmpty() && age == "Mandatory") {
                    if (etAge.text!!.isEmpty()) {
                        etAge.error =
                            "Please enter age"
                        isValid = false
                        continue
                    }
                }
                // With the card type mandatory and the placeholder still selected, only a toast is
                // shown. The row gets no field error and no seat, and the loop moves on.
                if (idType.isNotEmpty() && idType == "Mandatory") {
                    if (etCardType.selectedItem != null && etCardType.selectedItem.toString()
                            .equals("Select Card", ignoreCase = true)
                    ) {
                        toast(
                            this,
                            "Please select card type"
                        )
                        isValid = false
                    } else {
                        if (idNo.isNotEmpty() && idNo == "Mandatory") {
                            if (cardNoET.text!!.isEmpty()) {
                                cardNoET.error =
                                    "Please enter card number"
                                isValid = false
                                continue
                            }
                        }
                        // Name is "first last" with one space between. An empty last name leaves a
                        // trailing space, so "X" with no last name gives "X ". idCardType falls
                        // back to "1" when unset, and fare, discount and additional fare always
                        // start at 0.0.
                        val seat = Seats()
                        seat.isPrimary = true
                        seat.seatNumber = travellersList[i].seatNumber
                        seat.sex = travellersList[i].gender
                        val firstName = travellersList[i].firstName ?: ""
                        val lastName = travellersList[i].lastName ?: ""
                        seat.name = "$firstName $lastName"
                        seat.age = travellersList[i].age ?: ""
                        seat.additionalFare = 0.0
                        seat.discountAmount = 0.0
                        seat.roundTripSeat = false
                        seat.idCardType = (travellersList[i].idCardType ?: "1").toString()
                        seat.idCardNumber = (travellersList[i].idCardNumber ?: "").toString()
                        seat.nationality = ""
                        seat.fare = 0.0
                        seat.passportIssueDate = (travellersList[i].passportIssueDate ?: "").toString()
                        seat.passportExpiryDate = (travellersList[i].passportExpiryDate ?: "").toString()
                        seat.placeOfIssue = (travellersList[i].placeOfIssue ?: "").toString()

                        seats.add(seat)
                        Log.d(TAG, "seatList " + seats.size)
                    }
                } else {
                    if (idNo.isNotEmpty() && idNo == "Mandatory") {
                        if (cardNoET.text!!.isEmpty()) {
                            cardNoET.error =
                                "Please enter card number"
                            isValid = false
                            continue
                        }
                    }
                    val seat = Seats()
                    seat.isPrimary = true
                    seat.seatNumber = travellersList[i].seatNumber
                    seat.sex = travellersList[i].gender
                    val firstName = travellersList[i].firstName ?: ""
                    val lastName = travellersList[i].lastName ?: ""
                    seat.name = "$firstName $lastName"
                    seat.age = travellersList[i].age ?: ""
                    seat.additionalFare = 0.0
                    seat.discountAmount = 0.0
                    seat.roundTripSeat = false
                    seat.idCardType = (travellersList[i].idCardType ?: "1").toString()
                    seat.idCardNumber = (travellersList[i].idCardNumber ?: "").toString()
                    seat.nationality = ""
                    seat.fare = 0.0
                    seat.passportIssueDate = (travellersList[i].passportIssueDate ?: "").toString()
                    seat.passportExpiryDate = (travellersList[i].passportExpiryDate ?: "").toString()
                    seat.placeOfIssue = (travellersList[i].placeOfIssue ?: "").toString()

                    seats.add(seat)
                    Log.d(TAG, "seatList " + seats.size)
                }
            }
        }

        // Return rows follow the same rules as onward rows except for gender, which is not checked
        // here, so return seats can be built with no gender chosen.
        if (AppData.isRoundTrip() && returnDate.isNotEmpty()) {
            val travellerListSize = travellersListReturn.size - 1
            for (i in 0..travellerListSize) {
                val view: View = binding.rvTravellersReturn.getChildAt(i)
                val childTravellersBinding = ChildTravellersBinding.bind(view)
                val etFirstName = childTravellersBinding.etFirstName
                val etAge = childTravellersBinding.etAge
                val etCardType = childTravellersBinding.spinnerCardType
                val cardNoET = childTravellersBinding.etCardNumber

                if (name.isNotEmpty() && name == "Mandatory") {
                    if (etFirstName.text!!.isEmpty()) {
                        etFirstName.error =
                            "Please enter name"
                        isValid = false
                        continue
                    }
                }
                if (age.isNotEmpty() && age == "Mandatory") {
                    if (etAge.text!!.isEmpty()) {
                        etAge.error =
                            "Please enter age"
                        isValid = false
                        continue
                    }
                }
                if (idType.isNotEmpty() && idType == "Mandatory") {
                    if (etCardType.selectedItem != null && etCardType.selectedItem.toString()
                            .equals("Select Card", ignoreCase = true)
                    ) {
                        toast(
                            this,
                            "Please select card type"
                        )
                        isValid = false
                    } else {
                        if (idNo.isNotEmpty() && idNo == "Mandatory") {
                            if (cardNoET.text!!.isEmpty()) {
                                cardNoET.error =
                                    "Please enter card number"
                                isValid = false
                                continue
                            }
                        }
                        val seat = Seats()
                        seat.isPrimary = true
                        seat.seatNumber = travellersListReturn[i].seatNumber
                        seat.sex = travellersListReturn[i].gender
                        val firstName = travellersListReturn[i].firstName ?: ""
                        val lastName = travellersListReturn[i].lastName ?: ""
                        seat.name = "$firstName $lastName"
                        seat.age = travellersListReturn[i].age ?: ""
                        seat.additionalFare = 0.0
                        seat.discountAmount = 0.0
                        seat.roundTripSeat = false
                        seat.idCardType = (travellersListReturn[i].idCardType ?: "1").toString()
                        seat.idCardNumber = (travellersListReturn[i].idCardNumber ?: "").toString()
                        seat.nationality = ""
                        seat.fare = 0.0
                        // The passport fields are taken from travellersListReturn at the same index i.
                        seat.passportIssueDate = (travellersListReturn[i].passportIssueDate ?: "").toString()
                        seat.passportExpiryDate = (travellersListReturn[i].passportExpiryDate ?: "").toString()
                        seat.placeOfIssue = (travellersListReturn[i].placeOfIssue ?: "").toString()

                        seatsReturn.add(seat)
                    }
                } else {
                    if (idNo.isNotEmpty() && idNo == "Mandatory") {
                        if (cardNoET.text!!.isEmpty()) {
                            cardNoET.error =
                                "Please enter card number"
                            isValid = false
                            continue
                        }
                    }
                    val seat = Seats()
                    seat.isPrimary = true
                    seat.seatNumber = travellersListReturn[i].seatNumber
                    seat.sex = travellersListReturn[i].gender
                    val firstName = travellersListReturn[i].firstName ?: ""
                    val lastName = travellersListReturn[i].lastName ?: ""
                    seat.name = "$firstName $lastName"
                    seat.age = travellersListReturn[i].age ?: ""
                    seat.additionalFare = 0.0
                    seat.discountAmount = 0.0
                    seat.roundTripSeat = false
                    seat.idCardType = (travellersListReturn[i].idCardType ?: "1").toString()
                    seat.idCardNumber = (travellersListReturn[i].idCardNumber ?: "").toString()
                    seat.nationality = ""
                    seat.fare = 0.0
                    seat.passportIssueDate = (travellersListReturn[i].passportIssueDate ?: "").toString()
                    seat.passportExpiryDate = (travellersListReturn[i].passportExpiryDate ?: "").toString()
                    seat.placeOfIssue = (travellersListReturn[i].placeOfIssue ?: "").toString()

                    seatsReturn.add(seat)
                }
            }
        }

        if (isValid) {
            if (authToken.isNotEmpty()) {
                // The GST number and registration name are saved to preferences only for a
                // logged-in customer with the GST block open. getPrefData and the business-travel
                // checkbox restore them next time.
                if (binding.layoutGst.visibility == View.VISIBLE) {
                    ModelPreferencesManager
                        .putString("pref gst number", binding.etGst.text.toString())
                    ModelPreferencesManager.putString(
                        "pref registration name",
                        binding.etResistrationName.text.toString()
                    )
                }
            }

            contacts.emergencyName = emergencyName
            contacts.mobileNumber = phoneNumber
            contacts.setEmail(emailAddress)
            // The code field holds the code with its plus sign ("+91" unless another is picked);
            // one plus is sent whether or not it was typed.
            contacts.countryCode = "+" + binding.countryCodeET.text.toString().removePrefix("+")
            seatDetails.setSeats(seats)
            seatDetails.seatsReturn = seatsReturn
            seatDetails.setContacts(contacts)

            // This assigns the activity's own intent property, so getIntent() afterwards returns
            // this payment intent instead of the one that started the screen.
            intent = Intent(this, PaymentDetailsActivity::class.java)
            intent.putExtra(getString(R.string.SEAT_DETAILS), seatDetails)

            intent.putExtra(getString(R.string.SOURCE), source)
            intent.putExtra(getString(R.string.DESTINATION), destination)
            intent.putExtra(getString(R.string.IS_WAKEUP_ON), isWakeupOn)
            // gst_id is added only when the GST field has text, while gst_name is always added,
            // possibly empty.
            if (binding.etGst.text!!.isNotEmpty())
                intent.putExtra("gst_id", binding.etGst.text.toString())
            intent.putExtra("gst_name", binding.etResistrationName.text.toString())

            intent.putExtra(getString(R.string.IS_WHATSAPP_ENABLED), isWPSwitchOn)
            //pincode details
            val pincodeDetailsResponse = PinCodeDetailsResponse()
            pincodeDetailsResponse.pinCode = binding.etPincode.text.toString()
            pincodeDetailsResponse.state = binding.etStateList.text.toString()
            pincodeDetailsResponse.city = binding.etCity.text.toString()
            val gson = Gson()
            val json = gson.toJson(pincodeDetailsResponse)

            // The pincode, state and city go along as a JSON string under "pin_code_info", and
            // only when GST applies.
            if (getIsGSTApplicable())
                intent.putExtra("pin_code_info", json)
            startActivity(intent)
        }
    }

    // Validates the contact and traveller details, builds the seat lists and then
    // shows the auto-signup or forced-login dialog depending on the login type.
    private fun savePassengerDataAutoSignup(loginType: String) {
        val idNo = AppData.passengerDetailsConfig?.idNo ?: getString(R.string.empty)
        val idType = AppData.passengerDetailsConfig?.idType ?: getString(R.string.empty)
        val name = AppData.passengerDetailsConfig?.name ?: getString(R.string.empty)

        val age = AppData.passengerDetailsConfig?.age ?: getString(R.string.empty)
        // The nested checks mirror the first part of savePassengerData: a missing or invalid email
        // gets the same toast, and a missing or short mobile number gets the same digit-count
        // toast. The GST block is checked only while visible. Failing checks here show the toast
        // and stop before any traveller row is read.
        if (binding.etEmail.text!!.isNotEmpty()) {

            if ((binding.etEmail.text!!.toString().isEmailValid())) {

                if (binding.etMobileNumber.text!!.isNotEmpty()) {
                    if ((binding.etMobileNumber.text!!.toString().length) >= AppData.phoneNumCount) {
                        if (binding.layoutGst.visibility == View.VISIBLE) {
                            if (binding.etGst.text!!.isEmpty()) {
                                this.toast("Please enter GST number")
                                return
                            }
                        }
                        if (binding.layoutGst.visibility == View.VISIBLE) {
                            if (binding.etGst.text!!.length < 15) {
                                this.toast("Please enter valid GST ID")
                                return
                            }
                        }
                        if (binding.layoutGst.visibility == View.VISIBLE) {
                            if (binding.etResistrationName.text!!.isEmpty()) {
                                this.toast("Please enter Registration Name")
                                return
                            }
                        }
                        phoneNumber = binding.etMobileNumber.text.toString()

                        emailAddress = binding.etEmail.text.toString()



                        val seatList = ArrayList<Seats>()
                        val returnSeatList = ArrayList<Seats>()
                        var isValid = true
                        // return@forEachIndexed ends only the current row's lambda, so it works
                        // like continue. Later rows are still checked, and the failed row adds no
                        // seat. Unlike proceedForBooking, gender is not required here.
                        travellersList.forEachIndexed { index, _ ->

                            val childDataBind = ChildTravellersBinding.bind(
                                binding.rvTravellers.getChildAt(
                                    index
                                )
                            )
                            val etFirstName = childDataBind.etFirstName
                            val etAge = childDataBind.etAge
                            val etCardNumber = childDataBind.etCardNumber
                            val spinnerCardType = childDataBind.spinnerCardType

                            if (name.isNotEmpty() && name == "Mandatory") {
                                if (etFirstName.text!!.isEmpty()) {
                                    etFirstName.error =
                                        "Please enter name"
                                    isValid = false
                                    return@forEachIndexed
                                }
                            }
                            if (age.isNotEmpty() && age == "Mandatory") {
                                if (etAge.text!!.isEmpty()) {
                                    etAge.error =
                                        "Please enter age"
                                    isValid = false
                                    return@forEachIndexed
                                }
                            }
                            if (idType.isNotEmpty() && idType == "Mandatory") {
                                if (spinnerCardType.selectedItem != null && spinnerCardType.selectedItem.toString()
                                        .equals(
                                            "Select Card",
                                            true
                                        )
                                ) {
                                    this.toast("Please select card type")

                                    isValid = false
                                    return@forEachIndexed
                                }
                            }
                            if (idNo.isNotEmpty() && idNo == "Mandatory") {
                                if (etCardNumber.text!!.isEmpty()) {
                                    etCardNumber.error =
                                        "Please enter card number"
                                    isValid = false
                                    return@forEachIndexed
                                }
                            }

                            val seat = Seats()
                            seat.primary = true
                            seat.seatNumber = travellersList[index].seatNumber
                            seat.sex = travellersList[index].gender
                            seat.name = (travellersList[index].firstName ?: "").plus(" ")
                                .plus(travellersList[index].lastName ?: "")
                            seat.age = travellersList[index].age ?: ""
                            seat.additionalFare = 0.0
                            seat.discountAmount = 0.0
                            seat.roundTripSeat = false
                            seat.idCardType = (travellersList[index].idCardType ?: "1").toString()
                            seat.idCardNumber = travellersList[index].idCardNumber ?: ""
                            seat.nationality = ""
                            seat.fare = 0.0
                            seat.passportIssueDate = travellersList[index].passportIssueDate ?: ""
                            seat.passportExpiryDate = travellersList[index].passportExpiryDate ?: ""
                            seat.placeOfIssue = travellersList[index].placeOfIssue ?: ""
                            seatList.add(seat)

                            Log.d(TAG, "seatList " + seatList.size)
                        }

                        // Reads the isRoundTrip property, where the other paths call
                        // isRoundTrip(). Return rows get the same checks as the onward rows above.
                        if (AppData.isRoundTrip && returnDate.isNotEmpty()) {

                            travellersListReturn.forEachIndexed { index, _ ->

                                val childDataBind = ChildTravellersBinding.bind(
                                    binding.rvTravellersReturn.getChildAt(
                                        index
                                    )
                                )
                                val etFirstName = childDataBind.etFirstName
                                val etAge = childDataBind.etAge
                                val etCardNumber = childDataBind.etCardNumber
                                val spinnerCardType = childDataBind.spinnerCardType

                                if (name.isNotEmpty() && name == "Mandatory") {
                                    if (etFirstName.text!!.isEmpty()) {
                                        etFirstName.error =
                                            "Please enter name"
                                        isValid = false
                                        return@forEachIndexed
                                    }
                                }
                                if (age.isNotEmpty() && age == "Mandatory") {
                                    if (etAge.text!!.isEmpty()) {
                                        etAge.error =
                                            "Please enter age"
                                        isValid = false
                                        return@forEachIndexed
                                    }
                                }
                                if (idType.isNotEmpty() && idType == "Mandatory") {
                                    if (spinnerCardType.selectedItem != null && spinnerCardType.selectedItem.toString()
                                            .equals(
                                                "Select Card",
                                                true
                                            )
                                    ) {
                                        this.toast("Please select card type")
                                        isValid = false
                                        return@forEachIndexed
                                    }
                                }
                                if (idNo.isNotEmpty() && idNo == "Mandatory") {
                                    if (etCardNumber.text!!.isEmpty()) {
                                        etCardNumber.error =
                                            "Please enter card number"
                                        isValid = false
                                        return@forEachIndexed
                                    }
                                }

                                val seat = Seats()
                                seat.primary = true
                                seat.seatNumber = travellersListReturn[index].seatNumber
                                seat.sex = travellersListReturn[index].gender
                                seat.name = (travellersListReturn[index].firstName ?: "").plus(" ")
                                    .plus(travellersListReturn[index].lastName ?: "")
                                seat.age = travellersListReturn[index].age ?: ""
                                seat.additionalFare = 0.0
                                seat.discountAmount = 0.0
                                seat.roundTripSeat = false
                                seat.idCardType = (travellersListReturn[index].idCardType ?: "1").toString()
                                seat.idCardNumber = travellersListReturn[index].idCardNumber ?: ""
                                seat.nationality = ""
                                seat.fare = 0.0
                                // The passport fields here are read from travellersListReturn at
                                // the same index.
                                seat.passportIssueDate = travellersListReturn[index].passportIssueDate ?: ""
                                seat.passportExpiryDate = travellersListReturn[index].passportExpiryDate ?: ""
                                seat.placeOfIssue = travellersListReturn[index].placeOfIssue ?: ""
                                returnSeatList.add(seat)

                            }

                        }


                        // The dialog appears only when every row passed. The auto and forced
                        // variants differ in icon, boolean flag, title and message. Both prefill
                        // the name, phone and email, and both report back through the same three
                        // button callbacks.
                        if (isValid) {

                            if (loginType == "Auto") {
                                DialogUtils.autoSignupDialog(
                                    this,
                                    R.drawable.ic_right,
                                    true,
                                    getString(R.string.createLogin),
                                    getString(R.string.autoSignupMessage1) + " " + getString(R.string.app_name) + " " + getString(
                                        R.string.autoSignupMessage2
                                    ),
                                    firstName,
                                    phoneNumber,
                                    emailAddress,
                                    getString(R.string.skip),
                                    getString(R.string.login),
                                    getString(R.string.signUpAndProceed),
                                    this
                                )
                            } else if (loginType == "Forced") {
                                DialogUtils.autoSignupDialog(
                                    this,
                                    R.drawable.ic_alert,
                                    false,
                                    getString(R.string.login_signup),
                                    getString(R.string.please_login) + " " + "\n" + " " + "\n" + " " + getString(
                                        R.string.no_login
                                    ),
                                    firstName,
                                    phoneNumber,
                                    emailAddress,
                                    getString(R.string.skip),
                                    getString(R.string.login),
                                    getString(R.string.signUpAndProceed),
                                    this
                                )
                            }


                        }

                    } else {
                        this.toast(
                            "Please enter ${AppData.phoneNumCount} digit mobile number"
                        )

                    }

                } else {
                    this.toast(
                        "Please enter ${AppData.phoneNumCount} digit mobile number"
                    )
                }

            } else {
                this.toast("Please enter a valid email id")
            }
        } else {
            this.toast("Please enter a valid email id")
        }
    }

    /**
     * Results are told apart by the SCREEN_TAG extra, not by the request code, so 1010 and 1011
     * only start the calls. A cancelled result or a missing intent is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && data!=null){
            val screenTag = data.getStringExtra(getString(R.string.SCREEN_TAG))
            if (screenTag != null) {
                if (screenTag.equals(ExistingCustomerActivity.TAG, true)) {
                    selectedTravellers = data.getSerializableExtra(getString(R.string.SELECTED_TRAVELLERS)) as ArrayList<TravellersList>
                    var i = 0

                    if (existingCustomerType != null) {
                        when {
                            existingCustomerType!!.equals("Single") -> {
                                // Writes the chosen travellers into rows 0..n-1, so the selection
                                // must not be longer than the number of laid-out rows. Name and
                                // age go only into the views; gender is stored on the Travellers
                                // objects as the returned title.
                                while (i < selectedTravellers.size){
                                    val childTravellersBinding = ChildTravellersBinding.bind(binding.rvTravellers.getChildAt(i))
                                    childTravellersBinding.etFirstName.setText(selectedTravellers[i].name ?: getString(R.string.empty))
                                    childTravellersBinding.etAge.setText(selectedTravellers[i].age?.toString() ?: getString(R.string.empty))
                                    // The title check is case-sensitive here. "Mr" selects male,
                                    // while "Mrs", "Ms" and "MR" select female. The copy-onward
                                    // listener in init ignores case instead.
                                    val isMale = selectedTravellers[i].title!!.let { it.contains("Mr") && !it.contains("Mrs") }
                                    travellersList[i].gender = selectedTravellers[i].title
                                    childTravellersBinding.rbFemale.isChecked = !isMale
                                    childTravellersBinding.rbMale.isChecked = isMale
                                    childTravellersBinding.etFirstName.error = null
                                    childTravellersBinding.etAge.error = null

                                    i++
                                }
                            }
                            else -> {
                                while (i < selectedTravellers.size){
                                    val childTravellersBinding = ChildTravellersBinding.bind(binding.rvTravellersReturn.getChildAt(i))
                                    childTravellersBinding.etFirstName.setText(selectedTravellers[i].name ?: getString(R.string.empty))
                                    childTravellersBinding.etAge.setText(selectedTravellers[i].age?.toString() ?: getString(R.string.empty))
                                    travellersListReturn[i].gender = selectedTravellers[i].title
                                    val isMale = selectedTravellers[i].title!!.let { it.contains("Mr") && !it.contains("Mrs") }
                                    childTravellersBinding.rbFemale.isChecked = !isMale
                                    childTravellersBinding.rbMale.isChecked = isMale
                                    childTravellersBinding.etFirstName.error = null
                                    childTravellersBinding.etAge.error = null
                                    i++
                                }
                            }
                        }
                    }
                    // Refreshes travellersAdapter, which after onCreate is the return list's
                    // adapter, for both the onward and the return case.
                    travellersAdapter.notifyDataSetChanged()

                } else if (screenTag.equals(CalendarActivity.TAG, true)) {
                    val selectedDate = data.getStringExtra(getString(R.string.CALENDER_DATE)).toString()
                    Log.d(TAG, "selectedDate====> $selectedDate")
                    // On a round trip, a tag containing "Single" picks the onward row; any other
                    // tag picks the return row. On a one-way trip the onward list is always used.
                    // passportPosition must point at a laid-out child.
                    if (!passportTag.isNullOrEmpty() && passportPosition != null){
                        val layoutManager = if (AppData.isRoundTrip() && returnDate!!.isNotEmpty()){
                            when {
                                passportTag!!.contains("Single") -> {
                                    ChildTravellersBinding.bind(binding.rvTravellers.getChildAt(passportPosition!!))
                                }
                                else -> {
                                    ChildTravellersBinding.bind(binding.rvTravellersReturn.getChildAt(passportPosition!!))
                                }
                            }
                        } else ChildTravellersBinding.bind(binding.rvTravellers.getChildAt(passportPosition!!))
                        getRecyclerView(layoutManager.root,selectedDate)
                    }
                }
            }
        }
    }

    /**
     * Only the row's TextView receives the date. A tag containing the R.string.passportIssueDate
     * text fills the issue date; any other tag fills the expiry date.
     */
    private fun getRecyclerView(layoutManager: View, selectedDate: String) {
        val childTravellersBinding = ChildTravellersBinding.bind(layoutManager)
        if (passportTag != null && passportTag!!.contains(getString(R.string.passportIssueDate))) {
            childTravellersBinding.tvIssueDate.text = selectedDate
        } else {
            childTravellersBinding.tvExpiryDate.text = selectedDate
        }
    }

    /**
     * This dialog button skips the login step and runs the same validation and booking path as a
     * logged-in customer.
     */
    override fun onLeftButtonClick() {
        savePassengerData()
    }

    /**
     * Starts the OTP login. The number typed in the dialog replaces phoneNumber, and buttonType
     * "Login" later makes onLoginClick call confirmOtpApi.
     */
    override fun onCenterButtonClick(name: String, email: String, mobile: String) {
        phoneNumber = mobile
        buttonType = "Login"
        if (this@TravellersActivity.isNetworkAvailable())
            loginWithOtpApi()
        else
            noNetworkToast()
    }

    /**
     * Starts the signup path. The dialog's phone replaces phoneNumber, mobile validation runs
     * first, and buttonType "Signup" later makes onLoginClick call signupApi.
     */
    override fun onRightButtonClick(str: String, builder: AlertDialog, name: String, email: String, phone: String) {
        phoneNumber = phone
        buttonType = "Signup"
        if (this@TravellersActivity.isNetworkAvailable())
            validateMobileApi()
        else
            noNetworkToast()
    }

    /**
     * Asks for a login OTP for phoneNumber. The reply, matched by loginWithOtpUrl, stores otpKey
     * and opens the OTP dialog.
     */
    private fun loginWithOtpApi() {
        val call = APIClient.getClient()!!.create(ApiInterface::class.java).loginWithOtp(phoneNumber,deviceId)
        loginWithOtpUrl = call.request().toString()
        Log.d(TAG, "loginOtpCallCall: loginWithOtpUrl ${loginWithOtpUrl}")
        ApiRepo.callRetrofit(
            call, this, loginWithOtpUrl!!, this,
            binding.progressBar.progressBar, this
        )
    }

    /**
     * Sends the entered OTP with the otpKey from the earlier login-with-OTP reply. A new OTP
     * request replaces otpKey, so only the latest code matches.
     */
    private fun confirmOtpApi(otp:String) {
        val call = APIClient.getClient()!!.create(ApiInterface::class.java).confirmLoginWithOtp(platform,phoneNumber,deviceId,otp,platform,"json",otpKey)
        confirmOtpUrl = call.request().toString()
        Log.d(TAG, "confirmOtpCallCall: confirmOtpUrl ${confirmOtpUrl}")
        ApiRepo.callRetrofit(
            call, this, confirmOtpUrl!!, this,
            binding.progressBar.progressBar, this
        )
    }

    /**
     * Checks phoneNumber before signup. A 200 reply supplies otpKeySignup and opens the OTP
     * dialog.
     */
    private fun validateMobileApi() {
        val call = APIClient.getClient()!!.create(ApiInterface::class.java).validateMobileNumber(phoneNumber)
        validateMobileUrl = call.request().toString()
        Log.d(TAG, "validateMobileCall: validateMobileUrl ${validateMobileUrl}")
        ApiRepo.callRetrofit(
            call, this, validateMobileUrl!!, this,
            binding.progressBar.progressBar, this
        )
    }

    private fun signupApi(otp : String) {
        Log.d(TAG, "emailAddress==> $emailAddress")
        // A random UUID string becomes the account password. The same value is kept for loginApi,
        // because the signup reply leads straight into a login with it.
        autoSignupPassword = UUID.randomUUID().toString()
        val call = APIClient.getClient()!!.create(ApiInterface::class.java)
            .signup("", SignupRequest().apply {
                this.user = User().apply {
                    this.firstName = this@TravellersActivity.firstName
                    this.email = emailAddress
                    this.mobileNumber = phoneNumber
                    this.otpKey = otpKeySignup
                    this.password = autoSignupPassword
                    this.passwordConfirmation = autoSignupPassword
                    this.otp = otp
                }
            })
        signupUrl = call.request().toString()
        Log.d(TAG, "signupCall: signupUrl ${signupUrl}")
        ApiRepo.callRetrofit(
            call, this, signupUrl!!, this,
            binding.progressBar.progressBar, this
        )
    }

    /**
     * Logs in with the email and the password that signupApi created. Its reply is handled in
     * success under loginUrl, where a 200 code stores the login and continues the booking.
     */
    private fun loginApi() {
        val call = APIClient.getClient()!!.create(ApiInterface::class.java)
            .login(
                platform,
                LoginRequest().apply {
                    this.user = com.pelvemex.mba.tsoperator.pojo.login.login_request.User().apply {
                        this.email = emailAddress
                        this.password = autoSignupPassword
                    }
                }
            )
        loginUrl = call.request().toString()
        Log.d(TAG, "loginCall: loginUrl ${loginUrl}")
        ApiRepo.callRetrofit(
            call, this, loginUrl!!, this,
            binding.progressBar.progressBar, this
        )
    }

    /**
     * Chooses a handler by comparing url with the saved request URLs, in order. Each handler casts
     * response to the model type of its call. A 200 reply on the confirm-OTP or login path sets
     * authToken, stores the LoginModel, cancels the OTP dialog and calls savePassengerData, which
     * now takes the logged-in path.
     */
    override fun success(url: String, response: Any) {
        Log.d(TAG, "url===> ${url}")
        if (url == loginWithOtpUrl) {
            val forgotPasswordModel = response as ForgotPasswordModel
            val code = forgotPasswordModel.code
            val message = forgotPasswordModel.message
            // This reply's code is compared as the string "200", while the other replies compare
            // integer codes.
            when (code) {
                "200" -> {
                    toast("OTP sent successfully")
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
                    // For a code other than "200", message!! requires the reply to carry a
                    // message.
                    toast(message!!)
                }
            }
        } else if (url == confirmOtpUrl) {
            val model = response as LoginModel
            val code = model.code
            // The message is read from body when present, so a reply without a body still
            // reaches the code check, as for 401.
            val message = model.body?.message
            // The 401 branch reads the top-level message, while 422 and the other codes use the
            // message from body.
            when (code) {
                200 -> {
                    val message = model.body!!.message
                    authToken = model.body?.customer!!.authenticationToken!!
                    ModelPreferencesManager.putLoginResponse(model)
                    updateFirebase("login", "loginWithOtpSuccess",this)
                    // The OTP dialog is closed before booking continues, so a validation toast
                    // from savePassengerData appears with the dialog already gone.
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
                    // A 200 reply must carry body.otpKey. The OTP dialog opened here uses the same
                    // listener, and buttonType "Signup" sends the entered code to signupApi.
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
                    // A successful signup leads straight into loginApi, which needs a network
                    // connection. Without one, only a toast appears and the customer is not logged
                    // in.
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
                        // Clears the old list and then points stateList at the reply's states. A
                        // null states value fails the cast and falls into the catch, which shows
                        // server_error.
                        stateList.clear()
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
                        // A 200 reply fills the state and city fields. This handles replies from
                        // both the pincode and the GST lookups.
                        setPinCodeData(pinCodeResponse)
                    }

                    else -> {
                        toast(pinCodeResponse.message!!.toString())
                    }
                }
            } catch (e: Exception) {
                Log.d(TAG, "error in stateListCall: " + e.message)
                toast(getString(R.string.server_error))
            }
            Log.d(TAG, "url===> IN  State List")
        }
        // Checked in its own if after the chain above rather than as another else-if, so it runs
        // whenever url equals loginUrl, independent of the earlier branches.
        if (url == loginUrl) {
            val loginModel = response as LoginModel
            Log.d(TAG, "loginCall code ${loginModel.code}")
            Log.d(TAG, "loginCall success ${loginModel.success}")
            Log.d(TAG, "loginCall body ${loginModel.body}")

            val code = loginModel.code
            // A missing body throws here before the code is checked.
            val message = loginModel.body!!.message

            when (code) {
                200 -> {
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
     * Writes the returned state into the field and marks the matching entry in stateList. The city
     * is written unless it equals "", and a null city also passes that check.
     */
    private fun setPinCodeData(pinCodeResponse: PinCodeResponse) {
        binding.etStateList.setText(pinCodeResponse?.result?.state)
        setSelectedState(pinCodeResponse?.result?.state)
        if (pinCodeResponse?.result?.city != "") {
            binding.etCity.setText(pinCodeResponse?.result?.city)
        }
    }

    /**
     * Marks only entries whose name equals state exactly, and unmarks all the others. If the state
     * list has not loaded yet, nothing is marked.
     */
    private fun setSelectedState(state: String?) {
        for (list in stateList) {
            list.isSelected = list.name == state
        }
    }
    override fun onPause() {
        super.onPause()
        // Removes the isFromTinyUrl preference every time the screen pauses, including when the
        // payment or picker screens open on top of it.
        ModelPreferencesManager.removeString(getString(R.string.isFromTinyUrl))
    }

    /**
     * Shows the error text as given; no handler state is reset, so the customer can retry the same
     * step.
     */
    override fun error(error: String) {
        Log.d(TAG, "error ${error}")
        toast(error)
    }

    override fun failure(message: String, url: String) {
        Log.d(TAG, "message ${message}")
        // The url is ignored, so a failed request of any kind gives the same toast.
        toast(message)
    }

    /**
     * Keeps the dialog so that the success handlers can cancel it later. An empty code only shows
     * a toast. Otherwise, buttonType decides whether the code confirms an OTP login or completes a
     * signup.
     */
    override fun onLoginClick(str: String, builder: AlertDialog) {
        this.alertBuilder = builder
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
     * Always requests a login OTP. Its reply replaces otpKey and opens another OTP dialog.
     */
    override fun onResendClick() {
        if (isNetworkAvailable()) {
            loginWithOtpApi()
        } else {
            noNetworkToast()
        }
    }

    /**
     * Stores the dialog first so that alertBuilder is assigned even when the dialog is closed
     * without entering a code.
     */
    override fun onCloseClick(builder: AlertDialog) {
        this.alertBuilder = builder
        alertBuilder.cancel()
    }

    /**
     * The sheet cannot be dismissed by tapping outside or pressing back; only closeIV closes it.
     * The local binding here belongs to the sheet, not to the screen.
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
     * Type 0 is the country picker's callback: the chosen code closes the sheet and fills
     * countryCodeET. smsNoteTV appears for any code other than "+91" and is hidden for "+91".
     * Other types are ignored.
     */
    override fun onAnyClickListener(type: Int, view: Any, position: Int) {
        if (type == 0) {
            countryPickerDialog?.dismiss()
            selectedCountryCode = view as String
            binding.countryCodeET.setText(selectedCountryCode)
            if (selectedCountryCode.equals("+91")) {
                binding.smsNoteTV.gone()
            } else {
                binding.smsNoteTV.visible()
            }
        }
    }
}
