/*
 * Compares raw depTime values unconverted, ascending, with nulls first, giving the same order as
 * CompareBy2.
 */
package com.pelvemex.mba.tsoperator.activity

import com.pelvemex.mba.tsoperator.pojo.available_routes.Result
import kotlin.comparisons.compareValues

class AvailableRoutesActivitySetFiltersInlinedCompareBy3<T> : Comparator<Result> {
    override fun compare(a: Result, b: Result): Int = compareValues(
        a.depTime,
        b.depTime
    )
}
