/*
 * Defers to the wrapped comparator, and only on a tie orders by busType ascending, with a null
 * busType ahead of others.
 */
package com.pelvemex.mba.tsoperator.activity

import com.pelvemex.mba.tsoperator.pojo.available_routes.Result
import kotlin.comparisons.compareValues

class AvailableRoutesActivityEarlyDepartureThenBusType<T>(private val comparator: Comparator<Result>) : Comparator<Result> {
    override fun compare(a: Result, b: Result): Int {
        val previousCompare = comparator.compare(a, b)
        return if (previousCompare != 0) previousCompare else compareValues(
            a.busType,
            b.busType
        )
    }
}
