/*
 * A RecyclerView adapter that lists rating questions, each with a RatingBar. A null entry, or one
 * with null fields, shows the empty string resource and zero stars. Each rating change is
 * forwarded with the holder's row position through OnRatingBarChangeListener.
 */
package com.pelvemex.mba.tsoperator.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pelvemex.mba.tsoperator.R
import com.pelvemex.mba.tsoperator.listener.OnItemClickListener
import com.pelvemex.mba.tsoperator.listener.OnRatingBarChangeListener
import com.pelvemex.mba.tsoperator.pojo.rate_service.RateService

class RateServiceAdapter(
    private val context: Context,
    private val onItemClickListener: OnItemClickListener,
    private val onRatingBarChangeListener: OnRatingBarChangeListener,
    private var rateList: List<RateService?>
) : RecyclerView.Adapter<RateServiceAdapter.ViewHolder>() {


    companion object {
        var TAG: String = RateServiceAdapter::class.java.simpleName
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RateServiceAdapter.ViewHolder {
        return ViewHolder(
            LayoutInflater.from(context).inflate(R.layout.child_rate_service, parent, false)
        )
    }

    override fun getItemCount() = rateList.size

    override fun onBindViewHolder(holder: RateServiceAdapter.ViewHolder, position: Int) {
        val rateData = rateList[position]
        // A missing entry or question falls back to the R.string.empty resource.
        holder.tvQuestion.text = rateData?.question ?: context.getString(R.string.empty)
        // The rating is converted to Float for the RatingBar, with 0 stars used when the entry or
        // its rating is null.
        holder.ratingBar.rating = rateData?.rating?.toFloat() ?: 0f
    }


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvQuestion: TextView = itemView.findViewById(R.id.tvQuestion)
        val ratingBar: RatingBar = itemView.findViewById(R.id.ratingBar)

        init {
            // The listener is registered once per holder and reads layoutPosition when the rating
            // changes, so a recycled holder reports its current row. The callback ignores
            // fromUser, so ratings assigned in onBindViewHolder are reported too.
            ratingBar.onRatingBarChangeListener = RatingBar.OnRatingBarChangeListener { ratingBar, rating, fromUser ->
                onRatingBarChangeListener.onRatingBarChange(layoutPosition,rating)
            }
        }
    }


}
