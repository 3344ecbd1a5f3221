/*
 * Ascending comparator on raw depTime values, with no 24-hour conversion; compareValues puts a
 * null depTime first.
 */
package com.pelvemex.mba.tsoperator.activity

import com.pelvemex.mba.tsoperator.pojo.available_routes.Result
import kotlin.comparisons.compareValues

class AvailableRoutesActivityEarlyDepartureText<T> : Comparator<Result> {
    override fun compare(a: Result, b: Result): Int = compareValues(
        a.depTime,
        b.depTime
    )
}
