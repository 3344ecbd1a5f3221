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
import com.pelvemex.mba.tsoperator.api.APIClient
import com.pelvemex.mba.tsoperator.api.ApiInterface
import com.pelvemex.mba.tsoperator.api.ApiRepo
import com.pelvemex.mba.tsoperator.databinding.LayoutCoachDetailsBinding
import com.pelvemex.mba.tsoperator.listener.ApiListener
import com.pelvemex.mba.tsoperator.listener.OnItemClickListener
import com.pelvemex.mba.tsoperator.pojo.amenities.AmenitiesResultData
import com.pelvemex.mba.tsoperator.pojo.color_legends.ColorLegends
import com.pelvemex.mba.tsoperator.pojo.filter_price.FilterPriceModel
import com.pelvemex.mba.tsoperator.pojo.service_details.SeatDetail
import com.pelvemex.mba.tsoperator.pojo.service_details.ServiceDetails
import com.pelvemex.mba.tsoperator.pojo.tabs.Tabs
import com.pelvemex.mba.tsoperator.pref.ModelPreferencesManager
import com.pelvemex.mba.tsoperator.util.common.changeColorCode
import com.pelvemex.mba.tsoperator.util.common.edgeToEdge
import com.pelvemex.mba.tsoperator.util.extentions.isNetworkAvailable
import com.pelvemex.mba.tsoperator.util.extentions.noNetworkToast

