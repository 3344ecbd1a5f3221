/*
 * Shows a searchable list of boarding or dropping stages and hands the chosen stage back to the
 * caller as an activity result. onCreate inflates the layout and sets up edge-to-edge display.
 * init then picks the shared boarding or dropping list from an intent extra, sets the toolbar
 * title and builds the adapter, and typing in the search field filters that adapter. A row tap
 * stores the stage's id and name in ModelPreferencesManager and finishes with RESULT_OK. The
 * toolbar title text doubles as the mode that tells the tap handler which list is in use.
 */
package com.pelvemex.mba.tsoperator.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelvemex.mba.tsoperator.R
import com.pelvemex.mba.tsoperator.adapter.BoardingDroppingAdapter
import com.pelvemex.mba.tsoperator.databinding.ActivityCityBinding
import com.pelvemex.mba.tsoperator.listener.OnItemClickListener
import com.pelvemex.mba.tsoperator.pojo.service_details.StageDetail
import com.pelvemex.mba.tsoperator.pref.ModelPreferencesManager
import com.pelvemex.mba.tsoperator.util.common.changeColorCode
import com.pelvemex.mba.tsoperator.util.common.dropping
import com.pelvemex.mba.tsoperator.util.common.boarding
import com.pelvemex.mba.tsoperator.util.common.edgeToEdge
import java.util.Locale

