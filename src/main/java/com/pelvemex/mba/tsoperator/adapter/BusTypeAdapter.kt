/*
 * Each BusType is shown as a card with its name and icon, and the card colour tracks isSelected.
 * The list passed in is modified directly, so the caller reads the selection from its own objects.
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
import com.pelvemex.mba.tsoperator.pojo.bus_type.BusType

/**
 * Bus type options of the search filter. A tap flips the type's isSelected and reports the row
 * with R.string.BUS_TYPE as its tag, which the listener compares.
 */
class BusTypeAdapter(
    private val context: Context,
    private val onItemClickListener: OnItemClickListener,
    private var busTypeList: List<BusType>
) : RecyclerView.Adapter<BusTypeAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutFilterBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun getItemCount() = busTypeList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.tvTime.text = busTypeList[position].busType
        holder.binding.imgIcon.setImageResource(busTypeList[position].icon)
        // Selected cards use colorDimShadow5 and all others plain white.
        holder.binding.root.setCardBackgroundColor(ContextCompat.getColor(context,
            if (busTypeList[position].isSelected) R.color.colorDimShadow5 else R.color.colorWhite))
    }

    inner class ViewHolder(val binding: LayoutFilterBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                val position = adapterPosition
                // The flag flips before the listener is called, so the listener already sees the
                // new state; notifyItemChanged redraws only this card.
                busTypeList[position].isSelected = !busTypeList[position].isSelected
                notifyItemChanged(position)
                // The tag is set before onClick so the listener can tell this click apart from
                // other sources.
                binding.root.tag = context.getString(R.string.BUS_TYPE)
                onItemClickListener.onClick(binding.root, position)
            }
        }
    }
}
