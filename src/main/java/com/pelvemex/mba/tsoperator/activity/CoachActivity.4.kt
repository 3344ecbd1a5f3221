package com.pelvemex.mba.tsoperator.activity

import android.content.res.ColorStateList
import android.view.View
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

class CoachActivity : AppCompatActivity(), View.OnClickListener, ApiListener, OnItemClickListener {

    private lateinit var binding: LayoutCoachDetailsBinding

    /**
     * These counters are not reset in this method, so repeated calls add to the previous totals.
     */
    private var lowerAvailableSeat : Int = 0
    private var upperAvailableSeat : Int = 0
    private var isGstApplicable : Boolean = false


    private var selectedTabColor: String = ""
    private var buttonTextColor: Int = 0
    private lateinit var selectedSeatColor: String
    private var selectedFilterPrice : String ?= null
    private var isSingleView : Boolean = false
    private var upperAvalibility : Boolean?= false

    private fun serviceDetailsResponse(response: ServiceDetails?, selectedPosition: Int) {
        if(response?.origin != null){
            // Both dimensions must be non-null, or !! throws. For example, 4 columns give noOfCol
            // 7 and 10 rows give noOfRows 14.
            val noOfCol = (response.coachDetails?.noOfCols)!!+ 3
            val noOfRows = (response.coachDetails?.noOfRows)!!+ 4
            val driverPos = response.coachDetails?.driverPosition.toString()
            var isDriverExistSeat = false
            val seatDetails =  (response.coachDetails?.seatDetails)
            var prevRow = 1
            var rowCount = 0
            val innerLowerArray = ArrayList<SeatDetail>()

            //for upper
            var prevRowUpper = 1
            var rowCountUpper = 0
            val innerUpperArray = ArrayList<SeatDetail>()
            var maxCol = 0
            val innerseatDetails = seatDetails!!
            var mHasUpperDeck = 0
            for(i in 0..innerseatDetails.size-1){
                val available = innerseatDetails[i].available
                val col = innerseatDetails[i].type
                val rowId = innerseatDetails[i].rowId
                val colId = innerseatDetails[i].colId!!
                if(maxCol < colId){
                    maxCol = colId
                }
                val number = innerseatDetails[i].number!!
                // A "DR_IMG" number marks a cell that holds the driver image. The flag is passed
                // on to the layout builder.
                if (number.contains("DR_IMG")){
                    isDriverExistSeat = true
                }
                // Berths are found by case-insensitive substrings of the type. A berth spans two
                // rows and is not a seat. Any other cell spans one row.
                innerseatDetails[i].berth = col?.lowercase()?.contains("berth") == true
                            || col?.lowercase()?.contains("ub") == true || col?.lowercase()?.contains("lb") == true
                            || col?.lowercase()?.contains("window single lower") == true
                            || col?.lowercase()?.contains("window single upper") == true

                if (innerseatDetails[i].berth == true) {
                    innerseatDetails[i].apply {
                        rowSpan = 2
                        seat = false
                    }
                } else {
                    innerseatDetails[i].apply {
                        rowSpan = 1
                        berth = false
                    }
                }
                innerseatDetails[i].isReservable = innerseatDetails[i].available
                innerseatDetails[i].isUpper = false
                var floorType = innerseatDetails[i].floorType
                // A cell is upper if its type mentions "upper", is exactly "ub" or "sub", or its
                // floorType contains "2". One such cell is enough to mark the coach as having an
                // upper deck.
                if (col?.lowercase()?.contains("upper") == true || col?.lowercase()?.equals("ub")== true || col?.lowercase()?.equals("sub")== true ||
                    (!floorType.isNullOrBlank() && floorType.contains("2"))) {
                    innerseatDetails[i].isUpper = true
                    upperAvalibility = innerseatDetails[i].isUpper
                    mHasUpperDeck = 1
                }
                // isLower is always the inverse of isUpper, so every cell belongs to exactly one
                // deck, apart from gangway cells.
                innerseatDetails[i].isLower = !innerseatDetails[i].isUpper!!

                innerseatDetails[i].isGangway = innerseatDetails[i].isGangway == true
                        || (col?.contains("Gang", true)) == true
                        || (col?.contains(".GY",true)) == true
                        || (col?.contains("Break",true)) == true
                        || (col?.contains("Un Reservable Seat",true)) == true

                // This is an exact, case-insensitive match, while the gangway test above uses
                // contains. So a "Break" cell is both a gangway and a break.
                innerseatDetails[i].isBreak = col?.equals("Break",true) == true
                val fetchBaseFare = fetchBaseFare(
                    response,
                    i
                )

                // Gangway cells pass both this check and the upper one, so aisle and break cells
                // go into both deck lists and keep the column grid aligned on each deck.
                if (innerseatDetails[i].isLower == true  || innerseatDetails[i].isGangway == true) {
                    if (available == true) {
                        // A positive selectedPosition means a price filter is active. Only seats
                        // whose base fares include that price are counted, so selectedFilterPrice
                        // must then be non-null and parse as a Double.
                        if (selectedPosition > 0) {
                            if (fetchBaseFare.contains(selectedFilterPrice!!.toDouble()))
                                lowerAvailableSeat += 1
                        } else
                            lowerAvailableSeat += 1
                    }
                    if (rowCount == 0) {
                        prevRow = rowId!!
                    }
                    innerLowerArray.add(innerseatDetails[i])
                    if (prevRow != rowId) {
                        prevRow = rowId!!
                        rowCount += 1
                    }
                }

                //for upper
                if (innerseatDetails[i].isUpper == true|| innerseatDetails[i].isGangway == true) {
                    if (available == true){
                        if (selectedPosition > 0) {
                            if (fetchBaseFare.contains(selectedFilterPrice!!.toDouble()))

                                upperAvailableSeat += 1
                        } else
                            upperAvailableSeat+=1
                    }

                    if (rowCountUpper == 0) {
                        prevRowUpper = rowId!!
                    }
                    innerUpperArray.add(innerseatDetails[i])
                    if (prevRowUpper != rowId) {
                        prevRowUpper = rowId!!
                        rowCountUpper += 1
                    }
                }

            }
            // The grid width comes from the largest colId seen, not from noOfCol. For example, a
            // maxCol of 5 gives 7.
            val fosc =  maxCol + 2 /*offset*/

            coachlistMakeNew(binding.activityCoach.layoutSeatI.layoutSeatlower,  innerLowerArray, true,fosc,noOfRows,response,driverPos, isDriverExistSeat)

            // The upper layout is built only when at least one cell was classified as upper.
            if (mHasUpperDeck == 1) {
                val fosc2  = maxCol + 2 /*offset*/
                coachlistMakeNew(binding.activityCoach.layoutSeatI.layoutSeatUpper,  innerUpperArray, false,fosc2,noOfRows, response,driverPos, isDriverExistSeat)
                if(!isSingleView) {
                    binding.activityCoach.loweruppertab.visibility = View.VISIBLE
                }
                binding.activityCoach.tvFilterTitle.gone()
            } else {
                binding.activityCoach.loweruppertab.visibility = View.GONE
                binding.activityCoach.layoutSeatI.steeringUpperLayout.visibility = View.GONE
                binding.activityCoach.tvFilterTitle.gone()
            }

            //for showing upper and lower available seat
            binding.activityCoach.lowertab.text = "LOWER " +"("+lowerAvailableSeat+")"
            binding.activityCoach.uppertab.text = "UPPER "+"("+upperAvailableSeat+")"

            //lower or upper tab color handle
            if (lowerAvailableSeat > 0 && upperAvailableSeat == 0){
                binding.activityCoach.lowertab.setBackgroundResource(0)
                selectedTabColor.changeColorCode(binding.activityCoach.lowertab, 1,selectedTabColor)
                binding.activityCoach.lowertab.setTextColor(buttonTextColor)
                binding.activityCoach.uppertab.setBackgroundColor(resources.getColor(R.color.colorDimShadow5))
                binding.activityCoach.uppertab.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.colorDimShadow5))
                binding.activityCoach.uppertab.setTextColor(resources.getColor(R.color.colorDimShadow6))
                if(!isSingleView) {
                    binding.activityCoach.layoutSeatI.layoutSeatUpper.visibility = View.GONE
                }
                binding.activityCoach.layoutSeatI.layoutSeatlower.visibility = View.VISIBLE
            } else if (lowerAvailableSeat == 0 && upperAvailableSeat > 0){
                binding.activityCoach.uppertab.setBackgroundResource(0)
                selectedTabColor.changeColorCode(binding.activityCoach.uppertab, 1,selectedTabColor)
                binding.activityCoach.uppertab.setTextColor(buttonTextColor)
                binding.activityCoach.lowertab.setBackgroundColor(resources.getColor(R.color.colorDimShadow5))
                binding.activityCoach.lowertab.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.colorDimShadow5))
                binding.activityCoach.lowertab.setTextColor(resources.getColor(R.color.colorDimShadow6))
                binding.activityCoach.layoutSeatI.layoutSeatUpper.visibility = View.VISIBLE
                if(!isSingleView) {
                    binding.activityCoach.layoutSeatI.layoutSeatlower.visibility = View.GONE
                }
            }
        }
        // This and the next lines run even when origin is null. A null response throws at the !!
        // below.
        selectedSeatColor = resources.getString(R.color.colorSelected)
        isGstApplicable = response?.isServiceTaxApplicable!!
        // This persists the GST flag under "pref gst applicable".
        ModelPreferencesManager.putBoolean("pref gst applicable", isGstApplicable)
    }
}
