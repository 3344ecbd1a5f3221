/*
 * States of a country.
 */
package com.pelvemex.mba.tsoperator.pojo.state_list

class StateListResponse {
    var code: Int = 0

    var message: String? = null

    var states: ArrayList<State>? = null
}
