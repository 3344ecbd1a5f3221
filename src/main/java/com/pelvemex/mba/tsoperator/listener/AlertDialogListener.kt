/*
 * Callback interface for the two buttons of DialogUtils.alertFunction (and the one of
 * smartMilesOTPDialog).
 */
package com.pelvemex.mba.tsoperator.listener

interface AlertDialogListener {
    fun okClick()
    fun cancelClick()
}
