/*
 * Holds one block of configuration decoded from a JSON response by Gson, with each property tied
 * to one JSON key through its SerializedName annotation. Scalar settings sit next to nested
 * objects and lists (cities, feedback types, charges, ID card types, offer pages, banks,
 * nationalities) whose shapes live in their own classes. The class has no methods: Gson builds an
 * instance and fills the mutable properties by reflection, and callers then read them directly.
 * Any key missing from the payload leaves its property at the initializer value, so the defaults
 * declared here decide what callers see for partial responses.
 */
package com.pelvemex.mba.tsoperator.pojo.angular_meta

import com.pelvemex.mba.tsoperator.pojo.service_details.PayGayType
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property has an initializer, so the class has a no-arg constructor. Gson calls it before
 * assigning fields, which is why the declared defaults survive for keys the JSON omits.
 */
class AngularMetaResult {

    /**
     * Most Boolean flags are nullable and start as null, so a missing key gives null, not false.
     * Callers have to handle three states (true, false, null) instead of two.
     */
    @SerializedName("apply_offer_coupon_manually")
    @Expose
    var applyOfferCouponManually: Boolean? = null

    @SerializedName("android_url")
    @Expose
    var androidUrl: String? = null

    @SerializedName("ios_url")
    @Expose
    var iosUrl: String? = null

    @SerializedName("google_analytics_key")
    @Expose
    var googleAnalyticsKey: String? = null

    @SerializedName("mobikwik_terms_and_cond")
    @Expose
    var mobikwikTermsAndCond: String? = null

    @SerializedName("paytm_terms_and_cond")
    @Expose
    var paytmTermsAndCond: String? = null

    @SerializedName("operator_email")
    @Expose
    var operatorEmail: String? = null

    @SerializedName("operator_api_key")
    @Expose
    var operatorApiKey: String? = null

    @SerializedName("travels_name")
    @Expose
    var travelsName: String? = null

    @SerializedName("enable_otp_on_signup")
    @Expose
    var enableOtpOnSignup: Boolean? = null

    @SerializedName("small_logo")
    @Expose
    var smallLogo: String? = null

    @SerializedName("big_logo")
    @Expose
    var bigLogo: String? = null

    /**
     * The SerializedName string must match the server key character for character, including
     * "popular_cites". The Kotlin property can be renamed freely, but changing the annotation
     * string breaks the mapping.
     */
    @SerializedName("popular_cites")
    @Expose
    var popularCites: List<PopularCite>? = null

    @SerializedName("open_tic_tnc")
    @Expose
    var openTicTnc: String? = null

    @SerializedName("pre_post_tnc")
    @Expose
    var prePostTnc: String? = null

    @SerializedName("offer_message")
    @Expose
    var offerMessage: String? = null

    @SerializedName("head_office_name")
    @Expose
    var headOfficeName: String? = null

    @SerializedName("head_office_address")
    @Expose
    var headOfficeAddress: String? = null

    @SerializedName("head_office_number")
    @Expose
    var headOfficeNumber: String? = null

    @SerializedName("ho_contact_details")
    @Expose
    var hoContactDetails: String? = null

    @SerializedName("customer_helpline_number")
    @Expose
    var customerHelplineNumber: String? = null

    @SerializedName("customer_helpline_call")
    @Expose
    var customerHelplineCall: String? = null

    @SerializedName("do_not_show_timings_for_stages")
    @Expose
    var doNotShowTimingsForStages: Boolean? = null

    /**
     * Starts as false, unlike the null-initialized flags above. A missing key therefore reads as
     * false, but an explicit JSON null still sets it to null because the type is nullable.
     */
    @SerializedName("hide_prepost_pone")
    @Expose
    var hidePrepostPone: Boolean? = false

    /**
     * Typed as Any?, so Gson picks the runtime type from the JSON token. A number such as 98
     * becomes the Double 98.0, a string stays a String, an object becomes a map and an array
     * becomes a list.
     */
    @SerializedName("owner_number")
    @Expose
    var ownerNumber: Any? = null

    /**
     * Despite the boolean-style name, this holds a nested UpdatePojo decoded from a JSON object.
     * If the payload sends a bare true or false here, Gson fails with a syntax error instead of
     * coercing it.
     */
    @SerializedName("is_check_for_update")
    @Expose
    var isCheckForUpdate: UpdatePojo? = null

