/*
 * Search result of the available routes call: one Result per service.
 */
package com.pelvemex.mba.tsoperator.pojo.available_routes

class AvailableRoutesModel {
    var result: ArrayList<Result>? = null
}
