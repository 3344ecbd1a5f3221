package com.pelvemex.mba.tsoperator.activity

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.pelvemex.mba.tsoperator.R
import com.pelvemex.mba.tsoperator.api.APIClient
import com.pelvemex.mba.tsoperator.api.ApiInterface
import com.pelvemex.mba.tsoperator.api.ApiRepo
import com.pelvemex.mba.tsoperator.app_data.AppData
import com.pelvemex.mba.tsoperator.databinding.LayoutCoachDetailsBinding
import com.pelvemex.mba.tsoperator.listener.ApiListener
import com.pelvemex.mba.tsoperator.listener.OnItemClickListener
import com.pelvemex.mba.tsoperator.pojo.service_details.ServiceDetails
import com.pelvemex.mba.tsoperator.pref.ModelPreferencesManager
import com.pelvemex.mba.tsoperator.util.common.firebaseLogEvent
import com.pelvemex.mba.tsoperator.util.common.getDateDMY2
import com.pelvemex.mba.tsoperator.util.common.getDateDMYY
import com.pelvemex.mba.tsoperator.util.extentions.gone
import com.pelvemex.mba.tsoperator.util.extentions.visible
import retrofit2.Call

class NewCoachLayoutActivity : AppCompatActivity(), View.OnClickListener, ApiListener, OnItemClickListener {
    private lateinit var binding: LayoutCoachDetailsBinding
    private var isRound: Boolean = false
    private var isSingleView: Boolean = false
    private var is_show_description = false
    private var isGangwayClass: Boolean = false
    private var journeyDate: String? = null
    private lateinit var serviceDetailsUrl: String
    private var resId: String? = null
    private var deviceId: String? = null
    private var authToken: String? = null
    private var sourceId: String? = null
    private var destinationId: String? = null
    private var source: String? = null
    private var destination: String? = null
    private var busType: String? = null
    private var busName: String? = null
    private var departureTime: String? = null
    private var isRoundTrip: String? = null
    private var returnDate: String? = null
    private var taxStatus: String? = null
    private var boardingAt: String? = null
    private var dropOff: String? = null
    private var reset: Boolean = false
    private var description: String = ""

