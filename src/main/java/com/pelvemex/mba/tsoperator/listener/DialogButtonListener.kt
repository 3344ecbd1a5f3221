/*
 * Callback interface for the single button of DialogUtils.customSingleButtonDialog.
 */
package com.pelvemex.mba.tsoperator.listener

interface DialogButtonListener {
    fun onOkButtonClick()
}
