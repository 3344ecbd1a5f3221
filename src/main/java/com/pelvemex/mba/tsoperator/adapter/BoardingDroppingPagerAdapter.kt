/*
 * Supplies a two-page ViewPager: a boarding-point fragment at position 0 and a dropping-point
 * fragment at any other position. Each fragment is fed through a Bundle built from the
 * constructor's lists and flags. The boarding page also receives the pager itself, while the
 * dropping page receives the source and destination names instead. Page titles are fixed strings
 * split the same way. getTabView builds a custom tab view from tabList for the code that sets up
 * the tabs.
 */
package com.pelvemex.mba.tsoperator.adapter

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.pelvemex.mba.tsoperator.R
import com.pelvemex.mba.tsoperator.fragments.BoardingPointFragment
import com.pelvemex.mba.tsoperator.fragments.DroppingPointFragment
import com.pelvemex.mba.tsoperator.pojo.stage.Stage
import com.pelvemex.mba.tsoperator.pojo.tabs.Tabs

class BoardingDroppingPagerAdapter(
    var context: Context, fm: FragmentManager, private var viewpagerBoardingDestination: ViewPager,
    var boardingList: ArrayList<Stage>,
    var droppingList: ArrayList<Stage>,
    var isRound: Boolean,
    var tabList: List<Tabs>,
    var source: String,
    var destination: String
) : FragmentPagerAdapter(fm) {

    override fun getCount(): Int {
        return 2
    }

    /**
     * Builds a fresh Bundle on each call. Position 0 gets isRound and the boarding list. Any other
     * position gets isRound, source, destination and the dropping list. The fragments must read
     * these exact key names.
     */
    override fun getItem(position: Int): Fragment {
        if (position == 0) {
            val bundle = Bundle()
            bundle.putBoolean("isRound", isRound)
            bundle.putSerializable(
                "boardingPointsList", boardingList
            )
            return BoardingPointFragment.newInstance(bundle, viewpagerBoardingDestination)
        } else {
            val bundle = Bundle()
            bundle.putBoolean("isRound", isRound)
            bundle.putString("source", source)
            bundle.putString("destination", destination)
            bundle.putSerializable("droppingPointsList", droppingList)
            return DroppingPointFragment.newInstance(bundle)
        }
    }

    override fun getPageTitle(position: Int): CharSequence? {
        if (position == 0) {
            return "BOARDING POINT"
        } else {
            return "DROPPING POINT"
        }
    }

    /**
     * Inflates custom_tab with no parent and fills the title, selected point and optional icon
     * from the tabList entry at the same index. tabList needs an entry for every position
     * requested, or the index lookup throws.
     */
    fun getTabView(position: Int): View {
        Log.d("BoardingDroppingPagerAdapter", "selectedPoint " + tabList[position].selectedPoint)
        var customView: View =
            LayoutInflater.from(context).inflate(R.layout.custom_tab, null)
        var tvTab: TextView = customView.findViewById(R.id.tvTab)
        var tvSelectedPoint: TextView = customView.findViewById(R.id.selectedBPDP)
        var imgTab: ImageView = customView.findViewById(R.id.imgTab)

        tvTab.text = tabList[position].title
        tvSelectedPoint.text = tabList[position].selectedPoint
        // The image is set only when an icon resource is non-null. Otherwise the image view is
        // left untouched.
        tabList[position].icon?.let { imgTab.setImageResource(it) }

        return customView
    }

    /**
     * Writes the boarding list into the caller's bundle, which changes that bundle. It then
     * attaches the bundle as the arguments of a new BoardingPointFragment.
     */
    fun newInstance(bundle: Bundle): BoardingPointFragment {

        val fragment = BoardingPointFragment()
        bundle.putSerializable(
            "boardingPointsList", boardingList
        )
        fragment.arguments = bundle
        return fragment
    }
}
