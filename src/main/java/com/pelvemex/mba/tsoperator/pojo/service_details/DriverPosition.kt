/*
 * Grid column of the driver icon. NewCoachLayoutActivity calls getCol() and setCol(), so they are
 * declared too, under other JVM names.
 */
package com.pelvemex.mba.tsoperator.pojo.service_details

class DriverPosition {
    var col: Int? = null

    @JvmName("colValue") fun getCol() = col
    @JvmName("setColValue") fun setCol(col: Int?) { this.col = col }
}
