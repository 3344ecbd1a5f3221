/*
 * Gson fills this nullable code and message from the JSON keys of the same names.
 */
package com.pelvemex.mba.tsoperator.pojo.verify_otp_and_transfer_points.response

import com.google.gson.annotations.SerializedName

data class VerifyOTPAndTransferPointsResponse(

    @SerializedName("code")
    var code: Int?,

    @SerializedName("message")
    var message: String?
)
