/*
 * Body of the forgot-password call.
 */
package com.pelvemex.mba.tsoperator.pojo.forgot_password.forgot_password_request

class ForgotPasswordRequest {
    var user: User = User()
}
