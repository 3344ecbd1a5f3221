/*
 * Shows a bus coach's seat map, lets the user pick seats and filter them by fare, and then moves
 * on to boarding/dropping selection, the return-leg search or the travellers screen. onCreate
 * builds the views through init and, for an app link, reads its query parameters. onResume then
 * loads service details from one of three endpoints. success tells replies apart by URL and hands
 * service details to serviceDetailsResponse, which splits seats into lower and upper lists.
 * coachlistMakeNew draws each deck as a GridLayout of TextViews tagged with SeatStatusData. Seat
 * taps return to onClick, which updates selectedSeatDetails through seatSelection and
 * seatNumberAddRemove, and the Done button saves the selection to ModelPreferencesManager before
 * navigating.
 */
package com.pelvemex.mba.tsoperator.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.GridLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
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
import com.pelvemex.mba.tsoperator.pojo.TicketDetailsAutofillData
import com.pelvemex.mba.tsoperator.pojo.amenities.AmenitiesData
import com.pelvemex.mba.tsoperator.pojo.amenities.AmenitiesResultData
import com.pelvemex.mba.tsoperator.pojo.booking.SeatStatusData
import com.pelvemex.mba.tsoperator.pojo.color_legends.ColorLegends
import com.pelvemex.mba.tsoperator.pojo.filter_price.FilterPriceModel
import com.pelvemex.mba.tsoperator.pojo.seats.Seats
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
import com.pelvemex.mba.tsoperator.util.common.forNational
import com.pelvemex.mba.tsoperator.util.common.getDateDMY2
import com.pelvemex.mba.tsoperator.util.common.getDateDMYToMonth
import com.pelvemex.mba.tsoperator.util.common.getDateDMYY
import com.pelvemex.mba.tsoperator.util.common.getSelectedSeats
import com.pelvemex.mba.tsoperator.util.common.getTodayDate
import com.pelvemex.mba.tsoperator.util.common.saveTravelListData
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
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import java.util.Locale
import retrofit2.Call

