/*
 * Shows the filter screen for a bus search: sort order, departure and arrival time slots, bus type
 * tiles and boarding and dropping points, and returns the choices to the caller as an activity
 * result. On create, init() reads the previous selections from the intent extras, requests the
 * boarding and dropping points for the route and date, and builds the sort, time and bus type
 * lists. The boarding and dropping lists are filled only when success() receives that response,
 * and the earlier point selections are re-marked at that point. Apply gathers every selected item
 * into the result Intent and finishes. Clear resets all selections but keeps the screen open.
 */
package com.pelvemex.mba.tsoperator.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelvemex.mba.tsoperator.R
import com.pelvemex.mba.tsoperator.adapter.BpDpAdapter
import com.pelvemex.mba.tsoperator.adapter.BusTypeAdapter
import com.pelvemex.mba.tsoperator.adapter.FilterByAdapter
import com.pelvemex.mba.tsoperator.adapter.FilterByDepartureAdapter
import com.pelvemex.mba.tsoperator.adapter.SortByAdapter
import com.pelvemex.mba.tsoperator.api.APIClient
import com.pelvemex.mba.tsoperator.api.ApiInterface
import com.pelvemex.mba.tsoperator.api.ApiRepo
import com.pelvemex.mba.tsoperator.app_data.AppData
import com.pelvemex.mba.tsoperator.databinding.ActivityFilterBinding
import com.pelvemex.mba.tsoperator.listener.ApiListener
import com.pelvemex.mba.tsoperator.listener.OnItemClickListener
import com.pelvemex.mba.tsoperator.pojo.bpdp_filter.BpDpFilterResponse
import com.pelvemex.mba.tsoperator.pojo.bpdp_filter.BpDpListData
import com.pelvemex.mba.tsoperator.pojo.bus_type.BusType
import com.pelvemex.mba.tsoperator.pojo.filter_by.FilterBy
import com.pelvemex.mba.tsoperator.pojo.sort_by.SortBy
import com.pelvemex.mba.tsoperator.pref.ModelPreferencesManager
import com.pelvemex.mba.tsoperator.util.common.changeColorCode
import com.pelvemex.mba.tsoperator.util.common.edgeToEdge
import com.pelvemex.mba.tsoperator.util.extentions.gone
import com.pelvemex.mba.tsoperator.util.extentions.toast
import com.pelvemex.mba.tsoperator.util.extentions.visible

class FilterActivity : AppCompatActivity(), OnItemClickListener, View.OnClickListener, ApiListener {

    /**
     * View binding inflated in onCreate; every other method reaches views through it, so onCreate
     * must assign it before init() runs.
     */
    private lateinit var binding: ActivityFilterBinding
    private lateinit var sortByAdapter: SortByAdapter
    private lateinit var filterByDepartureAdapter: FilterByDepartureAdapter
    private lateinit var filterByAdapter: FilterByAdapter
    /**
     * Boarding and dropping adapters stay null until success() gets a 200 response with points, so
     * every use of them is null-checked.
     */
    private var boardingPointAdapter: BpDpAdapter? = null
    private var droppingPointAdapter: BpDpAdapter? = null
    private var busTypeAdapter: BusTypeAdapter? =null
    private var journeyDate = ""
    private lateinit var progressBar: ProgressBar
    private lateinit var layoutManager: RecyclerView.LayoutManager
    /**
     * Comma-separated point ids selected on the earlier visit, for example "4,9"; success()
     * re-marks the matching points, and an empty string means none.
     */
    private var droppingFiltersList = ""
    private var boardingFiltersList = ""
    /**
     * Route endpoints and journey date sent to the boarding/dropping point request; each stays
     * empty if the intent lacks its extra.
     */
    private var boardingId = ""
    private var droppingId = ""
    /**
     * String form of the point request, kept so success() can match an incoming response to this
     * call by a contains check.
     */
    private var bpdpUrl = ""
    /**
     * Replaced wholesale by the response lists in success(); until then they are empty, so Clear
     * and the point-string builders loop over nothing.
     */
    private var boardingList = ArrayList<BpDpListData>()
    private var droppingList = ArrayList<BpDpListData>()

