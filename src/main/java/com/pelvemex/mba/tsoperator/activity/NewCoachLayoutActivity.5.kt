package com.pelvemex.mba.tsoperator.activity

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.pelvemex.mba.tsoperator.R
import com.pelvemex.mba.tsoperator.app_data.AppData
import com.pelvemex.mba.tsoperator.databinding.LayoutCoachDetailsBinding
import com.pelvemex.mba.tsoperator.listener.ApiListener
import com.pelvemex.mba.tsoperator.listener.OnItemClickListener
import com.pelvemex.mba.tsoperator.pojo.TicketDetailsAutofillData
import com.pelvemex.mba.tsoperator.pojo.amenities.AmenitiesData
import com.pelvemex.mba.tsoperator.pojo.amenities.AmenitiesResultData
import com.pelvemex.mba.tsoperator.pojo.color_legends.ColorLegends
import com.pelvemex.mba.tsoperator.pojo.filter_price.FilterPriceModel
import com.pelvemex.mba.tsoperator.pojo.seats.Seats
import com.pelvemex.mba.tsoperator.pojo.service_details.ServiceDetails
import com.pelvemex.mba.tsoperator.pojo.service_details.StageDetail
import com.pelvemex.mba.tsoperator.pref.ModelPreferencesManager
import com.pelvemex.mba.tsoperator.util.common.getDateDMYToMonth
import com.pelvemex.mba.tsoperator.util.common.saveTravelListData
import com.pelvemex.mba.tsoperator.util.common.setBoarding
import com.pelvemex.mba.tsoperator.util.common.setCancellationPolicies
import com.pelvemex.mba.tsoperator.util.common.setDropping
import com.pelvemex.mba.tsoperator.util.common.setIsGSTApplicable
import com.pelvemex.mba.tsoperator.util.common.setIsServiceTaxApplicable
import com.pelvemex.mba.tsoperator.util.common.setPaymentPageBannerURL
import com.pelvemex.mba.tsoperator.util.common.setStageDetails
import com.pelvemex.mba.tsoperator.util.extentions.gone
import com.pelvemex.mba.tsoperator.util.extentions.toast
import com.google.gson.Gson

