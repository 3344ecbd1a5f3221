/*
 * Result of the password reset.
 */
package com.pelvemex.mba.tsoperator.pojo.forgot_password

class ResetPasswordModel {
    var body: String? = null

    var code: String? = null

    var message: String? = null
}
