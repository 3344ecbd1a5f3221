package com.pelvemex.mba.tsoperator.activity

import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.pelvemex.mba.tsoperator.R
import com.pelvemex.mba.tsoperator.adapter.TravellersAdapter
import com.pelvemex.mba.tsoperator.app_data.AppData
import com.pelvemex.mba.tsoperator.databinding.ActivityTravellersBinding
import com.pelvemex.mba.tsoperator.databinding.ChildTravellersBinding
import com.pelvemex.mba.tsoperator.listener.AlertOTPDialogListener
import com.pelvemex.mba.tsoperator.listener.ApiListener
import com.pelvemex.mba.tsoperator.listener.DialogAnyClickListener
import com.pelvemex.mba.tsoperator.listener.DialogMultiButtonListener
import com.pelvemex.mba.tsoperator.listener.OnItemClickListener
import com.pelvemex.mba.tsoperator.pojo.Countries
import com.pelvemex.mba.tsoperator.pojo.angular_meta.FeedbackType
import com.pelvemex.mba.tsoperator.pojo.available_routes.Result
import com.pelvemex.mba.tsoperator.pojo.seats.Seats
import com.pelvemex.mba.tsoperator.pojo.travellers.Travellers
import com.pelvemex.mba.tsoperator.pref.ModelPreferencesManager
import com.pelvemex.mba.tsoperator.util.common.firebaseLogEvent
import com.pelvemex.mba.tsoperator.util.common.forNational
import com.pelvemex.mba.tsoperator.util.common.getIsGSTApplicable
import com.pelvemex.mba.tsoperator.util.common.mobileNumberLengthSet
import com.pelvemex.mba.tsoperator.util.common.schedule
import com.pelvemex.mba.tsoperator.util.common.scheduleReturn
import com.pelvemex.mba.tsoperator.util.extentions.gone
import com.pelvemex.mba.tsoperator.util.extentions.visible
import com.google.gson.Gson

