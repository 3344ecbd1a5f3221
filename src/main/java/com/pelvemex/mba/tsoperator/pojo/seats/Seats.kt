/*
 * One passenger on one seat, as entered on the travellers screen. primary is another name of
 * isPrimary; both are written.
 */
package com.pelvemex.mba.tsoperator.pojo.seats

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Serializable like SeatDetails, which holds lists of it.
 */
class Seats : Serializable {
    /**
     * The money fields are Doubles starting at 0.0, so an absent key reads as zero.
     */
    @SerializedName("additional_fare")
    var additionalFare: Double = 0.0

    var age: String? = null

    var cities: String? = null

    @SerializedName("discount_amount")
    var discountAmount: Double = 0.0

    var fare: Double = 0.0

    @SerializedName("id_card_number")
    var idCardNumber: String? = null

    @SerializedName("id_card_type")
    var idCardType: String? = null

    @SerializedName("is_primary")
    var isPrimary: Boolean = false

    var name: String? = null

    var nationality: String? = null

    @SerializedName("passport_expiry_date")
    var passportExpiryDate: String? = null

    @SerializedName("passport_issue_date")
    var passportIssueDate: String? = null

    /**
     * Has no SerializedName, so its JSON key is pinCode, unlike the snake_case keys around it.
     */
    var pinCode: String = ""

    @SerializedName("place_of_issue")
    var placeOfIssue: String? = null

    @SerializedName("round_trip_seat")
    var roundTripSeat: Boolean = false

    @SerializedName("seat_number")
    var seatNumber: String? = null

    var sex: String? = null

    var states: String? = null

    /**
     * The setter is renamed because isPrimary already compiles to setPrimary(); the getter stays
     * getPrimary(). primary has no backing field, so Gson skips it.
     */
    @set:JvmName("setPrimaryAlias")
    var primary: Boolean
        get() = isPrimary
        set(value) { isPrimary = value }
}
