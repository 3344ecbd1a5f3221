/*
 * Fully expands a bottom sheet whenever the ViewPager settles on a new page, but only when the
 * sheet is collapsed or half-expanded.
 */
package com.pelvemex.mba.tsoperator.activity

import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomsheet.BottomSheetBehavior

class CoachActivityPageChangeListener(
    private val bottomSheetBehavior: BottomSheetBehavior<LinearLayout>
) : ViewPager.OnPageChangeListener {

    override fun onPageSelected(position: Int) {
        if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED ||
            bottomSheetBehavior.state == BottomSheetBehavior.STATE_HALF_EXPANDED) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * Only the settled page matters here; scroll progress and drag state changes are ignored.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
    override fun onPageScrollStateChanged(state: Int) {}
}
