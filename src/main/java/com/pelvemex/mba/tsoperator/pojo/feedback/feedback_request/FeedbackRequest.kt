/*
 * Body of the feedback call.
 */
package com.pelvemex.mba.tsoperator.pojo.feedback.feedback_request

import com.google.gson.annotations.SerializedName

class FeedbackRequest {
    /**
     * Only dept_id and mobile_number get snake_case keys; email, message and name use their Kotlin
     * names as JSON keys.
     */
    @SerializedName("dept_id")
    var deptId: String? = null

    var email: String? = null

    var message: String? = null

    @SerializedName("mobile_number")
    var mobileNumber: String? = null

    var name: String? = null
}
