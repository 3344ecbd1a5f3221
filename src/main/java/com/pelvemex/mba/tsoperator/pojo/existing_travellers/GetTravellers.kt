/*
 * Saved travellers of the customer.
 */
package com.pelvemex.mba.tsoperator.pojo.existing_travellers

class GetTravellers {
    var result: ArrayList<TravellersList>? = null
}
