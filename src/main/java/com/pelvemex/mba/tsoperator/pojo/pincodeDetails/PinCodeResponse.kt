/*
 * State and city found for a pin code.
 */
package com.pelvemex.mba.tsoperator.pojo.pincodeDetails

class PinCodeResponse {
    var code: Int = 0

    var message: String? = null

    var result: Result? = null

    class Result {
        var city: String? = null

        var state: String? = null
    }
}
