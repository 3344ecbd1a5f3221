/*
 * Response of the payment status check; the app reads none of its fields.
 */
package com.pelvemex.mba.tsoperator.pojo

class PhonepeStatus
