/*
 * GST address details from the meta response.
 */
package com.pelvemex.mba.tsoperator.pojo.angular_meta

class GSTValidation {
    var city: String? = null

    var pinCode: String? = null

    var state: String? = null
}
