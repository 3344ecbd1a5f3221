/*
 * Boarding tab of BoardingDroppingActivity: lists the boarding stages. Choosing one tells the
 * activity, keeps it for the onward or the return leg and moves the pager on to the dropping tab;
 * the map link opens navigation to the stage.
 */
package com.pelvemex.mba.tsoperator.fragments

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.pelvemex.mba.tsoperator.R
import com.pelvemex.mba.tsoperator.adapter.BoardingPointsAdapter
import com.pelvemex.mba.tsoperator.databinding.FragmentBoardingDroppingPointBinding
import com.pelvemex.mba.tsoperator.listener.FragmentListener
import com.pelvemex.mba.tsoperator.listener.OnItemClickListener
import com.pelvemex.mba.tsoperator.pojo.stage.Stage
import com.pelvemex.mba.tsoperator.pref.ModelPreferencesManager
import com.pelvemex.mba.tsoperator.util.common.changeColorCode
import com.pelvemex.mba.tsoperator.util.common.setBoardingPoint
import com.pelvemex.mba.tsoperator.util.common.setBoardingPointReturn
import com.pelvemex.mba.tsoperator.util.extentions.gone

class BoardingPointFragment : Fragment(), OnItemClickListener {

    /**
     * Static, as in DroppingPointFragment: newInstance sets them for whichever instance shows.
     */
    companion object {
        /**
         * TAG is passed to the activity with each choice and to the adapter, so both can tell this
         * boarding list from the dropping one.
         */
        val TAG: String = BoardingPointFragment::class.java.simpleName
        private var isRound = false
        /**
         * Stays empty until newInstance runs, and then the adapter shows no rows.
         */
        private var boardingPointsList: ArrayList<Stage> = ArrayList()
        private var viewPager: ViewPager? = null

        /**
         * getBoolean gives false when "isRound" is absent, but a missing "boardingPointsList"
         * makes getSerializable return null, and the cast to a non-null ArrayList then throws.
         */
        fun newInstance(bundle: Bundle, viewPager: ViewPager): BoardingPointFragment {
            isRound = bundle.getBoolean("isRound")
            boardingPointsList = bundle.getSerializable("boardingPointsList") as ArrayList<Stage>
            // Kept so onClick can turn the pager to the next tab after a choice.
            this.viewPager = viewPager
            return BoardingPointFragment()
        }
    }

    private lateinit var root: FragmentBoardingDroppingPointBinding
    private lateinit var fragmentListener: FragmentListener
    /**
     * The value -1 means nothing is chosen yet. It lives on the instance and is passed to the
     * adapter in every onCreateView, so after tapping row 2 a rebuilt view gets 2.
     */
    private var lastSelectedPosition: Int = -1

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement FragmentListener, or attaching fails with the rethrown
        // ClassCastException.
        try {
            fragmentListener = activity as FragmentListener
        } catch (e: ClassCastException) {
            throw ClassCastException("Error in retrieving data. Please try again")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        root = FragmentBoardingDroppingPointBinding.inflate(inflater, container, false)
        // The place search is for dropping points only.
        root.layoutSelectDropPoint.gone()
        root.textBpdp.text = getString(R.string.selectBoarding)
        // Colours are applied only when a colour response is stored; otherwise the layout's own
        // colours stay.
        ModelPreferencesManager.getAppColorResponse()?.let {
            changeColorCode(it.sectionHeaderTextColor, root.textBpdp, 0, it.sectionHeaderTextColor)
        }
        root.rvBoardingDroppingPoints.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        root.rvBoardingDroppingPoints.adapter = BoardingPointsAdapter(
            requireActivity().applicationContext, this, boardingPointsList, TAG, lastSelectedPosition
        )
        return root.root
    }

    override fun onClick(view: View, position: Int) {
        // The position indexes the shared companion list, which is the same list handed to the
        // adapter.
        val stage = boardingPointsList[position]
        // A view tagged with the viewonmap string is the map link; tapping it opens a chooser and
        // returns without choosing the stage.
        if (view.tag != null && view.tag == getString(R.string.viewonmap)) {
            // A stage at latitude 12.97 and longitude 77.59 gives the URI
            // google.navigation:q=12.97,77.59.
            val gmmIntentUri = Uri.parse("google.navigation:q=${stage.latitude},${stage.longitude}")
            startActivity(Intent.createChooser(Intent(Intent.ACTION_VIEW, gmmIntentUri), "Select App"))
            return
        }
        lastSelectedPosition = position
        // The listener gets an empty string for a null name, while stage.name.toString() below
        // stores the text "null".
        fragmentListener.selectedPoint(stage.name ?: "", TAG)
        ModelPreferencesManager.putString("pref boarding", stage.name.toString())
        // isRound decides whether the stage and its time go to the return-leg keys or the onward
        // ones.
        if (isRound) {
            setBoardingPointReturn(stage)
            ModelPreferencesManager.putString("pref departure time return", stage.time)
        } else {
            setBoardingPoint(stage)
            ModelPreferencesManager.putString("pref departure time", stage.time)
        }
        // Item 1 is the dropping tab; when no pager was set, nothing moves.
        viewPager?.currentItem = 1
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only the pager of this fragment's own screen is let go; a newer screen may have set its own.
        if (viewPager?.context === activity) viewPager = null
    }
}
