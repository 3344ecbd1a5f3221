package com.pelvemex.mba.tsoperator.activity

import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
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

/**
 * Builds the seat grid for one deck of a coach. Each seat becomes a TextView placed by its own
 * rowId/colId. Its tag is a SeatStatusData holding the status and the fare. Clicks go to this
 * activity's onClick.
 */
class NewCoachLayoutActivity : AppCompatActivity(), ApiListener, View.OnClickListener , OnItemClickListener {

    lateinit var binding: LayoutCoachDetailsBinding
    var lowerAvailableSeat: Int = 0
    private var isSingleView: Boolean = false
    private var isSocialDistancingGuaranteed: Boolean = false
    private var is_hide_driver_seat: Boolean = false

    /**
     * Status codes written into each seat's SeatStatusData tag. STATUS_AVAILABLE switches between
     * the lower and upper value for each deck before any tag is built.
     */
    var LOWER_STATUS_AVAILABLE = 1
    var UPPER_STATUS_AVAILABLE = 2
    var STATUS_BOOKED = 3
    var STATUS_SOCIAL_DISTANCING = 4
    var STATUS_AVAILABLE = LOWER_STATUS_AVAILABLE
    var seatInfoL: ArrayList<SeatDetail>? = null
    var seatInfoU: ArrayList<SeatDetail>? = null
    private var selectedSeatDetails: ArrayList<SeatDetail>? = null

    private var selectedFilterPrice = "ALL"

