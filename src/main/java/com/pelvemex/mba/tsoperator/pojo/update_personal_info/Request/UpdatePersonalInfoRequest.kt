/*
 * Body of the profile update.
 */
package com.pelvemex.mba.tsoperator.pojo.update_personal_info.Request

import com.google.gson.annotations.SerializedName

/**
 * Profile update body that Gson writes under the snake_case keys in its annotations; auth_token
 * carries the session token beside the profile fields, and the city, nationality and state ids go
 * as strings.
 */
class UpdatePersonalInfoRequest {
    var address: String? = null

    @SerializedName("auth_token")
    var authToken: String? = null

    @SerializedName("city_id")
    var cityId: String? = null

    var dob: String? = null

    var email: String? = null

    @SerializedName("emergency_phone")
    var emergencyPhone: String? = null

    @SerializedName("last_name")
    var lastName: String? = null

    var name: String? = null

    @SerializedName("nationality_id")
    var nationalityId: String? = null

    @SerializedName("state_code")
    var stateCode: String? = null

    var title: String? = null
}
