/*
 * Callback interface from a boarding/dropping fragment to its activity.
 */
package com.pelvemex.mba.tsoperator.listener

interface FragmentListener {
    fun sendData(position: Int)
    fun selectedPoint(str: String, tag: String)
}
