package com.pelvemex.mba.tsoperator.activity

import android.content.res.ColorStateList
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.pelvemex.mba.tsoperator.R
import com.pelvemex.mba.tsoperator.app_data.AppData
import com.pelvemex.mba.tsoperator.databinding.LayoutCoachDetailsBinding
import com.pelvemex.mba.tsoperator.fragments.ActionBottomDialogFragment
import com.pelvemex.mba.tsoperator.listener.ApiListener
import com.pelvemex.mba.tsoperator.listener.OnItemClickListener
import com.pelvemex.mba.tsoperator.pojo.amenities.AmenitiesResultData
import com.pelvemex.mba.tsoperator.pojo.booking.SeatStatusData
import com.pelvemex.mba.tsoperator.pojo.service_details.SeatDetail
import com.pelvemex.mba.tsoperator.pojo.service_details.ServiceDetails
import com.pelvemex.mba.tsoperator.pojo.tabs.Tabs
import com.pelvemex.mba.tsoperator.pref.ModelPreferencesManager
import com.pelvemex.mba.tsoperator.util.common.changeColorCode
import com.pelvemex.mba.tsoperator.util.common.getSelectedSeats
import com.pelvemex.mba.tsoperator.util.common.setSelectedSeats
import com.pelvemex.mba.tsoperator.util.common.setSelectedSeatsReturn
import com.pelvemex.mba.tsoperator.util.extentions.gone
import com.pelvemex.mba.tsoperator.util.extentions.toast
import com.pelvemex.mba.tsoperator.util.extentions.visible

/**
 * Screen that shows a coach's lower and upper decks, lets the user pick seats and hands the
 * selection on to boarding/dropping selection; it is its own click listener for the tabs, the
 * footer button and every seat view.
 */
