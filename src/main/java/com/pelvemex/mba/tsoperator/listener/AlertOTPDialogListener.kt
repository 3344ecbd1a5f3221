/*
 * Callback interface for DialogUtils.otpValidationDialog; the listener dismisses the dialog.
 */
package com.pelvemex.mba.tsoperator.listener

import android.app.AlertDialog

interface AlertOTPDialogListener {
    fun onCloseClick(builder: AlertDialog)
    fun onResendClick()
    fun onLoginClick(str: String, builder: AlertDialog)
}
