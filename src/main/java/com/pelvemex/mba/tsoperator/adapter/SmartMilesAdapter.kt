/*
 * Binds each CustomerSmartTransaction's dates, PNR number, status, points and message to a row,
 * with nulls shown as blanks. Only the transfer icon takes taps. Its handler reads the entry at
 * the holder's current position, not the one it was bound with, and starts SmartMilesOtpActivity.
 * That screen has to read the extras under exactly these keys.
 */
package com.pelvemex.mba.tsoperator.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelvemex.mba.tsoperator.activity.SmartMilesOtpActivity
import com.pelvemex.mba.tsoperator.databinding.ChildSmartMilesPointBinding
import com.pelvemex.mba.tsoperator.pojo.smart_miles_point.response.CustomerSmartTransaction
import com.pelvemex.mba.tsoperator.util.extentions.gone
import com.pelvemex.mba.tsoperator.util.extentions.visible

/**
 * Smart miles history. A transferable entry shows the transfer icon, which opens the OTP screen
 * with the entry's "id" and "points".
 */
class SmartMilesAdapter(
    private val context: Context,
    private var dataList: List<CustomerSmartTransaction>
) : RecyclerView.Adapter<SmartMilesAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ChildSmartMilesPointBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun getItemCount() = dataList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = dataList[position]
        with(holder.binding) {
            date.text = data.createdOn ?: ""
            expiryDate.text = data.expiryDate ?: ""
            pnrNumber.text = data.pnrNumber ?: ""
            pointsStatus.text = data.status ?: ""
            // Missing points show as "0.0". A present value prints with Double.toString, for
            // example 150.0 for 150.
            tvPoints.text = (data.points ?: 0.0).toString()
            tvTransactionDescription.text = data.transactionMessage ?: ""
            // A null transferable counts as false, so the icon is hidden. Both states are set on
            // every bind, so a recycled row never keeps the icon of an earlier transferable entry.
            if (data.transferable == true) ivTransferPoints.visible() else ivTransferPoints.gone()
        }
    }

    inner class ViewHolder(val binding: ChildSmartMilesPointBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.ivTransferPoints.setOnClickListener {
                val data = dataList[adapterPosition]
                context.startActivity(Intent(context, SmartMilesOtpActivity::class.java).apply {
                    putExtra("id", data.id ?: 0)
                    // points is put as a Double, 0.0 when absent; id falls back to 0.
                    putExtra("points", data.points ?: 0.0)
                })
            }
        }
    }
}
