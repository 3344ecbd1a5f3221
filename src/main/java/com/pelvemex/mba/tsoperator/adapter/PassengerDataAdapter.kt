package com.pelvemex.mba.tsoperator.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelvemex.mba.tsoperator.databinding.ItemPassengerDataListBinding
import com.pelvemex.mba.tsoperator.listener.OnItemClickListener
import com.pelvemex.mba.tsoperator.pojo.ticket_details.PassengerDetail

/**
 * Passengers of a ticket to cancel. The check box shows isCancelled; a tap on it goes to the
 * listener, which flips isCancelled and refreshes the list.
 */
class PassengerDataAdapter(
    private val context: Context,
    private val onItemClickListener: OnItemClickListener,
    private var passengerList: List<PassengerDetail>
) : RecyclerView.Adapter<PassengerDataAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemPassengerDataListBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun getItemCount() = passengerList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val passenger = passengerList[position]
        with(holder.binding) {
            textSno.text = (position + 1).toString()
            textTitle.text = passenger.title ?: ""
            textName.text = passenger.name ?: ""
            textSeat.text = passenger.seatNumber ?: ""
            textStatus.text = passenger.ticketStatus ?: ""
            cbStatus.isChecked = passenger.isCancelled
            // The position the row was bound at: adapterPosition is -1 while the list redraws.
            cbStatus.setOnClickListener { onItemClickListener.onClick(cbStatus, position) }
        }
    }

    inner class ViewHolder(val binding: ItemPassengerDataListBinding) : RecyclerView.ViewHolder(binding.root)
}
