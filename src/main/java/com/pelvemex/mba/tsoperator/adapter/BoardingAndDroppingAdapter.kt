/*
 * Shows the stage details of a service as a vertical list of child_boarding rows, each with a
 * time, name and address. The empty string resource stands in for any null field. A connecting
 * line view is hidden on the last row and shown on all others, and both cases are set on every
 * bind because rows are recycled.
 */
package com.pelvemex.mba.tsoperator.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pelvemex.mba.tsoperator.R
import com.pelvemex.mba.tsoperator.listener.OnItemClickListener
import com.pelvemex.mba.tsoperator.pojo.service_details.StageDetail
import com.pelvemex.mba.tsoperator.util.extentions.gone
import com.pelvemex.mba.tsoperator.util.extentions.visible

class BoardingAndDroppingAdapter(
    private val context: Context,
    private val onItemClickListener: OnItemClickListener,
    private var boardingDroppingList: List<StageDetail>
) : RecyclerView.Adapter<BoardingAndDroppingAdapter.ViewHolder>() {
    private val TAG = BoardingAndDroppingAdapter::class.java.simpleName

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View =
            LayoutInflater.from(context).inflate(R.layout.child_boarding, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return boardingDroppingList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val boardingDropping = boardingDroppingList[position]
        // Hides the line only on the final row. With 3 stages, position 2 has no line while
        // positions 0 and 1 do, and the else branch restores the line on recycled views.
        if (boardingDroppingList.size - 1 == position) {
            holder.viewLine.gone()
        } else {
            holder.viewLine.visible()
        }
        holder.tvTime.text = boardingDropping.time ?: context.resources.getString(R.string.empty)
        holder.tvName.text = boardingDropping.name ?: context.resources.getString(R.string.empty)
        holder.tvAddress.text =
            boardingDropping.address ?: context.resources.getString(R.string.empty)
    }

    /**
     * Nested rather than inner, so it holds no adapter reference; it resolves the four row views
     * once per holder.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val viewLine = itemView.findViewById<View>(R.id.viewLine)
        val tvTime = itemView.findViewById<TextView>(R.id.tvTime)
        val tvName = itemView.findViewById<TextView>(R.id.tvName)
        val tvAddress = itemView.findViewById<TextView>(R.id.tvAddress)

    }

}
