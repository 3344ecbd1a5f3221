/*
 * Result of a login: the customer and the token of the session. MyBookingFragment calls getBody(),
 * so it is declared too, under another JVM name.
 */
package com.pelvemex.mba.tsoperator.pojo.login

import com.google.gson.annotations.SerializedName

class LoginModel {
    var body: Body? = null

    var code: Int = 0

    var message: String? = null

    var success: Boolean? = null

    @JvmName("bodyValue") fun getBody() = body

    class Body {
        @SerializedName("auth_token")
        var authToken: String? = null

        var customer: Customer? = null

        var message: String? = null
    }

    class Customer {
        var age: String? = null

        @SerializedName("authentication_token")
        var authenticationToken: String? = null

        var email: String? = null

        @SerializedName("first_name")
        var firstName: String? = null

        @SerializedName("last_name")
        var lastName: String? = null

        @SerializedName("mobile_number")
        var mobileNumber: String? = null
    }
}
