/*
 * City of the single-list city response. The id is left untyped: Gson reads a JSON number as
 * Double.
 */
package com.pelvemex.mba.tsoperator.pojo.destination_pair_single

class SingleDestinationPair {
    var id: Any? = null

    var name: String? = null
}
