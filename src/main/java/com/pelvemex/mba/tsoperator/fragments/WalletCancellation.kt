/*
 * Renders the constructor's TransactionData list as a vertical RecyclerView. onCreateView inflates
 * the binding first, and then init sets a LinearLayoutManager and a TransactionDataAdapter on
 * transactionList. An empty list still gets an adapter, which simply shows no rows.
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
class WalletCancellation : Fragment {

    private lateinit var root: LayoutWalletTransactionsBinding
    private lateinit var layoutManager: androidx.recyclerview.widget.RecyclerView.LayoutManager
    private lateinit var ticketDetailAdapter: TransactionDataAdapter
    private var transactinslist:List<TransactionData>? = null

    constructor() : super()

    /**
     * This constructor only accepts a non-null list, so the nullable field always holds a value.
     */
    constructor(transactinslist: List<TransactionData>) : super() {
        this.transactinslist = transactinslist
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The binding is inflated without attaching to container, and it must exist before init
        // touches root.transactionList.
        root = LayoutWalletTransactionsBinding.inflate(inflater,container,false)
        init()
        return root.root
    }

    private fun init() {
        layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL,false)
        root.transactionList.layoutManager = layoutManager
        // The application context outlives this fragment's view. requireActivity here relies on
        // the fragment being attached, as it is during onCreateView.
        ticketDetailAdapter = TransactionDataAdapter(
            requireActivity().applicationContext,
            transactinslist ?: emptyList()
        )
        root.transactionList.adapter = ticketDetailAdapter
    }


}
