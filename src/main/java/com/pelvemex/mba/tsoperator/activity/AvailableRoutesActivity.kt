/*
 * Search results: the services between two cities on one date, for the onward leg or, with
 * SCREEN_IS_ROUND, the return leg of a round trip (cities swapped, the saved return date). The
 * date bar steps a day back or forward, the radio buttons and FilterActivity narrow and sort the
 * list, and tapping a service opens its seat layout.
 */
package com.pelvemex.mba.tsoperator.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvemex.mba.tsoperator.R
import com.pelvemex.mba.tsoperator.adapter.AvailableRoutesAdapter
import com.pelvemex.mba.tsoperator.api.APIClient
import com.pelvemex.mba.tsoperator.api.ApiInterface
import com.pelvemex.mba.tsoperator.api.ApiRepo
import com.pelvemex.mba.tsoperator.app_data.AppData
import com.pelvemex.mba.tsoperator.databinding.ActivityAvailableRoutesBinding
import com.pelvemex.mba.tsoperator.listener.ApiListener
import com.pelvemex.mba.tsoperator.listener.OnItemClickListener
import com.pelvemex.mba.tsoperator.pojo.available_routes.AvailableRoutesModel
import com.pelvemex.mba.tsoperator.pojo.available_routes.Result
import com.pelvemex.mba.tsoperator.pojo.bus_type.BusType
import com.pelvemex.mba.tsoperator.pojo.filter_by.FilterBy
import com.pelvemex.mba.tsoperator.pref.ModelPreferencesManager
import com.pelvemex.mba.tsoperator.util.common.amPmToTwentyFour
import com.pelvemex.mba.tsoperator.util.common.changeColorCode
import com.pelvemex.mba.tsoperator.util.common.edgeToEdge
import com.pelvemex.mba.tsoperator.util.common.getDateEDMYY
import com.pelvemex.mba.tsoperator.util.common.getDateYMD
import com.pelvemex.mba.tsoperator.util.common.getNextDate
import com.pelvemex.mba.tsoperator.util.common.getNextDate2
import com.pelvemex.mba.tsoperator.util.common.getPreviousDate
import com.pelvemex.mba.tsoperator.util.common.isNextDate
import com.pelvemex.mba.tsoperator.util.common.isPreviousDate
import com.pelvemex.mba.tsoperator.util.common.setSchedule
import com.pelvemex.mba.tsoperator.util.common.setScheduleReturn
import com.pelvemex.mba.tsoperator.util.extentions.gone
import com.pelvemex.mba.tsoperator.util.extentions.invisible
import com.pelvemex.mba.tsoperator.util.extentions.isNetworkAvailable
import com.pelvemex.mba.tsoperator.util.extentions.noNetworkToast
import com.pelvemex.mba.tsoperator.util.extentions.toast
import com.pelvemex.mba.tsoperator.util.extentions.visible

class AvailableRoutesActivity : AppCompatActivity(), View.OnClickListener, ApiListener, OnItemClickListener {

    private lateinit var binding: ActivityAvailableRoutesBinding
    private var isRound = false
    private var isFromTinyUrl = false
    private var source = ""
    private var destination = ""
    private var sourceId = ""
    private var destinationId = ""
    /** yyyy-MM-dd, as the routes call and the date helpers take it. */
    private var journeyDate = ""
    private var returnDate = ""
    private var authToken = ""
    private var availableRoutesUrl = ""
    private var availableRoutesList: List<Result> = listOf()
    /** The rows on screen, so a tapped position maps back to its service. */
    private var filteredList: List<Result> = listOf()

