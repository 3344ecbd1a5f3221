/*
 * Origin city of a route. The id is left untyped: Gson reads a JSON number as Double.
 */
package com.pelvemex.mba.tsoperator.pojo.destination_pair

class Origin {
    var id: Any? = null

    var name: String? = null
}
