/*
 * Callback interface for the buttons of DialogUtils.customListDialog.
 */
package com.pelvemex.mba.tsoperator.listener

interface DialogListListener {
    fun onOkayButtonClick()
    fun onCancelButtonClick()
    fun onSignupButtonClick()
}
