/*
 * Countdown timer that polls the activity's UPI transaction status on every tick, then asks it to
 * stop the timer when time runs out.
 */
package com.pelvemex.mba.tsoperator.activity

import android.os.CountDownTimer

// PhoneBookingActivity comes with the payment screens; nest this timer in it (a same-named top-level class clashes).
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
