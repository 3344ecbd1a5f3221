package com.pelvemex.mba.tsoperator.activity

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelvemex.mba.tsoperator.R
import com.pelvemex.mba.tsoperator.adapter.ColorLegendsAdapter
import com.pelvemex.mba.tsoperator.adapter.FilterPriceAdapter
import com.pelvemex.mba.tsoperator.app_data.AppData
import com.pelvemex.mba.tsoperator.databinding.DialogLegendColorsBinding
import com.pelvemex.mba.tsoperator.databinding.ItemFareListBinding
import com.pelvemex.mba.tsoperator.databinding.LayoutCoachDetailsBinding
import com.pelvemex.mba.tsoperator.listener.ApiListener
import com.pelvemex.mba.tsoperator.listener.OnItemClickListener
import com.pelvemex.mba.tsoperator.pojo.color_legends.ColorLegends
import com.pelvemex.mba.tsoperator.pojo.filter_price.FilterPriceModel
import com.pelvemex.mba.tsoperator.pojo.service_details.SeatDetail
import com.pelvemex.mba.tsoperator.pojo.service_details.ServiceDetails
import com.pelvemex.mba.tsoperator.pojo.stage.Stage
import com.pelvemex.mba.tsoperator.pref.ModelPreferencesManager
import com.pelvemex.mba.tsoperator.util.common.firebaseLogEvent
import com.pelvemex.mba.tsoperator.util.common.setBoardingPoint
import com.pelvemex.mba.tsoperator.util.common.setBoardingPointReturn
import com.pelvemex.mba.tsoperator.util.common.setDroppingPoint
import com.pelvemex.mba.tsoperator.util.common.setDroppingPointReturn
import com.pelvemex.mba.tsoperator.util.extentions.gone
import com.pelvemex.mba.tsoperator.util.extentions.toast

