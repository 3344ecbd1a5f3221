package com.pelvemex.mba.tsoperator.activity

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.pelvemex.mba.tsoperator.R
import com.pelvemex.mba.tsoperator.databinding.LayoutCoachDetailsBinding
import com.pelvemex.mba.tsoperator.listener.ApiListener
import com.pelvemex.mba.tsoperator.listener.OnItemClickListener
import com.pelvemex.mba.tsoperator.pojo.booking.SeatStatusData
import com.pelvemex.mba.tsoperator.pojo.service_details.DriverPosition
import com.pelvemex.mba.tsoperator.pojo.service_details.SeatDetail
import com.pelvemex.mba.tsoperator.pojo.service_details.ServiceDetails
import com.pelvemex.mba.tsoperator.util.extentions.visible
import java.util.Locale

class CoachActivity : AppCompatActivity(), ApiListener,
    View.OnClickListener, OnItemClickListener
{

    // Bound to the coach layout; every deck build writes the lower tab label and the seat-area
    // visibility through it.
    private lateinit var binding: LayoutCoachDetailsBinding
    var isSingleView: Boolean = false
    var isSocialDistancingGuaranteed: Boolean = false

    // Available status differs by deck so a seat's tag tells which deck it came from;
    // coachlistMakeNew copies one of these into STATUS_AVAILABLE before tagging seats.
    var LOWER_STATUS_AVAILABLE: Int = 1
    var UPPER_STATUS_AVAILABLE: Int = 2
    var STATUS_BOOKED: Int = 3
    var STATUS_AVAILABLE: Int = 0
    var STATUS_SOCIAL_DISTANCING: Int = 5

    // Seats the user has chosen; matched by seat number so a rebuilt grid keeps showing them as
    // selected.
    var selectedSeatDetails: ArrayList<SeatDetail>? = ArrayList<SeatDetail>()

    // When true, no driver icon is added to row 0 even if the seat list has no driver cell.
    var is_hide_driver_seat: Boolean = false
    var lowerAvailableSeat: Int = 0

    // Non-gangway seats of each deck in drawing order, replaced on every build of that deck.
    var seatInfoU: ArrayList<SeatDetail>? = ArrayList()
    var seatInfoL: ArrayList<SeatDetail>? = ArrayList()

    // Price filter; must be initialised before a deck is built, since it is read for every
    // available or booked seat. Empty or "ALL" means no filter.
    private lateinit var selectedFilterPrice: String

    /**
     * Builds the seat grid of one deck from [listArray], colours each seat by its state
     * and shows it in [layout].
     */
    fun coachlistMakeNew(
        layout: ViewGroup,
        listArray: ArrayList<SeatDetail>,
        isLower: Boolean,
        noOfCol: Int,
        noOfRow: Int,
        fullServiceResponse: ServiceDetails,
        driverPos: String,
        isDriverExistSeat: Boolean
    )
    {
        // Holds the seat's available flag; true draws the seat as available, anything else draws
        // it as booked.
        var seatStatusValue: Boolean?
        var gangway: Boolean?
        var gridLayout: GridLayout
        var textView: TextView
        var layoutParams: GridLayout.LayoutParams
        var numberValue: String?

        layout.removeAllViews()
        layout.removeAllViewsInLayout()
        // Non-gangway seats in draw order; index n belongs to the view whose id is n + 1.
        val seatDetails = ArrayList<SeatDetail>()
        var seatPos = 0

        gridLayout = GridLayout(applicationContext)
        gridLayout.alignmentMode = GridLayout.ALIGN_BOUNDS
        gridLayout.columnCount = noOfCol
        // One extra row because row 0 is reserved for the driver icon and seat rows are shifted
        // down by one.
        gridLayout.rowCount = noOfRow + 1

        // STATUS_AVAILABLE is shared state, so the deck being built decides which value the
        // available seats get tagged with.
        if (isLower) {
            STATUS_AVAILABLE = LOWER_STATUS_AVAILABLE
        } else {
            STATUS_AVAILABLE = UPPER_STATUS_AVAILABLE

        }

        var driverPositionIndex = DriverPosition()
        var driverPosition = driverPos
        driverPosition = driverPosition.lowercase(Locale.getDefault())

        // A left driver sits over the first seat's column; otherwise over the second-to-last
        // column, e.g. noOfCol 5 gives column 3. The left case reads listArray[0] and fails on an
        // empty list.
        if (driverPosition.contains("left")) {
            driverPositionIndex.col = listArray[0].colId
        } else {
            driverPositionIndex.col = noOfCol - 2
        }
        // The separate driver icon is only added when the seat list has no driver cell of its own,
        // and never in single view.
        if (!isDriverExistSeat) {

            if (!is_hide_driver_seat && !isSingleView) {

                textView = TextView(this)
                textView.setBackgroundResource(R.drawable.ic_driver)
                // Added at index 0 so the driver icon comes before every seat view in the grid.
                gridLayout.addView(textView, 0)
                layoutParams = GridLayout.LayoutParams()
                layoutParams.rowSpec = GridLayout.spec(0)
                // With no column from the first seat, -1 is passed as the column spec.
                layoutParams.columnSpec = GridLayout.spec(driverPositionIndex.col ?: -1)
                layoutParams.width =
                    this.getResources().getDimension(R.dimen.grid_layout_dimens).toInt()
                layoutParams.height =
                    this.getResources().getDimension(R.dimen.grid_layout_dimens).toInt()

                layoutParams.setGravity(android.view.Gravity.CENTER)
                textView.setLayoutParams(layoutParams)


            }
        }

        // Every entry, gangway or seat, becomes one view in the grid.
        for (i in 0..listArray.size - 1) {
            gangway = listArray[i].isGangway
            seatStatusValue = listArray[i].available
            val isLadiesSeat = listArray[i].isLadiesSeat
            val isGentsSeat = listArray[i].isGentsSeat
            numberValue = listArray[i].number
            // A missing horizontal flag counts as false; a missing row or column id becomes -1.
            val isHorizontal = listArray[i].isHorizontal ?: false
            val isBerth = listArray[i].isBerth
            val isSocialDistancing = listArray[i].isSocialDistancing
            val fareValue = listArray[i].fare
            var storedRowId = listArray[i].rowId ?: -1
            var storedColumnId = listArray[i].colId ?: -1

            textView = TextView(this)
            textView.setPadding(10, 10, 10, 10)

            textView.gravity = android.view.Gravity.CENTER
            textView.textSize = 10f

            // Only gangway == false counts as a seat; null is treated like a gangway cell and gets
            // no id, tag or position.
            if (gangway == false) {
                textView.text = ""
                // Ids start at 1 so a seat's id minus one is its index in seatDetails.
                textView.id = seatPos + 1
                seatDetails.add(seatPos, listArray[i])

                if (seatStatusValue == true) {
                    textView.setTextColor(Color.BLACK)
                    if (isHorizontal) {

                        textView.setBackgroundResource(R.drawable.b_available_horizontal)
                    } else {

                        if (isBerth == true) {
                            textView.setBackgroundResource(R.drawable.b_available)
                        } else {
                            textView.setBackgroundResource(R.drawable.s_available)
                        }
                    }

                    // Social distancing takes priority over the ladies and gents looks; the seat
                    // is shown with "X" and tagged with its own status instead of
                    // STATUS_AVAILABLE. The flag is forced non-null here, so a null value fails
                    // when the guarantee is on.
                    if (isSocialDistancingGuaranteed && isSocialDistancing!!) {
                        textView.setBackgroundColor(this@CoachActivity.resources.getColor(R.color.colorSocialDistancing))
                        textView.text = "X"
                        val seatStateData = SeatStatusData()
                        seatStateData.setStatus(STATUS_SOCIAL_DISTANCING)
                        seatStateData.setValue(fareValue.toString())
                        textView.setTag(seatStateData)

                    } else {

                        // Ladies is checked before gents, so a seat flagged as both gets the
                        // ladies look.
                        if (isLadiesSeat == true) {

                            if (isHorizontal) {

                                textView.setBackgroundResource(R.drawable.b_ladies_available_horizontal)
                            } else {
                                if (isBerth!!) {

                                    textView.setBackgroundResource(R.drawable.b_ladies_available)
                                } else {

                                    textView.setBackgroundResource(R.drawable.s_ladies_available)
                                }
                            }

                            val seatStateData = SeatStatusData()
                            seatStateData.setStatus(STATUS_AVAILABLE)
                            seatStateData.setValue(fareValue.toString())
                            textView.setTag(seatStateData)
                        } else if (isGentsSeat != null && isGentsSeat) {
                            if (isHorizontal) {
                                textView.setBackgroundResource(R.drawable.b_gents_available_horizontal)
                            } else {
                                if (isBerth!!) {

                                    textView.setBackgroundResource(R.drawable.b_gents_available)
                                } else {

                                    textView.setBackgroundResource(R.drawable.s_gents_available)
                                }

                            }
                            val seatStateData = SeatStatusData()
                            seatStateData.setStatus(STATUS_AVAILABLE)
                            seatStateData.setValue(fareValue.toString())
                            textView.setTag(seatStateData)
                        } else {

                            if (isHorizontal) {
                                textView.setBackgroundResource(R.drawable.b_available_horizontal)

                            } else {

                                if (isBerth == true) {

                                    textView.setBackgroundResource(R.drawable.b_available)
                                } else {

                                    textView.setBackgroundResource(R.drawable.s_available)
                                }
                            }
                            val seatStateData = SeatStatusData()
                            seatStateData.setStatus(STATUS_AVAILABLE)
                            seatStateData.setValue(fareValue.toString())
                            textView.setTag(seatStateData)
                        }


                    }

                    // The filter runs after the state colour so it can restyle the seat; the
                    // selected look below runs last and overrides both.
                    if (selectedFilterPrice.length > 0 && selectedFilterPrice != "ALL") {
                        seatFilterColor(
                            textView,
                            i,
                            selectedFilterPrice,
                            isHorizontal,
                            isBerth,
                            fullServiceResponse,
                            numberValue,
                            isLadiesSeat,
                            isGentsSeat
                        )

                    }

                    // Seats already chosen by the user keep their selected look
                    try {

                        // Any exception, including a null berth flag on a matched seat, leaves the
                        // seat with its earlier look instead of ending the build.
                        if (selectedSeatDetails != null && selectedSeatDetails!!.size > 0) {
                            if (numberValue != null) {

                                for (selectedSeat in 0..selectedSeatDetails!!.size - 1) {

                                    if (selectedSeatDetails!![selectedSeat].number.equals(
                                            numberValue
                                        )
                                    ) {
                                        // Stops at the first seat with the same number; numbers
                                        // are assumed unique within the list.
                                        if (isHorizontal) {

                                            textView.setBackgroundResource(R.drawable.b_selected_horizontal)
                                        } else {

                                            if (isBerth!!) {

                                                textView.setBackgroundResource(R.drawable.b_selected)
                                            } else {

                                                textView.setBackgroundResource(R.drawable.s_selected)
                                            }
                                        }
                                        break
                                    }

                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.message
                    }

                } else {
                    // Booked branch: any exception here, such as a null berth flag, leaves the
                    // seat partly styled and the loop moves on.
                    try {
                        if (isHorizontal) {
                            textView.setBackgroundResource(R.drawable.ic_horizontal)

                        } else {

                            if (isBerth!!) {
                                textView.setBackgroundResource(R.drawable.b_available)
                            } else {
                                textView.setBackgroundResource(R.drawable.s_available)
                            }
                        }

                        if (isSocialDistancingGuaranteed && isSocialDistancing!!) {
                            textView.setTextColor(Color.BLACK)
                            textView.setBackgroundColor(this@CoachActivity.resources.getColor(R.color.colorSocialDistancing))
                            textView.text = "X"
                            val seatStateData = SeatStatusData()
                            seatStateData.setStatus(STATUS_SOCIAL_DISTANCING)
                            seatStateData.setValue(fareValue.toString())
                            textView.setTag(seatStateData)


                        } else {


                            // The ladies colour is overwritten by the drawable set just after it.
                            if (isLadiesSeat == true) {

                                textView.setTextColor(Color.BLACK)
                                textView.setBackgroundColor(this@CoachActivity.resources.getColor(R.color.colorReservedLadies))

                                if (isHorizontal) {
                                    textView.setBackgroundResource(R.drawable.b_ladies_reserved_horizontal)

                                } else {
                                    if (isBerth!!) {
                                        textView.setBackgroundResource(R.drawable.b_ladies_reserved)

                                    } else {
                                        textView.setBackgroundResource(R.drawable.s_ladies_reserved)
                                    }
                                }
                                val seatStateData = SeatStatusData()
                                seatStateData.setStatus(STATUS_BOOKED)
                                seatStateData.setValue(fareValue.toString())
                                textView.setTag(seatStateData)

                            } else {

                                textView.setTextColor(Color.BLACK)

                                if (isHorizontal) {
                                    textView.setBackgroundResource(R.drawable.b_reserved_horizontal)

                                } else {

                                    if (isBerth!!) {
                                        textView.setBackgroundResource(R.drawable.b_reserved)
                                    } else {
                                        textView.setBackgroundResource(R.drawable.s_reserved)
                                    }

                                    // Horizontal booked seats that are not ladies get no tag,
                                    // since the tag is only set in the vertical branch.
                                    val seatStateData = SeatStatusData()
                                    seatStateData.setStatus(STATUS_BOOKED)
                                    seatStateData.setValue(fareValue.toString())
                                    textView.setTag(seatStateData)
                                }


                            }
                        }

                        if (selectedFilterPrice.length > 0 && selectedFilterPrice != "ALL") {
                            // The trailing false marks this as a booked seat to seatFilterColor.
                            seatFilterColor(
                                textView,
                                i,
                                selectedFilterPrice,
                                isHorizontal,
                                isBerth,
                                fullServiceResponse,
                                numberValue,
                                isLadiesSeat,
                                isGentsSeat,
                                false
                            )
                        }
                    } catch (e: Exception) {
                    }
                }

                // Advanced only for seats, so gangway cells leave no gaps in seatDetails or view
                // ids.
                seatPos++
            } else {

                textView.setTextColor(Color.WHITE)

                // Non-seat cells pick an icon by marker text in the number; a null number fails
                // here. A cell with no known marker stays blank.
                if (numberValue?.contains("DR_IMG")!!) {
                    textView.setBackgroundResource(R.drawable.ic_driver)
                } else if (numberValue?.contains("TV_IMG")!!) {
                    textView.setBackgroundResource(R.drawable.television)
                } else if (numberValue?.contains("PA_IMG")!!) {
                    textView.setBackgroundResource(R.drawable.restaurant)
                } else if (numberValue?.contains("WR_IMG")!!) {
                    textView.setBackgroundResource(R.drawable.wash_room)
                } else if (numberValue?.contains("SM_IMG")!!) {
                    textView.setBackgroundResource(R.drawable.smoking_area)
                } else if (numberValue?.contains("ST_IMG")!!) {
                    textView.setBackgroundResource(R.drawable.stair)
                }

            }


            gridLayout.addView(textView)
            layoutParams = GridLayout.LayoutParams()


            layoutParams.topMargin = 5
            layoutParams.leftMargin = 5
            layoutParams.rightMargin = 5
            layoutParams.bottomMargin = 5
            // Berths are taller than seats; a horizontal seat then overrides both width and
            // height.
            if (isBerth == true) {

                layoutParams.height =
                    this.getResources().getDimension(R.dimen.is_birth_true_height).toInt()
            } else {
                layoutParams.height =
                    this.getResources().getDimension(R.dimen.is_birth_false_height).toInt()
            }
            if (isHorizontal) {
                layoutParams.width =
                    this.getResources().getDimension(R.dimen.is_horizontal_width).toInt()
                layoutParams.height =
                    this.getResources().getDimension(R.dimen.is_horizontal_height).toInt()
            } else if (gangway != false) {
                layoutParams.width =
                    this.getResources().getDimension(R.dimen.gangway_true_width).toInt()
            } else {
                layoutParams.width =
                    this.getResources().getDimension(R.dimen.gangway_false_width).toInt()
            }

            layoutParams.setGravity(android.view.Gravity.CENTER)
            if (isHorizontal) {
                // Horizontal seats cover two columns starting at their stored column.
                layoutParams.columnSpec = GridLayout.spec(storedColumnId, 2)
            } else {
                layoutParams.columnSpec = GridLayout.spec(storedColumnId)
            }

            // Row 0 is kept for the driver seat
            if (isBerth == true) {

                if (isHorizontal) {

                    // Vertical berths cover two rows; horizontal berths and seats cover one. All
                    // rows are shifted by one for row 0.
                    layoutParams.rowSpec = GridLayout.spec(storedRowId + 1)
                } else {
                    layoutParams.rowSpec = GridLayout.spec(storedRowId + 1, 2)

                }
            } else {
                layoutParams.rowSpec = GridLayout.spec(storedRowId + 1)
            }

            textView.setLayoutParams(layoutParams)

            // Every cell, gangway or icon included, is clickable; the activity tells seats apart
            // by id and tag.
            textView.setOnClickListener(this)

        }


        if (isLower) {
            seatInfoL = seatDetails

            // The tab shows the available count only while it is selected; lowerAvailableSeat must
            // be set before this build.
            if (binding.activityCoach.lowertab.isSelected) {
                binding.activityCoach.lowertab.setText(
                    getString(R.string.lower).uppercase(Locale.getDefault()) + " (" + lowerAvailableSeat + ")"
                )
            } else {
                binding.activityCoach.lowertab.setText(
                    getString(R.string.lower).uppercase(Locale.getDefault())
                )

            }

        } else {
            seatInfoU = seatDetails
        }

        layout.addView(gridLayout)
        layout.setBackgroundResource(R.drawable.available_border)

        binding.activityCoach.layoutSeatI.seatlayout.visible()
        // Outside single view both decks share the lower area, so the upper layout and steering
        // rows are hidden.
        if (!isSingleView) {
            binding.activityCoach.layoutSeatI.layoutSeatUpper.setVisibility(View.GONE)
            binding.activityCoach.layoutSeatI.steeringLowerLayout.setVisibility(View.GONE)
            binding.activityCoach.layoutSeatI.steeringUpperLayout.setVisibility(View.GONE)
        } else {
            if (isLower) {
                binding.activityCoach.layoutSeatI.layoutSeatUpper.setVisibility(View.GONE)

                binding.activityCoach.layoutSeatI.steeringLowerLayout.setVisibility(View.VISIBLE)
            } else {
                binding.activityCoach.layoutSeatI.layoutSeatUpper.setVisibility(View.VISIBLE)

                binding.activityCoach.layoutSeatI.steeringUpperLayout.setVisibility(View.VISIBLE)
                binding.activityCoach.layoutSeatI.steeringLowerLayout.setVisibility(View.VISIBLE)
            }

        }
    }

}
