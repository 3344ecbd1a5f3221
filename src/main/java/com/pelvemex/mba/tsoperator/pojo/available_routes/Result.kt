/*
 * Gson model for one available route or service in a search result. It holds schedule times, seat
 * counts, fares, tax flags, policies, and boarding and drop-off points. Almost every field is
 * nullable and has no default, so a key missing from the JSON leaves it null. Only the gangway,
 * show-description, description and multistation-blocked fields start with values.
 */
package com.pelvemex.mba.tsoperator.pojo.available_routes

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Result {
    /**
     * Plain amenity strings; the structured form of the amenities is in busAmenities.
     */
    @SerializedName("amenities")
    @Expose
    var amenities: List<String>? = null

    @SerializedName("arr_time")
    @Expose
    var arrTime: String? = null

    @SerializedName("available_seats")
    @Expose
    var availableSeats: Int? = null

    @SerializedName("boarding_point_details")
    @Expose
    var boardingPointDetails: List<BoardingPointDetail>? = null

    /**
     * A single string, kept apart from the parsed boardingPointDetails list.
     */
    @SerializedName("boarding_point_ids")
    @Expose
    var boardingPointIds: String? = null

    @SerializedName("bus_amenities")
    @Expose
    var busAmenities: List<BusAmenity>? = null

    @SerializedName("bus_type")
    @Expose
    var busType: String? = null

    @SerializedName("bus_type_id")
    @Expose
    var busTypeId: Int? = null

    @SerializedName("cancellation_policy")
    @Expose
    var cancellationPolicy: List<CancellationPolicy>? = null

    @SerializedName("commission")
    @Expose
    var commission: String? = null

    @SerializedName("dep_time")
    @Expose
    var depTime: String? = null

    @SerializedName("destination")
    @Expose
    var destination: String? = null

    @SerializedName("destination_id")
    @Expose
    var destinationId: Int? = null

    /**
     * Typed Any?, so Gson fills it with whatever JSON type arrives, such as a Double for a number
     * or a String for text; callers must check the type before using it.
     */
    @SerializedName("discount_percentage")
    @Expose
    var discountPercentage: Any? = null

    /**
     * Also Any?, so it has the same runtime-type check as discountPercentage.
     */
    @SerializedName("discounted_price")
    @Expose
    var discountedPrice: Any? = null

    @SerializedName("drop_off_details")
    @Expose
    var dropOffDetails: List<DropOffDetail>? = null

    @SerializedName("dropoff_point_ids")
    @Expose
    var dropoffPointIds: String? = null

    @SerializedName("duration")
    @Expose
    var duration: String? = null

    @SerializedName("fare_str")
    @Expose
    var fareStr: String? = null

    /**
     * Any?, unlike fareStr, so it may hold a string, a number or a nested structure.
     */
    @SerializedName("fare_string")
    @Expose
    var fareString: Any? = null

    @SerializedName("id")
    @Expose
    var id: Int? = null

    @SerializedName("is_apply_bp_dp_fare")
    @Expose
    var isApplyBpDpFare: Boolean? = null

    @SerializedName("is_bima")
    @Expose
    var isBima: Boolean? = null

    /**
     * A String rather than a Boolean, so callers compare text instead of testing a flag.
     */
    @SerializedName("is_cancellable")
    @Expose
    var isCancellable: String? = null

    /**
     * Non-null with a default of false, so an absent key reads as false rather than null.
     */
    @SerializedName("is_gangway_class")
    @Expose
    var isGangwayClass: Boolean = false

    @SerializedName("is_service_tax_applicable")
    @Expose
    var isServiceTaxApplicable: Boolean? = null

    /**
     * Keeps its snake-case Kotlin name; like isGangwayClass, it is false when the key is absent.
     */
    @SerializedName("is_show_description")
    @Expose
    var is_show_description: Boolean = false
    @JvmName("isShowDescription") fun is_show_description() = is_show_description

    @SerializedName("last_boarding_stage_time")
    @Expose
    var lastBoardingStageTime: String? = null

    @SerializedName("multistation_allowed_time")
    @Expose
    var multiStationAllowedTime: String? = null

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("number")
    @Expose
    var number: String? = null

    @SerializedName("origin")
    @Expose
    var origin: String? = null

    @SerializedName("origin_id")
    @Expose
    var originId: Int? = null

    /**
     * Long rather than Int, unlike the other ids here.
     */
    @SerializedName("reservation_id")
    @Expose
    var reservationId: Long? = null

    @SerializedName("social_distancing_guaranteed")
    @Expose
    var socialDistancingGuaranteed: Boolean? = null

    @SerializedName("status")
    @Expose
    var status: String? = null

    @SerializedName("tax_status")
    @Expose
    var taxStatus: String? = null

    @SerializedName("total_seats")
    @Expose
    var totalSeats: Int? = null

    /**
     * Defaults to an empty string rather than null when the key is absent.
     */
    @SerializedName("description")
    @Expose
    var description: String? = ""

    @SerializedName("is_allow_multistation_blocked_service")
    @Expose
    var isAllowMultiStationBlockedService: Boolean? = false
}
