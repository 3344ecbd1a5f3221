package com.pelvemex.mba.tsoperator.activity

import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelvemex.mba.tsoperator.R
import com.pelvemex.mba.tsoperator.adapter.ColorLegendsAdapter
import com.pelvemex.mba.tsoperator.adapter.FilterPriceAdapter
import com.pelvemex.mba.tsoperator.app_data.AppData
import com.pelvemex.mba.tsoperator.databinding.LayoutCoachDetailsBinding
import com.pelvemex.mba.tsoperator.listener.ApiListener
import com.pelvemex.mba.tsoperator.listener.OnItemClickListener
import com.pelvemex.mba.tsoperator.pojo.angular_meta.AppColorCodes
import com.pelvemex.mba.tsoperator.pojo.color_legends.ColorLegends
import com.pelvemex.mba.tsoperator.pojo.filter_price.FilterPriceModel
import com.pelvemex.mba.tsoperator.pojo.service_details.SeatDetail
import com.pelvemex.mba.tsoperator.pojo.service_details.ServiceDetails
import com.pelvemex.mba.tsoperator.pojo.tabs.Tabs
import com.pelvemex.mba.tsoperator.pref.ModelPreferencesManager
import com.pelvemex.mba.tsoperator.util.common.changeColorCode
import com.pelvemex.mba.tsoperator.util.common.edgeToEdge
import com.pelvemex.mba.tsoperator.util.extentions.gone
import com.pelvemex.mba.tsoperator.util.extentions.isNetworkAvailable
import com.pelvemex.mba.tsoperator.util.extentions.noNetworkToast
import com.pelvemex.mba.tsoperator.util.extentions.visible

/**
 * Seat selection screen for one service. Seat data is reloaded on every resume except the one that
 * follows the boarding/dropping step.
 */
class CoachActivity :  AppCompatActivity(), View.OnClickListener, ApiListener, OnItemClickListener {
    private val TAG = CoachActivity::class.java.simpleName

    private lateinit var binding: LayoutCoachDetailsBinding
    private var colorLegendsList: MutableList<ColorLegends>? = null
    private var colorLegendsAdapter: ColorLegendsAdapter? = null
    private var filterPriceAdapter: FilterPriceAdapter? = null

    // Id's
    private var resId = ""
    private var deviceId = ""
    private var authToken = ""
    private var sourceId = ""
    private var destinationId = ""
    private var source = ""
    private var destination = ""
    private var busType = ""


    private var busName = ""

    private var departureTime = ""


    private var isRoundTrip = "false"


    private var selectedFilterPrice = ""
    private var selectedTabColor = ""
    private var upperAvalibility: Boolean? = false
    var buttonTextColor:Int=0


    private var isGstApplicable = false

    private var reset = false

    // Seat status
    var STATUS_AVAILABLE: Int=0
    var LOWER_STATUS_AVAILABLE: Int = 1
    var UPPER_STATUS_AVAILABLE: Int = 3
    var STATUS_BOOKED: Int = 2
    var STATUS_SOCIAL_DISTANCING: Int = 4
    var seatInfoDetails: ArrayList<SeatDetail> = ArrayList()
    var seatInfoL: ArrayList<SeatDetail> = ArrayList()
    var seatInfoU: ArrayList<SeatDetail> = ArrayList()

    /**
     * Sum of the fares of the seats currently selected; the label is reset to zero when the
     * selection is cleared on resume.
     */
    var totalFare = 0.0
    var selectedIds = ""
    var selectedSeatDetails: ArrayList<SeatDetail> = ArrayList()
    var selectedSeatNumbers: ArrayList<String> = ArrayList()
    var selectedSeatColor = ""


    private var returnDate = ""
    private var journeyDate: String? = null
    private var journeyDuration: String? = null
    private var taxStatus: String? = ""
    private var isSingleView: Boolean = false

    private var is_show_description = false


    private var isRound = false


    private var boardingAt = ""
    private var dropOff = ""
    private var boardingPt = ""
    private var droppingPt = ""

    private var description: String? = ""
    var filterPriceList: MutableList<FilterPriceModel> = ArrayList()

    private var layoutManagerGrid: GridLayoutManager? = null
    private var layoutManager: RecyclerView.LayoutManager? = null
    /**
     * Set when leaving for the boarding/dropping step and read once in onResume.
     */
    private var gotoBPDP = false


    var serviceDetails: ServiceDetails = ServiceDetails()
    private var tabsList: List<Tabs> = ArrayList()
    /**
     * Index of the fare tab currently selected in the price filter.
     */
    var seletedFareTab = 0

    private var isGSTAvailale = false

    private var isSocialDistancingGuaranteed = false
    private var upperAvailableSeat = 0
    private var lowerAvailableSeat = 0
    private var is_hide_driver_seat = false
    private var serviceDetailsUrl: String? = null

    fun setColorTheme(){
        // Default text color used when no stored color codes exist or parsing fails part way.
        buttonTextColor=resources.getColor(R.color.colorWhite)
        // Color.parseColor throws IllegalArgumentException on a malformed color string; the catch
        // leaves any calls already made in place and keeps the default white button text color.
        try {
            var appColorCodes : AppColorCodes? =ModelPreferencesManager.appColorResponse
            if(appColorCodes!=null){
                selectedTabColor=appColorCodes.iconsAndButtonsColor
                // Clears the layout background so the tint applied below is the only background
                // this tab shows.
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
            Log.d(TAG,"exceptionMsg ${e.message}")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LayoutCoachDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // draw behind the system bars on Android 14+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // Android 14 and later no longer fit the decor to the system bars; edgeToEdge then
            // handles the insets for the root view.
            WindowCompat.setDecorFitsSystemWindows(window, false)
        }
        edgeToEdge(binding.root)
        // init runs before setColorTheme because the theme reads views from the binding inflated
        // above.
        init()

        // The bottom sheet starts collapsed, so the initial bottom margin is set without it.
        resetBottomMargin(false, binding.mainParentLayout)
        setColorTheme()
    }

    override fun onResume() {
        super.onResume()
        // Returning from the boarding/dropping step skips the reload, so the seat map and
        // selection survive that round trip; the flag is cleared first so the next resume
        // refreshes normally.
        if(gotoBPDP) {
            gotoBPDP = false
            return
        } else {
            // Any other resume drops the previous selection before the seat data is fetched again,
            // so seats picked against an older layout are not carried into the new one.
            try {
                if(selectedSeatDetails.size > 0) {
                    selectedSeatDetails.clear()
                    binding.activityCoach.tvSelectedSeats.text = getString(R.string.noSeatSelected)
                    binding.activityCoach.tvTotalFare.text =
                        AppData.currencyType + "  0"
                    binding.bottomSheet.root.visible()
                    resetBottomMargin(false, binding.mainParentLayout)
                    binding.activityCoach.btnSeats.gone()
                    // Only set when a non-empty selection was actually discarded; an empty
                    // selection leaves it unchanged.
                    reset = true
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            // Exactly one service-details request is made per refreshing resume: the
            // boarding/dropping-fare variant takes precedence over the Bima variant, which takes
            // precedence over the plain request.
            if (AppData.isAllowBpDpFare) {
                if (isNetworkAvailable(this)) {
                    bpdpServiceDetailsApi()
                } else {
                    // Without a network the screen keeps whatever seat data it already holds, now
                    // with an empty selection.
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

}
