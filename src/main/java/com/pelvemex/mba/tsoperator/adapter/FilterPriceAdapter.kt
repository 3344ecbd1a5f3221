package com.pelvemex.mba.tsoperator.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelvemex.mba.tsoperator.app_data.AppData
import com.pelvemex.mba.tsoperator.databinding.ChildFilterPriceBinding
import com.pelvemex.mba.tsoperator.listener.OnItemClickListener
import com.pelvemex.mba.tsoperator.pojo.filter_price.FilterPriceModel

/**
 * Horizontal list of seat prices of the coach screen. A tap hands the price's position to the
 * listener, which reloads the seat layout for it.
 */
class FilterPriceAdapter(
    private val context: Context,
    private val onItemClickListener: OnItemClickListener,
    private var filterPriceList: List<FilterPriceModel>
) : RecyclerView.Adapter<FilterPriceAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ChildFilterPriceBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun getItemCount() = filterPriceList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val price = filterPriceList[position].price
        // "ALL" is shown as it is; a price gets the currency in front, e.g. "₹ 500".
        holder.binding.tvFilterPrice.text = if (price == "ALL") price else "${AppData.currencyType} $price"
    }

    inner class ViewHolder(val binding: ChildFilterPriceBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.layoutFilter.setOnClickListener {
                onItemClickListener.onClick(binding.layoutFilter, adapterPosition)
            }
        }
    }
}
