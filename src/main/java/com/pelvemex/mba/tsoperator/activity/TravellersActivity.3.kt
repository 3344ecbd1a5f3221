package com.pelvemex.mba.tsoperator.activity

import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelvemex.mba.tsoperator.R
import com.pelvemex.mba.tsoperator.adapter.TravellersAdapter
import com.pelvemex.mba.tsoperator.api.APIClient
import com.pelvemex.mba.tsoperator.api.ApiInterface
import com.pelvemex.mba.tsoperator.api.ApiRepo
import com.pelvemex.mba.tsoperator.databinding.ActivityTravellersBinding
import com.pelvemex.mba.tsoperator.listener.AlertOTPDialogListener
import com.pelvemex.mba.tsoperator.listener.ApiListener
import com.pelvemex.mba.tsoperator.listener.DialogAnyClickListener
import com.pelvemex.mba.tsoperator.listener.DialogMultiButtonListener
import com.pelvemex.mba.tsoperator.listener.OnItemClickListener
import com.pelvemex.mba.tsoperator.pojo.angular_meta.FeedbackType
import com.pelvemex.mba.tsoperator.pojo.pincodeDetails.PinCodeResponse
import com.pelvemex.mba.tsoperator.pojo.service_details.SeatDetail
import com.pelvemex.mba.tsoperator.pojo.travellers.Travellers
import com.pelvemex.mba.tsoperator.pref.ModelPreferencesManager
import com.pelvemex.mba.tsoperator.util.common.getDateEDMYY
import com.pelvemex.mba.tsoperator.util.common.getSelectedSeats
import com.pelvemex.mba.tsoperator.util.common.getSelectedSeatsReturn
import retrofit2.Call

class TravellersActivity : AppCompatActivity(), OnItemClickListener, View.OnClickListener,
    DialogMultiButtonListener, ApiListener,
    AlertOTPDialogListener, DialogAnyClickListener {

    private lateinit var binding: ActivityTravellersBinding
    private val TAG: String = TravellersActivity::class.java.simpleName
    private var idCardList: MutableList<FeedbackType> = mutableListOf()
    private var idCardNames: MutableList<String> = mutableListOf()
    private lateinit var travellersList: MutableList<Travellers>
    private lateinit var travellersListReturn: MutableList<Travellers>
    private var authToken: String = ""
    private lateinit var emailAddress: String
    private lateinit var phoneNumber: String
    private var firstName: String = ""
    private var age: String = ""
    private lateinit var journeyDate: String
    private lateinit var journeyDateReturn: String
    private lateinit var returnDate: String
    private lateinit var gstNumber: String
    private lateinit var registrationName: String
    private lateinit var taxStatus: String
    private var totalFare: String? = ""
    private var totalFareReturn: String? = ""
    private var isGstApplicable = false
    private var stateListUrl: String? = ""
    private var pinCodeApiUrl: String? = ""

    private lateinit var travellersAdapter: TravellersAdapter
    private lateinit var layoutManager: RecyclerView.LayoutManager

    /**
     * Every read sits in one try block, so the first failing `!!` (missing customer field or
     * unparsable date) skips all later fields; lateinit fields left unset then throw when read,
     * and the GST layout stays hidden.
     */
    private fun getPrefData() {
        try {
            if (ModelPreferencesManager.getLoginResponse() != null) {
                val loginResponse  = ModelPreferencesManager.getLoginResponse()
                // authToken must be set before callStateListApi, which sends it with the request.
                authToken = loginResponse?.body?.customer?.authenticationToken!!
                emailAddress = loginResponse?.body?.customer?.email!!.toString()
                phoneNumber = loginResponse?.body?.customer?.mobileNumber!!.toString()
                // Age is the one optional customer field: a null age falls back to the empty
                // string resource instead of throwing like the other fields.
                age = loginResponse?.body?.customer?.age?.toString()
                    ?: getString(R.string.empty)
                firstName = loginResponse?.body?.customer?.firstName!!.toString()
            }
            if (ModelPreferencesManager.getString("pref journey date day") != null) {
                journeyDate = getDateEDMYY(ModelPreferencesManager.getString("pref journey date day")!!)!!
            }
            // An empty return date is skipped as well as a missing one, which leaves
            // journeyDateReturn unset for one-way trips.
            if (ModelPreferencesManager.getString("pref journey date day return") != null) {
                if (ModelPreferencesManager.getString("pref journey date day return")!!.isNotEmpty()) {
                    journeyDateReturn = getDateEDMYY(ModelPreferencesManager.getString("pref journey date day return")!!)!!
                }
            }
            Log.d(TAG, "totalFare=====> ${ModelPreferencesManager.getString("pref total fare")}")
            // A stored empty fare becomes "0.0" so later numeric use gets a number; a missing key
            // leaves the initial "".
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
            if (ModelPreferencesManager.getBoolean("pref gst applicable") != null) {
                isGstApplicable =
                    ModelPreferencesManager.getBoolean("pref gst applicable")!!
            }
            // Runs inside the try, so the business layout only shows if every earlier read
            // succeeded.
            if (isGstApplicable) {
                binding.layoutBusiness.visibility = View.VISIBLE
            }
        } catch (exceptionMsg: Exception) {
            Log.d(TAG, "exceptionMsg ${exceptionMsg.message}")

        }
    }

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
        val apiClient = APIClient.getClient()!!.create(ApiInterface::class.java)
        // The request URL string is kept in stateListUrl and passed to ApiRepo, so the response
        // can be matched back to this call.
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
        val api = APIClient.getClient()!!.create(ApiInterface::class.java)
        val pinCode: Call<PinCodeResponse>
        if (isPinCode) {
            val sileState = response.toString()
            pinCode = api.getPinCodeDetails(sileState, binding.etGst.text.toString())
            // pinCodeApiUrl is overwritten on every call, so only the latest pincode request's URL
            // is kept for matching.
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
        // The list is rebuilt on each call, so earlier traveller entries are discarded rather than
        // merged.
        travellersList = ArrayList()
        val selectedSeats: List<SeatDetail> = getSelectedSeats()
        for (i in 0 until selectedSeats.size) {
            // Only the first seat is prefilled with the logged-in customer's name and age; the
            // other seats start blank for manual entry.
            if (i == 0) {
                val travellerData = Travellers()
                travellerData.firstName = firstName
                travellerData.lastName = ""
                travellerData.age = age
                travellerData.seatNumber = selectedSeats[i].number
                travellerData.journeyType = "Single"
                // Each traveller keeps its seat's ladies flag, so per-seat rules can be applied to
                // that row.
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
        // travellersAdapter is shared with the return list; whichever setup runs last is the one
        // this field refers to.
        travellersAdapter = TravellersAdapter(this, this, travellersList, idCardList, idCardNames)
        binding.rvTravellers.adapter = travellersAdapter
    }

    // this method will set travellers adapter return
    private fun setTravellersAdapterReturn() {
        // Return seats are never prefilled, and journeyType "Round" sets them apart from the
        // outbound "Single" rows.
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
        // Both adapters share the same idCardList and idCardNames instances, so changes to those
        // lists reach both.
        travellersAdapter = TravellersAdapter(this, this, travellersListReturn, idCardList, idCardNames)
        binding.rvTravellersReturn.adapter = travellersAdapter
    }
}
