/*
 * App-wide state for the running process: the operator's settings, copied from the angular meta
 * response when the app starts or a user logs in, and a few values screens hand to each other.
 * Nothing here is persisted.
 *
 * Screens read and set these values in several forms: as properties (some under an "is" name as
 * well), and through Java-style get/set/is functions. Each value is stored once; the other forms
 * point at it. @JvmField leaves the JVM names of the accessors free for those functions.
 */
package com.pelvemex.mba.tsoperator.app_data

import com.pelvemex.mba.tsoperator.pojo.angular_meta.FeedbackType
import com.pelvemex.mba.tsoperator.pojo.angular_meta.GSTValidation
import com.pelvemex.mba.tsoperator.pojo.angular_meta.IdCardType
import com.pelvemex.mba.tsoperator.pojo.angular_meta.Nationality
import com.pelvemex.mba.tsoperator.pojo.angular_meta.OfferPage
import com.pelvemex.mba.tsoperator.pojo.angular_meta.OffersDropdown
import com.pelvemex.mba.tsoperator.pojo.angular_meta.PassengerDetailsConfig
import com.pelvemex.mba.tsoperator.pojo.angular_meta.rb_virtual_banks
import com.pelvemex.mba.tsoperator.pojo.recent_search.RecentSearch

/**
 * As an object this is a single instance per process that all screens share. Until something sets
 * them, readers see empty strings, zeros, false and empty lists, and null only for gstInfo and
 * passengerDetailsConfig.
 */
object AppData {
    // Operator identity, contacts and links.
    @JvmField var operatorInternalURL: String? = ""
    /**
     * Non-null strings start as "", so screens can use them before anything is copied in. The
     * String? fields around them also start as "", but their set functions accept null.
     */
    @JvmField var subDomainName = ""
    @JvmField var operatorName = ""
    @JvmField var operatorEmail = ""
    @JvmField var headOfficeNumber = ""
    @JvmField var customerHelplineNumber = ""
    @JvmField var androidUrl = ""
    @JvmField var iosUrl = ""
    @JvmField var trackingo_url = ""
    @JvmField var trackingo_api_key = ""
    @JvmField var appPromotionUrl: String? = ""
    @JvmField var appPromotionType: String? = ""

    // Logos and images.
    @JvmField var smallLogo = ""
    /**
     * bigLogo has a get function below but no set function, so it is written only through the
     * field.
     */
    @JvmField var bigLogo = ""
    @JvmField var backgroundImage = ""
    /**
     * The four mobile logo URLs are nullable, and getMobileNavigationLogoURL and
     * getMobileLoginPageLogoURL return String?, so callers have to handle null.
     */
    @JvmField var mobileHomeLogoCenterURL: String? = ""
    @JvmField var mobileHomeLogoURL: String? = ""
    @JvmField var mobileNavigationLogoURL: String? = ""
    @JvmField var mobileLoginPageLogoURL: String? = ""

    // Booking settings.
    @JvmField var currencyType = ""
    @JvmField var offerMessage = ""
    @JvmField var allowedCountryCodes = ""
    @JvmField var payment_types: String? = ""
    @JvmField var loginType = ""
    @JvmField var serverDate = ""
    /**
     * The Int counts start at 0. advanceBookingDays has no set function and is written only
     * through the field.
     */
    @JvmField var maxSeats = 0
    @JvmField var phoneNumCount = 0
    @JvmField var advanceBookingDays = 0
    /**
     * Stored as given, 0.0 until set, with no range check here.
     */
    @JvmField var cancelProtectPercentage = 0.0
    /**
     * gstInfo and passengerDetailsConfig start as null, and their set functions accept null too,
     * so every read needs a null check.
     */
    @JvmField var gstInfo: GSTValidation? = null
    @JvmField var passengerDetailsConfig: PassengerDetailsConfig? = null
    /**
     * The lists start empty rather than null. Their set functions replace the stored reference, so
     * a screen still holding the old list keeps seeing the old items.
     */
    @JvmField var nationalityList: List<Nationality> = arrayListOf()
    @JvmField var feedbackTypesHash: List<FeedbackType> = arrayListOf()
    @JvmField var offerDropDown: List<OffersDropdown> = arrayListOf()
    @JvmField var offerPages: List<OfferPage> = arrayListOf()
    @JvmField var idCardTypes: List<IdCardType> = arrayListOf()
    /**
     * recentSearch is a MutableList, so screens can add or remove entries in place as well as
     * replace it through setRecentSearch.
     */
    @JvmField var recentSearch: MutableList<RecentSearch> = arrayListOf()
    /**
     * A val with no set function: its contents change in place, and getRbVirtualBanks returns this
     * same list.
     */
    @JvmField val rbVirtualBanks = arrayListOf<rb_virtual_banks>()

