/*
 * Boarding or dropping stage of a service.
 */
package com.pelvemex.mba.tsoperator.pojo.service_details

import com.google.gson.annotations.SerializedName

/**
 * Coordinates, time, travel date and the is_next_day flag all come as Strings; only type is
 * numeric, as a nullable Int.
 */
class StageDetail {
    var address: String? = null

    var city: String? = null

    @SerializedName("city_id")
    var cityId: String? = null

    var id: String? = null

    /**
     * Text rather than a Boolean, as in Stage.
     */
    @SerializedName("is_next_day")
    var isNextDay: String? = null

    var landmark: String? = null

    var latitude: String? = null

    var longitude: String? = null

    var name: String? = null

    var time: String? = null

    @SerializedName("travel_date")
    var travelDate: String? = null

    var type: Int? = null
}
