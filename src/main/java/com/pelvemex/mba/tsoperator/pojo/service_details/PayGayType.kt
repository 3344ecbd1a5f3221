/*
 * Payment gateway type offered at payment.
 */
package com.pelvemex.mba.tsoperator.pojo.service_details

import com.google.gson.annotations.SerializedName

/**
 * The id and the name both come as Strings, under pay_gay_type_id and pay_gay_type_name.
 */
class PayGayType {
    @SerializedName("pay_gay_type_id")
    var payGayTypeId: String? = null

    @SerializedName("pay_gay_type_name")
    var payGayTypeName: String? = null
}
