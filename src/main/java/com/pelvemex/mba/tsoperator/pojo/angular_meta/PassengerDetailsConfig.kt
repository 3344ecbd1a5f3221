/*
 * Labels of the optional passenger fields; a null label hides the field.
 */
package com.pelvemex.mba.tsoperator.pojo.angular_meta

import com.google.gson.annotations.SerializedName

class PassengerDetailsConfig {
    var age: String? = null

    @SerializedName("id_no")
    var idNo: String? = null

    @SerializedName("id_type")
    var idType: String? = null

    var name: String? = null
}
