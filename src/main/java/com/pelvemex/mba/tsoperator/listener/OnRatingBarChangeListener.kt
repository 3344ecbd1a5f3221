/*
 * Callback interface for a rating change in a list row, with the row's position.
 */
package com.pelvemex.mba.tsoperator.listener

interface OnRatingBarChangeListener {
    fun onRatingBarChange(position: Int, rating: Float)
}
