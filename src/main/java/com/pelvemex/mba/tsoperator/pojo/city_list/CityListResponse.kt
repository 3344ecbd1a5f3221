/*
 * Cities of a state for the profile form.
 */
package com.pelvemex.mba.tsoperator.pojo.city_list

class CityListResponse {
    var city: ArrayList<City>? = null

    var code: Int = 0

    var message: String? = null
}
