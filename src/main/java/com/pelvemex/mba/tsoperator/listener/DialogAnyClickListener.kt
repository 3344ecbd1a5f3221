/*
 * Callback interface that reports a click by type, source object and position.
 */
package com.pelvemex.mba.tsoperator.listener

interface  DialogAnyClickListener{
    /**
     * view is untyped, so implementers must cast it.
     */
    fun onAnyClickListener(type:Int, view:Any, position: Int);
}
