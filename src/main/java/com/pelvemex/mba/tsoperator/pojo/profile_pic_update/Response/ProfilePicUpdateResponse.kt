/*
 * Result of a profile picture upload.
 */
package com.pelvemex.mba.tsoperator.pojo.profile_pic_update.Response

class ProfilePicUpdateResponse {
    var code: Int = 0

    var message: String? = null
}
