/*
 * Bookings of the customer. MyBookingFragment calls getBody() and getCode(), so those are declared
 * too, under other JVM names.
 */
package com.pelvemex.mba.tsoperator.pojo.booking

class BookingModel {
    var body: Body? = null

    var code: Int = 0

    @JvmName("bodyValue") fun getBody() = body
    @JvmName("codeValue") fun getCode() = code

    class Body {
        var message: String? = null

        var transactions: ArrayList<Transaction>? = null
    }
}
