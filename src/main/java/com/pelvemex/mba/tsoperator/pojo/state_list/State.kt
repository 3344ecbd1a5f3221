/*
 * State a customer can pick.
 */
package com.pelvemex.mba.tsoperator.pojo.state_list

import com.google.gson.annotations.SerializedName

class State {
    var code: String? = null

    @SerializedName("is_selected")
    var isSelected: Boolean = false

    var name: String? = null

    /** What a spinner of states shows. */
    override fun toString() = name.orEmpty()
}
