package com.pelvemex.mba.tsoperator.activity

import android.content.res.ColorStateList
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.pelvemex.mba.tsoperator.R
import com.pelvemex.mba.tsoperator.databinding.LayoutCoachDetailsBinding
import com.pelvemex.mba.tsoperator.listener.ApiListener
import com.pelvemex.mba.tsoperator.listener.OnItemClickListener
import com.pelvemex.mba.tsoperator.pojo.service_details.SeatDetail
import com.pelvemex.mba.tsoperator.pojo.service_details.ServiceDetails
import com.pelvemex.mba.tsoperator.pref.ModelPreferencesManager
import com.pelvemex.mba.tsoperator.util.common.changeColorCode
import com.pelvemex.mba.tsoperator.util.extentions.gone

class NewCoachLayoutActivity : AppCompatActivity(), View.OnClickListener, ApiListener,
    OnItemClickListener {

    private lateinit var binding: LayoutCoachDetailsBinding
    private var buttonTextColor = 0
    private var isGangwayClass = false
    private var isGstApplicable = false
    private var isSingleView: Boolean = false
    private var lowerAvailableSeat: Int = 0
    private var upperAvailableSeat: Int = 0
    private var selectedFilterPrice: String? = null
    private var selectedTabColor: String? = null
    private var upperAvalibility: Boolean? = null
    private var selectedSeatColor: String = ""

    /**
     * Builds the lower and upper deck seat lists from the service response, counts the available
     * seats per deck and sets the deck tabs. When selectedPosition is above zero, a seat only
     * counts as available if its fares contain selectedFilterPrice, which must then be non-null
     * and parse as a Double or this throws.
     */
    private fun serviceDetailsResponse(response: ServiceDetails?, selectedPosition: Int) {

        // check if at lease one bus details exist
        if (response?.origin != null) {
            val maxRows: Int?
            val maxColumns: Int?
            var maxColid = 0
            var hasDr = false
            // Adds 3 to the coach column count, so a coach with 4 columns gives 7. This throws if
            // coachDetails or noOfCols is null.
            maxColumns = response.coachDetails?.noOfCols!! + 3
            // Adds 4 to the row count, so 10 rows give maxRows 14.
            maxRows = response.coachDetails?.noOfRows!! + 4
            val seatsLowerDetails = ArrayList<SeatDetail>()
            val seatsUpperDetails = ArrayList<SeatDetail>()
            val seatsLowerMultipleDetails = ArrayList<SeatDetail>()

            val driverPosition = response.coachDetails?.driverPosition
            val driverPosition1 = driverPosition.toString()
            var seatsUpper = 0
            // endIndex is one less than the seat count. For an empty seatDetails it is -1, so the
            // loop never runs and both seat lists stay empty.
            val endIndex = response.coachDetails?.seatDetails!!.size - 1

            var sizeUpper = 0
            var sizeLower = 0
            var finalSizeUpper = 0
            var finalSizeLower = 0
            var finalIndexUpper = 1
            var finalIndexLower = 1
            var rowlower = 0
            var rowupper = 0
            var lowerFirstRow = 0
            var upperFirstCount = 0
            var upperColCount = 0

            var firstIndexUpper: SeatDetail? = null
            var firstIndexLower: SeatDetail? = null


            for (i in 0..endIndex) {

                val seat = response?.coachDetails?.seatDetails!![i]
                val available = seat.available
                val objType = seat.type
                val rowId = seat.rowId
                val colId = seat.colId
                // colId and, later, rowId and number are dereferenced with !!, so every seat must
                // carry them or the loop throws.
                if (maxColid < colId!!) {
                    maxColid = colId
                }
                if (seat.number!!.contains("DR_IMG")) {
                    hasDr = true
                }
                // Types matched here get a row span of 2 and are not counted as seats. The "ub"
                // and "lb" checks are substring matches, so any type containing those letters is
                // treated as a berth.
                if (objType?.lowercase()
                        ?.contains("berth") == true || objType?.lowercase()
                        ?.contains("ub") == true || objType?.lowercase()
                        ?.contains("lb") == true || objType?.lowercase()
                        ?.contains("window single lower") == true || objType?.lowercase()
                        ?.contains("window single upper") == true
                ) {
                    seat.isBerth = true
                    seat.rowSpan = 2
                    seat.isSeat = false
                } else {
                    seat.isBerth = false
                    seat.rowSpan = 1
                }

                // isReservable copies the raw availability before any floor or gangway flags are
                // worked out.
                seat.isReservable = seat.available
                seat.setUpper(false)
                // A seat goes upper either through its type name or through a floorType containing
                // "2". seatsUpper then records that at least one upper seat exists, which decides
                // whether the upper deck is drawn at all.
                if (objType?.lowercase()?.contains("upper") == true || objType?.lowercase() == "ub" || objType?.lowercase() == "sub") {
                    seat.setUpper(true)
                     upperAvalibility = seat.isUpper
                    seatsUpper = 1
                } else {
                    val typeFloor = seat.floorType
                    if (!typeFloor.isNullOrBlank() && typeFloor.contains("2")) {
                        seat.setUpper(true)
                         upperAvalibility = seat.isUpper
                        seatsUpper = 1
                    }
                }
                // isUpper is always set by one of the setUpper calls above, so the !! here relies
                // on that.
                seat.isLower = !seat.isUpper!!
                // A gangway flag already set on the seat is kept. Otherwise the type name decides
                // it. Gangway seats go into both the lower and the upper lists below.
                seat.isGangway = if (seat.isGangway == true) {
                    true
                } else (objType?.contains(
                    "Gang",
                    true
                ) == true || objType?.contains(".GY", true) == true || objType?.contains(
                    "Break",
                    true
                ) == true || objType?.contains(
                    "Un Reservable Seat",
                    true
                ) == true)

                seat.isBreak = objType.equals("Break", true)
                val listArrayListSeat = fetchBaseFare(response, i)
                if (seat.isLower == true || seat.isGangway == true) {
                    if (available == true) {
                        if (selectedPosition > 0) {
                            if (listArrayListSeat.contains(selectedFilterPrice!!.toDouble())) {
                                lowerAvailableSeat++
                            }
                        } else {
                            lowerAvailableSeat++
                        }
                    }
                    // sizeLower counts row changes, not rows. The first lower seat only seeds
                    // finalIndexLower, and each later change of rowId adds one. This assumes seats
                    // arrive grouped by row.
                    if (sizeLower == 0) finalIndexLower =
                        rowId!!
                    if (finalIndexLower != rowId) {
                        finalIndexLower =
                            rowId!!
                        sizeLower += 1
                    }
                    Log.e("Seat", "Row ${seat.rowId} col ${seat.colId} name ${seat.number}")
                    seatsLowerDetails.add(seat)

                    ////////////////////// we get the first colum of the lower ///////////////////////////
                    if (seat.isGangway != true) {
                        // The first non-gangway lower seat fixes lowerFirstRow and
                        // firstIndexLower.
                        if (rowlower == 0) {
                            rowlower += 1
                            lowerFirstRow = seat.rowId!!
                            firstIndexLower = seat
                        }
                    }
                    // count the seats in the first lower row
                    if (lowerFirstRow == seat.rowId!!) {
                        finalSizeLower = finalSizeLower + 1
                    }
                }
                if (seat.isUpper == true || seat.isGangway == true) {
                    val gangwaySeats: MutableList<SeatDetail?> = ArrayList()
                    if (available == true) {
                        if (selectedPosition > 0) {
                            if (listArrayListSeat.contains(selectedFilterPrice!!.toDouble())) {
                                upperAvailableSeat++
                            }
                        } else {
                            upperAvailableSeat++
                        }
                    }
                    if (sizeUpper == 0) finalIndexUpper =
                        rowId!!
                    if (finalIndexUpper != rowId) {
                        finalIndexUpper =
                            rowId!!
                        sizeUpper += 1
                    }
                    //calculate upper row first column index
                    if (seat.isGangway != true) {
                        if (upperFirstCount == 0) {
                            upperFirstCount += 1
                             firstIndexUpper = seat
                        }
                    }
                    //row upper needs to be identified dynamically
                    if (rowupper != seat.rowId) {
                        rowupper = seat.rowId!!
                        upperColCount = 0
                    }
                    upperColCount++

                    // renumber the columns within the row, skipping image placeholders
                    if (isGangwayClass && !seat.number.equals(
                            "TV_IMG",
                            false
                        ) && !seat.number.equals("PA_IMG", false) && !seat.number.equals(
                            "WR_IMG",
                            false
                        ) && !seat.number.equals("SM_IMG", false) && !seat.number.equals(
                            "SM_IMG",
                            false
                        )
                    )
                        seat.colId = upperColCount
                    // finalSizeUpper ends as the largest number of upper entries found in any
                    // single row.
                    if (finalSizeUpper < upperColCount) finalSizeUpper = upperColCount
                    seatsUpperDetails.add(seat)

                }


                // This break only repeats the loop's own upper bound.
                if (i == endIndex) {
                    break
                }
            }
            // add lower seats
            val maxRowsCount = maxColid + 2

            coachlistMakeNew(
                binding.activityCoach.layoutSeatI.layoutSeatlower,
                seatsLowerDetails,
                true,
                maxRowsCount,
                maxRows,
                response,
                driverPosition1,
                hasDr,
                firstIndexLower,
                finalSizeLower
            )

            // add upper seats
            if (seatsUpper == 1) {
                coachlistMakeNew(
                    binding.activityCoach.layoutSeatI.layoutSeatUpper,
                    seatsUpperDetails,
                    false,
                    maxRowsCount,
                    maxRows,
                    response,
                    driverPosition1,
                    hasDr,
                    firstIndexUpper,
                    finalSizeUpper
                )
                if (!isSingleView) {
                    binding.activityCoach.loweruppertab.setVisibility(View.VISIBLE)
                }
                binding.activityCoach.tvFilterTitle.gone()
            } else {
                binding.activityCoach.loweruppertab.setVisibility(View.GONE)
                binding.activityCoach.layoutSeatI.steeringUpperLayout.setVisibility(View.GONE)
                binding.activityCoach.tvFilterTitle.gone()
            }
            binding.activityCoach.lowertab.text = "LOWER (" + lowerAvailableSeat + ")"
            binding.activityCoach.uppertab.text = "UPPER (" + upperAvailableSeat + ")"
            // The deck with the available seats is highlighted and shown, while the other tab is
            // dimmed. In single view both deck layouts stay visible.
            if (lowerAvailableSeat > 0 && upperAvailableSeat == 0) {
                binding.activityCoach.lowertab.setBackgroundResource(0)
                changeColorCode(selectedTabColor, binding.activityCoach.lowertab, 1, selectedTabColor)
                binding.activityCoach.lowertab.setTextColor(buttonTextColor)
                binding.activityCoach.uppertab.setBackgroundColor(resources.getColor(R.color.colorDimShadow5))
                binding.activityCoach.uppertab.setBackgroundTintList(
                    ColorStateList.valueOf(
                        resources.getColor(R.color.colorDimShadow5)
                    )
                )
                binding.activityCoach.uppertab.setTextColor(resources.getColor(R.color.colorDimShadow6))
                if (!isSingleView) {
                    binding.activityCoach.layoutSeatI.layoutSeatUpper.setVisibility(View.GONE)
                }
                binding.activityCoach.layoutSeatI.layoutSeatlower.setVisibility(View.VISIBLE)
            } else if (lowerAvailableSeat == 0 && upperAvailableSeat > 0) {
                binding.activityCoach.uppertab.setBackgroundResource(0)
                changeColorCode(selectedTabColor, binding.activityCoach.uppertab, 1, selectedTabColor)
                binding.activityCoach.uppertab.setTextColor(buttonTextColor)
                binding.activityCoach.lowertab.setBackgroundColor(resources.getColor(R.color.colorDimShadow5))
                binding.activityCoach.lowertab.setBackgroundTintList(
                    ColorStateList.valueOf(
                        resources.getColor(R.color.colorDimShadow5)
                    )
                )
                binding.activityCoach.lowertab.setTextColor(resources.getColor(R.color.colorDimShadow6))
                binding.activityCoach.layoutSeatI.layoutSeatUpper.setVisibility(View.VISIBLE)
                if (!isSingleView) {
                    binding.activityCoach.layoutSeatI.layoutSeatlower.setVisibility(View.GONE)
                }
            } else if (lowerAvailableSeat >= 0 && upperAvailableSeat >= 0) {
                binding.activityCoach.lowertab.setBackgroundResource(0)
                changeColorCode(selectedTabColor, binding.activityCoach.lowertab, 1, selectedTabColor)
                binding.activityCoach.lowertab.setTextColor(buttonTextColor)
                binding.activityCoach.uppertab.setBackgroundColor(resources.getColor(R.color.colorDimShadow5))
                binding.activityCoach.uppertab.setBackgroundTintList(
                    ColorStateList.valueOf(
                        resources.getColor(R.color.colorDimShadow5)
                    )
                )
                binding.activityCoach.uppertab.setTextColor(resources.getColor(R.color.colorDimShadow6))
                if (!isSingleView) {
                    binding.activityCoach.layoutSeatI.layoutSeatUpper.setVisibility(View.GONE)
                }
                binding.activityCoach.layoutSeatI.layoutSeatlower.setVisibility(View.VISIBLE)
            }
        }
        // These lines run even when origin is null. A null response throws here because of the !!.
        selectedSeatColor = resources.getString(R.color.colorSelected)
        isGstApplicable = response?.isServiceTaxApplicable!!
        // Saves the GST flag so that other screens can read it under this preference key.
        ModelPreferencesManager.putBoolean("pref gst applicable", isGstApplicable)
    }

}
