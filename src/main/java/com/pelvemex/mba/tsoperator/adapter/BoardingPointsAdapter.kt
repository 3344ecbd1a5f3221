/*
 * Lists boarding stages as radio-button rows, tracking one selected index and coloring each button
 * from stored app color codes. The index starts from the caller's lastPosition. A tap on either
 * the radio or the row body updates the index, rebinds every row and then reports the tap to the
 * listener. Each row also shows the time, with a date suffix for next-day stages, an optional
 * landmark, and a view-location link shown only when coordinates are present. Taps on that link
 * reach the listener marked with a tag.
 */
package com.pelvemex.mba.tsoperator.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelvemex.mba.tsoperator.R
import com.pelvemex.mba.tsoperator.app_data.AppData
import com.pelvemex.mba.tsoperator.listener.OnItemClickListener
import com.pelvemex.mba.tsoperator.pojo.angular_meta.AppColorCodes
import com.pelvemex.mba.tsoperator.pojo.stage.Stage
import com.pelvemex.mba.tsoperator.pref.ModelPreferencesManager
import com.pelvemex.mba.tsoperator.util.common.changeColorCode
import com.pelvemex.mba.tsoperator.util.extentions.gone
import com.pelvemex.mba.tsoperator.util.extentions.visible

class BoardingPointsAdapter(private val context: Context,
                            private val onItemClickListener: OnItemClickListener,
                            private var boardingPointsList: List<Stage>,
                            tagType:String,lastPosition:Int) : RecyclerView.Adapter<BoardingPointsAdapter.ViewHolder>(){

    /**
     * Index of the checked row, where -1 means none. init overwrites it with lastPosition at
     * construction.
     */
    private var lastSelectedPosition = -1
    private var TAG = BoardingPointsAdapter::class.java.simpleName
    /**
     * Starts as a default AppColorCodes and is replaced by the stored response when preferences
     * hold one.
     */
    private var colorCodes: AppColorCodes? = AppColorCodes()

    init {
        lastSelectedPosition=lastPosition
        // getAppColorResponse is called twice. The stored value is assigned only when the first
        // call returns something.
        if (ModelPreferencesManager.getAppColorResponse() != null) {
            colorCodes = ModelPreferencesManager.getAppColorResponse()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.child_boarding_points, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
     return boardingPointsList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        Log.d("latitude===> ","latitude "+boardingPointsList[position].latitude+" longitude "+boardingPointsList[position].longitude)
        // Checks only the row matching lastSelectedPosition. The isSelected test below can add a
        // check but never clears this one.
        holder.radioBoarding.isChecked = lastSelectedPosition == position

        // On every bind, the radio is colored with the icon/button color, using the title color as
        // stroke and a radius of 14.
        colorCodes?.let {
            changeColorCode(
                colorCode = it.iconsAndButtonsColor,
                objectToColor = holder.radioBoarding,
                radius = 14,
                strokeColor = it.textTitleColor
            )
        }

        holder.tvBoardingPointName.text = boardingPointsList[position].name.toString()

        // based on  is_next_day value changing date
        if (boardingPointsList[position].isNextDay != null &&
            boardingPointsList[position].isNextDay!!.length > 0 &&
            boardingPointsList[position].isNextDay.equals("yes",true)) {
            // isNextDay is matched as "yes" ignoring case. For example, time 23:30 becomes "23:30
            // (" plus AppData.nextDate plus ")". Any other value, including null or empty, shows
            // just the time.
            holder.tvBoardingPointTime.text = boardingPointsList[position].time + " (" + AppData.nextDate + ")"
        } else {
            holder.tvBoardingPointTime.text = boardingPointsList[position].time.toString()
        }

        // A stage flagged isSelected stays checked even when another row is the last selected.
        // This means more than one radio can appear checked.
        if (boardingPointsList[position].isSelected){
            holder.radioBoarding.isChecked = true
        }
        // With no landmark, the name gets 16 px of top padding in place of the hidden landmark
        // line. The else branch resets the padding because holders are recycled.
        if (boardingPointsList[position].landMark == null) {
            holder.tvLandmark.visibility = View.GONE
            holder.tvBoardingPointName.setPadding(0,16,0,0)
        } else {
            holder.tvLandmark.visibility = View.VISIBLE
            holder.tvBoardingPointName.setPadding(0,0,0,0)
        }
        // A null landmark falls back to the empty string resource.
        var landMark: String = boardingPointsList[position].landMark ?: context.getString(R.string.empty)
        holder.tvLandmark.text = landMark.toString()

        // The link shows only when both coordinates are non-null and differ from the exact string
        // "0.0". Values like "0" or "0.00" still count as present.
        if(boardingPointsList[position].latitude != null && boardingPointsList[position].latitude != "0.0" &&
            boardingPointsList[position].longitude != null && boardingPointsList[position].longitude != "0.0"
        ){
            holder.tvViewLocation.visible()
        } else {
            holder.tvViewLocation.gone()
        }

        // Sets the view's tag to the viewonmap string before reporting. The listener therefore
        // receives tvViewLocation carrying that tag, along with the row index.
        holder.tvViewLocation.setOnClickListener {
            holder.tvViewLocation.tag = context.getString(R.string.viewonmap)
            onItemClickListener.onClick(holder.tvViewLocation,position)
        }
    }

    inner class ViewHolder(view: View): RecyclerView.ViewHolder(view){
        var radioBoarding: RadioButton = view.findViewById(R.id.radioBoarding)
        var tvBoardingPointName: TextView = view.findViewById(R.id.tvBoardingPointName)
        var tvBoardingPointTime: TextView = view.findViewById(R.id.tvBoardingPointTime)
        var tvLandmark: TextView = view.findViewById(R.id.tvLandmark)
        var layoutChild: LinearLayout = view.findViewById(R.id.layoutChild)
        val tvViewLocation: TextView = view.findViewById(R.id.tvViewLocation)

        /**
         * Click handlers are set once per holder and read adapterPosition at tap time, so they
         * keep working as holders are recycled.
         */
        init {

            radioBoarding.setOnClickListener {
                // The selection is updated and all rows are rebound before the listener runs.
                // adapterPosition can be -1 (NO_POSITION) during layout changes, which would leave
                // no row checked by index.
                lastSelectedPosition = adapterPosition
                notifyDataSetChanged()
                onItemClickListener.onClick(radioBoarding, lastSelectedPosition)

            }

            // A tap on the row body acts like a tap on the radio and passes radioBoarding as the
            // clicked view.
            layoutChild.setOnClickListener {
                lastSelectedPosition = adapterPosition
                notifyDataSetChanged()
                onItemClickListener.onClick(radioBoarding, lastSelectedPosition)
            }
        }
    }

}
