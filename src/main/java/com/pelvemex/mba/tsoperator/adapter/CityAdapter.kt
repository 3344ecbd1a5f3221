package com.pelvemex.mba.tsoperator.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelvemex.mba.tsoperator.databinding.ChildCitySelectionBinding
import com.pelvemex.mba.tsoperator.listener.OnItemClickListener
import com.pelvemex.mba.tsoperator.pojo.destination_pair.CityModel

/**
 * City names of the city picker. A tap reports the row's position in the list shown, which after
 * filterList is the filtered list.
 */
class CityAdapter(
    private val context: Context,
    private val onItemClickListener: OnItemClickListener,
    private var cityList: MutableList<CityModel>
) : RecyclerView.Adapter<CityAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ChildCitySelectionBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun getItemCount() = cityList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.tvCity.text = cityList[position].name
    }

    /**
     * Shows filteredList in place of the current list.
     */
    fun filterList(filteredList: MutableList<CityModel>) {
        cityList = filteredList
        notifyDataSetChanged()
    }

    inner class ViewHolder(val binding: ChildCitySelectionBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener { onItemClickListener.onClick(binding.root, adapterPosition) }
        }
    }
}
