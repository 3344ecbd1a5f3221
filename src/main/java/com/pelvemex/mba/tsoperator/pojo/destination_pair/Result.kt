/*
 * One route: an origin and a destination.
 */
package com.pelvemex.mba.tsoperator.pojo.destination_pair

class Result {
    var destination: Destination? = null

    var origin: Origin? = null
}
