/*
 * Routes the operator serves, one origin and destination pair each.
 */
package com.pelvemex.mba.tsoperator.pojo.destination_pair

class DestinationPairModel {
    var code: Int = 0

    var result: List<Result>? = null
}
