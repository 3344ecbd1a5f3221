/*
 * Amenity groups of a service, one AmenitiesResultData per coach class.
 */
package com.pelvemex.mba.tsoperator.pojo.amenities

class AmenitiesData {
    var result: ArrayList<AmenitiesResultData> = ArrayList()
}
