/*
 * Takes a booking from the SeatDetails extra and the shared schedule through to a booked PNR. Each
 * server call goes through callApi, and the string it returns is kept in one of the Url fields;
 * success() matches each answer against those fields and hands any other answer to paymentAnswer
 * of PaymentFlowActivity. A change of payment option, cancel protect, coupon or deal re-runs
 * fareBreakupApi, and its answer sets totalPayable. Pay runs bookTicketApi, then onBooked keeps
 * the PNR and calls pay, and paymentEnded opens the ticket or says the booking is not confirmed.
 */
package com.pelvemex.mba.tsoperator.activity

import android.app.AlertDialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.view.WindowCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelvemex.mba.tsoperator.R
import com.pelvemex.mba.tsoperator.adapter.PassengerDetailsAdapterVoucherActivity
import com.pelvemex.mba.tsoperator.adapter.PromotionalCouponAdapterNew
import com.pelvemex.mba.tsoperator.app_data.AppData
import com.pelvemex.mba.tsoperator.databinding.ActivityPaymentDetailsBinding
import com.pelvemex.mba.tsoperator.databinding.ChildPaymentOptionsBinding
import com.pelvemex.mba.tsoperator.databinding.VbankNameListBinding
import com.pelvemex.mba.tsoperator.listener.DialogMultiButtonListener
import com.pelvemex.mba.tsoperator.listener.OnItemClickListener
import com.pelvemex.mba.tsoperator.pojo.VoucherActivityPojo
import com.pelvemex.mba.tsoperator.pojo.book_e_ticket.book_e_ticket_request.BookETicketRequest
import com.pelvemex.mba.tsoperator.pojo.deal_for_reservation.DealForReservation
import com.pelvemex.mba.tsoperator.pojo.deal_for_reservation.PromotionCoupon
import com.pelvemex.mba.tsoperator.pojo.fare_breakup.FareBreakupModel
import com.pelvemex.mba.tsoperator.pojo.fare_breakup.fare_breakup_request.CouponDetails
import com.pelvemex.mba.tsoperator.pojo.fare_breakup.fare_breakup_request.FareBreakupRequest
import com.pelvemex.mba.tsoperator.pojo.round_trip.round_trip_request.RoundTripRequest
import com.pelvemex.mba.tsoperator.pojo.seats.SeatDetails
import com.pelvemex.mba.tsoperator.pojo.seats.Seats
import com.pelvemex.mba.tsoperator.pojo.validate_coupon.ValidateCouponModel
import com.pelvemex.mba.tsoperator.pojo.validate_coupon_otp.ValidateCouponOtp
import com.pelvemex.mba.tsoperator.pojo.service_details.PayGayType
import com.pelvemex.mba.tsoperator.pref.ModelPreferencesManager
import com.pelvemex.mba.tsoperator.util.common.amountText
import com.pelvemex.mba.tsoperator.util.common.changeColorCode
import com.pelvemex.mba.tsoperator.util.common.edgeToEdge
import com.pelvemex.mba.tsoperator.util.common.firebaseLogEvent
import com.pelvemex.mba.tsoperator.util.common.getBoardingPoint
import com.pelvemex.mba.tsoperator.util.common.getBoardingPointReturn
import com.pelvemex.mba.tsoperator.util.common.getDateEDMYY
import com.pelvemex.mba.tsoperator.util.common.getDroppingPoint
import com.pelvemex.mba.tsoperator.util.common.getDroppingPointReturn
import com.pelvemex.mba.tsoperator.util.common.getNullSafeString
import com.pelvemex.mba.tsoperator.util.common.getPayGateWay
import com.pelvemex.mba.tsoperator.util.common.getRbVirtualBanks1
import com.pelvemex.mba.tsoperator.util.common.isRefused
import com.pelvemex.mba.tsoperator.util.common.isUpiAppPresent
import com.pelvemex.mba.tsoperator.util.common.openPaymentGateway
import com.pelvemex.mba.tsoperator.util.common.schedule
import com.pelvemex.mba.tsoperator.util.common.scheduleReturn
import com.pelvemex.mba.tsoperator.util.common.setPassengerDetailsArrayList
import com.pelvemex.mba.tsoperator.util.common.setVoucherActivityPojo1
import com.pelvemex.mba.tsoperator.util.common.showOptions
import com.pelvemex.mba.tsoperator.util.common.showRows
import com.pelvemex.mba.tsoperator.util.common.updateFirebase
import com.pelvemex.mba.tsoperator.util.dialog.DialogUtils
import com.pelvemex.mba.tsoperator.util.extentions.gone
import com.pelvemex.mba.tsoperator.util.extentions.toast
import com.pelvemex.mba.tsoperator.util.extentions.visible
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser

