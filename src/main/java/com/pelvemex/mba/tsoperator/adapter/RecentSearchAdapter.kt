/*
 * A RecyclerView adapter that lists recent searches. Each row shows "origin - destination", a date
 * reformatted from the first space-separated token of searchTime, and a book-now button. The
 * button is tinted from stored color preferences when they exist. Tapping the button tags it with
 * TAG and sends it, together with the position captured at bind time, to the item click listener.
 */
package com.pelvemex.mba.tsoperator.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pelvemex.mba.tsoperator.R
import com.pelvemex.mba.tsoperator.listener.OnItemClickListener
import com.pelvemex.mba.tsoperator.pojo.angular_meta.AppColorCodes
import com.pelvemex.mba.tsoperator.pojo.recent_search.RecentSearch
import com.pelvemex.mba.tsoperator.pref.ModelPreferencesManager
import com.pelvemex.mba.tsoperator.util.common.changeColorCode
import com.pelvemex.mba.tsoperator.util.common.getServerDateFormat
import com.pelvemex.mba.tsoperator.util.common.inputFormatToEDMY

class RecentSearchAdapter(
    private val context: Context,
    private val onItemClickListener: OnItemClickListener,
    private var recentSearchList: List<RecentSearch?>
) : RecyclerView.Adapter<RecentSearchAdapter.ViewHolder>()  {

    companion object {
        var TAG: String = RecentSearchAdapter::class.java.simpleName
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecentSearchAdapter.ViewHolder {
        return ViewHolder(
            LayoutInflater.from(context).inflate(R.layout.child_recent_search_item, parent, false)
        )
    }


    override fun getItemCount() = recentSearchList.size

    override fun onBindViewHolder(holder: RecentSearchAdapter.ViewHolder, position: Int) {
        val recentSearchModel = recentSearchList[position]

        //For Origin to Destination
        holder.tvOriginDest.text = "${recentSearchModel?.originName ?: context.getString(R.string.empty)} - ${recentSearchModel?.destName ?: context.getString(R.string.empty)}"

        // If searchTime is null or parsing throws, tvDate stays empty.
        holder.tvDate.text = ""
        try {
            if (recentSearchModel?.searchTime!=null)
            {
                // The value is split on spaces and only the first token is used, so for a value
                // shaped like "<date> <time>" only "<date>" is kept.
                val dateStr=recentSearchModel.searchTime?.trim().toString().split(" ")
                // The pattern that getServerDateFormat returns for the date token is then passed
                // as the input format to inputFormatToEDMY.
                val apiDateFormat = getServerDateFormat(dateStr[0])
                val finalDateFormat = dateStr[0].inputFormatToEDMY(apiDateFormat)
                holder.tvDate.text = finalDateFormat
            }


        } catch (e: Exception) {
            // Any failure is only logged, and the row shows no date.
            Log.d(TAG, "exceptionMessage ${e.message}")
        }



        //Color Change
        val colorCode: AppColorCodes? = ModelPreferencesManager.appColorResponse //shared pref
        // When no colors are stored, tinting is skipped. There is no default AppColorCodes
        // fallback here, unlike in the coupon adapter.
        colorCode?.let {
            changeColorCode(
                it.iconsAndButtonsColor, holder.tvBookNow, 0,
                it.iconsAndButtonsColor
            )
        }

        // A new listener is set on every bind and replaces the old one, and it captures this
        // bind's position.
        holder.tvBookNow.setOnClickListener {
            // The tag lets the shared listener recognise that the click came from this adapter's
            // book-now button.
            holder.tvBookNow.tag = TAG
            onItemClickListener.onClick(holder.tvBookNow, position)
        }
    }


    /**
     * A plain nested class rather than an inner one, since it uses no adapter members.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvOriginDest: TextView = itemView.findViewById(R.id.tvOriginDest)
        val tvDate: TextView = itemView.findViewById(R.id.tvDate)
        val tvBookNow: TextView = itemView.findViewById(R.id.tvBookNow)
    }


}
