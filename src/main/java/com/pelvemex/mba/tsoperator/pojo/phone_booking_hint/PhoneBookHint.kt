/*
 * Parsed hint settings with text, a banner number and a color string; text and color default to
 * empty strings, banner to null.
 */
package com.pelvemex.mba.tsoperator.pojo.phone_booking_hint

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PhoneBookHint {
    @SerializedName("pbh_text")
    @Expose
    var pbhText: String = ""

    @SerializedName("pbh_banner")
    @Expose
    var pbhBanner: Int? = null



    @SerializedName("pbh_color")
    @Expose
    var pbhColor: String = ""
}
