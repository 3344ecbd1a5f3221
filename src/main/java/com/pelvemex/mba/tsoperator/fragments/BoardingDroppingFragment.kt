/*
 * Boarding and dropping tab of the bus details sheet: the stages the coach screen stored with
 * setBoarding and setDropping before building the tabs.
 */
package com.pelvemex.mba.tsoperator.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvemex.mba.tsoperator.R
import com.pelvemex.mba.tsoperator.adapter.BoardingAndDroppingAdapter
import com.pelvemex.mba.tsoperator.databinding.FragmentBoardingDroppingBinding
import com.pelvemex.mba.tsoperator.listener.OnItemClickListener
import com.pelvemex.mba.tsoperator.util.common.getBoarding
import com.pelvemex.mba.tsoperator.util.common.getDropping

/**
 * The fragment is the click listener for both adapters below, so a tap in either list arrives at
 * the same onClick with only the row position to go by.
 */
class BoardingDroppingFragment : Fragment(), OnItemClickListener {

    /**
     * Set in onCreateView; reading it before the view is created throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentBoardingDroppingBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBoardingDroppingBinding.inflate(inflater, container, false)
        binding.tvBoardingNormal.text = getString(R.string.BoardingPoint)
        binding.tvDroppingNormal.text = getString(R.string.DroppingPoint)
        // Each list needs its own LinearLayoutManager, because one layout manager cannot be
        // attached to two RecyclerViews at once.
        binding.dialogBoarding.rvBoarding.layoutManager = LinearLayoutManager(activity)
        // getBoarding() and getDropping() are read each time the view is built, so the lists show
        // whatever stages are stored at that moment.
        binding.dialogBoarding.rvBoarding.adapter =
            BoardingAndDroppingAdapter(requireContext(), this, getBoarding())
        binding.dialogDropping.rvDropping.layoutManager = LinearLayoutManager(activity)
        binding.dialogDropping.rvDropping.adapter =
            BoardingAndDroppingAdapter(requireContext(), this, getDropping())
        return binding.root
    }

    // The rows only show the stages; nothing is chosen here.
    override fun onClick(view: View, position: Int) {
    }
}
