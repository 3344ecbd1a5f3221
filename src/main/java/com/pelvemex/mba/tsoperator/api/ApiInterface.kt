/*
 * Declares the app's HTTP endpoints for a Retrofit client. Each abstract method maps to one
 * request, and Retrofit's generated proxy turns the annotated path, query, header, field, part and
 * body arguments into an OkHttp request. Every method returns an unexecuted Call, so nothing is
 * sent until a caller runs execute or enqueue, and each Call can run only once unless it is
 * cloned. Relative paths resolve against the base URL of the Retrofit instance that creates this
 * interface. Paths beginning with a slash resolve from that host's root, a full URL in an
 * annotation replaces the base, and @Url arguments supply the whole address at call time.
 */
package com.pelvemex.mba.tsoperator.api

import com.pelvemex.mba.tsoperator.pojo.PhonepeStatus
import com.pelvemex.mba.tsoperator.pojo.TicketDetailsAutofillData
import com.pelvemex.mba.tsoperator.pojo.TicketDetailsOTPModel
import com.pelvemex.mba.tsoperator.pojo.about_us.AboutUsModel
import com.pelvemex.mba.tsoperator.pojo.amenities.AmenitiesData
import com.pelvemex.mba.tsoperator.pojo.angular_meta.AngularMetaModel
import com.pelvemex.mba.tsoperator.pojo.angular_meta.WhatsappConfiguration
import com.pelvemex.mba.tsoperator.pojo.available_routes.AvailableRoutesModel
import com.pelvemex.mba.tsoperator.pojo.boarding.BoardingStageDetail
import com.pelvemex.mba.tsoperator.pojo.book_e_ticket.book_e_ticket_request.BookETicketRequest
import com.pelvemex.mba.tsoperator.pojo.booking.BookingModel
import com.pelvemex.mba.tsoperator.pojo.bpdp_filter.BpDpFilterResponse
import com.pelvemex.mba.tsoperator.pojo.cancellation_policies.CancelDataPojo
import com.pelvemex.mba.tsoperator.pojo.cancellation_policies.CancellationPolicyModel
import com.pelvemex.mba.tsoperator.pojo.change_password.ChangePasswordRequest
import com.pelvemex.mba.tsoperator.pojo.city_list.CityListResponse
import com.pelvemex.mba.tsoperator.pojo.contact_us.ContactUs
import com.pelvemex.mba.tsoperator.pojo.contact_us.ContactUsCity
import com.pelvemex.mba.tsoperator.pojo.coupons_offers.OffersModel
import com.pelvemex.mba.tsoperator.pojo.deactivate_account.DeactivateAccountRequest
import com.pelvemex.mba.tsoperator.pojo.deal_for_reservation.DealForReservation
import com.pelvemex.mba.tsoperator.pojo.deals.DealsModel
import com.pelvemex.mba.tsoperator.pojo.destination_pair.DestinationPairModel
import com.pelvemex.mba.tsoperator.pojo.destination_pair_single.SingleDestinationPair
import com.pelvemex.mba.tsoperator.pojo.dropping_stage_data.DroppingApiResponse
import com.pelvemex.mba.tsoperator.pojo.existing_travellers.GetTravellers
import com.pelvemex.mba.tsoperator.pojo.fare_breakup.FareBreakupModel
import com.pelvemex.mba.tsoperator.pojo.fare_breakup.fare_breakup_request.FareBreakupRequest
import com.pelvemex.mba.tsoperator.pojo.feedback.FeedbackModel
import com.pelvemex.mba.tsoperator.pojo.feedback.feedback_request.FeedbackRequest
import com.pelvemex.mba.tsoperator.pojo.forced_login.ValidateOTPRequest
import com.pelvemex.mba.tsoperator.pojo.forced_login.ValidateOTPResponse
import com.pelvemex.mba.tsoperator.pojo.forced_login.ValidatePhoneNumber
import com.pelvemex.mba.tsoperator.pojo.forced_login.ValidatePhoneNumberModel
import com.pelvemex.mba.tsoperator.pojo.forgot_password.ForgotPasswordModel
import com.pelvemex.mba.tsoperator.pojo.forgot_password.ResetPasswordModel
import com.pelvemex.mba.tsoperator.pojo.forgot_password.forgot_password_request.ForgotPasswordRequest
import com.pelvemex.mba.tsoperator.pojo.login.LoginModel
import com.pelvemex.mba.tsoperator.pojo.login.login_request.LoginRequest
import com.pelvemex.mba.tsoperator.pojo.packageBooking.BuscartourpackagesModel
import com.pelvemex.mba.tsoperator.pojo.packageBooking.PackageBookingSuccess
import com.pelvemex.mba.tsoperator.pojo.passenger_info.PassengerInfoModel
import com.pelvemex.mba.tsoperator.pojo.payment.Wallet
import com.pelvemex.mba.tsoperator.pojo.personal_info.PersonalInfoResponse
import com.pelvemex.mba.tsoperator.pojo.phonepe.PhonePeResponse
import com.pelvemex.mba.tsoperator.pojo.pincodeDetails.PinCodeResponse
import com.pelvemex.mba.tsoperator.pojo.privacy_policy.PrivacyPolicyModel
import com.pelvemex.mba.tsoperator.pojo.profile_pic_update.Response.ProfilePicUpdateResponse
import com.pelvemex.mba.tsoperator.pojo.recent_search.RecentSearchModel
import com.pelvemex.mba.tsoperator.pojo.refer_and_earn.ReferAndEarnModel
import com.pelvemex.mba.tsoperator.pojo.resend_otp_coupon.ResendOtpCoupon
import com.pelvemex.mba.tsoperator.pojo.reset_password.reset_password_request.ResetPasswordRequest
import com.pelvemex.mba.tsoperator.pojo.round_trip.round_trip_request.RoundTripRequest
import com.pelvemex.mba.tsoperator.pojo.send_otp_to_transfer_smart_mile.request.SendOTPToTransferSmartMileRequest
import com.pelvemex.mba.tsoperator.pojo.send_otp_to_transfer_smart_mile.response.SendOTPToTransferSmartMileResponse
import com.pelvemex.mba.tsoperator.pojo.service_details.ServiceDetails
import com.pelvemex.mba.tsoperator.pojo.sign_up.SignUpModel
import com.pelvemex.mba.tsoperator.pojo.sign_up.signup_request.SignupRequest
import com.pelvemex.mba.tsoperator.pojo.smart_miles_point.response.SmartMilesPointResponse
import com.pelvemex.mba.tsoperator.pojo.state_list.StateListResponse
import com.pelvemex.mba.tsoperator.pojo.tax_invoice.TaxInvoiceResponse
import com.pelvemex.mba.tsoperator.pojo.ticket_details.TicketDetailsModel
import com.pelvemex.mba.tsoperator.pojo.ticket_details.TicketDetailsVirtualPayModel
import com.pelvemex.mba.tsoperator.pojo.update_personal_info.Request.UpdatePersonalInfoRequest
import com.pelvemex.mba.tsoperator.pojo.update_personal_info.Response.UpdatePersonalInfoResponse
import com.pelvemex.mba.tsoperator.pojo.update_phone_no.Request.UpdatePhoneNoRequest
import com.pelvemex.mba.tsoperator.pojo.update_phone_no.Response.UpdatePhoneNoResponse
import com.pelvemex.mba.tsoperator.pojo.update_rating.UpdateFeedbackRating
import com.pelvemex.mba.tsoperator.pojo.upi_transaction_status.response.UpiTransactionStatusResponse
import com.pelvemex.mba.tsoperator.pojo.validate_coupon.ValidateCouponModel
import com.pelvemex.mba.tsoperator.pojo.validate_coupon_otp.ValidateCouponOtp
import com.pelvemex.mba.tsoperator.pojo.validate_mobile.ValidateMobileModel
import com.pelvemex.mba.tsoperator.pojo.verify_otp.Request.VerifyOTPRequest
import com.pelvemex.mba.tsoperator.pojo.verify_otp.Response.VerifyOTPResponse
import com.pelvemex.mba.tsoperator.pojo.verify_otp_and_transfer_points.request.VerifyOtpAndTransferPointsRequest
import com.pelvemex.mba.tsoperator.pojo.verify_otp_and_transfer_points.response.VerifyOTPAndTransferPointsResponse
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Retrofit reads each method's annotations the first time that method is invoked, unless the
 * Retrofit instance is set to validate eagerly. A malformed annotation therefore surfaces as an
 * exception on that first call, not when the interface is created.
 */
