/*
 * Profile of the customer.
 */
package com.pelvemex.mba.tsoperator.pojo.personal_info

import com.google.gson.annotations.SerializedName

/**
 * The profile fields and the call's code and message share one flat object.
 */
class PersonalInfoResponse {
    var address: String? = null

    var city: String? = null

    /**
     * city_id, nationality_id and state_code come beside their display names city, nationality and
     * state, all read as Strings.
     */
    @SerializedName("city_id")
    var cityId: String? = null

    var code: Int = 0

    var dob: String? = null

    var email: String? = null

    @SerializedName("emergency_phone")
    var emergencyPhone: String? = null

    /**
     * Starts as an empty list, so a response without id_card_details leaves it empty rather than
     * null.
     */
    @SerializedName("id_card_details")
    var idCardDetails: ArrayList<IdCardTypePersonalInfo> = ArrayList()

    @SerializedName("last_name")
    var lastName: String? = null

    var message: String? = null

    @SerializedName("mobile_number")
    var mobileNumber: String? = null

    var name: String? = null

    var nationality: String? = null

    @SerializedName("nationality_id")
    var nationalityId: String? = null

    @SerializedName("profile_pic")
    var profilePic: String? = null

    var state: String? = null

    @SerializedName("state_code")
    var stateCode: String? = null

    var title: String? = null
}
