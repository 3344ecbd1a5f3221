/*
 * Credentials of the login request. SignupActivity calls setEmail(), so it is declared too, under
 * another JVM name.
 */
package com.pelvemex.mba.tsoperator.pojo.login.login_request

class User {
    var email: String? = null

    var password: String? = null

    @JvmName("setEmailValue") fun setEmail(email: String?) { this.email = email }
}