    @SerializedName("operator_currency")
    @Expose
    var operatorCurrency: String? = null

    /**
     * Gson reads any JSON number into this Double, so an integer value such as 10 arrives as 10.0.
     */
    @SerializedName("eticket_discount_percent")
    @Expose
    var eticketDiscountPercent: Double? = null

    @SerializedName("payment_gateway_charges")
    @Expose
    var paymentGatewayCharges: Double? = null

    @SerializedName("convenience_charge_percent")
    @Expose
    var convenienceChargePercent: Double? = null

    @SerializedName("convenience_charges_label")
    @Expose
    var convenienceChargesLabel: String? = null

    @SerializedName("payment_gateway_charges_type")
    @Expose
    var paymentGatewayChargesType: String? = null

    @SerializedName("subdomain")
    @Expose
    var subdomain: String? = null

    /**
     * Non-null Boolean with an inferred type, stored as a primitive. An absent key and an explicit
     * JSON null both leave it at false, since Gson skips assigning null to primitive fields.
     */
    @SerializedName("is_promotional_wallet")
    @Expose
    var isPromotionalWallet = false

    /**
     * Same dynamic typing as the owner number above: numbers arrive as Double and objects as maps,
     * so readers must check the runtime type before casting.
     */
    @SerializedName("promotional_wallet_key_value")
    @Expose
    var promotionalWalletKeyValue: Any? = null

    @SerializedName("footer_data")
    @Expose
    var footerData: String? = null

    @SerializedName("payment_types")
    @Expose
    var paymentTypes: String? = null

    @SerializedName("currency_type")
    @Expose
    var currencyType: String? = null

    @SerializedName("locale")
    @Expose
    var locale: String? = null

    @SerializedName("theme_name")
    @Expose
    var themeName: String? = null

    @SerializedName("feedback_type")
    @Expose
    var feedbackType: List<FeedbackType>? = null

    /**
     * Gson reads the element type PayGayType from the field's generic signature and decodes each
     * array entry into it. A missing key leaves the list null.
     */
    @SerializedName("pg_charges")
    @Expose
    var pgCharges: List<PayGayType>? = null

    @SerializedName("hide_home_background_color")
    @Expose
    var hideHomeBackgroundColor = false

    @SerializedName("server_date_format")
    @Expose
    var serverDateFormat: String? = null

    @SerializedName("id_card_types")
    @Expose
    var idCardTypes: List<IdCardType>? = null

    @SerializedName("color")
    @Expose
    var color: String? = null

    @SerializedName("favicon")
    @Expose
    var favicon: String? = null

    /**
     * Gson accepts 6 or "6" here, and also 6.0 because it is integral. A fractional value such as
     * 6.5 fails parsing, and a missing key leaves null.
     */
    @SerializedName("maxseats_per_eticket")
    @Expose
    var maxseatsPerEticket: Int? = null

    @SerializedName("server_date")
    @Expose
    var serverDate: String? = null

    @SerializedName("server_time")
    @Expose
    var serverTime: String? = null

    /**
     * Declared as String, so a JSON number is kept as its literal text. For example, 1700000
     * arrives as "1700000" and must be parsed before any arithmetic.
     */
    @SerializedName("milli_second_time")
    @Expose
    var milliSecondTime: String? = null

    @SerializedName("operator_internal_url")
    @Expose
    var operatorInternalUrl: String? = null

    @SerializedName("charges_inclusive")
    @Expose
    var chargesInclusive: Boolean? = null

    @SerializedName("app_color_codes")
    @Expose
    var appColorCodes: AppColorCodes? = null

    @SerializedName("trackingo_url")
    @Expose
    var trackingoUrl: String? = null

    @SerializedName("trackingo_api_key")
    @Expose
    var trackingoApiKey: String? = null

    @SerializedName("is_coupon_validate_with_otp")
    @Expose
    var isCouponValidateWithOtp: Boolean? = null

    @SerializedName("is_coupon_allowed")
    @Expose
    var isCouponAllowed: Boolean? = null

