package com.pelvemex.mba.tsoperator.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.pelvemex.mba.tsoperator.databinding.AdapterBpdpBinding
import com.pelvemex.mba.tsoperator.pojo.bpdp_filter.BpDpListData

/**
 * Check list of boarding or dropping points for the search filter. Ticking a row sets isSelected
 * on the caller's own item, so the screen reads the choice from its list. filter narrows the
 * shown rows to names containing the text, ignoring case; an empty text shows all again.
 */
class BpDpAdapter(
    private val context: Context,
    private val bpDpList: List<BpDpListData>
) : RecyclerView.Adapter<BpDpAdapter.ViewHolder>(), Filterable {

    private var shownList: List<BpDpListData> = bpDpList

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(AdapterBpdpBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun getItemCount() = shownList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.titleTV.text = shownList[position].name
        holder.binding.bpdpCB.isChecked = shownList[position].isSelected
    }

    override fun getFilter(): Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val text = constraint?.toString()?.trim() ?: ""
            return FilterResults().apply {
                values = bpDpList.filter { it.name.contains(text, true) }
            }
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence?, results: FilterResults) {
            shownList = results.values as List<BpDpListData>
            notifyDataSetChanged()
        }
    }

    inner class ViewHolder(val binding: AdapterBpdpBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.bpdpCB.setOnClickListener {
                shownList[adapterPosition].isSelected = binding.bpdpCB.isChecked
            }
            // A tap on the name ticks or unticks the box as well.
            binding.root.setOnClickListener { binding.bpdpCB.performClick() }
        }
    }
}