/*
 * Payment screen of a booking: the journey and travellers handed over by TravellersActivity, the
 * fare break-up, deals, coupons, previous PNR discount and cancel protect, and the payment types
 * of the operator. Pay books the ticket and hands the payment to the gateway page, a UPI app (the
 * status is then polled) or, for wallet and phone bookings, straight to the ticket.
 */
class PaymentDetailsActivity : PaymentFlowActivity(), OnItemClickListener {

    /**
     * Set first in onCreate; progressBar below reads it, so asking for progressBar before onCreate
     * would throw because the lateinit is not yet set.
     */
    private lateinit var binding: ActivityPaymentDetailsBinding

    /**
     * Replaced in init by the SEAT_DETAILS extra, and later serialised as the base of the booking
     * body in bookTicketApi.
     */
    private var seatDetails = SeatDetails()
    /**
     * Null seat lists from the extra become empty lists, so the sizes, maps and joins below never
     * see null.
     */
    private var seats: List<Seats> = arrayListOf()
    private var seatsReturn: List<Seats> = arrayListOf()
    /**
     * True only in round-trip mode with return seats; it decides whether return views, return
     * points and the return reservation id are used.
     */
    private var isRoundTrip = false
    /**
     * Empty when nobody is logged in, and then the wallet option is not offered.
     */
    private var authToken = ""
    private var email = ""
    private var phone = ""

    // Payment types of the config, with wallet and phone booking when the operator allows them
    private val walletOption = PayGayType().apply { payGayTypeName = "Wallet" }
    /**
     * Wallet and phone booking are told apart by identity (===), so only these two instances mark
     * them; a config entry with the same name would not.
     */
    private val phoneBookingOption = PayGayType().apply { payGayTypeName = "Phone Booking" }
    /**
     * Built once in init; the positions tapped in the option list index into it.
     */
    private var paymentOptions: List<PayGayType> = arrayListOf()
    /**
     * Name of the chosen virtual bank; cleared on every option change and required before booking
     * with an Rb Pass option.
     */
    private var vBank = ""

    /**
     * Deals from the server; positions passed to onClick index into this list.
     */
    private var dealsList: List<PromotionCoupon> = arrayListOf()
    /**
     * offerCoupon holds a picked deal and appliedCoupon a coupon the server accepted; both go into
     * the fare request and the booking body, and a failed fare answer clears both.
     */
    private var offerCoupon = ""
    private var appliedCoupon = ""
    /**
     * Set only after the PNR check answer is not refused, and sent as previous_pnr_number.
     */
    private var previousPnr = ""
    /**
     * Formatted total of the last fare break-up, shown on the pay button and handed to the
     * voucher.
     */
    private var totalPayable = ""
    /**
     * Filled from the booking answer; paymentNumber exposes it to the base class, and the ticket
     * screen receives it.
     */
    private var pnrNumber = ""
    /**
     * Kept so the OTP dialog can be closed when the OTP check passes.
     */
    private var otpDialog: AlertDialog? = null

    // Request strings the responses are told apart by, as in the other screens
    private var fareBreakupUrl = ""
    private var dealsUrl = ""
    private var validateCouponUrl = ""
    private var couponOtpUrl = ""
    private var previousPnrUrl = ""
    private var bookingUrl = ""