// Coach layout screen: handles deck tab and seat clicks, and navigates to boarding and
// dropping selection or to the travellers screen.
@SuppressLint("MissingPermission","SetTextI18n")
class NewCoachLayoutActivity : AppCompatActivity(), View.OnClickListener, ApiListener,
    OnItemClickListener {

    /**
     * Inflated in onCreate before init runs; every method that touches a view reads it, so nothing
     * here may run before onCreate.
     */
    private lateinit var binding: LayoutCoachDetailsBinding
    /**
     * Set from the JOURNEY_DATE extra or from the app link's "depart" parameter, shown in the
     * toolbar, and later passed on to the next screens and to preferences.
     */
    private var journeyDate: String? = null
    private var journeyDuration: String? = null
    /**
     * Sum of the fares of selectedSeatDetails, recomputed by getSelectedSeatNumbers_2; the Done
     * button writes it to "pref total fare" or "pref total fare return".
     */
    var totalFare : Double = 0.0

    /**
     * Together with a non-blank description, decides whether the description text is shown under
     * the layout in init.
     */
    private var is_show_description: Boolean = false
    private var isRound: Boolean = false
    private var isGstApplicable = false
    /**
     * Set when onResume clears an earlier selection or when a boarding/dropping picker is opened.
     * While it is true, success skips showBottomDialog, so later reloads do not rebuild the bottom
     * sheet. Nothing in this class sets it back to false.
     */
    private var reset: Boolean = false
    private var is_hide_driver_seat = false
    /**
     * Lower-deck available seat count shown in the tab label. serviceDetailsResponse only
     * increments it, so every caller zeroes both counters first. success, setFilterViews and the
     * filter item click all do this before a recount.
     */
    private var upperAvailableSeat: Int = 0
    private var lowerAvailableSeat: Int = 0

    // TicketDetailsAutoFillApi
    private var ticketDetailsAutoFillUrl = ""
    private var autofillPnrNumber = ""
    /**
     * Kept as the strings "true"/"false" and compared as strings. It is "true" only when the app
     * link carries is_tiny_url_booking=true. That skips the reloads in onResume, fills the toolbar
     * from the response, saves autofill data on navigation and changes back navigation.
     */
    private var isFromTinyUrl = "false"
    /**
     * Replaced only by a non-empty amenities result, so an empty reply keeps the previous list;
     * handed to BusPagerAdapter and ActionBottomDialogFragment.
     */
    private var amenitiesData: ArrayList<AmenitiesResultData> = ArrayList()
    /**
     * Copied from each service details response; when true, seats flagged isSocialDistancing are
     * drawn with an "X" and tagged STATUS_SOCIAL_DISTANCING instead of available or booked.
     */
    private var isSocialDistancingGuaranteed = false
    /**
     * From the is_gangway_class extra; when true, serviceDetailsResponse renumbers upper-deck
     * column ids by the seat's position within its row.
     */
    private var isGangwayClass = false
    /**
     * Request URL of the latest amenities call; success compares its url argument with this string
     * to recognise the amenities reply.
     */
    private var amenitiesUrl: String = ""
    private val TAG = "NewCoachLayoutActivity"

    //Seats
    var LOWER_STATUS_AVAILABLE = 1
    /**
     * The four status codes are distinct values stored in each seat view's SeatStatusData tag.
     * onClick and seatSelection switch on them: 1 and 2 mark an available seat on the lower or
     * upper deck, 3 a booked seat and 4 a social-distancing block.
     */
    var UPPER_STATUS_AVAILABLE = 2
    var STATUS_BOOKED = 3
    var STATUS_SOCIAL_DISTANCING = 4
    /**
     * Reassigned by coachlistMakeNew before each deck is drawn, so available lower seats carry 1
     * and available upper seats carry 2; this is how a tapped view tells which deck list it
     * belongs to.
     */
    var STATUS_AVAILABLE = LOWER_STATUS_AVAILABLE
    /**
     * From AppData.showCoachLayoutInSingleView. When true, both decks can be visible at once, the
     * tab handlers do not hide the other deck, and no separate driver icon is drawn.
     */
    private var isSingleView : Boolean = false

    /**
     * Points at seatInfoL or seatInfoU, depending on which deck a tapped view belongs to. In those
     * lists, the entry at index i is the seat drawn with view id i + 1, and each list is rebuilt
     * on every redraw.
     */
    var seatInfoDetails: ArrayList<SeatDetail> = ArrayList()
    var seatInfoL: ArrayList<SeatDetail> = ArrayList()
    var seatInfoU: ArrayList<SeatDetail> = ArrayList()
    var selectedIds: String = ""
    /**
     * Seats picked so far, in tap order; cleared by onResume unless returning from
     * BoardingDroppingActivity, matched by seat number when toggling, and limited to 10 when Done
     * is pressed.
     */
    var selectedSeatDetails: ArrayList<SeatDetail> = ArrayList()
    var selectedSeatNumbers: java.util.ArrayList<String> = ArrayList()
    var selectedSeatColor: String = ""
    private var layoutManager: RecyclerView.LayoutManager? = null
    private var layoutManagerGrid: GridLayoutManager? = null
    private var isGSTAvailale = false
    /**
     * Reservation id from the RESERVATION_ID extra or the app link's "res_id"; every API call in
     * this class is keyed by it.
     */
    private var resId = ""
    private var deviceId = ""
    /**
     * Filled by getPrefData from the saved login response; stays empty when there is no token.
     */
    private var authToken = ""
    private var sourceId = ""
    private var destinationId = ""
    private var source = ""
    private var destination = ""
    private var busType = ""
    private var busName = ""
    private var departureTime = ""
    private var returnDate = ""
    private var isRoundTrip = "false"
    private var taxStatus = ""
    // boarding and dropping point ids
    private var boardingAt = ""
    private var dropOff = ""
    private var description = ""
    /**
     * Index into filterPriceList of the highlighted fare chip; index 0 is always the "ALL" entry
     * added first in success.
     */
    var seletedFareTab = 0
    /**
     * Set just before BoardingDroppingActivity is started. The next onResume consumes it and
     * returns early, so the chosen seats are not cleared and the layout is not reloaded when the
     * user comes back.
     */
    private var gotoBPDP = false
    /**
     * Hex colour from the app colour response, applied to whichever deck tab is highlighted; it
     * stays empty when no colour response is saved.
     */
    private var selectedTabColor = ""
    /**
     * White by default and replaced by the theme's title colour; used as the text colour of the
     * highlighted deck tab.
     */
    var buttonTextColor = 0
    /**
     * Empty before the filter row exists, then "ALL" or one price string from filterPriceList.
     * serviceDetailsResponse counts only matching seats when a price position is chosen, and
     * coachlistMakeNew dims non-matching seats unless it is "ALL".
     */
    private var selectedFilterPrice = ""

    private var upperAvalibility: Boolean? = false
    private var colorLegendsAdapter: ColorLegendsAdapter? = null
    private var filterPriceAdapter: FilterPriceAdapter? = null
    /**
     * Rebuilt on each service details response with six fixed entries plus a seventh when social
     * distancing is guaranteed; the legend dialog shows nothing while it is empty.
     */
    private var colorLegendsList: MutableList<ColorLegends> = ArrayList()
    /**
     * "ALL" first, then the distinct non-empty prices from the response's comma-separated cost
     * string, in their first-seen order.
     */
    var filterPriceList: MutableList<FilterPriceModel> = ArrayList()
    /**
     * Latest service details response; fare filter changes redraw both decks from it without a new
     * network call.
     */
    var serviceDetails: ServiceDetails = ServiceDetails()
    /**
     * Set from the request before each service-details call; success does not compare against it
     * and treats any URL other than the amenities and autofill ones as service details.
     */
    private lateinit var serviceDetailsUrl: String
    private var tabsList : MutableList<Tabs> = mutableListOf()

    /**
     * Colours the fare label, Done button, lower tab, header card, toolbar texts and back icon
     * from the saved app colour response. Without a response, the defaults stay (white button
     * text, empty tab colour). A colour string that Color.parseColor rejects throws, and the
     * exception is caught and logged, so any steps after it in the block are skipped.
     */
    fun setColorTheme() {
        buttonTextColor = resources.getColor(R.color.colorWhite)
        try {
            val colorMeta = ModelPreferencesManager.getAppColorResponse()
            if (colorMeta != null) {
                selectedTabColor = colorMeta.iconsAndButtonsColor
                binding.activityCoach.lowertab.setBackgroundResource(0)
                changeColorCode(
                    colorMeta.iconsAndButtonsColor,
                    binding.activityCoach.tvTotalFare,
                    0,
                    colorMeta.textTitleColor
                )
                changeColorCode(
                    colorMeta.iconsAndButtonsColor,
                    binding.activityCoach.btnDone,
                    4,
                    colorMeta.textTitleColor
                )
                changeColorCode(
                    colorMeta.iconsAndButtonsColor,
                    binding.activityCoach.lowertab,
                    1,
                    colorMeta.textTitleColor
                )
                changeColorCode(
                    colorMeta.navBgColor,
                    binding.activityCoach.toolbar.cardViewHeader,
                    6,
                    colorMeta.textTitleColor
                )
                changeColorCode(
                    colorMeta.textFieldPlaceholderColor,
                    binding.activityCoach.toolbar.tvSourceDest,
                    0,
                    colorMeta.textFieldPlaceholderColor
                )
                changeColorCode(
                    colorMeta.textFieldPlaceholderColor,
                    binding.activityCoach.toolbar.tvBusType,
                    0,
                    colorMeta.textFieldPlaceholderColor
                )
                changeColorCode(
                    colorMeta.textFieldPlaceholderColor,
                    binding.activityCoach.toolbar.tvDateTime,
                    0,
                    colorMeta.textFieldPlaceholderColor
                )

                // Toolbar placeholder colour tints the back arrow; buttonTextColor becomes the
                // title colour and is later used for the highlighted tab's text.
                val color = Color.parseColor(colorMeta.textFieldPlaceholderColor)
                binding.activityCoach.toolbar.imgBack.setColorFilter(color, PorterDuff.Mode.SRC_IN)
                buttonTextColor = Color.parseColor(colorMeta.textTitleColor)
            }

        } catch (exceptionMsg: Exception) {
            Log.d(TAG, "exceptionMsg " + exceptionMsg.message)
        }
    }

    /**
     * Order matters: binding must exist before init reads extras and wires the views, and
     * setColorTheme runs after init so its colours are applied on top of the views init has set
     * up.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LayoutCoachDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // On API 34 and above the window draws behind the system bars; edgeToEdge then adjusts the
        // root view for them.
        if(Build.VERSION.SDK_INT >= 34) {
            WindowCompat.setDecorFitsSystemWindows(window, false)
        }
        edgeToEdge(binding.root)
        init()
        // A 10 px bottom margin applies while no seat is selected; it is set to 0 once a seat is
        // tapped and the bottom sheet hides.
        resetBottomMargin(false, binding.mainParentLayout)
        setColorTheme()

        // Query parameters of the app link
        val appLinkData: String? = intent.getStringExtra("app_link_data")
        // toString on a missing (null) extra yields the text "null", so the check below is how an
        // absent app link is detected; a link whose text is literally "null" is treated the same
        // way.
        val intentLink: String = appLinkData.toString()
        if (intentLink != "null") {
            // Only the text after the first "?" is split into pairs on "&". Without a "?",
            // substringAfter returns the whole string, so the entire link is parsed as a query.
            // For example, "x?from=12&to=34" gives from=12 and to=34.
            val splitQureyParams: List<String> =
                intentLink.toString().substringAfter("?").split("&")
            val linkData = hashMapOf<String, String>()
            splitQureyParams.forEach {
                val dataList = it.split("=")
                val key = dataList[0]
                // A pair without "=" leaves dataList with one element and is stored with an empty
                // value. A value that itself contains "=" keeps only the part before its second
                // "=", e.g. "k=a=b" stores "a".
                val value = dataList.getOrElse(1) { "" }
                linkData[key] = value
            }
            // Missing keys fall back to "" (or "false"), and isRoundTrip is forced to "false", so
            // an app link always opens a one-way layout.
            isFromTinyUrl = linkData["is_tiny_url_booking"] ?: "false"
            source = linkData["fromCity"] ?: ""
            sourceId = linkData["from"] ?: ""
            resId = linkData["res_id"] ?: ""
            destinationId = linkData["to"] ?: ""
            destination = linkData["toCity"] ?: ""
            autofillPnrNumber = linkData["pnr"] ?: ""
            isRoundTrip = "false"
            journeyDate = linkData["depart"] ?: ""

            //set data into Model preference manager
            ModelPreferencesManager.putString("pref journey date day return", journeyDate)
            ModelPreferencesManager.putString("pref reservation id", resId)
            ModelPreferencesManager.putString("pref source id", sourceId)
            ModelPreferencesManager.putString("pref dest id", destinationId)

            // onResume reloads only when isFromTinyUrl is "false". If is_tiny_url_booking=true,
            // this call is the only service-details load. If the flag is absent, the layout is
            // requested both here and again in onResume.
            if (isNetworkAvailable(this)) {
                serviceDetailsApi()
            } else {
                noNetworkToast(this@NewCoachLayoutActivity)
            }

            // The autofill request is made only with a network; no second toast is shown because
            // the branch above has already reported a missing network.
            if (isNetworkAvailable(this)) {
                callTicketDetailsAutoFillApi(autofillPnrNumber, resId)
            }
        }
    }

    //TicketDetailsAutofillData
    private fun callTicketDetailsAutoFillApi(
        pnr: String,
        resId: String
    ) {
        // The request's string form is stored in ticketDetailsAutoFillUrl before the call is
        // dispatched, so success can recognise this reply by comparing URLs.
        val apiInterface = APIClient.getClient()!!.create(ApiInterface::class.java)
        val callRegister = apiInterface.ticketDetailsAutofillApi(pnr, resId)
        ticketDetailsAutoFillUrl = callRegister.request().toString()
        ApiRepo.callRetrofit(
            callRegister,
            this@NewCoachLayoutActivity as ApiListener,
            ticketDetailsAutoFillUrl,
            this@NewCoachLayoutActivity,
            binding.activityCoach.progressBar.progressBar,
            this@NewCoachLayoutActivity
        )
    }

    /**
     * Called from onResume only when forNational() is true; the amenities request URL is kept in
     * amenitiesUrl so success can tell the reply apart.
     */
    private fun getAmenitiesApi() {
        val retIn = APIClient.getClient()!!
        val apiService = retIn.create(ApiInterface::class.java)
        val amenitiesCall = apiService.getAmenities(resId)
        amenitiesUrl = "${amenitiesCall.request().url()}"
        val progressBar = binding.activityCoach.progressBar.progressBar
        ApiRepo.callRetrofit(amenitiesCall, this, amenitiesUrl, this, progressBar, this, false)
    }

    /**
     * Amenities are requested first, even when returning from BoardingDroppingActivity; only after
     * that does gotoBPDP cause an early return that keeps the current selection and layout.
     */
    override fun onResume() {
        super.onResume()
        if (forNational()) {
            getAmenitiesApi()
        }
        if(gotoBPDP){
            gotoBPDP = false
            return
        }
        try {
            // returning to this screen drops any previous seat selection
            if (selectedSeatDetails != null && selectedSeatDetails!!.size > 0) {
                selectedSeatDetails!!.clear()
                binding.activityCoach.tvSelectedSeats.text = getString(R.string.noSeatSelected)
                binding.activityCoach.tvTotalFare.text = "${AppData.currencyType}  0"
                binding.bottomSheet.root.visible()
                resetBottomMargin(false, binding.mainParentLayout)
                binding.activityCoach.btnSeats.gone()
                reset = true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Only when the screen is not from a tiny URL, one endpoint is chosen in this order: BP/DP
        // fare endpoint when allowed, otherwise the Bima endpoint when enabled, otherwise the
        // plain service details endpoint.
        if (isFromTinyUrl == "false") {
            if (AppData.isAllowBpDpFare) {
                if (isNetworkAvailable(this)) {
                    bpdpServiceDetailsApi()
                } else {
                    noNetworkToast(this)
                }
            } else if (AppData.isBimaEnabled) {
                if (isNetworkAvailable(this)) {
                    bimaServiceDetailsApi()
                } else {
                    noNetworkToast(this)
                }
            } else {
                if (isNetworkAvailable(this)) {
                    serviceDetailsApi()
                } else {
                    noNetworkToast(this)
                }
            }
        }
    }

    /**
     * Builds the bottom sheet's three tabs (boarding and dropping, amenities, policies) on a
     * ViewPager and wires them to a BottomSheetBehavior. Selecting any tab or page expands the
     * sheet, and the collapsed state hides the info message and close control. It runs from
     * success while reset is false, so it may run more than once.
     */
    private fun showBottomDialog() {
        tabsList.clear()
        var tabs = Tabs()
        tabs.title = getString(R.string.boardingAndDropping)
        tabs.icon = R.drawable.ic_source
        // The list is cleared first, so each call leaves exactly three entries in tabsList.
        tabsList.add(tabs)
        tabs = Tabs()
        tabs.title = getString(R.string.busAmenities)
        tabs.icon = R.drawable.ic_amenities
        tabsList.add(tabs)
        tabs = Tabs()
        tabs.title = getString(R.string.busPolicies)
        tabs.icon = R.drawable.ic_policies
        tabsList.add(tabs)
        val busPagerAdapter =
            BusPagerAdapter(this@NewCoachLayoutActivity, tabsList, supportFragmentManager, amenitiesData)
        binding.bottomSheet.viewpagerBus.adapter = busPagerAdapter
        // Clearing old tab and page listeners before setupWithViewPager and the additions below
        // keeps exactly one of each across repeated calls.
        binding.bottomSheet.tabsBus.clearOnTabSelectedListeners()
        binding.bottomSheet.viewpagerBus.clearOnPageChangeListeners()
        binding.bottomSheet.tabsBus.setupWithViewPager(binding.bottomSheet.viewpagerBus)
        // Each tab's default view is replaced by the adapter's custom view for the same position;
        // setting null first detaches any custom view left from an earlier call.
        for (i in 0 until binding.bottomSheet.tabsBus.tabCount) {
            val tab = binding.bottomSheet.tabsBus.getTabAt(i)!!
            tab.setCustomView(null)
            tab.customView = busPagerAdapter.getTabView(position = i)
        }
        // halfExpandedRatio 0.5 puts the half-expanded stop at half the parent's height; it
        // applies because isFitToContents is false.
        val mBottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheet.root)

        // let the sheet stop half way as well as fully expanded
        mBottomSheetBehavior.isFitToContents = false
        mBottomSheetBehavior.halfExpandedRatio = 0.5f

        binding.bottomSheet.closeSlider.setOnClickListener {
            mBottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }


        binding.bottomSheet.tabsBus.addOnTabSelectedListener(
            object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    mBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {}

                override fun onTabReselected(tab: TabLayout.Tab?) {}
            }
        )

        binding.bottomSheet.viewpagerBus.addOnPageChangeListener(
            object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

                override fun onPageSelected(position: Int) {
                    mBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                }

                override fun onPageScrollStateChanged(state: Int) {}
            }
        )

        // setBottomSheetCallback replaces any earlier callback, so repeated calls do not stack
        // state handlers; only the collapsed and expanded states change the visibility of the info
        // message and close control.
        mBottomSheetBehavior.setBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        binding.bottomSheet.infoMessage.visibility = View.GONE
                        binding.bottomSheet.closeSlider.visibility = View.GONE
                    }

                    BottomSheetBehavior.STATE_EXPANDED -> {
                        binding.bottomSheet.infoMessage.visibility = View.VISIBLE
                        binding.bottomSheet.closeSlider.visibility = View.VISIBLE
                    }
                }

            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
    }

    /**
     * Copies each intent extra into its field only when present, so missing extras keep the field
     * defaults. It then sets up the boarding/dropping row, description, toolbar and click
     * handlers. getPrefData must run before any API call, because it supplies authToken.
     */
    private fun init() {
        firebaseLogEvent(this, "coach_layout", "coach_layout", "coach layout page")
        isSingleView = AppData.showCoachLayoutInSingleView

        if (intent.hasExtra(getString(R.string.SCREEN_IS_ROUND))) {
            isRound = intent.getBooleanExtra(getString(R.string.SCREEN_IS_ROUND), false)
        }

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
        // In BP/DP fare mode the preselected point texts are shown and the part after the first
        // "-" is stored as the departure or arrival time, under return keys when isRound. For
        // example, "Stop A - 10:30 PM" stores "10:30 PM", and text without a "-" is stored whole.
        if (allowBpDpFare) {
            binding.activityCoach.BPDPlayout.root.visible()

            if (intent.hasExtra(getString(R.string.BOARDING_DETAILS))) {
                binding.activityCoach.BPDPlayout.tvSource.text = intent.getStringExtra(getString(R.string.BOARDING_DETAILS))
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


            // Opens the dropping-point picker with request code 1002 (boarding uses 1001).
            // onActivityResult does not check these codes and decides by the returned city type
            // instead.
            binding.activityCoach.BPDPlayout.destinationLayout.setOnClickListener {
                val intent = Intent(this, BoardingDroppingPointActivity::class.java)
                intent.putExtra(
                    getString(R.string.CITY_SELECTION_TYPE),
                    getString(R.string.DESTINATION_SELECTION)
                )
                intent.putExtra(getString(R.string.is_round), isRound)
                startActivityForResult(intent, 1002)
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

        // The description shows only when the flag is set and the text is not blank after
        // trimming; otherwise the view is hidden.
        if (is_show_description && !description.trim().isNullOrEmpty()) {
            binding.activityCoach.tvDescriptioninner.visibility = View.VISIBLE
            binding.activityCoach.tvDescriptioninner.text = description
        } else {
            binding.activityCoach.tvDescriptioninner.visibility = View.GONE
        }


        //Assign intent values
        binding.activityCoach.toolbar.tvSourceDest.gone()
        binding.activityCoach.toolbar.tvBusType.text = busType

        // The DMYY form is written first; if getDateDMY2 throws below, that earlier text remains,
        // otherwise the DMY2 form replaces it.
        binding.activityCoach.toolbar.tvDateTime.text =
            "${journeyDate?.getDateDMYY()} - $departureTime"

        try {
            binding.activityCoach.toolbar.tvDateTime.text =
                "${journeyDate?.getDateDMY2()} - $departureTime"
        } catch (e: Exception) {
            e.printStackTrace()
        }

        binding.activityCoach.imgInfo.visible()

        // getPrefData fills authToken, returnDate and the tax label before clickListener wires the
        // buttons that depend on them.
        getPrefData()
        clickListener()

        // The info icon has its own listener here; clickListener does not register it, so tapping
        // it opens the legend dialog directly.
        binding.activityCoach.imgInfo.setOnClickListener {
            legendColorsDialog()
        }

        // Done stays hidden until onClick handles a tap on an available seat.
        binding.activityCoach.btnSeats.gone()
    }

    /**
     * Reads the auth token from the saved login response, and the return date and tax status from
     * preferences. A non-empty returnDate is what makes the round-trip branches in onClick,
     * seatNumberAddRemove and navigateBoardingDroppingActivity apply.
     */
    private fun getPrefData() {
        if (ModelPreferencesManager.loginResponse != null) {
            ModelPreferencesManager.loginResponse?.body?.customer?.authenticationToken?.let {
                authToken = ModelPreferencesManager.loginResponse?.body?.customer?.authenticationToken!!
            }
        }


        if (ModelPreferencesManager.getString("pref return date") != null) {
            returnDate = ModelPreferencesManager.getString("pref return date")!!
        }

        if (ModelPreferencesManager.getString("pref tax status") != null) {
            taxStatus = ModelPreferencesManager.getString("pref tax status")!!
            binding.activityCoach.tvTaxStatus.text = taxStatus
        }
    }

    /**
     * Back, Done, bottom bar and both deck tabs are routed to onClick(View?); seat views are
     * registered separately in coachlistMakeNew.
     */
    private fun clickListener() {
        binding.activityCoach.toolbar.imgBack.setOnClickListener(this)
        binding.activityCoach.btnSeats.setOnClickListener(this)
        binding.activityCoach.bottombar.setOnClickListener(this)
        binding.activityCoach.lowertab.setOnClickListener(this)
        binding.activityCoach.uppertab.setOnClickListener(this)
    }

    /**
     * The request string is stored in serviceDetailsUrl; success handles the reply in its
     * service-details branch because the URL matches neither the amenities nor the autofill
     * request.
     */
    private fun serviceDetailsApi() {
        val apiInterface = APIClient.getClient()!!.create(ApiInterface::class.java)
        val call: Call<ServiceDetails> = apiInterface.serviceDetails(resId, sourceId, destinationId, isRoundTrip, deviceId, authToken!!)
        serviceDetailsUrl = call.request().toString()
        ApiRepo.callRetrofit(call, this@NewCoachLayoutActivity as ApiListener, serviceDetailsUrl, this@NewCoachLayoutActivity as Context, binding.activityCoach.progressBar.progressBar, this@NewCoachLayoutActivity as AppCompatActivity)
    }

    /**
     * Used in BP/DP fare mode. It takes boarding and dropping ids from preferences, replacing
     * values from extras or the picker, and sends them with the usual trip parameters.
     */
    private fun bpdpServiceDetailsApi() {
        if (AppData.isAllowBpDpFare()) {
            boardingAt = ModelPreferencesManager.getString("pref boarding id")!!
            dropOff = ModelPreferencesManager.getString("pref dropping id")!!
        }

        val apiInterface = APIClient.getClient()!!.create(ApiInterface::class.java)

        val response = apiInterface.serviceDetailsBPDP(
            resId, sourceId, destinationId, isRoundTrip, deviceId,
            authToken!!, boardingAt, dropOff
        )
        serviceDetailsUrl = response.request().toString()
        Log.d(TAG, "serviceDetailsCall: serviceDetailsUrl $serviceDetailsUrl")
        ApiRepo.callRetrofit(
            response, this, serviceDetailsUrl,
            this, binding.activityCoach.progressBar.progressBar, this
        )
    }

    /**
     * Same parameters as serviceDetailsApi on the Bima endpoint; the reply is handled by the same
     * branch of success.
     */
    private fun bimaServiceDetailsApi() {
        val apiInterface = APIClient.getClient()!!.create(ApiInterface::class.java)

        val response = apiInterface.serviceDetailsBima(
            resId, sourceId, destinationId, isRoundTrip, deviceId,
            authToken!!
        )
        serviceDetailsUrl = response.request().toString()
        Log.d(TAG, "serviceDetailsCall: serviceDetailsUrl $serviceDetailsUrl")
        ApiRepo.callRetrofit(
            response, this, serviceDetailsUrl,
            this, binding.activityCoach.progressBar.progressBar, this
        )
    }

    /**
     * Routes each reply by its URL. Amenities and autofill replies are recognised by their stored
     * URLs, and anything else is cast to ServiceDetails. A service-details reply with a non-empty
     * message only shows a toast and leaves the layout untouched.
     */
    override fun success(url: String, response: Any) {
        if (url == amenitiesUrl) {
            val amenitiesModel: AmenitiesData = response as AmenitiesData
            if (amenitiesModel.result.isNotEmpty()) {
                amenitiesData = amenitiesModel.result
            }

        } else if (url == ticketDetailsAutoFillUrl) {
            try {
                val ticketDetailsAutofillData: TicketDetailsAutofillData =
                    response as TicketDetailsAutofillData

                // The saved traveller list is removed before the autofill data is written, so an
                // earlier booking's travellers are not merged with this one.
                ModelPreferencesManager.removeString(getString(R.string.traveller_list))

                //User Email
                ModelPreferencesManager.putString(
                    getString(R.string.temp_user_email),
                    ticketDetailsAutofillData.result?.passengerOtherDetails?.email
                )
                // Only the text after the first "-" of the phone is stored. For example,
                // "code-12345" stores "12345", and a phone without "-" is stored whole.
                ModelPreferencesManager.putString(
                    getString(R.string.temp_user_phone),
                    ticketDetailsAutofillData.result?.passengerOtherDetails?.phone?.substringAfter(
                        "-"
                    )
                )

                // Each passenger becomes a Seats entry with name and age; the passenger title is
                // stored in the sex field.
                val list = ArrayList<Seats>()
                if (ticketDetailsAutofillData.result?.passengerDetails != null) {
                    val passengerDetailsList =
                        ticketDetailsAutofillData.result?.passengerDetails
                    if (passengerDetailsList != null && passengerDetailsList.size > 0) {
                        for (i in passengerDetailsList.indices) {
                            val seatData = Seats()
                            seatData.name = passengerDetailsList[i].name
                            seatData.age = passengerDetailsList[i].age
                            seatData.sex = passengerDetailsList[i].title
                            list.add(seatData)
                        }
                    }
                }
                // State, city and pin code are bundled into one Seats object and saved as JSON
                // under temp_pincode_data.
                val seat = Seats()
                seat.states = ticketDetailsAutofillData.result
                    ?.passengerOtherDetails?.states ?: ""
                seat.cities = ticketDetailsAutofillData.result
                    ?.passengerOtherDetails?.cities ?: ""
                seat.pinCode = ticketDetailsAutofillData.result
                    ?.passengerOtherDetails?.pinCode ?: ""
                ModelPreferencesManager.putString(
                    getString(R.string.temp_pincode_data),
                    Gson().toJson(seat)
                )
                saveTravelListData(this, list)
            } catch (ignored: Exception) {
            }
        } else {
            val serviceDetails: ServiceDetails = response as ServiceDetails
            val message = serviceDetails.message
            if (message != null && message.isNotEmpty()) {
                toast(message)
            } else {
                val imgURL: String =
                    serviceDetails.paymentPageBanner ?: ""
                setPaymentPageBannerURL(imgURL)

                // A tiny-URL booking has no intent extras for the toolbar, so bus type and
                // date/time come from the response and are also saved for later screens.
                if (isFromTinyUrl == "true") {
                    binding.activityCoach.toolbar.tvSourceDest.gone()
                    binding.activityCoach.toolbar.tvBusType.text = serviceDetails.busType
                    binding.activityCoach.toolbar.tvDateTime.text = serviceDetails.depDate?.getDateDMYToMonth() +" - "+ serviceDetails.depTime
                    ModelPreferencesManager.putString("temp_bus_type", serviceDetails.busType)
                    ModelPreferencesManager.putString("temp_bus_name", serviceDetails.number)
                }
                // Both counters are zeroed because serviceDetailsResponse only increments them.
                upperAvailableSeat = 0
                lowerAvailableSeat = 0
                isSocialDistancingGuaranteed = serviceDetails.isSocialDistancingGuaranteed

                // Kept so that fare filter changes can redraw both decks from this response
                // without calling the API again.
                this.serviceDetails = serviceDetails

                // Position 0 stands for "ALL": every available seat is counted, with no fare
                // check.
                serviceDetailsResponse(
                    serviceDetails,
                    0
                )

                journeyDuration = serviceDetails.duration

                // The return leg and the onward leg keep popup details under separate keys. The
                // key is removed first, so a response without a popup id leaves no stale value
                // behind.
                if (AppData.isRoundTrip() && isRound) {
                    if (serviceDetails.popupDetails != null && serviceDetails.popupDetails!!.id != null) {
                        ModelPreferencesManager.removeString("isRoundTripPopupDetails")
                        ModelPreferencesManager.put(
                            serviceDetails.popupDetails,
                            "isRoundTripPopupDetails"
                        )
                    } else {
                        ModelPreferencesManager.removeString("isRoundTripPopupDetails")
                    }
                } else {
                    if (serviceDetails.popupDetails != null && serviceDetails.popupDetails!!.id != null) {
                        ModelPreferencesManager.removeString("popupDetails")
                        ModelPreferencesManager.put(serviceDetails.popupDetails, "popupDetails")
                    } else {
                        ModelPreferencesManager.removeString("popupDetails")
                    }
                }

                if (serviceDetails.stageDetails != null) {
                    setStageDetails(serviceDetails.stageDetails!!)
                }

                if (serviceDetails.isGstApplicable != null) {
                    setIsGSTApplicable(serviceDetails.isGstApplicable!!)
                }
                setIsServiceTaxApplicable(serviceDetails.isServiceTaxApplicable)

                // Legend entries pair a label with a colour resource read as a string; the order
                // added here is the order shown in the legend dialog.
                val colorLegends1 = ColorLegends()
                colorLegends1.key = getString(R.string.available)
                colorLegends1.value = resources.getString(R.color.colorAvailable)
                val colorLegends2 = ColorLegends()
                colorLegends2.key = getString(R.string.selected)
                colorLegends2.value = resources.getString(R.color.colorSelected)
                val colorLegends3 = ColorLegends()
                colorLegends3.key = getString(R.string.reserved)
                colorLegends3.value = resources.getString(R.color.colorReserved)
                val colorLegends4 = ColorLegends()
                colorLegends4.key = getString(R.string.reservedL)
                colorLegends4.value = resources.getString(R.color.colorReservedLadies)
                val colorLegendsAG = ColorLegends()
                colorLegendsAG.key = getString(R.string.availableG)
                colorLegendsAG.value =
                    resources.getString(R.color.colorAvailableGents)
                val colorLegendsAL = ColorLegends()
                colorLegendsAL.key = getString(R.string.availableL)
                colorLegendsAL.value =
                    resources.getString(R.color.colorAvailableLadies)
                colorLegendsList = ArrayList()
                colorLegendsList.add(colorLegends1)
                colorLegendsList.add(colorLegends2)
                colorLegendsList.add(colorLegends3)
                colorLegendsList.add(colorLegends4)
                colorLegendsList.add(colorLegendsAG)
                colorLegendsList.add(colorLegendsAL)


                if (serviceDetails.isSocialDistancingGuaranteed) {
                    val colorLegendsSocialDistancing = ColorLegends()
                    colorLegendsSocialDistancing.key = resources.getString(
                        R.string.socialDistancingTitle
                    )
                    colorLegendsSocialDistancing.value = resources.getString(
                        R.color.colorSocialDistancing
                    )
                    colorLegendsList.add(colorLegendsSocialDistancing)
                }

                if (serviceDetails.cancellationPolicies != null) {
                    setCancellationPolicies(serviceDetails.cancellationPolicies!!)
                }

                // Stages with type 0 become boarding points and type 1 dropping points; any other
                // or null type is left out of both lists.
                if (serviceDetails.stageDetails != null) {
                    val boardingList: MutableList<StageDetail> =
                        ArrayList()
                    val droppingList: MutableList<StageDetail> =
                        ArrayList()
                    for (i in serviceDetails.stageDetails!!.indices) {
                        if (serviceDetails.stageDetails!![i].type != null &&
                            serviceDetails.stageDetails!![i].type == 0
                        ) {
                            boardingList.add(
                                serviceDetails.stageDetails!![i]
                            )
                        } else if (serviceDetails.stageDetails!![i].type != null &&
                            serviceDetails.stageDetails!![i].type == 1
                        ) {
                            droppingList.add(
                                serviceDetails.stageDetails!![i]
                            )
                        }
                    }
                    setBoarding(boardingList)
                    setDropping(droppingList)
                }

                // The cost is split on commas and de-duplicated. For example, "500,650,500" gives
                // the chips ALL, 500 and 650, and an empty part such as in "500,,650" is skipped.
                // setFilterAdapter then selects chip 0, which redraws the seat map a second time.
                if (serviceDetails.cost != null) {
                    val cost = serviceDetails.cost
                    val parts = cost!!.split(",")

                    filterPriceList = mutableListOf()
                    val uniqueNumbers = parts.distinct()

                    val filterPriceModel = FilterPriceModel()
                    filterPriceModel.price ="ALL"
                    filterPriceList?.add(filterPriceModel)

                    for (i in uniqueNumbers.indices) {

                        val filterPriceModel = FilterPriceModel()


                        if (uniqueNumbers.get(i).toString() != ""){
                            filterPriceModel.price =uniqueNumbers.get(i)
                            filterPriceList?.add(filterPriceModel)
                        }

                    }

                    setFilterAdapter()

                }
                // The bottom sheet is built only while reset is false, which is the case for
                // replies that arrive before any selection has been cleared or a picker has been
                // opened.
                if (!reset) {
                    showBottomDialog()
                }
            }
        }
    }

    /**
     * API errors and failures are only shown as toasts; the current layout and selection are left
     * as they are.
     */
    override fun error(error: String) {
        toast(error)
    }

    override fun failure(
        message: String,
        url: String
    ) {
        toast(message)
    }

    /**
     * Returns zero, one or two doubles for the seat at position in the response's seat list:
     * base_fare and then base_fare_filter, each parsed via toString. For example, 450 and 500 give
     * [450.0, 500.0], so the seat matches either fare filter. A non-numeric value throws
     * NumberFormatException.
     */
    private fun fetchBaseFare(serviceDetails: ServiceDetails?, position: Int): ArrayList<Double> {
        val baseFares = arrayListOf<Double>()
        val baseFare = serviceDetails?.coachDetails?.seatDetails?.get(position)?.base_fare
        val actualBaseFare = serviceDetails?.coachDetails?.seatDetails?.get(position)?.base_fare_filter

        if (baseFare != null) {
            baseFares += baseFare.toString().toDouble()
        }
        if (actualBaseFare != null) {
            baseFares += actualBaseFare.toString().toDouble()
        }
        return baseFares
    }

    /**
     * Runs only when the response has an origin. It classifies each seat as berth, upper, lower or
     * gangway, counts available seats under the chosen filter, draws the lower deck and, if any
     * upper seats exist, the upper deck, then highlights a deck tab. The GST flag at the end is
     * saved whether or not a layout was drawn.
     */
    private fun serviceDetailsResponse(response: ServiceDetails?, selectedPosition: Int) {

        // check if at lease one bus details exist
        if (response?.origin != null) {
            val maxRows: Int?
            val maxColumns: Int?
            var maxColid = 0
            var hasDr = false
            // Only maxRows is passed on. For example, noOfRows 10 gives 14 here, and
            // coachlistMakeNew adds one more grid row for the driver row.
            maxColumns = response.coachDetails?.noOfCols!! + 3
            maxRows = response.coachDetails?.noOfRows!! + 4
            val seatsLowerDetails = ArrayList<SeatDetail>()
            val seatsUpperDetails = ArrayList<SeatDetail>()
            val seatsLowerMultipleDetails = ArrayList<SeatDetail>()

            val driverPosition = response.coachDetails?.driverPosition
            val driverPosition1 = driverPosition.toString()
            var seatsUpper = 0
            // An empty seat list gives -1, so the loop below does not run and both decks are drawn
            // empty.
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
                // The largest column id found becomes the grid width. For example, a largest colId
                // of 5 gives maxColid + 2 = 7 grid columns.
                if (maxColid < colId!!) {
                    maxColid = colId
                }
                // A seat entry named DR_IMG means the driver is part of the seat data, so
                // coachlistMakeNew does not add its own driver icon.
                if (seat.number!!.contains("DR_IMG")) {
                    hasDr = true
                }
                // Types containing "berth", "ub", "lb" or either "window single" form, ignoring
                // case, are berths spanning two rows; for example, "SUB" matches through "ub". All
                // other types are one-row seats.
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

                seat.isReservable = seat.available
                seat.setUpper(false)
                // A seat is upper when its type contains "upper", equals "ub" or "sub", or its
                // floorType contains "2"; seatsUpper then becomes 1 so the upper deck is drawn.
                // isLower is set to the opposite.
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
                seat.isLower = !seat.isUpper!!
                // A gangway flag already true on the seat is kept; otherwise types containing
                // "Gang", ".GY", "Break" or "Un Reservable Seat" (any case) mark it as a gangway.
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
                // Gangway entries go into both deck lists. An available entry adds to the count
                // only when no fare filter is chosen (position 0) or when one of its fetchBaseFare
                // values equals the selected price.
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
                // Upper-deck counting follows the same filter rule as the lower deck;
                // firstIndexUpper is the first non-gangway upper seat and is used the same way as
                // its lower counterpart.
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
                            "ST_IMG",
                            false
                        )
                    )
                        seat.colId = upperColCount
                    // finalSizeUpper keeps the largest entry count of any upper row and becomes
                    // the column span of upper-deck gangway bars.
                    if (finalSizeUpper < upperColCount) finalSizeUpper = upperColCount
                    seatsUpperDetails.add(seat)

                }


                if (i == endIndex) {
                    break
                }
            }
            // add lower seats
            val maxRowsCount = maxColid + 2

            // The lower deck is drawn with maxColid + 2 grid columns. seatInfoL is replaced inside
            // coachlistMakeNew, so seat lookups after this always use the fresh list.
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
                // The upper deck is drawn only when some seat was classed as upper; the deck tab
                // bar appears unless single view is on.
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
            // These labels overwrite whatever coachlistMakeNew set on the tabs, so both tabs show
            // their counts after a load.
            binding.activityCoach.lowertab.text = "LOWER (" + lowerAvailableSeat + ")"
            binding.activityCoach.uppertab.text = "UPPER (" + upperAvailableSeat + ")"
            // The upper tab is highlighted only when upper has seats and lower has none. Every
            // other case, including both counts being zero, highlights the lower tab. The final
            // branch therefore covers all remaining cases, since the counts are never negative.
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
        selectedSeatColor = resources.getString(R.color.colorSelected)
        isGstApplicable = response!!.isGstApplicable == true
        ModelPreferencesManager.putBoolean("pref gst applicable", isGstApplicable)
    }

    /**
     * Clears the target layout and builds a new GridLayout with one TextView per entry of
     * listArray. Each view's background reflects availability, ladies/gents, berth, horizontal and
     * filter state, and available or booked seats carry a SeatStatusData tag. The non-gangway
     * seats, in id order, are saved as seatInfoL or seatInfoU, and seatSelection uses that list to
     * map a tapped view back to its seat.
     */
    fun coachlistMakeNew(
            layout: ViewGroup, listArray: ArrayList<SeatDetail>, isLower: Boolean,
            noOfCol: Int, noOfRow: Int, fullServiceResponse: ServiceDetails,
            driverPos: String, isDriverExistSeat: Boolean, seatDetailsFirstRow: SeatDetail?, maxSeatCount: Int
    ) {

        layout.removeAllViews()
        layout.removeAllViewsInLayout()
        val mlL = ArrayList<SeatDetail>()
        val mainLayout = GridLayout(applicationContext)

        mainLayout.alignmentMode = GridLayout.ALIGN_BOUNDS
        // columnCount comes from the caller (largest colId + 2); rowCount adds one to noOfRow
        // because row 0 is reserved for the driver and every seat row is shifted down by one.
        mainLayout.columnCount = noOfCol

        // Setting Number of rows in Coach
        mainLayout.rowCount = noOfRow + 1

        // Setting this before the loop makes every available seat on this deck carry the deck's
        // own status code in its tag.
        if (isLower) {
            STATUS_AVAILABLE = LOWER_STATUS_AVAILABLE
        } else {
            STATUS_AVAILABLE = UPPER_STATUS_AVAILABLE
        }

        // Condition for Driver Position
        val colId = DriverPosition()
        // With a "left" driver position the icon goes in the first entry's column; otherwise it
        // goes two columns from the right edge. For example, noOfCol 7 puts it in column 5.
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
            layoutParam.columnSpec = GridLayout.spec(colId.getCol() ?: -1)
            layoutParam.rowSpec = GridLayout.spec(0)
            driver.layoutParams = layoutParam
        }

        // Creating Seat Layout
        // Most Important Logic to render seat layout to front-end
        val s = listArray.size

        // Non-gangway entries get view ids 1, 2, 3 and so on in list order, and mlL[id - 1] is the
        // matching seat; gangway entries get no id and are not added to mlL.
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
            // Row ids from the data are shifted by one before use so they sit below the driver row
            // 0.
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

                    // Seats already in selectedSeatDetails are matched by number and redrawn as
                    // selected, so a selection survives a filter redraw; this runs after the
                    // filter styling, so the selected look wins.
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
                            }
                            val `object` = SeatStatusData()
                            `object`.status = STATUS_BOOKED
                            `object`.value = "$fare"
                            seatTextView.tag = `object`
                        }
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
                // Gangway-branch views: "Gangwayclass" entries show their number as grey bold
                // text, and image placeholders get icons by name. DR_IMG entries get no drawable
                // here.
                seatTextView.setTextColor(Color.WHITE)
                var seatType: String? = listArray[i].type

                if (seatType == "Gangwayclass") {
                    seatTextView.text = listArray[i].number
                    seatTextView.setTextColor(ContextCompat.getColor(this, R.color.colorDimShadow))
                    seatTextView.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        resources.getDimension(R.dimen.text_size_gangway)
                    )
                    seatTextView.setTypeface(null, Typeface.BOLD);
                }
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


            // A "Gangwayclass" entry becomes a bar starting at the first-row seat's column and
            // spanning maxSeatCount columns, with width set to that many seat widths. For example,
            // a count of 4 spans 4 columns at 4 × gangway_false_width.
            if (listArray[i].type == "Gangwayclass") {

                layoutParams.width =
                    resources.getDimension(R.dimen.gangway_false_width).toInt() * maxSeatCount
                layoutParams.height = resources.getDimension(R.dimen.gangway_height).toInt()
                layoutParams.columnSpec = GridLayout.spec(seatDetailsFirstRow?.colId!!, maxSeatCount)
                rowiD = (rowiD) + 1
                layoutParams.rowSpec = GridLayout.spec(rowiD)
            } else {
                layoutParams.setGravity(Gravity.CENTER)

                // Berths are taller, and horizontal seats use their own size and span two columns.
                // A vertical berth spans two rows starting one below its row id, so rowId 3
                // occupies grid rows 4 and 5; other entries occupy only row rowId + 1.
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
                if (ishorizontal) {
                    layoutParams.columnSpec = GridLayout.spec(colID, 2)
                } else {
                    layoutParams.columnSpec = GridLayout.spec(colID)
                }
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
            // A 5 px margin on each side keeps adjacent seats apart.
            layoutParams.rightMargin = 5
            layoutParams.topMargin = 5
            layoutParams.leftMargin = 5
            layoutParams.bottomMargin = 5

            seatTextView.layoutParams = layoutParams


            // Seat clicks are handled by this activity's onClick
            seatTextView.setOnClickListener(this)
        }

        // The deck's seat list replaces the previous one; the lower label set here is later
        // overwritten by serviceDetailsResponse when it runs after both decks.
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

        // Outside single view, the upper deck and steering rows are hidden after each deck is
        // drawn, and the tab logic decides which deck to reveal. In single view, the lower deck is
        // drawn first and the upper deck second, so both end up visible when an upper deck exists.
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

    /**
     * Exact, case-sensitive match against a comma-separated list. For example, "A1,A2" contains
     * "A2" but not "A", and "A1, A2" does not contain "A2" because of the space.
     */
    fun isSeatNumberExists(totalSeat: String, selectedSeat: String): Boolean {
        var isPresent = false
        val numbers = totalSeat.split(",").toTypedArray()
        for (n in numbers) {
            if (n == selectedSeat) {
                isPresent = true
                break
            }
        }
        Log.d(TAG, "seats count => " + numbers.size)
        Log.d(TAG, "seats found => " + isPresent)
        return isPresent
    }

    /**
     * Removes every exact occurrence of selectedSeat and rejoins the rest with commas. For
     * example, "A1,A2,A1" without "A1" gives "A2".
     */
    fun SeatNumbersReturn(totalSeat: String, selectedSeat: String): String {
        Log.d(TAG, "seats totalSeat => $totalSeat")

        val numbers: Array<String> = totalSeat.split(",").toTypedArray()

        val outer = ArrayList<String>()

        for (n in numbers) {
            if (n != selectedSeat) {
                outer.add(n)
            }
        }
        return outer.joinToString(separator = ",")
    }

    /**
     * Toggles a seat by its number. A new seat is refused on a return leg that already has as many
     * seats as the onward leg; otherwise it is added, drawn as selected, and the fare chip moves
     * to the seat's price. An already chosen seat is removed, its available look restored, and the
     * current filter reapplied. In every path except the refused one, the summary is refreshed at
     * the end.
     */
    fun seatNumberAddRemove(currentseat: SeatDetail, view: View, price: String) {

        Log.d(TAG, "selectedSeatDetails==> " + this.selectedSeatDetails?.size)

        if (selectedSeatDetails?.size!! > 0) {

            var indexPassengerDate = -1
            for (j in 0..selectedSeatDetails?.size!! - 1) {

                var isdateStr = selectedSeatDetails!![j]?.number
                if (currentseat.number == isdateStr) {
                    indexPassengerDate = j
                }
            }

            if (indexPassengerDate == -1) {

                // return trip seats should be equal to going trip seats
                var isSeatLimitReached = false
                try {
                    val mSelectedSeats: List<SeatDetail> = getSelectedSeats()
                    // The limit applies only on the return leg of a round trip with a return date.
                    // For example, with 2 onward seats and 2 already chosen, a third tap is
                    // refused. An exception while reading the onward seats leaves the limit off.
                    isSeatLimitReached = AppData.isRoundTrip() && returnDate.isNotEmpty() && isRound && selectedSeatDetails!!.size == mSelectedSeats.size
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (isSeatLimitReached) {
                    toast(getString(R.string.returnJourneySeatCountMoreNote))
                    getSelectedSeatNumbers_2()
                    return
                }

                this.selectedSeatDetails!!.add(currentseat)

                // Only berth versus seat decides the selected drawable here; horizontal seats get
                // the regular selected shape until the next redraw.
                if (currentseat.isBerth!!) {
                    view.setBackgroundResource(R.drawable.b_selected)
                } else {
                    view.setBackgroundResource(R.drawable.s_selected)
                }

                var index = -1
                // Finds the chip whose price numerically equals the seat's fare, so "500" and
                // "500.0" both match 500.0. "ALL" and empty prices are skipped, so only real
                // prices are parsed. Moving to another chip redraws the whole layout with that
                // filter.
                if (filterPriceList.isNotEmpty()) {
                    for (t in 0..filterPriceList.size - 1) {

                        if (filterPriceList[t].price != "" && filterPriceList[t].price != "ALL") {
                            if (filterPriceList[t].price!!.toDouble() == price.toDouble()) {
                                index = t
                                break
                            }
                        }
                    }
                    if (index != -1 && seletedFareTab != index) {
                        setFilterViews(index)
                    }
                }
            } else {
                this.selectedSeatDetails!!.removeAt(indexPassengerDate)

                when {
                    currentseat.isHorizontal == true -> {
                        view.setBackgroundResource(R.drawable.b_available_horizontal);
                    }
                    currentseat.isBerth == true -> {
                        view.setBackgroundResource(R.drawable.b_available)
                    }
                    else -> {
                        view.setBackgroundResource(R.drawable.s_available)
                    }
                }
                // A colour filter left on the previous background is cleared before the
                // type-specific drawable below may replace it.
                view.background.setColorFilter(null)
                when {
                    currentseat.isLadiesSeat == true -> {
                        view.setBackgroundResource(
                            when {
                                currentseat.isHorizontal == true -> R.drawable.b_ladies_available_horizontal
                                currentseat.isBerth == true -> R.drawable.b_ladies_available
                                else -> R.drawable.s_ladies_available
                            }
                        )
                    }
                    currentseat.isGentsSeat == true -> {
                        view.setBackgroundResource(R.drawable.b_gents_available)
                    }
                }
                // Reapplying the current chip redraws both decks from serviceDetails, which
                // recomputes every seat's background from the data.
                setFilterViews(seletedFareTab)
            }
        } else {
            // With nothing selected yet, the seat is added without the return-leg count check and
            // the filter chip follows its fare as in the branch above.
            this.selectedSeatDetails!!.add(currentseat)

            if (currentseat.isBerth!!) {
                view.setBackgroundResource(R.drawable.b_selected)
            } else {
                view.setBackgroundResource(R.drawable.s_selected)
            }

            var index = -1
            if (filterPriceList.isNotEmpty()) {
                for (t in 0..filterPriceList.size - 1) {
                    if (filterPriceList[t].price != "" && filterPriceList[t].price != "ALL") {
                        if (filterPriceList[t].price!!.toDouble() == price.toDouble()) {
                            index = t
                            break
                        }
                    }
                }

                if (index != -1 && seletedFareTab != index) {
                    setFilterViews(index)
                }
            }
        }

        getSelectedSeatNumbers_2()
    }

    /**
     * Joins the chosen seat numbers with commas in tap order and sums their fares. For example, A1
     * at 450 and A2 at 500 show "Seats: A1,A2" and 950.00, and the joined text is saved as "pref
     * seats with comma". With no seats, the empty summary returns, Done hides and the bottom sheet
     * shows again.
     */
    fun getSelectedSeatNumbers_2() {

        if (selectedSeatDetails?.size!! > 0) {
            var seatText = ""

            var fare: Double = 0.toDouble()
            for (i in 0..selectedSeatDetails?.size!! - 1) {

                var seat = selectedSeatDetails!![i]?.number
                var tfare = "" + selectedSeatDetails!![i]?.fare

                Log.d(TAG, "Selected Seat $seat")

                if (i == 0) {
                    seatText += seat
                } else {
                    seatText = seatText + "," + seat
                }
                fare = fare+tfare.toDouble()

            }
            totalFare = fare
            binding.activityCoach.tvSelectedSeats.setText("Seats: $seatText")
            // String.format uses the default locale, so the decimal separator follows the device
            // settings.
            binding.activityCoach.tvTotalFare.setText("${AppData.getCurrencyType()}  ${String.format("%.2f", fare)}")
            ModelPreferencesManager.putString("pref seats with comma",seatText)
        } else {
            binding.activityCoach.tvSelectedSeats.setText(getString(R.string.noSeatSelected))
            binding.activityCoach.tvTotalFare.setText("${AppData.getCurrencyType()} 0")
            binding.bottomSheet.root.visible()
            resetBottomMargin(false, binding.mainParentLayout)
            binding.activityCoach.btnSeats.gone()
        }

    }

    /**
     * The tag's status picks the deck list, and v.id - 1 indexes it because coachlistMakeNew
     * numbers seat views from 1 in the same order. Any exception, such as a missing tag or an
     * index outside the list, is only logged.
     */
    fun seatSelection(context: Context, v: View) {
        try {
            val data = v.tag as SeatStatusData
            when {
                // The deck codes differ (1 and 2), so each seat's status picks its own deck's list.
                data.status == LOWER_STATUS_AVAILABLE -> {
                    seatInfoDetails = seatInfoL
                }
                (data.status == UPPER_STATUS_AVAILABLE) -> {
                    seatInfoDetails = seatInfoU
                }
            }
            seatNumberAddRemove(seatInfoDetails[v.id - 1], v, data.value as String)
        } catch (ne: Exception) {
            Log.d("line661", ne.message!!)
        }
    }

    /**
     * Finds the drawn seat in the full response by number, skipping empty numbers and gangways,
     * and checks its fares against the chosen price. An available seat keeps its normal look when
     * a fare matches, and is dimmed to alpha 0.2 when none matches. Ladies or gents drawables are
     * reapplied after that, while the dimming stays. A reserved seat gets the reserved look at
     * alpha 0.4.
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
        is_available_seat: Boolean = true
    ) {
        if (seat.tag == LOWER_STATUS_AVAILABLE ) {
            seatInfoDetails = seatInfoL
        } else if (seat.tag == UPPER_STATUS_AVAILABLE) {
            seatInfoDetails = seatInfoU
        }

        // Each call scans the entire seat list, so drawing a deck compares every drawn seat with
        // every seat in the response.
        var lastVisibleItem = fullServiceResponse.coachDetails!!.seatDetails!!.size - 1
        if (lastVisibleItem >= 0) {
            for (i in 0..lastVisibleItem) {
                Log.d(TAG, "seatNumber1 $seat_no seatNumber2 ${fullServiceResponse.coachDetails.seatDetails!![i].number}")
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
                            seat.alpha = 0.2f
                        }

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
                        seat.isEnabled = true
                        seat.alpha = 0.4f
                    }

                    Log.d(TAG, "isViewEnabled====> ${seat.isEnabled} ---- ${fullServiceResponse.coachDetails.seatDetails!!.any {
                            it.fare == baseFare
                        }} isLowerOrUpper ${seat.tag}")
                }
            }
        }
    }

    /**
     * Views are dispatched by id first. Anything else with a tag is treated as a seat: available
     * statuses select or deselect it, and booked or social-distancing statuses only show a toast.
     */
    override fun onClick(view: View?) {
        if (view?.id == R.id.img_back) {
            onBackPressed()
        } else if (view?.id == R.id.img_info)
            legendColorsDialog()
        else if (view?.id == R.id.bottombar) {
            // Opens the bottom dialog with the tabs built by showBottomDialog; before that method
            // has run, the tab list is empty.
            ActionBottomDialogFragment(
                tabsList!!, amenitiesData
            ).show(
                supportFragmentManager,
                "ActionBottomDialog"
            )
        } else if (view?.id == R.id.btnSeats) {
            // More than 10 seats are refused, so 10 passes and 11 shows the restriction message.
            if (selectedSeatDetails!!.size > 10) {
                toast(
                    this@NewCoachLayoutActivity,
                    getString(R.string.selectSeatRestrictionMsg)
                )
            } else
                if (AppData.isRoundTrip() && returnDate.isNotEmpty()) {
                    // On a return leg, fare and seats are saved before the count check. Navigation
                    // happens only when the return count equals the onward count, with a different
                    // toast for more or fewer seats.
                    if (isRound) {
                        ModelPreferencesManager.putString("pref total fare return", totalFare.toString())
                        setSelectedSeatsReturn(selectedSeatDetails)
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
                        ModelPreferencesManager.putString("pref total fare", totalFare.toString())
                        setSelectedSeats(selectedSeatDetails)
                        navigateBoardingDroppingActivity()
                    }
            } else {
                    ModelPreferencesManager.putString("pref total fare", totalFare.toString())
                setSelectedSeats(selectedSeatDetails)
                navigateBoardingDroppingActivity()
            }
        } else if (view?.id == R.id.lowertab) {
            // Highlights the lower tab with the theme colour and shows its count, dims the upper
            // tab and drops its count, and hides the upper deck unless single view is on.
            Log.d(TAG, "selectedTabColor lower $selectedTabColor")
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
            binding.activityCoach.uppertab.text = getString(R.string.upper)
            binding.activityCoach.uppertab.setBackgroundColor(resources.getColor(R.color.colorDimShadow5))
            binding.activityCoach.uppertab.backgroundTintList =
                ColorStateList.valueOf(resources.getColor(R.color.colorDimShadow5))
            binding.activityCoach.uppertab.setTextColor(resources.getColor(R.color.colorDimShadow6))
            binding.activityCoach.layoutSeatI.layoutSeatlower.visibility =
                View.VISIBLE
            if (!isSingleView)
                binding.activityCoach.layoutSeatI.layoutSeatUpper.visibility =
                    View.GONE
        } else if (view?.id == R.id.uppertab) {
            // Mirror of the lower tab: highlights upper with its count, dims lower and hides the
            // lower deck unless single view is on.
            Log.d(TAG, "selectedTabColor upper $selectedTabColor")
            binding.activityCoach.uppertab.setBackgroundResource(0)

            changeColorCode(
                selectedTabColor!!,
                binding.activityCoach.uppertab,
                1,
                selectedTabColor!!
            )
            binding.activityCoach.uppertab.setTextColor(buttonTextColor)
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
            // An available seat on either deck hides the bottom sheet, removes the bottom margin
            // and reveals Done before the seat is toggled.
            when ((view.tag as SeatStatusData).status) {
                UPPER_STATUS_AVAILABLE -> {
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



    /**
     * With no seats, only a toast is shown. In BP/DP fare mode, both point texts must be filled: a
     * return leg saves the return points and opens travellers; an onward round-trip leg saves the
     * points, marks the trip as return type and opens the route list for the return bus; a one-way
     * trip saves points and ids and opens travellers. Otherwise BoardingDroppingActivity is opened
     * with the trip data.
     */
    private fun navigateBoardingDroppingActivity() {
        if (selectedSeatDetails!!.isNotEmpty()) {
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
                    if (AppData.isRoundTrip() && returnDate.isNotEmpty()) {
                        // The Stage objects are built from the boarding and dropping values saved
                        // in preferences, not from the boardingAt and dropOff fields.
                        var boardingPoint = Stage()
                        boardingPoint?.id =
                            ModelPreferencesManager.getString("pref boarding id")!!
                        boardingPoint?.name =
                            ModelPreferencesManager.getString("pref boarding")!!
                        var droppingPoint = Stage()
                        droppingPoint?.id =
                            ModelPreferencesManager.getString("pref dropping id")!!
                        droppingPoint?.name =
                            ModelPreferencesManager.getString("pref dropping")!!
                        if (isRound) {

                            //Saving user selected return boarding & dropping
                            setBoardingPointReturn(boardingPoint)
                            setDroppingPointReturn(droppingPoint)

                            val intent = Intent(
                                this,
                                TravellersActivity::class.java
                            )
                            intent.putExtra(getString(R.string.SOURCE), source)
                            intent.putExtra(getString(R.string.DESTINATION), destination)
                            startActivity(intent)

                        } else {
                            //Saving user selected boarding & dropping to SharePrefs
                            setBoardingPoint(boardingPoint)
                            setDroppingPoint(droppingPoint)
                            ModelPreferencesManager.putString(
                                "pref journey date day",
                                journeyDate
                            )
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
                            boardingPoint.name
                        )
                        ModelPreferencesManager.putString(
                            "pref dropping",
                            droppingPoint.name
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
                        intent.putExtra(getString(R.string.SOURCE), source)
                        intent.putExtra(getString(R.string.DESTINATION), destination)
                        startActivity(intent)
                    }
                }
            } else {
                // Set before startActivity so the next onResume keeps the current selection
                // instead of clearing and reloading it.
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
                // For a tiny-URL booking, the PNR and reservation id are saved so that later
                // screens in the flow can repeat the autofill.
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

    /**
     * The request code is ignored; the returned city type decides whether the boarding or dropping
     * text and id change. The isRound read from the result shadows the field and selects the
     * return or onward time keys. A missing extra becomes the text "null" through toString.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            val cityType: String = data?.getStringExtra(getString(R.string.SELECTED_CITY_TYPE)).toString()
            val cityName: String = data?.getStringExtra(getString(R.string.SELECTED_CITY_DETAILS)).toString()
            val cityId: String = data?.getStringExtra(getString(R.string.SELECTED_CITY_ID)).toString()
            val isRound: Boolean = data?.getBooleanExtra(getString(R.string.is_round), false) ?: false
            if (cityType == getString(R.string.selectBoarding)) {
                binding.activityCoach.BPDPlayout.tvSource.text = cityName
                boardingAt = cityId
                if (isRound)
                    ModelPreferencesManager.putString("pref departure time return", cityName.substringAfter("-").trim().toString())
                else
                    ModelPreferencesManager.putString("pref departure time", cityName.substringAfter("-").trim().toString())
            } else if (cityType == getString(R.string.selectDropping)) {
                binding.activityCoach.BPDPlayout.tvDestination.text = cityName
                dropOff = cityId
                if (isRound)
                    ModelPreferencesManager.putString("pref arrival time return", cityName.substringAfter("-").trim().toString())
                else
                    ModelPreferencesManager.putString("pref arrival time", cityName.substringAfter("-").trim().toString())
            }
        }
    }

    /**
     * Builds an untitled dialog listing the colour legends. Back does not close it, an outside
     * touch does, the close button is hidden, and a Handler dismisses it after 5000 ms.
     */
    private fun legendColorsDialog() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val binding: DialogLegendColorsBinding =
            DialogLegendColorsBinding.inflate(layoutInflater)
        val view = binding.root
        dialog.setContentView(view)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(true)
        // colorLegendsList starts empty, so no legends show if the dialog opens before the list
        // is filled.
        Log.d(TAG, "colorLegendsList ${colorLegendsList.size}")
        if (colorLegendsList.isNotEmpty()) {
            setColorLegendAdapter(binding)
        }
        binding.buttonClose.gone()
        binding.buttonClose.setOnClickListener {
            dialog.cancel()
        }
        dialog.show()
        // Close the legend dialog automatically after five seconds
        Handler().postDelayed({
            dialog.dismiss()
        }, 5000)
    }

    /**
     * Legend entries are laid out three per row.
     */
    private fun setColorLegendAdapter(binding: DialogLegendColorsBinding) {
        layoutManagerGrid = GridLayoutManager(this, 3)
        binding.rvLegendColors.layoutManager = layoutManagerGrid
        colorLegendsAdapter = ColorLegendsAdapter(this, colorLegendsList)
        binding.rvLegendColors.adapter = colorLegendsAdapter
    }

    /**
     * A horizontal fare list adapter is built with this activity passed as context and listener;
     * setFilterViews(0) then builds the chip row and redraws the seat map with "ALL" selected.
     */
    private fun setFilterAdapter() {
        layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.activityCoach.rvFilter.layoutManager = layoutManager
        filterPriceAdapter = FilterPriceAdapter(this, this, filterPriceList)
        binding.activityCoach.rvFilter.adapter = filterPriceAdapter
        setFilterViews(0)
    }

    /**
     * Rebuilds the chip row from scratch. The chip at selectedPosition is styled as active, resets
     * both counters, sets selectedFilterPrice and redraws both decks through
     * serviceDetailsResponse. Every other chip gets the inactive style. Each chip keeps its index
     * as its tag.
     */
    private fun setFilterViews(selectedPosition: Int) {
        var i = 0
        if (filterPriceList.size > 0) {
            seletedFareTab = selectedPosition
            binding.activityCoach.layoutFilterPrice.visibility
            binding.activityCoach.layoutFilterPrice.removeAllViews()
            binding.activityCoach.layoutFilterPrice.visibility
            val listSize = filterPriceList.size - 1
            while (i <= listSize) {
                var itemFareListBinding: ItemFareListBinding =
                    ItemFareListBinding.inflate(layoutInflater)
                val itemFareView = itemFareListBinding.root
                val tvFilterPrice = itemFareListBinding.tvFilterPrice
                val layoutFilter = itemFareListBinding.layoutFilter
                // "ALL" is shown as is; prices get the currency prefix, so 500 appears as the
                // currency followed by " 500".
                if (filterPriceList[i].getPrice().equals("ALL"))
                    tvFilterPrice.text = filterPriceList[i].getPrice().toString()
                else tvFilterPrice.text =
                    AppData.currencyType + " " + filterPriceList[i].getPrice().toString()
                if (selectedPosition == i) {
                    layoutFilter.setBackgroundColor(Color.parseColor("#4a4a4a"))
                    tvFilterPrice.setTextColor(resources.getColor(R.color.colorWhite))
                    lowerAvailableSeat = 0
                    upperAvailableSeat = 0
                    selectedFilterPrice = filterPriceList[selectedPosition].getPrice().toString()
                    serviceDetailsResponse(serviceDetails, selectedPosition)
                } else {
                    layoutFilter.background =
                        resources.getDrawable(R.drawable.layout_rounded_shape_without_corner)
                    tvFilterPrice.setTextColor(resources.getColor(R.color.colorBlackShadow))
                }

                layoutFilter.tag = i
                layoutFilter.setOnClickListener {
                    // Taps on the active chip do nothing. A tap on another chip rebuilds the row,
                    // which already redraws with that price; the lines after it zero the counters
                    // and redraw once more with the same price, so the result is the same.
                    if (seletedFareTab != layoutFilter.tag as Int) {
                        setFilterViews(layoutFilter.tag as Int)
                        lowerAvailableSeat = 0
                        upperAvailableSeat = 0
                        selectedFilterPrice =
                            filterPriceList[layoutFilter.tag as Int].getPrice().toString()
                        serviceDetailsResponse(serviceDetails, (layoutFilter.tag as Int))
                    }
                }
                binding.activityCoach.layoutFilterPrice.addView(itemFareView)
                if (i == listSize) {
                    break
                }
                i++
            }
        } else {
            binding.activityCoach.layoutFilterPrice.visibility
        }
    }

    /**
     * List-adapter item click: redraws with the chosen price but leaves seletedFareTab and the
     * chip row unchanged.
     */
    override fun onClick(view: View, position: Int) {
        lowerAvailableSeat = 0
        upperAvailableSeat = 0
        selectedFilterPrice = filterPriceList[position].getPrice().toString()
        serviceDetailsResponse(serviceDetails, position)
    }

    /**
     * Sets the margin in pixels directly on the existing layout params: 0 while a seat is being
     * picked, 10 otherwise. The view's parent must use MarginLayoutParams, or the cast throws.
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

    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {

        // A tiny-URL booking has no earlier screen, so back opens the route list for today's date
        // instead of finishing. In both cases the saved boarding and dropping ids are removed.
        if (isFromTinyUrl == "true") {
            val dateMonthYear = getTodayDate()

            val intent = Intent(this, AvailableRoutesActivity::class.java)
            intent.putExtra(getString(R.string.SCREEN_IS_ROUND), false)
            intent.putExtra(getString(R.string.SOURCE), source)
            intent.putExtra(getString(R.string.DESTINATION), destination)
            intent.putExtra(getString(R.string.SOURCE_ID), sourceId)
            intent.putExtra(getString(R.string.DESTINATION_ID), destinationId)
            intent.putExtra(getString(R.string.JOURNEY_DATE), dateMonthYear)
            intent.putExtra(getString(R.string.is_from_tiny_url), true)
            startActivity(intent)
        } else {
            super.onBackPressed()
        }
        ModelPreferencesManager.removeString("pref boarding id")
        ModelPreferencesManager.removeString("pref dropping id")
    }
}
