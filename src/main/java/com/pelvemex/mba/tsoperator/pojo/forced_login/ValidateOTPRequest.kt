/*
 * Carries the fields of an OTP check request; each starts as an empty string and Gson writes it
 * under its annotated key.
 */
package com.pelvemex.mba.tsoperator.pojo.forced_login

import com.google.gson.annotations.SerializedName

class ValidateOTPRequest {
    @SerializedName("key")
    var key: String? = ""

    @SerializedName("ticket_number")
    var ticket_number: String? = ""

    @SerializedName("otp")
    var otp: String? = ""

    @SerializedName("email_or_phone_number")
    var email_or_phone_number: String? = ""

    @SerializedName("journey_date")
    var journey_date: String? = ""
}
