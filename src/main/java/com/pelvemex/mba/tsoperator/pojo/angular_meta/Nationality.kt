/*
 * Country a passenger can pick as nationality.
 */
package com.pelvemex.mba.tsoperator.pojo.angular_meta

class Nationality {
    var code: String = ""

    var country: String = ""

    /** What a spinner of countries shows. */
    override fun toString() = country
}
