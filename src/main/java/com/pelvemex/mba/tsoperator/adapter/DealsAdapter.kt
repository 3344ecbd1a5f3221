/*
 * Each description string is turned into its own row, with no click handling.
 */
package com.pelvemex.mba.tsoperator.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.pelvemex.mba.tsoperator.databinding.ChildDealsBinding

/**
 * Deal descriptions of the deals dialog; they come as HTML and are shown as plain text.
 */
class DealsAdapter(
    private val context: Context,
    private var descriptionList: List<String>
) : RecyclerView.Adapter<DealsAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ChildDealsBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun getItemCount() = descriptionList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Parsing and then calling toString keeps only the text, so tags and styling are lost and
        // HTML entities are decoded.
        holder.binding.tvDescription.text =
            HtmlCompat.fromHtml(descriptionList[position], HtmlCompat.FROM_HTML_MODE_COMPACT).toString()
    }

    class ViewHolder(val binding: ChildDealsBinding) : RecyclerView.ViewHolder(binding.root)
}