    private val TAG = "FilterActivity"
    /**
     * Sort options rebuilt by setSortAdapter(); sortType holds the chosen option's title, and
     * selectedPosition holds its index, or -1 when none matches.
     */
    private var sortList: MutableList<SortBy> = mutableListOf()
    private var departureList = ArrayList<FilterBy>()
    private var arrivalList = ArrayList<FilterBy>()
    private var busTypeList = ArrayList<BusType>()
    /**
     * Selected subsets filled only on Apply, just before the activity finishes.
     */
    private var selectedDepartureList = ArrayList<FilterBy>()
    private var selectedArrivalList = ArrayList<FilterBy>()
    private var selectedBusTypeList = ArrayList<BusType>()
    private var sortType = ""
    private var selectedPosition = -1
    /**
     * Read from the intent and returned unchanged on Apply; nothing in this class writes it
     * otherwise.
     */
    private var busTypeSingle = ""
    private var selectedPositionBusType = -1
    /**
     * Lists passed in from the previous screen with their selection flags; when non-empty they
     * replace the default lists built here.
     */
    private var deptList = ArrayList<FilterBy>()
    private var arrList = ArrayList<FilterBy>()
    private var busList = ArrayList<BusType>()
    /**
     * Order matters: init() sets up data and listeners, and abcTravelsBusType() sets the bus tile
     * labels and icons after the tiles' visibility is restored.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFilterBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        // On API 34 and above, the window is told not to fit system windows before edgeToEdge is
        // applied to the root view.
        if (Build.VERSION.SDK_INT >= 34) {
            WindowCompat.setDecorFitsSystemWindows(getWindow(), false)
        }
        edgeToEdge(view)
        init()
        setColorTheme()
        abcTravelsBusType()
    }
    /**
     * Applies the stored color theme to the toolbar, Apply button, main layout and back text;
     * nothing changes when no color response is stored.
     */
    fun setColorTheme() {
        ModelPreferencesManager.getAppColorResponse()?.let { AppColorResponse ->
            binding.toolbar?.toolbar?.let { changeColorCode(AppColorResponse.navBgColor, it, 3, AppColorResponse.textTitleColor) }
            binding.btnApply?.let { changeColorCode(AppColorResponse.iconsAndButtonsColor, it, 1, AppColorResponse.textTitleColor) }
            binding.mainLayout?.let { changeColorCode(AppColorResponse.viewBgColor, it, 4, AppColorResponse.textFieldPlaceholderColor) }
            binding.toolbar?.tvBack?.let { changeColorCode(AppColorResponse.textFieldPlaceholderColor, it, 0,AppColorResponse.textFieldPlaceholderColor) }
        }
    }
    /**
     * Labels and iconizes the two seat-type tiles by subdomain: the abc subdomain gets the
     * sprinter and shuttle text and icons, and any other gets sleeper and seater. It then tints
     * every selected tile's icon and text white and every unselected one colorBlackShadow, so the
     * tiles can be switched by visibility alone.
     */
    private fun abcTravelsBusType() {
        if(AppData.subDomainName == getString(R.string.abc_subdomain)){
            binding.layoutFilterOptions.tvSleeperUnselected.setText(getString(R.string.sprinter))
            binding.layoutFilterOptions.tvSleeperSelected.setText(getString(R.string.sprinter))
            binding.layoutFilterOptions.tvSeaterUnselected.setText(getString(R.string.shuttle))
            binding.layoutFilterOptions.tvSeaterSelected.setText(getString(R.string.shuttle))
            binding.layoutFilterOptions.imgSleeperUnselected.setImageDrawable(resources.getDrawable(R.drawable.ic_sprinter))
            binding.layoutFilterOptions.imgSleeperSelected.setImageDrawable(resources.getDrawable(R.drawable.ic_sprinter))
            binding.layoutFilterOptions.imgSeaterUnselected.setImageDrawable(resources.getDrawable(R.drawable.ic_shuttle))
            binding.layoutFilterOptions.imgSeaterSelected.setImageDrawable(resources.getDrawable(R.drawable.ic_shuttle))

        }else{
            binding.layoutFilterOptions.tvSleeperUnselected.setText(getString(R.string.sleeper))
            binding.layoutFilterOptions.tvSleeperSelected.setText(getString(R.string.sleeper))
            binding.layoutFilterOptions.tvSeaterUnselected.setText(getString(R.string.seater))
            binding.layoutFilterOptions.tvSeaterSelected.setText(getString(R.string.seater))
            binding.layoutFilterOptions.imgSleeperUnselected.setImageDrawable(resources.getDrawable(R.drawable.ic_sleeper_seat))
            binding.layoutFilterOptions.imgSleeperSelected.setImageDrawable(resources.getDrawable(R.drawable.ic_sleeper_seat))
            binding.layoutFilterOptions.imgSeaterUnselected.setImageDrawable(resources.getDrawable(R.drawable.ic_seater))
            binding.layoutFilterOptions.imgSeaterSelected.setImageDrawable(resources.getDrawable(R.drawable.ic_seater))
        }
        binding.layoutFilterOptions.imgSleeperSelected.setColorFilter(ContextCompat.getColor(this, R.color.colorWhite))
        binding.layoutFilterOptions.imgSeaterSelected.setColorFilter(ContextCompat.getColor(this, R.color.colorWhite))
        binding.layoutFilterOptions.imgAcSelected.setColorFilter(ContextCompat.getColor(this, R.color.colorWhite))
        binding.layoutFilterOptions.imgNonAcSelected.setColorFilter(ContextCompat.getColor(this, R.color.colorWhite))
        binding.layoutFilterOptions.imgSleeperUnselected.setColorFilter(ContextCompat.getColor(this, R.color.colorBlackShadow))
        binding.layoutFilterOptions.imgSeaterUnselected.setColorFilter(ContextCompat.getColor(this, R.color.colorBlackShadow))
        binding.layoutFilterOptions.imgAcUnSelected.setColorFilter(ContextCompat.getColor(this, R.color.colorBlackShadow))
        binding.layoutFilterOptions.imgNonAcUnselected.setColorFilter(ContextCompat.getColor(this, R.color.colorBlackShadow))

        binding.layoutFilterOptions.tvSleeperUnselected.setTextColor(resources.getColor(R.color.colorBlackShadow))
        binding.layoutFilterOptions.tvSeaterUnselected.setTextColor(resources.getColor(R.color.colorBlackShadow))
        binding.layoutFilterOptions.tvAcUnSelected.setTextColor(resources.getColor(R.color.colorBlackShadow))
        binding.layoutFilterOptions.tvNonAcUnselected.setTextColor(resources.getColor(R.color.colorBlackShadow))

        binding.layoutFilterOptions.tvSleeperSelected.setTextColor(resources.getColor(R.color.colorWhite))
        binding.layoutFilterOptions.tvSeaterSelected.setTextColor(resources.getColor(R.color.colorWhite))
        binding.layoutFilterOptions.tvAcSelected.setTextColor(resources.getColor(R.color.colorWhite))
        binding.layoutFilterOptions.tvNonAcSelected.setTextColor(resources.getColor(R.color.colorWhite))

    }

