/*
 * Result of the phone number change: the OTP and the key to confirm it with.
 */
package com.pelvemex.mba.tsoperator.pojo.update_phone_no.Response

class UpdatePhoneNoResponse {
    var code: Int = 0

    var key: String? = null

    var message: String? = null

    var otp: String? = null
}
