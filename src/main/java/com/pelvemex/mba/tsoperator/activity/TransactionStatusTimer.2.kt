/*
 * Countdown timer that polls the activity's UPI transaction status on every tick, then asks it to
 * stop the timer when time runs out.
 */
package com.pelvemex.mba.tsoperator.activity

import android.os.CountDownTimer

private  class TransactionStatusTimer(
    milliseconds: Long,
    millsSeconds1: Long,
    private val activity: PhoneBookingActivity
) : CountDownTimer(milliseconds, millsSeconds1) {


    override fun onTick(millisUntilFinished: Long) {

        activity.upiTransactionStatusApi()
    }

    override fun onFinish() {
        activity.stopTransactionStatusTimer(false)
    }

}
