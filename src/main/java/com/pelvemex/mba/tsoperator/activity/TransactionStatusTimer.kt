/*
 * Polls the UPI transaction status of a payment screen (AddMoneyActivity, PaymentDetailsActivity):
 * every tick calls upiTransactionStatusApi, and when the time runs out,
 * stopTransactionStatusTimer(false) is called. For example, 60000/5000 ms gives about twelve polls.
 */
package com.pelvemex.mba.tsoperator.activity

import android.os.CountDownTimer

class TransactionStatusTimer (totalTime: Long, intervalTime :Long, private val addMoneyActivity: PaymentFlowActivity):CountDownTimer(totalTime, intervalTime) {


    override fun onTick(millisUntilFinished: Long) {
        addMoneyActivity.upiTransactionStatusApi()
    }

    override fun onFinish() {
       addMoneyActivity.stopTransactionStatusTimer(false)
    }

}