interface ApiInterface {
    /**
     * The fixed query flags are part of the template, and Retrofit appends bp and dp after them,
     * so the final URL holds both sets. Path values are percent-encoded, so a '/' inside
     * journeyDate becomes %2F rather than adding a segment. The template's device_id= always sends
     * an empty value.
     */
    @GET("api/available_routes/{sourceId}/{destinationId}/{journeyDate}.json?show_only_available_services=false&show_injourney_services=false&device_id=&operator_api_key=YOUR_OPERATOR_API_KEY&response_format=json")
    fun availableRoutes(
        @Path("sourceId") sourceId: String, @Path("destinationId") destinationId: String,
        @Path("journeyDate") journeyDate: String,
        @Query("bp") bp: String, @Query("dp") dp: String
    ): Call<AvailableRoutesModel>

    /**
     * This request is identical to availableRoutes except that auth_token is appended before bp
     * and dp, because Retrofit adds query parameters in declaration order. A change to one
     * template has to be copied to the other to keep the two requests in step.
     */
    @GET("api/available_routes/{sourceId}/{destinationId}/{journeyDate}.json?show_only_available_services=false&show_injourney_services=false&device_id=&operator_api_key=YOUR_OPERATOR_API_KEY&response_format=json")
    fun availableRoutesWithToken(
        @Path("sourceId") sourceId: String, @Path("destinationId") destinationId: String,
        @Path("journeyDate") journeyDate: String,
        @Query("auth_token") token: String,
        @Query("bp") bp: String, @Query("dp") dp: String
    ): Call<AvailableRoutesModel>

    /**
     * Kotlin's non-null String types mean all three keys are always present in the query, even
     * when a caller passes an empty string.
     */
    @GET("api/destination_pairs.json")
    fun destinationPair(
        @Query("app_bima_enabled") appBimaEnabled: String,
        @Query("response_format") responseFormat: String,
        @Query("device_id") deviceId: String
    ): Call<DestinationPairModel>

    /**
     * The body is expected as a JSON array and is read into a list. How a non-array body fails is
     * decided by the converter, not by this interface.
     */
    @GET("api/cancellation_policies.json")
    fun cancellationPolicy(
        @Query("locale") locale: String
    ): Call<List<CancellationPolicyModel>>

    /**
     * Boolean query values are sent through toString, so the last key becomes
     * otp_based_authentication_to_modify_ticket=true or =false.
     */
    @GET("api/ticket_details.json")
    @Headers("Content-Type: application/json")
    fun ticketDetails(
        @Query("ticket_number") ticketNumber: String, @Query("email_or_phone_number") emailPhoneNumber: String,
        @Query("journey_date") journeyDate: String,
        @Query("otp_based_authentication_to_modify_ticket") otpBasedAuthenticationToModifyTicket: Boolean
    ): Call<TicketDetailsModel>

    @POST("api/upi_transaction_status.json")
    fun upiTransactionStatus(@Query("pnr_number") pnr: String,@Query("wallet_recharge") walletRecharge: Boolean, @Query("ts_pay_gay_type") tsPayGayType: String):Call<UpiTransactionStatusResponse>

    /**
     * Uses the same endpoint as ticketDetails but sends only ticket_number, with no contact,
     * journey-date or OTP values in the request.
     */
    @GET("api/ticket_details.json")
    @Headers("Content-Type: application/json")
    fun getTicketDetails(
        @Query("ticket_number") ticketNumber: String
    ): Call<TicketDetailsModel>

    /**
     * The path starts with w/ rather than api/ but still resolves against the same base URL. The
     * reply is parsed as a list.
     */
    @GET("w/cms_js_content.json")
    @Headers("Content-Type: application/json")
    fun singleDestinationPair(): Call<List<SingleDestinationPair>>

    /**
     * Returns a raw Gson JsonArray, so callers read elements by index and key themselves instead
     * of through a model class.
     */
    @GET("api/journey_based_feedback_queries.json")
    @Headers("Content-Type: application/json")
    fun feedbackQueries(): Call<JsonArray>

    /**
     * The FeedbackRequest object becomes the whole request body through the Retrofit instance's
     * converter. No query parameters are added.
     */
    @Headers("Content-Type: application/json")
    @POST("api/feedback_message_from_app.json")
    fun writeFeedback(@Body params: FeedbackRequest): Call<FeedbackModel>

