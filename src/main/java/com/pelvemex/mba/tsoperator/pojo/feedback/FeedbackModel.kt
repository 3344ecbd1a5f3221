/*
 * Result of sending feedback.
 */
package com.pelvemex.mba.tsoperator.pojo.feedback

class FeedbackModel {
    var message: String? = null

    var success: Boolean = false
}
