package com.pelvemex.mba.tsoperator.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelvemex.mba.tsoperator.R
import com.pelvemex.mba.tsoperator.databinding.LayoutSortbyBinding
import com.pelvemex.mba.tsoperator.listener.OnItemClickListener
import com.pelvemex.mba.tsoperator.pojo.sort_by.SortBy

/**
 * Single-choice list of sort options. lastPosition is the row checked at start; -1 checks none.
 */
class SortByAdapter(
    private val context: Context,
    private val onItemClickListener: OnItemClickListener,
    private var sortList: List<SortBy>,
    lastPosition: Int
) : RecyclerView.Adapter<SortByAdapter.ViewHolder>() {

    /**
     * The checked row; rows are rebound from it, so a recycled view never keeps a stale check.
     */
    private var lastSelectedPosition = lastPosition

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutSortbyBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun getItemCount() = sortList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.tvSortBy.text = sortList[position].sortByTitle
        holder.binding.radioSortBy.isChecked = lastSelectedPosition == position
    }

    inner class ViewHolder(val binding: LayoutSortbyBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.radioSortBy.setOnClickListener { click() }
            binding.root.setOnClickListener { click() }
        }

        /**
         * Checks the tapped row and reports it with R.string.SORT_BY as the tag, which the
         * listener compares.
         */
        private fun click() {
            binding.radioSortBy.tag = context.getString(R.string.SORT_BY)
            lastSelectedPosition = adapterPosition
            notifyDataSetChanged()
            onItemClickListener.onClick(binding.radioSortBy, lastSelectedPosition)
        }
    }
}
