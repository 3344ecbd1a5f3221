/*
 * Shows one read-only row per Seats entry, with no click handling and no state beyond the list it
 * was given.
 */
package com.pelvemex.mba.tsoperator.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelvemex.mba.tsoperator.databinding.PassengerDetailsLayoutVoucherActivityBinding
import com.pelvemex.mba.tsoperator.pojo.seats.Seats

/**
 * Name, age and seat of each booked passenger on the voucher.
 */
class PassengerDetailsAdapterVoucherActivity(
    private val context: Context,
    private var passengerList: List<Seats>
) : RecyclerView.Adapter<PassengerDetailsAdapterVoucherActivity.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(PassengerDetailsLayoutVoucherActivityBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    /**
     * The row count is the list's size, so an empty list shows no rows.
     */
    override fun getItemCount() = passengerList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Each null field is shown as empty text, so a recycled row never keeps an earlier
        // passenger's text. Age is shown as given, with no formatting.
        with(holder.binding) {
            tvPassengerFullName.text = passengerList[position].name ?: ""
            tvPassengerAge.text = passengerList[position].age ?: ""
            tvSeatNumber.text = passengerList[position].seatNumber ?: ""
        }
    }

    inner class ViewHolder(val binding: PassengerDetailsLayoutVoucherActivityBinding) : RecyclerView.ViewHolder(binding.root)
}