class TravellersActivity : AppCompatActivity(), OnItemClickListener,
    View.OnClickListener, DialogMultiButtonListener,
    ApiListener, AlertOTPDialogListener,
    DialogAnyClickListener {
    private lateinit var binding: ActivityTravellersBinding

    private var authToken: String = ""
    private var phoneNumber: String = ""
    private var emailAddress: String = ""
    private var gstNumber: String? = ""

    private var registrationName: String = ""
    private var source: String = ""
    private var destination: String = ""
    private var journeyDate: String = ""
    private var returnDate: String = ""
    private var totalFare: String = ""
    private var totalFareReturn: String = ""
    private var journeyDateReturn: String = ""

    private lateinit var schedules: Result
    private lateinit var schedulesReturn: Result

    private var isWPSwitchOn: Boolean = false
    private var isWakeupOn: Boolean = false

    private lateinit var travellersAdapter: TravellersAdapter
    private var idCardList: MutableList<FeedbackType> = mutableListOf()
    private var idCardNames: MutableList<String> = mutableListOf()
    private lateinit var travellersList: MutableList<Travellers>

    private var countriesList: List<Countries> = mutableListOf()

    private val TAG = TravellersActivity::class.java.simpleName

    /**
     * Wires the passenger-details screen once, with the binding already set. Steps that read
     * totalFare, gstNumber, authToken or returnDate must run after getPrefData(), since those
     * fields start empty.
     */
    private fun init() {
        countriesList = getAllCountries()

        binding.countryCodeET.setOnClickListener {
            if (AppData.showCountriesIsdCodesSelection)
                showCountryPickerBottomsheet()
        }

        firebaseLogEvent(this, "passenger_details", "passenger_details", "passenger details page")

        mobileNumberLengthSet(AppData.phoneNumCount, binding.etMobileNumber)

        if (intent.hasExtra(getString(R.string.SOURCE)))
            source = intent.getStringExtra(getString(R.string.SOURCE))!!
        if (intent.hasExtra(getString(R.string.DESTINATION)))
            destination = intent.getStringExtra(getString(R.string.DESTINATION))!!

        // Cleared on every entry, so a journey-date change flag left by an earlier visit is not
        // picked up by this screen.
        ModelPreferencesManager.removeString("pref journey date changed")
        getPrefData()
        // schedules must be assigned before the fare and route lines below read it; origin and
        // destination fall back to the intent extras when null.
        schedules = schedule
        binding.tvSourceDest.text = "${schedules.origin ?: source} - ${schedules.destination ?: destination}"
        binding.tvDeptTime.text = schedules.depTime
        binding.tvArrivalTime.text = schedules.arrTime
        binding.tvFare.text = "${AppData.currencyType} ${
            String.format("%.2f", totalFare.toDouble())
        }"
        binding.tvDateTime.text = journeyDate
        binding.tvTotalFare.text =
            "${AppData.currencyType} ${String.format("%.2f", totalFare.toDouble())}"
        // A stored temporary email or phone takes precedence over the profile value, so text typed
        // earlier is restored when returning to this screen.
        if (!ModelPreferencesManager.getString(getString(R.string.temp_user_email)).isNullOrEmpty())
            binding.etEmail.setText(ModelPreferencesManager.getString(getString(R.string.temp_user_email)))
        else
            binding.etEmail.setText(emailAddress)
        if (!ModelPreferencesManager.getString(getString(R.string.temp_user_phone)).isNullOrEmpty())
            binding.etMobileNumber.setText(ModelPreferencesManager.getString(getString(R.string.temp_user_phone)))
        else
            binding.etMobileNumber.setText(phoneNumber)

        // Restores a saved pincode and runs the lookup only when it is exactly 6 characters, the
        // same rule the pincode watcher applies.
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

        // Reads the switch's initial state, because the listener below only fires on later
        // changes.
        isWPSwitchOn = binding.switchWhatsapp.isChecked
        binding.switchWhatsapp.setOnCheckedChangeListener { _, isChecked ->
            isWPSwitchOn = isChecked
        }

        binding.switchWakeup.setOnCheckedChangeListener { _, isChecked ->
            isWakeupOn = isChecked
        }

        // Unchecking always clears the GST fields so stale values are not submitted. Prefilling
        // happens only when authToken is non-empty, meaning only a logged-in user gets the saved
        // GST number and registration name.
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
                // Fires on every edit that leaves exactly 6 characters, so retyping the same
                // pincode calls the API again.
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

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The lookup runs at exactly 15 characters, with false as the second argument
                // instead of the true used for pincodes.
                if (s.length == 15) {
                    getPinCodeDetailAPI(s.toString(), false)
                }
            }
        })

        // Copies onward travellers into the return list by position. getChildAt(i) only returns
        // attached rows, so rows not on screen are skipped by the null check.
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
                                // The stored idCardType is used directly as the spinner position,
                                // which relies on idCardList keeping the "Select Card" entry at
                                // index 0.
                                if (travellersList[i].idCardType != null) {
                                    childView.spinnerCardType.setSelection(
                                        travellersList[i].idCardType!!.toInt(), true
                                    )
                                }
                                // gender!! throws when gender is null; the catch below logs it and
                                // stops the copy partway. Any value containing "Mr",
                                // case-insensitive, selects male, and everything else selects
                                // female.
                                if (travellersList[i].gender!!.contains("Mr", true)) {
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
                    for (i in travellersList.indices) {
                        val child = binding.rvTravellersReturn.getChildAt(i)
                        child?.let {
                            val childView = ChildTravellersBinding.bind(it)
                            childView.etFirstName.setText("")
                            childView.etLastName.setText("")
                            childView.etAge.setText("")
                            childView.etCardNumber.setText("")
                        }
                        // Runs once per traveller inside the loop. The catch also covers an
                        // uninitialised travellersList, since it is lateinit.
                        travellersAdapter.notifyDataSetChanged()
                    }
                }
            } catch (e: Exception) {
                Log.d(TAG, "exceptionMsg ${e.message}")
            }
        }
        // With GST not applicable, the business, tax-status and pincode sections are hidden. When
        // GST applies, only the business checkbox is made visible.
        if (!getIsGSTApplicable()) {
            binding.layoutBusiness.gone()
            binding.tvTaxStatus.gone()
            binding.layoutPincode.gone()
        } else {
            binding.chkBusinessTravel.visibility = View.VISIBLE
        }
        // Runs after the GST block, so a non-national setup hides the pincode even when GST
        // applies.
        if (!forNational()) {
            binding.layoutPincode.gone()
            binding.layoutGst.gone()
        }
        // Return details appear only when it is a round trip and a return date was loaded. Without
        // a date, a round trip displays as one-way.
        if (AppData.isRoundTrip() && returnDate.isNotEmpty()) {
            binding.layoutTripReturn.gone()
            binding.layoutTravellerDetailsReturn.visible()
            schedulesReturn = scheduleReturn
            binding.tvSourceDestReturn.text =
                "${schedulesReturn.origin ?: destination} - ${schedulesReturn.destination ?: source}"
            binding.tvDeptTimeReturn.text = schedulesReturn.depTime
            binding.tvArrivalTimeReturn.text = schedulesReturn.arrTime
            // Unlike the onward fare, the return fare is shown unformatted.
            binding.tvFareReturn.text = "${AppData.currencyType} $totalFareReturn"
            binding.tvDateTimeReturn.text = journeyDateReturn
            // The grand total replaces the onward-only total set earlier. Example: 450 + 400 shows
            // "850.00".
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
        if (authToken.isNotEmpty()) {
            binding.tvExistingCustomer.visible()
            binding.tvExistingCustomerReturn.gone()
        } else {
            binding.tvExistingCustomer.gone()
            binding.tvExistingCustomerReturn.gone()
        }

        // Id 0 "Select Card" is added first as the placeholder, so real card types start at index
        // 1.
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
            // Throws if any card type has a null name.
            idCardNames.add(i.name!!)
        }
        // Set after the listener is attached, so a saved GST number triggers the listener and
        // fills the GST fields immediately.
        binding.chkBusinessTravel.isChecked = !gstNumber.isNullOrEmpty()

        if (forNational()) {
            callStateListApi()
        }
    }
}
