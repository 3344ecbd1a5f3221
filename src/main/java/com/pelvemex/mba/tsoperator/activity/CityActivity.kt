/*
 * Lets the user pick an origin or destination city from a searchable list and returns the choice
 * to the calling activity. init reads the saved origin or destination lists from
 * ModelPreferencesManager, sorts them by name, copies the one matching the CITY_SELECTION_TYPE
 * extra into cityList and binds it to CityAdapter. The search field's watcher then narrows
 * cityList into filterdNames and hands that to the adapter. A row click maps its position back to
 * a city and finishes with RESULT_OK, carrying the name, the id and the toolbar title, which
 * doubles as the selection mode.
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
import com.pelvemex.mba.tsoperator.adapter.CityAdapter
import com.pelvemex.mba.tsoperator.databinding.ActivityCityBinding
import com.pelvemex.mba.tsoperator.listener.OnItemClickListener
import com.pelvemex.mba.tsoperator.pojo.destination_pair.CityModel
import com.pelvemex.mba.tsoperator.pojo.destination_pair.Destination
import com.pelvemex.mba.tsoperator.pojo.destination_pair.Origin
import com.pelvemex.mba.tsoperator.pref.ModelPreferencesManager
import com.pelvemex.mba.tsoperator.util.common.changeColorCode
import com.pelvemex.mba.tsoperator.util.common.edgeToEdge

class CityActivity : AppCompatActivity(), OnItemClickListener, View.OnClickListener {
    private lateinit var binding: ActivityCityBinding
    private val TAG = "CityActivity"
    /**
     * Assigned in init for every selection mode, left empty for an unknown one; search iterates it,
     * so it must be set before the first text change.
     */
    private lateinit var cityList: MutableList<CityModel>

    private var cityAdapter: CityAdapter? = null
    private lateinit var layoutManagerCity: RecyclerView.LayoutManager
    private var originList: MutableList<Origin> = mutableListOf()
    private var destinationList: MutableList<Destination> = mutableListOf()
    /**
     * Holds the latest search result; onClick reads from it instead of the full list whenever it
     * is non-empty, so clicked positions line up with the rows the adapter shows.
     */
    private var filterdNames: MutableList<CityModel> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // On API 34 and above the window is told to draw behind the system bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            WindowCompat.setDecorFitsSystemWindows(window, false)
        }
        edgeToEdge(binding.root)
        init()


        binding.etSearch.addTextChangedListener(object : TextWatcher {

            // Runs after every edit, so each keystroke rebuilds the match list from the full
            // cityList.
            override fun afterTextChanged(s: Editable) {
                search(s.toString())
            }

            override fun beforeTextChanged(
                s: CharSequence, start: Int,
                count: Int, after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence, start: Int,
                before: Int, count: Int
            ) {
            }
        })

    }

    fun setColorTheme() {
        var appColorResponse = ModelPreferencesManager.getAppColorResponse()
        if (appColorResponse != null) {
            changeColorCode(appColorResponse!!.navBgColor, binding.toolbar.toolbar, 3, appColorResponse!!.textTitleColor)
            changeColorCode(
                appColorResponse.textFieldPlaceholderColor,
                binding.toolbar.tvBack,
                0,
                appColorResponse.textFieldPlaceholderColor
            )
            changeColorCode(appColorResponse.viewBgColor,binding.mainLayout, 4, appColorResponse.textFieldPlaceholderColor)

            // Color.parseColor throws IllegalArgumentException on a malformed color string, and
            // nothing here catches it.
            val color = Color.parseColor(appColorResponse.textFieldPlaceholderColor)
            binding.toolbar.toolbarImageBack.setColorFilter(color, PorterDuff.Mode.SRC_IN)
        }
    }


    private fun search(text: String) {
        // A fresh list on each call, so matches never pile up across keystrokes.
        filterdNames = mutableListOf()

        for (item in cityList) {
            Log.d("$TAG text ", "${item.name}   $text")
            // Case-insensitive substring match: the query "pun" keeps "Pune" and drops "Jaipur".
            // An empty query keeps every named city, because every string contains "". Cities with
            // a null name are never matched.
            if (item.name != null && item.name!!.lowercase().contains(text.lowercase())) {
                filterdNames.add(item)
            }
        }

        // Skipped when no adapter was created, for example when the saved destination list is
        // empty.
        cityAdapter?.filterList(filterdNames)
    }

    private fun init() {
        if (ModelPreferencesManager.getOriginCity() != null) {
            originList = ModelPreferencesManager.getOriginCity()!!
            // The sort order matters because cityList is copied in this order and onClick indexes
            // originList directly with the adapter position.
            originList.sortBy { it.name }

        }
        if (ModelPreferencesManager.getDestinationCity() != null) {
            destinationList = ModelPreferencesManager.getDestinationCity()!!
            destinationList.sortBy { it.name }
        }

        intent = intent
        // toString turns a missing extra into the text "null", which matches neither selection
        // string and so falls through to the final else.
        val s: String = intent.getStringExtra(getString(R.string.CITY_SELECTION_TYPE)).toString()
        if (s != null && originList != null) {
            if (s == getString(R.string.SOURCE_SELECTION)) {
                binding.toolbar.tvBack.text = getString(R.string.selectSource)
                cityList = mutableListOf()
                for (i in 0..originList.size-1) {
                    val model = CityModel()
                    model.id = originList.get(i).id.toString()
                    model.name = originList.get(i).name
                    cityList.add(model)
                }
                setCityAdapter()
            } else  if (s == getString(R.string.DESTINATION_SELECTION)) {
                binding.toolbar.tvBack.text = getString(R.string.selectDestination)
                cityList = mutableListOf()
                // With no saved destinations no adapter is attached, so the list stays blank.
                if (!destinationList.isEmpty()) {
                    for (i in 0..destinationList.size-1) {
                        val model = CityModel()
                        model.id = destinationList.get(i).id.toString()
                        model.name = destinationList.get(i).name
                        cityList.add(model)
                    }
                    setCityAdapter()
                }
            } else {
                // Unknown mode: the title is cleared and no list is shown.
                binding.toolbar.tvBack.text = getString(R.string.empty)
                cityList = mutableListOf()
            }
        }

        clickListener()
        setColorTheme()
    }

    private fun clickListener() {
        binding.toolbar.btnBack.setOnClickListener(this)
    }

    private fun setCityAdapter() {
        layoutManagerCity = LinearLayoutManager(this@CityActivity, LinearLayoutManager.VERTICAL, false)
        binding.rvCity.layoutManager = layoutManagerCity
        cityAdapter = CityAdapter(this, this, cityList)
        binding.rvCity.adapter = cityAdapter
    }

    override fun onClick(view: View, position: Int) {
        try {
            var selectedCityName = ""
            var selectedCityId = ""

            // The title set in init is the only record of the mode; any title other than the
            // source one is treated as destination selection.
            if (binding.toolbar.tvBack.text == getString(R.string.selectSource)) {
                // With no filtered results the position is read against the full sorted list,
                // which has the same order as cityList.
                if (filterdNames.isEmpty()) {
                    selectedCityName = originList.get(position).name!!
                    selectedCityId = originList.get(position).id.toString()
                } else {
                    selectedCityName = filterdNames.get(position).name!!
                    selectedCityId = filterdNames.get(position).id.toString()
                }

            } else {
                if (filterdNames.isEmpty()) {
                    selectedCityName = destinationList.get(position).name!!
                    selectedCityId = destinationList.get(position).id.toString()
                } else {
                    selectedCityName = filterdNames.get(position).name!!
                    selectedCityId = filterdNames.get(position).id.toString()
                }
            }
            val intent =
                Intent()
            // The title text travels back as the selection type, so the caller can tell a source
            // pick from a destination pick.
            intent.putExtra(getString(R.string.SELECTED_CITY_TYPE), binding.toolbar.tvBack.text)
            intent.putExtra(getString(R.string.SELECTED_CITY_NAME), selectedCityName)
            intent.putExtra(getString(R.string.SELECTED_CITY_ID), selectedCityId)
            setResult(RESULT_OK, intent)
            finish()
        } catch (exceptionMsg: Exception) {
            Log.d(TAG, "exceptionMsg ${exceptionMsg.message}")
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btn_back -> {
                // Closes the picker without calling setResult, so the caller receives
                // RESULT_CANCELED.
                onBackPressed()
            }
        }
    }
}
