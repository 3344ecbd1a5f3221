/*
 * City row of the city picker.
 */
package com.pelvemex.mba.tsoperator.pojo.destination_pair

class CityModel {
    var id: String = ""

    var name: String? = null
}