    // What FilterActivity returned last; it is handed back to it so the choices stay selected.
    private var sortType = ""
    private var busTypeSingle = ""
    private var departureList = ArrayList<FilterBy>()
    private var arrivalList = ArrayList<FilterBy>()
    private var busTypeList = ArrayList<BusType>()
    /** Comma-separated boarding and dropping point ids; sent as bp and dp with the routes call. */
    private var boardingFilters = ""
    private var droppingFilters = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAvailableRoutesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            WindowCompat.setDecorFitsSystemWindows(window, false)
        }
        edgeToEdge(binding.root)
        init()
        setColorTheme()
    }

    private fun init() {
        isRound = intent.getBooleanExtra(getString(R.string.SCREEN_IS_ROUND), false)
        isFromTinyUrl = intent.getBooleanExtra(getString(R.string.is_from_tiny_url), false)
        returnDate = ModelPreferencesManager.getString("pref return date") ?: ""
        if (isRound) {
            // The return leg is started without extras: it runs from the searched destination
            // back to the source, on the return date saved with the search.
            source = ModelPreferencesManager.getString("pref dest") ?: ""
            destination = ModelPreferencesManager.getString("pref source") ?: ""
            sourceId = ModelPreferencesManager.getString("pref destination id copy") ?: ""
            destinationId = ModelPreferencesManager.getString("pref source id copy") ?: ""
            journeyDate = returnDate
            val onwardDate = ModelPreferencesManager.getString("pref journey date") ?: ""
            if (journeyDate < onwardDate) {
                journeyDate = onwardDate
                ModelPreferencesManager.putString("pref return date", onwardDate)
            }
        } else {
            source = intent.getStringExtra(getString(R.string.SOURCE)) ?: ""
            destination = intent.getStringExtra(getString(R.string.DESTINATION)) ?: ""
            sourceId = intent.getStringExtra(getString(R.string.SOURCE_ID)) ?: ""
            destinationId = intent.getStringExtra(getString(R.string.DESTINATION_ID)) ?: ""
            journeyDate = intent.getStringExtra(getString(R.string.JOURNEY_DATE)) ?: ""
            // Back from a short link sends today's date as dd-MM-yyyy.
            if (journeyDate.matches(Regex("\\d{2}-\\d{2}-\\d{4}"))) journeyDate = getDateYMD(journeyDate)
            // A new search starts on the onward leg, whatever an unfinished round trip left.
            ModelPreferencesManager.putString("pref is return type", getString(R.string.FALSE))
        }
        if (!ModelPreferencesManager.getString("pref login data").isNullOrEmpty()) {
            authToken = ModelPreferencesManager.getLoginResponse()?.body?.customer?.authenticationToken ?: ""
        }

        binding.toolbar.tvBack.text = "$source - $destination"
        // The depart/return steps show only on a round trip; the tick marks the onward leg done.
        if (AppData.isRoundTrip && returnDate.isNotEmpty()) {
            binding.layoutJourneyType.visible()
            if (isRound) binding.imgTick.visible() else binding.imgTick.gone()
        } else {
            binding.layoutJourneyType.gone()
        }
        binding.rvSearchList.layoutManager = LinearLayoutManager(this)
        clickListener()
        showDate()
        loadRoutes()
    }

    fun setColorTheme() {
        ModelPreferencesManager.getAppColorResponse()?.let {
            changeColorCode(it.navBgColor, binding.toolbar.toolbar, 3, it.textTitleColor)
            changeColorCode(it.textFieldPlaceholderColor, binding.toolbar.tvBack, 0, it.textFieldPlaceholderColor)
            changeColorCode(it.textFieldPlaceholderColor, binding.toolbar.tvDate, 0, it.textFieldPlaceholderColor)
            changeColorCode(it.viewBgColor, binding.mainLayout, 4, it.textFieldPlaceholderColor)
            for (radio in listOf(binding.layoutAc, binding.layoutNonAc, binding.layoutSeater, binding.layoutSleeper)) {
                changeColorCode(it.iconsAndButtonsColor, radio, 14, it.textTitleColor)
            }
            try {
                val color = Color.parseColor(it.textFieldPlaceholderColor)
                binding.toolbar.searchtoolbarImageBack.setColorFilter(color, PorterDuff.Mode.SRC_IN)
                binding.toolbar.imgPreDate.setColorFilter(color, PorterDuff.Mode.SRC_IN)
                binding.toolbar.imgNextDate.setColorFilter(color, PorterDuff.Mode.SRC_IN)
            } catch (e: IllegalArgumentException) {
            }
        }
    }

    private fun clickListener() {
        binding.toolbar.btnBack.setOnClickListener(this)
        binding.toolbar.imgPreDate.setOnClickListener(this)
        binding.toolbar.imgNextDate.setOnClickListener(this)
        binding.filterFab.setOnClickListener(this)
        binding.layoutSortFilter.setOnClickListener(this)
        binding.layoutAc.setOnClickListener(this)
        binding.layoutNonAc.setOnClickListener(this)
        binding.layoutSeater.setOnClickListener(this)
        binding.layoutSleeper.setOnClickListener(this)
    }

    /**
     * The day before today and the days past the operator's advance booking limit cannot be
     * reached; the return leg cannot go before the onward date either.
     */
    private fun showDate() {
        binding.toolbar.tvDate.text = try {
            getDateEDMYY(journeyDate)
        } catch (e: Exception) {
            journeyDate
        }
        if (isPreviousDate(journeyDate) || (isRound && journeyDate <= (ModelPreferencesManager.getString("pref journey date") ?: ""))) {
            binding.toolbar.imgPreDate.invisible()
        } else {
            binding.toolbar.imgPreDate.visible()
        }
        if (isNextDate(journeyDate)) binding.toolbar.imgNextDate.invisible() else binding.toolbar.imgNextDate.visible()
    }

    /**
     * The later screens read the leg's date from the saved search, so the new date is saved there
     * and flagged as changed.
     */
    private fun changeDate(date: String) {
        journeyDate = date
        ModelPreferencesManager.putString(if (isRound) "pref return date" else "pref journey date", date)
        ModelPreferencesManager.putString("pref journey date changed", getString(R.string.TRUE))
        showDate()
        loadRoutes()
    }

    private fun loadRoutes() {
        if (isNetworkAvailable()) {
            availableRoutesApi()
        } else {
            noNetworkToast()
            showRoutes(listOf())
        }
    }

    /**
     * A logged-in user's token goes with the search.
     */
    private fun availableRoutesApi() {
        val apiInterface = APIClient.getClient().create(ApiInterface::class.java)
        val call = if (authToken.isNotEmpty()) {
            apiInterface.availableRoutesWithToken(sourceId, destinationId, journeyDate, authToken, boardingFilters, droppingFilters)
        } else {
            apiInterface.availableRoutes(sourceId, destinationId, journeyDate, boardingFilters, droppingFilters)
        }
        availableRoutesUrl = call.request().toString()
        ApiRepo.callRetrofit(call, this, availableRoutesUrl, this, binding.progressBar.progressBar, this)
    }

    override fun success(url: String, response: Any) {
        if (url == availableRoutesUrl) {
            availableRoutesList = (response as AvailableRoutesModel).result ?: listOf()
            setFilters()
        }
    }

    override fun error(error: String) {
        toast(error)
        showRoutes(listOf())
    }

    override fun failure(message: String, url: String) {
        toast(message)
        showRoutes(listOf())
    }

    /**
     * Keeps the services that match every selected bus type and fall in a selected departure and
     * arrival slot, then sorts them. Times in "hh:mm a" form are ordered by their 24-hour value;
     * when one does not parse, the times are ordered as written.
     */
    private fun setFilters() {
        val selectedBusTypes = busTypeList.filter { it.isSelected }
        val filtered = availableRoutesList.filter { route ->
            selectedBusTypes.all { isBusType(route.busType ?: "", it.busType) } &&
                    inSelectedSlot(route.depTime, departureList) && inSelectedSlot(route.arrTime, arrivalList)
        }
        val sorted = when (sortType) {
            getString(R.string.cheapestFirst) -> filtered.sortedBy { lowestFare(it) }
            getString(R.string.earlyDeparture) -> try {
                filtered.sortedWith(
                    AvailableRoutesActivityEarlyDepartureThenBusType<Result>(
                        AvailableRoutesActivityEarlyDepartureThenArrival<Result>(
                            AvailableRoutesActivityEarlyDepartureThenFare<Result>(
                                AvailableRoutesActivityEarlyDeparture<Result>()
                            )
                        )
                    )
                )
            } catch (e: Exception) {
                filtered.sortedWith(
                    AvailableRoutesActivityEarlyDepartureTextThenBusType<Result>(
                        AvailableRoutesActivityEarlyDepartureTextThenArrival<Result>(
                            AvailableRoutesActivityEarlyDepartureTextThenFare<Result>(
                                AvailableRoutesActivityEarlyDepartureText<Result>()
                            )
                        )
                    )
                )
            }
            getString(R.string.lateDeparture) -> try {
                filtered.sortedWith(
                    AvailableRoutesActivityLateDepartureThenBusType<Result>(
                        AvailableRoutesActivityLateDepartureThenArrival<Result>(
                            AvailableRoutesActivityLateDepartureThenFare<Result>(
                                AvailableRoutesActivityLateDeparture<Result>()
                            )
                        )
                    )
                )
            } catch (e: Exception) {
                filtered.sortedWith(
                    AvailableRoutesActivityLateDepartureTextThenBusType<Result>(
                        AvailableRoutesActivityLateDepartureTextThenArrival<Result>(
                            AvailableRoutesActivityLateDepartureTextThenFare<Result>(
                                AvailableRoutesActivityLateDepartureText<Result>()
                            )
                        )
                    )
                ).reversed()
            }
            else -> filtered
        }
        showRoutes(sorted)
    }

    private fun showRoutes(routes: List<Result>) {
        filteredList = routes
        if (routes.isEmpty()) {
            binding.rvSearchList.gone()
            binding.layoutNoService.root.visible()
        } else {
            binding.layoutNoService.root.gone()
            binding.rvSearchList.visible()
        }
        val textColor = ModelPreferencesManager.getAppColorResponse()?.iconsAndButtonsColor
        binding.rvSearchList.adapter = AvailableRoutesAdapter(
            this, this, routes, if (textColor != null && textColor.length >= 7) textColor else "#000000"
        )
    }

    /**
     * "AC" must not match a non-AC bus, whose type also holds "AC"; other types match by name.
     */
    private fun isBusType(routeBusType: String, busType: String): Boolean {
        val nonAc = Regex("non[\\s-]?a/?c", RegexOption.IGNORE_CASE).containsMatchIn(routeBusType)
        return when (busType) {
            "AC" -> !nonAc && Regex("\\ba/?c\\b", RegexOption.IGNORE_CASE).containsMatchIn(routeBusType)
            "Non-AC" -> nonAc
            else -> routeBusType.contains(busType, true)
        }
    }

    /**
     * Slots read "06:00 - 12:00"; a time is in one from its start up to, not including, its end.
     */
    private fun inSelectedSlot(time: String?, slots: List<FilterBy>): Boolean {
        val selected = slots.filter { it.isSelected }
        if (selected.isEmpty()) return true
        if (time == null) return false
        val time24 = try {
            time.amPmToTwentyFour()
        } catch (e: Exception) {
            time
        }
        return selected.any { time24 >= it.time.substringBefore(" -") && time24 < it.time.substringAfter("- ") }
    }

    /** fareStr may list several fares, "450,500,399"; the lowest one counts. */
    private fun lowestFare(route: Result): Float =
        route.fareStr?.split(",")?.mapNotNull { it.trim().toFloatOrNull() }?.minOrNull() ?: Float.MAX_VALUE

    /**
     * Radio buttons pick one of AC/Non-AC and one of seater/sleeper, in the list FilterActivity
     * keeps, under its names.
     */
    private fun selectBusType(selected: String, other: String) {
        if (busTypeList.isEmpty()) {
            for (name in listOf(seaterName(), sleeperName(), "AC", "Non-AC")) {
                busTypeList.add(BusType().also { it.busType = name })
            }
        }
        for (x in busTypeList) {
            if (x.busType == selected) x.isSelected = true
            if (x.busType == other) x.isSelected = false
        }
        setFilters()
    }

    private fun seaterName() =
        if (AppData.subDomainName == getString(R.string.abc_subdomain)) getString(R.string.shuttle) else "Seater"

    private fun sleeperName() =
        if (AppData.subDomainName == getString(R.string.abc_subdomain)) getString(R.string.sprinter) else "Sleeper"

    private fun showBusTypeSelection() {
        binding.rg1.clearCheck()
        binding.rg2.clearCheck()
        for (x in busTypeList) {
            if (!x.isSelected) continue
            when (x.busType) {
                "AC" -> binding.layoutAc.isChecked = true
                "Non-AC" -> binding.layoutNonAc.isChecked = true
                seaterName() -> binding.layoutSeater.isChecked = true
                sleeperName() -> binding.layoutSleeper.isChecked = true
            }
        }
    }

    private fun openFilter() {
        val intent = Intent(this, FilterActivity::class.java)
        intent.putExtra(getString(R.string.BOARDING_DESTINATION), "$source - $destination")
        intent.putExtra("journey_date", journeyDate)
        intent.putExtra("boarding_id", sourceId)
        intent.putExtra("dropping_id", destinationId)
        intent.putExtra("boarding_filter_list", boardingFilters)
        intent.putExtra("dropping_filter_list", droppingFilters)
        intent.putExtra(getString(R.string.SORT_TYPE), sortType)
        intent.putExtra(getString(R.string.BUS_TYPE_SINGLE), busTypeSingle)
        intent.putExtra(getString(R.string.DEPARTURE_LIST), departureList)
        intent.putExtra(getString(R.string.ARRIVAL_LIST), arrivalList)
        intent.putExtra(getString(R.string.BUS_TYPE_LIST), busTypeList)
        startActivityForResult(intent, 1001)
    }

    /**
     * A changed choice of boarding or dropping points needs a new search; the other choices only
     * filter and sort the services already loaded.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && data?.getStringExtra(getString(R.string.SCREEN_TAG)) == getString(R.string.apply)) {
            sortType = data.getStringExtra(getString(R.string.SORT_BY)) ?: ""
            busTypeSingle = data.getStringExtra(getString(R.string.BUS_TYPE_SINGLE)) ?: ""
            (data.getSerializableExtra(getString(R.string.DEPARTURE_LIST)) as? ArrayList<FilterBy>)?.let { departureList = it }
            (data.getSerializableExtra(getString(R.string.ARRIVAL_LIST)) as? ArrayList<FilterBy>)?.let { arrivalList = it }
            (data.getSerializableExtra(getString(R.string.BUS_TYPE_LIST)) as? ArrayList<BusType>)?.let { busTypeList = it }
            showBusTypeSelection()
            val boarding = data.getStringExtra("boarding_list") ?: ""
            val dropping = data.getStringExtra("dropping_list") ?: ""
            if (boarding != boardingFilters || dropping != droppingFilters) {
                boardingFilters = boarding
                droppingFilters = dropping
                loadRoutes()
            } else {
                setFilters()
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_back -> onBackPressed()
            R.id.imgPreDate -> changeDate(getPreviousDate(journeyDate))
            R.id.imgNextDate -> changeDate(getNextDate(journeyDate))
            R.id.filterFab, R.id.layout_sort_filter -> openFilter()
            R.id.layout_ac -> selectBusType("AC", "Non-AC")
            R.id.layout_non_ac -> selectBusType("Non-AC", "AC")
            R.id.layout_seater -> selectBusType(seaterName(), sleeperName())
            R.id.layout_sleeper -> selectBusType(sleeperName(), seaterName())
        }
    }

    /**
     * Keeps the service for the later screens (onward or return leg), with its tax label and the
     * next day's date that next-day stops show, and opens its seat layout.
     */
    override fun onClick(view: View, position: Int) {
        val route = filteredList[position]
        // A service blocked for multi-station booking only shows when booking opens.
        if (route.isAllowMultiStationBlockedService == true) return
        if (isRound) setScheduleReturn(route) else setSchedule(route)
        ModelPreferencesManager.putString("pref tax status", route.taxStatus)
        AppData.nextDate = try {
            getNextDate2(journeyDate)
        } catch (e: Exception) {
            ""
        }
        val intent = Intent(this, NewCoachLayoutActivity::class.java)
        intent.putExtra(getString(R.string.SCREEN_IS_ROUND), isRound)
        intent.putExtra(getString(R.string.SOURCE), source)
        intent.putExtra(getString(R.string.DESTINATION), destination)
        intent.putExtra(getString(R.string.SOURCE_ID), sourceId)
        intent.putExtra(getString(R.string.DESTINATION_ID), destinationId)
        intent.putExtra(getString(R.string.JOURNEY_DATE), journeyDate)
        intent.putExtra(getString(R.string.BUS_TYPE), route.busType ?: "")
        intent.putExtra(getString(R.string.BUS_NAME), route.name ?: "")
        intent.putExtra(getString(R.string.DEPARTURE_TIME), route.depTime ?: "")
        intent.putExtra(getString(R.string.RESERVATION_ID), route.reservationId?.toString() ?: "")
        intent.putExtra(getString(R.string.DESCRIPTION), route.description ?: "")
        intent.putExtra(getString(R.string.IS_SHOW_DESCRIPTION), route.is_show_description)
        intent.putExtra(getString(R.string.is_gangway_class), route.isGangwayClass)
        // The first of the filtered points, as the seat layout takes one point each.
        if (boardingFilters.isNotEmpty()) intent.putExtra(getString(R.string.BOARDING_AT), boardingFilters.substringBefore(","))
        if (droppingFilters.isNotEmpty()) intent.putExtra(getString(R.string.DROP_OFF), droppingFilters.substringBefore(","))
        startActivity(intent)
    }

    /**
     * Opened from a short link there is no screen behind this one, so back goes home.
     */
    override fun onBackPressed() {
        if (isFromTinyUrl) {
            val intent = Intent(this, HomeActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
            finish()
        } else {
            super.onBackPressed()
        }
    }
}
