/*
 * Body of the password reset: the OTP key and code with the new password.
 */
package com.pelvemex.mba.tsoperator.pojo.reset_password.reset_password_request

import com.google.gson.annotations.SerializedName

class ResetPasswordRequest {
    var action: String? = null

    @SerializedName("confirm_password")
    var confirmPassword: String? = null

    var controller: String? = null

    var format: String? = null

    var key: String? = null

    @SerializedName("mobile_number")
    var mobileNumber: String? = null

    @SerializedName("new_otp")
    var newOtp: String? = null

    @SerializedName("new_password")
    var newPassword: String? = null
}
