/*
 * Callback interface for a tap on a list row or one of its views, with the row's position.
 */
package com.pelvemex.mba.tsoperator.listener

import android.view.View

interface OnItemClickListener {
    fun onClick(view: View, position: Int)
}
