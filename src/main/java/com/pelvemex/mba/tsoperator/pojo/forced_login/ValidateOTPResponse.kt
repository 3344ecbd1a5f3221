/*
 * Result of an OTP check.
 */
package com.pelvemex.mba.tsoperator.pojo.forced_login

class ValidateOTPResponse {
    var valid: Boolean = false
}
