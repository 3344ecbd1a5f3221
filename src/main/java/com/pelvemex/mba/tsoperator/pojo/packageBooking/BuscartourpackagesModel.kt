/*
 * Package form check; the app reads none of its fields.
 */
package com.pelvemex.mba.tsoperator.pojo.packageBooking

class BuscartourpackagesModel
