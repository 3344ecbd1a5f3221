/*
 * Shows each FilterBy slot as a card with its time, icon and a colour that follows isSelected. A
 * tap flips the flag on the item itself, rebinds only that card through notifyItemChanged, sets
 * the tag and then calls the listener, so the listener already sees the new flag. The class is
 * open, and FilterByDepartureAdapter inherits all of it unchanged.
 */
package com.pelvemex.mba.tsoperator.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.pelvemex.mba.tsoperator.R
import com.pelvemex.mba.tsoperator.databinding.LayoutFilterBinding
import com.pelvemex.mba.tsoperator.listener.OnItemClickListener
import com.pelvemex.mba.tsoperator.pojo.filter_by.FilterBy

/**
 * Time slots of the search filter (arrival here, departure in FilterByDepartureAdapter). A tap
 * flips the slot's isSelected in the caller's list, which the screen reads on apply, and reports
 * the row tagged with tagType.
 */
open class FilterByAdapter(
    private val context: Context,
    private val onItemClickListener: OnItemClickListener,
    private val tagType: String,
    private var filterList: List<FilterBy>
) : RecyclerView.Adapter<FilterByAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutFilterBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun getItemCount() = filterList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.tvTime.text = filterList[position].time
        holder.binding.imgIcon.setImageResource(filterList[position].icon)
        // Selected slots get colorDimShadow5 and others colorWhite. Each bind sets one of the two,
        // so a recycled card never keeps the colour of the slot it showed before.
        holder.binding.root.setCardBackgroundColor(ContextCompat.getColor(context,
            if (filterList[position].isSelected) R.color.colorDimShadow5 else R.color.colorWhite))
    }

    inner class ViewHolder(val binding: LayoutFilterBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                val position = adapterPosition
                filterList[position].isSelected = !filterList[position].isSelected
                notifyItemChanged(position)
                // The tag is set before onClick, so the listener can read tagType from the view it
                // receives.
                binding.root.tag = tagType
                onItemClickListener.onClick(binding.root, position)
            }
        }
    }
}
