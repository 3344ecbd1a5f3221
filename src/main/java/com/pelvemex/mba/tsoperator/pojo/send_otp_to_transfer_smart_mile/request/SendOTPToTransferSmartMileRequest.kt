package com.pelvemex.mba.tsoperator.pojo.send_otp_to_transfer_smart_mile.request

import com.google.gson.annotations.SerializedName

/**
 * Asks for the OTP that confirms a smart miles transfer; the keys match those of
 * VerifyOtpAndTransferPointsRequest, which completes the transfer.
 */
data class SendOTPToTransferSmartMileRequest(

    @SerializedName("id")
    var id: Int?,

    @SerializedName("transfer_mobile_number")
    var transferMobileNumber: String?
)
