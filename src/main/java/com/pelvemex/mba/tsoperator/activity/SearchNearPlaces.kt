/*
 * Place search for DroppingPointFragment: the typed text is looked up with the platform Geocoder
 * and the matches are listed; the picked place goes back as "lat#lng" under "DATA" with result
 * code 1, which the fragment uses to order the dropping points by distance.
 */
package com.pelvemex.mba.tsoperator.activity

import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.os.Build
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import com.pelvemex.mba.tsoperator.databinding.LayoutSearchNearPlacesBinding
import com.pelvemex.mba.tsoperator.util.common.edgeToEdge
import com.pelvemex.mba.tsoperator.util.extentions.isNetworkAvailable
import com.pelvemex.mba.tsoperator.util.extentions.noNetworkToast

class SearchNearPlaces : AppCompatActivity() {

    private lateinit var binding: LayoutSearchNearPlacesBinding
    /** The places listed, in list order. */
    private var places: List<Address> = listOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LayoutSearchNearPlacesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            WindowCompat.setDecorFitsSystemWindows(window, false)
        }
        edgeToEdge(binding.root)

        binding.search.setOnClickListener { searchPlaces(binding.autoCompleteTextView.text.toString()) }
        binding.autoCompleteTextView.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) searchPlaces(binding.autoCompleteTextView.text.toString())
            false
        }
        // Cancelling returns no place, and the fragment keeps its list.
        binding.textCancel.setOnClickListener { finish() }
        binding.itemListview.setOnItemClickListener { _, _, position, _ ->
            setResult(RESULT_FIRST_USER, Intent().putExtra("DATA", "${places[position].latitude}#${places[position].longitude}"))
            finish()
        }
    }

    /**
     * The lookup goes to a network service, so it runs off the main thread.
     */
    private fun searchPlaces(text: String) {
        if (text.isBlank() || !Geocoder.isPresent()) return
        if (!isNetworkAvailable()) {
            noNetworkToast()
            return
        }
        Thread {
            val found = try {
                Geocoder(this).getFromLocationName(text, 10) ?: listOf()
            } catch (e: Exception) {
                listOf()
            }
            runOnUiThread {
                places = found
                binding.itemListview.adapter = ArrayAdapter(
                    this, android.R.layout.simple_list_item_1, found.map { it.getAddressLine(0) ?: it.featureName ?: text }
                )
            }
        }.start()
    }
}
