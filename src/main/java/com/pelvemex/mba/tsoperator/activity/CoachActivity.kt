/*
 * Seat-selection screen for a single bus service: it loads the service's seat layout, draws each
 * deck as a GridLayout of tappable TextViews and keeps the chosen seats and their fare total in
 * memory until the user continues to boarding/dropping or traveller entry. On each resume (except
 * the one after BoardingDroppingActivity) one of three service-details endpoints is called with
 * this activity as listener; success stores the model, sets stages, policies, legends and the fare
 * filter list, and serviceDetailsResponse sorts the seats into lower and upper lists that
 * coachlistMakeNew turns into views. Each seat view carries a SeatStatusData tag (deck-specific
 * available code, booked or social distancing) and an id equal to its index plus one in seatInfoL
 * or seatInfoU, which onClick and seatSelection use to find the SeatDetail. Selecting a fare chip
 * resets the available counters and redraws both decks, re-marking seats already in
 * selectedSeatDetails.
 */
package com.pelvemex.mba.tsoperator.activity

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.GridLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelvemex.mba.tsoperator.R
import com.pelvemex.mba.tsoperator.adapter.BusPagerAdapter
import com.pelvemex.mba.tsoperator.adapter.ColorLegendsAdapter
import com.pelvemex.mba.tsoperator.adapter.FilterPriceAdapter
import com.pelvemex.mba.tsoperator.api.APIClient
import com.pelvemex.mba.tsoperator.api.ApiInterface
import com.pelvemex.mba.tsoperator.api.ApiRepo
import com.pelvemex.mba.tsoperator.app_data.AppData
import com.pelvemex.mba.tsoperator.databinding.DialogLegendColorsBinding
import com.pelvemex.mba.tsoperator.databinding.ItemFareListBinding
import com.pelvemex.mba.tsoperator.databinding.LayoutCoachDetailsBinding
import com.pelvemex.mba.tsoperator.fragments.ActionBottomDialogFragment
import com.pelvemex.mba.tsoperator.listener.ApiListener
import com.pelvemex.mba.tsoperator.listener.OnItemClickListener
import com.pelvemex.mba.tsoperator.pojo.amenities.AmenitiesResultData
import com.pelvemex.mba.tsoperator.pojo.angular_meta.AppColorCodes
import com.pelvemex.mba.tsoperator.pojo.booking.SeatStatusData
import com.pelvemex.mba.tsoperator.pojo.color_legends.ColorLegends
import com.pelvemex.mba.tsoperator.pojo.filter_price.FilterPriceModel
import com.pelvemex.mba.tsoperator.pojo.service_details.DriverPosition
import com.pelvemex.mba.tsoperator.pojo.service_details.SeatDetail
import com.pelvemex.mba.tsoperator.pojo.service_details.ServiceDetails
import com.pelvemex.mba.tsoperator.pojo.service_details.StageDetail
import com.pelvemex.mba.tsoperator.pojo.stage.Stage
import com.pelvemex.mba.tsoperator.pojo.tabs.Tabs
import com.pelvemex.mba.tsoperator.pref.ModelPreferencesManager
import com.pelvemex.mba.tsoperator.util.common.changeColorCode
import com.pelvemex.mba.tsoperator.util.common.edgeToEdge
import com.pelvemex.mba.tsoperator.util.common.firebaseLogEvent
import com.pelvemex.mba.tsoperator.util.common.getDateDMY2
import com.pelvemex.mba.tsoperator.util.common.getDateDMYY
import com.pelvemex.mba.tsoperator.util.common.getSelectedSeats
import com.pelvemex.mba.tsoperator.util.common.setBoarding
import com.pelvemex.mba.tsoperator.util.common.setBoardingPoint
import com.pelvemex.mba.tsoperator.util.common.setBoardingPointReturn
import com.pelvemex.mba.tsoperator.util.common.setCancellationPolicies
import com.pelvemex.mba.tsoperator.util.common.setDropping
import com.pelvemex.mba.tsoperator.util.common.setDroppingPoint
import com.pelvemex.mba.tsoperator.util.common.setDroppingPointReturn
import com.pelvemex.mba.tsoperator.util.common.setIsGSTApplicable
import com.pelvemex.mba.tsoperator.util.common.setIsServiceTaxApplicable
import com.pelvemex.mba.tsoperator.util.common.setPaymentPageBannerURL
import com.pelvemex.mba.tsoperator.util.common.setSelectedSeats
import com.pelvemex.mba.tsoperator.util.common.setSelectedSeatsReturn
import com.pelvemex.mba.tsoperator.util.common.setStageDetails
import com.pelvemex.mba.tsoperator.util.extentions.gone
import com.pelvemex.mba.tsoperator.util.extentions.isNetworkAvailable
import com.pelvemex.mba.tsoperator.util.extentions.noNetworkToast
import com.pelvemex.mba.tsoperator.util.extentions.toast
import com.pelvemex.mba.tsoperator.util.extentions.visible
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.util.Locale

/**
 * Seat selection screen for one service. Seat data is reloaded on every resume except the one that
 * follows the boarding/dropping step.
 * Screen that shows a coach's lower and upper decks, lets the user pick seats and hands the
 * selection on to boarding/dropping selection; it is its own click listener for the tabs, the
 * footer button and every seat view.
 */
class CoachActivity :  AppCompatActivity(), View.OnClickListener, ApiListener, OnItemClickListener {
    //region Variable Declaration
    private val TAG = CoachActivity::class.java.simpleName

    private lateinit var binding: LayoutCoachDetailsBinding
    /**
     * Rebuilt from scratch on every successful response: six fixed legends plus a
     * social-distancing entry when the service guarantees it; the legend dialog fills its grid
     * only when this list is not empty.
     */
    private var colorLegendsList: MutableList<ColorLegends> = ArrayList()
    private var colorLegendsAdapter: ColorLegendsAdapter? = null
    private var filterPriceAdapter: FilterPriceAdapter? = null

    // Id's
    private var resId = ""
    private var deviceId = ""
    /**
     * Filled from the stored login response in getPrefData; it stays empty when no customer token
     * is stored, and that empty value is what the API calls send.
     */
    private var authToken = ""
    private var sourceId = ""
    private var destinationId = ""
    private var source = ""
    private var destination = ""
    private var busType = ""


    private var busName = ""

    private var departureTime = ""


    /**
     * Sent as text to all three service-details endpoints; nothing in this class changes it.
     */
    private var isRoundTrip = "false"


    private var selectedFilterPrice = ""
    /**
     * Theme colour for the highlighted deck tab, copied from the stored app colours in
     * setColorTheme; it stays empty when no colours are stored.
     */
    private var selectedTabColor = ""
    /**
     * Set to true as soon as any seat is classed as upper deck; it is not reset to false between
     * redraws.
     */
    private var upperAvalibility: Boolean? = false
    /**
     * Text colour for the highlighted deck tab: white by default, replaced by the theme's title
     * colour when the stored colours parse.
     */
    var buttonTextColor:Int=0


    private var isGstApplicable = false

    /**
     * When true, success skips rebuilding the bottom sheet tabs; it is set on a resume that clears
     * a previous selection and when a boarding or dropping picker is opened.
     */
    private var reset = false

    // Seat status
    // Available status differs by deck so a seat's tag tells which deck it came from;
    // coachlistMakeNew copies one of these into STATUS_AVAILABLE before tagging seats.
    var LOWER_STATUS_AVAILABLE: Int = 1
    var UPPER_STATUS_AVAILABLE: Int = 2
    /**
     * Tag status for seats that are not available; onClick shows the booked toast and stops for
     * this code.
     */
    var STATUS_BOOKED: Int = 3
    var STATUS_AVAILABLE: Int = 0
    /**
     * Tag status for seats blocked for social distancing; drawn grey with an "X" and refused on
     * tap.
     */
    var STATUS_SOCIAL_DISTANCING: Int = 5
    /**
     * Deck list chosen for the seat being tapped; seatSelection points it at seatInfoL or
     * seatInfoU from the tag's status before indexing it by view id minus one.
     */
    var seatInfoDetails: ArrayList<SeatDetail> = ArrayList()
    /**
     * Non-gangway seats of the lower deck in draw order, so index i matches the view whose id is i
     * + 1; replaced on each lower-deck redraw.
     */
    var seatInfoL: ArrayList<SeatDetail> = ArrayList()
    var seatInfoU: ArrayList<SeatDetail> = ArrayList()

    /**
     * Sum of the fares of selectedSeatDetails, recomputed by getSelectedSeatNumbers_2 and written
     * to preferences when the continue button is pressed.
     */
    var totalFare = 0.0
    var selectedIds = ""
    /**
     * Seats the user has chosen, matched by seat number; kept across fare-filter redraws so
     * coachlistMakeNew can re-mark them, and cleared on a resume that reloads the service.
     */
    var selectedSeatDetails: ArrayList<SeatDetail> = ArrayList()
    var selectedSeatNumbers: ArrayList<String> = ArrayList()
    var selectedSeatColor = ""


