/*
 * Body of the login call.
 */
package com.pelvemex.mba.tsoperator.pojo.login.login_request

class LoginRequest {
    var user: User = User()
}
