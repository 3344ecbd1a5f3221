/*
 * Result of a coupon check; the app reads none of its fields yet.
 */
package com.pelvemex.mba.tsoperator.pojo.validate_coupon

class ValidateCouponModel
