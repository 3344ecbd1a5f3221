/*
 * Result of a package booking request.
 */
package com.pelvemex.mba.tsoperator.pojo.packageBooking

class PackageBookingSuccess {
    var code: Int = 0

    var message: String? = null
}
