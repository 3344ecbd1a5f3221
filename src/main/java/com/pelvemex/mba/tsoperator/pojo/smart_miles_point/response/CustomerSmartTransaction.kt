/*
 * Holds one points transaction record that Gson fills from JSON, each field taking the snake_case
 * key named in its SerializedName annotation; every field is nullable, so a missing key stays
 * null.
 */
package com.pelvemex.mba.tsoperator.pojo.smart_miles_point.response

import com.google.gson.annotations.SerializedName

/**
 * Types differ by key: points is a Double while balancePoints is text, isAvailed is an Int flag
 * while isUsed is a Boolean, and parentId is Any? so its type follows the JSON value.
 */
data class CustomerSmartTransaction(
    @SerializedName("balance_points")
    val balancePoints: String?,
    @SerializedName("created_on")
    val createdOn: String?,
    @SerializedName("customer_id")
    val customerId: Int?,
    @SerializedName("expiry_date")
    val expiryDate: String?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("is_availed")
    val isAvailed: Int?,
    @SerializedName("is_used")
    val isUsed: Boolean?,
    @SerializedName("parent_id")
    val parentId: Any?,
    @SerializedName("pnr_number")
    val pnrNumber: String?,
    @SerializedName("points")
    val points: Double?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("transaction_message")
    val transactionMessage: String?,
    @SerializedName("transferable")
    val transferable: Boolean?,
    @SerializedName("travel_date")
    val travelDate: String?,
    @SerializedName("updated_on")
    val updatedOn: String?
)
