/*
 * Passenger lookup result; the app reads none of its fields yet.
 */
package com.pelvemex.mba.tsoperator.pojo.passenger_info

class PassengerInfoModel
