/*
 * Policies tab of the bus details sheet: the cancellation policies the coach screen stored with
 * setCancellationPolicies before building the tabs.
 */
package com.pelvemex.mba.tsoperator.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvemex.mba.tsoperator.adapter.CancellationPolicyAdapter
import com.pelvemex.mba.tsoperator.databinding.FragmentBusPoliciesBinding
import com.pelvemex.mba.tsoperator.util.common.getCancellationPolicies

/**
 * The fragment takes no arguments; it reads the stored policies each time its view is built, so a
 * rebuilt view shows the current list.
 */
class BusPoliciesFragment : Fragment() {

    /**
     * Set in onCreateView; it is not usable before then.
     */
    private lateinit var binding: FragmentBusPoliciesBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBusPoliciesBinding.inflate(inflater, container, false)
        binding.rvCancellationPolicies.layoutManager = LinearLayoutManager(activity)
        // getCancellationPolicies() supplies whatever list was stored last, so an empty store
        // gives an empty list.
        binding.rvCancellationPolicies.adapter =
            CancellationPolicyAdapter(requireContext(), getCancellationPolicies())
        return binding.root
    }
}
