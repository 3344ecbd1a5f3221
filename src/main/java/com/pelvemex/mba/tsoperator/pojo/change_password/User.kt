/*
 * Old and new password of the change-password request.
 */
package com.pelvemex.mba.tsoperator.pojo.change_password

import com.google.gson.annotations.SerializedName

class User {
    @SerializedName("old_password")
    var oldPassword: String? = null

    var password: String? = null

    @SerializedName("password_confirmation")
    var passwordConfirmation: String? = null
}
