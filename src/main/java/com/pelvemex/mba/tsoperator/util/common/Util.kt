/*
 * Keeps the booking flow's shared state in top-level variables, with setter and getter pairs that
 * screens use to pass search results, chosen stages, schedules, seats and payment options from one
 * screen to the next, and separate slots for the return leg. The rest are helpers that keep no
 * state of their own: date string conversions through SimpleDateFormat, view theming chosen by a
 * numeric type code, phone and email checks that toast on failure, Firebase event logging tied to
 * a session id kept in SharedPreferences, and inset padding for API 34 and above. The last group
 * serves payment screens: RecyclerView lists, reading server JSON answers, building the gateway
 * call and opening the gateway page or a UPI app. State lives only in memory, so a value is
 * whatever the last setter stored in this process.
 */
package com.pelvemex.mba.tsoperator.util.common

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Build
import android.provider.OpenableColumns
import android.text.InputFilter
import android.util.Base64
import android.util.Log
import android.util.Patterns
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.core.widget.ImageViewCompat

import com.pelvemex.mba.tsoperator.R
import com.pelvemex.mba.tsoperator.app_data.AppData
import com.pelvemex.mba.tsoperator.pojo.VoucherActivityPojo
import com.pelvemex.mba.tsoperator.pojo.angular_meta.rb_virtual_banks
import com.pelvemex.mba.tsoperator.pojo.available_routes.BusAmenity
import com.pelvemex.mba.tsoperator.pojo.available_routes.Result
import com.pelvemex.mba.tsoperator.pojo.cancellation_policies.CancellationPolicyModel
import com.pelvemex.mba.tsoperator.pojo.seats.Seats
import com.pelvemex.mba.tsoperator.pojo.service_details.PayGayType
import com.pelvemex.mba.tsoperator.pojo.service_details.SeatDetail
import com.pelvemex.mba.tsoperator.pojo.service_details.StageDetail
import com.pelvemex.mba.tsoperator.pojo.stage.Stage
import com.pelvemex.mba.tsoperator.util.extentions.toast
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.pelvemex.mba.tsoperator.activity.PaymentGatewayActivity
import com.pelvemex.mba.tsoperator.adapter.BindingAdapter
import com.pelvemex.mba.tsoperator.api.ApiInterface
import com.pelvemex.mba.tsoperator.databinding.ChildFareBreakupBinding
import com.pelvemex.mba.tsoperator.databinding.ChildUpiOptionsBinding
import com.pelvemex.mba.tsoperator.databinding.UpiBottomSheetBinding
import com.pelvemex.mba.tsoperator.pojo.payment_html_response.HtmlResponse
import com.google.android.material.bottomsheet.BottomSheetDialog
import retrofit2.Call

import java.lang.reflect.Type
import java.text.DateFormat
import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.Random

/**
 * Every shared slot starts as an empty list or a newly built object, so a getter called before its
 * setter returns an empty value rather than null. Setters store the given reference itself, so
 * later changes to a mutable list the caller keeps are seen by every reader.
 */
var availableRoutesList: List<Result> = arrayListOf()
var stageList: List<StageDetail> = arrayListOf()
var selectedBoardingPoint: Stage = Stage()
var selectedBoardingPointReturn: Stage = Stage()
var selectedDroppingPoint: Stage = Stage()
var selectedDroppingPointReturn: Stage = Stage()
var schedules: Result = Result()
var schedulesReturn: Result = Result()
var payGayTypeList: List<PayGayType> = arrayListOf()
var payCharges: List<PayGayType> = arrayListOf()
var selectedSeatList: List<SeatDetail> = arrayListOf()
var selectedSeatListReturn: List<SeatDetail> = arrayListOf()
var cancellationPolicyList: List<CancellationPolicyModel> = arrayListOf()
var boardingList: List<StageDetail> = arrayListOf()
var droppingList: List<StageDetail> = arrayListOf()
var busAmenitiesList: List<BusAmenity> = arrayListOf()
/**
 * In this file it is read and written only through setDealsDialogVisibility and
 * getDealsDialogVisibility.
 */
var isDialogVisible: Boolean = false
var rbVirtualBanks: List<rb_virtual_banks> = arrayListOf()
var voucherActivityPojo: VoucherActivityPojo = VoucherActivityPojo()
var passengerDetails: ArrayList<Seats> = arrayListOf()
var baseURL = ""
var isGSTApplicable = false
var isServiceTaxApplicable = false
var selectedLanguage = ""

/**
 * @JvmField leaves the JVM names isClosePromotion/setClosePromotion to the functions below, which
 * screens call.
 */
@JvmField var isClosePromotion: Boolean = false

/**
 * Names some screens read these values under; each points at a value or getter of this file.
 */
val stageDetails: List<StageDetail> @JvmName("stageDetailsValue") get() = stageList
val boarding: List<StageDetail> @JvmName("boardingValue") get() = boardingList
val dropping: List<StageDetail> @JvmName("droppingValue") get() = droppingList
/**
 * Unlike the other aliases, this one rebuilds its list from AppData.allowedCountryCodes on every
 * read, so it follows later changes to that setting.
 */
val countryCodes: List<String> @JvmName("countryCodesValue") get() = getCountryCodes()
val passengerDetailsArrayList: ArrayList<Seats> @JvmName("passengerDetailsValue") get() = passengerDetails
val schedule: Result @JvmName("scheduleValue") get() = schedules
val scheduleReturn: Result @JvmName("scheduleReturnValue") get() = schedulesReturn

fun isClosePromotion() = isClosePromotion

fun setClosePromotion(value: Boolean) {
    isClosePromotion = value
}

/**
 * Current time in the default locale and time zone, on the 12-hour clock with an AM/PM marker
 * after the minutes.
 */
fun getTodayDateDMMMYHm12(): String {
    val dateFormat: DateFormat = SimpleDateFormat("dd/MM/yyyy hh:mm a")
    return dateFormat.format(Date())
}

/**
 * Returns true on every call and reads no argument or state.
 */
fun forNational(): Boolean {
        return (true)

}

