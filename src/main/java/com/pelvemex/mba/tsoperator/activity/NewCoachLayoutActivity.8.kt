package com.pelvemex.mba.tsoperator.activity

import android.content.Context
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.pelvemex.mba.tsoperator.R
import com.pelvemex.mba.tsoperator.app_data.AppData
import com.pelvemex.mba.tsoperator.databinding.LayoutCoachDetailsBinding
import com.pelvemex.mba.tsoperator.listener.ApiListener
import com.pelvemex.mba.tsoperator.listener.OnItemClickListener
import com.pelvemex.mba.tsoperator.pojo.booking.SeatStatusData
import com.pelvemex.mba.tsoperator.pojo.filter_price.FilterPriceModel
import com.pelvemex.mba.tsoperator.pojo.service_details.SeatDetail
import com.pelvemex.mba.tsoperator.pref.ModelPreferencesManager
import com.pelvemex.mba.tsoperator.util.common.getSelectedSeats
import com.pelvemex.mba.tsoperator.util.extentions.gone
import com.pelvemex.mba.tsoperator.util.extentions.toast
import com.pelvemex.mba.tsoperator.util.extentions.visible

class NewCoachLayoutActivity : AppCompatActivity(), View.OnClickListener, ApiListener,
    OnItemClickListener {

    private lateinit var binding: LayoutCoachDetailsBinding
    private val TAG: String = ""
    private var UPPER_STATUS_AVAILABLE: Int = 0
    private var LOWER_STATUS_AVAILABLE: Int = 0
    private var seatInfoU: ArrayList<SeatDetail> = ArrayList()
    private var seatInfoL: ArrayList<SeatDetail> = ArrayList()
    private var selectedSeatDetails: ArrayList<SeatDetail?>? = ArrayList()
    private var seatInfoDetails: ArrayList<SeatDetail> = ArrayList()
    private var returnDate: String = ""
    private var isRound: Boolean = false
    private var totalFare: Double = 0.0
    private var seletedFareTab: Int = 0
    private var filterPriceList: List<FilterPriceModel> = ArrayList()

    /**
     * Matches whole comma-separated entries only, so "1" is not found in "11,12"; entries are not
     * trimmed, so "1, 2" holds " 2", not "2".
     */
    fun isSeatNumberExists(totalSeat: String, selectedSeat: String): Boolean {
        var isPresent = false
        val numbers = totalSeat.split(",").toTypedArray()
        for (n in numbers) {
            if (n == selectedSeat) {
                isPresent = true
                break
            }
        }
        Log.d(TAG, "seats count => " + numbers.size)
        Log.d(TAG, "seats found => " + isPresent)
        return isPresent
    }

    /**
     * Returns the list with every entry equal to selectedSeat removed, keeping order; for example
     * "1,2,1,3" with "1" gives "2,3".
     */
    fun SeatNumbersReturn(totalSeat: String, selectedSeat: String): String {
        Log.d(TAG, "seats totalSeat => $totalSeat")

        val numbers: Array<String> = totalSeat.split(",").toTypedArray()

        val outer = ArrayList<String>()

        for (n in numbers) {
            if (n != selectedSeat) {
                outer.add(n)
            }
        }
        return outer.joinToString(separator = ",")
    }

    fun seatNumberAddRemove(currentseat: SeatDetail, view: View, price: String) {

        Log.d(TAG, "selectedSeatDetails==> " + this.selectedSeatDetails?.size)

        if (selectedSeatDetails?.size!! > 0) {

            // Finds the last entry whose number equals this seat's number; -1 means the seat is
            // not yet selected, so the tap adds it, otherwise the tap removes it.
            var indexPassengerDate = -1
            for (j in 0..selectedSeatDetails?.size!! - 1) {

                var isdateStr = selectedSeatDetails!![j]?.number
                if (currentseat.number == isdateStr) {
                    indexPassengerDate = j
                }
            }

            if (indexPassengerDate == -1) {

                // return trip seats should be equal to going trip seats
                var isSeatLimitReached = false
                try {
                    val mSelectedSeats: List<SeatDetail> = getSelectedSeats()
                    // On a round trip's return leg, a new seat is refused once the return
                    // selection already holds as many seats as the onward selection; any failure
                    // while reading the onward seats leaves the limit unreached.
                    isSeatLimitReached = AppData.isRoundTrip() && returnDate.isNotEmpty() && isRound && selectedSeatDetails!!.size == mSelectedSeats.size
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (isSeatLimitReached) {
                    toast(getString(R.string.returnJourneySeatCountMoreNote))
                    // Refreshes the summary even though nothing changed, so the seat text and fare
                    // still reflect the current selection after the toast.
                    getSelectedSeatNumbers_2()
                    return
                }

                this.selectedSeatDetails!!.add(currentseat)

                if (currentseat.isBerth!!) {
                    view.setBackgroundResource(R.drawable.b_selected)
                } else {
                    view.setBackgroundResource(R.drawable.s_selected)
                }

                var index = -1
                if (filterPriceList.isNotEmpty()) {
                    for (t in 0..filterPriceList.size - 1) {

                        if (filterPriceList[t].price != "" && filterPriceList[t].price != "ALL") {
                            if (filterPriceList[t].price!!.toDouble() == price.toDouble()) {
                                index = t
                                break
                            }
                        }
                    }
                    // Switches to the first tab whose price equals the tapped seat's price, for
                    // example 450 matching "450.0", and only when it is not already the selected
                    // tab.
                    if (index != -1 && seletedFareTab != index) {
                        setFilterViews(index)
                    }
                }
            } else {
                this.selectedSeatDetails!!.removeAt(indexPassengerDate)

                when {
                    currentseat.isHorizontal == true -> {
                        view.setBackgroundResource(R.drawable.ic_horizontal);
                    }
                    currentseat.isBerth == true -> {
                        view.setBackgroundResource(R.drawable.b_available)
                    }
                    else -> {
                        view.setBackgroundResource(R.drawable.s_available)
                    }
                }
                view.background.setColorFilter(null)
                // Applied after the deck-shape background, so a ladies or gents marker replaces it
                // and the shape background stays only for other seats.
                when {
                    currentseat.isLadiesSeat == true -> {
                        view.setBackgroundResource(R.drawable.b_ladies_available)
                    }
                    currentseat.isGentsSeat == true -> {
                        view.setBackgroundResource(R.drawable.b_gents_available)
                    }
                }
                // After a removal the current tab is redrawn rather than moving to the removed
                // seat's price tab.
                setFilterViews(seletedFareTab)
            }
        } else {
            this.selectedSeatDetails!!.add(currentseat)

            if (currentseat.isBerth!!) {
                view.setBackgroundResource(R.drawable.b_selected)
            } else {
                view.setBackgroundResource(R.drawable.s_selected)
            }

            var index = -1
            if (filterPriceList.isNotEmpty()) {
                for (t in 0..filterPriceList.size - 1) {
                    if (filterPriceList[t].price != "" && filterPriceList[t].price != "ALL") {
                        if (filterPriceList[t].price!!.toDouble() == price.toDouble()) {
                            index = t
                            break
                        }
                    }
                }

                if (index != -1 && seletedFareTab != index) {
                    setFilterViews(index)
                }
            }
        }

        getSelectedSeatNumbers_2()
    }

    fun getSelectedSeatNumbers_2() {

        if (selectedSeatDetails?.size!! > 0) {
            var seatText = ""

            var fare: Double = 0.toDouble()
            for (i in 0..selectedSeatDetails?.size!! - 1) {

                var seat = selectedSeatDetails!![i]?.number
                // A seat whose fare is null gives the text "null" here.
                var tfare = "" + selectedSeatDetails!![i]?.fare

                Log.d(TAG, "Selected Seat $seat")

                if (i == 0) {
                    seatText += seat
                } else {
                    seatText = seatText + "," + seat
                }
                fare = fare+tfare.toDouble()

            }
            totalFare = fare
            binding.activityCoach.tvSelectedSeats.setText("Seats: $seatText")
            // The total uses two decimals, for example 450 plus 300.5 shows as 750.50.
            binding.activityCoach.tvTotalFare.setText("${AppData.getCurrencyType()}  ${String.format("%.2f", fare)}")
            // Saves the joined numbers, such as "A1,A2", for reuse through preferences under this
            // key.
            ModelPreferencesManager.putString("pref seats with comma",seatText)
        } else {
            binding.activityCoach.tvSelectedSeats.setText(getString(R.string.noSeatSelected))
            binding.activityCoach.tvTotalFare.setText("${AppData.getCurrencyType()} 0")
            // With no seats selected, the bottom sheet is shown and the seats button is hidden.
            binding.bottomSheet.root.visible()
            resetBottomMargin(false, binding.mainParentLayout)
            binding.activityCoach.btnSeats.gone()
        }

    }

    fun seatSelection(context: Context, v: View) {
        try {
            val data = v.tag as SeatStatusData
            when {
                // Both status fields start at 0, so unless they are set elsewhere the lower-deck
                // branch matches first and the upper-deck branch is never reached.
                data.status == LOWER_STATUS_AVAILABLE -> {
                    seatInfoDetails = seatInfoL
                }
                (data.status == UPPER_STATUS_AVAILABLE) -> {
                    seatInfoDetails = seatInfoU
                }
            }
            // The view id is used as a 1-based position into the chosen deck list, so id 3 selects
            // seatInfoDetails[2]; the tag value is the seat price passed on for fare-tab matching.
            seatNumberAddRemove(seatInfoDetails[v.id - 1], v, data.value as String)
        } catch (ne: Exception) {
            Log.d("line661", ne.message!!)
        }
    }


}
