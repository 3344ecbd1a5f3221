/*
 * One cell of the coach layout: a seat, berth, gangway or break. Some screens use the other
 * accessor forms (berth, seat, isBerth(), setUpper() ...), so those are declared too and read or
 * write the same values.
 */
package com.pelvemex.mba.tsoperator.pojo.service_details

import com.google.gson.annotations.SerializedName

/**
 * Every flag is a nullable Boolean, so a key missing from the JSON leaves null rather than false.
 */
class SeatDetail {
    var available: Boolean? = null

    /**
     * Typed Any, so Gson stores a JSON number as Double and text as String; base_fare_filter works
     * the same.
     */
    var base_fare: Any? = null

    var base_fare_filter: Any? = null

    @SerializedName("col_id")
    var colId: Int? = null

    var fare: String? = null

    @SerializedName("floor_type")
    var floorType: String? = null

    @SerializedName("is_berth")
    var isBerth: Boolean? = null

    @SerializedName("is_break")
    var isBreak: Boolean? = null

    @SerializedName("is_gangway")
    var isGangway: Boolean? = null

    @SerializedName("is_gents_seat")
    var isGentsSeat: Boolean? = null

    @SerializedName("is_horizontal")
    var isHorizontal: Boolean? = null

    @SerializedName("is_ladies_seat")
    var isLadiesSeat: Boolean? = null

    @SerializedName("is_lower")
    var isLower: Boolean? = null

    @SerializedName("is_reservable")
    var isReservable: Boolean? = null

    @SerializedName("is_seat")
    var isSeat: Boolean? = null

    @SerializedName("is_social_distancing")
    var isSocialDistancing: Boolean? = null

    @SerializedName("is_upper")
    var isUpper: Boolean? = null

    var number: String? = null

    @SerializedName("row_id")
    var rowId: Int? = null

    @SerializedName("row_span")
    var rowSpan: Int? = null

    var type: String? = null

    /**
     * With no backing field, Gson skips berth and seat; the setters are renamed because isBerth
     * and isSeat already compile to setBerth() and setSeat().
     */
    @set:JvmName("setBerthAlias")
    var berth: Boolean?
        get() = isBerth
        set(value) { isBerth = value }

    @set:JvmName("setSeatAlias")
    var seat: Boolean?
        get() = isSeat
        set(value) { isSeat = value }

    /**
     * Kotlin lets a function share a property's name, but the JVM getter isBerth() is already
     * taken, so these get new JVM names; each returns its property.
     */
    @JvmName("isBerthValue") fun isBerth() = isBerth
    @JvmName("isGentsSeatValue") fun isGentsSeat() = isGentsSeat
    @JvmName("isHorizontalValue") fun isHorizontal() = isHorizontal
    @JvmName("isLadiesSeatValue") fun isLadiesSeat() = isLadiesSeat
    /**
     * Renamed because the isUpper property's setter already compiles to setUpper().
     */
    @JvmName("setUpperValue") fun setUpper(upper: Boolean?) { isUpper = upper }
}