fun getTodayDate(): String {
    val dateFormat: DateFormat = SimpleDateFormat("dd-MM-yyyy")
    return dateFormat.format(Date())
}

fun getDateFormatFromCalendar(clickedDayCalendar: Calendar): String {
    val dateFormat: DateFormat = SimpleDateFormat("dd-MM-yyyy")
    return dateFormat.format(clickedDayCalendar.time)
}

/**
 * The deprecated Date day setter is lenient, so stepping past the end of a month rolls over: day
 * 31 plus 1 becomes the 1st of the next month, and the year moves on after the last day of
 * December.
 */
fun getTomorrowDate(): String {
    val dateFormat: DateFormat = SimpleDateFormat("dd-MM-yyyy")
    val date = Date()
    date.date = date.date + 1
    return dateFormat.format(date)
}
/**
 * Same lenient roll as getTomorrowDate, but backwards: day 1 minus 1 becomes the last day of the
 * previous month.
 */
fun getYesterdayDate(): String {
    val dateFormat: DateFormat = SimpleDateFormat("dd-MM-yyyy")
    val date = Date()
    date.date = date.date - 1
    return dateFormat.format(date)
}

/**
 * Reorders a "dd-MM-yyyy" string to "yyyy-MM-dd". parse throws ParseException when the text does
 * not begin in that pattern.
 */
fun getDateYMD(dateDMY: String): String {
    val sdf: DateFormat = SimpleDateFormat("dd-MM-yyyy")
    val date = sdf.parse(dateDMY)
    val sdf2: DateFormat = SimpleDateFormat("yyyy-MM-dd")
    return sdf2.format(date)
}

/**
 * Expects "yyyy-MM-dd" and returns a two-digit day followed by the full month name, spelled in the
 * default locale.
 */
fun getDateMD(dateYMD: String): String {
    val sdf: DateFormat = SimpleDateFormat("yyyy-MM-dd")
    val date = sdf.parse(dateYMD)
    val sdf2: DateFormat = SimpleDateFormat("dd MMMM")
    return sdf2.format(date)
}

/**
 * The input must use slashes, "dd/MM/yyyy", whatever the parameter name says. The output matches
 * getDateMD.
 */
fun getDateDMYToMonth(dateYMD: String): String {
    val sdf: DateFormat = SimpleDateFormat("dd/MM/yyyy")
    val date = sdf.parse(dateYMD)
    val sdf2: DateFormat = SimpleDateFormat("dd MMMM")
    return sdf2.format(date)
}

/**
 * Extension forms such as this one call the plain function with the receiver as its argument. They
 * get their own JVM name because both would otherwise compile to a static method with the same
 * signature.
 */
@JvmName("getDateDMYToMonthOf") fun String.getDateDMYToMonth() = getDateDMYToMonth(this)

/**
 * Output is a weekday abbreviation, a two-digit day, the full month and a four-digit year, all in
 * the default locale.
 */
fun getDateEDMY(dateYMD: String): String {
    val sdf: DateFormat = SimpleDateFormat("yyyy-MM-dd")
    val date = sdf.parse(dateYMD)
    val sdf2: DateFormat = SimpleDateFormat("EEE, dd MMMM yyyy")
    return sdf2.format(date)
}

@JvmName("getDateEDMYOf") fun String.getDateEDMY() = getDateEDMY(this)

/**
 * The backtick in the output pattern is not a pattern letter, so SimpleDateFormat copies it as is:
 * the result ends with the full month name, a backtick and the two-digit year.
 */
@Throws(ParseException::class)
fun getDateEDMYY(dateYMD: String): String {
    val sdf: DateFormat = SimpleDateFormat("yyyy-MM-dd")
    val date = sdf.parse(dateYMD)
    val sdf2: DateFormat = SimpleDateFormat("EEE, dd MMMM`yy")
    return sdf2.format(date)
}

/**
 * Same as getDateEDMYY without the weekday. A parse failure still propagates as ParseException,
 * even though it is not declared here.
 */
fun getDateDMYY(dateYMD: String): String {
    val sdf: DateFormat = SimpleDateFormat("yyyy-MM-dd")
    val date = sdf.parse(dateYMD)
    val sdf2: DateFormat = SimpleDateFormat("dd MMMM`yy")
    return sdf2.format(date)
}

@JvmName("getDateDMYYOf") fun String.getDateDMYY() = getDateDMYY(this)

/**
 * The reverse of getDateYMD: "yyyy-MM-dd" in, "dd-MM-yyyy" out.
 */
@Throws(ParseException::class)
fun getDateDMY(dateYMD: String): String {
    val sdf: DateFormat = SimpleDateFormat("yyyy-MM-dd")
    val date = sdf.parse(dateYMD)
    val sdf2: DateFormat = SimpleDateFormat("dd-MM-yyyy")
    return sdf2.format(date)
}

/**
 * Parses and formats with the same pattern and steps the day back by one with the lenient roll
 * described at getYesterdayDate.
 */
fun getPreviousDate(journeyDate: String): String {
    val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd")
    val date: Date = dateFormat.parse(journeyDate)
    date.date = date.date - 1
    return dateFormat.format(date)
}

/**
 * Mirror of getPreviousDate: the last day of a month moves to the 1st of the next month.
 */
fun getNextDate(journeyDate: String): String {
    val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd")
    val date: Date = dateFormat.parse(journeyDate)
    date.date = date.date + 1
    return dateFormat.format(date)
}

/**
 * Steps one day forward like getNextDate but returns only the two-digit day and the abbreviated
 * month name.
 */
@Throws(ParseException::class)
fun getNextDate2(journeyDate: String): String {
    val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd")
    val dateFormat2: DateFormat = SimpleDateFormat("dd MMM")
    val date: Date = dateFormat.parse(journeyDate)
    date.date = date.date + 1
    return dateFormat2.format(date)
}

/**
 * Same step forward, with the result written as "dd-MM-yyyy".
 */
@Throws(ParseException::class)
fun getNextDate3(journeyDate: String): String {
    val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd")
    val dateFormat2: DateFormat = SimpleDateFormat("dd-MM-yyyy")
    val date: Date = dateFormat.parse(journeyDate)
    date.date = date.date + 1
    return dateFormat2.format(date)
}

