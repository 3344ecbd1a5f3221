package com.pelvemex.mba.tsoperator.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.ColorStateList
import android.util.Log
import android.view.View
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
import com.pelvemex.mba.tsoperator.pojo.stage.Stage
import com.pelvemex.mba.tsoperator.pojo.tabs.Tabs
import com.pelvemex.mba.tsoperator.pref.ModelPreferencesManager
import com.pelvemex.mba.tsoperator.util.common.changeColorCode
import com.pelvemex.mba.tsoperator.util.common.firebaseLogEvent
import com.pelvemex.mba.tsoperator.util.common.getSelectedSeats
import com.pelvemex.mba.tsoperator.util.common.setBoardingPoint
import com.pelvemex.mba.tsoperator.util.common.setBoardingPointReturn
import com.pelvemex.mba.tsoperator.util.common.setDroppingPoint
import com.pelvemex.mba.tsoperator.util.common.setDroppingPointReturn
import com.pelvemex.mba.tsoperator.util.common.setSelectedSeats
import com.pelvemex.mba.tsoperator.util.common.setSelectedSeatsReturn
import com.pelvemex.mba.tsoperator.util.extentions.gone
import com.pelvemex.mba.tsoperator.util.extentions.toast
import com.pelvemex.mba.tsoperator.util.extentions.visible
import java.util.Locale

