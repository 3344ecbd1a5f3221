/*
 * Previous ticket part of the fare-breakup request; no screen fills it yet.
 */
package com.pelvemex.mba.tsoperator.pojo.fare_breakup.fare_breakup_request

class PreviousPnrDetails