    /**
     * Builds the boarding/dropping point request for the current ids and date, remembers its
     * string for response matching, and hands it to ApiRepo with this activity as the listener.
     */
    private fun bpdpListApi() {
        val apiInterface = APIClient.getClient()!!.create(ApiInterface::class.java)
        val call = apiInterface.getBpDpListApi(boardingId, droppingId, journeyDate, true, true)
        bpdpUrl = call.request().toString()
        ApiRepo.callRetrofit(call, this, bpdpUrl, applicationContext, progressBar, this)
    }

    /**
     * Reads all intent extras into fields first, because the adapter setters below decide between
     * defaults and passed-in lists from what was read here.
     */
    private fun init() {
        progressBar = binding.progressBar.progressBar
        if (intent.hasExtra(getString(R.string.BOARDING_DESTINATION))) {
            val destination = intent.getStringExtra(getString(R.string.BOARDING_DESTINATION))
            binding.toolbar.tvBack.text = destination
        }
        if (intent.hasExtra("journey_date")) {
            journeyDate = intent.getStringExtra("journey_date") ?: ""
        }
        if (intent.hasExtra("boarding_id")) {
            boardingId = intent.getStringExtra("boarding_id") ?: ""
        }
        if (intent.hasExtra("dropping_id")) {
            droppingId = intent.getStringExtra("dropping_id") ?: ""
        }
        if (intent.hasExtra("dropping_filter_list")) {
            droppingFiltersList = intent.getStringExtra("dropping_filter_list") ?: ""
        }
        if (intent.hasExtra("boarding_filter_list")) {
            boardingFiltersList = intent.getStringExtra("boarding_filter_list") ?: ""
        }
        if (intent.hasExtra(getString(R.string.SORT_TYPE))) {
            // The !! means a SORT_TYPE or BUS_TYPE_SINGLE extra that is present but null throws.
            sortType = intent.getStringExtra(getString(R.string.SORT_TYPE))!!
        }
        if (intent.hasExtra(getString(R.string.BUS_TYPE_SINGLE))) {
            busTypeSingle = intent.getStringExtra(getString(R.string.BUS_TYPE_SINGLE))!!
        }
        if (intent.hasExtra(getString(R.string.DEPARTURE_LIST))) {
            // Unchecked casts: the extras must hold ArrayLists of the stated element type, or a
            // ClassCastException follows.
            deptList = intent.getSerializableExtra(getString(R.string.DEPARTURE_LIST)) as ArrayList<FilterBy>
        }
        if (intent.hasExtra(getString(R.string.ARRIVAL_LIST))) {
            arrList = intent.getSerializableExtra(getString(R.string.ARRIVAL_LIST)) as ArrayList<FilterBy>
        }
        if (intent.hasExtra(getString(R.string.BUS_TYPE_LIST))) {
            busList = intent.getSerializableExtra(getString(R.string.BUS_TYPE_LIST)) as ArrayList<BusType>
        }
        // For the abc subdomain, incoming bus type names equal to the sleeper or seater strings
        // are renamed to sprinter or shuttle. This matches the names that setBusAdapter() and
        // onClick() compare against for that subdomain.
        for (x in busList) {
            Log.d(TAG, "selectedBusList ${x.busType} ${x.isSelected}")

            if(AppData.subDomainName == getString(R.string.abc_subdomain)){
                if(x.busType == getString(R.string.sleeper)){
                    x.busType = getString(R.string.sprinter)
                }
                if(x.busType == getString(R.string.seater)){
                    x.busType = getString(R.string.shuttle)
                }

            }
        }
        // The point request is sent before the other lists are built; the boarding and dropping
        // adapters are created later in success().
        bpdpListApi()

        selectedLayoutBackgroundColor()
        clickListener()
        setSortAdapter()
        setDepartureAdapter()
        setArrivalAdapter()
        setBusAdapter()
        // The search boxes pass their text to each adapter's filter; before the points arrive the
        // adapters are null and typing has no effect.
        binding.searchBP.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(p0: Editable) {
                boardingPointAdapter?.filter?.filter(p0.toString())
            }
        })
        binding.searchDP.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(p0: Editable) {
                droppingPointAdapter?.filter?.filter(p0.toString())
            }
        })
    }

    /**
     * Themes the four "selected" tile layouts with the button color; the unselected layouts keep
     * their layout colors.
     */
    private fun selectedLayoutBackgroundColor() {
        ModelPreferencesManager.getAppColorResponse()?.let { colorResponse ->
            changeColorCode(colorResponse.iconsAndButtonsColor, binding.layoutFilterOptions.layoutSleeperSelected, 4, colorResponse.textTitleColor)
            changeColorCode(colorResponse.iconsAndButtonsColor, binding.layoutFilterOptions.layoutSeaterSelected, 4, colorResponse.textTitleColor)
            changeColorCode(colorResponse.iconsAndButtonsColor, binding.layoutFilterOptions.layoutAcSelected, 4, colorResponse.textTitleColor)
            changeColorCode(colorResponse.iconsAndButtonsColor, binding.layoutFilterOptions.layoutSingleSelected, 4, colorResponse.textTitleColor)
        }
    }

    /**
     * Every button and both states of each bus type tile go to onClick(View), which switches on
     * the view id.
     */
    private fun clickListener() {
        binding.toolbar.btnBack.setOnClickListener(this)
        binding.btnClear.setOnClickListener(this)
        binding.btnApply.setOnClickListener(this)
        binding.layoutFilterOptions.layoutSleeperSelected.setOnClickListener(this)
        binding.layoutFilterOptions.layoutSleeperUnselected.setOnClickListener(this)
        binding.layoutFilterOptions.layoutSeaterSelected.setOnClickListener(this)
        binding.layoutFilterOptions.layoutSeaterUnselected.setOnClickListener(this)
        binding.layoutFilterOptions.layoutAcSelected.setOnClickListener(this)
        binding.layoutFilterOptions.layoutAcUnselected.setOnClickListener(this)
        binding.layoutFilterOptions.layoutSingleSelected.setOnClickListener(this)
        binding.layoutFilterOptions.layoutSingleUnselected.setOnClickListener(this)
    }

    /**
     * Clears and rebuilds the three sort options, then finds the index whose title equals
     * sortType. Example: if sortType equals the late-departure title, the loop sets
     * selectedPosition to 2. When nothing matches, selectedPosition keeps its previous value,
     * which is why Clear sets it to -1 first.
     */
    private fun setSortAdapter() {
        sortList.clear()
        sortList.add(SortBy().also {
            it.sortByTitle = getString(R.string.cheapestFirst)
            it.isChecked = false
        })

        sortList.add(SortBy().also {
            it.sortByTitle = getString(R.string.earlyDeparture)
            it.isChecked = false
        })

        sortList.add(SortBy().also {
            it.sortByTitle = getString(R.string.lateDeparture)
            it.isChecked = false
        })

        for (i in sortList.indices) {
            if (sortList[i].sortByTitle == sortType) selectedPosition = i
        }

        // The shared layoutManager field is overwritten by each setter, but each RecyclerView gets
        // its own new instance.
        layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.rvSortOptions.layoutManager = layoutManager
        sortByAdapter = SortByAdapter(this, this, sortList, selectedPosition)
        binding.rvSortOptions.adapter = sortByAdapter
    }

    /**
     * Appends the four default six-hour slots, then swaps the whole list for deptList when one was
     * passed in, so the flags chosen earlier come back.
     */
    private fun setDepartureAdapter() {
        departureList.add(FilterBy().also {
            it.time = "00:00 - 06:00"
            it.icon = R.drawable.ic_early_morning
        })

        departureList.add(FilterBy().also {
            it.time = "06:00 - 12:00"
            it.icon = R.drawable.ic_morning
        })

        departureList.add(FilterBy().also {
            it.time = "12:00 - 18:00"
            it.icon = R.drawable.ic_noon
        })

        departureList.add(FilterBy().also {
            it.time = "18:00 - 24:00"
            it.icon = R.drawable.ic_evening
        })

        // Reassignment, not a copy: departureList and deptList now point to the same list, so
        // later flag changes show in both.
        if (deptList.isNotEmpty()) {
            departureList = deptList
        }

        layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.rvDeparture.layoutManager = layoutManager
        filterByDepartureAdapter = FilterByDepartureAdapter(this, this, getString(R.string.DEPARTURE), departureList)
        binding.rvDeparture.adapter = filterByDepartureAdapter
    }

    /**
     * Same as the departure setup, but for arrival slots, filled from arrList when it is
     * non-empty.
     */
    private fun setArrivalAdapter() {
        arrivalList.add(FilterBy().also {
            it.time = "00:00 - 06:00"
            it.icon = R.drawable.ic_early_morning
        })

        arrivalList.add(FilterBy().also {
            it.time = "06:00 - 12:00"
            it.icon = R.drawable.ic_morning
        })

        arrivalList.add(FilterBy().also {
            it.time = "12:00 - 18:00"
            it.icon = R.drawable.ic_noon
        })

        arrivalList.add(FilterBy().also {
            it.time = "18:00 - 24:00"
            it.icon = R.drawable.ic_evening
        })

        if (arrList.isNotEmpty()) {
            arrivalList = arrList
        }

        layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.rvArrival.layoutManager = layoutManager
        filterByAdapter = FilterByAdapter(this, this, getString(R.string.ARRIVAL), arrivalList)
        binding.rvArrival.adapter = filterByAdapter
    }

    /**
     * Builds the four default bus types: seater or shuttle, sleeper or sprinter by subdomain, AC
     * and Non-AC. When busList was passed in, it replaces them and the selected tiles are shown.
     */
    private fun setBusAdapter() {
        busTypeList.add(BusType().also {
            if(AppData.subDomainName == getString(R.string.abc_subdomain)){
                it.busType = getString(R.string.shuttle)
            }else{
                it.busType = "Seater"
            }
            it.icon = R.drawable.ic_seater
        })
        busTypeList.add(BusType().also {
            if(AppData.subDomainName == getString(R.string.abc_subdomain)){
                it.busType = getString(R.string.sprinter)
            }else{
                it.busType = "Sleeper"
            }
            it.icon = R.drawable.ic_sleeper_seat
        })
        busTypeList.add(BusType().also {
            it.busType = "AC"
            it.icon = R.drawable.ic_ac
        })
        busTypeList.add(BusType().also {
            it.busType = "Non-AC"
            it.icon = R.drawable.ic_no_ac
        })

        // restore the selection passed in from the previous screen
        if (busList.isNotEmpty()) {
            busTypeList = busList
            for (data in busTypeList) {
                // The !! requires every passed-in bus type to carry a non-null isSelected flag; a
                // null one throws.
                if (data.isSelected!!) {
                    // Both name forms are checked, so the tiles are restored whichever subdomain
                    // naming the list carries.
                    if (data.busType == "Sleeper" || data.busType == getString(R.string.sprinter)) {
                        binding.layoutFilterOptions.layoutSleeperUnselected.gone()
                        binding.layoutFilterOptions.layoutSleeperSelected.visible()
                    }
                    if (data.busType == "Seater" || data.busType == getString(R.string.shuttle)) {
                        binding.layoutFilterOptions.layoutSeaterUnselected.gone()
                        binding.layoutFilterOptions.layoutSeaterSelected.visible()
                    }
                    if (data.busType == "AC") {
                        binding.layoutFilterOptions.layoutAcUnselected.gone()
                        binding.layoutFilterOptions.layoutAcSelected.visible()
                    }
                    if (data.busType == "Non-AC") {
                        binding.layoutFilterOptions.layoutSingleUnselected.gone()
                        binding.layoutFilterOptions.layoutSingleSelected.visible()
                    }
                }
            }
        }
    }

    /**
     * Handles toolbar, Clear, Apply and the bus type tiles. Each tile exists as a selected and an
     * unselected layout, and a tap swaps which one is visible and updates the flags in busTypeList
     * through setFilterSelection().
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_back -> onBackPressed()
            // Clear resets sortType and selectedPosition before rebuilding the sort adapter,
            // unflags every time slot, bus type and point, and shows only the unselected tiles.
            // The activity stays open.
            R.id.btnClear -> {

                sortType = ""
                selectedPosition = -1
                setSortAdapter()

                for (x in departureList) x.isSelected = false
                filterByDepartureAdapter.notifyDataSetChanged()
                for (x in arrivalList) x.isSelected = false
                filterByAdapter.notifyDataSetChanged()
                for (x in busTypeList) x.isSelected = false

                binding.layoutFilterOptions.layoutSleeperUnselected.visible()
                binding.layoutFilterOptions.layoutSeaterUnselected.visible()
                binding.layoutFilterOptions.layoutAcUnselected.visible()
                binding.layoutFilterOptions.layoutSingleUnselected.visible()

                binding.layoutFilterOptions.layoutSleeperSelected.gone()
                binding.layoutFilterOptions.layoutSeaterSelected.gone()
                binding.layoutFilterOptions.layoutAcSelected.gone()
                binding.layoutFilterOptions.layoutSingleSelected.gone()

                // Before the point response arrives these lists are empty and the adapters are
                // null, so this part does nothing.
                for (i in 0 until boardingList.size) {
                    boardingList[i].isSelected = false
                }
                for (i in 0 until droppingList.size) {
                    droppingList[i].isSelected = false
                }
                if (boardingPointAdapter != null)
                    boardingPointAdapter!!.notifyDataSetChanged()

                if (droppingPointAdapter != null)
                    droppingPointAdapter!!.notifyDataSetChanged()

                toast(getString(R.string.filters_cleared))
            }

            // Tapping a selected tile deselects it only, which can leave neither sleeper nor
            // seater chosen.
            R.id.layout_sleeper_selected -> {
                binding.layoutFilterOptions.layoutSleeperSelected.gone()
                binding.layoutFilterOptions.layoutSleeperUnselected.visible()
                Log.d(TAG, "onClick: Sleeper Is selected")
                if(AppData.subDomainName == getString(R.string.abc_subdomain)){
                    setFilterSelection(getString(R.string.sprinter), false)
                }else{
                    setFilterSelection("Sleeper", false)
                }
            }
            // Sleeper and seater exclude each other: choosing sleeper hides the seater selected
            // state and clears its flag. The clear runs before the set, so only sleeper ends up
            // flagged.
            R.id.layout_sleeper_unselected -> {
                binding.layoutFilterOptions.layoutSleeperSelected.visible()
                binding.layoutFilterOptions.layoutSleeperUnselected.gone()
                binding.layoutFilterOptions.layoutSeaterSelected.gone()
                binding.layoutFilterOptions.layoutSeaterUnselected.visible()
                if(AppData.subDomainName == getString(R.string.abc_subdomain)){
                    setFilterSelection(getString(R.string.shuttle), false)
                    setFilterSelection(getString(R.string.sprinter), true)
                }else{
                    setFilterSelection("Seater", false)
                    setFilterSelection("Sleeper", true)
                }


            }
            // Deselects seater only; the sleeper tile is untouched.
            R.id.layout_seater_selected -> {
                binding.layoutFilterOptions.layoutSeaterSelected.gone()
                binding.layoutFilterOptions.layoutSeaterUnselected.visible()
                if(AppData.subDomainName == getString(R.string.abc_subdomain)){
                    setFilterSelection(getString(R.string.shuttle), false)
                }else{
                    setFilterSelection("Seater", false)
                }
            }
            // Mirror of the sleeper case: choosing seater clears sleeper in both the view and
            // busTypeList.
            R.id.layout_seater_unselected -> {
                binding.layoutFilterOptions.layoutSeaterSelected.visible()
                binding.layoutFilterOptions.layoutSeaterUnselected.gone()
                binding.layoutFilterOptions.layoutSleeperSelected.gone()
                binding.layoutFilterOptions.layoutSleeperUnselected.visible()
                if(AppData.subDomainName == getString(R.string.abc_subdomain)){
                    setFilterSelection(getString(R.string.sprinter), false)
                    setFilterSelection(getString(R.string.shuttle), true)
                }else{
                    setFilterSelection("Sleeper", false)
                    setFilterSelection("Seater", true)
                }


            }

            // AC and Non-AC form a second exclusive pair, which uses the same pattern as the seat
            // types.
            R.id.layout_ac_selected -> {
                binding.layoutFilterOptions.layoutAcSelected.gone()
                binding.layoutFilterOptions.layoutAcUnselected.visible()
                setFilterSelection("AC", false)
            }
            R.id.layout_ac_unselected -> {
                binding.layoutFilterOptions.layoutAcSelected.visible()
                binding.layoutFilterOptions.layoutAcUnselected.gone()
                binding.layoutFilterOptions.layoutSingleSelected.gone()
                binding.layoutFilterOptions.layoutSingleUnselected.visible()
                setFilterSelection("Non-AC", false)
                setFilterSelection("AC", true)

            }

            R.id.layout_single_selected -> {
                binding.layoutFilterOptions.layoutSingleSelected.gone()
                binding.layoutFilterOptions.layoutSingleUnselected.visible()
                setFilterSelection("Non-AC", false)
            }
            // The "single" layouts are the Non-AC tile; choosing it clears the AC flag and view.
            R.id.layout_single_unselected -> {
                binding.layoutFilterOptions.layoutSingleSelected.visible()
                binding.layoutFilterOptions.layoutSingleUnselected.gone()
                binding.layoutFilterOptions.layoutAcSelected.gone()
                binding.layoutFilterOptions.layoutAcUnselected.visible()
                setFilterSelection("AC", false)
                setFilterSelection("Non-AC", true)
            }

            // Collects the flagged items, using the !! that needs non-null isSelected flags. It
            // returns the subsets together with the full flagged lists under the same keys init()
            // reads, so a caller that passes them back restores the selection. Boarding and
            // dropping points are sent as comma-separated id strings.
            R.id.btnApply -> {
                for (x in departureList) if (x.isSelected!!) selectedDepartureList.add(x)
                for (y in arrivalList) if (y.isSelected!!) selectedArrivalList.add(y)
                for (z in busTypeList) if (z.isSelected!!) selectedBusTypeList.add(z)
                val resultIntent = Intent()
                resultIntent.putExtra(getString(R.string.SCREEN_TAG), getString(R.string.apply))
                resultIntent.putExtra(getString(R.string.SORT_BY), sortType)
                resultIntent.putExtra(getString(R.string.BUS_TYPE_SINGLE), busTypeSingle)
                resultIntent.putExtra(getString(R.string.DEPARTURE_TIME), selectedDepartureList)
                resultIntent.putExtra(getString(R.string.DEPARTURE_LIST), departureList)
                resultIntent.putExtra(getString(R.string.ARRIVAL_TIME), selectedArrivalList)
                resultIntent.putExtra(getString(R.string.ARRIVAL_LIST), arrivalList)
                resultIntent.putExtra(getString(R.string.BUS_TYPE), selectedBusTypeList)
                resultIntent.putExtra(getString(R.string.BUS_TYPE_LIST), busTypeList)
                resultIntent.putExtra("boarding_list", makeBoardingPointsString())
                resultIntent.putExtra("dropping_list", makeDroppingPointsString())
                setResult(RESULT_OK, resultIntent)
                finish()
            }
        }
    }

    /**
     * Joins the ids of the selected boarding points with commas, for example points 4 and 9 give
     * "4,9", or returns "" when none are selected. success() splits the same format when it
     * restores the selection.
     */
    fun makeBoardingPointsString(): String {
        val boardingPoints = ArrayList<String>()
        for (i in 0 until boardingList.size) {
            if (boardingList[i].isSelected) boardingPoints.add(boardingList[i].id.toString())
        }
        return if (boardingPoints.size > 0) {
            boardingPoints.joinToString(",")
        } else ""
    }

    /**
     * Same as makeBoardingPointsString(), but for the dropping points.
     */
    fun makeDroppingPointsString(): String {
        val droppingPoints = ArrayList<String>()
        for (i in 0 until droppingList.size) {
            if (droppingList[i].isSelected) droppingPoints.add(droppingList[i].id.toString())
        }
        return if (droppingPoints.size > 0) {
            droppingPoints.joinToString(",")
        } else ""
    }

    /**
     * Sets isSelected on every bus type whose name equals bus exactly, so the string must match
     * the subdomain's naming or nothing changes.
     */
    private fun setFilterSelection(bus: String, selected: Boolean) {
        for (x in busTypeList) if (x.busType == bus) x.isSelected = selected
    }

    /**
     * Item clicks from the adapters, told apart by the view tag. The sort tag stores the tapped
     * option's title as sortType. The bus type tag only logs the type name.
     */
    override fun onClick(view: View, position: Int) {
        val tag = view.tag
        if (tag != null) {
            if (tag == getString(R.string.SORT_BY)) {
                sortType = sortList[position].sortByTitle!!
            }
            if (tag == getString(R.string.BUS_TYPE)) {
                val busTag = busTypeList[position].busType!!
                Log.d(TAG, "busTag $busTag")
            }
        }
    }

    /**
     * Handles only the response whose url contains bpdpUrl. Any other url is ignored.
     */
    override fun success(url: String, response: Any) {
        if (url.contains(bpdpUrl)) {
            val bpDpResponse = response as BpDpFilterResponse
            when (bpDpResponse.code) {
                200 -> {
                    // The response lists replace the fields, so the filters and Clear act on these
                    // objects from now on.
                    boardingList = bpDpResponse.boardingPoints
                    droppingList = bpDpResponse.droppingPoints

                    // mark the points that were selected before
                    if (boardingFiltersList != "") {
                        // Example: boardingFiltersList "4,9" splits to ["4","9"], and each
                        // boarding point whose id string equals one of them is flagged. Ids not in
                        // the response are skipped.
                        val oldSelectedBp = boardingFiltersList.split(",")
                        for (i in 0 until boardingList.size) {
                            for (j in oldSelectedBp.indices) {
                                if (oldSelectedBp[j] == boardingList[i].id.toString()) boardingList[i].isSelected = true
                            }
                        }
                    }

                    if (droppingFiltersList != "") {
                        val oldSelectedDp = droppingFiltersList.split(",")
                        for (i in 0 until droppingList.size) {
                            for (j in oldSelectedDp.indices) {
                                if (oldSelectedDp[j] == droppingList[i].id.toString()) droppingList[i].isSelected = true
                            }
                        }
                    }

                    // An adapter is created only when its list is non-empty; otherwise it stays
                    // null and its search box does nothing.
                    if (boardingList.size > 0) {
                        setBoardingAdapter()
                    }

                    if (droppingList.size > 0) {
                        setDroppingAdapter()
                    }
                }
                else -> toast(bpDpResponse.message.toString())
            }
        }
    }

    /**
     * Sets the item view cache to the list size, so off-screen rows keep their views instead of
     * being rebound while scrolling.
     */
    private fun setBoardingAdapter() {
        boardingPointAdapter = BpDpAdapter(this, boardingList)
        binding.boardingRB.setItemViewCacheSize(boardingList.size)
        binding.boardingRB.layoutManager = LinearLayoutManager(this)
        binding.boardingRB.adapter = boardingPointAdapter
    }

    private fun setDroppingAdapter() {
        droppingPointAdapter = BpDpAdapter(this, droppingList)
        binding.droppingRB.setItemViewCacheSize(droppingList.size)
        binding.droppingRB.layoutManager = LinearLayoutManager(this)
        binding.droppingRB.adapter = droppingPointAdapter
    }

    /**
     * Failures and errors are ignored here, so the point lists stay empty and their adapters stay
     * null.
     */
    override fun failure(message: String, url: String) {

    }

    override fun error(error: String) {

    }
}
