/*
 * Shows a list of stage details in a RecyclerView, one row per entry, and reports row taps to the
 * supplied listener by position. Each row's text joins the entry's name, city and time into one
 * left-aligned line. filterList swaps in a new list and redraws every row.
 */
package com.pelvemex.mba.tsoperator.adapter

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelvemex.mba.tsoperator.R
import com.pelvemex.mba.tsoperator.listener.OnItemClickListener
import com.pelvemex.mba.tsoperator.pojo.service_details.StageDetail

class BoardingDroppingAdapter(private val context: Context,
                              private val onItemClickListener: OnItemClickListener,
                              private var cityList: List<StageDetail>) :
        RecyclerView.Adapter<BoardingDroppingAdapter.ViewHolder>() {

    private var TAG = BoardingDroppingAdapter::class.java.simpleName

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.child_city_selection, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return cityList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The text is built as name, comma, city, dash, then time. For example, name Central, city
        // Pune and time 10:00 give "Central,Pune - 10:00".
        holder.tvCity.text = cityList[position].name + "," + cityList[position].city + " - " + cityList[position].time
        holder.tvCity.gravity = Gravity.LEFT

        // The listener captures the position bound here. filterList rebinds every row, which keeps
        // that captured index in step with the current list.
        holder.layoutCitySelection.setOnClickListener {
            onItemClickListener.onClick(holder.layoutCitySelection, position)
        }
    }
    /**
     * Replaces the list reference and refreshes all rows. An empty list leaves no rows at all.
     */
    fun filterList(filteredNames:   List<StageDetail>) {
        this.cityList = filteredNames
        notifyDataSetChanged()
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvCity: TextView = view.findViewById(R.id.tvCity)
        val layoutCitySelection: LinearLayout = view.findViewById(R.id.layout_city_selection)
    }
}