    @SerializedName("coupon_id_proof_details")
    @Expose
    var couponIdDetails: Boolean? = null

    @SerializedName("send_booking_via_whatsapp")
    @Expose
    var sendBookingViaWhatsapp: Boolean? = null

    @SerializedName("is_passport_detail_enabled")
    @Expose
    var isPassportDetailEnabled: Boolean? = null

    @SerializedName("phone_number_count")
    @Expose
    var phoneNumberCount: String? = null

    @SerializedName("is_phone_booking_allowed")
    @Expose
    var isPhoneBookingAllowed: Boolean? = null

    @SerializedName("is_remove_cancel_option_from_public_side")
    @Expose
    var isRemoveCancelOptionFromPublicSide: Boolean? = null

    @SerializedName("is_searchresults_fare_includes_service_tax")
    @Expose
    var isSearchresultsFareIncludesServiceTax: Boolean? = null

    @SerializedName("is_allow_promotion_offers")
    @Expose
    var isAllowPromotionOffers: Boolean? = null

    @SerializedName("customer_already_booked")
    @Expose
    var customerAlreadyBooked: Boolean? = null

    @SerializedName("is_bima_enabled")
    @Expose
    var isBimaEnabled: Boolean? = null

    @SerializedName("restrict_partial_cancellation")
    @Expose
    var restrictPartialCancellation: Boolean? = null

    @SerializedName("is_recent_searches")
    @Expose
    var isRecentSearches: Boolean? = null

    @SerializedName("is_push_notification")
    @Expose
    var isPushNotification: Boolean? = null

    @SerializedName("sort_with_city")
    @Expose
    var sortWithCity: Boolean? = null

    @SerializedName("search_autocomplete")
    @Expose
    var searchAutocomplete: Boolean? = null

    @SerializedName("login_type")
    @Expose
    var loginType: String? = null

    @SerializedName("blood_groups")
    @Expose
    var bloodGroups: List<String>? = null

    @SerializedName("is_general_login")
    @Expose
    var isGeneralLogin: Boolean? = null

    @SerializedName("is_drop_off_mandatory")
    @Expose
    var isDropOffMandatory: Boolean? = null

    @SerializedName("is_allow_discount")
    @Expose
    var isAllowDiscount: Boolean? = null

    @SerializedName("allowed_country_codes")
    @Expose
    var allowedCountryCodes: String? = null

    @SerializedName("show_contact_us")
    @Expose
    var showContactUs: Boolean? = null

    @SerializedName("wallet_booking")
    @Expose
    var walletBooking: Boolean? = null

    @SerializedName("selection_mode")
    @Expose
    var selectionMode: String? = null

    @SerializedName("service_tax_percent")
    @Expose
    var serviceTaxPercent: Double? = null

    @SerializedName("is_allow_cash_credit_in_public_side")
    @Expose
    var isAllowCashCreditInPublicSide: Boolean? = null

    @SerializedName("is_round_trip")
    @Expose
    var isRoundTrip: Boolean? = null

    @SerializedName("offer_pages")
    @Expose
    var offerPages: List<OfferPage>? = null

    @SerializedName("offers_dropdown")
    @Expose
    var offersDropdown: List<OffersDropdown>? = null

    @SerializedName("channel_partner")
    @Expose
    var channelPartner: String? = null

    @SerializedName("hide_bus_ticket_text")
    @Expose
    var hideBusTicketText: Boolean? = false

    @SerializedName("corporate_companies_list")
    @Expose
    var corporateCompaniesList: List<CorporateCompaniesList>? = null

    @SerializedName("can_cancel_mul_tics_with_cash_credit")
    @Expose
    var canCancelMulTicsWithCashCredit: Boolean? = null

    /**
     * Starts as an empty ArrayList, so a response without this key yields an empty list rather
     * than null. The element class rb_virtual_banks is used by its own name.
     */
    @SerializedName("rb_virtual_banks")
    @Expose
    var rbVirtualBanks: List<rb_virtual_banks> = ArrayList()

    @SerializedName("passenger_details_config")
    @Expose
    var passengerDetailsConfig: PassengerDetailsConfig? = null

    @SerializedName("allow_bp_dp_fare")
    @Expose
    var allowBpDpFare: Boolean? = null

