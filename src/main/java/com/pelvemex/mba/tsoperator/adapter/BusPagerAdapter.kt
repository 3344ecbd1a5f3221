package com.pelvemex.mba.tsoperator.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.pelvemex.mba.tsoperator.databinding.CustomTabBinding
import com.pelvemex.mba.tsoperator.fragments.BoardingDroppingFragment
import com.pelvemex.mba.tsoperator.fragments.BusAmenitiesFragment
import com.pelvemex.mba.tsoperator.fragments.BusPoliciesFragment
import com.pelvemex.mba.tsoperator.pojo.amenities.AmenitiesResultData
import com.pelvemex.mba.tsoperator.pojo.tabs.Tabs

/**
 * The bus details tabs of the coach screens: boarding and dropping at index 0, amenities at 1 and
 * policies at 2, in the order the screens add their Tabs.
 */
class BusPagerAdapter(
    var context: Context,
    var tabList: List<Tabs>,
    fm: FragmentManager,
    var amenitiesData: ArrayList<AmenitiesResultData>
) : FragmentPagerAdapter(fm) {

    override fun getCount() = 3

    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> BoardingDroppingFragment()
            1 -> BusAmenitiesFragment.newInstance(amenitiesData)
            else -> BusPoliciesFragment()
        }
    }

    override fun getPageTitle(position: Int): CharSequence? = tabList[position].title

    /**
     * The custom view of tab position: its title and icon. tabList must hold an entry there.
     */
    fun getTabView(position: Int): View {
        val tab = CustomTabBinding.inflate(LayoutInflater.from(context))
        tab.tvTab.text = tabList[position].title
        tab.selectedBPDP.text = tabList[position].selectedPoint
        tab.imgTab.setImageResource(tabList[position].icon)
        return tab.root
    }
}
