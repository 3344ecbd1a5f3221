/*
 * Layout and details of one service: coach grid, stages, fares and taxes.
 */
package com.pelvemex.mba.tsoperator.pojo.service_details

import com.pelvemex.mba.tsoperator.pojo.cancellation_policies.CancellationPolicyModel
import com.google.gson.annotations.SerializedName

class ServiceDetails {
    @SerializedName("bus_type")
    var busType: String? = null

    @SerializedName("cancellation_policies")
    var cancellationPolicies: ArrayList<CancellationPolicyModel>? = null

    /**
     * Starts as an empty CoachDetails, so it is non-null even when coach_details is absent; its
     * own fields then stay null.
     */
    @SerializedName("coach_details")
    var coachDetails: CoachDetails = CoachDetails()

    var cost: String? = null

    @SerializedName("dep_date")
    var depDate: String? = null

    @SerializedName("dep_time")
    var depTime: String? = null

    /**
     * Defaults to an empty string, unlike the nullable cost, depDate and depTime.
     */
    var duration: String = ""

    /**
     * Nullable, while the service tax and social distancing flags below default to false.
     */
    @SerializedName("is_gst_applicable")
    var isGstApplicable: Boolean? = null

    @SerializedName("is_service_tax_applicable")
    var isServiceTaxApplicable: Boolean = false

    @SerializedName("is_social_distancing_guaranteed")
    var isSocialDistancingGuaranteed: Boolean = false

    var message: String? = null

    var number: String? = null

    var origin: String? = null

    @SerializedName("payment_page_banner")
    var paymentPageBanner: String? = null

    @SerializedName("popup_details")
    var popupDetails: PopupDetails? = null

    @SerializedName("stage_details")
    var stageDetails: ArrayList<StageDetail>? = null

    /**
     * Holds the grid size and one flat seat_details list; each SeatDetail places itself with its
     * own row_id and col_id.
     */
    class CoachDetails {
        /**
         * Kept as a String here, while DriverPosition holds a column as an Int.
         */
        @SerializedName("driver_position")
        var driverPosition: String? = null

        @SerializedName("no_of_cols")
        var noOfCols: Int? = null

        @SerializedName("no_of_rows")
        var noOfRows: Int? = null

        @SerializedName("seat_details")
        var seatDetails: ArrayList<SeatDetail>? = null
    }

    /**
     * Only the popup id is read.
     */
    class PopupDetails {
        var id: String? = null
    }
}
