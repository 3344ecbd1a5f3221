/*
 * Body of the change-password call.
 */
package com.pelvemex.mba.tsoperator.pojo.change_password

class ChangePasswordRequest {
    var user: User = User()
}
