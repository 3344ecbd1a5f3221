/*
 * Bus details sheet of the seat screens: the tabs they built (boarding and dropping, amenities,
 * policies) paged through BusPagerAdapter, with the service's amenities.
 */
package com.pelvemex.mba.tsoperator.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.pelvemex.mba.tsoperator.adapter.BusPagerAdapter
import com.pelvemex.mba.tsoperator.databinding.DialogBottomSheetBinding
import com.pelvemex.mba.tsoperator.pojo.amenities.AmenitiesResultData
import com.pelvemex.mba.tsoperator.pojo.tabs.Tabs
import com.pelvemex.mba.tsoperator.pref.ModelPreferencesManager
import com.pelvemex.mba.tsoperator.util.common.changeColorCode

class ActionBottomDialogFragment(
    private val tabsList: MutableList<Tabs>,
    private val amenityList: ArrayList<AmenitiesResultData>
) : BottomSheetDialogFragment() {

    private lateinit var binding: DialogBottomSheetBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogBottomSheetBinding.inflate(inflater, container, false)
        // The pages are children of this sheet, so they go with it when it is dismissed.
        val adapter = BusPagerAdapter(requireContext(), tabsList, childFragmentManager, amenityList)
        binding.viewpagerBus.adapter = adapter
        binding.tabsBus.setupWithViewPager(binding.viewpagerBus)
        // setupWithViewPager makes the tabs, so their custom views can only be set after it.
        for (i in 0 until binding.tabsBus.tabCount) {
            binding.tabsBus.getTabAt(i)!!.customView = adapter.getTabView(position = i)
        }
        ModelPreferencesManager.getAppColorResponse()?.let {
            changeColorCode(it.iconsAndButtonsColor, binding.tabsBus, 51, it.textTitleColor)
        }
        return binding.root
    }
}