    /**
     * Gives the base class this screen's progress bar and the PNR of the current booking.
     */
    override val progressBar get() = binding.progressBar.progressBar
    override val paymentNumber get() = pnrNumber

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPaymentDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // From Android 14 the content is laid out behind the system bars before edgeToEdge handles
        // the root.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            WindowCompat.setDecorFitsSystemWindows(window, false)
        }
        edgeToEdge(binding.root)
        firebaseLogEvent("payment_details", "payment_details", "payment details")
        updateFirebase("paymentpage", "payment_details", this)
        // init must come first: the colour calls use its views, and both requests read seats,
        // isRoundTrip and authToken that it sets.
        init()
        setColorTheme()
        fareBreakupApi()
        dealForReservationApi()
    }

    private fun setColorTheme() {
        // Without a saved colour response the layout's own colours stay.
        val colorCodes = ModelPreferencesManager.getAppColorResponse() ?: return
        changeColorCode(colorCodes.navBgColor, binding.toolbar.paymentToolbar, 4, colorCodes.textTitleColor)
        changeColorCode(colorCodes.iconsAndButtonsColor, binding.btnContinue, 4, colorCodes.textTitleColor)
        changeColorCode(colorCodes.iconsAndButtonsColor, binding.btnValidateCoupon, 11, colorCodes.textTitleColor)
        changeColorCode(colorCodes.textTitleColor, binding.tvContinue, 0, colorCodes.textTitleColor)
    }

    private fun init() {
        // The cast throws when the extra is missing or of another type, so every caller has to
        // pass SEAT_DETAILS.
        seatDetails = intent.getSerializableExtra(getString(R.string.SEAT_DETAILS)) as SeatDetails
        seats = seatDetails.seats ?: arrayListOf()
        seatsReturn = seatDetails.seatsReturn ?: arrayListOf()
        // A round-trip search without return seats is handled as one-way.
        isRoundTrip = AppData.isRoundTrip() && seatsReturn.isNotEmpty()
        email = seatDetails.contacts?.email ?: ""
        phone = seatDetails.contacts?.mobileNumber ?: ""
        // Read from the saved login; empty for guests.
        authToken = ModelPreferencesManager.loginResponse?.body?.customer?.authenticationToken ?: ""

        val source = intent.getStringExtra(getString(R.string.SOURCE)) ?: ""
        val destination = intent.getStringExtra(getString(R.string.DESTINATION)) ?: ""
        binding.toolbar.toolbarHeaderTextTitle.text = "Payment"
        // Schedule names win, and the SOURCE and DESTINATION extras are used only where those are
        // null.
        binding.tvSourceDest.text = "${schedule.origin ?: source} - ${schedule.destination ?: destination}"
        binding.tvDeptTime1.text = schedule.depTime
        binding.tvArrivalTime.text = schedule.arrTime
        // A missing saved date fails the !! inside runCatching, as does a failed getDateEDMYY, and
        // leaves the date blank instead of crashing.
        binding.tvDateTime.text = runCatching {
            getDateEDMYY(ModelPreferencesManager.getString("pref journey date day")!!)
        }.getOrDefault("")
        showPassengers(binding.rvPassengers, seats)
        if (isRoundTrip) {
            // Return views are filled only here, which is why they are hidden in the other branch.
            binding.tvSourceDestReturn.text = "${scheduleReturn.origin} - ${scheduleReturn.destination}"
            binding.tvDeptTimeReturn.text = scheduleReturn.depTime
            binding.tvArrivalTimeReturn.text = scheduleReturn.arrTime
            binding.tvDateTimeReturn.text = runCatching {
                getDateEDMYY(ModelPreferencesManager.getString("pref journey date day return")!!)
            }.getOrDefault("")
            showPassengers(binding.rvPassengersReturn, seatsReturn)
        } else {
            binding.layoutTripDetailsReturn.gone()
            binding.layoutTravellerDetailsReturn.gone()
        }

        // Sections the operator config switches on
        if (!AppData.couponAllowed) {
            // With coupons off, the previous PNR discount is hidden as well.
            binding.layoutCoupon.gone()
            binding.layoutPreviousPnr.gone()
        }
        if (!AppData.allowToCreateSpecialDiscountCoupon) binding.radioGroup.gone()
        if (AppData.cancelProtect) {
            binding.chkCancelProtect.text = "Cancel protect (${AppData.cancelProtectPercentage}%)"
            // A mandatory cancel protect is ticked and locked; otherwise each tick change
            // re-prices through fareBreakupApi.
            binding.chkCancelProtect.isChecked = AppData.cancelProtectMandatory
            binding.chkCancelProtect.isEnabled = !AppData.cancelProtectMandatory
            // The listener is attached after isChecked is preset, so the preset does not fire a
            // fare request of its own.
            binding.chkCancelProtect.setOnCheckedChangeListener { _, _ -> fareBreakupApi() }
        } else {
            binding.layoutCancelProtect.gone()
        }
        // These start hidden; the applied coupon and PNR rows appear after server accepts, and the
        // bank list when an Rb Pass option is picked.
        binding.layoutPrivilegeCard.gone()
        binding.layoutOffers.gone()
        binding.layoutAppliedCoupon.gone()
        binding.layoutAppliedPnr.gone()
        binding.layoutVirtualPaymentOption.gone()
        binding.btnValidateCoupon.text = getString(R.string.apply)

        // Config gateways plus the two extra options, and wallet needs a login. Example: two
        // gateways, wallet and phone booking allowed and a logged-in user give four rows, wallet
        // at index 2 and phone booking at 3.
        paymentOptions = getPayGateWay().toMutableList().apply {
            if (AppData.walletBooking && authToken.isNotEmpty()) add(walletOption)
            if (AppData.phoneBookingAllowed) add(phoneBookingOption)
        }
        // Each tap stores the option, clears the bank and re-prices, since the fare request
        // carries the wallet and phone booking flags.
        binding.rvPaymentOptions.showOptions(
            paymentOptions.map { it.payGayTypeName.orEmpty() },
            ChildPaymentOptionsBinding::inflate,
            { it.radioPayOptions }
        ) { position ->
            selectedOption = paymentOptions[position]
            vBank = ""
            if (isVirtualPayment()) showVirtualBanks() else binding.layoutVirtualPaymentOption.gone()
            fareBreakupApi()
        }
        clickListener()
    }

    private fun clickListener() {
        binding.toolbar.toolbarImageLeft.setOnClickListener { onBackPressed() }
        binding.btnValidateCoupon.setOnClickListener { validateCouponApi() }
        // Removing the coupon re-prices without it.
        binding.btnRemoveCoupon.setOnClickListener {
            appliedCoupon = ""
            binding.layoutAppliedCoupon.gone()
            fareBreakupApi()
        }
        // The PNR entry shows only while the box is ticked.
        binding.chkPnr.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) binding.layoutChkPnr.visible() else binding.layoutChkPnr.gone()
        }
        binding.btnPreviousPnr.setOnClickListener { previousPnrApi() }
        // Clears only the value sent as previous_pnr_number and hides its row; no fare request is
        // made.
        binding.imgRemovePnrDiscount.setOnClickListener {
            previousPnr = ""
            binding.layoutAppliedPnr.gone()
        }
        // Checks on the option and bank happen inside bookTicketApi.
        binding.btnContinue.setOnClickListener { bookTicketApi() }
    }

    private fun showPassengers(recyclerView: RecyclerView, list: List<Seats>) {
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = PassengerDetailsAdapterVoucherActivity(this, list)
    }

    /**
     * The option kind is judged by name: any name containing Rb Pass, in any case, needs a virtual
     * bank; a null option gives false.
     */
    private fun isVirtualPayment() =
        selectedOption?.payGayTypeName?.contains("Rb Pass", ignoreCase = true) == true

    /**
     * Same name test for UPI; the result goes to the booking call together with isUpiAppPresent.
     */
    private fun isUpiPayment() =
        selectedOption?.payGayTypeName?.contains("UPI", ignoreCase = true) == true

    /**
     * The tapped index maps back into the same banks list read here, so the list is fetched once
     * per showing.
     */
    private fun showVirtualBanks() {
        val banks = getRbVirtualBanks1()
        vBank = ""
        binding.layoutVirtualPaymentOption.visible()
        binding.rvVirtualPaymentOptions.showOptions(
            banks.map { it.name.orEmpty() },
            VbankNameListBinding::inflate,
            { it.radioPayOptions }
        ) { vBank = banks[it].name.orEmpty() }
    }

    private fun fareBreakupApi() {
        // An empty offerCoupon is sent as null, and the coupon list is left out when no coupon is
        // applied; the special cash flag follows the radio button.
        val request = FareBreakupRequest().apply {
            seatNumbers = seats.map { it.seatNumber.orEmpty() }
            noOfSeats = seats.size
            boardingAt = getBoardingPoint().id
            dropOff = getDroppingPoint().id
            if (isRoundTrip) {
                returnSeatNumbers = seatsReturn.map { it.seatNumber.orEmpty() }
                returnBoardingAt = getBoardingPointReturn().id
                returnDropoff = getDroppingPointReturn().id
            }
            offerCoupon = this@PaymentDetailsActivity.offerCoupon.ifEmpty { null }
            if (appliedCoupon.isNotEmpty()) couponDetails = listOf(CouponDetails().also {
                it.couponCode = appliedCoupon
                it.email = email
                it.isSpecialCashCoupon = binding.specialCashCouponRB.isChecked
            })
        }
        // Query flags add wallet and phone booking by identity of the chosen option and the cancel
        // protect tick. Example: one-way seats A1 and A2 give noOfSeats 2 and a seat count
        // argument of "2".
        fareBreakupUrl = callApi(
            apiService.fareBreakup(
                schedule.reservationId.toString(), schedule.originId.toString(),
                schedule.destinationId.toString(), getBoardingPoint().id.orEmpty(),
                getDroppingPoint().id.orEmpty(), seats.size.toString(), "10", "true",
                isRoundTrip.toString(), isBima(), "", returnResId(), authToken,
                (selectedOption === walletOption).toString(),
                (selectedOption === phoneBookingOption).toString(),
                binding.chkCancelProtect.isChecked, request
            )
        )
    }

    private fun dealForReservationApi() {
        // Round trips send both reservation ids comma separated, e.g. 101 and 205 give "101,205".
        val resIds = if (isRoundTrip) "${schedule.reservationId},${returnResId()}" else schedule.reservationId.toString()
        dealsUrl = callApi(apiService.dealForReservation(resIds, "2", "", authToken, "true"), false)
    }

    private fun validateCouponApi() {
        // The field is read again when the accept arrives, in couponOtpDialog or applyCoupon,
        // rather than passed on from here.
        val code = binding.etCouponCode.text.toString().trim()
        if (code.isEmpty()) {
            toast("Please enter coupon code")
            return
        }
        validateCouponUrl = callApi(
            apiService.validateCoupon(code, email, "json", phone, binding.specialCashCouponRB.isChecked)
        )
    }

    // The coupon is applied once the server accepts it, after its OTP when the operator asks for one
    private fun couponOtpDialog(code: String) {
        DialogUtils.customMultipleButtonDialog(
            this, getString(R.string.otpAuthentication),
            "${getString(R.string.otpAuthenticationMessage)} $email", getString(R.string.enterOTPMessage),
            getString(R.string.cancel), getString(R.string.resendOtp), getString(R.string.submit),
            object : DialogMultiButtonListener {
                override fun onLeftButtonClick() {}

                // Resend ignores the dialog's fields and sends the code with the screen's email;
                // its request string is not kept.
                override fun onCenterButtonClick(name: String, email: String, mobile: String) {
                    callApi(apiService.resendOtpForCoupon(code, this@PaymentDetailsActivity.email, ""))
                    toast(getString(R.string.otpSentSuccess))
                }

                override fun onRightButtonClick(str: String, builder: AlertDialog, name: String, email: String, phone: String) {
                    if (str.isEmpty()) {
                        toast(getString(R.string.pleaseEnterOtp))
                        return
                    }
                    // The dialog is kept only once an OTP is sent, so it stays open when the check
                    // fails and is dismissed in success() when it passes.
                    otpDialog = builder
                    couponOtpUrl = callApi(apiService.validateCouponOtp(code, str, this@PaymentDetailsActivity.email, ""))
                }
            })
    }

    private fun applyCoupon() {
        // Reads the field again, so the applied code is what the field holds when the accept
        // arrives.
        appliedCoupon = binding.etCouponCode.text.toString().trim()
        binding.couponDetails.text = appliedCoupon
        binding.layoutAppliedCoupon.visible()
        fareBreakupApi()
    }

    private fun previousPnrApi() {
        val pnr = binding.etPnrNumber.text.toString().trim()
        if (pnr.isEmpty()) {
            toast("Please enter PNR number")
            return
        }
        // Seat numbers go comma joined, e.g. "A1,A2", and only the outbound reservation id is
        // sent.
        previousPnrUrl = callApi(
            apiService.getPreviousPnr(
                authToken, pnr, schedule.reservationId.toString(),
                seats.joinToString(",") { it.seatNumber.orEmpty() }, phone
            )
        )
    }

    /**
     * "true" only when the operator enables it and the schedule is marked; a null isBima counts as
     * false.
     */
    private fun isBima() = (AppData.bimaEnabled && schedule.isBima == true).toString()

    /**
     * Empty for one-way trips, so callers pass it without checking.
     */
    private fun returnResId() = if (isRoundTrip) scheduleReturn.reservationId.toString() else ""

    private fun bookTicketApi() {
        // Copied to a local so the null check smart-casts it for the rest of the method.
        val option = selectedOption
        if (option == null) {
            toast("Please select a payment option")
            return
        }
        if (isVirtualPayment() && vBank.isEmpty()) {
            toast("Please select a bank")
            return
        }
        firebaseLogEvent("payment_details", "pay_now", "pay now clicked")
        // Gson fills the request class with whichever of these keys it declares
        val body = Gson().toJsonTree(seatDetails).asJsonObject.apply {
            addProperty("gst_id", intent.getStringExtra("gst_id"))
            addProperty("gst_name", intent.getStringExtra("gst_name"))
            intent.getStringExtra("pin_code_info")?.let { add("pin_code_info", JsonParser.parseString(it)) }
            addProperty("coupon_code", appliedCoupon)
            addProperty("offer_coupon", offerCoupon)
            addProperty("previous_pnr_number", previousPnr)
        }
        val boardingAt = getBoardingPoint().id.orEmpty()
        val dropOff = getDroppingPoint().id.orEmpty()
        // A missing extra counts as false.
        val isWhatsapp = intent.getBooleanExtra(getString(R.string.IS_WHATSAPP_ENABLED), false).toString()
        val isWakeup = intent.getBooleanExtra(getString(R.string.IS_WAKEUP_ON), false).toString()
        val isPhoneBooking = (option === phoneBookingOption).toString()
        val isWallet = option === walletOption
        // Promotional only for wallet bookings when the operator has promotional wallet on.
        val isPromotional = (isWallet && AppData.promotionalWallet).toString()
        val payGayType = option.payGayTypeId.orEmpty()
        // Both calls get the same option, bank, cancel protect and UPI flags; the round-trip call
        // adds the return reservation, return points and return seat count.
        bookingUrl = callApi(
            if (isRoundTrip) apiService.roundTripTicket(
                schedule.reservationId.toString(), schedule.originId.toString(),
                schedule.destinationId.toString(), boardingAt, dropOff, isWhatsapp,
                seats.size.toString(), "", payGayType, returnResId(),
                getBoardingPointReturn().id.orEmpty(), getDroppingPointReturn().id.orEmpty(),
                seatsReturn.size.toString(), "10", isPhoneBooking, isWallet.toString(), "",
                isBima(), authToken, isPromotional, isWakeup, vBank,
                binding.chkCancelProtect.isChecked, isUpiPayment(), isUpiAppPresent(this),
                Gson().fromJson(body, RoundTripRequest::class.java)
            ) else apiService.bookETicket(
                schedule.reservationId.toString(), schedule.originId.toString(),
                schedule.destinationId.toString(), boardingAt, dropOff, isWhatsapp,
                seats.size.toString(), "", payGayType, "10", isPhoneBooking,
                isWallet.toString(), isBima(), "", authToken, isPromotional, isWakeup, vBank,
                binding.chkCancelProtect.isChecked, isUpiPayment(), isUpiAppPresent(this),
                Gson().fromJson(body, BookETicketRequest::class.java)
            )
        )
    }

    private fun onBooked(response: JsonObject) {
        // When isRefused holds, nothing more happens and pnrNumber keeps its old value.
        if (isRefused(response)) return
        pnrNumber = response["pnr_number"].getNullSafeString()
        // The lambda gives pay a TransactionStatusTimer over UPI_STATUS_TIME in
        // UPI_STATUS_INTERVAL steps, with this screen passed in.
        pay(response) { TransactionStatusTimer(UPI_STATUS_TIME, UPI_STATUS_INTERVAL, this) }
    }

    override fun paymentEnded(isPaid: Boolean) {
        // Called by the base class with the payment result.
        if (isPaid) openTicket() else toast(getString(R.string.bookingIsNotConfirmed))
    }

    private fun openTicket() {
        // The ticket opens in ticket-details mode with the PNR, and this screen finishes so Back
        // does not lead to payment again.
        val intent = Intent(this, BookingDetailsActivity::class.java)
        intent.putExtra(getString(R.string.PNR_NUMBER), pnrNumber)
        intent.putExtra(getString(R.string.NAVIGATE_TYPE), getString(R.string.TICKET_DETAILS))
        intent.putExtra(getString(R.string.showGooglePlayInAppReview), true)
        startActivity(intent)
        finish()
    }

    override fun openGateway(html: String) {
        // The gateway hands these on to VoucherActivity for a virtual bank account
        val voucher = VoucherActivityPojo().apply {
            origin = schedule.origin.orEmpty()
            destination = schedule.destination.orEmpty()
            // Copied from the shown date text, so it is blank when the saved date was missing.
            dayOfJourney = binding.tvDateTime.text.toString()
            departureTime = schedule.depTime.orEmpty()
            arrivalTime = schedule.arrTime.orEmpty()
            busType = schedule.busType.orEmpty()
            busName = schedule.name.orEmpty()
            phoneNumber = phone
            passengerName = seats.firstOrNull()?.name.orEmpty()
            bankCode = vBank
            amount = totalPayable
            pnrNumber = this@PaymentDetailsActivity.pnrNumber
            imgURL = AppData.smallLogo
        }
        // The voucher and passengers are stored through the util setters and also put on the
        // gateway intent.
        setVoucherActivityPojo1(voucher)
        setPassengerDetailsArrayList(ArrayList(seats))
        openPaymentGateway(html) {
            putExtra(getString(R.string.PNR_NUMBER), pnrNumber)
            putExtra("isEPhoneBooking", selectedOption === phoneBookingOption)
            putExtra("isWalletBooking", selectedOption === walletOption)
            putExtra("voucherActivityPojo", voucher)
            putExtra("PassengerList", ArrayList(seats))
        }
    }

    private fun showFareBreakup(response: FareBreakupModel) {
        // A coupon or deal the server did not take is dropped, so the booking does not send it
        if (response.code != null && response.code != 200) {
            toast(response.message)
            appliedCoupon = ""
            offerCoupon = ""
            binding.layoutAppliedCoupon.gone()
            binding.promotionalCouponsNew.appliedCouponLinearLayout.gone()
        }
        // Without a break-up hash the rows and totals stay as they were.
        val hash = Gson().toJsonTree(response.fareBreakUpHash ?: return).asJsonObject
        // Only primitive entries are listed and numeric zeros dropped; e.g. {base: 500, gst: 0,
        // tax: "0"} shows base and the string "0" of tax.
        binding.rvFareBreakup.showRows(hash.entrySet().filter {
            it.value.isJsonPrimitive && !(it.value.asJsonPrimitive.isNumber && it.value.asDouble == 0.0)
        }.map { it.key to amountText(it.value.asString) })
        // Phone bookings take netPaybleAmountPhonebooking first, then paybleAmount, then
        // totalFare. Example: phone booking with 450 net and 500 payable shows 450.
        val total = (if (selectedOption === phoneBookingOption) response.netPaybleAmountPhonebooking else null)
            ?: response.paybleAmount ?: response.totalFare
        totalPayable = amountText(total?.toString().orEmpty())
        binding.tvTotalFare.text = totalPayable
        binding.toolbar.totalPayable.text = totalPayable
        binding.tvContinue.text = "PAY $totalPayable"
    }

    override fun onClick(view: View, position: Int) {
        // A deal picked in the promotion coupon list
        if (view.tag == getString(R.string.APPLY_OFFER) && position in dealsList.indices) {
            offerCoupon = dealsList[position].couponCode
            binding.promotionalCouponsNew.tvPromotionCouponCode.text = offerCoupon
            binding.promotionalCouponsNew.appliedCouponLinearLayout.visible()
            fareBreakupApi()
        }
    }

    override fun success(url: String, response: Any) {
        // Fields are compared in order, so when two hold the same string the first branch wins.
        when (url) {
            fareBreakupUrl -> showFareBreakup(response as FareBreakupModel)
            dealsUrl -> {
                dealsList = (response as DealForReservation).promotionCoupons ?: arrayListOf()
                // An empty deal list hides the section, yet the adapter is still set with it.
                if (dealsList.isEmpty()) binding.layoutPromotionCoupon.gone()
                binding.promotionalCouponsNew.appliedCouponLinearLayout.gone()
                binding.promotionalCouponsNew.rvPromotionCouponsNew.layoutManager = LinearLayoutManager(this)
                binding.promotionalCouponsNew.rvPromotionCouponsNew.adapter =
                    PromotionalCouponAdapterNew(this, this, dealsList, -1)
            }
            validateCouponUrl -> {
                val answer = response as ValidateCouponModel
                // A non-200 code shows the message and stops; otherwise the coupon is applied now
                // or after an OTP, as couponValidateWithOtp says.
                if (answer.code != null && answer.code != 200) return toast(answer.message.orEmpty())
                if (AppData.couponValidateWithOtp) couponOtpDialog(binding.etCouponCode.text.toString().trim())
                else applyCoupon()
            }
            couponOtpUrl -> {
                // The OTP answer is a list and only its first item is checked; an empty list or an
                // item of another type counts as accepted.
                val answer = (response as List<*>).firstOrNull() as? ValidateCouponOtp
                if (answer?.code != null && answer.code != 200) return toast(answer.message.orEmpty())
                otpDialog?.dismiss()
                applyCoupon()
            }
            previousPnrUrl -> {
                if (!isRefused(response as JsonObject)) {
                    // The PNR is read again from the field, and the server's message becomes the
                    // discount text.
                    previousPnr = binding.etPnrNumber.text.toString().trim()
                    binding.tvPnrNumber.text = previousPnr
                    binding.tvPnrDiscount.text = response["message"].getNullSafeString()
                    binding.layoutAppliedPnr.visible()
                }
            }
            // The booking answer continues in onBooked; every other url, the resend OTP call among
            // them, goes to paymentAnswer.
            bookingUrl -> onBooked(response as JsonObject)
            else -> paymentAnswer(url, response)
        }
    }
}
