/*
 * Wraps the transaction records with the total page count and points total, as Gson decodes them.
 */
package com.pelvemex.mba.tsoperator.pojo.smart_miles_point.response

import com.google.gson.annotations.SerializedName

/**
 * totalPoints is Any?, so its type follows the JSON value.
 */
data class SmartMilesPointResponse(
    @SerializedName("customer_smart_transactions")
    val customerSmartTransactions: List<CustomerSmartTransaction>,
    @SerializedName("total_page")
    val totalPage: Int?,
    @SerializedName("total_points")
    val totalPoints: Any?
)
