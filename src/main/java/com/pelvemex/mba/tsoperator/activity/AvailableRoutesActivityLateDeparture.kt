/*
 * Reverses AvailableRoutesActivityEarlyDeparture by comparing b before a: latest converted
 * departure first, and routes without depTime last.
 */
package com.pelvemex.mba.tsoperator.activity

import com.pelvemex.mba.tsoperator.pojo.available_routes.Result
import com.pelvemex.mba.tsoperator.util.common.amPmToTwentyFour
import kotlin.comparisons.compareValues

class AvailableRoutesActivityLateDeparture<T> : Comparator<Result> {
    override fun compare(a: Result, b: Result): Int = compareValues(
        b.depTime?.amPmToTwentyFour(),
        a.depTime?.amPmToTwentyFour()
    )
}
