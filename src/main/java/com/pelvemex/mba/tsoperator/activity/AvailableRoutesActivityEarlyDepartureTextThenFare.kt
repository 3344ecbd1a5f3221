/*
 * Secondary key after the wrapped comparator: tied routes compare fareStr.toString() as text, so
 * "1000" lands before "250".
 */
package com.pelvemex.mba.tsoperator.activity

import com.pelvemex.mba.tsoperator.pojo.available_routes.Result
import kotlin.comparisons.compareValues

class AvailableRoutesActivityEarlyDepartureTextThenFare<T>(private val comparator: Comparator<Result>) : Comparator<Result> {
    override fun compare(a: Result, b: Result): Int {
        val previousCompare = comparator.compare(a, b)
        return if (previousCompare != 0) previousCompare else compareValues(
            a.fareStr.toString(),
            b.fareStr.toString()
        )
    }
}
