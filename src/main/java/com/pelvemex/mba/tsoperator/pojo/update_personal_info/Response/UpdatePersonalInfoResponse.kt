/*
 * Result of the profile update.
 */
package com.pelvemex.mba.tsoperator.pojo.update_personal_info.Response

class UpdatePersonalInfoResponse {
    var code: Int = 0

    var message: String? = null
}
