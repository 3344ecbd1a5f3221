/*
 * Shows a list of dropping-point stages, lets the user pick one, and sends them on depending on
 * whether the trip is one-way, the outbound leg of a round trip, or its return leg. newInstance
 * and onCreate fill the shared companion fields from the arguments bundle. onCreateView then
 * inflates the binding, and init builds the adapter plus a "lat#lng" list in the same order as the
 * stages. A row tap writes the chosen stage into preferences and AppData, flips "pref is return
 * type", and starts the next activity. The search row opens SearchNearPlaces, and onActivityResult
 * reorders the list by distance from the returned point.
 */
package com.pelvemex.mba.tsoperator.fragments

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pelvemex.mba.tsoperator.R
import com.pelvemex.mba.tsoperator.activity.AvailableRoutesActivity
import com.pelvemex.mba.tsoperator.activity.SearchNearPlaces
import com.pelvemex.mba.tsoperator.activity.TravellersActivity
import com.pelvemex.mba.tsoperator.adapter.DroppingPointsAdapter
import com.pelvemex.mba.tsoperator.app_data.AppData
import com.pelvemex.mba.tsoperator.databinding.FragmentBoardingDroppingPointBinding
import com.pelvemex.mba.tsoperator.listener.FragmentListener
import com.pelvemex.mba.tsoperator.listener.OnItemClickListener
import com.pelvemex.mba.tsoperator.pojo.angular_meta.AppColorCodes
import com.pelvemex.mba.tsoperator.pojo.stage.Stage
import com.pelvemex.mba.tsoperator.pref.ModelPreferencesManager
import com.pelvemex.mba.tsoperator.util.common.changeColorCode
import com.pelvemex.mba.tsoperator.util.common.setDroppingPoint
import com.pelvemex.mba.tsoperator.util.common.setDroppingPointReturn

/**
 * The two-argument onClick receives adapter row taps through OnItemClickListener, and the
 * one-argument onClick handles the search row through View.OnClickListener; the host activity must
 * implement FragmentListener.
 */
class DroppingPointFragment : Fragment(), OnItemClickListener, View.OnClickListener {

    /**
     * These are static and shared by every instance, so newInstance overwrites the values for any
     * fragment already showing. A recreated fragment reads them again from its arguments.
     */
    companion object {
        private var isRound = false
        val TAG: String = DroppingPointFragment::class.java.simpleName
        private  var source: String = ""
        private var destination: String = ""
        private var droppingPointsList: ArrayList<Stage> = ArrayList()
        private var colorCodes: AppColorCodes? = AppColorCodes()

        /**
         * The bundle must hold "source", "destination" and "droppingPointsList"; if any is
         * missing, the !! or the cast throws here instead of falling back as onCreate does.
         */
        fun newInstance(bundle: Bundle): DroppingPointFragment {
            val fragment = DroppingPointFragment()
            fragment.arguments = bundle
            isRound = bundle.getBoolean("isRound")
            source = bundle.getString("source")!!
            destination = bundle.getString("destination")!!
            droppingPointsList =
                bundle.getSerializable("droppingPointsList") as ArrayList<Stage>
            return fragment
        }
    }

