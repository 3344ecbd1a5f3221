/*
 * Only displays data. The list and ticketNumber are fixed at construction, and each bind copies
 * them into the row's three text views.
 */
package com.pelvemex.mba.tsoperator.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelvemex.mba.tsoperator.databinding.ChildPassengersBookingBinding
import com.pelvemex.mba.tsoperator.listener.OnItemClickListener
import com.pelvemex.mba.tsoperator.pojo.ticket_details.PassengerDetail

/**
 * Passengers of a booked ticket, each shown with the ticket's number and their seat. The rows
 * report no clicks.
 */
class PassengersBookingAdapter(
    private val context: Context,
    onItemClickListener: OnItemClickListener,
    private var passengerList: List<PassengerDetail>,
    private val ticketNumber: String
) : RecyclerView.Adapter<PassengersBookingAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ChildPassengersBookingBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun getItemCount() = passengerList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        with(holder.binding) {
            // A null name or seat shows as blank text. Because the text is set on every bind, a
            // recycled row also loses what it showed before.
            tvPassengerName.text = passengerList[position].name ?: ""
            // ticketNumber is one value for the whole adapter, so every row shows the same number;
            // only name and seat change from row to row.
            tvPnr.text = ticketNumber
            tvSeatNo.text = passengerList[position].seatNumber ?: ""
        }
    }

    inner class ViewHolder(val binding: ChildPassengersBookingBinding) : RecyclerView.ViewHolder(binding.root)
}
