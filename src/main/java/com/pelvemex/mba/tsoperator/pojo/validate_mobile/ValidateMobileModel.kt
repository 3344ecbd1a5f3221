/*
 * Result of the mobile number check: the key to send back with the OTP.
 */
package com.pelvemex.mba.tsoperator.pojo.validate_mobile

import com.google.gson.annotations.SerializedName

class ValidateMobileModel {
    var body: Body? = null

    var code: Int = 0

    class Body {
        var message: String? = null

        @SerializedName("otp_key")
        var otpKey: String? = null
    }
}
