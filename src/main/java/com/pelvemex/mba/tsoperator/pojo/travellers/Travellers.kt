/*
 * Passenger row of the travellers screen.
 */
package com.pelvemex.mba.tsoperator.pojo.travellers

import com.google.gson.annotations.SerializedName

/**
 * Passenger row of the travellers screen, read and written by Gson under the snake_case keys in
 * its annotations; every field is nullable and starts null, so a key left out of the JSON stays
 * null rather than taking a default, ladiesSeat included.
 */
class Travellers {
    var age: String? = null

    @SerializedName("first_name")
    var firstName: String? = null

    var gender: String? = null

    @SerializedName("id_card_number")
    var idCardNumber: String? = null

    @SerializedName("id_card_type")
    var idCardType: String? = null

    @SerializedName("journey_type")
    var journeyType: String? = null

    @SerializedName("ladies_seat")
    var ladiesSeat: Boolean? = null

    @SerializedName("last_name")
    var lastName: String? = null

    @SerializedName("passport_expiry_date")
    var passportExpiryDate: String? = null

    @SerializedName("passport_issue_date")
    var passportIssueDate: String? = null

    @SerializedName("place_of_issue")
    var placeOfIssue: String? = null

    @SerializedName("seat_number")
    var seatNumber: String? = null
}