    /**
     * device_id is fixed as an empty query value in the template, so this request takes no
     * arguments.
     */
    @GET("api/contactus.json?device_id=")
    fun contactUs(
    ): Call<List<ContactUs>>

    /**
     * Same endpoint as contactUs with sortwithcity=true added, and the reply is read into
     * ContactUsCity items instead of ContactUs.
     */
    @GET("api/contactus.json?device_id=&sortwithcity=true")
    fun contactUsSortWithCity(
    ): Call<List<ContactUsCity>>

    /**
     * The parameter named email is sent under the contact_details key. The Kotlin name does not
     * limit what value may be passed.
     */
    @GET("api/cancel_e_ticket.json")
    @Headers("Content-Type: application/json")
    fun confirmCancellationTicket(
        @Query("ticket_number") ticketNumber: String,
        @Query("contact_details") email: String, @Query("travel_date") date: String,
        @Query("refund_type") refundType: String
    ): Call<CancelDataPojo>

    /**
     * seat_numbers is a single String, so several seats must already be joined into one value by
     * the caller. Retrofit percent-encodes reserved characters in that value.
     */
    @GET("api/cancel_partial_e_ticket.json")
    @Headers("Content-Type: application/json")
    fun cancelTicketPartially(
        @Query("ticket_number") ticketNumber: String,
        @Query("contact_details") email: String, @Query("travel_date") date: String,
        @Query("refund_type") refundType: String, @Query("seat_numbers") selectedNumber: String
    ): Call<CancelDataPojo>

    /**
     * Only the query string carries data, and Retrofit sends an empty body for this POST. The key
     * here is seat_number, singular, unlike the seat_numbers key used by the partial-cancel calls.
     */
    @Headers("Content-Type: application/json")
    @POST("api2/can_cancel.json")
    fun getCancellationChargesDetails(
        @Query("ticket_number") ticketNumber: String,
        @Query("seat_number") seat_number: String
    ): Call<CancelDataPojo>

    /**
     * Wallet variant of cancelTicketPartially. auth_token is declared before selectedNumber, so it
     * lands ahead of seat_numbers in the query, following parameter order.
     */
    @GET("api/cancel_partial_e_ticket.json")
    @Headers("Content-Type: application/json")
    fun cancelTicketPartiallyWallet(
        @Query("ticket_number") ticketNumber: String,
        @Query("contact_details") email: String,
        @Query("travel_date") date: String,
        @Query("refund_type") refundType: String,
        @Query("auth_token") token: String,
        @Query("seat_numbers") selectedNumber: String
    ): Call<CancelDataPojo>

    /**
     * Wallet variant of confirmCancellationTicket; its only addition is auth_token after
     * refund_type.
     */
    @GET("api/cancel_e_ticket.json")
    @Headers("Content-Type: application/json")
    fun confirmCancellationTicketForWallet(
        @Query("ticket_number") ticketNumber: String,
        @Query("contact_details") email: String, @Query("travel_date") date: String,
        @Query("refund_type") refundType: String, @Query("auth_token") token: String
    ): Call<CancelDataPojo>

    /**
     * fcm_key, auth_token and imei all travel in the query, and the POST body is empty. The reply
     * is parsed with CancelDataPojo, the same type the cancellation calls return.
     */
    @Headers("Content-Type: application/json")
    @POST(" api2/store_player_id.json?")
    fun sendFCMToken(
        @Query("fcm_key") fcm: String,
        @Query("auth_token") token: String, @Query("imei") imei: String
    ): Call<CancelDataPojo>

    /**
     * The Kotlin parameter authToken is sent as api_key and p1 as platform. The names in the
     * annotations, not the Kotlin names, form the query.
     */
    @GET("bus_operator_app/api/get_offers")
    @Headers("Content-Type: application/json")
    fun getOffers(
        @Query("api_key") authToken: String,
        @Query("platform") p1: String
    ): Call<OffersModel>

    /**
     * Both parameters are always sent. getStateListWithGST reaches the same endpoint with from_gst
     * added.
     */
    @GET("api/state_list.json")
    @Headers("Content-Type: application/json")
    fun getStateListApi(
        @Query("auth_token") authToken: String,
        @Query("country_code") countryCode: String
    ): Call<StateListResponse>

    /**
     * from_gst is a Boolean, so it reaches the server as the text true or false, after auth_token
     * and country_code.
     */
    @GET("api/state_list.json")
    @Headers("Content-Type: application/json")
    fun getStateListWithGST(
        @Query("auth_token") authToken: String,
        @Query("country_code") countryCode: String,
        @Query("from_gst") fromGST: Boolean
    ): Call<StateListResponse>

    /**
     * The Kotlin name fromGST here is a String sent under gst_number. It is not the Boolean flag
     * that getStateListWithGST sends.
     */
    @GET("api/get_pincodes_state_info.json")
    @Headers("Content-Type: application/json")
    fun getPinCodeDetails(
        @Query("pincode") pincode: String,
        @Query("gst_number") fromGST: String
    ): Call<PinCodeResponse>

    /**
     * state_code comes before country_code in the query because Retrofit keeps the parameter
     * order.
     */
    @GET("api/city_list.json")
    @Headers("Content-Type: application/json")
    fun getCityListApi(
        @Query("auth_token") authToken: String,
        @Query("state_code") stateCode: String, @Query("country_code") countryCode: String
    ): Call<CityListResponse>

    /**This api is resposible for Fetching Details of the Booked Ticket.
     * and Autofill the User's Details   ***************/
    @GET("api/ticket_details_release_ticket.json")
    @Headers("Content-Type: application/json")
    fun ticketDetailsAutofillApi(
        @Query("ticket_number") ticketNumber: String,
        @Query("res") res: String
    ): Call<TicketDetailsAutofillData>

    @GET("api2/get_quick_search_list.json?auth_token")
    @Headers("Content-Type: application/json")
    fun getRecentSearch(
        @Query("auth_token") authToken: String
    ): Call<RecentSearchModel>

    /**
     * platform travels as an HTTP header, while the LoginRequest body carries the sign-in data.
     * device_id stays an empty query value from the template.
     */
    @Headers("Content-Type: application/json")
    @POST("api2/login.json?device_id=")
    fun login(
        @Header("platform") platform: String,
        @Body params: LoginRequest
    ): Call<LoginModel>