    // Feature switches.
    @JvmField var hideBusTicketText: Boolean? = false
    /**
     * hideBusTicketText above is Boolean? and setHideBusTicketText accepts null, so a read of it
     * can give null. This switch and all those below are non-null and start as false.
     */
    @JvmField var hideHomeBackgroundColor = false
    @JvmField var hidePostPone = false
    @JvmField var enableInAppStoreRating = false
    @JvmField var enableOtpOnSignUp = false
    @JvmField var showCoachLayoutInSingleView = false
    @JvmField var showCountriesIsdCodesSelection = false
    /**
     * showTrackMyBusIconOnHomePage, otpBasedAuthenticationToModifyTicket,
     * allowToCreateSpecialDiscountCoupon and allowCashCredit have no set function below, so they
     * are written only through the field.
     */
    @JvmField var showTrackMyBusIconOnHomePage = false
    @JvmField var showContactUs = false
    @JvmField var otpBasedAuthenticationToModifyTicket = false
    @JvmField var allowCashCouponValidationWithPhoneNumber = false
    @JvmField var allowToCreateSpecialDiscountCoupon = false
    @JvmField var allowPackageRequest = false
    @JvmField var allowCashCredit = false
    @JvmField var cancelProtect = false
    @JvmField var cancelProtectMandatory = false
    @JvmField var sendBookingViaWhatsapp = false
    @JvmField var passportDetailEnabled = false
    @JvmField var chargesInclusive = false
    @JvmField var couponValidateWithOtp = false
    @JvmField var searchAutocomplete = false
    @JvmField var sortWithCity = false
    /**
     * This switch is already stored under its "is" name, so no delegate below wraps it.
     * setWhatsappChatEnabled writes it and isWhatsappChatEnabled() reads it. The field and the
     * function share one name, which the JVM allows.
     */
    @JvmField var isWhatsappChatEnabled = false
    @JvmField var allowBpDpFare = false
    @JvmField var allowSmartMiles = false
    @JvmField var bimaEnabled = false
    @JvmField var couponAllowed = false
    @JvmField var generalLogin = false
    @JvmField var phoneBookingAllowed = false
    @JvmField var popUpEnabled = false
    @JvmField var promotionalWallet = false
    @JvmField var razorPayPGUsed = false
    @JvmField var recentSearches = false
    @JvmField var removeCancelOptionFromPublicSide = false
    @JvmField var roundTrip = false
    @JvmField var walletBooking = false

    // The same switches under their "is" names; JvmName moves their accessors off the names of
    // the functions below.
    @set:JvmName("setIsHideBusTicketText") var isHideBusTicketText by ::hideBusTicketText
    /**
     * Each delegate reads and writes the referenced field on every access, so it never holds a
     * copy that could go stale. For example, Java calls isAllowBpDpFareValue() and
     * setIsAllowBpDpFare(true), and both reach allowBpDpFare.
     */
    @get:JvmName("isAllowBpDpFareValue") @set:JvmName("setIsAllowBpDpFare") var isAllowBpDpFare by ::allowBpDpFare
    /**
     * A getter is renamed exactly where an is function of the same name exists below
     * (isAllowBpDpFare, isBimaEnabled, isCouponAllowed, isGeneralLogin, isRoundTrip). A setter is
     * renamed where a matching set function exists. The rest keep their default JVM names.
     */
    @set:JvmName("setIsAllowSmartMiles") var isAllowSmartMiles by ::allowSmartMiles
    @get:JvmName("isBimaEnabledValue") @set:JvmName("setIsBimaEnabled") var isBimaEnabled by ::bimaEnabled
    @get:JvmName("isCouponAllowedValue") @set:JvmName("setIsCouponAllowed") var isCouponAllowed by ::couponAllowed
    /**
     * Only the getter is renamed. The setter keeps setGeneralLogin, which no function here uses,
     * and it is the only way besides the field to write generalLogin.
     */
    @get:JvmName("isGeneralLoginValue") var isGeneralLogin by ::generalLogin
    @set:JvmName("setIsPhoneBookingAllowed") var isPhoneBookingAllowed by ::phoneBookingAllowed
    @set:JvmName("setIsPopUpEnabled") var isPopUpEnabled by ::popUpEnabled
    @set:JvmName("setIsPromotionalWallet") var isPromotionalWallet by ::promotionalWallet
    @set:JvmName("setIsRazorPayPGUsed") var isRazorPayPGUsed by ::razorPayPGUsed
    @set:JvmName("setIsRecentSearches") var isRecentSearches by ::recentSearches
    @set:JvmName("setIsRemoveCancelOptionFromPublicSide") var isRemoveCancelOptionFromPublicSide by ::removeCancelOptionFromPublicSide
    @get:JvmName("isRoundTripValue") @set:JvmName("setIsRoundTrip") var isRoundTrip by ::roundTrip
    @set:JvmName("setIsWalletBooking") var isWalletBooking by ::walletBooking

