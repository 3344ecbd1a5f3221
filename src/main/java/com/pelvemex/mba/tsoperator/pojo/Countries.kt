/*
 * Immutable country record whose fields all default to empty, so a no-argument instance exists.
 */
package com.pelvemex.mba.tsoperator.pojo

data class Countries(
    val name: String = "",
    val code: String = "",
    val phoneCode: String = "",
    val emoji: String = ""
)
