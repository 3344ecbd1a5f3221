package com.pelvemex.mba.tsoperator.activity

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.pelvemex.mba.tsoperator.R
import com.pelvemex.mba.tsoperator.adapter.BusPagerAdapter
import com.pelvemex.mba.tsoperator.app_data.AppData
import com.pelvemex.mba.tsoperator.databinding.LayoutCoachDetailsBinding
import com.pelvemex.mba.tsoperator.listener.ApiListener
import com.pelvemex.mba.tsoperator.listener.OnItemClickListener
import com.pelvemex.mba.tsoperator.pojo.amenities.AmenitiesResultData
import com.pelvemex.mba.tsoperator.pojo.tabs.Tabs
import com.pelvemex.mba.tsoperator.pref.ModelPreferencesManager
import com.pelvemex.mba.tsoperator.util.common.firebaseLogEvent
import com.pelvemex.mba.tsoperator.util.common.getDateDMY2
import com.pelvemex.mba.tsoperator.util.common.getDateDMYY
import com.pelvemex.mba.tsoperator.util.extentions.gone
import com.pelvemex.mba.tsoperator.util.extentions.visible
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout

class CoachActivity : AppCompatActivity(), View.OnClickListener, ApiListener,
        OnItemClickListener {

    private var source: String? = null
    private var destination: String? = null
    private var busType: String? = null
    private var isRound: Boolean = false
    private lateinit var binding: LayoutCoachDetailsBinding
    private var busName: String? = null
    private var journeyDate: String? = null
    private var departureTime: String? = null
    private var isSingleView: Boolean = false
    private var boardingAt: String? = null
    private var dropOff: String? = null
    private var description: String = ""
    private var is_show_description = false
    private var reset = false

    private var authToken: String? = null
    private var returnDate: String? = null
    private var taxStatus: String? = null
    private var resId: String? = null
    private var sourceId: String? = null
    private var destinationId: String? = null

    private var tabsList : MutableList<Tabs> = mutableListOf()

    /**
     * Builds the bottom sheet's three tabs (boarding/dropping, amenities, policies) in this order,
     * and the adapter takes the tab list with that ordering. tabsList is appended to and never
     * cleared here, so calling this twice would duplicate the tabs.
     */
    private fun showBottomDialog() {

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

        // The adapter starts with an empty amenities list.
        val data = arrayListOf<AmenitiesResultData>()

        val adapter = BusPagerAdapter(this, tabsList, supportFragmentManager, data)
        binding.bottomSheet.viewpagerBus.adapter = adapter
        // setupWithViewPager recreates the tabs from the adapter, so the custom views must be
        // applied after this call, not before.
        binding.bottomSheet.tabsBus.setupWithViewPager(binding.bottomSheet.viewpagerBus)


        // Replace each tab with the adapter's custom tab view
        for (i in 0 until binding.bottomSheet.tabsBus.tabCount) {
            // The custom view is cleared first so that getTabView's view replaces any view the tab
            // already holds.
            binding.bottomSheet.tabsBus.getTabAt(i)!!.customView = null
            binding.bottomSheet.tabsBus.getTabAt(i)!!.customView = adapter.getTabView(i)
        }

        val bottomSheetBehavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(binding.bottomSheet.root)
        // isFitToContents must be false for halfExpandedRatio to apply, giving a middle stop at
        // half the parent's height.
        bottomSheetBehavior.isFitToContents = false
        bottomSheetBehavior.halfExpandedRatio = 0.5f
        binding.bottomSheet.closeSlider.setOnClickListener {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
        }

        // Picking a tab, or swiping to a page below, always opens the sheet fully so the chosen
        // content is visible.
        binding.bottomSheet.tabsBus.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

            override fun onTabSelected(tab: TabLayout.Tab) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }
        })

        binding.bottomSheet.viewpagerBus.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            override fun onPageSelected(position: Int) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        bottomSheetBehavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {

                when (newState) {
                    // The info message and close control are shown only while fully expanded and
                    // hidden when collapsed. The other states leave them as they were.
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

    /**
     * Reads the trip details from the launching Intent. Each extra is read only if its key is
     * present, so an absent key keeps the field's default.
     */
    private fun init() {
        firebaseLogEvent(this@CoachActivity, "coach_layout", "coach_layout", "coach layout page")

        isSingleView =AppData.getShowCoachLayoutInSingleView()

        if (intent.hasExtra(getString(R.string.SCREEN_IS_ROUND))) {
            isRound = intent.getBooleanExtra(getString(R.string.SCREEN_IS_ROUND), false)
        }
        if (intent.hasExtra(getString(R.string.SOURCE))) {
            // Prefixing "" turns a null extra into the text "null" rather than leaving the field
            // null, so a later null check on these fields cannot detect a missing value once the
            // key is present.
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
            // journeyDate is kept raw without the "" prefix, so it stays null when the extra is
            // null, and the ?.let calls below then skip formatting.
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

        // The boarding/dropping layout and its pickers exist only when BP/DP fares are allowed.
        // Otherwise the whole block is hidden.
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
                startActivityForResult(i1, 1002)
                // reset is set when a boarding or dropping point picker is launched, so the result
                // handling can tell the selection changed. Request code 1002 marks the dropping
                // side.
                reset=true

            }
            binding.activityCoach.BPDPlayout.sourceLayout.setOnClickListener {
                val i1 = Intent(this, BoardingDroppingPointActivity::class.java)
                i1.putExtra(getString(R.string.CITY_SELECTION_TYPE), getString(R.string.SOURCE_SELECTION))
                // Request code 1001 marks the boarding side. It must stay distinct from 1002 so
                // the two results can be told apart.
                startActivityForResult(i1, 1001)
                reset=true
            }

        } else {
            binding.activityCoach.BPDPlayout.root.gone()
        }

        // The description shows only when the caller asked for it and it has non-blank text. A
        // description of only spaces counts as empty.
        if(is_show_description && (description.trim().length!=0)) {
            binding.activityCoach.tvDescriptioninner.visibility=View.VISIBLE
            binding.activityCoach.tvDescriptioninner.text = description
        }else{
            binding.activityCoach.tvDescriptioninner.visibility=View.GONE
        }
        binding.activityCoach.toolbar.tvSourceDest.gone()

        binding.activityCoach.toolbar.tvBusType.text = busType
        // If journeyDate is null the ?.let yields null and the text starts with "null - ". The
        // value set here is a fallback in case the try block below throws, because that block
        // overwrites it on success.
        binding.activityCoach.toolbar.tvDateTime.text = journeyDate?.let {getDateDMYY(it) } +" - "+ departureTime

        try {
            // This is inside a try so that a date string getDateDMY2 cannot parse leaves the
            // getDateDMYY text from the line above in place instead of crashing init.
            binding.activityCoach.toolbar.tvDateTime.text = journeyDate?.let {getDateDMY2(it)} + " - " + departureTime

        } catch (e: Exception) {
            e.printStackTrace()
        }

        binding.activityCoach.imgInfo.visible()
        // This runs after the toolbar is filled in, so the tax status from preferences is written
        // last into tvTaxStatus.
        getPrefData()
        clickListener()
        // The seats button is hidden here even though clickListener has just registered a click
        // handler on it.
        binding.activityCoach.btnSeats.gone()
    }

    /**
     * Loads the auth token, return date and tax status from stored preferences. Each field keeps
     * its previous value when its entry is missing.
     */
    private fun getPrefData() {
        if (ModelPreferencesManager.getLoginResponse() != null) {
            val loginResponse = ModelPreferencesManager.getLoginResponse()
            if (loginResponse?.body?.customer?.authenticationToken != null) {
                authToken = loginResponse?.body?.customer?.authenticationToken!!
            }
        }

        // The preference is read twice, once to check it and once to use it. The !! relies on the
        // value not changing between the two reads.
        if ( ModelPreferencesManager.getString("pref return date") != null) {
            returnDate = ModelPreferencesManager.getString("pref return date")!!
        }

        if( ModelPreferencesManager.getString("pref tax status") != null) {
            taxStatus = ModelPreferencesManager.getString("pref tax status")!!
            binding.activityCoach.tvTaxStatus.text = taxStatus
        }
    }

    private fun clickListener() {
        binding.activityCoach.toolbar.imgBack.setOnClickListener(this)
        binding.activityCoach.imgInfo.setOnClickListener(this)
        binding.activityCoach.btnSeats.setOnClickListener(this)
        binding.activityCoach.bottombar.setOnClickListener(this)
        binding.activityCoach.lowertab.setOnClickListener(this)
        binding.activityCoach.uppertab.setOnClickListener(this)
    }

}