/**
 * True only when journeyDate equals today's date written as "yyyy-MM-dd". The comparison is on
 * text, so a date in any other format never matches.
 */
fun isPreviousDate(journeyDate: String): Boolean {
    val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd")
    return dateFormat.format(Date()) == journeyDate
}

/**
 * True only when journeyDate equals today plus AppData.advanceBookingDays. With 30, only the 30th
 * day ahead matches, and both earlier and later dates give false.
 */
fun isNextDate(journeyDate: String): Boolean {
    val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd")
    val date = Date()
    date.date = date.date + AppData.advanceBookingDays
    return dateFormat.format(date) == journeyDate
}

/**
 * Parses a 12-hour "hh:mm a" string and writes it on the 24-hour clock: "02:30 PM" gives "14:30"
 * and "12:15 AM" gives "00:15". The AM/PM marker is read in the default locale.
 */
fun amPmToTwentyFour(time: String): String {
    val dateFormat: DateFormat = SimpleDateFormat("hh:mm a")
    val twentyFourHourFormat: DateFormat = SimpleDateFormat("HH:mm")
    return twentyFourHourFormat.format(dateFormat.parse(time))
}

@JvmName("amPmToTwentyFourOf") fun String.amPmToTwentyFour() = amPmToTwentyFour(this)

/**
 * Upper-cases the code and splits it into single characters. split("") leaves empty strings at
 * both ends, which filterNot drops along with spaces. It then adds 127397 to each code point and
 * joins the results. For "in", 'I' (73) and 'N' (78) become 127470 and 127475. Both lie above the
 * 16-bit range, so Character.toChars gives a surrogate pair for each letter.
 */
fun countryFlag(code: String): String {
    val countryCode = code.uppercase()
    return countryCode
        .split("")
        .filterNot { it.isBlank() }
        .map { it.codePointAt(0) + 127397 }
        .joinToString("") { String(Character.toChars(it)) }
}

/**
 * The caller supplies the input pattern; the output is weekday, day, full month and year.
 */
fun inputFormatToEDMY(inputDate: String, inputFormat: String): String {
    val formatter = SimpleDateFormat(inputFormat)
    val formatterOut = SimpleDateFormat("EEE, dd MMMM yyyy")
    return formatterOut.format(formatter.parse(inputDate))
}

@JvmName("inputFormatToEDMYOf") fun String.inputFormatToEDMY(inputFormat: String) = inputFormatToEDMY(this, inputFormat)

/**
 * Days here have no leading zero: "d MMM" writes day 05 as "5", followed by the abbreviated month.
 */
@Throws(ParseException::class)
fun getDateDMY2(dateYMD: String): String {
    val sdf: DateFormat = SimpleDateFormat("yyyy-MM-dd")
    val date = sdf.parse(dateYMD)
    val sdf2: DateFormat = SimpleDateFormat("d MMM")
    return sdf2.format(date)
}

@JvmName("getDateDMY2Of") fun String.getDateDMY2() = getDateDMY2(this)

/**
 * Fifteen digits: day, month, two-digit year, hour on the 24-hour clock, minute, second and
 * millisecond of the current time. Two calls in the same millisecond give the same value.
 */
fun generateFormattedSessionId(): String {
    val timeFormat = SimpleDateFormat("ddMMyyHHmmssSSS", Locale.getDefault())
    return timeFormat.format(Date())
}

/**
 * The output joins date and time with a hyphen: two-digit day, short month, "-", then 24-hour
 * hours and minutes.
 */
@Throws(ParseException::class)
fun inputFormatToDD_MMM_HH_MM(inputDate: String, inputFormat: String): String {
    val formatter = SimpleDateFormat(inputFormat)
    val formatterOut = SimpleDateFormat("dd MMM-HH:mm")
    return formatterOut.format(formatter.parse(inputDate))
}

/**
 * Like inputFormatToEDMY but with the abbreviated month name.
 */
fun inputFormatToEDMMMY(inputDate: String, inputFormat: String): String {
    val formatter = SimpleDateFormat(inputFormat)
    val formatterOut = SimpleDateFormat("EEE, dd MMM yyyy")
    return formatterOut.format(formatter.parse(inputDate))
}

/**
 * The general converter the others specialise. Both patterns use the default locale, and text that
 * does not match inputFormat raises ParseException.
 */
@Throws(ParseException::class)
fun inputFormatToOutput(
    inputDate: String,
    inputFormat: String,
    outputFormat: String
): String {
    val formatter = SimpleDateFormat(inputFormat)
    val formatterOut = SimpleDateFormat(outputFormat)
    return formatterOut.format(formatter.parse(inputDate))
}

/**
 * Splits the comma-separated AppData.allowedCountryCodes: "IN,US" gives ["IN","US"], "IN" gives
 * ["IN"], and an empty setting gives an empty list. Parts are not trimmed, so "IN, US" yields "
 * US" with its leading space.
 */
fun getCountryCodes(): List<String> {
    val countryCodes: MutableList<String> = arrayListOf()
    if (AppData.allowedCountryCodes.isNotEmpty()){
        if (AppData.allowedCountryCodes.contains(",")){
            countryCodes.addAll(AppData.allowedCountryCodes.split(","))
        }else{
            countryCodes.add(AppData.allowedCountryCodes)
        }
    }

    return countryCodes
}

/**
 * Tests the string against the Android Patterns email expression. The whole string must match, so
 * leading or trailing spaces fail.
 */
fun isEmailValid(email: String) =
    Patterns.EMAIL_ADDRESS.matcher(email).matches()

@JvmName("isEmailValidOf") fun String.isEmailValid() = isEmailValid(this)

/**
 * Each getter and setter pair below wraps one top-level variable, and a getter returns whatever
 * the latest setter stored. The -Return variants keep the second leg of a round trip apart from
 * the onward leg.
 */
fun setAvailableRoutes(availableRoutes: List<Result>){
    availableRoutesList = availableRoutes
}

fun getAvailableRoutes(): List<Result> {
    return availableRoutesList
}

fun setStageDetails(stageDetails: List<StageDetail>){
    stageList = stageDetails
}

