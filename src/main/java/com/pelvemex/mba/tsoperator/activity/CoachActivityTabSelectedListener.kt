/*
 * Pulls a bottom sheet fully open whenever the user selects a tab or taps the tab that is already
 * selected. The move happens only from the collapsed or half-expanded state. An expanded,
 * dragging, settling or hidden sheet is left as it is, so tab taps never hide the sheet or fight
 * an ongoing drag.
 */
package com.pelvemex.mba.tsoperator.activity

import android.widget.LinearLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout

class CoachActivityTabSelectedListener(
    private val bottomSheetBehavior: BottomSheetBehavior<LinearLayout>
) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        // Check if the BottomSheetBehavior state is STATE_COLLAPSED or STATE_HALF_EXPANDED
        if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED ||
            bottomSheetBehavior.state == BottomSheetBehavior.STATE_HALF_EXPANDED) {
            // Set the state to STATE_EXPANDED
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        // No operation needed for unselected tabs
    }

    /**
     * Reselecting the active tab also raises the sheet, so tapping the current tab after the sheet
     * was collapsed opens it again.
     */
    override fun onTabReselected(tab: TabLayout.Tab) {
        // Check if the BottomSheetBehavior state is STATE_COLLAPSED or STATE_HALF_EXPANDED
        if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED ||
            bottomSheetBehavior.state == BottomSheetBehavior.STATE_HALF_EXPANDED) {
            // Set the state to STATE_EXPANDED
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

}
