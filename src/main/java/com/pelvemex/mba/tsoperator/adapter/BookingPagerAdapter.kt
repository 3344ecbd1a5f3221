package com.pelvemex.mba.tsoperator.adapter

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.pelvemex.mba.tsoperator.fragments.CancelledFragment
import com.pelvemex.mba.tsoperator.fragments.FutureFragment
import com.pelvemex.mba.tsoperator.fragments.PreviousFragment
import com.pelvemex.mba.tsoperator.pojo.booking.Transaction

/**
 * The three booking tabs: upcoming at index 0, previous at 1 and cancelled at 2. A state pager
 * removes the fragments of the adapter it replaces, so each new response shows its own lists.
 */
class BookingPagerAdapter(
    var context: Context, fm: FragmentManager,
    var futureList: MutableList<Transaction>,
    var previousList: MutableList<Transaction>,
    var cancelledList: MutableList<Transaction>
) : FragmentStatePagerAdapter(fm) {

    override fun getCount() = 3

    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> FutureFragment.newInstance(futureList)
            1 -> PreviousFragment.newInstance(previousList)
            else -> CancelledFragment.newInstance(cancelledList)
        }
    }

    override fun getPageTitle(position: Int): CharSequence {
        return when (position) {
            0 -> "UPCOMING"
            1 -> "COMPLETED"
            else -> "CANCELLED"
        }
    }
}
