/*
 * Compares raw depTime values unconverted, ascending, with nulls first, giving the same order as
 * AvailableRoutesActivityEarlyDepartureText.
 */
package com.pelvemex.mba.tsoperator.activity

import com.pelvemex.mba.tsoperator.pojo.available_routes.Result
import kotlin.comparisons.compareValues

class AvailableRoutesActivityLateDepartureText<T> : Comparator<Result> {
    override fun compare(a: Result, b: Result): Int = compareValues(
        a.depTime,
        b.depTime
    )
}
