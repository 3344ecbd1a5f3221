/*
 * Body of the phone number OTP check.
 */
package com.pelvemex.mba.tsoperator.pojo.verify_otp.Request

import com.google.gson.annotations.SerializedName

class VerifyOTPRequest {
    @SerializedName("auth_token")
    var authToken: String? = null

    var key: String? = null

    var otp: String? = null

    @SerializedName("phone_no")
    var phoneNo: String? = null
}
