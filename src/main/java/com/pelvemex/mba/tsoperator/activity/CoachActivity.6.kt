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

class CoachActivity : AppCompatActivity(), View.OnClickListener, ApiListener,
    OnItemClickListener {

    private lateinit var binding: LayoutCoachDetailsBinding
    private val TAG = ""
    private var seatInfoDetails: ArrayList<SeatDetail> = ArrayList()
    private var seatInfoL: ArrayList<SeatDetail> = ArrayList()
    private var seatInfoU: ArrayList<SeatDetail> = ArrayList()
    private var totalFare = 0.0
    private var isRound: Boolean = false
    private var seletedFareTab: Int = 0
    private var selectedSeatDetails: ArrayList<SeatDetail>? = null
    private var returnDate: String? = null


    private var filterPriceList: MutableList<FilterPriceModel> = mutableListOf()

    private var UPPER_STATUS_AVAILABLE = 6
    private var LOWER_STATUS_AVAILABLE = 13

    fun isSeatNumberExists(totalSeat: String, selectedSeat: String): Boolean {

        val seatsArray = totalSeat.split(",").toTypedArray()
        var seatFound = false
        for (seat in seatsArray) {
            if (seat == selectedSeat) {
                seatFound = true
                break
            }
        }

        Log.d(TAG, "seats count => ${seatsArray.size}")
        Log.d(TAG, "seats found => $seatFound")
        return seatFound

    }

    fun SeatNumbersReturn(totalSeat: String, selectedSeat: String): String {


        Log.d(TAG, "seats totalSeat => $totalSeat")

        val seatsArray = totalSeat.split(",").toTypedArray()
        val newSeatsList = ArrayList<String>()
        for (seat in seatsArray) {
            if (seat != selectedSeat) {
                newSeatsList.add(seat)
            }
        }

        return newSeatsList.joinToString(",")
    }

    fun seatNumberAddRemove(
        currentseat: SeatDetail,
        view: View,
        price: String,
    ) {
        Log.d(TAG, "selectedSeatDetails==> " + selectedSeatDetails?.size)


        // Assumes selectedSeatDetails was assigned before any tap; while it is still null this
        // throws, and seatSelection's catch only logs it.
        if (selectedSeatDetails?.size!! > 0) {
            var seatExist = -1
            // No break: if the same number appears twice in the list, seatExist ends on the last
            // match, so only that entry is removed.
            for (i in 0..selectedSeatDetails!!.size - 1) {
                val seat = selectedSeatDetails!![i]
                if (currentseat.number.equals(seat?.number)) {
                    seatExist = i
                }
            }
            if (seatExist == -1) {
                try {
                    val allFSeats = getSelectedSeats()
                    // A return journey may not get more seats than the onward journey
                    if (AppData.isRoundTrip() && returnDate?.length!! > 0 && isRound) {
                        // Equality, not >=, is enough because each accepted tap adds one seat, so
                        // the count meets the onward count before it could pass it.
                        if (selectedSeatDetails?.size == allFSeats!!.size) {

                            toast(
                                this@CoachActivity,
                                getString(R.string.returnJourneySeatCountMoreNote)
                            )
                            // Refreshes the summary so the labels still match the unchanged
                            // selection after the refused tap.
                            getSelectedSeatNumbers_2()
                            return
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                selectedSeatDetails?.add(currentseat)

                if (currentseat.isBerth()!!) {
                    view?.setBackgroundResource(R.drawable.b_selected)
                } else
                    view?.setBackgroundResource(R.drawable.s_selected)

                // Automatic Switch Fare Tabs

                if (filterPriceList.size > 0) {
                    val numItems = filterPriceList.size - 1
                    if (numItems >= 0) {
                        for (i in 0..numItems) {
                            val fare: FilterPriceModel = filterPriceList[i]
                            if (fare.price != "" && fare.price != "ALL") {
                                // Exact double equality: "500" and "500.0" both parse to 500.0 and
                                // match, and the loop stops at the first tab that matches.
                                if (fare.price!!.toDouble() == price.toDouble()) {
                                    if (seletedFareTab != i) {
                                        // Select Tab
                                        setFilterViews(i)
                                    }
                                    break
                                }
                            }
                        }
                    }
                }
            } else {
                selectedSeatDetails?.removeAt(seatExist)
                if (currentseat.isHorizontal() == true) {
                    view?.setBackgroundResource(R.drawable.ic_horizontal)
                } else {
                    if (currentseat.isBerth() == true) {
                        view?.setBackgroundResource(R.drawable.b_available)
                    } else
                        view?.setBackgroundResource(R.drawable.s_available)
                }

                // Clears any tint set while the seat was selected so the restored background shows
                // its plain drawable.
                view.background.colorFilter = null

                // Runs after the horizontal or berth choice, so a ladies or gents seat always ends
                // up with that background instead.
                if (currentseat.isLadiesSeat() == true) {
                    view?.setBackgroundResource(R.drawable.b_ladies_available)
                } else if (currentseat.isGentsSeat() == true) {
                    view?.setBackgroundResource(R.drawable.b_gents_available)
                }
                // Redraw fare tabs
                setFilterViews(seletedFareTab)
            }
        } else {
            // An empty list means no cap check is needed: the first seat of a return journey is
            // always allowed.
            selectedSeatDetails?.add(currentseat)
            if (currentseat.isBerth()!!) {
                view?.setBackgroundResource(R.drawable.b_selected)
            } else
                view?.setBackgroundResource(R.drawable.s_selected)
            // Automatic Switch Fare Tabs
            if (filterPriceList.size > 0) {
                val numItems = filterPriceList.size - 1
                if (numItems >= 0) {
                    for (i in 0..numItems) {
                        val fare: FilterPriceModel = filterPriceList[i]
                        if (fare.price != "" && fare.price != "ALL") {
                            if (fare.price!!.toDouble() == price.toDouble()) {
                                if (seletedFareTab != i) {
                                    // Select Tab
                                    setFilterViews(i)
                                }
                                break
                            }
                        }
                    }
                }
            }
        }
        getSelectedSeatNumbers_2()
    }

    /**
     * Rebuilds the label, the total and the saved preference from the whole list every time, so a
     * removal needs no running subtraction.
     */
    fun getSelectedSeatNumbers_2() {
        var seatsWithComma = ""

        var netPrice = 0.0
        if (selectedSeatDetails?.size!! > 0) {
            // Last valid index, for example 2 when three seats are selected; the size check above
            // keeps it at 0 or more.
            val numItems = if (selectedSeatDetails?.let { it.size - 1 } == null) 0 else selectedSeatDetails?.let { it.size - 1 }
            if (numItems != null) {
                for (i in 0..numItems) {
                    val seatNumber: String? = selectedSeatDetails!![i]?.number
                    val fare: String = selectedSeatDetails!![i]?.fare.toString()
                    Log.d(TAG, "Selected Seat " + seatNumber)

                    seatsWithComma = if (i == 0) {
                        "" + seatNumber
                    } else {
                        "$seatsWithComma,$seatNumber"
                    }
                    // Throws NumberFormatException if a seat's fare is null ("null") or not
                    // numeric.
                    netPrice += fare.toDouble()
                }
            }
            // totalFare is updated only while seats are selected; when none are, it keeps its last
            // value.
            totalFare = netPrice

            binding.activityCoach.tvSelectedSeats.text = "Seats: ${seatsWithComma}"
            // For example, seats at 450.0 and 550.5 show a total of 1000.50 after the currency
            // type.
            binding.activityCoach.tvTotalFare.text = "${AppData.currencyType}  ${String.format("%.2f", netPrice)}"

            ModelPreferencesManager.putString(
                "pref seats with comma",
                seatsWithComma
            )

        } else {
            binding.activityCoach.tvSelectedSeats.text = getString(R.string.noSeatSelected)
            binding.activityCoach.tvTotalFare.text = "${AppData.currencyType} 0"

            binding.bottomSheet.root.visible()
            resetBottomMargin(false, binding.mainParentLayout)
            binding.activityCoach.btnSeats.gone()

        }


    }

    fun seatSelection(context: Context, v: View) {
        try {
            val dataOfSeat = v.tag as SeatStatusData
            // Status picks the deck list; any other status keeps whichever list was chosen last.
            if (dataOfSeat.status != null && dataOfSeat.status!! == LOWER_STATUS_AVAILABLE)
                seatInfoDetails = seatInfoL
            else if (dataOfSeat.status != null && dataOfSeat.status!! == UPPER_STATUS_AVAILABLE)
                seatInfoDetails = seatInfoU
            seatNumberAddRemove(
                seatInfoDetails?.get(v.id.minus(1))!!,
                v,
                dataOfSeat.value as String
            )
        } catch (e: Exception) {
            Log.d("line661", "${e.message!!}")
        }
    }
}
