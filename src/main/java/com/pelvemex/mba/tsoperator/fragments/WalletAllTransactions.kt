/*
 * Shows a supplied list of TransactionData rows in a vertical RecyclerView. The list comes in
 * through the constructor and is kept until onCreateView inflates the binding. init then attaches
 * a LinearLayoutManager and a TransactionDataAdapter to the binding's transactionList.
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
class WalletAllTransactions : Fragment {

    private lateinit var root: LayoutWalletTransactionsBinding
    private lateinit var layoutManager: androidx.recyclerview.widget.RecyclerView.LayoutManager
    private lateinit var ticketDetailAdapter: TransactionDataAdapter
    private var transactinslist:List<TransactionData>? = null

    constructor() : super()

    constructor(transactinslist: List<TransactionData>) : super() {
        this.transactinslist = transactinslist
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // attachToRoot is false, so the view is not added to container here; the fragment system
        // attaches it. root must be set before init reads root.transactionList.
        root = LayoutWalletTransactionsBinding.inflate(inflater,container,false)
        init()
        return root.root
    }

    private fun init() {
        // A null or empty list attaches nothing, so the RecyclerView gets no adapter.
        // layoutManager and ticketDetailAdapter then stay uninitialized, and reading them throws.
        if(transactinslist!= null && transactinslist!!.size>0){
            layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            root.transactionList.layoutManager = layoutManager
            ticketDetailAdapter = TransactionDataAdapter(
                requireActivity().applicationContext, transactinslist!!
            )
            root.transactionList.adapter = ticketDetailAdapter
        }
    }


}
