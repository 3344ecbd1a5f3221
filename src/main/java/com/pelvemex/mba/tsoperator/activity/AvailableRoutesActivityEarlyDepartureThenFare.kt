/*
 * Tie-breaker: keeps the wrapped comparator's result and compares fareStr as text only on a tie,
 * so "1000" sorts before "250".
 */
package com.pelvemex.mba.tsoperator.activity

import com.pelvemex.mba.tsoperator.pojo.available_routes.Result
import kotlin.comparisons.compareValues

class AvailableRoutesActivityEarlyDepartureThenFare<T>(private val comparator: Comparator<Result>) : Comparator<Result> {
    override fun compare(a: Result, b: Result): Int {
        val previousCompare = comparator.compare(a, b)
        return if (previousCompare != 0) previousCompare else compareValues(
            a.fareStr.toString(),
            b.fareStr.toString()
        )
    }
}
