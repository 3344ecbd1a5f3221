/*
 * Identity card of a saved traveller; the app reads none of its fields.
 */
package com.pelvemex.mba.tsoperator.pojo.existing_travellers

class IdCard