    /**
     * Two separate arguments are sent under the name platform: platformHeader as a header and
     * platform as a query value. Nothing here ties them together. The reply uses LoginModel, the
     * same type as login.
     */
    @Headers("Content-Type: application/json")
    @POST("api2/confirm_login_with_otp.json")
    fun confirmLoginWithOtp(
        @Header("platform") platformHeader: String,
        @Query("mobile_number") mobileNumber: String,
        @Query("device_id") deviceId: String, @Query("new_otp") newOtp: String,
        @Query("platform") platform: String, @Query("response_format") response_format: String,
        @Query("key") key: String
    ): Call<LoginModel>

    /**
     * productinfo has a Kotlin default argument. Kotlin fills it in before the proxy is invoked,
     * so omitting it still sends the parameter. This call and phonePeWebWalletFailure differ only
     * by that parameter.
     */
    @GET("customers/web_wallet_payment/{customer_transaction_id}?")
    @Headers("Content-Type: application/json")
    fun phonePeWebWalletSuccess(
        @Path("customer_transaction_id") customerTransactionId: String,
        @Query("amount") amount: String,
        @Query("productinfo") phonePe: String = "phonepe_wallet_recharge"
    ): Call<Any>

    /**
     * Same path as phonePeWebWalletSuccess but without productinfo. The response type Any leaves
     * the shape of the body to the converter.
     */
    @GET("customers/web_wallet_payment/{customer_transaction_id}?")
    @Headers("Content-Type: application/json")
    fun phonePeWebWalletFailure(
        @Path("customer_transaction_id") customerTransactionId: String,
        @Query("amount") amount: String
    ): Call<Any>

    /**
     * phonePeSuccess and phonePeFailure share the conpay path. The success call sends only
     * is_from_mobile, and the failure call adds order_id. Both read the reply as a String.
     */
    @GET("t_tickets/conpay/{pnr_num}?")
    fun phonePeSuccess(
        @Path("pnr_num") pnrNum: String,
        @Query("is_from_mobile") isFromMobile: String
    ): Call<String>

    /**
     * order_id goes ahead of is_from_mobile in the query because Retrofit follows parameter order.
     */
    @GET("t_tickets/conpay/{pnr_num}?")
    fun phonePeFailure(
        @Path("pnr_num") pnrNum: String,
        @Query("order_id") orderId: String,
        @Query("is_from_mobile") isFromMobile: String
    ): Call<String>

    /**
     * Shares the web_wallet_payment path with the other wallet callbacks. In this pair, the
     * success call adds payment_id and razorPayWebWalletFailure adds order_id.
     */
    @GET("customers/web_wallet_payment/{customer_transaction_id}?")
    @Headers("Content-Type: application/json")
    fun razorPayWebWalletSuccess(
        @Path("customer_transaction_id") customerTransactionId: String,
        @Query("amount") amount: String,
        @Query("payment_id") paymentId: String
    ): Call<Any>

    @GET("customers/web_wallet_payment/{customer_transaction_id}?")
    @Headers("Content-Type: application/json")
    fun razorPayWebWalletFailure(
        @Path("customer_transaction_id") customerTransactionId: String,
        @Query("amount") amount: String, @Query("order_id") orderId: String
    ): Call<Any>

    /**
     * Same conpay path as phonePeSuccess, with payment_id placed before is_from_mobile.
     */
    @GET("t_tickets/conpay/{pnr_num}?")
    fun razorPaySuccess(
        @Path("pnr_num") pnrNum: String, @Query("payment_id") paymentId: String,
        @Query("is_from_mobile") isFromMobile: String
    ): Call<String>

    /**
     * Has the same path, parameters and annotations as phonePeFailure, so the two produce
     * identical URLs for equal arguments.
     */
    @GET("t_tickets/conpay/{pnr_num}?")
    fun razorPayFailure(
        @Path("pnr_num") pnrNum: String,
        @Query("order_id") orderId: String,
        @Query("is_from_mobile") isFromMobile: String
    ): Call<String>

    /**
     * Four query values are sent, with auth_token first, followed by the ticket number, journey
     * date and contact value.
     */
    @GET("api/get_tax_invoice_pdf_url.json")
    @Headers("Content-Type: application/json")
    fun taxInvoiceApi(
        @Query("auth_token") authToken: String,
        @Query("ticket_number") ticketNumber: String,
        @Query("journey_date") journeyDate: String,
        @Query("email_or_phone_number") emailPhoneNumber: String
    ): Call<TaxInvoiceResponse>

    /**
     * resId fills the path segment before .json and is percent-encoded, so it cannot add extra
     * segments. isRoundTrip is a String, not a Boolean, so the caller chooses its exact text.
     */
    @GET("api/service_details/{resId}.json")
    @Headers("Content-Type: application/json")
    fun serviceDetails(
        @Path("resId") resId: String,
        @Query("origin_id") originId: String,
        @Query("destination_id") destinationId: String,
        @Query("is_round_trip") isRoundTrip: String,
        @Query("device_id") deviceId: String,
        @Query("auth_token") authToken: String
    ): Call<ServiceDetails>

    /**
     * The same request as serviceDetails, with boarding_at and drop_off appended after auth_token.
     */
    @GET("api/service_details/{resId}.json")
    @Headers("Content-Type: application/json")
    fun serviceDetailsBPDP(
        @Path("resId") resId: String,
        @Query("origin_id") originId: String,
        @Query("destination_id") destinationId: String,
        @Query("is_round_trip") isRoundTrip: String,
        @Query("device_id") deviceId: String,
        @Query("auth_token") authToken: String,
        @Query("boarding_at") boardingAt: String,
        @Query("drop_off") dropOff: String
    ): Call<ServiceDetails>

    /**
     * Uses a different path, bima_service_details, but the same parameters and response type as
     * serviceDetails.
     */
    @GET("api/bima_service_details/{resId}.json")
    @Headers("Content-Type: application/json")
    fun serviceDetailsBima(
        @Path("resId") resId: String,
        @Query("origin_id") originId: String,
        @Query("destination_id") destinationId: String,
        @Query("is_round_trip") isRoundTrip: String,
        @Query("device_id") deviceId: String,
        @Query("auth_token") authToken: String
    ): Call<ServiceDetails>