    private fun init() {
        firebaseLogEvent(this, "coach_layout", "coach_layout", "coach layout page")
        isSingleView = AppData.showCoachLayoutInSingleView

        if (intent.hasExtra(getString(R.string.SCREEN_IS_ROUND))) {
            isRound = intent.getBooleanExtra(getString(R.string.SCREEN_IS_ROUND), false)
        }

        if (intent.hasExtra(getString(R.string.SOURCE))) {
            // toString() on a missing extra yields the text "null", not a Kotlin null; the
            // hasExtra check only guards against an absent key. The same holds for each extra read
            // this way below.
            source = intent.getStringExtra(getString(R.string.SOURCE)).toString()
        }


        if (intent.hasExtra(getString(R.string.DESTINATION))) {
            destination = intent.getStringExtra(getString(R.string.DESTINATION)).toString()
        }

        if (intent.hasExtra(getString(R.string.SOURCE_ID))) {
            sourceId = intent.getStringExtra(getString(R.string.SOURCE_ID)).toString()
        }

        if (intent.hasExtra(getString(R.string.DESTINATION_ID))) {
            destinationId = intent.getStringExtra(getString(R.string.DESTINATION_ID)).toString()
        }

        if (intent.hasExtra(getString(R.string.JOURNEY_DATE))) {
            // Read without toString(), so journeyDate stays a real null when the extra holds no
            // value, and the date formatting below is skipped through ?.
            journeyDate = intent.getStringExtra(getString(R.string.JOURNEY_DATE))
        }

        if (intent.hasExtra(getString(R.string.BUS_TYPE))) {
            busType = intent.getStringExtra(getString(R.string.BUS_TYPE)).toString()
        }

        if (intent.hasExtra(getString(R.string.BUS_NAME))) {
            busName = intent.getStringExtra(getString(R.string.BUS_NAME)).toString()
        }

        if (intent.hasExtra(getString(R.string.DEPARTURE_TIME))) {
            departureTime = intent.getStringExtra(getString(R.string.DEPARTURE_TIME)).toString()
        }

        if (intent.hasExtra(getString(R.string.RESERVATION_ID))) {
            resId = intent.getStringExtra(getString(R.string.RESERVATION_ID)).toString()
        }

        //boarding and dropping
        if (intent.hasExtra(getString(R.string.BOARDING_AT))) {
            boardingAt = intent.getStringExtra(getString(R.string.BOARDING_AT)).toString()
        }

        if (intent.hasExtra(getString(R.string.DROP_OFF))) {
            dropOff = intent.getStringExtra(getString(R.string.DROP_OFF)).toString()
        }

        if (intent.hasExtra(getString(R.string.is_gangway_class))) {
            isGangwayClass = intent.getBooleanExtra(getString(R.string.is_gangway_class), false)
        }

        if (intent.hasExtra(getString(R.string.DESCRIPTION))) {
            description = intent.getStringExtra(getString(R.string.DESCRIPTION)).toString()
        }

        if (intent.hasExtra(getString(R.string.IS_SHOW_DESCRIPTION))) {
            is_show_description = intent.getBooleanExtra(getString(R.string.IS_SHOW_DESCRIPTION), false)
        }

        //show boarding and dropping points layout
        val allowBpDpFare = AppData.isAllowBpDpFare
        // The boarding and dropping panel, its saved times and its pickers exist only when BP/DP
        // fares are allowed; otherwise the whole panel is hidden.
        if (allowBpDpFare) {
            binding.activityCoach.BPDPlayout.root.visible()

            // The boarding text is stored after its first "-", trimmed; e.g. "Main Stand - 21:30"
            // saves "21:30". Text without a "-" is saved whole, because substringAfter returns the
            // input when the delimiter is absent.
            if (intent.hasExtra(getString(R.string.BOARDING_DETAILS))) {
                binding.activityCoach.BPDPlayout.tvSource.text = intent.getStringExtra(getString(R.string.BOARDING_DETAILS))
                // Round trips write the return keys so the outbound times saved under "pref
                // departure time" are not overwritten.
                if (isRound) {
                    ModelPreferencesManager.putString(
                        "pref departure time return",
                        intent.getStringExtra(getString(R.string.BOARDING_DETAILS))?.substringAfter("-")?.trim()
                    )
                } else {
                    ModelPreferencesManager.putString(
                        "pref departure time",
                        intent.getStringExtra(getString(R.string.BOARDING_DETAILS))?.substringAfter("-")?.trim()
                    )
                }
            }

            // Same "-" split as boarding: the part after the first "-" goes to the arrival keys,
            // with round trips kept apart from the outbound ones.
            if (intent.hasExtra(getString(R.string.DROPPING_DETAILS))) {
                binding.activityCoach.BPDPlayout.tvDestination.text =
                    intent.getStringExtra(getString(R.string.DROPPING_DETAILS))
                if (isRound) {
                    ModelPreferencesManager.putString(
                        "pref arrival time return",
                        intent.getStringExtra(getString(R.string.DROPPING_DETAILS))?.substringAfter("-")?.trim()
                    )
                } else {
                    ModelPreferencesManager.putString(
                        "pref arrival time",
                        intent.getStringExtra(getString(R.string.DROPPING_DETAILS))?.substringAfter("-")?.trim()
                    )
                }
            }


            binding.activityCoach.BPDPlayout.destinationLayout.setOnClickListener {
                val intent = Intent(this, BoardingDroppingPointActivity::class.java)
                intent.putExtra(
                    getString(R.string.CITY_SELECTION_TYPE),
                    getString(R.string.DESTINATION_SELECTION)
                )
                intent.putExtra(getString(R.string.is_round), isRound)
                // Request code 1002 marks a dropping-point pick and 1001 a boarding-point pick, so
                // the two results can be told apart when they come back.
                startActivityForResult(intent, 1002)
                // Set once a boarding or dropping pick has been started, so later code can tell
                // the point choice may have changed.
                reset = true
            }

            binding.activityCoach.BPDPlayout.sourceLayout.setOnClickListener {
                val intent = Intent(this, BoardingDroppingPointActivity::class.java)
                intent.putExtra(getString(R.string.CITY_SELECTION_TYPE), getString(R.string.SOURCE_SELECTION))
                intent.putExtra(getString(R.string.is_round), isRound)
                startActivityForResult(intent, 1001)
                reset = true
            }
        } else {
            binding.activityCoach.BPDPlayout.root.gone()
        }

        // Shown only when the flag is set and the text has more than whitespace; the empty default
        // stays hidden when no description extra arrives.
        if (is_show_description && !description.trim().isNullOrEmpty()) {
            binding.activityCoach.tvDescriptioninner.visibility = View.VISIBLE
            binding.activityCoach.tvDescriptioninner.text = description
        } else {
            binding.activityCoach.tvDescriptioninner.visibility = View.GONE
        }


        //Assign intent values
        binding.activityCoach.toolbar.tvSourceDest.gone()
        binding.activityCoach.toolbar.tvBusType.text = busType

        // Always overwritten by the try block below when getDateDMY2 succeeds; this line keeps the
        // getDateDMYY text if that call throws. With a null journeyDate both writes give "null -
        // time".
        binding.activityCoach.toolbar.tvDateTime.text =
            "${journeyDate?.getDateDMYY()} - $departureTime"

        try {
            binding.activityCoach.toolbar.tvDateTime.text =
                "${journeyDate?.getDateDMY2()} - $departureTime"
        } catch (e: Exception) {
            e.printStackTrace()
        }

        binding.activityCoach.imgInfo.visible()

        // Fills authToken, returnDate and taxStatus from preferences; serviceDetailsApi depends on
        // authToken being set first.
        getPrefData()
        clickListener()

        binding.activityCoach.imgInfo.setOnClickListener {
            legendColorsDialog()
        }

        // Seat button hidden at the end of init, although a click listener was attached to it
        // above.
        binding.activityCoach.btnSeats.gone()
    }

