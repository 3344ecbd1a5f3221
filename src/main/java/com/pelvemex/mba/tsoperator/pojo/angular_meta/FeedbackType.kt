/*
 * Feedback department offered in the feedback form.
 */
package com.pelvemex.mba.tsoperator.pojo.angular_meta

class FeedbackType {
    var id: Int = 0

    var name: String = ""
}
