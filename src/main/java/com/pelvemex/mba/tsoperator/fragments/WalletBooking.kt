/*
 * Lists the TransactionData rows given to the constructor in a vertical RecyclerView. Once
 * onCreateView has inflated the binding, init wires a LinearLayoutManager and a
 * TransactionDataAdapter to it. There is no empty-list check, so the adapter is attached even when
 * there are zero items.
 */
package com.pelvemex.mba.tsoperator.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pelvemex.mba.tsoperator.adapter.TransactionDataAdapter
import com.pelvemex.mba.tsoperator.databinding.LayoutWalletTransactionsBinding
import com.pelvemex.mba.tsoperator.pojo.payment.TransactionData

@Suppress("DEPRECATION")
class WalletBooking : Fragment {

    private lateinit var root: LayoutWalletTransactionsBinding
    private lateinit var layoutManager: androidx.recyclerview.widget.RecyclerView.LayoutManager
    private lateinit var ticketDetailAdapter: TransactionDataAdapter
    private var transactinslist:List<TransactionData>? = null

    constructor() : super()

    /**
     * The parameter is non-null, so transactinslist is never null after this constructor.
     */
    constructor(transactinslist: List<TransactionData>) : super() {
        this.transactinslist = transactinslist
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        root = LayoutWalletTransactionsBinding.inflate(inflater,container,false)
        init()
        return root.root
    }

    private fun init() {
        // Each onCreateView call builds a new layout manager and adapter, replacing those of any
        // earlier view.
        layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL,false)
        root.transactionList.layoutManager = layoutManager
        // requireActivity succeeds because onCreateView runs while the fragment is attached. The
        // adapter gets the application context rather than the activity.
        ticketDetailAdapter = TransactionDataAdapter(
            requireActivity().applicationContext,
            transactinslist ?: emptyList()
        )
        root.transactionList.adapter = ticketDetailAdapter
    }


}
