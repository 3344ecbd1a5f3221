/*
 * Parsed response holding otp_key and message; absent keys keep empty-string defaults.
 */
package com.pelvemex.mba.tsoperator.pojo.forced_login

import com.google.gson.annotations.SerializedName

class ValidatePhoneNumberResponse {
    @SerializedName("otp_key")
    var otpKey: String = ""

    @SerializedName("message")
    var message: String = ""
}
