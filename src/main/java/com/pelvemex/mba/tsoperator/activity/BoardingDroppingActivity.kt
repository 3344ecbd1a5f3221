/*
 * Splits the shared stageDetails list into boarding and dropping stages and shows them as two tabs
 * of a view pager. onCreate inflates the binding, applies edge-to-edge insets and calls init. init
 * reads the intent extras and builds two "Select" tabs. It binds the adapter, loads the origin id
 * and return date from ModelPreferencesManager, stores the journey date and duration, and then
 * sorts each stage by its city id. Fragments report picks through selectedPoint, which rebuilds
 * the tab data and adapter. On a round trip with a stored return date, back navigation also
 * restarts HomeActivity in a cleared task.
 */
package com.pelvemex.mba.tsoperator.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import com.pelvemex.mba.tsoperator.R
import com.pelvemex.mba.tsoperator.adapter.BoardingDroppingPagerAdapter
import com.pelvemex.mba.tsoperator.app_data.AppData
import com.pelvemex.mba.tsoperator.databinding.ActivityBoardingDroppingBinding
import com.pelvemex.mba.tsoperator.fragments.BoardingPointFragment
import com.pelvemex.mba.tsoperator.listener.FragmentListener
import com.pelvemex.mba.tsoperator.pojo.stage.Stage
import com.pelvemex.mba.tsoperator.pojo.tabs.Tabs
import com.pelvemex.mba.tsoperator.pref.ModelPreferencesManager
import com.pelvemex.mba.tsoperator.util.common.changeColorCode
import com.pelvemex.mba.tsoperator.util.common.edgeToEdge
import com.pelvemex.mba.tsoperator.util.common.stageDetails
import com.pelvemex.mba.tsoperator.util.extentions.gone
import com.google.android.material.tabs.TabLayout

class BoardingDroppingActivity : AppCompatActivity(), View.OnClickListener, FragmentListener {

    private lateinit var binding: ActivityBoardingDroppingBinding
    private var isRound: Boolean = false
    private var resId = ""
    private var sourceId = ""
    private var destinationId = ""
    private var source = ""
    private var destination = ""
    private var busType = ""
    private var journeyDate: String? = null
    private var departureTime = ""
    private var journeyDuration: String? = null
    /**
     * Filled from the "pref return date" preference; being non-empty, together with
     * AppData.isRoundTrip, picks the round-trip branch in init, getPrefData and onBackPressed.
     */
    private var returnDate = ""
    /**
     * Both selected points start as "Select", matching the text of the first tab entries built in
     * init.
     */
    private var selectedBoardingPoint = "Select"
    private var selectedDroppingPoint = "Select"
    /**
     * Preference id that stages are matched against; the stage loop in init can rewrite it by
     * cutting off an "@" suffix.
     */
    private var prefOriginId = ""
    private var isFromTinyUrl = ""
    private var autoFillPnrNumber = ""
    private val TAG = "BoardingDroppingActivity"
    private val boardingList = ArrayList<Stage>()
    private val droppingList = ArrayList<Stage>()
    private val tabsList = ArrayList<Tabs>()

