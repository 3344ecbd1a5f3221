/*
 * Result of the phone number OTP check.
 */
package com.pelvemex.mba.tsoperator.pojo.verify_otp.Response

class VerifyOTPResponse {
    var code: Int = 0

    var message: String? = null
}