fun getStageDetails(): List<StageDetail> {
    return stageList
}

fun setBoardingPoint(stage: Stage){
    selectedBoardingPoint = stage
}

fun getBoardingPoint(): Stage {
    return selectedBoardingPoint
}
fun setBoardingPointReturn(stage: Stage){
    selectedBoardingPointReturn = stage
}

fun getBoardingPointReturn(): Stage {
    return selectedBoardingPointReturn
}

fun setDroppingPoint(stage: Stage){
    selectedDroppingPoint = stage
}

@JvmName("setDroppingPointOf") fun Stage.setDroppingPoint() = setDroppingPoint(this)

fun getDroppingPoint(): Stage {
    return selectedDroppingPoint
}

fun setDroppingPointReturn(stage: Stage){
    selectedDroppingPointReturn = stage
}

@JvmName("setDroppingPointReturnOf") fun Stage.setDroppingPointReturn() = setDroppingPointReturn(this)

fun getDroppingPointReturn(): Stage {
    return selectedDroppingPointReturn
}

fun setSchedule(availableRoutes: Result){
    schedules = availableRoutes
}

fun getSchedule(): Result {
    return schedules
}

fun setScheduleReturn(availableRoutes: Result){
    schedulesReturn = availableRoutes
}

fun getScheduleReturn(): Result {
    return schedulesReturn
}

fun setPayGateWay(payGayType: List<PayGayType>){
    payGayTypeList = payGayType
}

fun getPayGateWay(): List<PayGayType> {
    return payGayTypeList
}

fun setPgCharges(pgCharges: List<PayGayType>){
    payCharges = pgCharges
}

fun getPgCharges(): List<PayGayType> {
    return payCharges
}

fun setSelectedSeats(selectedSeats: List<SeatDetail>){
    selectedSeatList = selectedSeats
}

fun getSelectedSeats(): List<SeatDetail> {
    return selectedSeatList
}

fun setSelectedSeatsReturn(selectedSeats: List<SeatDetail>){
    selectedSeatListReturn = selectedSeats
}

fun getSelectedSeatsReturn(): List<SeatDetail> {
    return selectedSeatListReturn
}

fun setCancellationPolicies(cancellationPolicies: List<CancellationPolicyModel>){
    cancellationPolicyList = cancellationPolicies
}

fun getCancellationPolicies(): List<CancellationPolicyModel> {
    return cancellationPolicyList
}

fun setBoarding(boardingDetails: List<StageDetail>){
    boardingList = boardingDetails
}

fun getBoarding(): List<StageDetail> {
    return boardingList
}

fun setDropping(droppingDetails: List<StageDetail>){
    droppingList = droppingDetails
}

fun getDropping(): List<StageDetail> {
    return droppingList
}

fun setBusAmenities(busAmenities: List<BusAmenity>){
    busAmenitiesList = busAmenities
}

fun getBusAmenities(): List<BusAmenity> {
    return busAmenitiesList
}

fun setDealsDialogVisibility(isVisible: Boolean){
    isDialogVisible = isVisible
}

fun getDealsDialogVisibility(): Boolean {
    return isDialogVisible
}

/**
 * Colours one view, chosen by changeColorType: 0 text colour; 1 button text, background and tint;
 * 3 toolbar background; 4 LinearLayout background; 5 tab indicator and selected tab text, with
 * unselected text black; 6 card background; 7 image multiplied by the colour; 10 text and its
 * compound drawables; 11 button text and tint only; 13 radio background; 14 radio button tint; 20
 * text background; 51 tab indicator only; 1001 image tint list. Other codes change nothing.
 */
fun changeColorCode(colorCode: String?, view: View, changeColorType: Int, buttonTextColor: String?) {
    try {
        // Both colours must be present and at least seven characters long, as in "#RRGGBB", even
        // for types that use only colorCode. Otherwise the call does nothing.
        if (colorCode != null && colorCode.length >= 7 && buttonTextColor != null && buttonTextColor.length >= 7) {
            when (changeColorType) {
                0 -> {
                    val textView = view as TextView
                    textView.setTextColor(Color.parseColor(colorCode))
                }
                1 -> {
                    val button = view as Button
                    button.setTextColor(Color.parseColor(buttonTextColor))
                    button.setBackgroundColor(Color.parseColor(colorCode))
                    button.backgroundTintList =
                        ColorStateList.valueOf(Color.parseColor(colorCode))
                }
                2 -> {
                    val spinner = view as Spinner
                }
                3 -> {
                    val toolBar = view as Toolbar
                    toolBar.setBackgroundColor(Color.parseColor(colorCode))
                }
                4 -> {
                    val layout = view as LinearLayout
                    layout.setBackgroundColor(Color.parseColor(colorCode))
                }
                5 -> {
                    val tabLayout = view as TabLayout
                    tabLayout.setSelectedTabIndicatorColor(Color.parseColor(colorCode))
                    tabLayout.setTabTextColors(
                        ContextCompat.getColor(tabLayout.context, R.color.colorBlack),
                        Color.parseColor(colorCode)
                    )
                }
                6 -> {
                    val cardView = view as CardView
                    cardView.setBackgroundColor(Color.parseColor(colorCode))
                }
                7 -> {
                    val imageView = view as ImageView
                    // MULTIPLY keeps the image's shading and darkens it by the colour, whereas
                    // type 1001 sets a tint list through ImageViewCompat.
                    imageView.setColorFilter(Color.parseColor(colorCode), PorterDuff.Mode.MULTIPLY)
                }
                10 -> {
                    val textView = view as TextView
                    textView.setTextColor(Color.parseColor(colorCode))
                    // compoundDrawables always has four slots (left, top, right, bottom) and empty
                    // slots are null, hence the safe call.
                    textView.compoundDrawables.forEach { drawable ->
                        drawable?.colorFilter = PorterDuffColorFilter(Color.parseColor(colorCode), PorterDuff.Mode.SRC_IN)
                    }
                }
                11 -> {
                    val button = view as Button
                    button.setTextColor(Color.parseColor(buttonTextColor))
                    button.backgroundTintList =
                        ColorStateList.valueOf(Color.parseColor(colorCode))
                }
                13 -> {
                    val radioButton = view as RadioButton
                    radioButton.setBackgroundColor(Color.parseColor(colorCode))
                }
                14 -> {
                    val radioButton = view as RadioButton
                    radioButton.buttonTintList = ColorStateList.valueOf(Color.parseColor(colorCode))
                }
                20 -> {
                    val textView = view as TextView
                    textView.setBackgroundColor(Color.parseColor(colorCode))
                }
                51 -> {
                    val tabLayout = view as TabLayout
                    tabLayout.setSelectedTabIndicatorColor(Color.parseColor(colorCode))
                }
                1001 -> {
                    val imageView = view as ImageView
                    ImageViewCompat.setImageTintList(imageView, ColorStateList.valueOf(Color.parseColor(colorCode)))
                }
                else -> {

                }
            }
        }
    } catch (e: Exception) {
        // A colour that Color.parseColor rejects, or a view that is not the type the case casts to
        // (ClassCastException), is only logged. Changes made before the failure stay in place.
        Log.d("Util", "exceptionMessage " + e.message)
    }
}

