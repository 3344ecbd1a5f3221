/*
 * Result of a coupon check: a code other than 200 refuses the coupon, with its message.
 */
package com.pelvemex.mba.tsoperator.pojo.validate_coupon

class ValidateCouponModel {
    var code: Int? = null

    var message: String? = null
}