    @SerializedName("is_allow_smart_miles")
    @Expose
    var isAllowSmartMiles: Boolean? = false

    @SerializedName("is_cancel_protect")
    @Expose
    var isCancelProtect: Boolean? = false

    @SerializedName("is_cancel_protect_mandatory")
    @Expose
    var isCancelProtectMandatory: Boolean? = false

    @SerializedName("is_pop_up_enabled")
    @Expose
    var isPopUpEnabled: Boolean? = false

    /**
     * Defaults to 0.0 rather than null, so a missing key reads as a zero percentage.
     */
    @SerializedName("cancel_protect_percentage")
    @Expose
    var cancelProtectPercentage: Double? = 0.0

    /**
     * Defaults to an empty string, so an absent key gives "" and callers testing only for null
     * will treat it as present.
     */
    @SerializedName("background_image")
    @Expose
    var backgroundImage: String? = ""

    @SerializedName("allow_package_request")
    @Expose
    var allowPackageRequest: Boolean? = false

    @SerializedName("converted_currency_in_usd")
    @Expose
    var convertedCurrencyInUsd: Double? = null

    @SerializedName("chili_currency_str")
    @Expose
    var chiliCurrencyStr: String? = null

    @SerializedName("show_whatsapp_chat_in_public")
    @Expose
    var showWhatsappChatInPublic: Boolean? = false

    /**
     * Non-null Int stored as a primitive. The 90 survives both a missing key and an explicit JSON
     * null, and only a numeric value in the payload replaces it.
     */
    @SerializedName("advance_booking_days")
    @Expose
    var advanceBookingDays: Int = 90

    /**
     * Like the other unannotated-type booleans below, this is primitive and stays false unless the
     * payload sends true.
     */
    @SerializedName("otp_based_authentication_to_modify_ticket")
    @Expose
    var otpBasedAuthenticationToModifyTicket = false

    @SerializedName("allow_to_create_special_discount_coupon")
    @Expose
    var allowToCreateSpecialDiscountCoupon = false

    @SerializedName("enable_in_app_store_rating")
    @Expose
    var enableInAppStoreRating = false

    /**
     * The four mobile logo URLs start as empty strings, so a missing key gives "" rather than
     * null. An explicit JSON null can still set them to null because the type is nullable.
     */
    @SerializedName("mobile_home_logo_center_url")
    @Expose
    var mobileHomeLogoCenterURL: String? = ""

    @SerializedName("mobile_home_logo_url")
    @Expose
    var mobileHomeLogoURL: String? = ""

    @SerializedName("mobile_navigation_logo_url")
    @Expose
    var mobileNavigationLogoURL: String? = ""

    @SerializedName("mobile_login_page_logo_url")
    @Expose
    var mobileLoginPageLogoURL: String? = ""

    @SerializedName("show_track_my_bus_icon_on_home_page")
    @Expose
    var showTrackMyBusIconOnHomePage = false

    @SerializedName("show_countries_isd_codes_selection")
    @Expose
    var showCountriesIsdCodesSelection = false

    /**
     * Nested object decoded from a JSON object; it stays null when the key is absent.
     */
    @SerializedName("app_promotion")
    @Expose
    var appPromotion: AppPromotion? = null

    /**
     * Nested GSTValidation object decoded from a JSON object; it stays null when the key is
     * absent.
     */
    @SerializedName("gst_info")
    @Expose
    var gstInfo: GSTValidation? = null

    @SerializedName("show_coach_layout_in_single_view")
    @Expose
    var showCoachLayoutInSingleView = false

    /**
     * Primitive flag that stays false unless the payload sends true under the exact key
     * "is_razorpay_pg_used".
     */
    @SerializedName("is_razorpay_pg_used")
    @Expose
    var isRazorPayPGUsed = false

    @SerializedName("allow_cash_coupon_validation_with_phone_number")
    @Expose
    var allowCashCouponValidationWithPhoneNumber = false

    /**
     * Starts as an empty ArrayList of Nationality, so an absent key gives an empty list and
     * callers can iterate without a null check.
     */
    @SerializedName("nationality")
    @Expose
    var nationality: List<Nationality> = ArrayList()


}