/**
 * The receiver form resolves to the overload whose first parameter is a nullable String, not to
 * the one that takes the View first.
 */
@JvmName("changeColorCodeOf") fun String?.changeColorCode(view: View, changeColorType: Int, buttonTextColor: String?) =
    changeColorCode(this, view, changeColorType, buttonTextColor)

/**
 * Tints a compound button (radio, check box) with colorCode and outlines objectToColor with a
 * 1 dp strokeColor border whose corners have radius dp. Colours must be "#RRGGBB" or longer, as
 * above; a bad colour is logged and leaves the view unchanged. objectToColor comes first so that
 * positional calls of the function above never resolve here.
 */
fun changeColorCode(objectToColor: View, colorCode: String?, radius: Int, strokeColor: String?) {
    try {
        if (colorCode != null && colorCode.length >= 7 && strokeColor != null && strokeColor.length >= 7) {
            (objectToColor as? CompoundButton)?.buttonTintList = ColorStateList.valueOf(Color.parseColor(colorCode))
            // Replaces any existing background. The GradientDrawable gets no fill colour, so only
            // the border and rounded corners show.
            objectToColor.background = GradientDrawable().apply {
                // Radius and stroke width both pass through toDp, which scales by the system
                // display density: radius 8 at density 3.0 gives 24 pixels.
                cornerRadius = radius.toDp.toFloat()
                setStroke(1.toDp, Color.parseColor(strokeColor))
            }
        }
    } catch (e: Exception) {
        Log.d("Util", "exceptionMessage " + e.message)
    }
}

/**
 * Chooses the pattern by where the first separator sits: '/' at index 2 gives "dd/MM/yyyy", '/' at
 * 4 gives "yyyy/MM/dd", '-' at 2 gives "dd-MM-yyyy", '-' at 4 gives "yyyy-MM-dd", and anything
 * else falls back to "dd/MM/yyyy". Only these positions are checked, not the rest of the text.
 */
fun getServerDateFormat(date: String): String {
    var dateFormat = "dd/MM/yyyy"
    if (date.indexOf('/') != 2) {
        dateFormat = if (date.indexOf('/') == 4) {
            "yyyy/MM/dd"
        } else if (date.indexOf('-') == 2) {
            "dd-MM-yyyy"
        } else if (date.indexOf('-') == 4) {
            "yyyy-MM-dd"
        } else {
            "dd/MM/yyyy"
        }
    }
    return dateFormat
}

@JvmName("getServerDateFormatOf") fun String.getServerDateFormat() = getServerDateFormat(this)

/**
 * Sets a Firebase user property named key to value on the analytics instance for the context.
 */
fun updateFirebase(key: String, value: String, context: Context) {
    FirebaseAnalytics.getInstance(context).setUserProperty(key, value)
}

/**
 * Passes its arguments through unchanged, so screenClassVal becomes the property name and
 * screenNameVal its value.
 */
fun updateFirebase(screenClassVal: String, screenNameVal: String, activity: Activity) =
    updateFirebase(screenClassVal, screenNameVal, activity as Context)

/**
 * Wraps the text in an HTML font tag: text "Paid" with color "#FF0000" gives <font
 * color=#FF0000>Paid</font>.
 */
fun getColoredSpanned(text: String, color: String): String {
    return "<font color=$color>$text</font>"
}


fun  setRbVirtualBanks1(virtualBankList: List<rb_virtual_banks>) {
    rbVirtualBanks=virtualBankList
}

fun  getRbVirtualBanks1():  List<rb_virtual_banks> {
    return rbVirtualBanks
}

fun  setVoucherActivityPojo1(voucherActivityPojo1: VoucherActivityPojo) {
    voucherActivityPojo=voucherActivityPojo1
}

fun getVoucherActivityPojo1(): VoucherActivityPojo {
    return voucherActivityPojo
}

fun  setPassengerDetailsArrayList(passengerDetailsArrrayList1: ArrayList<Seats>) {
    passengerDetails=passengerDetailsArrrayList1
}

fun  getPassengerDetailsArrayList(): ArrayList<Seats> {
    return passengerDetails
}

fun  setIsGSTApplicable(isGstApplicable: Boolean) {
    isGSTApplicable=isGstApplicable
}

fun  getIsGSTApplicable(): Boolean {
    return isGSTApplicable
}

fun  setIsServiceTaxApplicable(isServiceTaxApplicable1: Boolean) {
    isServiceTaxApplicable=isServiceTaxApplicable1
}

fun  getIsServiceTaxApplicable(): Boolean {
    return isServiceTaxApplicable
}


fun  setSelectedLanguage1(lang: String) {
    selectedLanguage= lang
}

fun  getSelectedLanguage1(): String {
    return selectedLanguage
}

/**
 * Reads the display-name column of the first row that the content provider returns. When query
 * returns null, the name stays empty. use closes the cursor afterwards.
 */
@SuppressLint("Range")
fun ContentResolver.getFileName(uri: Uri): String {
    var name = ""
    val returnCursor = this.query(uri, null, null, null, null)

    returnCursor?.use { cursor ->
            cursor.moveToFirst()
            name = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))

    }
    return name
}

