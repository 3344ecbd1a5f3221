package com.pelvemex.mba.tsoperator.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelvemex.mba.tsoperator.R
import com.pelvemex.mba.tsoperator.databinding.ChildBookingListBinding
import com.pelvemex.mba.tsoperator.fragments.PreviousFragment
import com.pelvemex.mba.tsoperator.listener.OnItemClickListener
import com.pelvemex.mba.tsoperator.pojo.booking.Transaction
import com.pelvemex.mba.tsoperator.util.common.getDateEDMY
import com.pelvemex.mba.tsoperator.util.extentions.gone
import com.pelvemex.mba.tsoperator.util.extentions.visible

/**
 * Booking rows of the future, previous and cancelled lists; tagType is the TAG of the fragment
 * showing them. A row tap reports the row with R.string.bookingDetails as its tag; the rate-us
 * button, shown only on previous bookings without feedback, reports itself untagged.
 */
class BookingAdapter(
    private val tagType: String,
    private val context: Context,
    private val onItemClickListener: OnItemClickListener,
    private var bookingList: List<Transaction>
) : RecyclerView.Adapter<BookingAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ChildBookingListBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun getItemCount() = bookingList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val booking = bookingList[position]
        holder.binding.tvOriginDest.text = "${booking.originName ?: ""} - ${booking.destinationName ?: ""}"
        // A date the yyyy-MM-dd parser rejects is shown as it came.
        holder.binding.tvDate.text = try {
            booking.travelDate?.let { getDateEDMY(it) } ?: ""
        } catch (e: Exception) {
            booking.travelDate
        }
        if (tagType == PreviousFragment.TAG && booking.isFeedbackSubmitted == false) {
            holder.binding.btnRateUs.visible()
        } else {
            holder.binding.btnRateUs.gone()
        }
    }

    inner class ViewHolder(val binding: ChildBookingListBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                binding.root.tag = context.getString(R.string.bookingDetails)
                onItemClickListener.onClick(binding.root, adapterPosition)
            }
            binding.btnRateUs.setOnClickListener {
                onItemClickListener.onClick(binding.btnRateUs, adapterPosition)
            }
        }
    }
}