    private var returnDate = ""
    private var journeyDate: String? = null
    private var journeyDuration: String? = null
    private var taxStatus: String? = ""
    /**
     * Read once from AppData in init; in single view both decks can stay visible together and the
     * separate driver icon cell is not added.
     */
    private var isSingleView: Boolean = false

    private var is_show_description = false


    private var isRound = false


    private var boardingAt = ""
    private var dropOff = ""

    private var description: String = ""
    var filterPriceList: MutableList<FilterPriceModel> = ArrayList()

    private var layoutManagerGrid: GridLayoutManager? = null
    private var layoutManager: RecyclerView.LayoutManager? = null
    /**
     * Set just before BoardingDroppingActivity is started so the next onResume returns early,
     * keeping the current selection and skipping the reload; onResume clears it again.
     */
    private var gotoBPDP = false


    /**
     * Last successful response; fare-chip changes redraw the decks from this object without a new
     * network call.
     */
    var serviceDetails: ServiceDetails = ServiceDetails()
    private var tabsList : MutableList<Tabs> = mutableListOf()
    /**
     * Index into filterPriceList of the highlighted fare chip; 0 is the "ALL" entry added first.
     */
    var seletedFareTab = 0

    private var isGSTAvailale = false

    private var isSocialDistancingGuaranteed = false
    /**
     * Available seats per deck, counted with += while serviceDetailsResponse scans the seats, so
     * every caller sets both to 0 before a redraw or the counts add up across redraws.
     */
    private var upperAvailableSeat = 0
    private var lowerAvailableSeat = 0
    /**
     * Stays false in this class, so the extra driver icon cell depends only on isSingleView and on
     * whether the data already has a driver cell.
     */
    private var is_hide_driver_seat = false
    /**
     * Text of the outgoing request, passed to ApiRepo.callRetrofit alongside the call; set by
     * whichever of the three API methods ran last.
     */
    private lateinit var serviceDetailsUrl: String
    //endregion

    fun setColorTheme(){
        // Default used when no theme colours are stored or parsing fails before the last
        // assignment in the block.
        buttonTextColor=resources.getColor(R.color.colorWhite)
        try {
            // Every theming step runs only when colours are stored; Color.parseColor throws on a
            // malformed colour string, which lands in the catch and leaves the remaining steps
            // undone.
            var appColorCodes : AppColorCodes? =ModelPreferencesManager.appColorResponse
            if(appColorCodes!=null){
                selectedTabColor=appColorCodes.iconsAndButtonsColor
                // Clears the drawable background so changeColorCode's colour is what shows on the
                // lower tab.
                binding.activityCoach.lowertab.setBackgroundResource(0)
                // coach bottom panel details
                changeColorCode(appColorCodes.iconsAndButtonsColor, binding.activityCoach.tvTotalFare,
                    0,appColorCodes.textTitleColor)
                changeColorCode(appColorCodes.iconsAndButtonsColor, binding.activityCoach.btnDone,
                    4,appColorCodes.textTitleColor)

                changeColorCode(appColorCodes.iconsAndButtonsColor, binding.activityCoach.lowertab,
                    1,appColorCodes.textTitleColor)

                // toolbar Top panel details
                changeColorCode(appColorCodes.navBgColor, binding.activityCoach.toolbar.cardViewHeader
                    ,6,appColorCodes.textTitleColor)
                changeColorCode(appColorCodes.textFieldPlaceholderColor,
                    binding.activityCoach.toolbar.tvSourceDest  ,0,appColorCodes.textFieldPlaceholderColor)
                changeColorCode(appColorCodes.textFieldPlaceholderColor,
                    binding.activityCoach.toolbar.tvBusType  ,0,appColorCodes.textFieldPlaceholderColor)
                changeColorCode(appColorCodes.textFieldPlaceholderColor,
                    binding.activityCoach.toolbar.tvDateTime  ,0,appColorCodes.textFieldPlaceholderColor)



                // top panel Back buttton color
                binding.activityCoach.toolbar.imgBack.setColorFilter(
                    Color.parseColor(appColorCodes.textFieldPlaceholderColor),
                    PorterDuff.Mode.SRC_IN
                )

                // BottomSheet button Text Color
                buttonTextColor=Color.parseColor(appColorCodes.textTitleColor)
            }
        }catch (e:Exception){
            // Theming failures are only logged, so the screen still opens with its layout colours.
            Log.d(TAG,"exceptionMsg ${e.message}")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LayoutCoachDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // draw behind the system bars on Android 14+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            WindowCompat.setDecorFitsSystemWindows(window, false)
        }
        // Runs after setContentView because it works on the inflated root view.
        edgeToEdge(binding.root)
        // Reads the intent extras and preferences and wires the click listeners; it must run
        // before setColorTheme and before the first onResume, which needs resId, sourceId,
        // destinationId and authToken for the API call.
        init()

        // Starts with the 10 px bottom margin used while the bottom sheet is visible and the
        // continue button is hidden.
        resetBottomMargin(false, binding.mainParentLayout)
        // Runs after init so the toolbar texts already set are recoloured; it also fills
        // selectedTabColor, which the tab click handlers reuse later.
        setColorTheme()
    }

