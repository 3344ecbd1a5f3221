/*
 * One cancellation rule; the app only passes the list on.
 */
package com.pelvemex.mba.tsoperator.pojo.cancellation_policies

class CancellationPolicyModel
