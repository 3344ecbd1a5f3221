/*
 * Result of a coupon OTP check; the app reads none of its fields yet.
 */
package com.pelvemex.mba.tsoperator.pojo.validate_coupon_otp

class ValidateCouponOtp
