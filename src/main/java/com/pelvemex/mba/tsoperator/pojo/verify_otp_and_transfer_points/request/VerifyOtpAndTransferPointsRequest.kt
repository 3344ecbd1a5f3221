/*
 * Gson serializes these four nullable, mutable fields under the snake_case JSON names given in
 * each SerializedName annotation.
 */
package com.pelvemex.mba.tsoperator.pojo.verify_otp_and_transfer_points.request

import com.google.gson.annotations.SerializedName

data class VerifyOtpAndTransferPointsRequest(

    @SerializedName("id")
    var id: Int?,

    @SerializedName("otp")
    var otp: String?,

    @SerializedName("secret_key")
    var secretKey: String?,

    @SerializedName("transfer_mobile_number")
    var transferMobileNumber: String?
)
