/*
 * Shows the countries as rows of code, emoji and name. A filtered copy, shownList, drives both
 * binding and taps, while countriesList stays whole as the source for each new filter.
 */
package com.pelvemex.mba.tsoperator.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.pelvemex.mba.tsoperator.databinding.AdapterCountryCodeBinding
import com.pelvemex.mba.tsoperator.listener.DialogAnyClickListener
import com.pelvemex.mba.tsoperator.pojo.Countries

/**
 * Country picker rows. A tap calls onAnyClickListener with type 0 and the country's code with a
 * leading "+" ("+91"), which the screens put in their code field. filter keeps the countries whose
 * name or code contains the text, ignoring case; an empty text shows all again.
 */
class CountryCodeAdapter(
    private val context: Context,
    private val dialogAnyClickListener: DialogAnyClickListener,
    private val countriesList: List<Countries>
) : RecyclerView.Adapter<CountryCodeAdapter.ViewHolder>(), Filterable {

    /**
     * Starts as the full list; positions given to the listener index this list, not countriesList.
     */
    private var shownList: List<Countries> = countriesList

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(AdapterCountryCodeBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun getItemCount() = shownList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.countryCodeTV.text = phoneCode(shownList[position])
        // trim drops the leading space when the emoji is empty.
        holder.binding.countryNameTV.text = "${shownList[position].emoji} ${shownList[position].name}".trim()
    }

    /**
     * Strips at most one leading "+" and then adds one, so "91" and "+91" both become "+91".
     */
    private fun phoneCode(country: Countries) = "+" + country.phoneCode.removePrefix("+")

    override fun getFilter(): Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val text = constraint?.toString()?.trim() ?: ""
            return FilterResults().apply {
                // The name match ignores case and the code match does not. "+9" matches "+91", and
                // an empty text matches every country, since contains("") is always true.
                values = countriesList.filter { it.name.contains(text, true) || phoneCode(it).contains(text) }
            }
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence?, results: FilterResults) {
            // Filter runs performFiltering on a worker thread and publishResults on the main
            // thread, so shownList is swapped only on the main thread.
            shownList = results.values as List<Countries>
            notifyDataSetChanged()
        }
    }

    inner class ViewHolder(val binding: AdapterCountryCodeBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                dialogAnyClickListener.onAnyClickListener(0, phoneCode(shownList[adapterPosition]), adapterPosition)
            }
        }
    }
}