    override fun onResume() {
        super.onResume()
        // Coming back from BoardingDroppingActivity: the flag is consumed and the selection and
        // drawn decks stay as they were.
        if(gotoBPDP) {
            gotoBPDP = false
            return
        } else {
            try {
                // Any earlier selection is dropped because the reload below redraws every seat;
                // the summary returns to "no seat" and the bottom sheet is shown again.
                if(selectedSeatDetails.size > 0) {
                    selectedSeatDetails.clear()
                    binding.activityCoach.tvSelectedSeats.text = getString(R.string.noSeatSelected)
                    binding.activityCoach.tvTotalFare.text =
                        AppData.currencyType + "  0"
                    binding.bottomSheet.root.visible()
                    resetBottomMargin(false, binding.mainParentLayout)
                    binding.activityCoach.btnSeats.gone()
                    // The next success will then keep the existing bottom sheet tabs instead of
                    // building them again.
                    reset = true
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            // One of three endpoints is chosen: boarding/dropping-specific fares first, then the
            // Bima variant, otherwise the plain call; each needs a network connection and
            // otherwise only shows a toast.
            if (AppData.isAllowBpDpFare) {
                if (isNetworkAvailable(this)) {
                    bpdpServiceDetailsApi()
                } else {
                    noNetworkToast(this)
                }
            } else {
                AppData.isBimaEnabled()
                // Bima Enabled Case
                if (AppData.isBimaEnabled()) {
                    if (isNetworkAvailable(this)) {
                        bimaServiceDetailsApi()
                    } else {
                        noNetworkToast(this)
                    }
                }else{
                    if (isNetworkAvailable(this)) {
                        serviceDetailsApi()
                    } else {
                        noNetworkToast(this)
                    }
                }
            }
        }
        Log.d("val", "0")
    }

    /**
     * Builds the bottom sheet's three tabs (boarding/dropping, amenities, policies) in this order,
     * and the adapter takes the tab list with that ordering. tabsList and the sheet listeners are
     * cleared first, so calling this again rebuilds the same tabs.
     */
    private fun showBottomDialog() {
        // Clearing the list and both listener sets first means repeated calls do not duplicate
        // tabs or stack listeners.
        tabsList.clear()
        binding.bottomSheet.tabsBus.clearOnTabSelectedListeners()
        binding.bottomSheet.viewpagerBus.clearOnPageChangeListeners()

        val tab = Tabs()
        tab.title = getString(R.string.boardingAndDropping)
        tab.icon = R.drawable.ic_source
        tabsList.add(tab)

        val tab1 = Tabs()
        tab1.title = getString(R.string.busAmenities)
        tab1.icon = R.drawable.ic_amenities
        tabsList.add(tab1)

        val tab2 = Tabs()
        tab2.title = getString(R.string.busPolicies)
        tab2.icon = R.drawable.ic_policies
        tabsList.add(tab2)

        val data = arrayListOf<AmenitiesResultData>()

        // The adapter receives an empty amenity list; each tab's content comes from
        // BusPagerAdapter for its position.
        val adapter = BusPagerAdapter(this, tabsList, supportFragmentManager, data)
        binding.bottomSheet.viewpagerBus.adapter = adapter
        binding.bottomSheet.tabsBus.setupWithViewPager(binding.bottomSheet.viewpagerBus)


        // Replace each tab with the adapter's custom tab view
        for (i in 0 until binding.bottomSheet.tabsBus.tabCount) {
            // Each tab's custom view is cleared before the adapter's view is set, so a tab never
            // keeps a view from an earlier build.
            binding.bottomSheet.tabsBus.getTabAt(i)!!.customView = null
            binding.bottomSheet.tabsBus.getTabAt(i)!!.customView = adapter.getTabView(i)
        }

        // With fit-to-contents off the sheet gains a half-expanded state at half the parent
        // height.
        val bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheet.root)
        bottomSheetBehavior.isFitToContents = false
        bottomSheetBehavior.halfExpandedRatio = 0.5f
        binding.bottomSheet.closeSlider.setOnClickListener {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
        }

        // Tab selection and page changes go to separate listener classes that receive the same
        // behaviour object.
        binding.bottomSheet.tabsBus.addOnTabSelectedListener(CoachActivityTabSelectedListener(bottomSheetBehavior))

        binding.bottomSheet.viewpagerBus.addOnPageChangeListener(CoachActivityPageChangeListener(bottomSheetBehavior))

        // The info message and close button are shown only while the sheet is fully expanded and
        // hidden again when it collapses.
        bottomSheetBehavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {

                when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        binding.bottomSheet.infoMessage.visibility=View.VISIBLE
                        binding.bottomSheet.closeSlider.visibility=View.VISIBLE
                    }
                    BottomSheetBehavior.STATE_DRAGGING -> {

                    }
                    BottomSheetBehavior.STATE_SETTLING -> {

                    }
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        binding.bottomSheet.infoMessage.visibility=View.GONE
                        binding.bottomSheet.closeSlider.visibility=View.GONE
                    }
                    BottomSheetBehavior.STATE_HIDDEN ->{

                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {

            }

        })
    }

    private fun init() {
        firebaseLogEvent(this@CoachActivity, "coach_layout", "coach_layout", "coach layout page")

        // Decides whether both decks may be shown at once and whether the separate driver icon is
        // drawn.
        isSingleView =AppData.getShowCoachLayoutInSingleView()

        // Each extra is read only when present, so missing extras keep the field defaults.
        if (intent.hasExtra(getString(R.string.SCREEN_IS_ROUND))) {
            isRound = intent.getBooleanExtra(getString(R.string.SCREEN_IS_ROUND), false)
        }
        if (intent.hasExtra(getString(R.string.SOURCE))) {
            // Prefixing with "" turns a present but null extra into the text "null" instead of a
            // null field.
            source = "" + intent.getStringExtra(getString(R.string.SOURCE))
        }
        if (intent.hasExtra(getString(R.string.DESTINATION))) {
            destination = "" + intent.getStringExtra(getString(R.string.DESTINATION))
        }
        if (intent.hasExtra(getString(R.string.SOURCE_ID))) {
            sourceId = "" + intent.getStringExtra(getString(R.string.SOURCE_ID))
        }
        if (intent.hasExtra(getString(R.string.DESTINATION_ID))) {
            destinationId = "" + intent.getStringExtra(getString(R.string.DESTINATION_ID))
        }
        if (intent.hasExtra(getString(R.string.JOURNEY_DATE))) {
            journeyDate = intent.getStringExtra(getString(R.string.JOURNEY_DATE))
        }
        if (intent.hasExtra(getString(R.string.BUS_TYPE))) {
            busType = "" + intent.getStringExtra(getString(R.string.BUS_TYPE))
        }
        if (intent.hasExtra(getString(R.string.BUS_NAME))) {
            busName = "" + intent.getStringExtra(getString(R.string.BUS_NAME))
        }
        if (intent.hasExtra(getString(R.string.DEPARTURE_TIME))) {
            departureTime = "" + intent.getStringExtra(getString(R.string.DEPARTURE_TIME))
        }
        if (intent.hasExtra(getString(R.string.RESERVATION_ID))) {
            resId = "" + intent.getStringExtra(getString(R.string.RESERVATION_ID))
        }
        if (intent.hasExtra(getString(R.string.BOARDING_AT))) {
            boardingAt = "" + intent.getStringExtra(getString(R.string.BOARDING_AT))
        }
        if (intent.hasExtra(getString(R.string.DROP_OFF))) {
            dropOff = "" + intent.getStringExtra(getString(R.string.DROP_OFF))
        }

        if (intent.hasExtra(getString(R.string.DESCRIPTION))) {
            description = "" + intent.getStringExtra(getString(R.string.DESCRIPTION))
        }
        if(intent.hasExtra(getString(R.string.IS_SHOW_DESCRIPTION))) {
            is_show_description = intent.getBooleanExtra(getString(R.string.IS_SHOW_DESCRIPTION), false)
        }

        // With boarding/dropping-specific fares the pickers sit on this screen; their labels come
        // from the intent and are updated later in onActivityResult.
        if (AppData.isAllowBpDpFare()) {
            binding.activityCoach.BPDPlayout.root.visible()
            if (intent.hasExtra(getString(R.string.BOARDING_DETAILS))) {
                binding.activityCoach.BPDPlayout.tvSource.text = intent.getStringExtra(getString(R.string.BOARDING_DETAILS))

            }
            if (intent.hasExtra(getString(R.string.DROPPING_DETAILS))) {
                binding.activityCoach.BPDPlayout.tvDestination.text = intent.getStringExtra(getString(R.string.DROPPING_DETAILS))

            }
            binding.activityCoach.BPDPlayout.destinationLayout.setOnClickListener {
                val i1 = Intent(this, BoardingDroppingPointActivity::class.java)
                i1.putExtra(getString(R.string.CITY_SELECTION_TYPE), getString(R.string.DESTINATION_SELECTION))
                // Request codes 1001 (boarding) and 1002 (dropping) are not checked in
                // onActivityResult, which goes by the returned city type instead.
                startActivityForResult(i1, 1002)
                reset=true

            }
            binding.activityCoach.BPDPlayout.sourceLayout.setOnClickListener {
                val i1 = Intent(this, BoardingDroppingPointActivity::class.java)
                i1.putExtra(getString(R.string.CITY_SELECTION_TYPE), getString(R.string.SOURCE_SELECTION))
                startActivityForResult(i1, 1001)
                reset=true
            }

        } else {
            binding.activityCoach.BPDPlayout.root.gone()
        }

        // The description is shown only when the flag is set and the text is not blank after
        // trimming.
        if(is_show_description && (description.trim().length!=0)) {
            binding.activityCoach.tvDescriptioninner.visibility=View.VISIBLE
            binding.activityCoach.tvDescriptioninner.text = description
        }else{
            binding.activityCoach.tvDescriptioninner.visibility=View.GONE
        }
        binding.activityCoach.toolbar.tvSourceDest.gone()

        binding.activityCoach.toolbar.tvBusType.text = busType
        // A null journeyDate gives "null - time"; the second assignment below replaces this text
        // unless getDateDMY2 throws.
        binding.activityCoach.toolbar.tvDateTime.text = journeyDate?.let {getDateDMYY(it) } +" - "+ departureTime

        try {
            binding.activityCoach.toolbar.tvDateTime.text = journeyDate?.let {getDateDMY2(it)} + " - " + departureTime

        } catch (e: Exception) {
            e.printStackTrace()
        }

        binding.activityCoach.imgInfo.visible()
        // Loads the auth token, return date and tax status before the first API call in onResume.
        getPrefData()
        clickListener()
        // The continue button stays hidden until the first available seat is tapped.
        binding.activityCoach.btnSeats.gone()
    }

    private fun getPrefData() {
        // authToken is set only when the stored login response has a customer token.
        if (ModelPreferencesManager.getLoginResponse() != null) {
            val loginResponse = ModelPreferencesManager.getLoginResponse()
            if (loginResponse?.body?.customer?.authenticationToken != null) {
                authToken = loginResponse?.body?.customer?.authenticationToken!!
            }
        }

        // A non-empty return date combined with AppData.isRoundTrip selects the round-trip rules
        // for seat counts and navigation.
        if ( ModelPreferencesManager.getString("pref return date") != null) {
            returnDate = ModelPreferencesManager.getString("pref return date")!!
        }

        // Tax status text is shown only when a value is stored.
        if( ModelPreferencesManager.getString("pref tax status") != null) {
            taxStatus = ModelPreferencesManager.getString("pref tax status")!!
            binding.activityCoach.tvTaxStatus.text = taxStatus
        }
    }

    private fun clickListener() {
        // All fixed controls go to the single onClick below, which tells them apart by view id.
        binding.activityCoach.toolbar.imgBack.setOnClickListener(this)
        binding.activityCoach.imgInfo.setOnClickListener(this)
        binding.activityCoach.btnSeats.setOnClickListener(this)
        binding.activityCoach.bottombar.setOnClickListener(this)
        binding.activityCoach.lowertab.setOnClickListener(this)
        binding.activityCoach.uppertab.setOnClickListener(this)
    }

    private fun serviceDetailsApi() {
        // Plain service-details request for the reservation between the two stop ids; this
        // activity is handed in as the listener whose success method casts the response to
        // ServiceDetails.
        val apiInterface = APIClient.getClient()!!.create(ApiInterface::class.java)
        val call = apiInterface.serviceDetails(
            resId,
            sourceId,
            destinationId,
            isRoundTrip,
            deviceId,
            authToken!!
        )
        // Only the request description is kept; the call itself is run by ApiRepo.callRetrofit
        // with the progress bar.
        serviceDetailsUrl = call.request().toString()
        ApiRepo.callRetrofit(call, this, serviceDetailsUrl, this,
                binding.activityCoach.progressBar.progressBar, this
        )
    }

    private fun bpdpServiceDetailsApi() {
        if (AppData.isAllowBpDpFare()) {
            // The ids sent come from the stored boarding and dropping ids, replacing whatever
            // boardingAt and dropOff held; both keys must be stored, as the double-bang throws
            // otherwise.
            boardingAt = ModelPreferencesManager.getString("pref boarding id")!!
            dropOff = ModelPreferencesManager.getString("pref dropping id")!!
        }
        val apiInterface = APIClient.getClient()!!.create(ApiInterface::class.java)
        val call = apiInterface.serviceDetailsBPDP(
            resId,
            sourceId,
            destinationId,
            isRoundTrip,
            deviceId,
            authToken!!,
            boardingAt,
            dropOff
        )
        serviceDetailsUrl = call.request().toString()
        Log.d(TAG, "serviceDetailsCall")
        ApiRepo.callRetrofit(call, this, serviceDetailsUrl, this,binding.activityCoach.progressBar.progressBar, this)
    }

    private fun bimaServiceDetailsApi() {
        // Same parameters as the plain request, sent to the Bima variant of the endpoint.
        val apiInterface = APIClient.getClient()!!.create(ApiInterface::class.java)
        val call = apiInterface.serviceDetailsBima(
            resId,
            sourceId,
            destinationId,
            isRoundTrip,
            deviceId,
            authToken!!
        )
        serviceDetailsUrl = call.request().toString()
        Log.d(TAG, "serviceDetailsCall")
        ApiRepo.callRetrofit(call, this, serviceDetailsUrl, this,binding.activityCoach.progressBar.progressBar, this )
    }

    /**
     * A response with a non-empty message is treated as an error: only the toast is shown and all
     * stored state stays from the previous load.
     */
    override fun success(url: String, response: Any) {
        val model = response as ServiceDetails
        if (model.message != null && model.message!!.isNotEmpty()) {
            toast(this@CoachActivity, model.message!!)
        } else {
            setPaymentPageBannerURL(model.paymentPageBanner ?: "")
            // Counters are zeroed because serviceDetailsResponse adds to them.
            upperAvailableSeat = 0
            lowerAvailableSeat = 0
            isSocialDistancingGuaranteed = model.isSocialDistancingGuaranteed
            serviceDetails = model
            // Position 0 is the "ALL" filter, so every available seat is counted and none are
            // dimmed.
            serviceDetailsResponse(model,0)
            journeyDuration = model.duration
            
            // On the return leg of a round trip the popup goes under its own key, so the onward
            // popup stays stored; a missing popup or popup id removes the stored one.
            if (AppData.isRoundTrip() && isRound) {
                if (model.popupDetails != null && model.popupDetails?.id != null) {
                    ModelPreferencesManager.removeString("isRoundTripPopupDetails")
                    ModelPreferencesManager.put(
                        model.popupDetails,
                        "isRoundTripPopupDetails"
                    )
                } else {
                    ModelPreferencesManager.removeString("isRoundTripPopupDetails")
                }
            } else {
                if (model.popupDetails != null && model.popupDetails?.id != null) {
                    ModelPreferencesManager.removeString("popupDetails")
                    ModelPreferencesManager.put(model.popupDetails, "popupDetails")
                } else {
                    ModelPreferencesManager.removeString("popupDetails")
                }
            }
            // Stages, GST and service tax flags go to shared storage for later screens; service
            // tax is written only when true.
            if (model.stageDetails != null) {
                setStageDetails(model.stageDetails!!)
            }
            if (model.isGstApplicable != null) {
                setIsGSTApplicable(model.isGstApplicable!!)
            }
            if (model.isServiceTaxApplicable) {
                setIsServiceTaxApplicable(model.isServiceTaxApplicable)
            }
            // Legend colours are read as strings from colour resources for the legend adapter.
            val availableLegends = ColorLegends()
            availableLegends.key = getString(R.string.available)
            availableLegends.value = resources.getString(R.color.colorAvailable)
            val selectedLegends = ColorLegends()
            selectedLegends.key = getString(R.string.selected)
            selectedLegends.value = resources.getString(R.color.colorSelected)
            val reservedLegends = ColorLegends()
            reservedLegends.key = getString(R.string.reserved)
            reservedLegends.value = resources.getString(R.color.colorReserved)
            val reservedLegendsLadies = ColorLegends()
            reservedLegendsLadies.key = getString(R.string.reservedL)
            reservedLegendsLadies.value = resources.getString(R.color.colorReservedLadies)
            val availableForGentsLegends = ColorLegends()
            availableForGentsLegends.key = getString(R.string.availableG)
            availableForGentsLegends.value = resources.getString(R.color.colorAvailableGents)
            val availableForLadiesLegends = ColorLegends()
            availableForLadiesLegends.key = getString(R.string.availableL)
            availableForLadiesLegends.value = resources.getString(R.color.colorAvailableLadies)
            colorLegendsList = ArrayList()
            colorLegendsList.add(availableLegends)
            colorLegendsList.add(selectedLegends)
            colorLegendsList.add(reservedLegends)
            colorLegendsList.add(reservedLegendsLadies)
            colorLegendsList.add(availableForGentsLegends)
            colorLegendsList.add(availableForLadiesLegends)
            // The seventh legend appears only when the service guarantees social distancing,
            // matching the grey "X" seats drawn in coachlistMakeNew.
            if (model.isSocialDistancingGuaranteed) {
                val socialDistancingLegend = ColorLegends()
                socialDistancingLegend.key =
                    resources.getString(R.string.socialDistancingTitle)
                socialDistancingLegend.value =
                    resources.getString(R.color.colorSocialDistancing)
                colorLegendsList.add(socialDistancingLegend)
            }
            if (model.cancellationPolicies != null) {
                setCancellationPolicies(model.cancellationPolicies!!)
            }
            if (model.stageDetails != null) {
                // Type 0 stages are boarding points and type 1 dropping points; other types are
                // ignored.
                val boardingList = ArrayList<StageDetail>()
                val droppingList = ArrayList<StageDetail>()
                for (i in 0..model.stageDetails!!.size - 1) {
                    when (model.stageDetails!![i].type) {
                        0 -> {
                            boardingList.add(model.stageDetails!![i])
                        }
                        1 -> {
                            droppingList.add(model.stageDetails!![i])
                        }
                    }
                }
                setBoarding(boardingList)
                setDropping(droppingList)
            }
            if (model.cost != null){
                // Example: a cost of "500,600,500," splits to 500, 600, 500 and an empty entry;
                // distinct leaves 500, 600 and the empty one, which is skipped, so the chips are
                // ALL, 500, 600.
                val filterCostList: List<String> = model.cost!!.split(",")
                filterPriceList = ArrayList()
                val repeatedFilterList: List<String> = filterCostList.distinct()
                val filterDefaultModel = FilterPriceModel()
                filterDefaultModel.price ="ALL"
                filterPriceList.add(filterDefaultModel)
                for (i in repeatedFilterList.indices) {
                    val filterPriceModel = FilterPriceModel()
                    if (repeatedFilterList[i] != "") {
                        filterPriceModel.price = repeatedFilterList[i]
                        filterPriceList.add(filterPriceModel)
                    }
                }
                // Building the adapter also selects chip 0, which redraws the decks a second time
                // with the "ALL" filter.
                setFilterAdapter()
            }
            // The bottom sheet tabs are built only when no reset is pending, which on a plain
            // first load means once.
            if (!reset){
                showBottomDialog()
            }
        }
    }


    /**
     * Errors and failures only show a toast; the screen keeps its last drawn state.
     */
    override fun error(error: String) {
        toast(this@CoachActivity, error)
    }

    override fun failure(message: String, url: String) {
        toast(this@CoachActivity, message)
    }

    /**
     * Returns up to two prices for the seat at position in the response's seat list, its base fare
     * and its filter base fare, each converted through its text form to a Double, for matching
     * against a fare chip.
     */
    private fun fetchBaseFare(
        response: ServiceDetails?,
        position: Int
    ): ArrayList<Double> {
        val baseFareList = arrayListOf<Double>()
        // A missing seat list or missing fare just yields fewer entries, so the result can be
        // empty and then matches no filter price.
        response?.coachDetails?.seatDetails?.get(position)?.base_fare?.let {
            baseFareList.add(it.toString().toDouble())
        }
        response?.coachDetails?.seatDetails?.get(position)?.base_fare_filter?.let {
            baseFareList.add(it.toString().toDouble())
        }
        return baseFareList
    }

    private fun serviceDetailsResponse(response: ServiceDetails?, selectedPosition: Int) {
        // Without an origin no seats are drawn; only the selected colour and GST flag below are
        // updated.
        if(response?.origin != null){
            val noOfCol = (response.coachDetails?.noOfCols)!!+ 3
            // Padding added to the reported row count; this value, plus one, becomes the grid's
            // row count.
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
            // Every entry needs a colId and a number, otherwise the double-bang throws while
            // scanning.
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
                if (number.contains("DR_IMG")){
                    isDriverExistSeat = true
                }
                // A seat is a berth when its type contains "berth", "ub", "lb", "window single
                // lower" or "window single upper", ignoring case; for example "Sleeper UB" becomes
                // a berth with rowSpan 2.
                innerseatDetails[i].berth = col?.lowercase()?.contains("berth") == true
                            || col?.lowercase()?.contains("ub") == true || col?.lowercase()?.contains("lb") == true
                            || col?.lowercase()?.contains("window single lower") == true
                            || col?.lowercase()?.contains("window single upper") == true

                // These annotations are written onto the SeatDetail objects of the response
                // itself, so each redraw re-annotates the same objects.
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
                // Reservability mirrors availability as reported for this load.
                innerseatDetails[i].isReservable = innerseatDetails[i].available
                innerseatDetails[i].isUpper = false
                var floorType = innerseatDetails[i].floorType
                // Upper deck when the type contains "upper", equals "ub" or "sub", or the floor
                // type contains "2"; everything else is lower, so each seat lands on exactly one
                // deck.
                if (col?.lowercase()?.contains("upper") == true || col?.lowercase()?.equals("ub")== true || col?.lowercase()?.equals("sub")== true ||
                    (!floorType.isNullOrBlank() && floorType.contains("2"))) {
                    innerseatDetails[i].isUpper = true
                    upperAvalibility = innerseatDetails[i].isUpper
                    mHasUpperDeck = 1
                }
                innerseatDetails[i].isLower = !innerseatDetails[i].isUpper!!

                // The gangway flag is combined with its previous value, so once a cell is a
                // gangway it stays one on later redraws; types with "Gang", ".GY", "Break" or "Un
                // Reservable Seat" count as gangway.
                innerseatDetails[i].isGangway = innerseatDetails[i].isGangway == true
                        || (col?.contains("Gang", true)) == true
                        || (col?.contains(".GY",true)) == true
                        || (col?.contains("Break",true)) == true
                        || (col?.contains("Un Reservable Seat",true)) == true

                innerseatDetails[i].isBreak = col?.equals("Break",true) == true
                val fetchBaseFare = fetchBaseFare(
                    response,
                    i
                )

                // Gangway cells go into both deck lists, while an ordinary seat goes only into its
                // own deck's list.
                if (innerseatDetails[i].isLower == true  || innerseatDetails[i].isGangway == true) {
                    if (available == true) {
                        if (selectedPosition > 0) {
                            // With a fare chip active, only available seats whose base fare or
                            // filter base fare equals that price are counted; example: chip "600"
                            // counts a seat with base fare 600.0 but not one at 550.0.
                            if (fetchBaseFare.contains(selectedFilterPrice!!.toDouble()))
                                lowerAvailableSeat += 1
                        } else
                            lowerAvailableSeat += 1
                    }
                    // Row tracking starts at the first lower-deck seat's row and counts each
                    // change of rowId.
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
            // Columns for the grid are the largest colId plus 2; example: a maximum colId of 5
            // gives 7 columns, which also sets the default driver column 7 - 2 = 5.
            val fosc =  maxCol + 2 /*offset*/

            // Lower deck is drawn first; its call hides the upper layout outside single view, so
            // the upper call and the tab logic below decide what shows afterwards.
            coachlistMakeNew(binding.activityCoach.layoutSeatI.layoutSeatlower,  innerLowerArray, true,fosc,noOfRows,response,driverPos, isDriverExistSeat)

            // Deck tabs appear only when some seat is upper and the screen is not in single view.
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
            // Tab labels carry the available counts for the current filter, such as "LOWER (12)".
            binding.activityCoach.uppertab.text = "UPPER "+"("+upperAvailableSeat+")"

            //lower or upper tab color handle
            if (lowerAvailableSeat > 0 && upperAvailableSeat == 0){
                // One tab is highlighted only when exactly one deck has available seats; with
                // seats on both or on neither, the tabs keep their current look.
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
        // Runs even when no seats were drawn; the GST flag falls back to false and is written to
        // preferences for later screens.
        selectedSeatColor = resources.getString(R.color.colorSelected)
        isGstApplicable = response!!.isGstApplicable ?: false
        ModelPreferencesManager.putBoolean("pref gst applicable", isGstApplicable)
    }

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
        // Builds a fresh grid each call, so the deck view never holds views from an earlier draw.
        var seatStatusValue: Boolean?
        var gangway: Boolean?
        var gridLayout: GridLayout
        var textView: TextView
        var layoutParams: GridLayout.LayoutParams
        var numberValue: String?

        layout.removeAllViews()
        // Old seat views are removed before the new grid is added, so taps always reach the views
        // of the latest draw.
        layout.removeAllViewsInLayout()
        // Collects only non-gangway seats, in the same order as their view ids, to become
        // seatInfoL or seatInfoU.
        val seatDetails = ArrayList<SeatDetail>()
        var seatPos = 0

        // Row count is the padded row count plus one, because row 0 is reserved for the driver.
        gridLayout = GridLayout(applicationContext)
        gridLayout.alignmentMode = GridLayout.ALIGN_BOUNDS
        gridLayout.columnCount = noOfCol
        gridLayout.rowCount = noOfRow + 1

        // Available seats on this deck are tagged with this deck's code, which later tells
        // seatSelection which list to index.
        if (isLower) {
            STATUS_AVAILABLE = LOWER_STATUS_AVAILABLE
        } else {
            STATUS_AVAILABLE = UPPER_STATUS_AVAILABLE

        }

        var driverPositionIndex = DriverPosition()
        var driverPosition = driverPos
        driverPosition = driverPosition.lowercase(Locale.getDefault())

        // A driver position containing "left" uses the first listed seat's column, so the list
        // must not be empty; any other value uses the second column from the right.
        if (driverPosition.contains("left")) {
            driverPositionIndex.col = listArray[0].colId
        } else {
            driverPositionIndex.col = noOfCol - 2
        }
        // The separate driver icon is added only when no cell in the data is already marked
        // "DR_IMG", the driver is not hidden and the view is not single.
        if (!isDriverExistSeat) {

            if (!is_hide_driver_seat && !isSingleView) {

                textView = TextView(this)
                textView.setBackgroundResource(R.drawable.ic_driver)
                gridLayout.addView(textView, 0)
                layoutParams = GridLayout.LayoutParams()
                layoutParams.rowSpec = GridLayout.spec(0)
                // The driver cell sits in row 0 at the chosen column with a fixed square size.
                layoutParams.columnSpec = GridLayout.spec(driverPositionIndex.col ?: -1)
                layoutParams.width =
                    this.getResources().getDimension(R.dimen.grid_layout_dimens).toInt()
                layoutParams.height =
                    this.getResources().getDimension(R.dimen.grid_layout_dimens).toInt()

                layoutParams.setGravity(android.view.Gravity.CENTER)
                textView.setLayoutParams(layoutParams)


            }
        }

        // Each entry becomes one TextView: ordinary seats get a status tag and an id, gangway
        // cells get only an icon.
        for (i in 0..listArray.size - 1) {
            gangway = listArray[i].isGangway
            seatStatusValue = listArray[i].available
            val isLadiesSeat = listArray[i].isLadiesSeat
            val isGentsSeat = listArray[i].isGentsSeat
            numberValue = listArray[i].number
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

            // Only non-gangway cells get ids and tags; gangway cells are never selectable.
            if (gangway == false) {
                textView.text = ""
                // The view id is the seat's index in seatDetails plus one; example: the third seat
                // placed gets id 3 and is found again at index 2.
                textView.id = seatPos + 1
                seatDetails.add(seatPos, listArray[i])

                // Available seats are drawn by shape (horizontal, berth or seat) and then by
                // ladies, gents or general type.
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

                    // With social distancing guaranteed, an available seat flagged for it is drawn
                    // grey with "X" and tagged with the social distancing status instead of the
                    // deck's available code.
                    if (isSocialDistancingGuaranteed && isSocialDistancing!!) {
                        textView.setBackgroundColor(this@CoachActivity.resources.getColor(R.color.colorSocialDistancing))
                        textView.text = "X"
                        val seatStateData = SeatStatusData()
                        seatStateData.setStatus(STATUS_SOCIAL_DISTANCING)
                        seatStateData.setValue(fareValue.toString())
                        textView.setTag(seatStateData)

                    } else {

                        // Ladies and gents seats keep the available status of this deck, so they
                        // can be selected like any other available seat.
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

                    // With a specific fare chip active, the seat is redrawn faded or recoloured
                    // according to whether its base fares match that price.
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

                        // Seats the user already picked are drawn as selected again, because
                        // fare-chip changes rebuild every view.
                        if (selectedSeatDetails != null && selectedSeatDetails!!.size > 0) {
                            if (numberValue != null) {

                                for (selectedSeat in 0..selectedSeatDetails!!.size - 1) {

                                    if (selectedSeatDetails!![selectedSeat].number.equals(
                                            numberValue
                                        )
                                    ) {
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
                    // Booked seats get the reserved drawables and the booked status, except
                    // social-distancing seats, which keep their own status.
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

                        // The social-distancing check applies to booked seats too, so such a seat
                        // shows "X" whether or not it is available.
                        if (isSocialDistancingGuaranteed && isSocialDistancing!!) {
                            textView.setTextColor(Color.BLACK)
                            textView.setBackgroundColor(this@CoachActivity.resources.getColor(R.color.colorSocialDistancing))
                            textView.text = "X"
                            val seatStateData = SeatStatusData()
                            seatStateData.setStatus(STATUS_SOCIAL_DISTANCING)
                            seatStateData.setValue(fareValue.toString())
                            textView.setTag(seatStateData)


                        } else {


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
                                }
                                val seatStateData = SeatStatusData()
                                seatStateData.setStatus(STATUS_BOOKED)
                                seatStateData.setValue(fareValue.toString())
                                textView.setTag(seatStateData)


                            }
                        }

                        // Booked seats go through the same fare filter with isAvailable false,
                        // which dims them to 0.4 alpha.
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
                                isGentsSeat,
                                false
                            )
                        }
                    } catch (e: Exception) {
                    }
                }

                // seatPos advances only for non-gangway cells, keeping ids and seatDetails indexes
                // aligned.
                seatPos++
            } else {

                // Gangway cells show an icon picked from markers in the seat number; the number
                // must not be null, and unmatched numbers leave the cell blank.
                textView.setTextColor(Color.WHITE)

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


            // Every cell is added to the grid and then positioned by its own row and column ids.
            gridLayout.addView(textView)
            layoutParams = GridLayout.LayoutParams()


            // Margins are raw pixel values, 5 on each side.
            layoutParams.topMargin = 5
            layoutParams.leftMargin = 5
            layoutParams.rightMargin = 5
            layoutParams.bottomMargin = 5
            if (isBerth == true) {

                layoutParams.height =
                    this.getResources().getDimension(R.dimen.is_birth_true_height).toInt()
            } else {
                layoutParams.height =
                    this.getResources().getDimension(R.dimen.is_birth_false_height).toInt()
            }
            // Horizontal seats use their own width and height, overriding the berth height set
            // above; gangway cells get the gangway width.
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
            // A horizontal seat spans two columns; a vertical berth spans two rows.
            if (isHorizontal) {
                layoutParams.columnSpec = GridLayout.spec(storedColumnId, 2)
            } else {
                layoutParams.columnSpec = GridLayout.spec(storedColumnId)
            }

            // Row 0 is kept for the driver seat
            if (isBerth == true) {

                if (isHorizontal) {

                    layoutParams.rowSpec = GridLayout.spec(storedRowId + 1)
                } else {
                    layoutParams.rowSpec = GridLayout.spec(storedRowId + 1, 2)

                }
            } else {
                layoutParams.rowSpec = GridLayout.spec(storedRowId + 1)
            }

            textView.setLayoutParams(layoutParams)

            // All cells, gangways included, share the activity's onClick; cells without a tag fall
            // through it without any effect.
            textView.setOnClickListener(this)

        }


        // The collected seats become the lookup list for this deck, replacing the previous one.
        if (isLower) {
            seatInfoL = seatDetails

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

        // Outside single view each call hides the upper deck and both steering layouts; in single
        // view the upper call shows the upper deck and both steering layouts.
        binding.activityCoach.layoutSeatI.seatlayout.visible()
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

    /**
     * Splits a comma-separated list and checks for an exact entry; example: "A1,A2,A3" with "A2"
     * returns true, while "A" returns false.
     */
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

    /**
     * Returns the comma list without every entry equal to selectedSeat; example: "A1,A2,A3" minus
     * "A2" gives "A1,A3".
     */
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

    /**
     * Toggles currentseat in selectedSeatDetails by seat number, sets the tapped view's drawable,
     * may switch the fare chip, and finally refreshes the seat and fare summary.
     */
    fun seatNumberAddRemove(
        currentseat: SeatDetail,
        view: View,
        price: String,
    ) {
        Log.d(TAG, "selectedSeatDetails==> " + selectedSeatDetails?.size)


        // With seats already chosen, the list is searched for the same number; the last matching
        // index decides whether this tap adds or removes.
        if (selectedSeatDetails?.size!! > 0) {
            var seatExist = -1
            for (i in 0..selectedSeatDetails!!.size - 1) {
                val seat = selectedSeatDetails!![i]
                if (currentseat.number.equals(seat?.number)) {
                    seatExist = i
                }
            }
            if (seatExist == -1) {
                try {
                    // On the return leg of a round trip, adding stops once the return selection
                    // reaches the onward seat count; the summary is refreshed and the seat is not
                    // added.
                    val allFSeats = getSelectedSeats()
                    // A return journey may not get more seats than the onward journey
                    if (AppData.isRoundTrip() && returnDate?.length!! > 0 && isRound) {
                        if (selectedSeatDetails?.size == allFSeats!!.size) {

                            toast(
                                this@CoachActivity,
                                getString(R.string.returnJourneySeatCountMoreNote)
                            )
                            getSelectedSeatNumbers_2()
                            return
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // A newly added seat always gets the selected drawable for a berth or a seat.
                selectedSeatDetails?.add(currentseat)

                if (currentseat.isBerth()!!) {
                    view?.setBackgroundResource(R.drawable.b_selected)
                } else
                    view?.setBackgroundResource(R.drawable.s_selected)

                // Automatic Switch Fare Tabs

                if (filterPriceList.size > 0) {
                    // Example: chips ALL, 500, 600 and a seat fare "600" select chip 2, which
                    // redraws both decks with that filter while keeping the selection.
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
            } else {
                // Removal resets the view to its available drawable by shape and type and clears
                // any colour filter left from selection.
                selectedSeatDetails?.removeAt(seatExist)
                if (currentseat.isHorizontal() == true) {
                    view?.setBackgroundResource(R.drawable.b_available_horizontal)
                } else {
                    if (currentseat.isBerth() == true) {
                        view?.setBackgroundResource(R.drawable.b_available)
                    } else
                        view?.setBackgroundResource(R.drawable.s_available)
                }

                view.background.colorFilter = null

                // Ladies and gents seats get their own available drawables back after removal.
                if (currentseat.isLadiesSeat() == true) {
                    view?.setBackgroundResource(
                        if (currentseat.isHorizontal() == true) R.drawable.b_ladies_available_horizontal
                        else if (currentseat.isBerth() == true) R.drawable.b_ladies_available else R.drawable.s_ladies_available
                    )
                } else if (currentseat.isGentsSeat() == true) {
                    view?.setBackgroundResource(R.drawable.b_gents_available)
                }
                // Redraw fare tabs
                setFilterViews(seletedFareTab)
            }
        } else {
            // First seat of a selection: it is added without any round-trip count check.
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
        // Both add and remove end here so the seat list, total and stored comma list stay in step.
        getSelectedSeatNumbers_2()
    }

    /**
     * Joins the selected seat numbers with commas and sums their fares, then shows both; with no
     * seats it restores the empty summary and the bottom sheet.
     */
    fun getSelectedSeatNumbers_2() {
        var seatsWithComma = ""

        var netPrice = 0.0
        if (selectedSeatDetails?.size!! > 0) {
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
                    // Each fare's text form must parse as a number; example: fares 500.0 and 650.5
                    // give a total of 1150.50 shown with two decimals.
                    netPrice += fare.toDouble()
                }
            }
            totalFare = netPrice

            binding.activityCoach.tvSelectedSeats.text = "Seats: ${seatsWithComma}"
            binding.activityCoach.tvTotalFare.text = "${AppData.currencyType}  ${String.format("%.2f", netPrice)}"

            // The comma list is stored for later screens; it is not cleared here when the
            // selection becomes empty.
            ModelPreferencesManager.putString(
                "pref seats with comma",
                seatsWithComma
            )

        } else {
            // An empty selection hides the continue button again and shows the bottom sheet.
            binding.activityCoach.tvSelectedSeats.text = getString(R.string.noSeatSelected)
            binding.activityCoach.tvTotalFare.text = "${AppData.currencyType} 0"

            binding.bottomSheet.root.visible()
            resetBottomMargin(false, binding.mainParentLayout)
            binding.activityCoach.btnSeats.gone()

        }


    }

    /**
     * Looks up the SeatDetail behind a tapped view and toggles it; any failure is only logged.
     */
    fun seatSelection(context: Context, v: View) {
        try {
            val dataOfSeat = v.tag as SeatStatusData
            // Status 1 means lower deck and 2 upper deck; for any other status seatInfoDetails
            // keeps its previous list.
            if (dataOfSeat.status != null && dataOfSeat.status!! == LOWER_STATUS_AVAILABLE)
                seatInfoDetails = seatInfoL
            else if (dataOfSeat.status != null && dataOfSeat.status!! == UPPER_STATUS_AVAILABLE)
                seatInfoDetails = seatInfoU
            // The view id minus one indexes the deck list built in coachlistMakeNew, and the tag's
            // value holds the fare text passed on.
            seatNumberAddRemove(
                seatInfoDetails?.get(v.id.minus(1))!!,
                v,
                dataOfSeat.value as String
            )
        } catch (e: Exception) {
            Log.d("line661", "${e.message!!}")
        }
    }

    /**
     * Handles the fixed controls by id and every seat view by its tag; the when stops at the first
     * matching branch.
     */
    override fun onClick(v: View?) {
        when {
            v != null && v.id == R.id.img_back -> onBackPressed()

            v != null && v.id == R.id.img_info -> legendColorsDialog()

            // Opens the bottom sheet dialog with the tab list built in showBottomDialog and an
            // empty amenity list.
            v != null && v.id == R.id.bottombar -> {
                val amenityList: ArrayList<AmenitiesResultData> = ArrayList()
                val mBottomSheetDialogFragment = ActionBottomDialogFragment(tabsList, amenityList)
                val fragmentManager = this.supportFragmentManager
                mBottomSheetDialogFragment.show(fragmentManager, "ActionBottomDialog")
            }

            v != null && v.id == R.id.btnSeats -> {

                // Up to 10 seats pass; an 11th triggers the restriction toast before anything is
                // stored.
                if (selectedSeatDetails.size > 10) {
                    toast(this, getString(R.string.selectSeatRestrictionMsg))
                    return
                }

                // On a round trip the return leg stores its fare and seats before checking that
                // they equal the onward seat count, so a rejected tap still leaves them stored.
                if (AppData.isRoundTrip() && returnDate.isNotEmpty()) {
                    if (isRound) {
                        ModelPreferencesManager.putString("pref total fare return", totalFare.toString())
                        setSelectedSeatsReturn(selectedSeatDetails)
                        val selectedSeatDetailList = getSelectedSeats()

                        if (selectedSeatDetails.size > selectedSeatDetailList.size) {
                            toast(this, getString(R.string.returnJourneySeatCountMoreNote))
                            return
                        }
                        else if (selectedSeatDetails.size < selectedSeatDetailList.size) {
                            toast(this, getString(R.string.returnJourneySeatCountLessNote))
                            return
                        }

                        // The counts match here, so the return selection proceeds to navigation.
                        navigateBoardingDroppingActivity()
                    } else {
                        // The onward leg of a round trip and one-way trips store the total and
                        // seats under the onward keys.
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
                // Highlights the lower tab with the theme colour, greys the upper tab and, outside
                // single view, hides the upper deck.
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
                    if (!isSingleView)
                        layoutSeatUpper.visibility = View.GONE
                }

            }

            (v != null && v.id == R.id.uppertab) -> {
                Log.d(TAG, "selectedTabColor upper ${selectedTabColor}")
                // Mirror of the lower-tab branch for the upper deck.
                binding.activityCoach.uppertab.setBackgroundResource(0)
                changeColorCode(selectedTabColor, binding.activityCoach.uppertab, 1, selectedTabColor)
                binding.activityCoach.uppertab.setTextColor(buttonTextColor)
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
                // Only the two deck-specific available codes carry on to selection; booked and
                // social-distancing seats show a toast, and any other status is ignored.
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
                    return
                }

                // The bottom sheet and the continue button swap places once a seat is tapped, and
                // the margin shrinks to 0.
                binding.bottomSheet.root.gone()    //hide bottom sheet

                resetBottomMargin(true, binding.mainParentLayout)
                binding.activityCoach.btnSeats.visible()    //show footer button Select seat

                // Toggling happens after the UI swap; if the selection ends up empty,
                // getSelectedSeatNumbers_2 swaps them back.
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
        isAvailable: Boolean = true
    ) {
        // pick the seat list of the deck this view belongs to
        if (view.tag == LOWER_STATUS_AVAILABLE) {
            // The deck codes differ (1 and 2), so the tag picks its own deck's list.
            seatInfoDetails = seatInfoL
        } else if (view.tag == UPPER_STATUS_AVAILABLE) {
            seatInfoDetails = seatInfoU
        }
        //here we are checking particular seat prices equals to filter prices change seat colour and enable seat selection
        for (k in 0..fullServiceResponse?.coachDetails!!.seatDetails!!.size.minus(1)) {
            // Scans the full seat list of the response for the entry with this view's seat number,
            // skipping empty numbers and gangway cells.
            Log.d(
                TAG,
                "seatNumber1 $seatNumber seatNumber2 ${fullServiceResponse?.coachDetails!!.seatDetails!![k].number}"
            )
            if (seatNumber == fullServiceResponse?.coachDetails!!.seatDetails!![k].number) {
                // isGangway is read with a double-bang; serviceDetailsResponse has already set it
                // to true or false for every seat.
                if (fullServiceResponse?.coachDetails!!.seatDetails!![k].number!!.isNotEmpty() && !fullServiceResponse?.coachDetails!!.seatDetails!![k].isGangway!!) {
                    val baseFareList = fetchBaseFare(fullServiceResponse, k)
                    if (isAvailable) {
                        // The filter price is parsed as a number and compared with the seat's base
                        // fare and filter base fare.
                        val priceMatches = baseFareList.contains(selectedFilterPrice.toDouble())
                        view.setBackgroundResource(if (priceMatches) {
                            if (isHorizontal!!)
                                R.drawable.ic_horizontal_seat
                            else if (isBerth!!) R.drawable.b_available else R.drawable.s_available
                        } else {
                            if (isHorizontal!!) R.drawable.ic_horizontal_seat
                            else if (isBerth!!) R.drawable.b_available else R.drawable.s_available
                        })
                        // Non-matching available seats are faded to 0.2 alpha but stay enabled;
                        // matching ones keep full alpha because every redraw starts with new
                        // views.
                        if (!priceMatches)
                            view.alpha = 0.2f
                        view.isEnabled = true

                        // Ladies and gents seats get their own available drawables after the
                        // general one is set.
                        if(is_ladies_seat == true) {
                            view.setBackgroundResource(if (isHorizontal!!)
                                R.drawable.b_ladies_available_horizontal else
                                if (isBerth!!) R.drawable.b_ladies_available else R.drawable.s_ladies_available)
                        }
                        else if(is_gents_seat == true){
                            view.setBackgroundResource(if (isHorizontal!!) R.drawable.b_gents_available_horizontal  else if (isBerth!!) R.drawable.b_gents_available else R.drawable.s_gents_available)
                        }
                    } else {
                        // Booked seats get the reserved drawable and 0.4 alpha whatever their
                        // price.
                        view.setBackgroundResource(if (isHorizontal!!) R.drawable.b_reserved_horizontal else if (isBerth!!) R.drawable.b_reserved else R.drawable.s_reserved)
                        view.isEnabled = true
                        view.alpha = 0.4f
                    }
                    Log.d(
                        TAG,
                        "isViewEnabled====> ${view.isEnabled} ---- ${fullServiceResponse?.coachDetails!!.seatDetails!!.any { it.fare == selectedFilterPrice }} isLowerOrUpper ${view.tag}"
                    )
                }
            }
            // Ends the method after the last seat entry has been checked.
            if (k == fullServiceResponse?.coachDetails!!.seatDetails!!.size.minus(1)) {
                return
            }
        }
    }

    /**
     * Requires at least one selected seat; the flow then depends on whether
     * boarding/dropping-specific fares are on and whether this is a round trip.
     */
    private fun navigateBoardingDroppingActivity() {
        if (selectedSeatDetails.isNotEmpty()) {
            if (!AppData.isAllowBpDpFare()) {
                // Marks the coming resume as a return from BoardingDroppingActivity, so the
                // selection survives.
                gotoBPDP = true
                this.let {
                    val intent = Intent(it, BoardingDroppingActivity::class.java)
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
                    startActivity(intent)
                }
                firebaseLogEvent(
                    this,
                    "seat_selected",
                    "seat_selected",
                    "selected seat click"
                )
            } else {
                // With boarding/dropping fares on, both pickers must show a name before moving on.
                if (binding.activityCoach.BPDPlayout.tvSource.text.isEmpty()) {
                    toast(this, getString(R.string.pleaseSelectBP))
                    return
                }
                if (binding.activityCoach.BPDPlayout.tvDestination.text.isEmpty()) {
                    toast(this, getString(R.string.pleaseSelectDP))
                    return
                }
                if (AppData.isRoundTrip() && returnDate.isNotEmpty()) {

                    // Both stage ids and names must already be in preferences; the double-bangs
                    // throw if any key is missing.
                    val boardingStage = Stage().apply {
                        id = ModelPreferencesManager.getString("pref boarding id")!!;
                        name = ModelPreferencesManager.getString("pref boarding")!!;
                    }
                    val droppingStage = Stage().apply {
                        id = ModelPreferencesManager.getString("pref dropping id")!!;
                        name = ModelPreferencesManager.getString("pref dropping")!!;
                    }

                    // Return leg: return points are stored and traveller entry opens; onward leg:
                    // onward points are stored and AvailableRoutesActivity opens in round mode to
                    // choose the return service.
                    if (isRound) {
                        setBoardingPointReturn(boardingStage)
                        setDroppingPointReturn(droppingStage)
                        val intent = Intent(this, TravellersActivity::class.java)
                        intent.putExtra(getString(R.string.SOURCE), source)
                        intent.putExtra(getString(R.string.DESTINATION), destination)
                        startActivity(intent)
                    } else {
                        setBoardingPoint(boardingStage)
                        setDroppingPoint(droppingStage)
                        ModelPreferencesManager.putString("pref journey date day", journeyDate)
                        var intent = Intent(this, AvailableRoutesActivity::class.java)
                        intent.putExtra(getString(R.string.SCREEN_IS_ROUND), true)
                        ModelPreferencesManager.putString(
                            "pref is return type",
                            getString(R.string.TRUE)
                        )
                        startActivity(intent)
                    }
                } else {
                    // One-way trip: the points, stop ids, stage names, journey date and a false
                    // return-type flag are stored before traveller entry opens.
                    val boardingStage = Stage().apply {
                        id = ModelPreferencesManager.getString("pref boarding id")!!;
                        name = ModelPreferencesManager.getString("pref boarding")!!;
                    }
                    setBoardingPoint(boardingStage)
                    val droppingStage = Stage().apply {
                        id = ModelPreferencesManager.getString("pref dropping id")!!;
                        name = ModelPreferencesManager.getString("pref dropping")!!;
                    }
                    setDroppingPoint(droppingStage)
                    ModelPreferencesManager.putString("pref source id", sourceId)
                    ModelPreferencesManager.putString("pref dest id", destinationId)
                    // These keys keep the stage names, not the ids picked in onActivityResult.
                    ModelPreferencesManager.putString("pref boarding", boardingStage.name)
                    ModelPreferencesManager.putString("pref dropping", droppingStage.name)
                    ModelPreferencesManager.putString(
                        "pref journey date day",
                        journeyDate
                    )
                    ModelPreferencesManager.putString(
                        "pref is return type",
                        getString(R.string.FALSE)
                    )
                    val intent = Intent(this, TravellersActivity::class.java)
                    intent.putExtra(getString(R.string.SOURCE), source)
                    intent.putExtra(getString(R.string.DESTINATION), destination)
                    startActivity(intent)
                }

            }
        } else {
            // Tapping continue with no seat chosen only shows a toast.
            this.let {
                toast(it, getString(R.string.pleaseSelectSeat))
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are recognised by the returned city type rather than the request code; a
        // cancelled picker changes nothing.
        if (resultCode == Activity.RESULT_OK) {
            // toString on a missing extra yields the text "null", which matches neither type
            // below.
            val cityType = data?.getStringExtra(getString(R.string.SELECTED_CITY_TYPE)).toString()
            val cityName =
                data?.getStringExtra(getString(R.string.SELECTED_CITY_DETAILS)).toString()
            val cityId = data?.getStringExtra(getString(R.string.SELECTED_CITY_ID)).toString()
            // The label and id of the matching picker are updated; the next resume's
            // boarding/dropping call reads the stored ids from preferences instead of these
            // fields.
            if (cityType == getString(R.string.selectBoarding)) {
                binding.activityCoach.BPDPlayout.tvSource.text = cityName
                boardingAt = cityId
            } else if (cityType == getString(R.string.selectDropping)) {
                binding.activityCoach.BPDPlayout.tvDestination.text = cityName
                dropOff = cityId
            }
        }
    }

    // Color legend popup layout
    private fun legendColorsDialog() {
        // Legend popup with a transparent window and no title.
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val binding = DialogLegendColorsBinding.inflate(layoutInflater)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Back does not cancel it, but a touch outside does, and it closes by itself after 5
        // seconds.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(true)
        Log.d(TAG, "colorLegendsList " + colorLegendsList.size)
        if (colorLegendsList.isNotEmpty()) {
            setColorLegendAdapter(binding)
        }
        // The close button is hidden, so outside touch and the timer are the ways to close it.
        binding.buttonClose.gone()
        binding.buttonClose.setOnClickListener { dialog.cancel() }
        dialog.show()
        // The delayed dismiss runs even if the dialog was already closed by touch.
        Handler().postDelayed(
            { dialog.dismiss() },
            5000
        )
    }

    private fun setColorLegendAdapter(binding: DialogLegendColorsBinding) {
        // Legends are laid out in a grid of three columns.
        layoutManagerGrid = GridLayoutManager(this, 3)
        binding.rvLegendColors.layoutManager = layoutManagerGrid
        colorLegendsAdapter = ColorLegendsAdapter(this, colorLegendsList)
        binding.rvLegendColors.adapter = colorLegendsAdapter
    }

    private fun setFilterAdapter() {
        // The fare list adapter gets this activity as its item listener, so its clicks reach
        // onClick(view, position).
        layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.activityCoach.rvFilter.layoutManager = layoutManager
        filterPriceAdapter = FilterPriceAdapter(this, this, filterPriceList)
        binding.activityCoach.rvFilter.adapter = filterPriceAdapter
        // Selecting chip 0 here is what triggers the "ALL" redraw after a new response.
        setFilterViews(0)
    }

    private fun setFilterViews(selectedPosition: Int) {
        // Rebuilds every fare chip and redraws the decks for the selected position; an empty list
        // does nothing.
        if (filterPriceList.size > 0) {
            seletedFareTab = selectedPosition
            binding.activityCoach.layoutFilterPrice.visibility
            // Old chips are removed so the row always matches filterPriceList.
            binding.activityCoach.layoutFilterPrice.removeAllViews()
            binding.activityCoach.layoutFilterPrice.visibility
            for (i in 0..filterPriceList.size - 1) {
                val itemFareListBinding = ItemFareListBinding.inflate(layoutInflater)
                val tvFilterPrice = itemFareListBinding.tvFilterPrice
                val layoutFilter = itemFareListBinding.layoutFilter
                // The "ALL" chip shows its text alone; price chips are prefixed with the currency
                // type.
                if (filterPriceList.get(i).price == "ALL") tvFilterPrice.text =
                    filterPriceList.get(i).price.toString() else tvFilterPrice.text =
                    AppData.getCurrencyType() + " " + filterPriceList.get(i).price
                // The selected chip is highlighted, the counters are zeroed and the decks are
                // redrawn with its price.
                if (selectedPosition == i) {
                    layoutFilter.setBackgroundColor(Color.parseColor("#4a4a4a"))
                    tvFilterPrice.setTextColor(resources.getColor(R.color.colorWhite))
                    lowerAvailableSeat = 0
                    upperAvailableSeat = 0
                    selectedFilterPrice = filterPriceList.get(selectedPosition).price.toString()
                    serviceDetailsResponse(serviceDetails, selectedPosition)
                } else {
                    layoutFilter.setBackground(resources.getDrawable(R.drawable.layout_rounded_shape_without_corner))
                    tvFilterPrice.setTextColor(resources.getColor(R.color.colorBlackShadow))
                }
                // The tag holds the chip's index for its click handler.
                layoutFilter.tag = i
                layoutFilter.setOnClickListener {
                    // Tapping the active chip does nothing; another chip calls setFilterViews,
                    // which already redraws with that position, and the lines after it repeat the
                    // same counter reset and redraw.
                    if (seletedFareTab != layoutFilter.tag as Int) {
                        setFilterViews(layoutFilter.tag as Int)
                        lowerAvailableSeat = 0
                        upperAvailableSeat = 0
                        selectedFilterPrice = filterPriceList.get(layoutFilter.tag as Int).price.toString()
                        serviceDetailsResponse(serviceDetails, layoutFilter.tag as Int)
                    }
                }
                binding.activityCoach.layoutFilterPrice.addView(itemFareListBinding.root)

            }
        } else {
            binding.activityCoach.layoutFilterPrice.visibility
        }
    }

    /**
     * Row clicks from the fare list adapter change the filter price and redraw the decks, but do
     * not update seletedFareTab or the chip row.
     */
    override fun onClick(view: View, position: Int) {
        lowerAvailableSeat = 0
        upperAvailableSeat = 0
        // The position must be within filterPriceList; position 0 is the "ALL" entry and draws
        // without filtering.
        selectedFilterPrice = filterPriceList.get(position).price.toString()
        serviceDetailsResponse(serviceDetails, position)
    }

    /**
     * Sets the bottom margin of view: 0 while the continue button shows, 10 px while the bottom
     * sheet shows; the view's layout params must be margin params or the cast throws.
     */
    fun resetBottomMargin(remove: Boolean, view: View) {
        if (remove) {
            val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.bottomMargin = 0
        } else {
            val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.bottomMargin = 10
        }
    }
}