class NewCoachLayoutActivity : AppCompatActivity(), View.OnClickListener, ApiListener,
    OnItemClickListener {

    private lateinit var binding: LayoutCoachDetailsBinding
    private var journeyDate: String? = null
    private var journeyDuration: String? = null
    var totalFare : Double = 0.0

    private var is_show_description: Boolean = false
    private var isRound: Boolean = false
    private var isGstApplicable = false
    private var reset: Boolean = false
    private var is_hide_driver_seat = false
    private var upperAvailableSeat: Int = 0
    private var lowerAvailableSeat: Int = 0

    // TicketDetailsAutoFillApi
    private var ticketDetailsAutoFillUrl = ""
    private var autofillPnrNumber = ""
    private var isFromTinyUrl = "false"
    private var amenitiesData: ArrayList<AmenitiesResultData> = ArrayList()
    private var isSocialDistancingGuaranteed = false
    private var isGangwayClass = false
    private var amenitiesUrl: String = ""
    private val TAG = "CoachActivity"

    //Seats
    var STATUS_AVAILABLE = 0
    var LOWER_STATUS_AVAILABLE = 1
    var UPPER_STATUS_AVAILABLE = 3
    var STATUS_BOOKED = 2
    var STATUS_SOCIAL_DISTANCING = 4
    private var isSingleView : Boolean = false

    var seatInfoDetails: ArrayList<SeatDetail> = ArrayList()
    var seatInfoL: ArrayList<SeatDetail> = ArrayList()
    var seatInfoU: ArrayList<SeatDetail> = ArrayList()
    var selectedIds: String = ""
    var selectedSeatDetails: ArrayList<SeatDetail> = ArrayList()
    var selectedSeatNumbers: java.util.ArrayList<String> = ArrayList()
    var selectedSeatColor: String = ""
    private var layoutManager: RecyclerView.LayoutManager? = null
    private var layoutManagerGrid: GridLayoutManager? = null
    private var isGSTAvailale = false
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
    private var returnDate = ""
    private var isRoundTrip = "false"
    private var taxStatus = ""
    private var boardingAt = ""
    private var dropOff = ""
    private var boardingPt = ""
    private var droppingPt = ""
    private var description = ""
    var seletedFareTab = 0
    private var gotoBPDP = false
    private var selectedTabColor = ""
    var buttonTextColor = 0
    private var selectedFilterPrice = ""

    private var upperAvalibility: Boolean? = false
    private var colorLegendsAdapter: ColorLegendsAdapter? = null
    private var filterPriceAdapter: FilterPriceAdapter? = null
    private var colorLegendsList: List<ColorLegends>? = null
    var filterPriceList: List<FilterPriceModel> = ArrayList()
    var serviceDetails: ServiceDetails = ServiceDetails()
    private var serviceDetailsUrl: String? = null
    private var tabsList: List<Tabs> = ArrayList()

    fun setColorTheme() {
        // The white default stays in effect if no colour response is stored or if parsing throws.
        buttonTextColor = resources.getColor(R.color.colorWhite)
        try {
            val colorMeta = ModelPreferencesManager.getAppColorResponse()
            if (colorMeta != null) {
                selectedTabColor = colorMeta.iconsAndButtonsColor
                // The background resource is cleared so the colour set by changeColorCode is not
                // drawn over the existing drawable.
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

                // parseColor throws IllegalArgumentException on a malformed colour string. The
                // catch below then stops the remaining steps, so buttonTextColor keeps its white
                // default while earlier views are already recoloured.
                val color = Color.parseColor(colorMeta.textFieldPlaceholderColor)
                binding.activityCoach.toolbar.imgBack.setColorFilter(color, PorterDuff.Mode.SRC_IN)
                buttonTextColor = Color.parseColor(colorMeta.textTitleColor)
            }

        } catch (exceptionMsg: Exception) {
            Log.d(TAG, "exceptionMsg " + exceptionMsg.message)
        }
    }

    /**
     * The binding is inflated and set before init() and setColorTheme(), since both reach views
     * through binding.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LayoutCoachDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // On API 34 and above the window is told not to fit system windows, so the root draws
        // under the system bars. edgeToEdge then applies the insets.
        if(Build.VERSION.SDK_INT >= 34) {
            WindowCompat.setDecorFitsSystemWindows(window, false)
        }
        edgeToEdge(binding.root)
        init()
        // Margins are reset before the theme is applied and before any link data is read, so the
        // layout is in place before requests start updating it.
        resetBottomMargin(false, binding.mainParentLayout)
        setColorTheme()

        // Query parameters of the app link
        val intentLink: String = intent.getStringExtra("app_link_data").toString()
        // getStringExtra returns null when the extra is absent, and toString() turns that into the
        // text "null", so this comparison is what skips link handling when the activity was not
        // opened from an app link.
        if (intentLink != "null") {
            // Everything after the first "?" is split into "&"-separated pairs. With no "?" the
            // whole string is treated as the query, e.g. "a=1&b=2" gives two pairs.
            val splitQureyParams: List<String> =
                intentLink.toString().substringAfter("?").split("&")
            val linkData = hashMapOf<String, String>()
            splitQureyParams.forEach {
                val dataList = it.split("=")
                val key = dataList[0]
                // A pair without "=" leaves dataList with one element and this index throws. A
                // value that itself contains "=" keeps only the part before its second "=", e.g.
                // "k=a=b" stores "a".
                val value = dataList[1]
                // A repeated key keeps the last value seen, because later pairs overwrite earlier
                // ones in the map.
                linkData[key] = value
            }
            // A missing parameter falls back to a default, so none of these fields becomes null.
            // isFromTinyUrl stays the string "false" rather than a Boolean.
            isFromTinyUrl = linkData["is_tiny_url_booking"] ?: "false"
            source = linkData["fromCity"] ?: ""
            sourceId = linkData["from"] ?: ""
            resId = linkData["res_id"] ?: ""
            destinationId = linkData["to"] ?: ""
            destination = linkData["toCity"] ?: ""
            autofillPnrNumber = linkData["pnr"] ?: ""
            // A link always opens a one-way journey, whatever the link carries.
            isRoundTrip = "false"
            journeyDate = linkData["depart"] ?: ""

            //set data into Model preference manager
            ModelPreferencesManager.putString("pref journey date day return", journeyDate)
            ModelPreferencesManager.putString("pref reservation id", resId)
            ModelPreferencesManager.putString("pref source id", sourceId)
            ModelPreferencesManager.putString("pref dest id", destinationId)

            // Connectivity is checked separately for each call. Only the service details call
            // reports being offline. The autofill call is skipped without a message.
            if (isNetworkAvailable(this)) {
                serviceDetailsApi()
            } else {
                noNetworkToast(this@NewCoachLayoutActivity)
            }

            if (isNetworkAvailable(this)) {
                // This runs even when the link carried no "pnr", in which case an empty PNR is
                // sent.
                callTicketDetailsAutoFillApi(autofillPnrNumber, resId)
            }
        }
    }

    //TicketDetailsAutofillData
    private fun callTicketDetailsAutoFillApi(
        pnr: String,
        resId: String
    ) {
        // The !! throws if APIClient.getClient() returns null.
        val apiInterface = APIClient.getClient()!!.create(ApiInterface::class.java)
        val callRegister = apiInterface.ticketDetailsAutofillApi(pnr, resId)
        // The request's string form is kept as the URL key passed to ApiRepo, so this response can
        // be told apart from others arriving at the same ApiListener.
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

}