class NewCoachLayoutActivity : AppCompatActivity(), View.OnClickListener, ApiListener,
    OnItemClickListener {

    private lateinit var binding: LayoutCoachDetailsBinding

    private lateinit var colorLegendsList: MutableList<ColorLegends>

    private var upperAvailableSeat : Int = 0
    private var lowerAvailableSeat : Int = 0

    private var isRound = false
    private var reset = false
    private var journeyDuration : String? = null
    private var isFromTinyUrl = "false"

    private var ticketDetailsAutoFillUrl = ""

    private var amenitiesUrl = ""

    private var amenitiesData = arrayListOf<AmenitiesResultData>()

    private var isSocialDistancingGuaranteed = false

    private var serviceDetails : ServiceDetails? = null

    private var filterPriceList: MutableList<FilterPriceModel>? = null

    override fun success(url: String, response: Any) {
        // Responses are routed by comparing the request URL; anything matching neither the
        // amenities nor the autofill URL is treated as service details and cast unchecked, so a
        // new endpoint sharing this listener must get its own branch first.
        if (url == amenitiesUrl) {
            val amenitiesModel: AmenitiesData = response as AmenitiesData
            // An empty amenities result keeps the previous list instead of clearing it.
            if (amenitiesModel.result.isNotEmpty()) {
                amenitiesData = amenitiesModel.result
            }

        } else if (url == ticketDetailsAutoFillUrl) {
            // Any exception in the autofill branch, including a failed cast, is swallowed, so
            // saved traveller data may be partly written: the traveller list is removed before the
            // new values are stored.
            try {
                val ticketDetailsAutofillData: TicketDetailsAutofillData =
                    response as TicketDetailsAutofillData

                ModelPreferencesManager.removeString(getString(R.string.traveller_list))

                //User Email
                ModelPreferencesManager.putString(
                    getString(R.string.temp_user_email),
                    ticketDetailsAutofillData.result?.passengerOtherDetails?.email
                )
                // Only the part after the first "-" is kept, so "91-9876543210" is stored as
                // "9876543210"; a phone with no "-" is stored whole.
                ModelPreferencesManager.putString(
                    getString(R.string.temp_user_phone),
                    ticketDetailsAutofillData.result?.passengerOtherDetails?.phone?.substringAfter(
                        "-"
                    )
                )

                val list = ArrayList<Seats>()
                if (ticketDetailsAutofillData.result?.passengerDetails != null) {
                    val passengerDetailsList =
                        ticketDetailsAutofillData.result?.passengerDetails
                    if (passengerDetailsList != null && passengerDetailsList.size > 0) {
                        for (i in passengerDetailsList.indices) {
                            val seatData = Seats()
                            seatData.name = passengerDetailsList[i].name
                            seatData.age = passengerDetailsList[i].age
                            // The passenger title is stored as the seat's sex.
                            seatData.sex = passengerDetailsList[i].title
                            list.add(seatData)
                        }
                    }
                }
                // This Seats object only carries address fields; unknown ones become empty strings
                // so the JSON always has all three keys.
                val seat = Seats()
                seat.states = ticketDetailsAutofillData.result
                    ?.passengerOtherDetails?.states ?: ""
                seat.cities = ticketDetailsAutofillData.result
                    ?.passengerOtherDetails?.cities ?: ""
                seat.pinCode = ticketDetailsAutofillData.result
                    ?.passengerOtherDetails?.pinCode ?: ""
                ModelPreferencesManager.putString(
                    getString(R.string.temp_pincode_data),
                    Gson().toJson(seat)
                )
                saveTravelListData(this, list)
            } catch (ignored: Exception) {
            }
        } else {
            val serviceDetails: ServiceDetails = response as ServiceDetails
            val message = serviceDetails.message
            // A non-empty message means the service request failed for display purposes; none of
            // the state below is updated in that case.
            if (message != null && message.isNotEmpty()) {
                toast(message)
            } else {
                val imgURL: String =
                    serviceDetails.paymentPageBanner ?: ""
                setPaymentPageBannerURL(imgURL)

                // isFromTinyUrl is held as the text "true" or "false", not a Boolean, so only the
                // exact string "true" fills the toolbar from the response here.
                if (isFromTinyUrl == "true") {
                    binding.activityCoach.toolbar.tvSourceDest.gone()
                    binding.activityCoach.toolbar.tvBusType.text = serviceDetails.busType
                    binding.activityCoach.toolbar.tvDateTime.text = serviceDetails.depDate?.getDateDMYToMonth() +" - "+ serviceDetails.depTime
                    ModelPreferencesManager.putString("temp_bus_type", serviceDetails.busType)
                    ModelPreferencesManager.putString("temp_bus_name", serviceDetails.number)
                }
                // Seat counts are reset before serviceDetailsResponse, which presumably
                // accumulates them from the layout, so a reload does not double count.
                upperAvailableSeat = 0
                lowerAvailableSeat = 0
                isSocialDistancingGuaranteed = serviceDetails.isSocialDistancingGuaranteed

                // Stored before serviceDetailsResponse so code reached from it can read the
                // current service.
                this.serviceDetails = serviceDetails

                serviceDetailsResponse(
                    serviceDetails,
                    0
                )

                journeyDuration = serviceDetails.duration

                // Round-trip return legs keep their popup under a separate key so the onward popup
                // is not overwritten; a popup without an id clears the stored one.
                if (AppData.isRoundTrip() && isRound) {
                    if (serviceDetails.popupDetails != null && serviceDetails.popupDetails!!.id != null) {
                        ModelPreferencesManager.removeString("isRoundTripPopupDetails")
                        ModelPreferencesManager.put(
                            serviceDetails.popupDetails,
                            "isRoundTripPopupDetails"
                        )
                    } else {
                        ModelPreferencesManager.removeString("isRoundTripPopupDetails")
                    }
                } else {
                    if (serviceDetails.popupDetails != null && serviceDetails.popupDetails!!.id != null) {
                        ModelPreferencesManager.removeString("popupDetails")
                        ModelPreferencesManager.put(serviceDetails.popupDetails, "popupDetails")
                    } else {
                        ModelPreferencesManager.removeString("popupDetails")
                    }
                }

                if (serviceDetails.stageDetails != null) {
                    setStageDetails(serviceDetails.stageDetails!!)
                }

                if (serviceDetails.isGstApplicable != null) {
                    setIsGSTApplicable(serviceDetails.isGstApplicable!!)
                }
                setIsServiceTaxApplicable(serviceDetails.isServiceTaxApplicable)

                // Legend order here is the display order; the social distancing legend is appended
                // last and only when guaranteed.
                val colorLegends1 = ColorLegends()
                colorLegends1.key = getString(R.string.available)
                colorLegends1.value = resources.getString(R.color.colorAvailable)
                val colorLegends2 = ColorLegends()
                colorLegends2.key = getString(R.string.selected)
                colorLegends2.value = resources.getString(R.color.colorSelected)
                val colorLegends3 = ColorLegends()
                colorLegends3.key = getString(R.string.reserved)
                colorLegends3.value = resources.getString(R.color.colorReserved)
                val colorLegends4 = ColorLegends()
                colorLegends4.key = getString(R.string.reservedL)
                colorLegends4.value = resources.getString(R.color.colorReservedLadies)
                val colorLegendsAG = ColorLegends()
                colorLegendsAG.key = getString(R.string.availableG)
                colorLegendsAG.value =
                    resources.getString(R.color.colorAvailableGents)
                val colorLegendsAL = ColorLegends()
                colorLegendsAL.key = getString(R.string.availableL)
                colorLegendsAL.value =
                    resources.getString(R.color.colorAvailableLadies)
                colorLegendsList = ArrayList()
                colorLegendsList.add(colorLegends1)
                colorLegendsList.add(colorLegends2)
                colorLegendsList.add(colorLegends3)
                colorLegendsList.add(colorLegends4)
                colorLegendsList.add(colorLegendsAG)
                colorLegendsList.add(colorLegendsAL)


                if (serviceDetails.isSocialDistancingGuaranteed) {
                    val colorLegendsSocialDistancing = ColorLegends()
                    colorLegendsSocialDistancing.key = resources.getString(
                        R.string.socialDistancingTitle
                    )
                    colorLegendsSocialDistancing.value = resources.getString(
                        R.color.colorSocialDistancing
                    )
                    colorLegendsList.add(colorLegendsSocialDistancing)
                }

                if (serviceDetails.cancellationPolicies != null) {
                    setCancellationPolicies(serviceDetails.cancellationPolicies!!)
                }

                // Stage type 0 is boarding and 1 is dropping; stages with a null or other type are
                // dropped from both lists.
                if (serviceDetails.stageDetails != null) {
                    val boardingList: MutableList<StageDetail> =
                        ArrayList()
                    val droppingList: MutableList<StageDetail> =
                        ArrayList()
                    for (i in serviceDetails.stageDetails!!.indices) {
                        if (serviceDetails.stageDetails!![i].type != null &&
                            serviceDetails.stageDetails!![i].type == 0
                        ) {
                            boardingList.add(
                                serviceDetails.stageDetails!![i]
                            )
                        } else if (serviceDetails.stageDetails!![i].type != null &&
                            serviceDetails.stageDetails!![i].type == 1
                        ) {
                            droppingList.add(
                                serviceDetails.stageDetails!![i]
                            )
                        }
                    }
                    setBoarding(boardingList)
                    setDropping(droppingList)
                }

                if (serviceDetails.cost != null) {
                    val cost = serviceDetails.cost
                    // Cost is a comma-separated list of fares, e.g. "500,700,500," gives "ALL",
                    // "500", "700": duplicates are removed and the empty piece after the trailing
                    // comma is skipped. Values are not trimmed, so "500, 700" gives "500" and "
                    // 700".
                    val parts = cost!!.split(",")

                    filterPriceList = mutableListOf()
                    val uniqueNumbers = parts.distinct()

                    val filterPriceModel = FilterPriceModel()
                    // "ALL" is always first so the filter list has a no-filter choice even when
                    // every fare is empty.
                    filterPriceModel.price ="ALL"
                    filterPriceList?.add(filterPriceModel)

                    for (i in uniqueNumbers.indices) {

                        val filterPriceModel = FilterPriceModel()


                        if (uniqueNumbers.get(i).toString() != ""){
                            filterPriceModel.price =uniqueNumbers.get(i)
                            filterPriceList?.add(filterPriceModel)
                        }

                    }

                    setFilterAdapter()

                }
                // During a reset the bottom dialog is not reopened.
                if (!reset) {
                    showBottomDialog()
                }
            }
        }
    }

    override fun error(error: String) {
        toast(error)
    }

    override fun failure(
        message: String,
        url: String
    ) {
        toast(message)
    }

    /**
     * Returns up to two values, base_fare then base_fare_filter, each only if present, so the list
     * may hold zero, one or two entries and index 1 is not always the filter fare. Each value is
     * parsed from its text, so a non-numeric value throws NumberFormatException. get(position)
     * throws if position is outside the seat list.
     */
    private fun fetchBaseFare(serviceDetails: ServiceDetails?, position: Int): ArrayList<Double> {
        val baseFares = arrayListOf<Double>()
        val baseFare = serviceDetails?.coachDetails?.seatDetails?.get(position)?.base_fare
        val actualBaseFare = serviceDetails?.coachDetails?.seatDetails?.get(position)?.base_fare_filter

        if (baseFare != null) {
            baseFares += baseFare.toString().toDouble()
        }
        if (actualBaseFare != null) {
            baseFares += actualBaseFare.toString().toDouble()
        }
        return baseFares
    }

}