    fun coachlistMakeNew(
            layout: ViewGroup, listArray: ArrayList<SeatDetail>, isLower: Boolean,
            noOfCol: Int, noOfRow: Int, fullServiceResponse: ServiceDetails,
            driverPos: String, isDriverExistSeat: Boolean, seatDetailsFirstRow: SeatDetail?, maxSeatCount: Int
    ) {

        // Clears the old grid first, so rendering the same deck again replaces the seats instead
        // of stacking a second grid on top.
        layout.removeAllViews()
        layout.removeAllViewsInLayout()
        val mlL = ArrayList<SeatDetail>()
        val mainLayout = GridLayout(applicationContext)

        mainLayout.alignmentMode = GridLayout.ALIGN_BOUNDS
        mainLayout.columnCount = noOfCol

        // Setting Number of rows in Coach
        mainLayout.rowCount = noOfRow + 1

        // This must run before the loop, because every available seat's tag takes the
        // deck-specific value.
        if (isLower) {
            STATUS_AVAILABLE = LOWER_STATUS_AVAILABLE
        } else {
            STATUS_AVAILABLE = UPPER_STATUS_AVAILABLE
        }

        // Condition for Driver Position
        val colId = DriverPosition()
        // With a left driver, the icon goes in the first seat's column. Otherwise it goes one
        // column in from the right edge. For example, noOfCol = 5 puts it in column 3.
        if (driverPos.lowercase(Locale.getDefault()).contains("left")) {
            colId.setCol(listArray[0].colId)
        } else {
            colId.setCol(noOfCol - 2)
        }


        // Show the driver icon unless a seat already marks the driver or it is hidden
        if (!isDriverExistSeat && !is_hide_driver_seat && !isSingleView) {
            val driver = TextView(this)
            driver.setBackgroundResource(R.drawable.ic_driver)

            mainLayout.addView(driver, 0)
            val layoutParam = GridLayout.LayoutParams()
            layoutParam.setGravity(Gravity.CENTER)
            val div = resources.getDimension(R.dimen.grid_layout_dimens).toInt()
            layoutParam.width = div
            layoutParam.height = resources.getDimension(R.dimen.grid_layout_dimens).toInt()
            // A null column falls back to -1, which GridLayout treats as undefined and places on
            // its own.
            layoutParam.columnSpec = GridLayout.spec(colId.getCol() ?: -1)
            layoutParam.rowSpec = GridLayout.spec(0)
            driver.layoutParams = layoutParam
        }

        // Creating Seat Layout
        // Most Important Logic to render seat layout to front-end
        val s = listArray.size

        // Counts only real seats, not gangway cells. View ids therefore run 1, 2, 3… and seat id n
        // is stored at mlL index n - 1.
        var seatNoJ = 0
        for (i in 0 until s) {

            val available = listArray[i]?.available
            val ladies_seat = listArray[i]?.isLadiesSeat
            val gents_seat = listArray[i]?.isGentsSeat
            val seatName = listArray[i]?.number
            val isGangway = listArray[i]?.isGangway
            val ishorizontal = listArray[i]?.isHorizontal ?: false
            val isBerth = listArray[i]?.isBerth
            val socialdistancing = listArray[i]?.isSocialDistancing
            val fare = listArray[i]?.fare
            var rowiD = listArray[i].rowId ?: -1
            val colID = listArray[i].colId ?: -1

            val seatTextView = TextView(this)
            seatTextView.setPadding(10, 10, 10, 10)
            seatTextView.gravity = Gravity.CENTER
            seatTextView.textSize = 10.0f

            //get mini layout Info... ie Seat no
            if (isGangway == false) {
                seatTextView.text = ""
                seatNoJ = seatNoJ + 1
                seatTextView.id = seatNoJ
                // Because ids are consecutive, this index always equals mlL.size, so mlL keeps the
                // non-gangway seats in list order.
                mlL.add(seatNoJ - 1, listArray[i])

                // Add Color Based on available / Non Available
                if (available == true) {
                    seatTextView.setTextColor(Color.BLACK)
                    if (ishorizontal) {
                        seatTextView.setBackgroundResource(R.drawable.b_available_horizontal)
                    } else if (isBerth == true) {
                        seatTextView.setBackgroundResource(R.drawable.b_available)
                    } else {
                        seatTextView.setBackgroundResource(R.drawable.s_available)
                    }

                    // The social distancing mark replaces the seat background with a flat colour
                    // and "X". Its status (4) takes precedence over the ladies and gents variants.
                    if (isSocialDistancingGuaranteed && socialdistancing!!) {
                        seatTextView.setBackgroundColor(resources.getColor(R.color.colorSocialDistancing))
                        seatTextView.text = "X"

                        val `object` = SeatStatusData()
                        `object`.status = STATUS_SOCIAL_DISTANCING
                        `object`.value = "$fare"
                        seatTextView.tag = `object`

                    } else if (ladies_seat == true) {
                        if (ishorizontal) {
                            seatTextView.setBackgroundResource(R.drawable.b_ladies_available_horizontal)
                        } else {
                            if (isBerth!!) {
                                seatTextView.setBackgroundResource(R.drawable.b_ladies_available)
                            } else {
                                seatTextView.setBackgroundResource(R.drawable.s_ladies_available)
                            }
                        }
                        val `object` = SeatStatusData()
                        `object`.status = STATUS_AVAILABLE
                        `object`.value = "$fare"
                        seatTextView.tag = `object`

                    } else if (gents_seat != null && gents_seat == true) {
                        if (ishorizontal) {
                            seatTextView.setBackgroundResource(R.drawable.b_gents_available_horizontal)
                        } else {
                            if (isBerth!!) {
                                seatTextView.setBackgroundResource(R.drawable.b_gents_available)
                            } else {
                                seatTextView.setBackgroundResource(R.drawable.s_gents_available)
                            }
                        }
                        val `object` = SeatStatusData()
                        `object`.status = STATUS_AVAILABLE
                        `object`.value = "$fare"
                        seatTextView.tag = `object`
                    } else {
                        if (ishorizontal) {
                            seatTextView.setBackgroundResource(R.drawable.b_available_horizontal)
                        } else if (isBerth == true) {
                            seatTextView.setBackgroundResource(R.drawable.b_available)
                        } else {
                            seatTextView.setBackgroundResource(R.drawable.s_available)
                        }
                        val `object` = SeatStatusData()
                        `object`.status = STATUS_AVAILABLE
                        `object`.value = "$fare"
                        seatTextView.tag = `object`
                    }
                    //for filters color
                    if (selectedFilterPrice.isNotEmpty()) {
                        if (selectedFilterPrice != "ALL") {
                            seatFilterColor(
                                seatTextView,
                                i,
                                selectedFilterPrice,
                                ishorizontal,
                                isBerth,
                                fullServiceResponse,
                                seatName,
                                ladies_seat,
                                gents_seat
                            )
                        }

                    }

                    // Runs after the filter colour so a seat the user already picked always shows
                    // as selected, even when a price filter is active. Matching is by seat number,
                    // and only the first match counts.
                    try {
                        if (selectedSeatDetails!=null&&selectedSeatDetails!!.isNotEmpty()) {
                            if (seatName != null) {
                                for (k in 0..(selectedSeatDetails!!.size - 1)) {
                                    if (selectedSeatDetails!![k].number==seatName) {
                                        if (ishorizontal) {
                                            seatTextView.setBackgroundResource(R.drawable.b_selected_horizontal)
                                        } else if (isBerth!!) {
                                            seatTextView.setBackgroundResource(R.drawable.b_selected)
                                        } else {
                                            seatTextView.setBackgroundResource(R.drawable.s_selected)
                                        }
                                        break
                                    }
                                }
                            }
                        }
                    } catch (e: java.lang.Exception) {
                        e.message
                    }
                } else {
                    // Not available means booked. Background and tag follow the same horizontal /
                    // berth / plain split as available seats, but use the reserved drawables. An
                    // exception in this block leaves the seat with whatever background was set
                    // before it.
                    try {
                        if (ishorizontal) {
                            seatTextView.setBackgroundResource(R.drawable.ic_horizontal)
                        } else {
                            if (isBerth!!) {
                                seatTextView.setBackgroundResource(R.drawable.b_available)
                            } else {
                                seatTextView.setBackgroundResource(R.drawable.s_available)
                            }
                        }
                        if (isSocialDistancingGuaranteed && socialdistancing!!) {
                            seatTextView.setTextColor(Color.BLACK)
                            seatTextView.setBackgroundColor(resources.getColor(R.color.colorSocialDistancing))
                            seatTextView.text = "X"
                            val `object` = SeatStatusData()
                            `object`.status = STATUS_SOCIAL_DISTANCING
                            `object`.value = "$fare"
                            seatTextView.tag = `object`

                        } else if (ladies_seat == true) {

                            seatTextView.setTextColor(Color.BLACK)
                            seatTextView.setBackgroundColor(resources.getColor(R.color.colorReservedLadies))

                            if (ishorizontal) {
                                seatTextView.setBackgroundResource(R.drawable.b_ladies_reserved_horizontal)
                            } else {
                                if (isBerth!!) {
                                    seatTextView.setBackgroundResource(R.drawable.b_ladies_reserved)
                                } else {
                                    seatTextView.setBackgroundResource(R.drawable.s_ladies_reserved)
                                }
                            }
                            val `object` = SeatStatusData()
                            `object`.status = STATUS_BOOKED
                            `object`.value = "$fare"
                            seatTextView.tag = `object`
                        } else {
                            seatTextView.setTextColor(Color.BLACK)
                            if (ishorizontal) {
                                seatTextView.setBackgroundResource(R.drawable.b_reserved_horizontal)
                            } else {
                                if (isBerth!!) {
                                    seatTextView.setBackgroundResource(R.drawable.b_reserved)
                                } else {
                                    seatTextView.setBackgroundResource(R.drawable.s_reserved)
                                }
                                val `object` = SeatStatusData()
                                `object`.status = STATUS_BOOKED
                                `object`.value = "$fare"
                                seatTextView.tag = `object`
                            }
                        }
                        if (selectedFilterPrice.isNotEmpty()) {
                            if (selectedFilterPrice != "ALL") {
                                // The trailing false tells seatFilterColor that this seat is not
                                // available.
                                seatFilterColor(
                                    seatTextView,
                                    i,
                                    selectedFilterPrice,
                                    ishorizontal,
                                    isBerth,
                                    fullServiceResponse,
                                    seatName,
                                    ladies_seat,
                                    gents_seat,
                                    false
                                )
                            }
                        }
                    } catch (e: Exception) {
                        e.message
                    }
                }
            } else {
                // Gangway cells get no id and no mlL entry. They only show a label or an amenity
                // icon.
                seatTextView.setTextColor(Color.WHITE)
                var seatType: String? = listArray[i].type

                // A "Gangwayclass" cell is a text label such as a divider caption. It uses its
                // number as the text, in bold dim colour.
                if (seatType == "Gangwayclass") {
                    seatTextView.text = listArray[i].number
                    seatTextView.setTextColor(ContextCompat.getColor(this, R.color.colorDimShadow))
                    seatTextView.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        resources.getDimension(R.dimen.text_size_gangway)
                    )
                    seatTextView.setTypeface(null, Typeface.BOLD);
                }
                // The type of amenity icon is taken from a marker inside the seat number. Names
                // containing DR_IMG get no icon here.
                if (!seatName!!.contains("DR_IMG")) {
                    when {
                        seatName.contains("TV_IMG") -> seatTextView.setBackgroundResource(R.drawable.television)
                        seatName.contains("PA_IMG") -> seatTextView.setBackgroundResource(R.drawable.restaurant)
                        seatName.contains("WR_IMG") -> seatTextView.setBackgroundResource(R.drawable.wash_room)
                        seatName.contains("SM_IMG") -> seatTextView.setBackgroundResource(R.drawable.smoking_area)
                        seatName.contains("ST_IMG") -> seatTextView.setBackgroundResource(R.drawable.stair)
                    }
                }


            }
            mainLayout.addView(seatTextView)

            //Important LayoutParams logic: refers to i of listArray
            val layoutParams = GridLayout.LayoutParams()


            // A label row stretches across maxSeatCount columns, starting at the first row seat's
            // column. Its width scales to match. For example, maxSeatCount = 4 gives four seat
            // widths.
            if (listArray[i].type == "Gangwayclass") {

                layoutParams.width =
                    resources.getDimension(R.dimen.gangway_false_width).toInt() * maxSeatCount
                layoutParams.height = resources.getDimension(R.dimen.gangway_height).toInt()
                layoutParams.columnSpec = GridLayout.spec(seatDetailsFirstRow?.colId!!, maxSeatCount)
                rowiD = (rowiD) + 1
                layoutParams.rowSpec = GridLayout.spec(rowiD)
            } else {
                layoutParams.setGravity(Gravity.CENTER)

                // Berths are taller than seats. Horizontal seats then override both width and
                // height.
                if (isBerth == true) {
                    layoutParams.height =
                        resources.getDimension(R.dimen.is_birth_true_height).toInt()
                } else {
                    layoutParams.height =
                        resources.getDimension(R.dimen.is_birth_false_height).toInt()
                }
                if (ishorizontal) {
                    layoutParams.width =
                        resources.getDimension(R.dimen.is_horizontal_width).toInt()
                    layoutParams.height =
                        resources.getDimension(R.dimen.is_horizontal_height).toInt()
                } else {
                    if (isGangway != false) {
                        layoutParams.width =
                            resources.getDimension(R.dimen.gangway_true_width).toInt()
                    } else {
                        layoutParams.width =
                            resources.getDimension(R.dimen.gangway_false_width).toInt()
                    }
                }
                // Horizontal seats lie across two columns starting at colID.
                if (ishorizontal) {
                    layoutParams.columnSpec = GridLayout.spec(colID, 2)
                } else {
                    layoutParams.columnSpec = GridLayout.spec(colID)
                }
                // Vertical berths take two grid rows starting at rowId + 1. All other cells take
                // one row at rowId + 1. The +1 keeps row 0 free for the driver.
                if (isBerth == true) {
                    if (ishorizontal) {
                        rowiD = (rowiD) + 1
                        layoutParams.rowSpec = GridLayout.spec(rowiD)
                    } else {
                        layoutParams.rowSpec = GridLayout.spec(rowiD + 1, 2)
                    }
                } else {
                    rowiD = (rowiD) + 1
                    layoutParams.rowSpec = GridLayout.spec(rowiD)
                }
            }
            // A 5-pixel gap on every side separates neighbouring seats.
            layoutParams.rightMargin = 5
            layoutParams.topMargin = 5
            layoutParams.leftMargin = 5
            layoutParams.bottomMargin = 5

            seatTextView.layoutParams = layoutParams


            // Seat clicks are handled by this activity's onClick
            seatTextView.setOnClickListener(this)
        }

