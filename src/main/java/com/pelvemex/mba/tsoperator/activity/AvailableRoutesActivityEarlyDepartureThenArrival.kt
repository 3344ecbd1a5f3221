/*
 * Keeps the wrapped comparator's verdict; only when it returns 0 are arrTime values compared
 * ascending, with a null arrTime first.
 */
package com.pelvemex.mba.tsoperator.activity

import com.pelvemex.mba.tsoperator.pojo.available_routes.Result
import kotlin.comparisons.compareValues

class AvailableRoutesActivityEarlyDepartureThenArrival<T>(private val comparator: Comparator<Result>) : Comparator<Result> {
    override fun compare(a: Result, b: Result): Int {
        val previousCompare = comparator.compare(a, b)
        return if (previousCompare != 0) previousCompare else compareValues(
            a.arrTime,
            b.arrTime
        )
    }
}