/**
 * Base64 of the string's UTF-8 bytes. With the DEFAULT flag the output is line-wrapped and ends in
 * a newline, so "abc" gives "YWJj\n".
 */
fun encryptToBase64(str: String): String {
    return Base64.encode(str.toByteArray(), Base64.DEFAULT).toString(Charsets.UTF_8)
}

@JvmName("encryptToBase64Of") fun String.encryptToBase64() = encryptToBase64(this)

/**
 * Reverses encryptToBase64. Decoding skips the newlines that encoding adds, and malformed input
 * throws IllegalArgumentException.
 */
fun decryptToBase64(str: String): String {
    return Base64.decode(str.toByteArray(), Base64.DEFAULT).toString(Charsets.UTF_8)
}

/**
 * Both are private to this file. firebaseLogEvent overwrites them on every call, so they always
 * hold the latest call's values.
 */
private var sessionId: String = ""
private var firebaseAnalytics: FirebaseAnalytics? = null

/**
 * Every event carries the operator name, subdomain, internal URL (empty when null), the custom
 * session id and one key and value chosen by the caller. Events named payment_details or
 * payment_gateway also repeat that value under "payment_info".
 */
fun firebaseLogEvent(context: Context, logEventName: String, eventKey: String, eventValue: String) {
    firebaseAnalytics = FirebaseAnalytics.getInstance(context)
    // A "payment_success" key forces a new session, so the events that follow a successful payment
    // carry a fresh session id.
    sessionId = createSessionId(context, forceNew = eventKey == "payment_success")
    if(logEventName == "payment_details" || logEventName == "payment_gateway") {
        firebaseAnalytics?.logEvent(logEventName) {
            param("operator_name", AppData.operatorName)
            param(eventKey, eventValue)
            param("payment_info", eventValue)
            param("subdomain", AppData.subDomainName)
            param("url", AppData.operatorInternalURL ?: "")
            param("op_custom_session_id", sessionId)
        }
    }else {
        firebaseAnalytics?.logEvent(logEventName) {
            param("operator_name", AppData.operatorName)
            param(eventKey, eventValue)
            param("subdomain", AppData.subDomainName)
            param("url", AppData.operatorInternalURL ?: "")
            param("op_custom_session_id", sessionId)
        }
    }

}

@JvmName("firebaseLogEventOf") fun Context.firebaseLogEvent(logEventName: String, eventKey: String, eventValue: String) =
    firebaseLogEvent(this, logEventName, eventKey, eventValue)

// Function to check, create, and manage sessionId
fun createSessionId(context: Context, forceNew: Boolean = false): String {
    // Uses the same CUSTOMER_PREFERENCES file as the traveller list helpers further down.
    val sharedPreferences: SharedPreferences =
        context.getSharedPreferences("CUSTOMER_PREFERENCES", Context.MODE_PRIVATE)
    // Reads as 0 when no timestamp was ever stored, so the first run always counts as expired.
    val lastSessionTimestamp = sharedPreferences.getLong("sessionTimestamp", 0L)
    val currentTime = System.currentTimeMillis()
    val editor = sharedPreferences.edit()

    // Check if we need to create a new sessionId (if forced or if 30 minutes have passed)
    val shouldCreateNewSession = forceNew || (currentTime - lastSessionTimestamp) > 30 * 60 * 1000

    var sessionId = sharedPreferences.getString("sessionId", null)

    // The timestamp is written only when a new id is made, so a session lasts 30 minutes
    // (1,800,000 ms) from its creation, not from its last use. An id made at minute 0 is returned
    // again at minute 20 and replaced at minute 31. apply writes in the background, but the id
    // returned here is already the new one.
    if (sessionId == null || sessionId.isEmpty() || shouldCreateNewSession) {
        sessionId = generateFormattedSessionId()
        editor.putString("sessionId", sessionId)
        editor.putLong("sessionTimestamp", currentTime)
        editor.apply()
    }
    return sessionId
}

/**
 * Null counts as zero: null gives "0.00" and 1.5 gives "1.50". The decimal separator follows the
 * default locale.
 */
fun roundOff2DecimalPlaces(amount: Double?): String {
    val decimalFormat = DecimalFormat("0.00") // Always show two decimal places
    return decimalFormat.format(amount ?: 0.0)
}


/**
 * Holds the banner URL from the latest setPaymentPageBannerURL call and starts empty.
 */
private var paymentPageBannerURL = ""


fun setPaymentPageBannerURL(url:String) {
    paymentPageBannerURL=url
}

fun getPaymentPageBannerURL():String {
    return paymentPageBannerURL
}

/**
 * When AppData.phoneNumCount is 0, lengths 10 to 14 pass: 11 digits give true and 9 give false.
 * When it is positive, the length must match exactly, so a count of 8 with 10 digits gives false.
 * Each failure shows a toast and returns false, and an empty number always fails.
 */
fun isValidPhoneNumber(phoneNumber:String,baseContext: Context):Boolean {
    if(phoneNumber.isEmpty()){
        if(AppData.phoneNumCount==0){
            baseContext.toast("Phone number digits should be longer than 10 and shorter than 14")
        }else if(AppData.phoneNumCount>0){
            baseContext.toast("Phone number should be "+AppData.phoneNumCount+" digit only")
        }

    }else if(phoneNumber.isNotEmpty()&&AppData.phoneNumCount==0&&(phoneNumber.length<10||phoneNumber.length>14)){
        baseContext.toast("Phone number digits should be longer than 10 and shorter than 14")
    }else if(phoneNumber.isNotEmpty()&&AppData.phoneNumCount>0&&phoneNumber.length!=AppData.phoneNumCount){
        baseContext.toast("Phone number should be "+AppData.phoneNumCount+" digit only")
    }else{
        return true
    }
    return false
}

/**
 * Draws each character independently from the 10 digits and 26 lowercase letters. A size of 0
 * gives "".
 */
