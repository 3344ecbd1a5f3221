/*
 * The wrapped comparator is consulted first; on a tie, arrTime orders the pair ascending, with
 * nulls first via compareValues.
 */
package com.pelvemex.mba.tsoperator.activity

import com.pelvemex.mba.tsoperator.pojo.available_routes.Result
import kotlin.comparisons.compareValues

class AvailableRoutesActivityLateDepartureTextThenArrival<T>(private val comparator: Comparator<Result>) : Comparator<Result> {
    override fun compare(a: Result, b: Result): Int {
        val previousCompare = comparator.compare(a, b)
        return if (previousCompare != 0) previousCompare else compareValues(
            a.arrTime,
            b.arrTime
        )
    }
}
