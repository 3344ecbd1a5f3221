/*
 * City with its branch offices; isExpand is the list's open state.
 */
package com.pelvemex.mba.tsoperator.pojo.contact_us

import com.google.gson.annotations.SerializedName

class ContactUsCity {
    @SerializedName("branch_details")
    var branchDetails: ArrayList<ContactUs> = ArrayList()

    @SerializedName("city_name")
    var cityName: String = ""

    @SerializedName("is_expand")
    var isExpand: Boolean = false
}
