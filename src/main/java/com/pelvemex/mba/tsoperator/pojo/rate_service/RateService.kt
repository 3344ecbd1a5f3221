/*
 * One question of the service rating and the rating given.
 */
package com.pelvemex.mba.tsoperator.pojo.rate_service

class RateService {
    var question: String? = null

    var rating: String? = null
}
