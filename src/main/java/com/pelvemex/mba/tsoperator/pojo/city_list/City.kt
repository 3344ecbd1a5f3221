/*
 * City a customer can pick in the profile.
 */
package com.pelvemex.mba.tsoperator.pojo.city_list

class City {
    var id: String = ""

    var name: String = ""

    /** What a spinner of cities shows. */
    override fun toString() = name
}
