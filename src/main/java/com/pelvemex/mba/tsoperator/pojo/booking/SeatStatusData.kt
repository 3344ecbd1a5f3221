/*
 * State of one seat cell while the coach layout is drawn: a status code and the fare shown.
 */
package com.pelvemex.mba.tsoperator.pojo.booking

class SeatStatusData {
    var status: Int = 0

    var value: String? = null

    @JvmName("setStatusValue") fun setStatus(status: Int) { this.status = status }
    @JvmName("setValueText") fun setValue(value: String?) { this.value = value }
}
