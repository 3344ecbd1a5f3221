package com.pelvemex.mba.tsoperator.activity

import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.pelvemex.mba.tsoperator.R
import com.pelvemex.mba.tsoperator.api.APIClient
import com.pelvemex.mba.tsoperator.api.ApiInterface
import com.pelvemex.mba.tsoperator.api.ApiRepo
import com.pelvemex.mba.tsoperator.app_data.AppData
import com.pelvemex.mba.tsoperator.databinding.LayoutCoachDetailsBinding
import com.pelvemex.mba.tsoperator.listener.ApiListener
import com.pelvemex.mba.tsoperator.listener.OnItemClickListener
import com.pelvemex.mba.tsoperator.pojo.color_legends.ColorLegends
import com.pelvemex.mba.tsoperator.pojo.filter_price.FilterPriceModel
import com.pelvemex.mba.tsoperator.pojo.service_details.ServiceDetails
import com.pelvemex.mba.tsoperator.pojo.service_details.StageDetail
import com.pelvemex.mba.tsoperator.pref.ModelPreferencesManager
import com.pelvemex.mba.tsoperator.util.common.setBoarding
import com.pelvemex.mba.tsoperator.util.common.setCancellationPolicies
import com.pelvemex.mba.tsoperator.util.common.setDropping
import com.pelvemex.mba.tsoperator.util.common.setIsGSTApplicable
import com.pelvemex.mba.tsoperator.util.common.setIsServiceTaxApplicable
import com.pelvemex.mba.tsoperator.util.common.setPaymentPageBannerURL
import com.pelvemex.mba.tsoperator.util.common.setStageDetails
import com.pelvemex.mba.tsoperator.util.extentions.toast

class CoachActivity : AppCompatActivity(), View.OnClickListener, ApiListener, OnItemClickListener {

    private var sourceId: String? = null
    private var destinationId: String? = null
    private var isRoundTrip: String? = null
    private var authToken: String? = null
    private var deviceId: String? = null
    private var resId: String? = null

    private val TAG = "CoachActivity"
    private var serviceDetails : ServiceDetails? = null
    private lateinit var colorLegendsList: MutableList<ColorLegends>
    private lateinit var serviceDetailsUrl: String
    private var upperAvailableSeat : Int = 0
    private var lowerAvailableSeat : Int = 0
    private var filterPriceList = mutableListOf<FilterPriceModel>()
    private var journeyDuration: String? = ""
    private var boardingAt: String? = ""
    private var dropOff: String? = ""
    private lateinit var binding: LayoutCoachDetailsBinding
    private var isRound: Boolean = false
    private var reset: Boolean = false

    private var isSocialDistancingGuaranteed: Boolean = false

    private fun serviceDetailsApi() {
        val apiInterface = APIClient.getClient()!!.create(ApiInterface::class.java)
        // authToken!! throws NullPointerException if the token was never set. The other ids are
        // passed through as they are, even when null.
        val call = apiInterface.serviceDetails(
            resId,
            sourceId,
            destinationId,
            isRoundTrip,
            deviceId,
            authToken!!
        )
        // The request's toString() is kept as the URL and passed to ApiRepo with the call.
        serviceDetailsUrl = call.request().toString()
        ApiRepo.callRetrofit(call, this, serviceDetailsUrl, this,
                binding.activityCoach.progressBar.progressBar, this
        )
    }

    private fun bpdpServiceDetailsApi() {
        // When BP/DP fares are allowed, the boarding and dropping ids come from the stored
        // preferences and the !! makes a missing one throw. When they are not allowed, the ids
        // keep their current values, which start as empty strings.
        if (AppData.isAllowBpDpFare()) {
            boardingAt = ModelPreferencesManager.getString("pref boarding id")!!
            dropOff = ModelPreferencesManager.getString("pref dropping id")!!
        }
        val apiInterface = APIClient.getClient()!!.create(ApiInterface::class.java)
        val call = apiInterface.serviceDetailsBPDP(
            resId,
            sourceId,
            destinationId,
            isRoundTrip,
            deviceId,
            authToken!!,
            boardingAt,
            dropOff
        )
        serviceDetailsUrl = call.request().toString()
        Log.d(TAG, "serviceDetailsCall")
        ApiRepo.callRetrofit(call, this, serviceDetailsUrl, this,binding.activityCoach.progressBar.progressBar, this)
    }