fun getRandomString(sizeOfRandomString: Int): String {
    val ALLOWED_CHARACTERS = "0123456789qwertyuiopasdfghjklzxcvbnm"
    val random = Random()
    val sb = StringBuilder(sizeOfRandomString)
    for (i in 0 until sizeOfRandomString) sb.append(
        ALLOWED_CHARACTERS[random.nextInt(
            ALLOWED_CHARACTERS.length
        )]
    )
    return sb.toString()
}

/**
 * Empty input always fails. When phoneNumCount is 0, the number must be exactly 10 characters
 * long. Otherwise its length is compared with AppData.phoneNumCount, not with the phoneNumCount
 * argument. Each failure toasts a string resource and returns false.
 */
fun isValidMobileNo(
    phoneNumCount: Int,
    mobileNumber:String,
    baseContext: Context
): Boolean {
    if (mobileNumber.isEmpty()) {
        baseContext.toast(
            baseContext.resources.getString(R.string.enterMobileNumber))
        return false
    } else if (phoneNumCount.toString().contentEquals("0") || phoneNumCount.toString().isEmpty()) {
        if (mobileNumber.length > 8) {
            mobileNumber.length
        }
        if (mobileNumber.length != 10) {
            baseContext.toast(
                baseContext.resources.getString(R.string.enterCorrectNumber))
            return false
        }
    } else {
        if (mobileNumber.length != AppData.phoneNumCount) {
            baseContext.toast(
                baseContext.resources.getString(R.string.enterCorrectNumber))
            return false
        }
    }
    return true
}

/**
 * Limits typing to phoneNumCount characters, or to 10 when it is 0. setFilters replaces any
 * filters the field already had.
 */
fun mobileNumberLengthSet(
    phoneNumCount: Int,
    etMobileNumber: TextInputEditText
) {
    if (phoneNumCount.toString().length > 0 && !phoneNumCount.toString().contentEquals("0")) {
        etMobileNumber.setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(phoneNumCount)))
    } else {
        etMobileNumber.setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(10)))
    }
}

/**
 * Saves the list as one JSON string under a key taken from a string resource, so each save
 * overwrites the previous list.
 */
fun saveTravelListData(context:Context,arrayList:List<Seats>) {
    val sharedPref: SharedPreferences =context.getSharedPreferences("CUSTOMER_PREFERENCES", Context.MODE_PRIVATE)
    val editor = sharedPref.edit()
    val gson = Gson()
    val json = gson.toJson(arrayList)
    editor.putString(context.getString(R.string.traveller_list), json)
    editor.apply()
}

/**
 * When nothing is stored, json is null and Gson returns null, so the elvis gives an empty list.
 * The TypeToken keeps the Seats element type for Gson.
 */
fun getTravelListData(context:Context): List<Seats> {
    val sharedPref: SharedPreferences =context.getSharedPreferences("CUSTOMER_PREFERENCES", Context.MODE_PRIVATE)
    val gson = Gson()
    val json: String? = sharedPref.getString(context.getString(R.string.traveller_list), null)
    val type: Type = object : TypeToken<ArrayList<Seats>>() {}.type
    return gson.fromJson<List<Seats>>(json, type) ?: arrayListOf()
}

fun getUpiApps(context: Context): List<ResolveInfo> {
    val pm: PackageManager = context.getPackageManager()
    val intent = Intent(Intent.ACTION_VIEW)
    intent.data = Uri.parse("upi://pay")
    return pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
}
fun isUpiAppPresent(context: Context): Boolean  = getUpiApps(context).isNotEmpty()

/**
 * Absent and JSON-null elements both read as "", so callers can test isEmpty instead of null.
 */
fun JsonElement?.getNullSafeString(): String {
    return if (this == null || this.isJsonNull) "" else this.asString
}

/**
 * has is also true for a key that maps to JSON null, and the second check rules that case out.
 */
fun JsonObject.isPresentAndNotNull(key: String): Boolean {
    return this.has(key) && !this[key].isJsonNull
}

/**
 * Applies the system bar insets (or the keyboard inset at the bottom when it is visible) as padding on API level 34 and above.
 * @param rootView that use root id of  layout like 'val rootView = binding.root'
 * */
fun edgeToEdge(rootView:View){
    // Below API 34 no listener is set and the view keeps the padding from its layout.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        ViewCompat.setOnApplyWindowInsetsListener(rootView) { view, insets ->
            val systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
            val imeVisible = insets.isVisible(WindowInsetsCompat.Type.ime())
            // While the keyboard shows, its inset replaces the bar inset instead of adding to it.
            // With a 48 px bar and a 900 px keyboard, the bottom padding is 900.
            val bottomPadding = if (imeVisible) imeInsets.bottom else systemInsets.bottom
            view.updatePadding(
                left = systemInsets.left,
                top = systemInsets.top,
                right = systemInsets.right,
                bottom = bottomPadding
            )
            // Returning the insets without consuming them lets child views still receive them.
            insets
        }
    }
}

/**Applies the top and side system bar insets as padding on API level 34 and above;
 * the bottom padding is only the keyboard inset while the keyboard is visible.
 * @param rootView that use root id of  layout like 'val rootView = binding.root'*/

@JvmName("edgeToEdgeOf") fun View.edgeToEdge() = edgeToEdge(this)

fun edgeToEdgeFromOnlyTop(rootView: View) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        ViewCompat.setOnApplyWindowInsetsListener(rootView) { view, insets ->
            val systemBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
            val isImeVisible = insets.isVisible(WindowInsetsCompat.Type.ime())

            view.updatePadding(
                top = systemBarInsets.top,
                left = systemBarInsets.left,
                right = systemBarInsets.right,
                bottom = if (isImeVisible) imeInsets.bottom else 0
            )
            insets
        }
    }
}

/**
 * Same as edgeToEdge except that the top padding is forced to 0.
 */
fun edgeToEdgeFromOnlyBottom(rootView:View){
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        ViewCompat.setOnApplyWindowInsetsListener(rootView) { view, insets ->
            val systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
            val imeVisible = insets.isVisible(WindowInsetsCompat.Type.ime())

            val bottomPadding = if (imeVisible) imeInsets.bottom else systemInsets.bottom
            view.updatePadding(
                top = 0,
                left = systemInsets.left,
                right = systemInsets.right,
                bottom = bottomPadding
            )
            insets
        }
    }
}


