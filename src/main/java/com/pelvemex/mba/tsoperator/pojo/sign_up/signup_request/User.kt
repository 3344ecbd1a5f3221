/*
 * New customer of the sign-up request. SignupActivity calls getEmail() and setEmail(), so they are
 * declared too, under other JVM names.
 */
package com.pelvemex.mba.tsoperator.pojo.sign_up.signup_request

import com.google.gson.annotations.SerializedName

class User {
    var dob: String? = null

    var email: String? = null

    @SerializedName("first_name")
    var firstName: String? = null

    var gender: String? = null

    @SerializedName("last_name")
    var lastName: String? = null

    @SerializedName("mobile_number")
    var mobileNumber: String? = null

    var otp: String? = null

    @SerializedName("otp_key")
    var otpKey: String? = null

    var password: String? = null

    @SerializedName("password_confirmation")
    var passwordConfirmation: String? = null

    @JvmName("emailValue") fun getEmail() = email
    @JvmName("setEmailValue") fun setEmail(email: String?) { this.email = email }
}
