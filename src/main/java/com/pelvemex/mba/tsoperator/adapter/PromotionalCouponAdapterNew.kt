/*
 * A RecyclerView adapter that shows promotion coupons as a single-choice radio list, with each row
 * showing a coupon's description as plain text and its coupon code. The chosen row is kept in
 * lastSelectedPosition, which starts from the constructor's lastPosition. Tapping either the radio
 * button or the row layout runs click(). click() stores the new position, rebinds every row so
 * only that row's radio is checked, then passes the row layout and position to the listener.
 * Colors come from stored preferences, or a default AppColorCodes when none are stored.
 */
package com.pelvemex.mba.tsoperator.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView

import com.pelvemex.mba.tsoperator.R
import com.pelvemex.mba.tsoperator.listener.OnItemClickListener
import com.pelvemex.mba.tsoperator.pojo.angular_meta.AppColorCodes
import com.pelvemex.mba.tsoperator.pojo.deal_for_reservation.PromotionCoupon
import com.pelvemex.mba.tsoperator.pref.ModelPreferencesManager
import com.pelvemex.mba.tsoperator.util.common.changeColorCode

class PromotionalCouponAdapterNew (
    private val context: Context,
    private val onItemClickListener: OnItemClickListener,
    private var offersList: List<PromotionCoupon>,
    private val lastPosition: Int
):RecyclerView.Adapter<PromotionalCouponAdapterNew.ViewHolder>(){

    // Color codes from shared preferences, defaults when none are stored
    private var colorCodes : AppColorCodes? = ModelPreferencesManager.appColorResponse ?: AppColorCodes()
    /**
     * Only the row whose index equals this value is checked, so a value that matches no index
     * leaves every radio unchecked.
     */
    private var lastSelectedPosition = lastPosition

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):  PromotionalCouponAdapterNew.ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.child_layout_promotion_type, parent, false))
    }


    override fun onBindViewHolder(holder: PromotionalCouponAdapterNew.ViewHolder, position: Int) {
        colorCodes?.let {
            changeColorCode(it.iconsAndButtonsColor, holder.radioPromotionCoupon, 14,
                it.textTitleColor
            )
        }
        // Parsing the description as HTML and then calling toString keeps only its plain text, so
        // tags are stripped and any styling spans are dropped.
        holder.tvPromotionDetails.text = HtmlCompat.fromHtml(
            offersList[position].description.toString(),
            HtmlCompat.FROM_HTML_MODE_COMPACT)
            .toString()
        // The checked state is set on every bind because holders are recycled; without it, a
        // reused row could keep another row's check.
        val selected = lastSelectedPosition == position
        holder.radioPromotionCoupon.isChecked = selected
        holder.tvPromotionCouponCode.text = offersList[position].couponCode
    }

    override fun getItemCount(): Int {
        return offersList.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val radioPromotionCoupon: RadioButton = itemView.findViewById(R.id.radioPromotionCoupon)
        val childLayoutPromotionType: ConstraintLayout = itemView.findViewById(R.id.childLayoutPromotionType)
        val tvPromotionDetails : TextView = itemView.findViewById(R.id.tvPromotionDetails)
        val tvPromotionCouponCode: TextView = itemView.findViewById(R.id.tvPromotionCouponCode)

        init {
            radioPromotionCoupon.setOnClickListener{
                click()
            }

            childLayoutPromotionType.setOnClickListener {
                click()
            }
        }

        /**
         * Tags the row, marks the clicked position as selected and passes it to the listener
         */
        fun click() {
            // The tag is set before the listener call, so the listener can tell an apply-offer
            // click apart by the view's tag.
            childLayoutPromotionType.tag = context.getString(R.string.APPLY_OFFER)
            // The position is stored before rebinding so that onBindViewHolder compares against
            // the new value. For example, moving from row 0 to row 2 sets this to 2, and the
            // rebind checks row 2 and unchecks row 0.
            lastSelectedPosition = adapterPosition
            notifyDataSetChanged()
            // The listener always receives the row layout, even when the radio button was the view
            // that was tapped.
            onItemClickListener.onClick(childLayoutPromotionType,lastSelectedPosition)
        }


    }
}