    // Values one screen hands to the next.
    @JvmField var addMoney = false
    /**
     * addMoney and these date strings have no functions; they are read and written only as fields.
     * Nothing here clears them, so a value stays until a screen overwrites it.
     */
    @JvmField var nextDate = ""
    @JvmField var arrivalDate = ""
    /**
     * The names ending in R are separate fields, so writing arrivalDate leaves arrivalDateR as it
     * was.
     */
    @JvmField var arrivalDateR = ""
    @JvmField var dpDate = ""
    @JvmField var dpDateR = ""

    // Java-style accessors, as some screens call them.
    fun getBigLogo() = bigLogo
    /**
     * Each get or is function reads the field when it is called, so it always gives the same value
     * as the property and any is-named delegate.
     */
    fun getCurrencyType() = currencyType
    fun getMobileLoginPageLogoURL() = mobileLoginPageLogoURL
    fun getMobileNavigationLogoURL() = mobileNavigationLogoURL
    fun getPayment_types() = payment_types
    fun getPhoneNumCount() = phoneNumCount
    fun getRbVirtualBanks() = rbVirtualBanks
    fun getShowCoachLayoutInSingleView() = showCoachLayoutInSingleView
    fun isAllowBpDpFare() = allowBpDpFare
    fun isAllowCashCredit() = allowCashCredit
    fun isBimaEnabled() = bimaEnabled
    fun isCouponAllowed() = couponAllowed
    fun isGeneralLogin() = generalLogin
    fun isRoundTrip() = roundTrip
    /**
     * In Kotlin, AppData.isWhatsappChatEnabled reaches the field and isWhatsappChatEnabled()
     * reaches this function; both give the same value.
     */
    fun isWhatsappChatEnabled() = isWhatsappChatEnabled

