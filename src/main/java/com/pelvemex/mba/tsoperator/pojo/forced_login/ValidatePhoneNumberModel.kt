/*
 * Result of the phone number check: the key to send back with the OTP.
 */
package com.pelvemex.mba.tsoperator.pojo.forced_login

import com.google.gson.annotations.SerializedName

class ValidatePhoneNumberModel {
    var body: Body? = null

    var code: Int = 0

    class Body {
        var message: String? = null

        @SerializedName("otp_key")
        var otpKey: String = ""
    }
}
