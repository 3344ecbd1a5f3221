/*
 * Result of a sign-up; its body has the login's shape, so SignupActivity can keep it as a login.
 */
package com.pelvemex.mba.tsoperator.pojo.sign_up

import com.pelvemex.mba.tsoperator.pojo.login.LoginModel

class SignUpModel {
    var body: LoginModel.Body? = null

    var code: Int = 0

    var success: Boolean? = null
}