    /**
     * origin and destination are marked encoded = true, so Retrofit treats them as already
     * URL-encoded. A value such as A%20B is sent unchanged instead of becoming A%2520B, so callers
     * must encode these two values themselves. isCancelProtect is the only Boolean; every other
     * flag is a String whose exact text the caller decides. The query and the FareBreakupRequest
     * body go out together in one POST.
     */
    @Headers("Content-Type: application/json")
    @POST("api2/fare_break_up.json")
    fun fareBreakup(
        @Query("res_id") resId: String,
        @Query(value = "origin", encoded = true) origin: String,
        @Query(value = "destination", encoded = true) destination: String,
        @Query("boarding_at") boardingAt: String,
        @Query("drop_off") dropOff: String,
        @Query("no_of_seats") seats: String,
        @Query("native_app_type") nativeAppType: String,
        @Query("is_mobile_app") isMobileApp: String,
        @Query("is_round_trip") isRoundTrip: String,
        @Query("is_bima") isBima: String,
        @Query("device_id") deviceId: String,
        @Query("return_res_id") returnResId: String,
        @Query("auth_token") authToken: String,
        @Query("is_wallet") isWallet: String,
        @Query("is_e_phone_booking") isEPhoneBooking: String,
        @Query("is_cancel_protect") isCancelProtect: Boolean,
        @Body params: FareBreakupRequest
    ): Call<FareBreakupModel>

    /**
     * Data is split between the query string (reservation, stops, flags, token) and the
     * BookETicketRequest body. The reply is a raw JsonObject, so the caller extracts fields by
     * key. The three trailing Booleans go out as true or false, and every String flag is sent
     * exactly as passed.
     */
    @Headers("Content-Type: application/json")
    @POST("api/book_e_ticket.json")
    fun bookETicket(
        @Query("reservation_id") resId: String,
        @Query("origin_id") originId: String,
        @Query("destination_id") destinationId: String,
        @Query("boarding_at") boardingAt: String,
        @Query("drop_off") dropOff: String,
        @Query("is_whatsapp_update") isWhatsappUpdate: String,
        @Query("no_of_seats") seats: String,
        @Query("referral_code") referralCode: String,
        @Query("pay_gay_type") payGayType: String,
        @Query("native_app_type") nativeAppType: String,
        @Query("is_e_phone_booking") isEPhoneBooking: String,
        @Query("is_wallet_booking") isWalletBooking: String,
        @Query("is_bima_ticket") isBimaTicket: String,
        @Query("device_id") deviceId: String,
        @Query("auth_token") authToken: String,
        @Query("is_wallet_promotional") isWalletPromotional: String,
        @Query("wake_up_call_applicable") wakeupCallApplicable: String,
        @Query("v_bank") vBank: String,
        @Query("is_cancel_protect") isCancelProtect: Boolean,
        @Query("is_payment_intent_flow") isPaymentIntentFlow: Boolean,
        @Query("is_upi_app_present") isUpiAppPresent: Boolean,
        @Body params: BookETicketRequest
    ): Call<JsonObject>

    /**
     * Extends the bookETicket query with return_reservation_id, return_boarding_at,
     * return_drop_off and no_of_seats_r. Here device_id precedes is_bima_ticket, the reverse of
     * bookETicket's order, which changes only the order of keys in the query.
     */
    @Headers("Content-Type: application/json")
    @POST("api/book_roundtrip_ticket.json")
    fun roundTripTicket(
        @Query("reservation_id") resId: String,
        @Query("origin_id") originId: String,
        @Query("destination_id") destinationId: String,
        @Query("boarding_at") boardingAt: String,
        @Query("drop_off") dropOff: String,
        @Query("is_whatsapp_update") isWhatsappUpdate: String,
        @Query("no_of_seats") seats: String,
        @Query("referral_code") referralCode: String,
        @Query("pay_gay_type") payGayType: String,
        @Query("return_reservation_id") returnReservationId: String,
        @Query("return_boarding_at") returnBoardingAt: String,
        @Query("return_drop_off") return_drop_off: String,
        @Query("no_of_seats_r") returnSeats: String,
        @Query("native_app_type") nativeAppType: String,
        @Query("is_e_phone_booking") isEPhoneBooking: String,
        @Query("is_wallet_booking") isWalletBooking: String,
        @Query("device_id") deviceId: String,
        @Query("is_bima_ticket") isBimaTicket: String,
        @Query("auth_token") authToken: String,
        @Query("is_wallet_promotional") isWalletPromotional: String,
        @Query("wake_up_call_applicable") wakeupCallApplicable: String,
        @Query("v_bank") vBank: String,
        @Query("is_cancel_protect") isCancelProtect: Boolean,
        @Query("is_payment_intent_flow") isPaymentIntentFlow: Boolean,
        @Query("is_upi_app_present") isUpiAppPresent: Boolean,
        @Body params: RoundTripRequest
    ): Call<JsonObject>

    /**
     * The body carries all caller input, and device_id stays an empty query value from the
     * template.
     */
    @Headers("Content-Type: application/json")
    @POST("api2/forgot_password.json?device_id=")
    fun forgotPassword(
        @Body params: ForgotPasswordRequest
    ): Call<ForgotPasswordModel>

    /**
     * A body-only POST; the trailing '?' in the template adds no parameters of its own.
     */
    @Headers("Content-Type: application/json")
    @POST("api2/reset_password_with_mobile_number.json?")
    fun resetPassword(
        @Body params: ResetPasswordRequest
    ): Call<ResetPasswordModel>

    /**
     * Both values travel in the query, and Retrofit sends an empty POST body. The reply is
     * ForgotPasswordModel, the same type forgotPassword returns.
     */
    @Headers("Content-Type: application/json")
    @POST("api2/login_with_otp.json")
    fun loginWithOtp(
        @Query("mobile_number") mobileNumber: String,
        @Query("device_id") deviceId: String
    ): Call<ForgotPasswordModel>

    /**
     * The query key is spelled referal_code, which is distinct from the referral_code key of
     * bookETicket. Each call sends the spelling in its own annotation.
     */
    @Headers("Content-Type: application/json")
    @POST("api2/signup.json?device_id=")
    fun signup(
        @Query("referal_code") referal_code: String,
        @Body params: SignupRequest
    ): Call<SignUpModel>

    @FormUrlEncoded
    @POST
    fun payment(@Url url: String, @FieldMap params: Map<String, String>): Call<String>

    /**
     * Sends a GET to whatever URL the caller passes and reads the reply as a String.
     */
    @GET
    fun paymentRedirectPayPelvemex(@Url url: String): Call<String>

