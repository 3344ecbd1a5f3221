/*
 * Checks that TravellersAdapter writes what a passenger row shows back into that row's Travellers
 * object. It shows two travellers with empty first names on seats A0 and A1, and a card list where
 * position 0 is "Select Card" (id 0) and position 1 is "Passport" (id 7). The test fills the first
 * row, picks spinner position 1 and idles the main looper. It then asserts the first traveller
 * holds the typed values and card id "7" as text, and the second traveller is untouched. It also
 * asserts that the date views' tags carry the journey type and the issue-date resource string,
 * which is how the screen routes a picked date.
 */
package com.pelvemex.mba.tsoperator.adapter

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.pelvemex.mba.tsoperator.AppHost
import com.pelvemex.mba.tsoperator.R
import com.pelvemex.mba.tsoperator.databinding.ChildTravellersBinding
import com.pelvemex.mba.tsoperator.listener.OnItemClickListener
import com.pelvemex.mba.tsoperator.pojo.angular_meta.FeedbackType
import com.pelvemex.mba.tsoperator.pojo.travellers.Travellers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Passenger rows and sort options as the travellers and filter screens read them back. */
@RunWith(RobolectricTestRunner::class)
class TravellersAdapterTest {

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    /**
     * Clicks are recorded with their view, though this test reads the rows' fields rather than the
     * clicks.
     */
    private val clicks = mutableListOf<Pair<View, Int>>()
    private val listener = object : OnItemClickListener {
        override fun onClick(view: View, position: Int) { clicks.add(view to position) }
    }

    @Test
    fun aPassengerRowWritesWhatItShowsIntoItsTravellerForTheBooking() {
        // The seat numbers come from the index ("A0", "A1"), and firstName starts empty so any
        // write to the wrong row would show.
        val travellers = MutableList(2) { Travellers().apply { firstName = ""; seatNumber = "A$it"; journeyType = "Single" } }
        val cards = listOf(FeedbackType().apply { id = 0; name = "Select Card" }, FeedbackType().apply { id = 7; name = "Passport" })
        // The names passed last follow the order of cards, so spinner position 1 shows "Passport"
        // and maps to id 7.
        val list = AppHost.show(activity, TravellersAdapter(activity, listener, travellers, cards, cards.map { it.name }))

        val row = ChildTravellersBinding.bind(list.getChildAt(0))
        row.etFirstName.setText("Asha")
        row.etAge.setText("31")
        row.rbFemale.isChecked = true
        row.spinnerCardType.setSelection(1)
        row.etCardNumber.setText("P123")
        row.tvIssueDate.text = "01-02-2020" // as the screen sets the date picked in the calendar
        // Idling runs any posted work, such as spinner selection callbacks, before the traveller
        // is read.
        shadowOf(Looper.getMainLooper()).idle()

        with(travellers[0]) {
            assertEquals("Asha", firstName)
            assertEquals("31", age)
            // Both "Mr" and "Mrs" contain "Mr" when case is ignored, so the female value must
            // contain neither.
            assertFalse("female must not read as male: $gender", gender!!.contains("Mr", true))
            assertEquals("7", idCardType)
            assertEquals("P123", idCardNumber)
            assertEquals("01-02-2020", passportIssueDate)
        }
        // The second traveller keeping its empty name shows the first row's edits did not spread
        // to other rows.
        assertEquals("", travellers[1].firstName)
        // The screen picks the list by the journey type and the date by R.string.passportIssueDate.
        val issueTag = activity.getString(R.string.passportIssueDate)
        // The tag's text must contain both the journey type "Single" and the issue-date string;
        // the expiry tag must not contain the latter.
        assertTrue(row.tvIssueDate.tag.toString().let { it.contains("Single") && it.contains(issueTag) })
        assertFalse(row.tvExpiryDate.tag.toString().contains(issueTag))
    }
}
