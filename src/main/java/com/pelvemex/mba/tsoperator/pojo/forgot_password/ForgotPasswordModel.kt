/*
 * Result of the forgot-password and OTP login calls.
 */
package com.pelvemex.mba.tsoperator.pojo.forgot_password

import com.google.gson.annotations.SerializedName

class ForgotPasswordModel {
    var body: Body? = null

    /**
     * Typed String, unlike LoginModel's Int code; Gson reads a JSON number into it as text.
     */
    var code: String? = null

    var message: String? = null

    /**
     * Has its own message beside the outer one.
     */
    class Body {
        @SerializedName("auth_token")
        var authToken: String? = null

        var key: String? = null

        var message: String? = null
    }
}