    private lateinit var root: FragmentBoardingDroppingPointBinding
    private lateinit var layoutManager: RecyclerView.LayoutManager
    private lateinit var rvDroppingPoint: RecyclerView
    private lateinit var layout_select_drop_point: LinearLayout
    private lateinit var boardingPointsAdapter: DroppingPointsAdapter
    private lateinit var fragmentListener: FragmentListener
    private var returnDate: String = ""
    private var isReturnType: String = ""
    private var latLangList: ArrayList<String> = ArrayList()
    /**
     * Stays -1 until a row is tapped; every DroppingPointsAdapter built below receives the current
     * value.
     */
    private var lastSelectedPosition: Int = -1

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // An activity that does not implement FragmentListener fails at attach time, before any
        // tap could call selectedPoint on it.
        try {
            fragmentListener = activity as FragmentListener
        } catch (e: ClassCastException) {
            throw ClassCastException("Error in retrieving data. Please try again")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        // The companion fields are reloaded only when the fragment is recreated with saved state;
        // on a first creation newInstance has already set them, and here missing keys fall back to
        // empty values.
        if (savedInstanceState != null && args != null) {
            isRound = args.getBoolean("isRound")
            source = args.getString("source") ?: ""
            destination = args.getString("destination") ?: ""
            @Suppress("UNCHECKED_CAST")
            droppingPointsList =
                args.getSerializable("droppingPointsList") as? ArrayList<Stage> ?: ArrayList()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        root = FragmentBoardingDroppingPointBinding.inflate(inflater, container, false)
        // init reads views from the binding, so it must run after root is assigned.
        init()
        return root.root
    }

    private fun init() {
        // Preferences are read first so colorCodes holds the stored colour response before it is
        // applied below.
        getPrefData()
        rvDroppingPoint = root.rvBoardingDroppingPoints
        layout_select_drop_point = root.layoutSelectDropPoint
        layout_select_drop_point.setOnClickListener(this)
        setCityAdapter()
        root.textBpdp.text = getString(R.string.selectDropping)

        // When no colour response is stored, the default AppColorCodes from the companion is used.
        colorCodes?.let {
            val primary_text_color = it.sectionHeaderTextColor
            changeColorCode(primary_text_color, root.textBpdp, 0, it.sectionHeaderTextColor)

        }
    }

    private fun getPrefData() {
        // returnDate stays empty when the preference is missing, and onClick then treats a round
        // trip as one-way.
        if (ModelPreferencesManager.getString("pref return date") != null) {
            returnDate = ModelPreferencesManager.getString("pref return date")!!
        }
        if (ModelPreferencesManager.getAppColorResponse() != null) {
            colorCodes = ModelPreferencesManager.getAppColorResponse()!!
        }
    }

    private fun setCityAdapter() {
        try {
            layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            rvDroppingPoint.layoutManager = layoutManager
            boardingPointsAdapter = DroppingPointsAdapter(
                requireActivity().applicationContext,
                this,
                droppingPointsList,
                TAG,
                lastSelectedPosition
            )
            // collecting "lat#lng" of each stage for sorting by distance (afresh: the view is
            // created again when the tabs are rebuilt)
            latLangList.clear()
            // After this loop, entry i of latLangList belongs to stage i of droppingPointsList.
            if (droppingPointsList != null && droppingPointsList.size > 0) {
                for (stage in droppingPointsList) {

                    val latlong =
                        stage.latitude + "#" + stage.longitude
                    latLangList.add(latlong)
                }
            }
            rvDroppingPoint.adapter = boardingPointsAdapter
        } catch (e: Exception) {
            Log.d(TAG, "exceptionMsg ${e.message}")
        }

    }

    override fun onClick(view: View, position: Int) {
        // A row view tagged with the viewonmap string opens a navigation chooser instead of
        // selecting the stage, e.g. latitude 19.4 and longitude -99.1 give
        // "google.navigation:q=19.4,-99.1".
        if (view.tag != null && view.tag == getString(R.string.viewonmap)) {
            val gmmIntentUri =
                Uri.parse("google.navigation:q=${droppingPointsList[position].latitude},${droppingPointsList[position].longitude}")
            val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
            startActivity(Intent.createChooser(mapIntent, "Select App"))
        } else {
            lastSelectedPosition = position
            fragmentListener.selectedPoint(droppingPointsList[position].name!!, TAG)
            val stage = droppingPointsList[position]

            // If "pref is return type" is missing, the previous value of isReturnType is kept.
            if (ModelPreferencesManager.getString("pref is return type") != null) {
                isReturnType = ModelPreferencesManager.getString("pref is return type")!!
            }
            Log.d(TAG, "isReturnType $isReturnType")

            ModelPreferencesManager.putString(
                "pref dropping",
                stage.name.toString()
            )

            // The "pref is return type" flag alternates between legs: the outbound tap of a round
            // trip sets it TRUE, so the next tap, on the return-leg screen, takes this branch,
            // stores the return fields, resets the flag and goes to TravellersActivity.
            if (isReturnType == requireActivity().getString(R.string.TRUE)) {
                AppData.arrivalDateR = stage.travelDate!!
                AppData.dpDateR = stage.travelDate ?: ""
                stage.setDroppingPointReturn()

                ModelPreferencesManager.putString(
                    "pref arrival time return",
                    stage.time
                )
                // Resetting to FALSE makes the next search start again as an outbound or one-way
                // choice.
                ModelPreferencesManager.putString(
                    "pref is return type",
                    getString(R.string.FALSE)
                )

                val intent = Intent(
                    activity, TravellersActivity::class.java
                )
                intent.putExtra(getString(R.string.SOURCE), source)
                intent.putExtra(getString(R.string.DESTINATION), destination)
                startActivity(intent)
            } else {
                Log.d(TAG, "isRoundTrip ${AppData.isRoundTrip} returnDate $returnDate")
                // The outbound round-trip path needs both the round-trip flag and a saved return
                // date; otherwise the one-way branch runs.
                if (AppData.isRoundTrip && returnDate.isNotEmpty()) {
                    stage.setDroppingPoint()
                    // The outbound leg writes arrivalDate, as the one-way branch does.
                    AppData.arrivalDate = stage.travelDate!!
                    AppData.dpDate = stage.travelDate ?: ""

                    ModelPreferencesManager.putString(
                        "pref arrival time",
                        stage.time
                    )

                    // Setting TRUE makes the dropping-point tap on the return-leg screen take the
                    // return branch above.
                    ModelPreferencesManager.putString(
                        "pref is return type",
                        getString(R.string.TRUE)
                    )
                    val i = Intent(activity, AvailableRoutesActivity::class.java)
                    // AvailableRoutesActivity is started with a true flag under SCREEN_IS_ROUND so
                    // the return leg can be chosen next.
                    i.putExtra(getString(R.string.SCREEN_IS_ROUND), true)
                    startActivity(i)
                } else {
                    AppData.arrivalDate = stage.travelDate ?: ""
                    AppData.dpDate = stage.travelDate ?: ""

                    ModelPreferencesManager.putString(
                        "pref arrival time",
                        stage.time
                    )
                    stage.setDroppingPoint()

                    ModelPreferencesManager.putString(
                        "pref is return type",
                        getString(R.string.FALSE)
                    )

                    val intent = Intent(
                        activity, TravellersActivity::class.java
                    )
                    intent.putExtra(getString(R.string.SOURCE), source)
                    intent.putExtra(getString(R.string.DESTINATION), destination)
                    startActivity(intent)
                }
            }
        }
    }



    /**
     * Only the search row is handled; it opens SearchNearPlaces with request code 1, and any other
     * view id is ignored.
     */
    override fun onClick(v: View?) {
        if (v == null)
            return
        when (v.id) {
            R.id.layout_select_drop_point -> {
                val intent = Intent(activity, SearchNearPlaces::class.java)
                startActivityForResult(intent, Integer.valueOf(1))
            }

        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The result code, not the request code, is compared with 1, so the search screen must
        // finish with result code 1; "DATA" is read as "lat#lng", and the values "" and "00" leave
        // the list unchanged.
        if (resultCode == 1) {
            if (!data!!.getStringExtra("DATA").equals("") && !data.getStringExtra("DATA").equals("00") && data.getStringExtra(
                    "DATA"
                )!!.isNotEmpty()
            ) {
                val droppingPointsListNearBy = ArrayList<Stage>()
                val storeValues = ArrayList<String>()
                val result = data.getStringExtra("DATA")
                for (latlong in latLangList) {
                    // Both coordinate strings are parsed as Double, so a value without "#" or with
                    // non-numeric parts throws here.
                    val latlong1 = result!!.split("#")
                    val latlong2 = latlong.split("#")
                    val distance = calculateDistance(
                        latlong1[0].toDouble(), latlong1[1].toDouble(),
                        latlong2[0].toDouble(), latlong2[1].toDouble()
                    )
                    // Each entry puts the distance in front of the stage's coordinates, e.g. 2.5
                    // and "19.4#-99.1" give "2.5#19.4#-99.1"; substringAfter the first "#"
                    // recovers "19.4#-99.1" below.
                    storeValues.add("$distance#$latlong")
                }
                // nearest first, ordered by the numeric distance prefix
                storeValues.sortBy { it.substringBefore("#").toDouble() }
                Log.d(TAG, storeValues.toString())
                // Stages are matched back by their exact "lat#lng" text, and each stage is added
                // once.
                for (latlong in storeValues) {
                    for (stage in droppingPointsList) {
                        // Stages sharing the same coordinates are all added at the first matching
                        // entry, and later entries skip them because contains finds them already
                        // present.
                        if (latlong.substringAfter("#") == "${stage.latitude}#${stage.longitude}" && !droppingPointsListNearBy.contains(stage)) {
                            droppingPointsListNearBy.add(stage)
                        }
                    }
                }
                // If no stage matched, the original list is put back unchanged under a fresh
                // adapter.
                if (droppingPointsListNearBy.size > 0) {
                    // onClick reads the tapped stage from droppingPointsList, so it takes the order shown
                    droppingPointsList = droppingPointsListNearBy
                    boardingPointsAdapter = DroppingPointsAdapter(
                        requireActivity().applicationContext,
                        this,
                        droppingPointsListNearBy,
                        TAG, lastSelectedPosition
                    )
                    rvDroppingPoint.adapter = boardingPointsAdapter
                } else {


                    boardingPointsAdapter = DroppingPointsAdapter(
                        requireActivity().applicationContext,
                        this,
                        droppingPointsList,
                        TAG, lastSelectedPosition
                    )
                    rvDroppingPoint.adapter = boardingPointsAdapter
                }
            }
        }
    }

    /**
     * Uses the spherical law of cosines, where the central angle in degrees times 60 nautical
     * miles per degree times 1.1515 gives statute miles.
     */
    fun calculateDistance(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {

        /** Converts decimal degrees to radians................... */
        val radLat1 = lat1 * Math.PI / 180.0
        val radLat2 = lat2 * Math.PI / 180.0
        // The sign of the longitude difference does not matter, because only its cosine is used.
        val theta = (lon1 - lon2) * Math.PI / 180.0

        // Identical points can put the acos argument a hair above 1.0 through rounding, so it is
        // kept within [-1, 1] and acos returns 0 rather than NaN.
        var dist = Math.acos(
            (Math.sin(radLat1) * Math.sin(radLat2)
                    + Math.cos(radLat1) * Math.cos(radLat2) * Math.cos(theta)).coerceIn(-1.0, 1.0)
        )
        // Converts the central angle from radians to degrees.
        dist = dist * 180.0 / Math.PI
        // Two points one degree apart on the same meridian give dist = 1, then 1 × 60 = 60
        // nautical miles, and 60 × 1.1515 = 69.09 miles.
        dist = dist * 60 * 1.1515

        /** for miles */
        return dist
    }
}
