/*
 * Presents the TransactionData list passed to the constructor in a vertical RecyclerView. After
 * onCreateView inflates the binding, init gives transactionList a LinearLayoutManager and a
 * TransactionDataAdapter. The list is used as given, with no null or empty check, so zero entries
 * produce an empty but attached list.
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
class WalletCaskBack : Fragment {

    private lateinit var root: LayoutWalletTransactionsBinding
    private lateinit var layoutManager: androidx.recyclerview.widget.RecyclerView.LayoutManager
    private lateinit var ticketDetailAdapter: TransactionDataAdapter
    private var transactinslist:List<TransactionData>? = null

    constructor() : super()

    /**
     * The list parameter is non-null, so transactinslist is set to a real list for every instance.
     */
    constructor(transactinslist: List<TransactionData>) : super() {
        this.transactinslist = transactinslist
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Inflating with attachToRoot false leaves adding the view to the fragment system. init
        // needs root assigned first.
        root = LayoutWalletTransactionsBinding.inflate(inflater,container,false)
        init()
        return root.root
    }

    private fun init() {
        // A recreated view gets a fresh layout manager and adapter, because init runs on every
        // onCreateView.
        layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL,false)
        root.transactionList.layoutManager = layoutManager
        ticketDetailAdapter = TransactionDataAdapter(
            requireActivity().applicationContext,
            transactinslist ?: emptyList()
        )
        root.transactionList.adapter = ticketDetailAdapter
    }


}