/**For anchored views such as a FAB that are not padded by the insets: on API level 34 and above,
 * lets the window draw behind the system bars and sets the view's bottom margin
 * to the navigation bar height plus [dp].*/
fun edgeToEdgeFabButton(activity: Activity, widget: View, dp: Int) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        // Works on the whole activity window, not only on the widget passed in.
        WindowCompat.setDecorFitsSystemWindows(activity.window, false)
        ViewCompat.setOnApplyWindowInsetsListener(widget) { fab, inset ->

            val systemInsets: Insets = inset.getInsets(WindowInsetsCompat.Type.systemBars())
            val navigationBarHeight = systemInsets.bottom
            // The widget's parent must give it MarginLayoutParams, or this cast throws.
            val layoutParams = fab.layoutParams as ViewGroup.MarginLayoutParams
            // A 126 px navigation bar and dp 16 at density 2.75 give 126 + 44 = 170 px. Setting
            // layoutParams again on the next line asks for a new layout.
            layoutParams.bottomMargin = navigationBarHeight + dp.toDp
            fab.layoutParams = layoutParams
            inset
        }
    }
}

/**
 * Scales by the given context's density and truncates: 10 at density 2.625 gives 26.
 */
fun Int.toPx(context: Context): Int = (this * context.resources.displayMetrics.density).toInt()

/**
 * Scales by the density from Resources.getSystem() and truncates, so no Context is needed: 16 at
 * density 3.0 gives 48.
 */
val Int.toDp: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()

/*
 * Pieces the payment screens share (PaymentDetailsActivity, PhoneBookingActivity, AddMoneyActivity).
 */

/**
 * Single-choice list of names, one radio button a row; onPick gets the position picked.
 */
fun <B : ViewBinding> RecyclerView.showOptions(
    names: List<String>,
    inflate: (LayoutInflater, ViewGroup, Boolean) -> B,
    radio: (B) -> RadioButton,
    onPick: (Int) -> Unit
) {
    // -1 means nothing is checked yet. The value lives in this closure, so each call keeps its own
    // selection.
    var picked = -1
    layoutManager = LinearLayoutManager(context)
    adapter = BindingAdapter(names.size, inflate) { row, position ->
        radio(row).text = names[position]
        // Each bound row compares its position with picked. The notifyDataSetChanged in the click
        // handler rebinds every row, which leaves only the clicked radio checked.
        radio(row).isChecked = position == picked
        radio(row).setOnClickListener {
            picked = position
            adapter?.notifyDataSetChanged()
            onPick(position)
        }
    }
}

/**
 * Title and value rows of a fare break-up.
 */
fun RecyclerView.showRows(rows: List<Pair<String, String>>) {
    // Rows are bound by position from the list captured here; a later change to that list needs a
    // new call.
    layoutManager = LinearLayoutManager(context)
    adapter = BindingAdapter(rows.size, ChildFareBreakupBinding::inflate) { row, position ->
        row.tvTitle.text = rows[position].first
        row.tvValue.text = rows[position].second
    }
}

/**
 * An amount as shown: the currency and two decimals; text that is no number stays as it is.
 */
fun amountText(amount: String) =
    amount.toDoubleOrNull()?.let { "${AppData.currencyType} ${roundOff2DecimalPlaces(it)}" } ?: amount

/**
 * True, with its "message" shown, when the server refused a request by a "code" other than 200.
 */
fun Context.isRefused(response: JsonObject): Boolean {
    // A missing or JSON-null "code" counts as success. A code such as 401 toasts "message", or an
    // empty text when it is absent, and returns true.
    if (!response.isPresentAndNotNull("code") || response["code"].asInt == 200) return false
    toast(response["message"].getNullSafeString())
    return true
}

/**
 * The gateway page a booking, a phone booking confirmation or a top-up was answered with:
 * "payment_url" with "payment_params" is posted as a form, a "payment_url" alone is fetched.
 * Null when the answer names no page.
 */
fun gatewayPageCall(apiService: ApiInterface, response: JsonObject): Call<String>? {
    // A missing "payment_url" and a null one both read as "", so either ends in null.
    val url = response["payment_url"].getNullSafeString()
    if (url.isEmpty()) return null
    if (!response.isPresentAndNotNull("payment_params")) return apiService.paymentRedirectPayPelvemex(url)
    // Flattens the params object to strings: {"amount":100,"ref":null} becomes amount to "100" and
    // ref to "".
    val params = response.getAsJsonObject("payment_params").entrySet().associate { it.key to it.value.getNullSafeString() }
    return apiService.payment(url, params)
}

/**
 * Opens PaymentGatewayActivity on the gateway page; handOn adds what the caller hands on.
 */
fun Activity.openPaymentGateway(html: String, handOn: Intent.() -> Unit) {
    // handOn runs on this same Intent after the HTML extra is put, so it can add to that extra or
    // override it before startActivity.
    startActivity(Intent(this, PaymentGatewayActivity::class.java).apply {
        putExtra(getString(R.string.HTML_BODY), HtmlResponse().apply { htmlBody = html })
        handOn()
    })
}

/**
 * Lets the user pick a UPI app for the payment url; the status is polled by the caller either way.
 */
fun Activity.openUpiApp(url: String) {
    // The labels are built in the same order as apps, so the position showOptions reports indexes
    // apps directly.
    val apps = getUpiApps(this)
    if (apps.isEmpty()) {
        toast("No UPI app found")
        return
    }
    val sheet = BottomSheetDialog(this)
    val view = UpiBottomSheetBinding.inflate(layoutInflater)
    view.upiBottomCrossIcon.setOnClickListener { sheet.dismiss() }
    view.rvUpi.showOptions(apps.map { it.loadLabel(packageManager).toString() }, ChildUpiOptionsBinding::inflate, { it.radioPayOptions }) {
        sheet.dismiss()
        // setPackage sends the VIEW intent only to the chosen app, so no system chooser appears.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(apps[it].activityInfo.packageName))
    }
    sheet.setContentView(view.root)
    sheet.show()
}