    /**
     * This method is used for create lifecycle of this activity
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBoardingDroppingBinding.inflate(layoutInflater)
        setContentView(binding.root)


        // Decor fitting is switched off only on API 34 and above, while edgeToEdge below runs on
        // every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            WindowCompat.setDecorFitsSystemWindows(window, false)
        }

        edgeToEdge(binding.root)
        init()
        setColorTheme()
    }

    /***
     * this method is binding views and get intents data
     * */
    private fun init() {
        if (intent.hasExtra(getString(R.string.SCREEN_IS_ROUND))) {
            isRound = intent.getBooleanExtra(
                getString(R.string.SCREEN_IS_ROUND), false
            )
        }
        // For a present string extra, toString() turns a null value into the text "null";
        // journeyDate is read without it, so it can stay null.
        if (intent.hasExtra(getString(R.string.SOURCE))) {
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
            journeyDate = intent.getStringExtra(getString(R.string.JOURNEY_DATE))
        }
        if (intent.hasExtra(getString(R.string.BUS_TYPE))) {
            busType = intent.getStringExtra(getString(R.string.BUS_TYPE)).toString()
        }
        if (intent.hasExtra(getString(R.string.DEPARTURE_TIME))) {
            departureTime = intent.getStringExtra(getString(R.string.DEPARTURE_TIME)).toString()
        }
        if (intent.hasExtra(getString(R.string.RESERVATION_ID))) {
            resId = intent.getStringExtra(getString(R.string.RESERVATION_ID)).toString()
        }
        if (intent.hasExtra(getString(R.string.DURATION))) {
            journeyDuration = intent.getStringExtra(getString(R.string.DURATION)).toString()
        }

        binding.toolbar.tvSourceDest.text = "$source - $destination"
        binding.toolbar.tvBusType.text = busType
        binding.toolbar.tvDateTime.gone()
        tabsList.add(Tabs().apply {
            title = "BOARDING"
            selectedPoint = "Select"
        })
        tabsList.add(Tabs().apply {
            title = "DROPPING"
            selectedPoint = "Select"
        })
        // Runs before the stage loop below, so boardingList and droppingList are still empty at
        // the moment the adapter is built.
        setTabAdapter(true)
        clickListener()
        getPrefData()
        // A return-leg screen of a round trip writes the date and duration under the return keys;
        // an outbound leg of a round trip writes only the date; a one-way trip writes both under
        // the plain keys.
        if (AppData.isRoundTrip && returnDate.isNotEmpty()) {
            if (isRound) {
                ModelPreferencesManager.putString("pref journey date day return", journeyDate)
                ModelPreferencesManager.putString("pref journey duration return", journeyDuration)
            } else {
                ModelPreferencesManager.putString("pref journey date day", journeyDate)
            }
        } else {
            ModelPreferencesManager.putString("pref journey date day", journeyDate)
            ModelPreferencesManager.putString("pref journey duration", journeyDuration)
        }
        // A stage whose cityId text equals the id derived from prefOriginId goes to boardingList
        // and every other stage goes to droppingList, so each stage lands in exactly one list.
        val size = stageDetails.size
        for (i in 0 until size) {
            Log.d(
                TAG,
                "getStageDetailsId ${stageDetails[i].cityId} == prefOriginId $prefOriginId isBimaEnabled ${AppData.isBimaEnabled}"
            )
            if (!AppData.isBimaEnabled) {
                if (AppData.isAllowBpDpFare && prefOriginId.contains(":")) {
                    // Takes the text after the first ":", e.g. "12:34" gives "34".
                    val getStageDetailId = prefOriginId.split(":")[1]
                    if ((stageDetails[i].cityId).toString() == getStageDetailId) {
                        generateBoardingList(i)
                    } else {
                        generateDroppingList(i)
                    }
                } else {
                    if (prefOriginId.contains("@")) {
                        // Rewrites the field itself, e.g. "34@7" becomes "34", so later loop
                        // passes see no "@" and compare against the cut value.
                        prefOriginId = prefOriginId.split("@")[0]

                    }

                    if ((stageDetails[i].cityId).toString() == prefOriginId) {
                        generateBoardingList(i)
                    } else {
                        generateDroppingList(i)
                    }
                }
            } else {
                var getStageDetailId = ""
                // With ":" present the part after it is used and any "@" is removed, e.g. "12:34@"
                // gives "34".
                if (AppData.isAllowBpDpFare && prefOriginId.contains(":")) {
                    getStageDetailId = prefOriginId.split(":")[1]
                    if (getStageDetailId.contains("@")) {
                        getStageDetailId = getStageDetailId.replace("@", "").trim()
                    }
                }

                // With "@" but no ":", the part after the "@" is used instead, e.g. "12@34" gives
                // "34".
                if (prefOriginId.contains("@") && !prefOriginId.contains(":")) {
                    getStageDetailId = prefOriginId.split("@")[1]
                }

                if ((stageDetails[i].cityId).toString() == getStageDetailId) {
                    generateBoardingList(i)
                } else {
                    generateDroppingList(i)
                }
            }
        }
    }

    /**
     * This method use to set dynamic color
     */
    fun setColorTheme() {
        // Colors are applied only when a stored color response exists; Color.parseColor throws
        // IllegalArgumentException on a color string it cannot parse.
        ModelPreferencesManager.getAppColorResponse()?.let {
            changeColorCode(
                it.navBgColor,
                binding.toolbar.cardViewHeader,
                6,
                it.navBgColor
            )
            changeColorCode(
                it.iconsAndButtonsColor,
                binding.tabsBoardingDestination,
                51,
                it.textTitleColor
            )

            changeColorCode(
                it.textFieldPlaceholderColor,
                binding.toolbar.tvSourceDest,
                0,
                it.textFieldPlaceholderColor
            )

            changeColorCode(
                it.textFieldPlaceholderColor,
                binding.toolbar.tvBusType,
                0,
                it.textFieldPlaceholderColor
            )

            changeColorCode(
                it.textFieldPlaceholderColor,
                binding.toolbar.tvDateTime,
                0,
                it.textFieldPlaceholderColor
            )

            binding.toolbar.imgBack.setColorFilter(
                Color.parseColor(it.textFieldPlaceholderColor),
                PorterDuff.Mode.SRC_IN
            )
        }
    }

    /**
     * This method is used to generate Dropping List
     */
    private fun generateDroppingList(i: Int) {
        // Copies the display fields of stageDetails[i] into a new Stage, turning the id into a
        // String; generateBoardingList does the same for the other list.
        val stages = Stage()
        stages.id = stageDetails[i].id.toString()
        stages.name = stageDetails[i].name
        stages.landMark = stageDetails[i].landmark
        stages.time = stageDetails[i].time
        stages.latitude = stageDetails[i].latitude
        stages.longitude = stageDetails[i].longitude
        stages.nextDay = stageDetails[i].isNextDay
        stages.travelDate = stageDetails[i].travelDate
        droppingList.add(stages)
    }

