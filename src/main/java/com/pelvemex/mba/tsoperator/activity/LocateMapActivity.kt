/*
 * Shows a boarding or dropping point with its landmark, and hands its coordinates to the
 * device's maps app for directions.
 */
package com.pelvemex.mba.tsoperator.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import com.pelvemex.mba.tsoperator.R
import com.pelvemex.mba.tsoperator.databinding.ActivityLocateMapBinding
import com.pelvemex.mba.tsoperator.pref.ModelPreferencesManager
import com.pelvemex.mba.tsoperator.util.common.changeColorCode
import com.pelvemex.mba.tsoperator.util.common.edgeToEdge

class LocateMapActivity : AppCompatActivity(), View.OnClickListener {

    private lateinit var binding: ActivityLocateMapBinding
    private var location = ""
    private var latitude = ""
    private var longitude = ""

    fun setColorTheme() {
        ModelPreferencesManager.getAppColorResponse()?.let {
            changeColorCode(it.iconsAndButtonsColor, binding.btnGetDirection, 11, it.textTitleColor)
            changeColorCode(it.navBgColor, binding.toolbar.toolbar, 3, it.textTitleColor)
            changeColorCode(it.textFieldPlaceholderColor, binding.toolbar.tvBack, 0, it.textFieldPlaceholderColor)
            runCatching { Color.parseColor(it.textFieldPlaceholderColor) }.onSuccess { color ->
                binding.toolbar.toolbarImageBack.setColorFilter(color, PorterDuff.Mode.SRC_IN)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLocateMapBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            WindowCompat.setDecorFitsSystemWindows(window, false)
        }
        edgeToEdge(binding.root)
        init()
        setColorTheme()
    }

    private fun init() {
        // The title says which point it is; BookingDetailsActivity puts the point's address under
        // the BoardingPoint key for dropping points too.
        binding.toolbar.tvBack.text = intent.getStringExtra(getString(R.string.BOARDING_OR_DROPPING))
        location = intent.getStringExtra(getString(R.string.BoardingPoint)) ?: ""
        latitude = intent.getStringExtra(getString(R.string.LATITUDE)) ?: ""
        longitude = intent.getStringExtra(getString(R.string.LONGITUDE)) ?: ""
        binding.tvLocation.text = location
        binding.tvLandmark.text = intent.getStringExtra(getString(R.string.LANDMARK))
        binding.btnGetDirection.text = getString(R.string.viewonmap)
        binding.toolbar.btnBack.setOnClickListener(this)
        binding.btnGetDirection.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_back -> onBackPressed()
            R.id.btnGetDirection -> {
                // A geo: link lets the installed maps app show the point and route to it, so the
                // app itself sends no request.
                val uri = Uri.parse("geo:$latitude,$longitude?q=$latitude,$longitude(${Uri.encode(location)})")
                startActivity(Intent(Intent.ACTION_VIEW, uri))
            }
        }
    }
}
