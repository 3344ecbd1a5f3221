package com.pelvemex.mba.tsoperator.activity

import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.pelvemex.mba.tsoperator.R
import com.pelvemex.mba.tsoperator.listener.ApiListener
import com.pelvemex.mba.tsoperator.listener.OnItemClickListener
import com.pelvemex.mba.tsoperator.pojo.service_details.SeatDetail
import com.pelvemex.mba.tsoperator.pojo.service_details.ServiceDetails

// This file holds one section of NewCoachLayoutActivity: the routine that picks the background
// and enabled state of a seat view from its seat details, price and gender flags.
// Members used here but declared in other parts:
//   private fun fetchBaseFare(response: ServiceDetails, i: Int): ArrayList<Double>
class NewCoachLayoutActivity : AppCompatActivity(), View.OnClickListener, ApiListener,
    OnItemClickListener {
    private val TAG = "NewCoachLayoutActivity"
    private var LOWER_STATUS_AVAILABLE = 1
    private var UPPER_STATUS_AVAILABLE = 2
    var seatInfoDetails =
        listOf<SeatDetail>().toMutableList() as ArrayList<SeatDetail>
    private var seatInfoU = listOf<SeatDetail>().toMutableList() as ArrayList<SeatDetail>
    private var seatInfoL = listOf<SeatDetail>().toMutableList() as ArrayList<SeatDetail>

    /**
     * Picks the background and enabled state of one seat view from its availability, fare, layout
     * and gender flags; returnTypeDesign and isBerth must be non-null when a matching seat is
     * found.
     */
    private fun seatFilterColor(
        seat: TextView,
        position: Int,
        baseFare: String,
        returnTypeDesign: Boolean?,
        isBerth: Boolean?,
        fullServiceResponse: ServiceDetails,
        seat_no: String?,
        is_ladies_seat: Boolean?,
        is_gents_seat: Boolean?,
        is_available_seat: Boolean
    ) {
        // The tag picks which deck list becomes seatInfoDetails; a tag matching neither constant
        // leaves the previous list in place.
        if (seat.tag == LOWER_STATUS_AVAILABLE ) {
            seatInfoDetails = seatInfoL
        } else if (seat.tag == UPPER_STATUS_AVAILABLE) {
            seatInfoDetails = seatInfoU
        }

        // An empty seatDetails list gives -1 here and the loop is skipped, leaving the view
        // untouched.
        var lastVisibleItem = fullServiceResponse.coachDetails!!.seatDetails!!.size - 1
        if (lastVisibleItem >= 0) {
            for (i in 0..lastVisibleItem) {
                Log.d(TAG, "seatNumber1 $seat_no seatNumber2 ${fullServiceResponse.coachDetails.seatDetails!![i].number}")
                // Gangway entries and blank numbers are skipped; isGangway and number must be
                // non-null on the matching seat or the !! throws. Every entry with this number is
                // styled in turn, so the last match wins.
                if (seat_no == fullServiceResponse.coachDetails!!.seatDetails!![i].number && fullServiceResponse.coachDetails.seatDetails!![i].number!!.length != 0 && !fullServiceResponse.coachDetails.seatDetails!![i].isGangway!!) {
                    var baseFareList = fetchBaseFare(fullServiceResponse, i)
                    if (is_available_seat) {
                        if (baseFareList.contains(baseFare.toDouble())) {
                            if (returnTypeDesign!!) {
                                seat.setBackgroundResource(R.drawable.ic_horizontal_seat)
                            } else {
                                if (isBerth!!) {
                                    seat.setBackgroundResource(R.drawable.b_available)
                                } else {
                                    seat.setBackgroundResource(R.drawable.s_available)
                                }
                            }
                            seat.isEnabled = true
                        } else {
                            if (returnTypeDesign!!) {
                                seat.setBackgroundResource(R.drawable.ic_horizontal_seat)
                            } else {
                                if (isBerth!!) {
                                    seat.setBackgroundResource(R.drawable.b_available)
                                } else {
                                    seat.setBackgroundResource(R.drawable.s_available)
                                }
                            }
                            seat.isEnabled = true
                            // The seat stays clickable even when its fare is not in the fetched
                            // list; only the 0.2 alpha marks it as outside the selected fare
                            // filter.
                            seat.alpha = 0.2f
                        }

                        // Ladies and gents backgrounds are applied after the fare branch, so they
                        // replace the plain available drawable while keeping any alpha already
                        // set; ladies takes precedence when both flags are true.
                        if (is_ladies_seat == true) {
                            // Set ladies seat
                            if (returnTypeDesign) {
                                seat.setBackgroundResource(R.drawable.b_ladies_available_horizontal)
                            } else {
                                if (isBerth!!) {
                                    seat.setBackgroundResource(R.drawable.b_ladies_available)
                                } else {
                                    seat.setBackgroundResource(R.drawable.s_ladies_available)
                                }
                            }
                        } else if (is_gents_seat == true) {
                            // Set gents seat
                            if (returnTypeDesign) {
                                seat.setBackgroundResource(R.drawable.b_gents_available_horizontal)
                            } else {
                                if (isBerth!!) {
                                    seat.setBackgroundResource(R.drawable.b_gents_available)
                                } else {
                                    seat.setBackgroundResource(R.drawable.s_gents_available)
                                }
                            }
                        }
                    } else {
                        if (returnTypeDesign!!) {
                            seat.setBackgroundResource(R.drawable.b_reserved_horizontal)
                        } else {
                            if (isBerth!!) {
                                seat.setBackgroundResource(R.drawable.b_reserved)
                            } else {
                                seat.setBackgroundResource(R.drawable.s_reserved)
                            }
                        }
                        // Reserved seats also stay enabled, distinguished only by the reserved
                        // drawable and 0.4 alpha.
                        seat.isEnabled = true
                        seat.alpha = 0.4f
                    }

                    // Logs whether any seat in the coach carries exactly this fare string.
                    Log.d(TAG, "isViewEnabled====> ${seat.isEnabled} ---- ${fullServiceResponse.coachDetails.seatDetails!!.any {
                            it.fare == baseFare
                        }} isLowerOrUpper ${seat.tag}")
                }
            }
        }
    }

}
