/*
 * Ascending comparator: both departure times pass through amPmToTwentyFour and compareValues ranks
 * them, so a route with no depTime comes before every timed route.
 */
package com.pelvemex.mba.tsoperator.activity

import com.pelvemex.mba.tsoperator.pojo.available_routes.Result
import com.pelvemex.mba.tsoperator.util.common.amPmToTwentyFour
import kotlin.comparisons.compareValues

/**
 * Orders routes by departure time converted to 24-hour form.
 * */
class AvailableRoutesActivityEarlyDeparture<T> : Comparator<Result> {
    override fun compare(a: Result, b: Result): Int = compareValues(
        a.depTime?.amPmToTwentyFour(),
        b.depTime?.amPmToTwentyFour()
    )
}
