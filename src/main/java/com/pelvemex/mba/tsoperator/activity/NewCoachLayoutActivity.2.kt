package com.pelvemex.mba.tsoperator.activity

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.pelvemex.mba.tsoperator.R
import com.pelvemex.mba.tsoperator.adapter.BusPagerAdapter
import com.pelvemex.mba.tsoperator.api.APIClient
import com.pelvemex.mba.tsoperator.api.ApiInterface
import com.pelvemex.mba.tsoperator.api.ApiRepo
import com.pelvemex.mba.tsoperator.app_data.AppData
import com.pelvemex.mba.tsoperator.databinding.LayoutCoachDetailsBinding
import com.pelvemex.mba.tsoperator.listener.ApiListener
import com.pelvemex.mba.tsoperator.listener.OnItemClickListener
import com.pelvemex.mba.tsoperator.pojo.amenities.AmenitiesResultData
import com.pelvemex.mba.tsoperator.pojo.service_details.SeatDetail
import com.pelvemex.mba.tsoperator.pojo.tabs.Tabs
import com.pelvemex.mba.tsoperator.util.common.forNational
import com.pelvemex.mba.tsoperator.util.extentions.gone
import com.pelvemex.mba.tsoperator.util.extentions.isNetworkAvailable
import com.pelvemex.mba.tsoperator.util.extentions.noNetworkToast
import com.pelvemex.mba.tsoperator.util.extentions.visible
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout

class NewCoachLayoutActivity : AppCompatActivity(), View.OnClickListener, ApiListener, OnItemClickListener {
    private lateinit var binding: LayoutCoachDetailsBinding
    private var gotoBPDP: Boolean = false
    private var reset = false
    private var isFromTinyUrl: String = "false"
    private var amenitiesData = ArrayList<AmenitiesResultData>()
    private var amenitiesUrl = ""
    private var resId: String? = null
    private var selectedSeatDetails: ArrayList<SeatDetail>? = null

    private lateinit var tabsList: MutableList<Tabs>

    private fun getAmenitiesApi() {
        val retIn = APIClient.getClient()!!
        val apiService = retIn.create(ApiInterface::class.java)
        val amenitiesCall = apiService.getAmenities(resId)
        // The request URL is kept so the ApiListener callback can tell the amenities response
        // apart from other calls that share this listener.
        amenitiesUrl = "${amenitiesCall.request().url()}"
        val progressBar = binding.activityCoach.progressBar.progressBar
        ApiRepo.callRetrofit(amenitiesCall, this, amenitiesUrl, this, progressBar, this, false)
    }

    override fun onResume() {
        super.onResume()
        // Amenities are fetched on every resume when forNational() holds, even when the gotoBPDP
        // return below skips the rest.
        if (forNational()) {
            getAmenitiesApi()
        }
        // A true gotoBPDP makes this resume skip the seat reset and the service details reload,
        // and clears the flag so only one resume is skipped.
        if(gotoBPDP){
            gotoBPDP = false
            return
        }
        // Any exception while clearing the selection is printed and swallowed, so the reload below
        // still runs.
        try {
            // returning to this screen drops any previous seat selection
            if (selectedSeatDetails != null && selectedSeatDetails!!.size > 0) {
                selectedSeatDetails!!.clear()
                binding.activityCoach.tvSelectedSeats.text = getString(R.string.noSeatSelected)
                binding.activityCoach.tvTotalFare.text = "${AppData.currencyType}  0"
                binding.bottomSheet.root.visible()
                resetBottomMargin(false, binding.mainParentLayout)
                binding.activityCoach.btnSeats.gone()
                // reset records that a selection was dropped, so later handling can tell a cleared
                // layout from a first load.
                reset = true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // isFromTinyUrl holds a string, so only the exact text "false" triggers a reload; any
        // other value, including "False", skips it.
        if (isFromTinyUrl == "false") {
            // Only one service details call is made, chosen in this order: BP/DP fare first, then
            // Bima, then the plain call.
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

    private fun showBottomDialog() {
        var tabs = Tabs()
        tabs.title = getString(R.string.boardingAndDropping)
        tabs.icon = R.drawable.ic_source
        // Tabs are appended, not replaced, so each call adds three more entries to tabsList.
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
        binding.bottomSheet.tabsBus.setupWithViewPager(binding.bottomSheet.viewpagerBus)
        // setupWithViewPager builds tabs from the adapter, so each tab's custom view has to be set
        // after that call; before it there are no tabs to reach.
        for (i in 0 until binding.bottomSheet.tabsBus.tabCount) {
            val tab = binding.bottomSheet.tabsBus.getTabAt(i)!!
            // The old custom view is cleared first so the new view from getTabView takes its
            // place.
            tab.setCustomView(null)
            tab.customView = busPagerAdapter.getTabView(position = i)
        }
        val mBottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheet.root)

        // let the sheet stop half way as well as fully expanded
        mBottomSheetBehavior.isFitToContents = false
        mBottomSheetBehavior.halfExpandedRatio = 0.5f

        binding.bottomSheet.closeSlider.setOnClickListener {
            mBottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }


        binding.bottomSheet.tabsBus.addOnTabSelectedListener(
            object : TabLayout.OnTabSelectedListener {
                // Choosing a tab or swiping to a page fully expands the sheet so the new content
                // shows.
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

        mBottomSheetBehavior.setBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // The info message and close control show only when fully expanded and hide only
                // when collapsed; other states, such as half-expanded, leave them as they were.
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


}
