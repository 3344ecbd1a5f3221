/*
 * Renders a list of wallet transactions as RecyclerView rows. onCreateViewHolder inflates one row
 * layout. The ViewHolder caches that row's views, along with its original amount color and icon.
 * onBindViewHolder then fills those views from the TransactionData at the given position. Amount
 * and balance carry the shared currency prefix from AppData, and the transaction type plus status
 * pick the amount color and icon. All binding runs inside one try block, so a failure leaves the
 * raw date string in the date view instead of crashing the list.
 */
package com.pelvemex.mba.tsoperator.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import com.pelvemex.mba.tsoperator.R
import com.pelvemex.mba.tsoperator.app_data.AppData
import com.pelvemex.mba.tsoperator.pojo.payment.TransactionData
import com.pelvemex.mba.tsoperator.util.common.changeColorCode
import com.pelvemex.mba.tsoperator.util.common.getServerDateFormat
import com.pelvemex.mba.tsoperator.util.common.inputFormatToEDMY
import com.pelvemex.mba.tsoperator.util.extentions.gone
import com.pelvemex.mba.tsoperator.util.extentions.visible
import java.text.DecimalFormat

/**
 * The list is read by position on every bind and its size is the row count, so RecyclerView must
 * be notified whenever it changes.
 */
class TransactionDataAdapter(
    private val context: Context,
    private var transactionDataList: List<TransactionData>
) : RecyclerView.Adapter<TransactionDataAdapter.ViewHolder>() {

    private var TAG: String = TransactionDataAdapter::class.java.simpleName

    // Inflate the layout for each item in the RecyclerView
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Passing false leaves attaching to RecyclerView, which adds the row to the parent itself.
        val view = LayoutInflater.from(context).inflate(R.layout.item_wallet_transactions_new, parent, false)
        return ViewHolder(view)
    }

    // Get the count of items in the dataset
    override fun getItemCount(): Int {
        // The row count follows the current list size, so an empty list shows no rows.
        return transactionDataList.size
    }

    // Bind data to the views for each item in the RecyclerView
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = transactionDataList[position]
        // Pattern "0.00" always gives two decimals and no grouping, e.g. 5.0 becomes "5.00" and
        // 1234.5 becomes "1234.50".
        val df = DecimalFormat("0.00")

        // If any step throws, binding stops there. Views set before it keep their new values,
        // later ones keep whatever a recycled holder last showed, and the catch only rewrites the
        // date.
        try {
            // A null transactionDate gives a null format here, and the date text is left empty.
            val returnDateFormat = item.transactionDate?.let { getServerDateFormat(it) }
            Log.d(TAG,"dateFormat=> "+returnDateFormat)

            // Both branches set visibility explicitly because holders are reused; otherwise a row
            // without an expiry would keep showing the previous row's expiry date.
            if(item.expiryDate == null || item.expiryDate.isEmpty()){
                holder.expiryTV.gone()
            }else  {
                holder.expiryTV.visible()
                holder.expiryTV.text = "Expiry Date :" + item.expiryDate
            }
            // Set data to TextViews
            holder.transactionNumber.text = context.getString(R.string.transactionNumber) + ": " + item.transactionNumber
            holder.transactionType.text = item.transactionType
            holder.paymentType.text = item.paymentTransactionType.toString()
            // The date is reformatted with the format detected from the same string, so the parser
            // sees the same pattern the server sent.
            holder.transactionDate.text = item.transactionDate?.let { inputFormatToEDMY(it, getServerDateFormat(it)) }
            // A null amount prints as 0.00 after the currency prefix.
            holder.amount.text = AppData.currencyType + " " + df.format(item.amount ?: 0.0)
            holder.balance.text = context.getString(R.string.bal) + ": " + AppData.currencyType + " " + df.format(item.balanceAmount?.toDouble()
                    ?: 0.0)
            holder.description.text = context.getString(R.string.desc) + ": " + item.description

            // Branch order matters: a CREDIT row that is not "Completed" falls through DEBIT and
            // EXPIRE before reaching the PENDING check. A CREDIT row with any other status, or an
            // unknown type, gets the layout's default color and icon.
            if (item.transactionType.toString().equals("CREDIT", true) && item.transactionStatus.toString().equals("Completed", true)) {
                holder.amount.setTextColor(ContextCompat.getColor(context, R.color.walletCredit))
                holder.icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_wallet_credit))
                val wrappedDrawable = DrawableCompat.wrap(holder.icon.drawable)
                DrawableCompat.setTint(wrappedDrawable, ContextCompat.getColor(context, R.color.walletCredit))
                changeColorCode("#01875", holder.icon, 1001, "")
            } else if (item.transactionType.toString().equals("DEBIT", true)) {
                holder.amount.setTextColor(ContextCompat.getColor(context, R.color.walletDebit))
                holder.icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_wallet_debit))
                val wrappedDrawable = DrawableCompat.wrap(holder.icon.drawable)
                DrawableCompat.setTint(wrappedDrawable, ContextCompat.getColor(context, R.color.walletDebit))
            } else if (item.transactionType.toString().equals("EXPIRE", true)) {
                holder.amount.setTextColor(ContextCompat.getColor(context, R.color.walletExpire))
                holder.icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_wallet_expired))
                val wrappedDrawable = DrawableCompat.wrap(holder.icon.drawable)
                DrawableCompat.setTint(wrappedDrawable, ContextCompat.getColor(context, R.color.walletExpire))
            } else if (item.transactionType.toString().equals("CREDIT", true) && item.transactionStatus.toString().equals("PENDING", true)) {
                holder.amount.setTextColor(ContextCompat.getColor(context, R.color.walletPending))
                holder.icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_wallet_pending))
                val wrappedDrawable = DrawableCompat.wrap(holder.icon.drawable)
                DrawableCompat.setTint(wrappedDrawable, ContextCompat.getColor(context, R.color.walletPending))
            } else {
                // Restores the values saved when the holder was created, so a reused row that was
                // tinted for a credit, debit or expiry does not keep that look.
                holder.amount.setTextColor(holder.defaultAmountColors)
                holder.icon.setImageDrawable(holder.defaultIcon)
            }
        } catch (e: Exception) {
            Log.d(TAG,"exceptionMessage "+e.message)
            // Falls back to the unformatted server string; a null date leaves the view empty.
            holder.transactionDate.text =  item.transactionDate
        }
    }

    /**
     * Inner so it belongs to an adapter instance; each findViewById runs once per holder rather
     * than on every bind.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val transactionNumber: TextView = view.findViewById(R.id.transactionNumber)
        val transactionType: TextView = view.findViewById(R.id.transactionType)
        val paymentType: TextView = view.findViewById(R.id.paymentType)
        val transactionDate: TextView = view.findViewById(R.id.date)
        val amount: TextView = view.findViewById(R.id.amount)
        val balance: TextView = view.findViewById(R.id.balance)
        val description: TextView = view.findViewById(R.id.description)
        val icon: ImageView = view.findViewById(R.id.icon)
        val expiryTV: TextView = view.findViewById(R.id.expiryTV)
        /**
         * Read before any bind changes them, so these hold the layout's own color and icon for the
         * fallback branch.
         */
        val defaultAmountColors = amount.textColors
        val defaultIcon = icon.drawable
    }

}
