/*
 * Checks two search adapters under Robolectric the way their screens use them. The city test gives
 * CityAdapter a list already narrowed to the matches of "pun", then asserts that the one row shown
 * reports position 0 to the click listener, which is its place among the matches and not in the
 * full list. The boarding point test runs BpDpAdapter's own Filter, waits for the result to reach
 * the main looper, ticks the checkbox of the single row and asserts that the flag lands on the
 * third BpDpListData object it was given. JUnit creates a new instance for each test, so each test
 * gets its own activity and its own empty clicks list.
 */
package com.pelvemex.mba.tsoperator.adapter

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.pelvemex.mba.tsoperator.AppHost
import com.pelvemex.mba.tsoperator.databinding.AdapterBpdpBinding
import com.pelvemex.mba.tsoperator.databinding.ChildCitySelectionBinding
import com.pelvemex.mba.tsoperator.listener.OnItemClickListener
import com.pelvemex.mba.tsoperator.pojo.bpdp_filter.BpDpListData
import com.pelvemex.mba.tsoperator.pojo.destination_pair.CityModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The city picker's search and the search filter's boarding points, as those screens read them back. */
@RunWith(RobolectricTestRunner::class)
class SearchAdaptersTest {

    /**
     * setup() takes the activity through create, start and resume, so lists shown in it can lay
     * out their rows.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val clicks = mutableListOf<Int>()
    private val listener = object : OnItemClickListener {
        override fun onClick(view: View, position: Int) { clicks.add(position) }
    }

    @Test
    fun aSearchedCityListTellsThePositionAmongTheMatches() {
        // Each CityModel gets its name as its id too, so a match can be found by either field.
        val cities = mutableListOf("Goa", "Mumbai", "Pune").map { CityModel().apply { id = it; name = it } }.toMutableList()
        val adapter = CityAdapter(activity, listener, cities)
        val list = AppHost.show(activity, adapter)

        // as CityActivity.search hands over the matches of "pun"
        adapter.filterList(cities.filter { it.name!!.lowercase().contains("pun") }.toMutableList())
        // Idling runs any work posted to the main looper after filterList, so the row count below
        // reflects the narrowed list.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, list.childCount)
        val row = ChildCitySelectionBinding.bind(list.getChildAt(0))
        assertEquals("Pune", row.tvCity.text.toString())
        row.root.performClick()
        assertEquals(listOf(0), clicks) // CityActivity reads filterdNames[0]
    }

    @Test
    fun aPointTickedAfterASearchIsTheOneTheFilterScreenSends() {
        // The ids follow the list order (0, 1, 2), so "Hadapsar" is index 2 and the only point
        // "hadap" matches.
        val points = listOf("Swargate", "Shivajinagar", "Hadapsar").mapIndexed { i, n -> BpDpListData().apply { id = i; name = n } }
        // ArrayList copies the list but not its elements, so the adapter holds the same
        // BpDpListData objects the test checks later.
        val adapter = BpDpAdapter(activity, ArrayList(points))
        val list = AppHost.show(activity, adapter)

        adapter.filter.filter("hadap")
        // the filter runs on its own thread and publishes on the main one
        repeat(200) {
            // return@repeat ends only the current pass, so once one row shows, the remaining
            // passes return at once; otherwise the loop waits up to 200 × 10 ms, about 2 s.
            if (list.childCount == 1) return@repeat
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // If the filter never published within the wait, this fails here rather than on the click.
        assertEquals(1, list.childCount)
        AdapterBpdpBinding.bind(list.getChildAt(0)).bpdpCB.performClick()

        // FilterActivity.makeBoardingPointsString sends the ids of the selected points
        assertEquals(listOf(false, false, true), points.map { it.isSelected })
    }
}
