/*
 * Boarding point of a service; the app reads none of its fields.
 */
package com.pelvemex.mba.tsoperator.pojo.available_routes

class BoardingPointDetail
