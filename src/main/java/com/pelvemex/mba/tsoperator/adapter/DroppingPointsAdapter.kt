/*
 * Binds each Stage to a radio row showing its time, its landmark and a map link. The only mutable
 * state is lastSelectedPosition: select writes it, onBindViewHolder reads it, and every tap
 * redraws all rows to move the check.
 */
package com.pelvemex.mba.tsoperator.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelvemex.mba.tsoperator.R
import com.pelvemex.mba.tsoperator.app_data.AppData
import com.pelvemex.mba.tsoperator.databinding.ChildBoardingPointsBinding
import com.pelvemex.mba.tsoperator.listener.OnItemClickListener
import com.pelvemex.mba.tsoperator.pojo.stage.Stage
import com.pelvemex.mba.tsoperator.pref.ModelPreferencesManager
import com.pelvemex.mba.tsoperator.util.common.changeColorCode
import com.pelvemex.mba.tsoperator.util.extentions.gone
import com.pelvemex.mba.tsoperator.util.extentions.visible

/**
 * Single-choice list of dropping stages, the counterpart of BoardingPointsAdapter. lastPosition
 * seeds the checked row; -1 checks none. A row or radio tap checks the row and reports the radio
 * button untagged; the view-on-map link reports itself tagged with R.string.viewonmap.
 */
class DroppingPointsAdapter(
    private val context: Context,
    private val onItemClickListener: OnItemClickListener,
    private var droppingPointsList: List<Stage>,
    tagType: String, lastPosition: Int
) : RecyclerView.Adapter<DroppingPointsAdapter.ViewHolder>() {

    /**
     * Starts from the caller's lastPosition; a negative value matches no row.
     */
    private var lastSelectedPosition = lastPosition
    /**
     * Read once, when the adapter is built; when it is null the radio button keeps its default
     * colours.
     */
    private val colorCodes = ModelPreferencesManager.appColorResponse

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ChildBoardingPointsBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun getItemCount() = droppingPointsList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val stage = droppingPointsList[position]
        // A row is also checked whenever its stage's isSelected is true, whatever
        // lastSelectedPosition holds.
        holder.binding.radioBoarding.isChecked = lastSelectedPosition == position || stage.isSelected
        colorCodes?.let { changeColorCode(holder.binding.radioBoarding, it.iconsAndButtonsColor, 14, it.textTitleColor) }
        holder.binding.tvBoardingPointName.text = stage.name
        // A next-day stage shows the next date after its time.
        holder.binding.tvBoardingPointTime.text =
            if (stage.isNextDay.equals("yes", true)) "${stage.time} (${AppData.nextDate})" else stage.time
        // Only null hides the landmark; an empty string leaves an empty view showing.
        if (stage.landMark == null) holder.binding.tvLandmark.gone() else holder.binding.tvLandmark.visible()
        holder.binding.tvLandmark.text = stage.landMark
        // As in BoardingPointsAdapter, only null or the text "0.0" hides the map link.
        if (stage.latitude != null && stage.latitude != "0.0" && stage.longitude != null && stage.longitude != "0.0") {
            holder.binding.tvViewLocation.visible()
        } else {
            holder.binding.tvViewLocation.gone()
        }
    }

    inner class ViewHolder(val binding: ChildBoardingPointsBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // Tapping the radio button and tapping the row both go through select, so they behave
            // the same.
            binding.radioBoarding.setOnClickListener { select() }
            binding.root.setOnClickListener { select() }
            binding.tvViewLocation.setOnClickListener {
                // The tag is set before onClick so the listener can tell the map link apart from a
                // selection.
                binding.tvViewLocation.tag = context.getString(R.string.viewonmap)
                onItemClickListener.onClick(binding.tvViewLocation, adapterPosition)
            }
        }

        /**
         * notifyDataSetChanged is needed because the old checked row can be anywhere in the list.
         * The radio button view is reported with no tag.
         */
        private fun select() {
            lastSelectedPosition = adapterPosition
            notifyDataSetChanged()
            onItemClickListener.onClick(binding.radioBoarding, lastSelectedPosition)
        }
    }
}
