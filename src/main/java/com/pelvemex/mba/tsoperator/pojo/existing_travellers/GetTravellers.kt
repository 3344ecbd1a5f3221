/*
 * Saved travellers of the customer; the app reads none of its fields yet.
 */
package com.pelvemex.mba.tsoperator.pojo.existing_travellers

class GetTravellers
