/*
 * Binds a list of available route results into rows of the child_available_routes layout, one row
 * per Result, and passes row taps to the supplied OnItemClickListener with the bound position.
 * onBindViewHolder reads each Result, formats its duration, fare, discount, tax and description,
 * and shows or hides the optional views. Rows are recycled, so each optional view is set on both
 * branches and a previous row's state does not carry over. Colors come from the saved app color
 * response and from the textColor passed in. filterList swaps the whole backing list and redraws.
 */
package com.pelvemex.mba.tsoperator.adapter

import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pelvemex.mba.tsoperator.R
import com.pelvemex.mba.tsoperator.app_data.AppData
import com.pelvemex.mba.tsoperator.listener.OnItemClickListener
import com.pelvemex.mba.tsoperator.pojo.available_routes.Result
import com.pelvemex.mba.tsoperator.pref.ModelPreferencesManager
import com.pelvemex.mba.tsoperator.util.common.changeColorCode
import com.pelvemex.mba.tsoperator.util.extentions.gone
import com.pelvemex.mba.tsoperator.util.extentions.visible

/**
 * textColor must be a string that Color.parseColor accepts, since it is parsed on every bind of a
 * row whose social distancing flag is true.
 */
class AvailableRoutesAdapter(
    private val context: Context,
    private val onItemClickListener: OnItemClickListener,
    private var availableRoutesList: List<Result>,
    private val textColor: String
) : RecyclerView.Adapter<AvailableRoutesAdapter.ViewHolder>() {
    private val TAG = AvailableRoutesAdapter::class.java.simpleName
    /**
     * Scratch list for fare parsing; it is replaced with a fresh list before each comma-separated
     * fare is parsed, so values from earlier rows do not mix in.
     */
    private var fareList = emptyList<Float>().toMutableList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View =
            LayoutInflater.from(context).inflate(R.layout.child_available_routes, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return availableRoutesList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val availableRoutes = availableRoutesList[position]

        holder.tvDeptTime.text = availableRoutes.depTime ?: context.resources.getString(R.string.empty)
        holder.tvArrivalTime.text = availableRoutes.arrTime ?: context.resources.getString(R.string.empty)
        val appColorResponse = ModelPreferencesManager.getAppColorResponse()

        // Discount badge colors change only when a saved color response exists; otherwise the
        // layout's defaults stay.
        if (appColorResponse != null) {
            changeColorCode(
                appColorResponse.getIconsAndButtonsColor(), holder.tvDiscountPercent, 10,
                appColorResponse.getTextTitleColor())
        }
        try {
            holder.tvDuration.text = context.resources.getString(R.string.empty)
            val duration = availableRoutes.duration
            if (duration != null) {
                // Duration is expected as "HH:MM". For example "05:30" splits to "05" and "30",
                // the leading zero is dropped and the row shows "5h 30m", "05:00" shows "5h", and
                // "10:00" keeps "10h" because its zero is not at index 0. Input without a colon
                // makes minutesStr[1] throw, which is caught and logged, and tvDuration stays
                // empty.
                val minutesStr = duration.trim().split(":")

                var hrs: String = minutesStr[0]

                val min: String = minutesStr[1]

                if (hrs.indexOf("0") == 0) {
                    hrs = hrs.substring(1)
                }
                if (min == "00") {
                    holder.tvDuration.text = hrs + "h"
                } else {
                    holder.tvDuration.text = "${hrs}h ${min}m"
                }
            }
        } catch (e: Exception) {
            Log.d(TAG, "exceptionMessage "+e.message)
        }
        val discountPercentage = availableRoutes.discountPercentage
        // Comparing the string form treats both "0" and "0.0" as no discount, so 10 shows "10 %
        // OFF" while 0.0 hides the badge.
        if (discountPercentage != null && discountPercentage.toString().trim() != "0" && discountPercentage.toString().trim() != "0.0") {
            holder.layoutDiscount.visible()
            holder.tvDiscountPercent.text = "$discountPercentage % OFF"
        } else
            holder.layoutDiscount.gone()

        val fareStr = availableRoutes.fareStr
        // A comma-separated fare list shows its lowest numeric entry. "450,500,399" parses to
        // 450.0, 500.0 and 399.0 and displays the currency followed by 399.0, and empty or
        // non-numeric entries are skipped. A fare with no comma is shown as given.
        if (fareStr != null && fareStr.contains(",")) {
            fareList = emptyList<Float>().toMutableList()


            val fareString = fareStr.split(",")
            fareString.forEach {
                try {
                    if (it.isNotEmpty() && it.toFloatOrNull() != null) {
                        fareList.add(it.toFloat())
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            holder.tvFare.text = "${AppData.currencyType} ${fareList.minOrNull()}"
        }else{
            holder.tvFare.text = "${AppData.currencyType} ${fareStr ?: context.resources.getString(R.string.empty)}"
        }
        if (availableRoutes.socialDistancingGuaranteed == true) {
            holder.tvSocialDistancing.visible()
            holder.tvSocialDistancing.setTextColor(Color.parseColor(textColor))
        } else {
            holder.tvSocialDistancing.gone()
        }
        // The label wording depends on whether the current subdomain equals the abc_subdomain
        // string resource.
        val taxValue =
            if(AppData.subDomainName == context.getString(R.string.abc_subdomain)) context.getString(R.string.exclusiveVat)
            else context.getString(R.string.exclusiveTaxes)

        if (availableRoutes.isServiceTaxApplicable == true) {
            holder.tvTaxStatus.visible()
            holder.tvTaxStatus.text = taxValue
        } else {
            holder.tvTaxStatus.text = ""
            holder.tvTaxStatus.gone()
        }
        // The tax label is computed only to be copied into the Result's taxStatus, which is empty
        // when tax does not apply. The view is then cleared and hidden on every row either way.
        availableRoutes.taxStatus = holder.tvTaxStatus.text.toString()
        holder.tvTaxStatus.text = ""
        holder.tvTaxStatus.gone()

        holder.tvAvailableSeats.text = "${availableRoutes.availableSeats ?: context.resources.getString(R.string.empty)} Seats left"
        holder.tvBusType.text = availableRoutes.busType ?: context.resources.getString(R.string.empty)
        holder.tvNumber.text = availableRoutes.number ?: context.resources.getString(R.string.empty)
        // The listener captures the position at bind time, so a tap reports the index this row had
        // when it was last bound.
        holder.layoutRoute.setOnClickListener {
            onItemClickListener.onClick(holder.layoutRoute, position)
        }

        try {
            // When the flag is set, a null description throws on !! and the catch hides the view.
            // A blank description is hidden too; otherwise the trimmed text is shown.
            if (availableRoutes.is_show_description()) {
                val description = availableRoutes.description!!
                if(description.trim().isNotEmpty()){
                    if (description.isNotEmpty()) {
                        holder.tv_description.visibility = View.VISIBLE
                        holder.tv_description.text = description.trim()
                    } else {
                        holder.tv_description.visibility = View.GONE
                    }
                }else{
                    holder.tv_description.visibility = View.GONE
                }
            } else {
                holder.tv_description.visibility = View.GONE
            }
        } catch (e: Exception) {
            holder.tv_description.gone()
        }

        // Rows for multi-station blocked services get a different background and show the
        // booking-time layout. tvBookingAvailability is cleared first and set only when
        // multiStationAllowedTime is non-null.
        if (availableRoutes.isAllowMultiStationBlockedService == true){
            holder.layoutRoute.setBackgroundColor(Color.parseColor("#9b9b9b"))
            holder.layoutBookingTime.visible()
            holder.tvBookingAvailability.text = context.resources.getString(R.string.empty)
            availableRoutes.multiStationAllowedTime?.let {
                holder.tvBookingAvailability.text = it
            }

        }else{
            holder.layoutRoute.setBackgroundColor(Color.parseColor("#ffffff"))
            holder.layoutBookingTime.gone()
        }



    }

    /**
     * Looks up each row view once, when the holder is created, so binding does not repeat
     * findViewById calls.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvDeptTime = itemView.findViewById<TextView>(R.id.tvDeptTime)
        val tvArrivalTime = itemView.findViewById<TextView>(R.id.tvArrivalTime)
        val tvDuration = itemView.findViewById<TextView>(R.id.tvDuration)
        val tvFare = itemView.findViewById<TextView>(R.id.tvFare)
        val tvAvailableSeats = itemView.findViewById<TextView>(R.id.tvAvailableSeats)
        val tvBusType = itemView.findViewById<TextView>(R.id.tvBusType)
        val tvNumber = itemView.findViewById<TextView>(R.id.tvNumber)
        val tvDiscountPercent = itemView.findViewById<TextView>(R.id.tvDiscountPercent)
        val tvFarePrice = itemView.findViewById<TextView>(R.id.tvFarePrice)
        val tvTaxStatus = itemView.findViewById<TextView>(R.id.tvTaxStatus)
        val tvSocialDistancing = itemView.findViewById<TextView>(R.id.tvSocial)
        val layoutRoute = itemView.findViewById<LinearLayout>(R.id.layout_route)
        val layoutDiscount = itemView.findViewById<RelativeLayout>(R.id.layout_discount)
        val tv_description = itemView.findViewById<TextView>(R.id.tv_description)
        val layoutBookingTime = itemView.findViewById<LinearLayout>(R.id.layoutBookingTime)
        val tvBookingAvailability = itemView.findViewById<TextView>(R.id.tvBookingAvailability)


    }
    /**
     * Replaces the backing list reference rather than its contents. It then rebinds every row,
     * since notifyDataSetChanged carries no per-item change details.
     */
    fun filterList(filteredList:List<Result>){
        availableRoutesList = filteredList
        notifyDataSetChanged()
    }
}
