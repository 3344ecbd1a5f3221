/*
 * The wrapped comparator decides first; only equal routes are then ordered by arrTime ascending,
 * and a null arrTime comes first.
 */
package com.pelvemex.mba.tsoperator.activity

import com.pelvemex.mba.tsoperator.pojo.available_routes.Result
import kotlin.comparisons.compareValues

class AvailableRoutesActivityLateDepartureThenArrival<T>(private val comparator: Comparator<Result>) : Comparator<Result> {
    override fun compare(a: Result, b: Result): Int {
        val previousCompare = comparator.compare(a, b)
        return if (previousCompare != 0) previousCompare else compareValues(
            a.arrTime,
            b.arrTime
        )
    }
}