class BoardingDroppingPointActivity : AppCompatActivity(), OnItemClickListener,
    View.OnClickListener {
    private val TAG = "CityActivity"
    private lateinit var binding: ActivityCityBinding
    private lateinit var layoutManagerCity : RecyclerView.LayoutManager
    private var cityAdapter : BoardingDroppingAdapter ?= null
    private var cityList : List<StageDetail>?= null
    /**
     * Both stage lists start empty and init replaces them with the shared lists when those are
     * non-null.
     */
    private var originList : List<StageDetail>?= ArrayList()
    private var destinationList : List<StageDetail>?= ArrayList()
    /**
     * Replaced with a fresh list on every search, so results never carry over from a previous
     * query.
     */
    private var filterdNames: MutableList<StageDetail> = ArrayList()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // On Android 14 and above the window stops fitting content inside the system bars before
        // edgeToEdge is applied to the root view.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            WindowCompat.setDecorFitsSystemWindows(window, false)
        }
        edgeToEdge(binding.root)
        init()

        // Each edit filters with the whole current text against the full cityList, so deleting
        // characters widens the results again.
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable) {

                // filter your list from your input
                search(s.toString())
            }
        })

    }

    /**
     * Runs only when a saved colour response exists; otherwise the layout's own colours stay, and
     * Color.parseColor throws IllegalArgumentException on a malformed colour string.
     */
    fun setColorTheme() {
        val appColorResponse = ModelPreferencesManager.getAppColorResponse()

        if(appColorResponse != null) {
            changeColorCode(appColorResponse.navBgColor, binding.toolbar.toolbar, 3,
                appColorResponse.textTitleColor)
            changeColorCode(appColorResponse.textFieldPlaceholderColor,
                binding.toolbar.tvBack,0,
                appColorResponse.textFieldPlaceholderColor)
            val parseColor = Color.parseColor(appColorResponse.textFieldPlaceholderColor)
            binding.toolbar.toolbarImageBack.setColorFilter(parseColor, PorterDuff.Mode.SRC_IN)
        }
    }

    /**
     * Case-insensitive substring match in the default locale: "Ram" matches "Central Ramnagar"
     * because "central ramnagar" contains "ram". Empty text keeps every named item and items with
     * a null name are always dropped. cityList must already be set by init, or the !! throws
     * NullPointerException.
     */
    private fun search(text: String) {
        filterdNames = ArrayList()
        for (item in cityList!!) {
            Log.d("$TAG text ",item.name +"   "+ text)
            if(item.name != null )
                if (item.name!!.lowercase(Locale.getDefault())
                        .contains(text.lowercase(Locale.getDefault()))
                ) {
                    filterdNames.add(item)
                }
        }
        cityAdapter?.filterList(filterdNames)
    }

    /**
     * Both lists must be filled before the selection type is read, because the chosen branch
     * copies one of them into cityList.
     */
    private fun init() {
        destinationList = ArrayList()
        if(dropping !=null)
            destinationList= dropping
        originList = ArrayList()
        if(boarding !=null)
            originList= boarding
        intent = intent
        val cityType: String = getIntent().getStringExtra(getString(R.string.CITY_SELECTION_TYPE)).toString()
        if(cityType != null) {
            if(originList!=null) {
                if (cityType.equals(getString(R.string.SOURCE_SELECTION))){
                    binding.toolbar.tvBack.text = getString(R.string.selectBoarding)
                    cityList = ArrayList()
                    cityList = originList
                    setBoardingDroppingAdapter()
                } else if (cityType.equals(getString(R.string.DESTINATION_SELECTION))){
                    binding.toolbar.tvBack.text = getString(R.string.selectDropping)
                    cityList = ArrayList()
                    cityList = destinationList
                    setBoardingDroppingAdapter()
                }
                else
                    binding.toolbar.tvBack.text = getString(R.string.empty)

            }
        }
        clickListener()
        setColorTheme()
    }

    private fun clickListener() {
        binding.toolbar.btnBack.setOnClickListener(this)
    }

    private fun setBoardingDroppingAdapter() {
        layoutManagerCity = LinearLayoutManager(this, RecyclerView.VERTICAL,false)
        binding.rvCity.layoutManager = layoutManagerCity
        // The activity is passed as both the context and the row click listener.
        cityAdapter = BoardingDroppingAdapter(this,
            this, cityList!!
        )
        binding.rvCity.adapter = cityAdapter
    }

    /**
     * Chooses the list by comparing the toolbar title with the selectBoarding string set in init.
     * Position indexes the filtered list once a search has run, else the full originList or
     * destinationList.
     */
    override fun onClick(view: View, position: Int) {
        var id = "";
        var cityDetails = "";
        Log.d(TAG,"position $position")
        if(binding.toolbar.tvBack.text == getString(R.string.selectBoarding)) {
            val originList = if (filterdNames.isEmpty()) this.originList else filterdNames
            id = originList!![position].id.toString()
            // name and city must be non-null or !! throws, while time goes through toString. For
            // example name "Central", city "Pune" and time "10:30" give "Central,Pune - 10:30".
            val name: String = originList!![position].name!!
            val city: String = originList!![position].city!!
            val time = originList!![position].time.toString()
            cityDetails = "$name,$city"+" - "+time
            ModelPreferencesManager.putString("pref boarding id" ,originList!![position].id.toString() )
            ModelPreferencesManager.putString("pref boarding" ,originList!![position].name.toString() )
        }else{
            val destinationList = if (filterdNames.isEmpty()) this.destinationList else filterdNames
            id = destinationList!![position].id.toString()
            val name: String = destinationList!![position].name!!
            val city: String = destinationList!![position].city!!
            val time = destinationList!![position].time.toString()
            cityDetails = "$name,$city"+" - "+time
            ModelPreferencesManager.putString("pref dropping id" ,destinationList!![position].id.toString() )
            ModelPreferencesManager.putString("pref dropping" ,destinationList!![position].name.toString() )
        }
        // Reads the round-trip flag from the activity's launching intent before the local result
        // intent shadows that name.
        val isRoundTrip = intent.getBooleanExtra(getString(R.string.is_round), false)
        val intent = Intent()
        intent.putExtra(getString(R.string.SELECTED_CITY_TYPE), binding.toolbar.tvBack.getText())
        intent.putExtra(getString(R.string.SELECTED_CITY_DETAILS), cityDetails)
        intent.putExtra(getString(R.string.SELECTED_CITY_ID), id)
        intent.putExtra(getString(R.string.is_round), isRoundTrip)
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * Handles plain view clicks: only btn_back reacts, by going back, and any other id is ignored.
     */
    override fun onClick(v: View?) {
        when(v?.id)
        {
            R.id.btn_back ->
            {
                onBackPressed()
            }
        }
    }

}
