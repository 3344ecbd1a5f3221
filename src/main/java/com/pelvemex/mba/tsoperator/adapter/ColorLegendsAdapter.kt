/*
 * Each legend becomes a row made of a coloured swatch and its label, with no click handling.
 */
package com.pelvemex.mba.tsoperator.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelvemex.mba.tsoperator.databinding.ChildLegendColorsBinding
import com.pelvemex.mba.tsoperator.pojo.color_legends.ColorLegends

/**
 * Seat colour legend: a swatch in the legend's colour (value, "#RRGGBB") and its label (key).
 */
class ColorLegendsAdapter(
    private val context: Context,
    private var legendsList: List<ColorLegends>
) : RecyclerView.Adapter<ColorLegendsAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ChildLegendColorsBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun getItemCount() = legendsList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Color.parseColor also accepts #AARRGGBB and a few colour names; any other text throws
        // IllegalArgumentException and stops the bind.
        holder.binding.tvSeatColor.setBackgroundColor(Color.parseColor(legendsList[position].value))
        holder.binding.tvSeatType.text = legendsList[position].key
    }

    class ViewHolder(val binding: ChildLegendColorsBinding) : RecyclerView.ViewHolder(binding.root)
}
