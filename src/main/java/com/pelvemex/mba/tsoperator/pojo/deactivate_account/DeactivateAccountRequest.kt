/*
 * Gson request body with auth_token and status; under default Gson settings a field left null is
 * omitted from the output JSON.
 */
package com.pelvemex.mba.tsoperator.pojo.deactivate_account

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DeactivateAccountRequest {

    @SerializedName("auth_token")
    @Expose
    var authTtoken: String? = null

    @SerializedName("status")
    @Expose
    var status: String? = null
}
