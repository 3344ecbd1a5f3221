/*
 * Only when the wrapped comparator returns 0 does arrTime decide, ascending, with a missing
 * arrTime placed ahead of set ones.
 */
package com.pelvemex.mba.tsoperator.activity

import com.pelvemex.mba.tsoperator.pojo.available_routes.Result
import kotlin.comparisons.compareValues

class AvailableRoutesActivityEarlyDepartureTextThenArrival<T>(private val comparator: Comparator<Result>) : Comparator<Result> {
    override fun compare(a: Result, b: Result): Int {
        val previousCompare = comparator.compare(a, b)
        return if (previousCompare != 0) previousCompare else compareValues(
            a.arrTime,
            b.arrTime
        )
    }
}
