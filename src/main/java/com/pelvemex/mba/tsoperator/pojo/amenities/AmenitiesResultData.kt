/*
 * Gson model that groups one class name with its amenities and other amenities; both BusAmenity
 * lists start empty when their keys are absent.
 */
package com.pelvemex.mba.tsoperator.pojo.amenities

import com.pelvemex.mba.tsoperator.pojo.available_routes.BusAmenity
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AmenitiesResultData {
    @SerializedName("class_name")
    @Expose
    var className: String? = ""

    @SerializedName("amenities")
    @Expose
    var amenities: ArrayList<BusAmenity> = ArrayList()

    @SerializedName("other_amenities")
    @Expose
    var otherAmenities: ArrayList<BusAmenity> = ArrayList()
}
