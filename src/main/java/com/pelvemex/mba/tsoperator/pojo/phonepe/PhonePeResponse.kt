/*
 * Payment page status response; the app reads none of its fields.
 */
package com.pelvemex.mba.tsoperator.pojo.phonepe

class PhonePeResponse
