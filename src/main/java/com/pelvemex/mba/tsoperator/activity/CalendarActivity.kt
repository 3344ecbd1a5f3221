/*
 * Date picker for the screens that start it for a result. A tapped day comes back as dd-MM-yyyy
 * under CALENDER_DATE, tagged with TAG under SCREEN_TAG. A journey date (TRIP_TYPE) runs from
 * today, or from the onward date (ONWARDS_DATE) for a return date, up to the operator's advance
 * booking days; a passport issue date (PASSPORT) ends today and an expiry date starts today.
 */
package com.pelvemex.mba.tsoperator.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import com.applandeo.materialcalendarview.CalendarDay
import com.applandeo.materialcalendarview.listeners.OnCalendarDayClickListener
import com.pelvemex.mba.tsoperator.R
import com.pelvemex.mba.tsoperator.app_data.AppData
import com.pelvemex.mba.tsoperator.databinding.ActivityCalendarBinding
import com.pelvemex.mba.tsoperator.util.common.edgeToEdge
import com.pelvemex.mba.tsoperator.util.common.getDateFormatFromCalendar
import java.text.SimpleDateFormat
import java.util.Calendar

class CalendarActivity : AppCompatActivity() {

    companion object {
        val TAG: String = CalendarActivity::class.java.simpleName
    }

    private lateinit var binding: ActivityCalendarBinding
    private var minDate: Calendar? = null
    private var maxDate: Calendar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCalendarBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            WindowCompat.setDecorFitsSystemWindows(window, false)
        }
        edgeToEdge(binding.root)
        init()
    }

    private fun init() {
        // Midnight today, so today itself stays inside the range.
        val today = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        val passport = intent.getStringExtra(getString(R.string.PASSPORT))
        if (intent.hasExtra(getString(R.string.TRIP_TYPE))) {
            minDate = today
            intent.getStringExtra(getString(R.string.ONWARDS_DATE))?.let {
                try {
                    minDate = Calendar.getInstance().apply { time = SimpleDateFormat("dd-MM-yyyy").parse(it)!! }
                } catch (e: Exception) {
                }
            }
            if (AppData.advanceBookingDays > 0) {
                maxDate = (today.clone() as Calendar).apply { add(Calendar.DAY_OF_MONTH, AppData.advanceBookingDays) }
            }
        } else if (passport == getString(R.string.PASSPORT_ISSUE_DATE)) {
            maxDate = today
        } else if (passport == getString(R.string.PASSPORT_EXPIRY_DATE)) {
            minDate = today
        }
        minDate?.let { binding.calendarView.setMinimumDate(it) }
        maxDate?.let { binding.calendarView.setMaximumDate(it) }

        binding.calendarView.setOnCalendarDayClickListener(object : OnCalendarDayClickListener {
            override fun onClick(calendarDay: CalendarDay) {
                val day = calendarDay.calendar
                // The calendar reports taps on days outside the range too.
                if (minDate?.after(day) == true || maxDate?.before(day) == true) return
                val resultIntent = Intent()
                resultIntent.putExtra(getString(R.string.SCREEN_TAG), TAG)
                resultIntent.putExtra(getString(R.string.CALENDER_DATE), getDateFormatFromCalendar(day))
                setResult(RESULT_OK, resultIntent)
                finish()
            }
        })
    }
}