class CoachActivity : AppCompatActivity(), View.OnClickListener, ApiListener,
    OnItemClickListener {

    private var lowerAvailableSeat = 0
    private var upperAvailableSeat = 0
    private var isRound = false
    private var journeyDuration = ""
    private val TAG = ""
    private var filterPriceList: List<FilterPriceModel> = ArrayList()
    private lateinit var layoutManager: RecyclerView.LayoutManager
    private lateinit var filterPriceAdapter: FilterPriceAdapter
    private var seletedFareTab = -1
    private var selectedFilterPrice = "ALL"
    private lateinit var binding: LayoutCoachDetailsBinding
    private var sourceId = ""
    private var destinationId = ""
    private var resId = ""
    private var source = ""
    private var destination = ""
    private var journeyDate = ""
    private var busType = ""
    private var busName = ""
    private var departureTime = ""
    private var serviceDetails = ServiceDetails()
    private lateinit var colorLegendsList: List<ColorLegends>
    private lateinit var colorLegendsAdapter: ColorLegendsAdapter
    private lateinit var layoutManagerGrid: GridLayoutManager
    private var selectedSeatDetails = ArrayList<SeatDetail>()
    private var gotoBPDP = false
    private var returnDate = ""
    private var boardingAt = ""
    private var dropOff = ""
    private var boardingPt = ""
    private var droppingPt = ""

    private fun navigateBoardingDroppingActivity() {
        // Seat selection is required before anything else. With no seats chosen, the user only
        // gets a toast and stays on this screen.
        if (selectedSeatDetails.isNotEmpty()) {
            // When boarding/dropping fares are not allowed here, the points are picked on
            // BoardingDroppingActivity. All trip details are passed along as extras. Otherwise the
            // points must already be chosen on this screen and are checked below.
            if (!AppData.isAllowBpDpFare()) {
                gotoBPDP = true
                this.let {
                    val intent = Intent(it, BoardingDroppingActivity::class.java)
                    intent.putExtra(getString(R.string.SCREEN_IS_ROUND), isRound)
                    intent.putExtra(getString(R.string.SOURCE), source)
                    intent.putExtra(getString(R.string.DESTINATION), destination)
                    intent.putExtra(getString(R.string.SOURCE_ID), sourceId)
                    intent.putExtra(getString(R.string.DESTINATION_ID), destinationId)
                    intent.putExtra(getString(R.string.DURATION), journeyDuration)
                    intent.putExtra(getString(R.string.JOURNEY_DATE), journeyDate)
                    intent.putExtra(getString(R.string.BUS_TYPE), busType)
                    intent.putExtra(getString(R.string.BUS_NAME), busName)
                    intent.putExtra(getString(R.string.DEPARTURE_TIME), departureTime)
                    intent.putExtra(getString(R.string.RESERVATION_ID), resId)
                    startActivity(intent)
                }
                firebaseLogEvent(
                    this,
                    "seat_selected",
                    "seat_selected",
                    "selected seat click"
                )
            } else {
                // The labels are filled only by onActivityResult, so empty text means no boarding
                // point has been returned yet.
                if (binding.activityCoach.BPDPlayout.tvSource.text.isEmpty()) {
                    toast(this, getString(R.string.pleaseSelectBP))
                    return
                }
                // The same check applies to the dropping label, which is filled only when a
                // dropping result comes back.
                if (binding.activityCoach.BPDPlayout.tvDestination.text.isEmpty()) {
                    toast(this, getString(R.string.pleaseSelectDP))
                    return
                }
                // A round trip with a return date has two legs. On the outbound leg (isRound
                // false) the points are saved as onward points, "pref is return type" is set to
                // TRUE, and AvailableRoutesActivity opens with SCREEN_IS_ROUND true so the return
                // service can be picked. On the return leg the points are saved as return points
                // and the flow goes on to TravellersActivity.
                if (AppData.isRoundTrip() && returnDate.isNotEmpty()) {

                    val boardingStage = Stage().apply {
                        // These `!!` reads throw if the preference was never stored. The boarding
                        // and dropping ids and names must be saved before this point.
                        id = ModelPreferencesManager.getString("pref boarding id")!!;
                        name = ModelPreferencesManager.getString("pref boarding")!!;
                    }
                    val droppingStage = Stage().apply {
                        id = ModelPreferencesManager.getString("pref dropping id")!!;
                        name = ModelPreferencesManager.getString("pref dropping")!!;
                    }

                    // isRound marks the return leg of a round trip.
                    if (isRound) {
                        setBoardingPointReturn(boardingStage)
                        setDroppingPointReturn(droppingStage)
                        val intent = Intent(this, TravellersActivity::class.java)
                        intent.putExtra(getString(R.string.SOURCE), boardingPt)
                        intent.putExtra(getString(R.string.DESTINATION), droppingPt)
                        startActivity(intent)
                    } else {
                        setBoardingPoint(boardingStage)
                        setDroppingPoint(droppingStage)
                        // The journey date is stored before the return search starts, so the
                        // onward date is still available later.
                        ModelPreferencesManager.putString("pref journey date day", journeyDate)
                        var intent = Intent(this, AvailableRoutesActivity::class.java)
                        intent.putExtra(getString(R.string.SCREEN_IS_ROUND), true)
                        ModelPreferencesManager.putString(
                            "pref is return type",
                            getString(R.string.TRUE)
                        )
                        startActivity(intent)
                    }
                } else {
                    // The stages are built from the stored preferences before "pref boarding" and
                    // "pref dropping" are overwritten below. Moving those writes above this block
                    // would change the stage names passed to setBoardingPoint and
                    // setDroppingPoint.
                    val boardingStage = Stage().apply {
                        id = ModelPreferencesManager.getString("pref boarding id")!!;
                        name = ModelPreferencesManager.getString("pref boarding")!!;
                    }
                    setBoardingPoint(boardingStage)
                    val droppingStage = Stage().apply {
                        id = ModelPreferencesManager.getString("pref dropping id")!!;
                        name = ModelPreferencesManager.getString("pref dropping")!!;
                    }
                    setDroppingPoint(droppingStage)
                    ModelPreferencesManager.putString("pref source id", sourceId)
                    ModelPreferencesManager.putString("pref dest id", destinationId)
                    // These keys now receive the ids picked in onActivityResult (boardingAt and
                    // dropOff), not display names.
                    ModelPreferencesManager.putString("pref boarding", boardingAt)
                    ModelPreferencesManager.putString("pref dropping", dropOff)
                    ModelPreferencesManager.putString(
                        "pref journey date day",
                        journeyDate
                    )
                    // The flag is set to FALSE so later screens treat this booking as one-way.
                    ModelPreferencesManager.putString(
                        "pref is return type",
                        getString(R.string.FALSE)
                    )
                    val intent = Intent(this, TravellersActivity::class.java)
                    intent.putExtra(getString(R.string.SOURCE), boardingPt)
                    intent.putExtra(getString(R.string.DESTINATION), droppingPt)
                    startActivity(intent)
                }

            }
        } else {
            this.let {
                toast(it, getString(R.string.pleaseSelectSeat))
            }
        }
    }

    /**
     * Only RESULT_OK results are handled. Each missing extra becomes the text "null" through
     * toString(), so a result without a city type matches neither branch and changes nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            val cityType = data?.getStringExtra(getString(R.string.SELECTED_CITY_TYPE)).toString()
            val cityName =
                data?.getStringExtra(getString(R.string.SELECTED_CITY_DETAILS)).toString()
            val cityId = data?.getStringExtra(getString(R.string.SELECTED_CITY_ID)).toString()
            // The city type is compared against the same string resources used as the picker
            // labels. The label text and the returned type must stay identical.
            if (cityType == getString(R.string.selectBoarding)) {
                binding.activityCoach.BPDPlayout.tvSource.text = cityName
                boardingAt = cityId
            } else if (cityType == getString(R.string.selectDropping)) {
                binding.activityCoach.BPDPlayout.tvDestination.text = cityName
                dropOff = cityId
            }
        }
    }

    // Color legend popup layout
    private fun legendColorsDialog() {
        // The legend dialog has no title and a transparent window. Back does not close it, but a
        // touch outside does.
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val binding = DialogLegendColorsBinding.inflate(layoutInflater)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(true)
        Log.d(TAG, "colorLegendsList " + colorLegendsList.size)
        // With an empty legend list the grid is left without an adapter, and the dialog opens
        // empty.
        if (colorLegendsList.isNotEmpty()) {
            setColorLegendAdapter(binding)
        }
        binding.buttonClose.gone()
        binding.buttonClose.setOnClickListener { dialog.cancel() }
        dialog.show()
        // The dialog closes on its own after 5000 ms, whether or not the user has interacted with
        // it.
        Handler().postDelayed(
            { dialog.dismiss() },
            5000
        )
    }

    private fun setColorLegendAdapter(binding: DialogLegendColorsBinding) {
        // The legends are laid out three per row.
        layoutManagerGrid = GridLayoutManager(this, 3)
        binding.rvLegendColors.layoutManager = layoutManagerGrid
        colorLegendsAdapter = ColorLegendsAdapter(this, colorLegendsList)
        binding.rvLegendColors.adapter = colorLegendsAdapter
    }

    private fun setFilterAdapter() {
        layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.activityCoach.rvFilter.layoutManager = layoutManager
        filterPriceAdapter = FilterPriceAdapter(this, this, filterPriceList)
        binding.activityCoach.rvFilter.adapter = filterPriceAdapter
        // Building the filter selects the first tab (index 0). This also renders the seat layout
        // through serviceDetailsResponse.
        setFilterViews(0)
    }

    /**
     * Every call rebuilds all price chips from filterPriceList. Only the chip at selectedPosition
     * is highlighted, and that chip resets the seat counters before the layout is re-rendered for
     * its price.
     */
    private fun setFilterViews(selectedPosition: Int) {
        if (filterPriceList.size > 0) {
            seletedFareTab = selectedPosition
            binding.activityCoach.layoutFilterPrice.visibility
            binding.activityCoach.layoutFilterPrice.removeAllViews()
            binding.activityCoach.layoutFilterPrice.visibility
            for (i in 0..filterPriceList.size - 1) {
                val itemFareListBinding = ItemFareListBinding.inflate(layoutInflater)
                val tvFilterPrice = itemFareListBinding.tvFilterPrice
                val layoutFilter = itemFareListBinding.layoutFilter
                // The "ALL" entry is shown as plain text. Other prices get the currency prefix;
                // for example, a currency of "₹" and a price of "500" show as "₹ 500".
                if (filterPriceList.get(i).price == "ALL") tvFilterPrice.text =
                    filterPriceList.get(i).price.toString() else tvFilterPrice.text =
                    AppData.getCurrencyType() + " " + filterPriceList.get(i).price
                if (selectedPosition == i) {
                    layoutFilter.setBackgroundColor(Color.parseColor("#4a4a4a"))
                    tvFilterPrice.setTextColor(resources.getColor(R.color.colorWhite))
                    // The available-seat counters go back to zero before re-rendering, so the new
                    // filter's counts do not add onto the previous ones.
                    lowerAvailableSeat = 0
                    upperAvailableSeat = 0
                    selectedFilterPrice = filterPriceList.get(selectedPosition).price.toString()
                    serviceDetailsResponse(serviceDetails, selectedPosition)
                } else {
                    layoutFilter.setBackground(resources.getDrawable(R.drawable.layout_rounded_shape_without_corner))
                    tvFilterPrice.setTextColor(resources.getColor(R.color.colorBlackShadow))
                }
                // The tag holds the chip's index, which the click handler reads back as an Int.
                layoutFilter.tag = i
                layoutFilter.setOnClickListener {
                    // Tapping the tab that is already selected does nothing, so the seat map is
                    // not rebuilt.
                    if (seletedFareTab != layoutFilter.tag as Int) {
                        setFilterViews(layoutFilter.tag as Int)
                        lowerAvailableSeat = 0
                        upperAvailableSeat = 0
                        selectedFilterPrice = filterPriceList.get(layoutFilter.tag as Int).price.toString()
                        serviceDetailsResponse(serviceDetails, layoutFilter.tag as Int)
                    }
                }
                binding.activityCoach.layoutFilterPrice.addView(itemFareListBinding.root)

            }
        } else {
            binding.activityCoach.layoutFilterPrice.visibility
        }
    }

    /**
     * This is the click path from the horizontal FilterPriceAdapter list. It resets the counters
     * and re-renders for the tapped price, the same way a chip tap does.
     */
    override fun onClick(view: View, position: Int) {
        lowerAvailableSeat = 0
        upperAvailableSeat = 0
        selectedFilterPrice = filterPriceList.get(position).price.toString()
        serviceDetailsResponse(serviceDetails, position)
    }
}
