/*
 * Result of a coupon OTP check: a code other than 200 refuses the OTP, with its message.
 */
package com.pelvemex.mba.tsoperator.pojo.validate_coupon_otp

class ValidateCouponOtp {
    var code: Int? = null

    var message: String? = null
}