class CoachActivity : AppCompatActivity(), View.OnClickListener, ApiListener,
    OnItemClickListener{
    //region Variable Declaration
    private lateinit var binding: LayoutCoachDetailsBinding
    private var buttonTextColor: Int = 0
    private var isRound = false
    private var isSingleView = false
    private var lowerAvailableSeat = 0
    private var totalFare = 0.0
    private var upperAvailableSeat = 0
    private val TAG = CoachActivity::class.java.simpleName
    private var selectedTabColor: String = ""
    /**
     * All four status codes start at 0, so until they are given other values a seat with status 0
     * matches the available branch in onClick before the booked or social-distancing checks are
     * reached.
     */
    private var LOWER_STATUS_AVAILABLE = 0
    private var UPPER_STATUS_AVAILABLE = 0
    private var STATUS_BOOKED = 0
    private var STATUS_SOCIAL_DISTANCING = 0
    /**
     * Points at seatInfoL or seatInfoU depending on the deck of the seat view being coloured, so
     * it holds whichever deck was handled last.
     */
    private var seatInfoDetails: ArrayList<SeatDetail> = ArrayList()
    private var seatInfoL: ArrayList<SeatDetail> = ArrayList()
    private var seatInfoU: ArrayList<SeatDetail> = ArrayList()
    private var selectedSeatDetails: ArrayList<SeatDetail> = ArrayList()
    private var returnDate: String = ""
    private var tabsList: List<Tabs> = ArrayList()
    //endregion

    override fun onClick(v: View?) {
        // Branches are tried in order; the id checks come before the tag check, so a view with one
        // of these ids is never treated as a seat even if it carries a tag.
        when {
            v != null && v.id == R.id.img_back -> onBackPressed()

            v != null && v.id == R.id.img_info -> legendColorsDialog()

            v != null && v.id == R.id.bottombar -> {
                val amenityList: ArrayList<AmenitiesResultData> = ArrayList()
                val mBottomSheetDialogFragment = ActionBottomDialogFragment(tabsList, amenityList)
                val fragmentManager = this.supportFragmentManager
                mBottomSheetDialogFragment.show(fragmentManager, "ActionBottomDialog")
            }

            v != null && v.id == R.id.btnSeats -> {

                // Only a selection of more than 10 is refused here; exactly 10 seats passes
                // through to navigation.
                if (selectedSeatDetails.size > 10) {
                    toast(this, getString(R.string.selectSeatRestrictionMsg))
                    return
                }

                // Round trips with a return date keep the onward and return selections apart;
                // otherwise the single-journey fare and seat keys are used.
                if (AppData.isRoundTrip() && returnDate.isNotEmpty()) {
                    if (isRound) {
                        ModelPreferencesManager.putString("pref total fare return", totalFare.toString())
                        setSelectedSeatsReturn(selectedSeatDetails)
                        // Read after the return selection is stored, so it returns the onward
                        // selection, which the return seat count must equal exactly.
                        val selectedSeatDetailList = getSelectedSeats()

                        // The return fare and seats are already written before this count check,
                        // so a rejected return selection is still left in preferences.
                        if (selectedSeatDetails.size > selectedSeatDetailList.size) {
                            toast(this, getString(R.string.returnJourneySeatCountMoreNote))
                            return
                        }
                        else if (selectedSeatDetails.size < selectedSeatDetailList.size) {
                            toast(this, getString(R.string.returnJourneySeatCountLessNote))
                            return
                        }

                        navigateBoardingDroppingActivity()
                    } else {
                        ModelPreferencesManager.putString("pref total fare", totalFare.toString())
                        setSelectedSeats(selectedSeatDetails)
                        navigateBoardingDroppingActivity()
                    }

                } else {
                    ModelPreferencesManager.putString("pref total fare", totalFare.toString())
                    setSelectedSeats(selectedSeatDetails)
                    navigateBoardingDroppingActivity()
                }

            }

            (v != null && v.id == R.id.lowertab) -> {
                Log.d(TAG, "selectedTabColor lower ${selectedTabColor}")
                // The background resource is cleared before changeColorCode applies the selected
                // colour so the old drawable does not show through.
                binding.activityCoach.lowertab.setBackgroundResource(0)
                changeColorCode(selectedTabColor, binding.activityCoach.lowertab, 1, selectedTabColor)
                binding.activityCoach.lowertab.setTextColor(buttonTextColor)
                binding.activityCoach.lowertab.text =
                    "${getString(R.string.lower)} ($lowerAvailableSeat)"
                binding.activityCoach.uppertab.text = getString(R.string.upper)
                binding.activityCoach.uppertab.setBackgroundColor(resources.getColor(R.color.colorDimShadow5))
                binding.activityCoach.uppertab.backgroundTintList =
                    ColorStateList.valueOf(resources.getColor(R.color.colorDimShadow5))
                binding.activityCoach.uppertab.setTextColor(resources.getColor(R.color.colorDimShadow6))
                binding.activityCoach.layoutSeatI.apply {
                    layoutSeatlower.visibility = View.VISIBLE
                    // In single view both decks stay on screen; the tab only hides the other deck
                    // when the decks are shown one at a time.
                    if (!isSingleView)
                        layoutSeatUpper.visibility = View.GONE
                }

            }

            (v != null && v.id == R.id.uppertab) -> {
                Log.d(TAG, "selectedTabColor upper ${selectedTabColor}")
                binding.activityCoach.uppertab.setBackgroundResource(0)
                changeColorCode(selectedTabColor, binding.activityCoach.uppertab, 1, selectedTabColor)
                binding.activityCoach.uppertab.setTextColor(buttonTextColor)
                // Unlike the lower-tab branch, this one writes both tab labels in upper case, so
                // the label case depends on which tab was tapped last.
                binding.activityCoach.lowertab.text = getString(R.string.lower).uppercase()
                binding.activityCoach.uppertab.text =
                    "${getString(R.string.upper).uppercase()} ($upperAvailableSeat)"
                binding.activityCoach.lowertab.setBackgroundColor(resources.getColor(R.color.colorDimShadow5))
                binding.activityCoach.lowertab.backgroundTintList =
                    ColorStateList.valueOf(resources.getColor(R.color.colorDimShadow5))
                binding.activityCoach.lowertab.setTextColor(resources.getColor(R.color.colorDimShadow6))
                binding.activityCoach.layoutSeatI.apply {
                    layoutSeatUpper.visibility = View.VISIBLE
                    if (!isSingleView)
                        layoutSeatlower.visibility = View.GONE
                }

            }

            (v != null && v.tag != null) -> {
                // Any other clicked view with a tag is taken to be a seat; a tag of another type
                // makes this cast throw ClassCastException.
                val seatStatus = (v.tag as SeatStatusData)
                if (seatStatus.status == UPPER_STATUS_AVAILABLE || seatStatus.status == LOWER_STATUS_AVAILABLE)
                {
                    // available seat, continue to the selection below
                } else if (seatStatus.status == STATUS_BOOKED) {
                    toast(this, getString(R.string.seatIsBooked))
                    return
                } else if(seatStatus.status == STATUS_SOCIAL_DISTANCING) {
                    toast(this, getString(R.string.socialDistanceBlockMsg))
                    return
                } else {
                    // Statuses other than the known ones are ignored silently, with no message.
                    return
                }

                // The bottom sheet is hidden and the footer button shown before the seat is
                // toggled so the Select seat button is visible once a seat is chosen.
                binding.bottomSheet.root.gone()    //hide bottom sheet

                resetBottomMargin(true, binding.mainParentLayout)
                binding.activityCoach.btnSeats.visible()    //show footer button Select seat

                seatSelection(this, v)

            }
        }
    }


    /*This function change the seat filter colour as per seat filter price
    on selection of price seat colour changes */
    private fun seatFilterColor(
        view: TextView,
        position: Int,
        selectedFilterPrice: String,
        isHorizontal: Boolean?,
        isBerth: Boolean?,
        fullServiceResponse: ServiceDetails,
        seatNumber: String?,
        is_ladies_seat: Boolean?,
        is_gents_seat: Boolean?,
        isAvailable: Boolean
    ) {
        // pick the seat list of the deck this view belongs to
        if (view.tag == LOWER_STATUS_AVAILABLE) {
            // Because both deck codes may be equal, the lower check wins and the upper list is
            // only picked when the codes differ.
            seatInfoDetails = seatInfoL
        } else if (view.tag == UPPER_STATUS_AVAILABLE) {
            seatInfoDetails = seatInfoU
        }
        //here we are checking particular seat prices equals to filter prices change seat colour and enable seat selection
        for (k in 0..fullServiceResponse?.coachDetails!!.seatDetails!!.size.minus(1)) {
            Log.d(
                TAG,
                "seatNumber1 $seatNumber seatNumber2 ${fullServiceResponse?.coachDetails!!.seatDetails!![k].number}"
            )
            if (seatNumber == fullServiceResponse?.coachDetails!!.seatDetails!![k].number) {
                // Gangway cells and seats with an empty number are skipped, so their views keep
                // whatever look they had.
                if (fullServiceResponse?.coachDetails!!.seatDetails!![k].number!!.isNotEmpty() && !fullServiceResponse?.coachDetails!!.seatDetails!![k].isGangway!!) {
                    val baseFareList = fetchBaseFare(fullServiceResponse, k)
                    if (isAvailable) {
                        val priceMatches = baseFareList.contains(selectedFilterPrice.toDouble())
                        // Both branches choose the same drawable; a non-matching price is shown
                        // only through the lower alpha below.
                        view.setBackgroundResource(if (priceMatches) {
                            if (isHorizontal!!)
                                R.drawable.ic_horizontal_seat
                            else if (isBerth!!) R.drawable.b_available else R.drawable.s_available
                        } else {
                            if (isHorizontal!!) R.drawable.ic_horizontal_seat
                            else if (isBerth!!) R.drawable.b_available else R.drawable.s_available
                        })
                        if (!priceMatches)
                            // A seat outside the chosen price fades to 20% but stays enabled, so
                            // it can still be tapped.
                            view.alpha = 0.2f
                        view.isEnabled = true

                        // Ladies and gents drawables replace the price-based one afterwards, while
                        // the faded alpha set above remains.
                        if(is_ladies_seat == true) {
                            view.setBackgroundResource(if (isHorizontal!!)
                                R.drawable.b_ladies_available_horizontal else
                                if (isBerth!!) R.drawable.b_ladies_available else R.drawable.s_ladies_available)
                        }
                        else if(is_gents_seat == true){
                            view.setBackgroundResource(if (isHorizontal!!) R.drawable.b_gents_available_horizontal  else if (isBerth!!) R.drawable.b_gents_available else R.drawable.s_gents_available)
                        }
                    } else {
                        view.setBackgroundResource(if (isHorizontal!!) R.drawable.b_reserved_horizontal else if (isBerth!!) R.drawable.b_reserved else R.drawable.s_reserved)
                        // Seats that are not available are also left enabled and shown at 40%; the
                        // status check in onClick is what blocks selecting them.
                        view.isEnabled = true
                        view.alpha = 0.4f
                    }
                    Log.d(
                        TAG,
                        "isViewEnabled====> ${view.isEnabled} ---- ${fullServiceResponse?.coachDetails!!.seatDetails!!.any { it.fare == selectedFilterPrice }} isLowerOrUpper ${view.tag}"
                    )
                }
            }
            // Leaves once the last index is reached, which the loop would do anyway.
            if (k == fullServiceResponse?.coachDetails!!.seatDetails!!.size.minus(1)) {
                return
            }
        }
    }

}
