/*
 * Checks two string helpers: amPmToTwentyFour turns "07:30 PM" into "19:30", and
 * getServerDateFormat, as extension and as plain function, gives a day-first or year-first pattern
 * with "/" or "-" to match the date's layout.
 */
package com.pelvemex.mba.tsoperator.util.common

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Rules the search and sign-in screens rest on. */
@RunWith(RobolectricTestRunner::class)
class UtilTest {

    @Test
    fun departureTimesSortAsTwentyFourHourClock() {
        assertEquals("19:30", "07:30 PM".amPmToTwentyFour())
    }

    @Test
    fun serverDateFormatFollowsTheFirstSeparator() {
        // "25/12/2026" starts with the day and uses "/", so the pattern is "dd/MM/yyyy"; the three
        // lines below vary the order and separator.
        assertEquals("dd/MM/yyyy", "25/12/2026".getServerDateFormat())
        assertEquals("yyyy/MM/dd", getServerDateFormat("2026/12/25"))
        assertEquals("dd-MM-yyyy", getServerDateFormat("25-12-2026"))
        assertEquals("yyyy-MM-dd", getServerDateFormat("2026-12-25"))
    }
}
