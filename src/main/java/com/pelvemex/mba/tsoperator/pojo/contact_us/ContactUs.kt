/*
 * Branch office with its address, contact details and map position.
 */
package com.pelvemex.mba.tsoperator.pojo.contact_us

import com.google.gson.annotations.SerializedName

class ContactUs {
    var address: String = ""

    @SerializedName("contact_details")
    var contactDetails: String = ""

    var latitude: String? = null

    var longitude: String? = null

    var name: String = ""
}
