/*
 * Result of sending the OTP for a smart miles transfer.
 */
package com.pelvemex.mba.tsoperator.pojo.send_otp_to_transfer_smart_mile.response

import com.google.gson.annotations.SerializedName

class SendOTPToTransferSmartMileResponse {
    var code: Int? = null

    var message: String? = null

    @SerializedName("secret_key")
    var secretKey: String? = null
}
