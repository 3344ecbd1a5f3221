/*
 * Referral programme of the customer: code, amount, terms and share text.
 */
package com.pelvemex.mba.tsoperator.pojo.refer_and_earn

class ReferAndEarnModel {
    var data: Data? = null

    var status: Boolean = false

    class Data {
        var how_it_works: String? = null

        var message: String = ""

        var referral_amount: String? = null

        var referral_code: String? = null

        var social_networking_sites: String? = null

        var terms_and_conditions: String? = null
    }
}
