/*
 * Body of the phone number check.
 */
package com.pelvemex.mba.tsoperator.pojo.forced_login

import com.google.gson.annotations.SerializedName

class ValidatePhoneNumber {
    @SerializedName("phone_number")
    var phoneNumber: String? = null
}
