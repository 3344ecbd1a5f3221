package com.pelvemex.mba.tsoperator.activity

import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.recyclerview.widget.RecyclerView
import com.pelvemex.mba.tsoperator.R
import com.pelvemex.mba.tsoperator.adapter.CountryCodeAdapter
import com.pelvemex.mba.tsoperator.adapter.TravellersAdapter
import com.pelvemex.mba.tsoperator.databinding.ActivityTravellersBinding
import com.pelvemex.mba.tsoperator.databinding.BottomsheetCountryCodeBinding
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
import com.pelvemex.mba.tsoperator.pojo.state_list.State
import com.pelvemex.mba.tsoperator.pojo.travellers.Travellers
import com.pelvemex.mba.tsoperator.pref.ModelPreferencesManager
import com.pelvemex.mba.tsoperator.util.common.changeColorCode
import com.pelvemex.mba.tsoperator.util.common.edgeToEdge
import com.pelvemex.mba.tsoperator.util.common.updateFirebase
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.IOException
import java.io.InputStream
import kotlin.text.Charsets

class TravellersActivity : AppCompatActivity(), OnItemClickListener, View.OnClickListener,
    DialogMultiButtonListener, ApiListener, AlertOTPDialogListener, DialogAnyClickListener {

    private var alertBuilder: AlertDialog? = null
    private lateinit var binding: ActivityTravellersBinding
    private var bottomSheetDialog: BottomSheetDialog? = null
    private var confirmOtpUrl: String? = null
    private var dialog: Dialog? = null
    private var existingCustomerType: String? = null
    private var isGstApplicable: Boolean = false
    private var isWPSwitchOn: Boolean = false
    private var isWakeupOn: Boolean = false
    private var journeyDateReturn: String? = null
    private var loginUrl: String? = null
    private var loginWithOtpUrl: String? = null
    /**
     * passportPosition and passportTag are null until a passport entry is selected.
     */
    private var passportPosition: Int? = null
    private var passportTag: String? = null
    private var schedules: Result? = null
    private var schedulesReturn: Result? = null
    private var signupUrl: String? = null
    private var validateMobileUrl: String? = null

    private var travellersList: MutableList<Travellers>? = null
    private var travellersListReturn: MutableList<Travellers>? = null

    private var stateListUrl: String = ""
    private var pinCodeApiUrl: String = ""
    private val TAG: String = TravellersActivity::class.java.simpleName
    private var authToken: String = ""
    private var emailAddress: String = ""
    private var phoneNumber: String = ""
    private var firstName: String = ""
    private var age: String = ""
    private val emergencyName: String = "test"
    /**
     * Fares are held as decimal strings starting at "0.0" for each direction.
     */
    private var totalFare: String = "0.0"
    private var totalFareReturn: String = "0.0"
    private var returnDate: String = ""
    /**
     * The dialling code is stored without a leading plus sign and defaults to 91 until a country
     * is picked.
     */
    private var selectedCountryCode: String = "91"
    /**
     * gstNumber, registrationName and taxStatus start empty and keep that value unless assigned
     * elsewhere.
     */
    private var gstNumber: String = ""
    private var registrationName: String = ""
    private var taxStatus: String = ""
    private var journeyDate: String = ""
    private var idCardList: MutableList<FeedbackType> = ArrayList()
    private var idCardNames: MutableList<String> = ArrayList()
    private lateinit var layoutManager: RecyclerView.LayoutManager
    private var travellersAdapter: TravellersAdapter? = null
    private var selectedTravellers: ArrayList<TravellersList> = arrayListOf()
    private var colorCodes = AppColorCodes()
    private var source: String = ""
    private var destination: String = ""
    private val deviceId: String = ""
    private val platform: String = "Android"
    private var otpKey: String = ""
    private var otpKeySignup: String = ""
    private var buttonType: String = ""
    var stateList: List<State> = ArrayList()

    private var countryPickerDialog: BottomSheetDialog? = null

    // The third argument selects how changeColorCode applies the colours to the view
    fun setColorTheme() {
        // Theme colours are applied only when a colour response has been stored; otherwise the
        // layout keeps its default colours.
        if (ModelPreferencesManager.getAppColorResponse() != null) {
            // The stored response is fetched a second time here; the null check above is what
            // justifies the non-null assertion.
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
            // The main layout background takes viewBgColor, using the same mode value as the
            // proceed button.
            changeColorCode(
                colorCodes.viewBgColor,
                binding.mainLayout,
                4,
                colorCodes.textFieldPlaceholderColor
            )
            // Color.parseColor throws IllegalArgumentException if the stored placeholder colour
            // string is not a valid colour.
            binding.toolbar.toolbarImageBack.setColorFilter(
                Color.parseColor(
                    colorCodes.textFieldPlaceholderColor
                ), PorterDuff.Mode.SRC_IN
            )
        }
    }

    private var countriesList: List<Countries> = arrayListOf()


    private fun getAllCountries(): List<Countries> {
        val countries: MutableList<Countries> = ArrayList()
        try {
            val jsonString: String
            val stream: InputStream = this.assets.open("countries.json")
            // The whole asset is read in one pass into a buffer sized from available(), then
            // decoded as UTF-8 before Gson parses it.
            val size: Int = stream.available()
            val buffer = ByteArray(size)
            stream.read(buffer)
            stream.close()
            jsonString = String(buffer, Charsets.UTF_8)
            val gson = Gson()

            // An anonymous TypeToken subclass keeps the generic List element type at runtime, so
            // Gson builds Countries objects rather than untyped maps.
            val countriesListType = object : TypeToken<List<Countries?>?>() {}.type
            countries.addAll(gson.fromJson<List<Countries>>(jsonString, countriesListType))
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // The result is never null; on failure it is simply empty.
        return countries
    }

    private fun showCountryPickerBottomsheet() {
        // A new dialog is built on every call and replaces the previous reference held in
        // countryPickerDialog.
        countryPickerDialog = BottomSheetDialog(this@TravellersActivity, R.style.DialogStyle)
        // The title feature must be dropped before setContentView, because window features cannot
        // be requested once content is set.
        countryPickerDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        countryPickerDialog?.setCancelable(true)
        countryPickerDialog?.setContentView(R.layout.bottomsheet_country_code)

        val bindingCountryCode = BottomsheetCountryCodeBinding.inflate(layoutInflater)
        // This uses the current countriesList; if it has not been filled yet, the picker shows no
        // entries.
        val countryCodeAdapter = CountryCodeAdapter(this,this@TravellersActivity,countriesList)
        bindingCountryCode.countryRV?.adapter = countryCodeAdapter
        bindingCountryCode.searchIV?.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Each keystroke re-runs the adapter's filter over the list passed in at
                    // construction, so clearing the search text restores the full set.
                    countryCodeAdapter.filter.filter(s)
                }

                override fun afterTextChanged(s: Editable?) {
                }
            }
        )
        countryPickerDialog?.show()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTravellersBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.root.edgeToEdge()
        // On API 34 and above the window is also told not to fit system windows, so the layout
        // draws behind the system bars alongside edgeToEdge().
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            WindowCompat.setDecorFitsSystemWindows(window, false)
        }

        // init() runs before the theme and adapters, which depend on state it prepares;
        // setColorTheme() reads binding views, so it has to run after setContentView.
        init()
        setColorTheme()
        // The outbound and return adapters are set up separately, matching the separate
        // travellersList and travellersListReturn lists.
        setTravellersAdapter()
        setTravellersAdapterReturn()
        updateFirebase("passengerpage", "passengerPage", this@TravellersActivity)
    }

}
