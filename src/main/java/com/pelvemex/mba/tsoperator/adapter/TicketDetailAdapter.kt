/*
 * Shows each TicketData as a name in text1 and a value in text2. The list type allows null
 * entries, and the safe calls turn a null entry into a row with both texts empty.
 */
package com.pelvemex.mba.tsoperator.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelvemex.mba.tsoperator.databinding.ItemTwoTextViewsBinding
import com.pelvemex.mba.tsoperator.pojo.booking.TicketData

/**
 * Label and value rows of a ticket's details. A missing value shows as blank.
 */
class TicketDetailAdapter(
    private val context: Context,
    private var ticketDataList: List<TicketData?>
) : RecyclerView.Adapter<TicketDetailAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemTwoTextViewsBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun getItemCount() = ticketDataList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Both texts are set on every bind, so a recycled row never shows an earlier pair.
        holder.binding.text1.text = ticketDataList[position]?.name ?: ""
        holder.binding.text2.text = ticketDataList[position]?.value ?: ""
    }

    inner class ViewHolder(val binding: ItemTwoTextViewsBinding) : RecyclerView.ViewHolder(binding.root)
}