// Coach layout screen: handles deck tab and seat clicks, and navigates to boarding and
// dropping selection or to the travellers screen.
@SuppressLint("MissingPermission","SetTextI18n")
class NewCoachLayoutActivity : AppCompatActivity(), View.OnClickListener, ApiListener,
    OnItemClickListener {

    private lateinit var binding: LayoutCoachDetailsBinding
    private lateinit var tabsList: List<Tabs>
    private val TAG = "NewCoachLayoutActivity"

    private lateinit var busType: String
    private lateinit var busName: String
    private var buttonTextColor = 0
    private var isRound = false
    private lateinit var sourceId: String
    private lateinit var destinationId: String
    private lateinit var source: String
    private lateinit var destination: String
    private lateinit var selectedTabColor: String
    private var gotoBPDP = false
    private lateinit var journeyDate: String
    private var lowerAvailableSeat: Int = 0
    private var upperAvailableSeat: Int = 0
    private lateinit var resId: String
    private lateinit var journeyDuration: String
    private lateinit var departureTime: String
    private var isSingleView = false
    private lateinit var selectedSeatDetails: ArrayList<SeatDetail>
    private var totalFare = 0.0
    private var STATUS_BOOKED: Int = 0
    private var LOWER_STATUS_AVAILABLE: Int = 0
    private var UPPER_STATUS_AVAILABLE: Int = 0
    private var STATUS_SOCIAL_DISTANCING: Int = 0
    private lateinit var returnDate: String
    private lateinit var boardingAt: String
    private lateinit var dropOff: String
    private lateinit var boardingPt: String
    private lateinit var droppingPt: String
    private var isFromTinyUrl = "false"
    private var autofillPnrNumber = ""
    private var amenitiesData = ArrayList<AmenitiesResultData>()

    override fun onClick(view: View?) {
        if (view?.id == R.id.img_back) {
            onBackPressed()
        } else if (view?.id == R.id.img_info)
            legendColorsDialog()
        else if (view?.id == R.id.bottombar) {
            ActionBottomDialogFragment(
                tabsList!!, amenitiesData
            ).show(
                supportFragmentManager,
                "ActionBottomDialog"
            )
        } else if (view?.id == R.id.btnSeats) {
            // More than ten selected seats blocks the whole flow: no fare or seats are saved and
            // no screen opens.
            if (selectedSeatDetails!!.size > 10) {
                toast(
                    this@NewCoachLayoutActivity,
                    getString(R.string.selectSeatRestrictionMsg)
                )
            } else
                if (AppData.isRoundTrip() && returnDate.isNotEmpty()) {
                    // isRound marks the return leg of a round trip. The return leg must select
                    // exactly as many seats as the onward leg stored through setSelectedSeats;
                    // navigation happens only when the counts match.
                    if (isRound) {
                        // The return fare and return seats are saved before the count check, so a
                        // mismatched selection still overwrites the stored return values.
                        ModelPreferencesManager.putString("pref total fare return", totalFare.toString())
                        setSelectedSeatsReturn(selectedSeatDetails)
                        // Reads the onward selection saved on the earlier pass through this
                        // screen, when isRound was false.
                        val onOnwardSelectedSeats = getSelectedSeats()
                        if (selectedSeatDetails!!.size > onOnwardSelectedSeats.size) {
                            toast(
                                this@NewCoachLayoutActivity,
                                getString(R.string.returnJourneySeatCountMoreNote)
                            )
                        } else if (selectedSeatDetails!!.size < onOnwardSelectedSeats.size) {
                            toast(
                                this@NewCoachLayoutActivity,
                                getString(R.string.returnJourneySeatCountLessNote)
                            )
                        } else {
                            navigateBoardingDroppingActivity()
                        }
                    } else {
                        // Onward leg of a round trip: the fare and seats are saved under the
                        // non-return keys so that the return leg can later compare against them.
                        ModelPreferencesManager.putString("pref total fare", totalFare.toString())
                        setSelectedSeats(selectedSeatDetails)
                        navigateBoardingDroppingActivity()
                    }
            } else {
                    // Single trip, or round trip with an empty return date: treated as one-way and
                    // saved under the onward keys.
                    ModelPreferencesManager.putString("pref total fare", totalFare.toString())
                setSelectedSeats(selectedSeatDetails)
                navigateBoardingDroppingActivity()
            }
        } else if (view?.id == R.id.lowertab) {
            Log.d(TAG, "selectedTabColor lower $selectedTabColor")
            // Clears the drawable background first so that changeColorCode's colouring is not
            // drawn under the old resource.
            binding.activityCoach.lowertab.setBackgroundResource(0)
            changeColorCode(
                selectedTabColor!!,
                binding.activityCoach.lowertab,
                1,
                selectedTabColor!!
            )
            binding.activityCoach.lowertab.setTextColor(buttonTextColor)
            binding.activityCoach.lowertab.text =
                getString(R.string.lower) + " ($lowerAvailableSeat)"
            // Only the active tab shows its available-seat count in brackets, e.g. "Lower (12)"
            // with "Upper" plain.
            binding.activityCoach.uppertab.text = getString(R.string.upper)
            binding.activityCoach.uppertab.setBackgroundColor(resources.getColor(R.color.colorDimShadow5))
            binding.activityCoach.uppertab.backgroundTintList =
                ColorStateList.valueOf(resources.getColor(R.color.colorDimShadow5))
            binding.activityCoach.uppertab.setTextColor(resources.getColor(R.color.colorDimShadow6))
            binding.activityCoach.layoutSeatI.layoutSeatlower.visibility =
                View.VISIBLE
            // In single view both decks stay visible; only the split view hides the other deck.
            if (!isSingleView)
                binding.activityCoach.layoutSeatI.layoutSeatUpper.visibility =
                    View.GONE
        } else if (view?.id == R.id.uppertab) {
            Log.d(TAG, "selectedTabColor upper $selectedTabColor")
            binding.activityCoach.uppertab.setBackgroundResource(0)

            changeColorCode(
                selectedTabColor!!,
                binding.activityCoach.uppertab,
                1,
                selectedTabColor!!
            )
            binding.activityCoach.uppertab.setTextColor(buttonTextColor)
            // This branch uppercases the labels while the lower-tab branch does not, so the label
            // case changes depending on which tab was last tapped.
            binding.activityCoach.lowertab.text =
                getString(R.string.lower).uppercase(Locale.getDefault())
            binding.activityCoach.uppertab.text =
                getString(R.string.upper).uppercase(Locale.getDefault()) + " ($upperAvailableSeat)"
            binding.activityCoach.lowertab.setBackgroundColor(
                resources.getColor(R.color.colorDimShadow5))
            binding.activityCoach.lowertab.backgroundTintList =
                ColorStateList.valueOf(resources.getColor(R.color.colorDimShadow5))
            binding.activityCoach.lowertab.setTextColor(
                resources.getColor(R.color.colorDimShadow6))
            binding.activityCoach.layoutSeatI.layoutSeatUpper.visibility =
                View.VISIBLE
            if (!isSingleView) {
                binding.activityCoach.layoutSeatI.layoutSeatlower.visibility =
                    View.GONE
            }
        } else if (view?.tag != null) {
            // The status codes are instance fields, not constants, so each branch matches whatever
            // value the field holds at click time; if two fields share a value, only the first
            // matching branch runs. A tag that is not SeatStatusData throws ClassCastException
            // here.
            when ((view.tag as SeatStatusData).status) {
                UPPER_STATUS_AVAILABLE -> {
                    // Choosing a seat hides the bottom sheet and shows btnSeats so the selection
                    // can be confirmed.
                    gone(binding.bottomSheet.root)
                    resetBottomMargin(
                        true,
                        binding.mainParentLayout
                    )
                    visible(binding.activityCoach.btnSeats)
                    seatSelection(
                        this@NewCoachLayoutActivity,
                        view
                    )
                }
                LOWER_STATUS_AVAILABLE -> {
                    gone(binding.bottomSheet.root)
                    resetBottomMargin(
                        true,
                        binding.mainParentLayout
                    )
                    visible(binding.activityCoach.btnSeats)

                    seatSelection(
                        this@NewCoachLayoutActivity,
                        view
                    )
                }
                STATUS_BOOKED -> toast(
                    this@NewCoachLayoutActivity,
                    getString(R.string.seatIsBooked)
                )
                STATUS_SOCIAL_DISTANCING ->

                    toast(
                        this@NewCoachLayoutActivity,
                        getString(R.string.socialDistanceBlockMsg)
                    )
            }
        }


    }



    private fun navigateBoardingDroppingActivity() {
        // An empty selection stops here with a prompt; nothing is saved and no screen opens.
        if (selectedSeatDetails!!.isNotEmpty()) {
            // With BP/DP fares enabled, boarding and dropping are picked on this screen, so the
            // two text fields must be filled before going on. Otherwise the separate
            // BoardingDroppingActivity is opened.
            if (AppData.isAllowBpDpFare()) {
                if (binding.activityCoach.BPDPlayout.tvSource.text.isEmpty()) {
                    toast(
                        this@NewCoachLayoutActivity,
                        getString(R.string.pleaseSelectBP)
                    )
                } else if (binding.activityCoach.BPDPlayout.tvDestination.text.isEmpty()) {
                    toast(
                        this@NewCoachLayoutActivity,
                        getString(R.string.pleaseSelectDP)
                    )
                } else {
                    // This check mirrors the one in onClick, so the isRound value decides the same
                    // onward or return branch in both places.
                    if (AppData.isRoundTrip() && returnDate.isNotEmpty()) {
                        var boardingPoint = Stage()
                        // The "!!" throws if boarding or dropping was never saved to preferences;
                        // the non-empty text checks above do not guarantee those keys exist.
                        boardingPoint?.id =
                            ModelPreferencesManager.getString("pref boarding id")!!
                        boardingPoint?.name =
                            ModelPreferencesManager.getString("pref boarding")!!
                        var droppingPoint = Stage()
                        droppingPoint?.id =
                            ModelPreferencesManager.getString("pref dropping id")!!
                        droppingPoint?.name =
                            ModelPreferencesManager.getString("pref dropping")!!
                        // Return leg finished: the return stops are saved and the flow goes
                        // straight to travellers.
                        if (isRound) {

                            //Saving user selected return boarding & dropping
                            setBoardingPointReturn(boardingPoint)
                            setDroppingPointReturn(droppingPoint)

                            val intent = Intent(
                                this,
                                TravellersActivity::class.java
                            )
                            intent.putExtra(getString(R.string.SOURCE), boardingPt)
                            intent.putExtra(getString(R.string.DESTINATION), droppingPt)
                            startActivity(intent)

                        } else {
                            //Saving user selected boarding & dropping to SharePrefs
                            setBoardingPoint(boardingPoint)
                            setDroppingPoint(droppingPoint)
                            ModelPreferencesManager.putString(
                                "pref journey date day",
                                journeyDate
                            )
                            // R.string.TRUE is stored here and R.string.FALSE in the one-way
                            // branch, so "pref is return type" is always overwritten by the latest
                            // booking path.
                            ModelPreferencesManager.putString(
                                "pref is return type",
                                getString(R.string.TRUE)
                            )
                            val toReturnJourney = Intent(
                                this,
                                AvailableRoutesActivity::class.java
                            )
                            toReturnJourney.putExtra(getString(R.string.SCREEN_IS_ROUND), true)
                            startActivity(toReturnJourney)
                        }
                    } else {
                        //NO Round trip
                        //Saving user selected boarding & dropping to SharePrefs

                        var boardingPoint = Stage()
                        boardingPoint?.id =
                            ModelPreferencesManager.getString("pref boarding id")!!
                        boardingPoint?.name =
                            ModelPreferencesManager.getString("pref boarding")!!
                        setBoardingPoint(boardingPoint)

                        var droppingPoint = Stage()
                        droppingPoint?.id =
                            ModelPreferencesManager.getString("pref dropping id")!!
                        droppingPoint?.name =
                            ModelPreferencesManager.getString("pref dropping")!!
                        setDroppingPoint(droppingPoint)

                        // Only the one-way path stores the source and destination ids here.
                        ModelPreferencesManager.putString(
                            "pref source id",
                            sourceId
                        )
                        ModelPreferencesManager.putString(
                            "pref dest id",
                            destinationId
                        )


                        //Saving userSelected Boarding & Dropping to Shareprefs
                        ModelPreferencesManager.putString(
                            "pref boarding",
                            boardingAt!!
                        )
                        ModelPreferencesManager.putString(
                            "pref dropping",
                            dropOff!!
                        )
                        ModelPreferencesManager.putString(
                            "pref journey date day",
                            journeyDate
                        )
                        ModelPreferencesManager.putString(
                            "pref is return type",
                            getString(R.string.FALSE)
                        )

                        val intent = Intent(
                            this,
                            TravellersActivity::class.java
                        )
                        intent.putExtra(getString(R.string.SOURCE), boardingPt)
                        intent.putExtra(getString(R.string.DESTINATION), droppingPt)
                        startActivity(intent)
                    }
                }
            } else {
                // Records that the flow left for the separate boarding/dropping screen.
                gotoBPDP = true
                val intent = Intent(
                    this,
                    BoardingDroppingActivity::class.java
                )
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
                // isFromTinyUrl is compared as the string "true", not as a Boolean. Only then are
                // the autofill PNR and reservation id saved for the next screen to read.
                if (isFromTinyUrl == "true") {
                    ModelPreferencesManager.putString(
                        getString(R.string.isFromTinyUrl), "true")
                    ModelPreferencesManager.putString(
                        getString(R.string.autoFillPnr),
                        autofillPnrNumber
                    )
                    ModelPreferencesManager.putString(
                        getString(R.string.autoFillResId),
                        resId
                    )
                }
                startActivity(intent)
                // The analytics event is logged only on this path, after the activity has been
                // started.
                firebaseLogEvent(this, "seat_selected",
                    "seat_selected", "seat selected click")
            }
        } else {
            toast(
                this@NewCoachLayoutActivity,
                getString(R.string.pleaseSelectSeat)
            )
        }
    }
}
