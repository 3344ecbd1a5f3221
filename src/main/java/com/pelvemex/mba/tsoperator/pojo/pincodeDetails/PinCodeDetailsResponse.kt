/*
 * Pin code, state and city given for the GST invoice.
 */
package com.pelvemex.mba.tsoperator.pojo.pincodeDetails

class PinCodeDetailsResponse {
    var city: String? = null

    var pinCode: String? = null

    var state: String? = null
}