    @GET("api/personal_info.json")
    @Headers("Content-Type: application/json")
    fun getPersonalInfoApi(
        @Query("auth_token") authToken: String
    ): Call<PersonalInfoResponse>

    /**
     * The Kotlin parameter token is sent as is_mobile_app, not as an auth token.
     */
    @GET("api/whats_app_support_configuration.json?")
    @Headers("Content-Type: application/json")
    fun getChatConfig(
        @Query("is_mobile_app") token: String
    ): Call<WhatsappConfiguration>

    /**
     * device_id and auth_token go in the query, while the password fields go in the body. The
     * reply uses LoginModel.
     */
    @Headers("Content-Type: application/json")
    @POST("api2/change_password.json")
    fun changePassword(
        @Query("device_id") deviceId: String, @Query("auth_token") authToken: String,
        @Body params: ChangePasswordRequest
    ): Call<LoginModel>


    @GET("api/refer_and_earn.json?")
    @Headers("Content-Type: application/json")
    fun referAndEarnApi(
        @Query("auth_token") token: String
    ): Call<ReferAndEarnModel>

    /**
     * platform goes as a header, and auth_token is appended after the template's fixed device_id,
     * is_android and response_format values.
     */
    @GET("api/angular_meta_app.json?device_id=&is_android=true&response_format=json")
    fun getAngularMeta(
        @Header("platform") platform: String,
        @Query("auth_token") token: String
    ): Call<AngularMetaModel>


    /**
     * The path resolves against the base URL of the Retrofit instance that creates this interface.
     * The merchant header and the merchantId path segment come from separate arguments, and
     * nothing here ties them together.
     */
    @GET("apis/hermes/pg/v1/status/{merchantId}/{merchantTransactionId}")
    @Headers("Content-Type: application/json")
    fun getPhonepeTransactionStatus(
        @Header("X-VERIFY") xVerify: String,
        @Header("X-MERCHANT-ID") xMerchantId: String,
        @Path("merchantId") merchantId: String,
        @Path("merchantTransactionId") merchantTransactionId: String
    ): Call<PhonepeStatus>

    @Headers("Content-Type: application/json")
    @POST("apis/hermes/pg/v1/pay")
    fun getPhonepePayPageTransactionStatus(
        @Header("X-VERIFY") xVerify: String,
        @Body body: RequestBody
    ): Call<PhonePeResponse>

    /**
     * isSpecialDiscountCoupon goes out as true or false; the other four values are sent as given.
     */
    @GET("api/validate_coupon_code.json")
    @Headers("Content-Type: application/json")
    fun validateCoupon(
        @Query("coupon_code") couponCode: String, @Query("email_id") emailId: String,
        @Query("response_format") responseFormat: String, @Query("phone_number") phoneNumber: String,
        @Query("is_special_discount_coupon") isSpecialDiscountCoupon: Boolean
    ): Call<ValidateCouponModel>

    /**
     * The reply is parsed as a JSON list of ValidateCouponOtp, not as a single object.
     */
    @GET("api/validate_otp_for_coupon.json")
    @Headers("Content-Type: application/json")
    fun validateCouponOtp(
        @Query("coupon_code") couponCode: String, @Query("new_otp") newOtp: String,
        @Query("key") key: String, @Query("device_id") deviceId: String
    ): Call<List<ValidateCouponOtp>>

    /**
     * Like validateCouponOtp, the reply is a list, here read into ResendOtpCoupon items.
     */
    @GET("api/resend_otp_for_coupon.json")
    @Headers("Content-Type: application/json")
    fun resendOtpForCoupon(
        @Query("coupon_code") couponCode: String, @Query("email_id") email: String,
        @Query("device_id") deviceId: String
    ): Call<List<ResendOtpCoupon>>

    @GET("api/policy_tab.json")
    fun privacyPolicy(): Call<PrivacyPolicyModel>


    /**
     * The whole request is the ValidateOTPRequest body. ticketDetailOtpConfirmationApi sends the
     * same request type to a different endpoint.
     */
    @Headers("Content-Type: application/json")
    @POST("api2/validate_otp.json")
    fun validateOTP(
        @Body params: ValidateOTPRequest
    ): Call<ValidateOTPResponse>

    /**
     * Reaches ticket_details.json again; the Kotlin name origin is sent as device_id.
     */
    @GET("api/ticket_details.json")
    @Headers("Content-Type: application/json")
    fun checkPrePostPoneTicket(
        @Query("ticket_number") ticketNumber: String, @Query("device_id") origin: String
    ): Call<TicketDetailsModel>


    /**
     * Sends a POST with a ValidatePhoneNumber body. validateMobileNumber reaches the same path
     * with a GET and a query value.
     */
    @Headers("Content-Type: application/json")
    @POST("api2/validate_mobile_number.json")
    fun validatePhoneNumber(
        @Body params: ValidatePhoneNumber
    ): Call<ValidatePhoneNumberModel>


    /**
     * preposttype is sent as pre_post_open_type, and the reply is parsed with the ticket-details
     * model.
     */
    @GET("api/open_e_ticket.json")
    @Headers("Content-Type: application/json")
    fun updatePrePostType(
        @Query("ticket_number") ticketNumber: String, @Query("pre_post_open_type") preposttype: String,
        @Query("device_id") deviceId: String
    ): Call<TicketDetailsModel>

    /**
     * The Kotlin names ticketNumber and preposttype are sent as reservation_id and city_id.
     */
    @GET("api/get_dropping_stages.json")
    @Headers("Content-Type: application/json")
    fun getDroppingStageListApi(
        @Query("reservation_id") ticketNumber: String,
        @Query("city_id") preposttype: String
    ): Call<DroppingApiResponse>

    /**
     * nativeAppType defaults to "10" when a caller omits it, so native_app_type=10 is still sent.
     * Because this defaulted parameter precedes required ones, a caller that omits it must pass
     * isPaymentIntentFlow and isUpiAppPresent by name.
     */
    @GET("api2/add_money_to_wallet.json")
    @Headers("Content-Type: application/json")
    fun addMoney(
        @Query("auth_token") authenticationToken: String,
        @Query("amount") amount: String,
        @Query("pay_gay_type") paymentType: String,
        @Query("native_app_type") nativeAppType: String = "10",
        @Query("is_payment_intent_flow") isPaymentIntentFlow: Boolean,
        @Query("is_upi_app_present") isUpiAppPresent: Boolean
    ): Call<JsonObject>