    /**
     * Each set function assigns its field directly, with no checks or conversion. The parameter
     * types match the fields, so the nullable ones take null here too.
     */
    fun setOperatorInternalURL(value: String?) { operatorInternalURL = value }
    fun setSubDomainName(value: String) { subDomainName = value }
    fun setOperatorName(value: String) { operatorName = value }
    fun setOperatorEmail(value: String) { operatorEmail = value }
    fun setHeadOfficeNumber(value: String) { headOfficeNumber = value }
    fun setCustomerHelplineNumber(value: String) { customerHelplineNumber = value }
    fun setAndroidUrl(value: String) { androidUrl = value }
    fun setIosUrl(value: String) { iosUrl = value }
    fun setTrackingo_url(value: String) { trackingo_url = value }
    fun setTrackingo_api_key(value: String) { trackingo_api_key = value }
    fun setAppPromotionUrl(value: String?) { appPromotionUrl = value }
    fun setAppPromotionType(value: String?) { appPromotionType = value }
    fun setSmallLogo(value: String) { smallLogo = value }
    fun setBackgroundImage(value: String) { backgroundImage = value }
    fun setMobileHomeLogoCenterURL(value: String?) { mobileHomeLogoCenterURL = value }
    fun setMobileHomeLogoURL(value: String?) { mobileHomeLogoURL = value }
    fun setMobileNavigationLogoURL(value: String?) { mobileNavigationLogoURL = value }
    fun setMobileLoginPageLogoURL(value: String?) { mobileLoginPageLogoURL = value }
    fun setCurrencyType(value: String) { currencyType = value }
    fun setOfferMessage(value: String) { offerMessage = value }
    fun setAllowedCountryCodes(value: String) { allowedCountryCodes = value }
    fun setPayment_types(value: String?) { payment_types = value }
    fun setLoginType(value: String) { loginType = value }
    fun setServerDate(value: String) { serverDate = value }
    fun setMaxSeats(value: Int) { maxSeats = value }
    fun setPhoneNumCount(value: Int) { phoneNumCount = value }
    fun setCancelProtectPercentage(value: Double) { cancelProtectPercentage = value }
    fun setGstInfo(value: GSTValidation?) { gstInfo = value }
    fun setPassengerDetailsConfig(value: PassengerDetailsConfig?) { passengerDetailsConfig = value }
    /**
     * These store the list passed in without copying it, so later changes the caller makes to a
     * mutable list show through AppData.
     */
    fun setNationalityList(value: List<Nationality>) { nationalityList = value }
    fun setFeedbackTypesHash(value: List<FeedbackType>) { feedbackTypesHash = value }
    fun setOfferDropDown(value: List<OffersDropdown>) { offerDropDown = value }
    fun setOfferPages(value: List<OfferPage>) { offerPages = value }
    fun setIdCardTypes(value: List<IdCardType>) { idCardTypes = value }
    fun setRecentSearch(value: MutableList<RecentSearch>) { recentSearch = value }
    fun setHideBusTicketText(value: Boolean?) { hideBusTicketText = value }
    fun setHideHomeBackgroundColor(value: Boolean) { hideHomeBackgroundColor = value }
    fun setHidePostPone(value: Boolean) { hidePostPone = value }
    fun setEnableInAppStoreRating(value: Boolean) { enableInAppStoreRating = value }
    fun setEnableOtpOnSignUp(value: Boolean) { enableOtpOnSignUp = value }
    fun setShowCoachLayoutInSingleView(value: Boolean) { showCoachLayoutInSingleView = value }
    fun setShowCountriesIsdCodesSelection(value: Boolean) { showCountriesIsdCodesSelection = value }
    fun setShowContactUs(value: Boolean) { showContactUs = value }
    fun setAllowCashCouponValidationWithPhoneNumber(value: Boolean) { allowCashCouponValidationWithPhoneNumber = value }
    fun setAllowPackageRequest(value: Boolean) { allowPackageRequest = value }
    fun setCancelProtect(value: Boolean) { cancelProtect = value }
    fun setCancelProtectMandatory(value: Boolean) { cancelProtectMandatory = value }
    fun setSendBookingViaWhatsapp(value: Boolean) { sendBookingViaWhatsapp = value }
    fun setPassportDetailEnabled(value: Boolean) { passportDetailEnabled = value }
    fun setChargesInclusive(value: Boolean) { chargesInclusive = value }
    fun setCouponValidateWithOtp(value: Boolean) { couponValidateWithOtp = value }
    fun setSearchAutocomplete(value: Boolean) { searchAutocomplete = value }
    fun setSortWithCity(value: Boolean) { sortWithCity = value }
    /**
     * The name drops the "is": setWhatsappChatEnabled writes the isWhatsappChatEnabled field.
     */
    fun setWhatsappChatEnabled(value: Boolean) { isWhatsappChatEnabled = value }
    /**
     * These write the same fields the is-named delegates reach, so setAllowBpDpFare(true) and
     * isAllowBpDpFare = true leave allowBpDpFare in the same state.
     */
    fun setAllowBpDpFare(value: Boolean) { allowBpDpFare = value }
    fun setAllowSmartMiles(value: Boolean) { allowSmartMiles = value }
    fun setBimaEnabled(value: Boolean) { bimaEnabled = value }
    fun setCouponAllowed(value: Boolean) { couponAllowed = value }
    fun setPhoneBookingAllowed(value: Boolean) { phoneBookingAllowed = value }
    fun setPopUpEnabled(value: Boolean) { popUpEnabled = value }
    fun setPromotionalWallet(value: Boolean) { promotionalWallet = value }
    fun setRazorPayPGUsed(value: Boolean) { razorPayPGUsed = value }
    fun setRecentSearches(value: Boolean) { recentSearches = value }
    fun setRemoveCancelOptionFromPublicSide(value: Boolean) { removeCancelOptionFromPublicSide = value }
    fun setRoundTrip(value: Boolean) { roundTrip = value }
    fun setWalletBooking(value: Boolean) { walletBooking = value }
}
