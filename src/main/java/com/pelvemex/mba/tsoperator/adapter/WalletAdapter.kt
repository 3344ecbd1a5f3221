package com.pelvemex.mba.tsoperator.adapter

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.pelvemex.mba.tsoperator.fragments.WalletAllTransactions
import com.pelvemex.mba.tsoperator.fragments.WalletBooking
import com.pelvemex.mba.tsoperator.fragments.WalletCancellation
import com.pelvemex.mba.tsoperator.fragments.WalletCaskBack
import com.pelvemex.mba.tsoperator.pojo.payment.TransactionData

/**
 * Wallet transaction pages in the order of the screen's tabs: all, bookings, cancellation,
 * cashback. The last three take the transactions whose payment transaction type names them.
 */
@Suppress("DEPRECATION")
class WalletAdapter(
    context: Context,
    fm: FragmentManager,
    private val tabCount: Int,
    private var transactionList: List<TransactionData>
) : FragmentStatePagerAdapter(fm) {

    override fun getCount() = tabCount

    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> WalletAllTransactions(transactionList)
            1 -> WalletBooking(ofType("book"))
            2 -> WalletCancellation(ofType("cancel"))
            else -> WalletCaskBack(ofType("cash"))
        }
    }

    private fun ofType(type: String) =
        transactionList.filter { it.paymentTransactionType.toString().contains(type, true) }

    /**
     * Shows the given transactions (e.g. a search result) on every page.
     */
    fun filterList(list: ArrayList<TransactionData>) {
        transactionList = list
        notifyDataSetChanged()
    }

    // Pages are rebuilt on every change, so they pick up the new list.
    override fun getItemPosition(`object`: Any) = POSITION_NONE
}
