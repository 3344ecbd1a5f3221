/*
 * Label and value shown as one row of ticket details.
 */
package com.pelvemex.mba.tsoperator.pojo.booking

class TicketData {
    var name: String = ""

    var value: String? = null
}
