/*
 * Body of the sign-up call.
 */
package com.pelvemex.mba.tsoperator.pojo.sign_up.signup_request

class SignupRequest {
    var user: User = User()
}
