/*
 * Gson model of one traveller record, also java.io.Serializable so Java object serialization can
 * write it. Many fields are typed Any?, so Gson fills them with whatever the JSON holds: a String,
 * a Double for any number, a map for an object, or null. Callers must check the runtime type
 * before using them.
 */
package com.pelvemex.mba.tsoperator.pojo.existing_travellers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class TravellersList : Serializable {
    @SerializedName("address")
    @Expose
    var address: Any? = null

    @SerializedName("age")
    @Expose
    var age: Any? = null

    @SerializedName("alternative_number")
    @Expose
    var alternativeNumber: Any? = null

    @SerializedName("city")
    @Expose
    var city: Any? = null

    @SerializedName("city_key")
    @Expose
    var cityKey: Any? = null

    @SerializedName("comments")
    @Expose
    var comments: Any? = null

    @SerializedName("current_state")
    @Expose
    var currentState: Any? = null

    /**
     * An Int here, while the id field below is a String.
     */
    @SerializedName("customer_id")
    @Expose
    var customerId: Int? = null

    @SerializedName("date_of_birth")
    @Expose
    var dateOfBirth: Any? = null

    @SerializedName("email")
    @Expose
    var email: String? = null

    /**
     * IdCard and IdCardDetailsHash are nested objects, filled only when their keys are present.
     */
    @SerializedName("id_card")
    @Expose
    var idCard: IdCard? = null

    @SerializedName("id_card_details_hash")
    @Expose
    var idCardDetailsHash: IdCardDetailsHash? = null

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("nationality")
    @Expose
    var nationality: Any? = null

    @SerializedName("nationality_key")
    @Expose
    var nationalityKey: Any? = null

    @SerializedName("phone_number")
    @Expose
    var phoneNumber: String? = null

    @SerializedName("state")
    @Expose
    var state: Any? = null

    @SerializedName("state_key")
    @Expose
    var stateKey: Any? = null

    @SerializedName("status")
    @Expose
    var status: Int? = null

    @SerializedName("title")
    @Expose
    var title: String? = null

    /**
     * Non-null String that stays empty when the key is absent.
     */
    @SerializedName("id")
    @Expose
    var id : String = ""

    /**
     * Nullable Boolean that starts false and stays false when is_selected is omitted.
     */
    @SerializedName("is_selected")
    @Expose
    var isSelected :Boolean? = false
}
