/*
 * Each State carries its own isSelected flag. The adapter keeps the list single-choice by
 * rewriting every flag on a tap and then redrawing all rows from those flags. The listener is
 * called after the flags change, so it can read the chosen state from the list.
 */
package com.pelvemex.mba.tsoperator.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelvemex.mba.tsoperator.databinding.AdapterStateListBinding
import com.pelvemex.mba.tsoperator.listener.OnItemClickListener
import com.pelvemex.mba.tsoperator.pojo.state_list.State

/**
 * States to pick from; the selected one is checked. A tap on a row or its radio marks that state
 * and reports the radio (R.id.stateRB, tagged with tagType) to the listener.
 */
class StateListAdapter(
    private val tagType: String,
    private val context: Context,
    private val onItemClickListener: OnItemClickListener,
    private var stateList: List<State>
) : RecyclerView.Adapter<StateListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(AdapterStateListBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun getItemCount() = stateList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.stateNameTV.text = stateList[position].name ?: ""
        // The radio follows only the item's flag, so a list that arrives with several flags set
        // shows several checks until the first tap.
        holder.binding.stateRB.isChecked = stateList[position].isSelected
    }

    inner class ViewHolder(val binding: AdapterStateListBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.stateRB.setOnClickListener { click() }
            binding.root.setOnClickListener { click() }
        }

        private fun click() {
            val position = adapterPosition
            // Every flag is set, not just the new one, which clears the earlier choice. For
            // example, tapping row 2 of 4 leaves the flags false, false, true, false.
            stateList.forEachIndexed { i, state -> state.isSelected = i == position }
            notifyDataSetChanged()
            binding.stateRB.tag = tagType
            onItemClickListener.onClick(binding.stateRB, position)
        }
    }
}
