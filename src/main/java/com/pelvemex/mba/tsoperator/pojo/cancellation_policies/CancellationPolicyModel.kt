/*
 * One cancellation rule, shown as its text by the cancellation policies screen.
 */
package com.pelvemex.mba.tsoperator.pojo.cancellation_policies

class CancellationPolicyModel {
    var policy: String? = null
}