    private fun bimaServiceDetailsApi() {
        val apiInterface = APIClient.getClient()!!.create(ApiInterface::class.java)
        val call = apiInterface.serviceDetailsBima(
            resId,
            sourceId,
            destinationId,
            isRoundTrip,
            deviceId,
            authToken!!
        )
        serviceDetailsUrl = call.request().toString()
        Log.d(TAG, "serviceDetailsCall")
        ApiRepo.callRetrofit(call, this, serviceDetailsUrl, this,binding.activityCoach.progressBar.progressBar, this )
    }

    override fun success(url: String, response: Any) {
        val model = response as ServiceDetails
        // A non-empty message is treated as a failure. Only the toast is shown, and none of the
        // state below is updated, so the fields keep the values from the last successful response.
        if (model.message != null && model.message!!.isNotEmpty()) {
            toast(this@CoachActivity, model.message!!)
        } else {
            setPaymentPageBannerURL(model.paymentPageBanner ?: "")
            // The seat counters are reset before serviceDetailsResponse runs, so counts from an
            // earlier response are not carried over into this one.
            upperAvailableSeat = 0
            lowerAvailableSeat = 0
            isSocialDistancingGuaranteed = model.isSocialDistancingGuaranteed
            serviceDetails = model
            serviceDetailsResponse(model,0)
            journeyDuration = model.duration
            
            // The popup is stored under one of two keys, chosen by whether this is the return leg
            // of a round trip. The key is cleared first in both branches, so a response without a
            // popup id removes any popup left from an earlier call.
            if (AppData.isRoundTrip() && isRound) {
                if (model.popupDetails != null && model.popupDetails?.id != null) {
                    ModelPreferencesManager.removeString("isRoundTripPopupDetails")
                    ModelPreferencesManager.put(
                        model.popupDetails,
                        "isRoundTripPopupDetails"
                    )
                } else {
                    ModelPreferencesManager.removeString("isRoundTripPopupDetails")
                }
            } else {
                if (model.popupDetails != null && model.popupDetails?.id != null) {
                    ModelPreferencesManager.removeString("popupDetails")
                    ModelPreferencesManager.put(model.popupDetails, "popupDetails")
                } else {
                    ModelPreferencesManager.removeString("popupDetails")
                }
            }
            if (model.stageDetails != null) {
                setStageDetails(model.stageDetails!!)
            }
            if (model.isGstApplicable != null) {
                setIsGSTApplicable(model.isGstApplicable!!)
            }
            // This only ever sets the flag to true. A false value leaves whatever was stored
            // earlier unchanged.
            if (model.isServiceTaxApplicable) {
                setIsServiceTaxApplicable(model.isServiceTaxApplicable)
            }
            val availableLegends = ColorLegends()
            availableLegends.key = getString(R.string.available)
            availableLegends.value = resources.getString(R.color.colorAvailable)
            val selectedLegends = ColorLegends()
            selectedLegends.key = getString(R.string.selected)
            selectedLegends.value = resources.getString(R.color.colorSelected)
            val reservedLegends = ColorLegends()
            reservedLegends.key = getString(R.string.reserved)
            reservedLegends.value = resources.getString(R.color.colorReserved)
            val reservedLegendsLadies = ColorLegends()
            reservedLegendsLadies.key = getString(R.string.reservedL)
            reservedLegendsLadies.value = resources.getString(R.color.colorReservedLadies)
            val availableForGentsLegends = ColorLegends()
            availableForGentsLegends.key = getString(R.string.availableG)
            availableForGentsLegends.value = resources.getString(R.color.colorAvailableGents)
            val availableForLadiesLegends = ColorLegends()
            availableForLadiesLegends.key = getString(R.string.availableL)
            availableForLadiesLegends.value = resources.getString(R.color.colorAvailableLadies)
            colorLegendsList = ArrayList()
            colorLegendsList.add(availableLegends)
            colorLegendsList.add(selectedLegends)
            colorLegendsList.add(reservedLegends)
            colorLegendsList.add(reservedLegendsLadies)
            colorLegendsList.add(availableForGentsLegends)
            colorLegendsList.add(availableForLadiesLegends)
            // The social-distancing legend is added last and only when the response guarantees it,
            // so the list holds either six or seven entries.
            if (model.isSocialDistancingGuaranteed) {
                val socialDistancingLegend = ColorLegends()
                socialDistancingLegend.key =
                    resources.getString(R.string.socialDistancingTitle)
                socialDistancingLegend.value =
                    resources.getString(R.color.colorSocialDistancing)
                colorLegendsList.add(socialDistancingLegend)
            }
            if (model.cancellationPolicies != null) {
                setCancellationPolicies(model.cancellationPolicies!!)
            }
            if (model.stageDetails != null) {
                val boardingList = ArrayList<StageDetail>()
                val droppingList = ArrayList<StageDetail>()
                // Stages of type 0 go to the boarding list and type 1 to the dropping list. Any
                // other type is dropped from both, although setStageDetails above still received
                // the full list.
                for (i in 0..model.stageDetails!!.size - 1) {
                    when (model.stageDetails!![i].type) {
                        0 -> {
                            boardingList.add(model.stageDetails!![i])
                        }
                        1 -> {
                            droppingList.add(model.stageDetails!![i])
                        }
                    }
                }
                setBoarding(boardingList)
                setDropping(droppingList)
            }
            if (model.cost != null){
                val filterCostList: List<String> = model.cost!!.split(",")
                filterPriceList = ArrayList()
                val repeatedFilterList: List<String> = filterCostList.distinct()
                // "ALL" is always the first entry and is added before any parsed price. The list
                // is rebuilt from scratch on each response rather than appended to.
                val filterDefaultModel = FilterPriceModel()
                filterDefaultModel.price ="ALL"
                filterPriceList.add(filterDefaultModel)
                // Blank entries are skipped after distinct(), so a cost string such as "500,,700,"
                // yields only "ALL", "500", "700". Values keep their first-seen order and are not
                // sorted. They are not trimmed either, so "500" and " 500" both stay.
                for (i in repeatedFilterList.indices) {
                    val filterPriceModel = FilterPriceModel()
                    if (repeatedFilterList[i] != "") {
                        filterPriceModel.price = repeatedFilterList[i]
                        filterPriceList.add(filterPriceModel)
                    }
                }
                setFilterAdapter()
            }
            // The bottom dialog opens only when reset is false. A response that arrives while
            // reset is set refreshes the data without showing the dialog again.
            if (!reset){
                showBottomDialog()
            }
        }
    }


    override fun error(error: String) {
        toast(this@CoachActivity, error)
    }

    override fun failure(message: String, url: String) {
        toast(this@CoachActivity, message)
    }

    private fun fetchBaseFare(
        response: ServiceDetails?,
        position: Int
    ): ArrayList<Double> {
        val baseFareList = arrayListOf<Double>()
        response?.coachDetails?.seatDetails?.get(position)?.base_fare?.let {
            baseFareList.add(it.toString().toDouble())
        }
        response?.coachDetails?.seatDetails?.get(position)?.base_fare_filter?.let {
            baseFareList.add(it.toString().toDouble())
        }
        return baseFareList
    }
}
