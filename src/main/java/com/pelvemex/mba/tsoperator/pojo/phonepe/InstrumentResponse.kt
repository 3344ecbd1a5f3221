/*
 * Payment instrument part of a payment response; the app reads none of its fields.
 */
package com.pelvemex.mba.tsoperator.pojo.phonepe

class InstrumentResponse
