/*
 * A ViewPager whose pages can only be changed from code, never by a swipe:
 * the boarding/dropping screen moves to the dropping page itself once a boarding point is chosen.
 */
package com.pelvemex.mba.tsoperator.util.custom_view_pager

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

class SwipeLockableViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean = false

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean = false
}
