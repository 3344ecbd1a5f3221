/*
 * Result of resending a coupon OTP; the app reads none of its fields yet.
 */
package com.pelvemex.mba.tsoperator.pojo.resend_otp_coupon

class ResendOtpCoupon
