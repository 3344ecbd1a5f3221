/*
 * Body of the round trip booking call; no screen builds it yet.
 */
package com.pelvemex.mba.tsoperator.pojo.round_trip.round_trip_request

class RoundTripRequest
