/*
 * Plain holder for the values shown on a travel voucher, Serializable so it can be passed as one
 * object.
 */
package com.pelvemex.mba.tsoperator.pojo

import java.io.Serializable

class VoucherActivityPojo : Serializable {
    /**
     * Only nullable field; every other field starts as an empty string.
     */
    var imgURL: String? = null
    var origin = ""
    var destination = ""
    /**
     * Journey date is kept as three separate strings rather than one value.
     */
    var dayOfJourney = ""
    var monthOfJourney = ""
    var yearOfJourney = ""
    var departureTime = ""
    var arrivalTime = ""
    var passengerName = ""
    var travelName = ""
    var voucherName = ""
    var bankCode = ""
    var amount = ""
    var pnrNumber = ""
    var voucherId = ""
    var busType = ""
    var phoneNumber = ""
    var busName = ""
}