    private fun getPrefData() {
        // authToken is left unchanged when there is no login response or no token in it.
        if (ModelPreferencesManager.loginResponse != null) {
            ModelPreferencesManager.loginResponse?.body?.customer?.authenticationToken?.let {
                authToken = ModelPreferencesManager.loginResponse?.body?.customer?.authenticationToken!!
            }
        }


        // returnDate and taxStatus keep their earlier values when these preferences are absent;
        // the tax label is written only when a status is stored.
        if (ModelPreferencesManager.getString("pref return date") != null) {
            returnDate = ModelPreferencesManager.getString("pref return date")!!
        }

        if (ModelPreferencesManager.getString("pref tax status") != null) {
            taxStatus = ModelPreferencesManager.getString("pref tax status")!!
            binding.activityCoach.tvTaxStatus.text = taxStatus
        }
    }

    private fun clickListener() {
        binding.activityCoach.toolbar.imgBack.setOnClickListener(this)
        binding.activityCoach.btnSeats.setOnClickListener(this)
        binding.activityCoach.bottombar.setOnClickListener(this)
        binding.activityCoach.lowertab.setOnClickListener(this)
        binding.activityCoach.uppertab.setOnClickListener(this)
    }

    private fun serviceDetailsApi() {
        val apiInterface = APIClient.getClient()!!.create(ApiInterface::class.java)
        // authToken!! throws when getPrefData found no token. isRoundTrip and deviceId are never
        // assigned in this class, so they are sent as null.
        val call: Call<ServiceDetails> = apiInterface.serviceDetails(resId, sourceId, destinationId, isRoundTrip, deviceId, authToken!!)
        // The request's string form is kept as the key passed to ApiRepo, so the response callback
        // can tell which call it belongs to.
        serviceDetailsUrl = call.request().toString()
        ApiRepo.callRetrofit(call, this@NewCoachLayoutActivity as ApiListener, serviceDetailsUrl, this@NewCoachLayoutActivity as Context, binding.activityCoach.progressBar.progressBar, this@NewCoachLayoutActivity as AppCompatActivity)
    }
}