    /**
     * getCustomerBalance and getAllTransactions both parse their replies into Wallet, so one model
     * type serves both endpoints.
     */
    @GET("api2/get_customer_balance.json")
    @Headers("Content-Type: application/json")
    fun getCustomerBalance(
        @Query("auth_token") authenticationToken: String
    ): Call<Wallet>

    @GET("api2/customer_account_transactions.json")
    @Headers("Content-Type: application/json")
    fun getAllTransactions(
        @Query("auth_token") authenticationToken: String
    ): Call<Wallet>

    //Get BP DP List
    @GET("api/get_bp_dp")
    @Headers("Content-Type: application/json")
    fun getBpDpListApi(
        @Query("origin_id") originId: String, @Query("destination_id") destId: String,
        @Query("travel_date") travelDate: String,
        @Query("show_only_available_services") showOnlyAvailableServices: Boolean,
        @Query("show_injourney_services") showInJourneyServices: Boolean
    ): Call<BpDpFilterResponse>

    /**
     * The PNR is sent twice, as a path segment and as the pnr_number query value, each from its
     * own argument. Unlike the other conpay templates, this one has no trailing '?'.
     */
    @GET("t_tickets/conpay/{pnr_num}")
    fun easebuzzSuccessApi(
        @Path("pnr_num") pnrNum: String, @Query("pnr_number") pnrNumber: String,
        @Query("amount") amount: String,
        @Query("email") email: String, @Query("phone") phone: String
    ): Call<String>

    /**
     * product_info defaults to "easebuzz" when omitted. The key is product_info with an
     * underscore, distinct from the productinfo key in phonePeWebWalletSuccess.
     */
    @GET("customers/web_wallet_payment/{pnr_num}")
    fun easebuzzWalletApi(
        @Path("pnr_num") pnrNum: String, @Query("pnr_number") pnrNumber: String,
        @Query("amount") amount: String,
        @Query("email") email: String,
        @Query("phone") phone: String, @Query("product_info") productInfo: String = "easebuzz"
    ): Call<String>

    @Multipart
    @POST("api/profile_pic_update.json")
    fun profilePicUpdateApi(

        @Query("auth_token") authToken: String,
        @Part file: MultipartBody.Part
    ): Call<ProfilePicUpdateResponse>

    /**
     * The token goes in the query, and the profile fields go in the body produced by the
     * converter.
     */
    @Headers("Content-Type: application/json")
    @POST("api/update_personal_info.json")
    fun updatePersonalInfoApi(
        @Query("auth_token") authToken: String, @Body updatePersonalInfoRequest: UpdatePersonalInfoRequest
    ): Call<UpdatePersonalInfoResponse>

    /**
     * Boarding stages are selected by reservation and city ids; getDroppingStageListApi takes the
     * same pair of keys.
     */
    @GET("api/get_boarding_stages.json")
    @Headers("Content-Type: application/json")
    fun getBoardingPoints(
        @Query("reservation_id") reservationId: String,
        @Query("city_id") cityId: String
    ): Call<BoardingStageDetail>


    @Headers("Content-Type: application/json")
    @POST("api/update_phone_no.json")
    fun updatePhoneNoApi(
        @Query("auth_token") authToken: String, @Body updatePhoneNoRequest: UpdatePhoneNoRequest
    ): Call<UpdatePhoneNoResponse>

    /**
     * The new contact, stop and country values are sent in the query of a GET. The reply is parsed
     * as BoardingStageDetail, the type getBoardingPoints also returns.
     */
    @GET("api/update_booking.json?")
    @Headers("Content-Type: application/json")
    fun updateTicketDetails(
        @Query("pnr_number") pnrNumber: String, @Query("phone_number") phoneNumber: String,
        @Query("boarding_at") boardingPointId: String, @Query("country_code") countryId: String,
        @Query("dropping_at") droppingAt: String, @Query("email_id") emailId: String
    ): Call<BoardingStageDetail>

    /**
     * Reuses ValidateOTPRequest as the body but returns TicketDetailsOTPModel instead of
     * ValidateOTPResponse.
     */
    @Headers("Content-Type: application/json")
    @POST("api/ticket_detail_otp_confirmation.json")
    fun ticketDetailOtpConfirmationApi(
        @Body requestBody: ValidateOTPRequest
    ): Call<TicketDetailsOTPModel>

    @Headers("Content-Type: application/json")
    @POST("api/verify_otp.json")
    fun verifyOTPApi(
        @Query("auth_token") authToken: String,
        @Body verifyOTPRequest: VerifyOTPRequest
    ): Call<VerifyOTPResponse>

    /**
     * sendOTPToTransferSmartMileApi and verifyOTPAndTransferPointsApi both put the token in the
     * query and their data in a JSON body. Nothing in this interface enforces the order in which
     * they are called.
     */
    @Headers("Content-Type: application/json")
    @POST("api2/send_otp_to_transfer_smart_mile.json")
    fun sendOTPToTransferSmartMileApi(
        @Query("auth_token") token: String,
        @Body sendOTPToTransferSmartMileRequest: SendOTPToTransferSmartMileRequest
    ): Call<SendOTPToTransferSmartMileResponse>

    @Headers("Content-Type: application/json")
    @POST("api2/verify_otp_and_transfer_points.json")
    fun verifyOTPAndTransferPointsApi(
        @Query("auth_token") token: String,
        @Body verifyOtpAndTransferPointsRequest: VerifyOtpAndTransferPointsRequest
    ): Call<VerifyOTPAndTransferPointsResponse>

    /**
     * pageNumber is an Int sent as its decimal text; for example, 2 becomes page=2.
     */
    @GET("api2/smart_transactions.json?")
    @Headers("Content-Type: application/json")
    fun getSmartMilesPointApi(
        @Query("auth_token") token: String,
        @Query("page") pageNumber: Int
    ): Call<SmartMilesPointResponse>

    @GET("api2/bus_car_tour_packages.json?")
    fun getpackageFormVerification(
        @Query("auth_token") token: String
    ): Call<BuscartourpackagesModel>

    /**
     * Takes no arguments, so the whole request is fixed by the path.
     */
    @GET("api/about_us.json")
    fun aboutUs(): Call<AboutUsModel>