        // Keeps this deck's seat list for later lookup by view id. The lower tab shows the
        // available count only while it is selected.
        if (isLower) {
            seatInfoL = mlL
            if (binding.activityCoach.lowertab.isSelected) {
                binding.activityCoach.lowertab.text =
                    (getString(R.string.lower).uppercase(Locale.getDefault()) +
                            " (" + lowerAvailableSeat + ")")
            } else {
                binding.activityCoach.lowertab.text =
                    getString(R.string.lower).uppercase(Locale.getDefault())
            }
        } else {
            seatInfoU = mlL
        }
        layout.addView(mainLayout)
        layout.setBackgroundResource(R.drawable.available_border)
        binding.activityCoach.layoutSeatI.seatlayout.visible()

        // In the combined view, the separate upper pane and both steering headers are hidden. In
        // single view, rendering the upper deck shows it with both headers, and rendering the
        // lower deck shows only the lower header.
        if (!isSingleView) {
            binding.activityCoach.layoutSeatI.layoutSeatUpper.visibility = View.GONE

            binding.activityCoach.layoutSeatI.steeringLowerLayout.visibility = View.GONE
            binding.activityCoach.layoutSeatI.steeringUpperLayout.visibility = View.GONE
        } else if (!isLower) {
            binding.activityCoach.layoutSeatI.layoutSeatUpper.visibility = View.VISIBLE

            binding.activityCoach.layoutSeatI.steeringUpperLayout.visibility = View.VISIBLE
            binding.activityCoach.layoutSeatI.steeringLowerLayout.visibility = View.VISIBLE
        } else {
            binding.activityCoach.layoutSeatI.layoutSeatUpper.visibility = View.GONE

            binding.activityCoach.layoutSeatI.steeringLowerLayout.visibility = View.VISIBLE
        }
    }



}
