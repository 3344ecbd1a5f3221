/*
 * Email or phone number the password reset is sent to.
 */
package com.pelvemex.mba.tsoperator.pojo.forgot_password.forgot_password_request

import com.google.gson.annotations.SerializedName

class User {
    var email: String? = null

    @SerializedName("mobile_number")
    var mobileNumber: String? = null
}