    @POST("api2/package_booking.json")
    @Headers("Content-Type: application/json")
    fun package_booking(
        @Query("auth_token") token: String,
        @Body data: RequestBody,
    ): Call<PackageBookingSuccess>

    /**
     * device_id goes in the query and the account status change in the body. The reply uses
     * LoginModel.
     */
    @Headers("Content-Type: application/json")
    @POST("api2/current_customer_status_update.json")
    fun activateDeactivateAccountApi(
        @Query("device_id") deviceId: String, @Body params: DeactivateAccountRequest
    ): Call<LoginModel>

    /**
     * The leading slash resolves from the host root and drops any path the base URL has. For
     * example, a base of host/app/ gives host/api2/get_passenger_info.
     */
    @GET("/api2/get_passenger_info")
    @Headers("Content-Type: application/json")
    fun getPassengerInfo(
        @Query("search_value") searchValue: String
    ): Call<PassengerInfoModel>
    /**
     * A complete URL in the annotation replaces the Retrofit base URL, so this call goes to the
     * Google Maps directions service whatever host the rest of the interface uses. The caller
     * supplies the key value.
     */
    @GET("https://maps.googleapis.com/maps/api/directions/json")
    @Headers("Content-Type: application/json")
    fun getDirection(
        @Query("origin") origin: String,
        @Query("destination") destination: String,
        @Query("key") key: String
    ): Call<JsonObject>


    /** Existing Travellers*/

    @POST("api/travellers_list.json")
    @Headers("Content-Type: application/json")
    fun getTravellers(
        @Query("query") query: String,
        @Query("device_id") deviceId: String,
        @Query("auth_token") authToken: String
    ): Call<GetTravellers>

    /**
     * The leading slash resolves from the host root. limit=50 and offset=0 are fixed, so only the
     * first 50 bookings are requested and no paging argument exists. The token is sent both as an
     * auth_token header and as an auth_token query value, from two separate arguments.
     */
    @GET("/api2/my_bookings.json?limit=50&offset=0")
    @Headers("Content-Type: application/json")
    fun getBooking(
        @Header("auth_token") authToken: String,
        @Query("auth_token") token: String
    ): Call<BookingModel>


    /**
     * isFromMobile is a Boolean here, sent as true or false, whereas the other conpay calls take
     * it as a String.
     */
    @GET("t_tickets/conpay/{pnr_num}?")
    fun conPayTechProcess3Api(
        @Path("pnr_num") pnrNum: String,
        @Query("msg") msg: String,
        @Query("is_from_mobile") isFromMobile: Boolean
    ): Call<String>

    /**
     * Same web_wallet_payment path as the other wallet callbacks, with amount, msg and a Boolean
     * is_from_mobile in that order.
     */
    @GET("customers/web_wallet_payment/{customer_transaction_id}?")
    @Headers("Content-Type: application/json")
    fun conPayTechProcess3WebWalletApi(
        @Path("customer_transaction_id") customerTransactionId: String,
        @Query("amount") amount: String,
        @Query("msg") msg: String,
        @Query("is_from_mobile") isFromMobile: Boolean
    ): Call<String>

    @GET("api/get_category_type_amenities.json")
    @Headers("Content-Type: application/json")
    fun getAmenities(
        @Query("res_id") resId: String
    ): Call<AmenitiesData>

    /**
     * A query-only GET whose reply is a raw JsonObject, like the booking calls. Its three Booleans
     * go out as true or false.
     */
    @GET("api/confirm_e_phone_ticket.json?")
    @Headers("Content-Type: application/json")
    fun confirmPhoneBooking(
        @Query("pnr_number") pnr_number: String,
        @Query("is_wallet_booking") is_wallet_booking: String,
        @Query("auth_token") auth_token: String,
        @Query("native_app_type") nativeAppType: String,
        @Query("pay_gay_type") payGayType: String,
        @Query("is_cancel_protect") isCancelProtect: Boolean,
        @Query("is_payment_intent_flow") isPaymentIntentFlow: Boolean,
        @Query("is_upi_app_present") isUpiAppPresent: Boolean
    ): Call<JsonObject>

    /**
     * Same path as validatePhoneNumber, but sent as a GET with mobile_number in the query.
     */
    @GET("api2/validate_mobile_number.json")
    @Headers("Content-Type: application/json")
    fun validateMobileNumber(@Query("mobile_number") mobileNumber: String): Call<ValidateMobileModel>

    /**
     * reservationIds is one String, so more than one id must be joined by the caller before
     * sending.
     */
    @GET("api/deals_for_reservations.json")
    @Headers("Content-Type: application/json")
    fun dealForReservation(
        @Query("reservation_ids") reservationIds: String,
        @Query("coupon_type") couponType: String,
        @Query("device_id") deviceId: String,
        @Query("auth_token") authToken: String,
        @Query("is_android") isAndroid: String
    ): Call<DealForReservation>

    /**
     * The Kotlin apiKey is sent as api_key, and the reply is kept as a raw JsonObject to be read
     * by key.
     */
    @GET("api/qoute_previous_pnr_discount.json")
    @Headers("Content-Type: application/json")
    fun getPreviousPnr(
        @Query("api_key") apiKey: String,
        @Query("previous_pnr_number") previousPnrNumber: String,
        @Query("reservation_id") reservationId: String,
        @Query("seat_numbers") seatNumbers: String,
        @Query("phone_number") phoneNumber: String
    ): Call<JsonObject>

    /**
     * Uses a different path from the other ticket-detail calls, and the reply parses into
     * TicketDetailsVirtualPayModel.
     */
    @GET("api2/virtual_pay_completed.json")
    @Headers("Content-Type: application/json")
    fun ticketDetailsApi2(@Query("pnr_number") pnrNumber: String): Call<TicketDetailsVirtualPayModel>

    /**
     * pnr_number and device_id travel in the query. The rating data is a caller-built RequestBody
     * sent unchanged apart from its Content-Type.
     */
    @POST("api/update_feedback_ratings.json")
    @Headers("Content-Type: application/json")
    fun updateFeedbackRating(
        @Query("pnr_number") pnrNumber: String, @Query("device_id") deviceId: String, @Body data: RequestBody
    ): Call<UpdateFeedbackRating>

    /**
     * The leading slash and the fixed coupon_type query mean this call takes no arguments and
     * always resolves from the host root.
     */
    @GET("/api/deals.json?coupon_type=2")
    @Headers("Content-Type: application/json")
    fun deals(
    ): Call<DealsModel>
}
