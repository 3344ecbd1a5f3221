/*
 * Callback interface for the three buttons of DialogUtils.customMultipleButtonDialog and
 * autoSignupDialog; the dialog hands over the entered values (and itself, to be dismissed).
 */
package com.pelvemex.mba.tsoperator.listener

import android.app.AlertDialog

interface DialogMultiButtonListener {
    fun onLeftButtonClick()
    fun onCenterButtonClick(name: String, email: String, mobile: String)
    fun onRightButtonClick(str: String, builder: AlertDialog, name: String, email: String, phone: String)
}