    /**
     * This method is used to generate Boarding list
     */
    private fun generateBoardingList(i: Int) {
        val stages = Stage()
        stages.id = stageDetails[i].id.toString()
        stages.name = stageDetails[i].name
        stages.latitude = stageDetails[i].latitude
        stages.longitude = stageDetails[i].longitude
        stages.landMark = stageDetails[i].landmark
        stages.time = stageDetails[i].time
        stages.nextDay = stageDetails[i].isNextDay
        stages.travelDate = stageDetails[i].travelDate
        boardingList.add(stages)
    }

    /**
     * This method use get preferred data
     */
    private fun getPrefData() {
        // The return date is read before the id, because it decides which id applies.
        ModelPreferencesManager.getString("pref return date")?.let {
            returnDate = it
        }
        if (AppData.isRoundTrip && returnDate.isNotEmpty()) {
            // For the return leg of a round trip the stored destination id is used as the origin;
            // otherwise the source id is used.
            if (isRound) {
                ModelPreferencesManager.getString("pref dest id")?.let {
                    prefOriginId = it
                }
            } else {
                ModelPreferencesManager.getString("pref source id")?.let {
                    prefOriginId = it
                }
            }
        } else {
            ModelPreferencesManager.getString("pref source id")?.let {
                prefOriginId = it
            }
        }
    }

    /**
     * This method is used to set tab layout
     */
    private fun setTabAdapter(isInit: Boolean) {
        // A new adapter is built on each call from the current lists, tab entries and trip names,
        // and it replaces the pager's previous adapter.
        val boardingDroppingPagerAdapter =
            BoardingDroppingPagerAdapter(
                this,
                supportFragmentManager,
                binding.viewpagerBoardingDestination,
                boardingList,
                droppingList,
                isRound,
                tabsList,
                source,
                destination
            )
        binding.viewpagerBoardingDestination.adapter = boardingDroppingPagerAdapter

        // The first build shows the boarding page (0); a rebuild after a pick shows the dropping
        // page (1).
        if (isInit) {
            binding.viewpagerBoardingDestination.currentItem = 0
        } else {
            binding.viewpagerBoardingDestination.currentItem = 1
        }
        binding.tabsBoardingDestination.setupWithViewPager(
            binding.viewpagerBoardingDestination
        )
        // The second tab view is disabled on every rebuild, including when the pager has just been
        // moved to that page.
        disableTab(binding.tabsBoardingDestination, 1)
        for (i in 0 until binding.tabsBoardingDestination.tabCount) {
            // The old custom view is cleared before the adapter's view for index i is set.
            binding.tabsBoardingDestination.getTabAt(i)!!.customView = null
            binding.tabsBoardingDestination.getTabAt(i)!!
                .setCustomView(boardingDroppingPagerAdapter.getTabView(i))
        }
    }

    /**
     * This method is used to set click listener for button
     */
    private fun clickListener() {
        binding.toolbar.imgBack.setOnClickListener(this)
    }

    /**
     * This method is used to to handle click event
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.img_back -> {
                onBackPressed()
            }
            else -> {

            }
        }
    }

    /**
     * This method is used to disable tab
     */
    private fun disableTab(tabLayout: TabLayout, index: Int) {
        // Relies on the TabLayout's first child being the tab strip and on that strip having a
        // child at index.
        val tabStrip = tabLayout.getChildAt(0) as ViewGroup
        tabStrip.getChildAt(index).isEnabled = false
    }

    /**
     * This method is used to send data
     */
    override fun sendData(position: Int) {
        // Only logs the position; it has no other effect here.
        Log.d(TAG, "sendData $position")
    }

    /**
     * This method is used selected data
     */
    override fun selectedPoint(str: String, tag: String) {
        // Both tab entries are rebuilt so that each one shows the latest pick. Any tag other than
        // BoardingPointFragment.TAG counts as a dropping pick. For example, picking boarding point
        // "X" gives BOARDING/"X" and DROPPING/"Select", then the pager moves to page 1.
        tabsList.clear()
        if (tag == BoardingPointFragment.TAG) {
            this.selectedBoardingPoint = str
        } else {
            this.selectedDroppingPoint = str
        }
        tabsList.add(Tabs().apply {
            title = "BOARDING"
            this.selectedPoint = selectedBoardingPoint
        })
        tabsList.add(Tabs().apply {
            title = "DROPPING"
            this.selectedPoint = selectedDroppingPoint
        })
        setTabAdapter(false)
    }

    /**
     * This method is used for handle back press event
     */
    override fun onBackPressed() {
        // The default back handling runs first. In the round-trip case the method then sets "pref
        // is return type" to the FALSE string and starts HomeActivity with NEW_TASK and
        // CLEAR_TASK, which removes the existing back stack.
        super.onBackPressed()
        if (AppData.isRoundTrip && returnDate.isNotEmpty()) {
            ModelPreferencesManager.putString(
                "pref is return type",
                getString(R.string.FALSE)
            )
            val intent = Intent(this, HomeActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
            finish()
        }
    }
}
