package com.pelvemex.mba.tsoperator.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.ViewGroup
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
import com.pelvemex.mba.tsoperator.pojo.service_details.ServiceDetails
import com.pelvemex.mba.tsoperator.pref.ModelPreferencesManager
import com.pelvemex.mba.tsoperator.util.common.getTodayDate
import com.pelvemex.mba.tsoperator.util.extentions.gone

class NewCoachLayoutActivity : AppCompatActivity(), View.OnClickListener, ApiListener,
    OnItemClickListener {

    private lateinit var binding: LayoutCoachDetailsBinding
    private lateinit var TAG: String

    private var seletedFareTab: Int = 0
    private var lowerAvailableSeat: Int = 0
    private var isFromTinyUrl: String = "false"
    private var upperAvailableSeat: Int = 0

    private var sourceId: String? = ""
    private var destinationId: String? = ""
    private var source: String? = ""
    private var destination: String? = ""
    private var selectedFilterPrice: String? = null
    private var boardingAt: String = ""
    private var dropOff: String = ""

    private lateinit var colorLegendsList: List<ColorLegends>
    private lateinit var colorLegendsAdapter: ColorLegendsAdapter
    private lateinit var filterPriceList: List<FilterPriceModel>
    private lateinit var filterPriceAdapter: FilterPriceAdapter
    private lateinit var layoutManagerGrid: GridLayoutManager
    private lateinit var serviceDetails: ServiceDetails
    private lateinit var layoutManager: RecyclerView.LayoutManager

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // toString() on a null extra gives the text "null", so a missing extra never matches
            // either city type below.
            val cityType: String = data?.getStringExtra(getString(R.string.SELECTED_CITY_TYPE)).toString()
            val cityName: String = data?.getStringExtra(getString(R.string.SELECTED_CITY_DETAILS)).toString()
            val cityId: String = data?.getStringExtra(getString(R.string.SELECTED_CITY_ID)).toString()
            // Round-trip selections go to the "return" preference keys so they don't overwrite the
            // outbound times.
            val isRound: Boolean = data?.getBooleanExtra(getString(R.string.is_round), false) ?: false
            if (cityType == getString(R.string.selectBoarding)) {
                binding.activityCoach.BPDPlayout.tvSource.text = cityName
                boardingAt = cityId
                if (isRound)
                    // Keeps only the part after the first "-" in the city label as the stored
                    // time. A label with no "-" is stored whole.
                    ModelPreferencesManager.putString("pref departure time return", cityName.substringAfter("-").trim().toString())
                else
                    ModelPreferencesManager.putString("pref departure time", cityName.substringAfter("-").trim().toString())
            } else if (cityType == getString(R.string.selectDropping)) {
                binding.activityCoach.BPDPlayout.tvDestination.text = cityName
                dropOff = cityId
                if (isRound)
                    ModelPreferencesManager.putString("pref arrival time return", cityName.substringAfter("-").trim().toString())
                else
                    ModelPreferencesManager.putString("pref arrival time", cityName.substringAfter("-").trim().toString())
            }
        }
    }

    private fun legendColorsDialog() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val binding: DialogLegendColorsBinding =
            DialogLegendColorsBinding.inflate(layoutInflater)
        val view = binding.root
        dialog.setContentView(view)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(false)
        // The back key cannot cancel the dialog, but a touch outside it can. The close button is
        // hidden, so outside touch and the timer are the only ways to close it.
        dialog.setCanceledOnTouchOutside(true)
        // colorLegendsList is lateinit, so this throws if the dialog opens before the list is
        // assigned.
        Log.d(TAG, "colorLegendsList ${colorLegendsList.size}")
        if (colorLegendsList.isNotEmpty()) {
            setColorLegendAdapter(binding)
        }
        binding.buttonClose.gone()
        binding.buttonClose.setOnClickListener {
            dialog.cancel()
        }
        dialog.show()
        // Close the legend dialog automatically after five seconds
        Handler().postDelayed({
            dialog.dismiss()
        }, 5000)
    }

    private fun setColorLegendAdapter(binding: DialogLegendColorsBinding) {
        // Legends are laid out three per row.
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
        // The first price tab is selected by default, which also loads the service details for
        // index 0.
        setFilterViews(0)
    }

    private fun setFilterViews(selectedPosition: Int) {
        var i = 0
        // On an empty list the rows from any earlier call are left in place and seletedFareTab
        // keeps its old value.
        if (filterPriceList.size > 0) {
            seletedFareTab = selectedPosition
            binding.activityCoach.layoutFilterPrice.visibility
            binding.activityCoach.layoutFilterPrice.removeAllViews()
            binding.activityCoach.layoutFilterPrice.visibility
            val listSize = filterPriceList.size - 1
            // Inflates one row per price, from index 0 through size - 1. The break at the last
            // index ends the loop at the same point the while condition would.
            while (i <= listSize) {
                var itemFareListBinding: ItemFareListBinding =
                    ItemFareListBinding.inflate(layoutInflater)
                val itemFareView = itemFareListBinding.root
                val tvFilterPrice = itemFareListBinding.tvFilterPrice
                val layoutFilter = itemFareListBinding.layoutFilter
                // The "ALL" entry is shown as is. Every other price gets the currency prefix, for
                // example "INR 450" when currencyType is "INR".
                if (filterPriceList[i].getPrice().equals("ALL"))
                    tvFilterPrice.text = filterPriceList[i].getPrice().toString()
                else tvFilterPrice.text =
                    AppData.currencyType + " " + filterPriceList[i].getPrice().toString()
                // Only the selected row is highlighted. The seat counters are reset before
                // serviceDetailsResponse recomputes them for that price.
                if (selectedPosition == i) {
                    layoutFilter.setBackgroundColor(Color.parseColor("#4a4a4a"))
                    tvFilterPrice.setTextColor(resources.getColor(R.color.colorWhite))
                    lowerAvailableSeat = 0
                    upperAvailableSeat = 0
                    selectedFilterPrice = filterPriceList[selectedPosition].getPrice().toString()
                    serviceDetailsResponse(serviceDetails, selectedPosition)
                } else {
                    layoutFilter.background =
                        resources.getDrawable(R.drawable.layout_rounded_shape_without_corner)
                    tvFilterPrice.setTextColor(resources.getColor(R.color.colorBlackShadow))
                }

                layoutFilter.tag = i
                layoutFilter.setOnClickListener {
                    // The tag holds this row's index. Clicking the tab that is already selected
                    // does nothing, so the service details are not rebuilt twice for the same
                    // price.
                    if (seletedFareTab != layoutFilter.tag as Int) {
                        // Rebuilding the rows already calls serviceDetailsResponse for the chosen
                        // index. The lines below then reset the seat counts and call it a second
                        // time for the same position.
                        setFilterViews(layoutFilter.tag as Int)
                        lowerAvailableSeat = 0
                        upperAvailableSeat = 0
                        selectedFilterPrice =
                            filterPriceList[layoutFilter.tag as Int].getPrice().toString()
                        serviceDetailsResponse(serviceDetails, (layoutFilter.tag as Int))
                    }
                }
                binding.activityCoach.layoutFilterPrice.addView(itemFareView)
                if (i == listSize) {
                    break
                }
                i++
            }
        } else {
            binding.activityCoach.layoutFilterPrice.visibility
        }
    }

    /**
     * Same effect as tapping a fare row, minus the highlight: seat counts go back to zero and
     * details reload for the tapped price. The position must be a valid index into
     * filterPriceList.
     */
    override fun onClick(view: View, position: Int) {
        lowerAvailableSeat = 0
        upperAvailableSeat = 0
        selectedFilterPrice = filterPriceList[position].getPrice().toString()
        serviceDetailsResponse(serviceDetails, position)
    }

    fun resetBottomMargin(remove: Boolean, view: View) {
        if (remove) {
            // The view's layout params must be MarginLayoutParams, or the cast throws. The new
            // margin takes effect on the next layout pass.
            val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.bottomMargin = 0
        } else {
            val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.bottomMargin = 10
        }
    }

    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {

        // Opening from a short link leaves no screen to go back to, so today's routes for the same
        // city pair are opened instead of finishing.
        if (isFromTinyUrl == "true") {
            val dateMonthYear = getTodayDate()

            val intent = Intent(this, AvailableRoutesActivity::class.java)
            intent.putExtra(getString(R.string.SCREEN_IS_ROUND), false)
            intent.putExtra(getString(R.string.SOURCE), source)
            intent.putExtra(getString(R.string.DESTINATION), destination)
            intent.putExtra(getString(R.string.SOURCE_ID), sourceId)
            intent.putExtra(getString(R.string.DESTINATION_ID), destinationId)
            intent.putExtra(getString(R.string.JOURNEY_DATE), dateMonthYear)
            intent.putExtra(getString(R.string.is_from_tiny_url), true)
            startActivity(intent)
        } else {
            super.onBackPressed()
        }
        // Both selections are cleared whichever branch ran, so the next layout screen starts
        // without boarding or dropping points.
        ModelPreferencesManager.removeString("pref boarding id")
        ModelPreferencesManager.removeString("pref dropping id")
    }
}
