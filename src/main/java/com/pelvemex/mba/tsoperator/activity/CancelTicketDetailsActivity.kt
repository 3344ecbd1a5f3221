/*
 * Shows one ticket's details and the passengers whose seats are still active, and lets the user
 * choose seats and a refund mode before cancelling them in two network steps. Pressing the cancel
 * button records the chosen seats and whether any active seat was left out, then asks the server
 * for the charges. A charges reply that reports success opens a dialog. Confirming the dialog
 * sends one of four cancellation requests, and a good reply opens the refund status screen. The
 * two requests are told apart in the shared `success` callback by comparing its url with the
 * request strings stored in `ticketDetailUrl1` and `ticketDetailUrl`.
 */
package com.pelvemex.mba.tsoperator.activity

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.RadioButton
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelvemex.mba.tsoperator.R
import com.pelvemex.mba.tsoperator.adapter.PassengerDataAdapter
import com.pelvemex.mba.tsoperator.adapter.TicketDetailAdapter
import com.pelvemex.mba.tsoperator.api.APIClient
import com.pelvemex.mba.tsoperator.api.ApiInterface
import com.pelvemex.mba.tsoperator.api.ApiRepo
import com.pelvemex.mba.tsoperator.app_data.AppData
import com.pelvemex.mba.tsoperator.databinding.LayoutCancelTicketBinding
import com.pelvemex.mba.tsoperator.listener.AlertDialogListener
import com.pelvemex.mba.tsoperator.listener.ApiListener
import com.pelvemex.mba.tsoperator.listener.OnItemClickListener
import com.pelvemex.mba.tsoperator.pojo.booking.TicketData
import com.pelvemex.mba.tsoperator.pojo.cancellation_policies.CancelDataPojo
import com.pelvemex.mba.tsoperator.pojo.ticket_details.PassengerDetail
import com.pelvemex.mba.tsoperator.pojo.ticket_details.TicketDetailsModel
import com.pelvemex.mba.tsoperator.pref.ModelPreferencesManager
import com.pelvemex.mba.tsoperator.util.common.changeColorCode
import com.pelvemex.mba.tsoperator.util.common.edgeToEdge
import com.pelvemex.mba.tsoperator.util.common.firebaseLogEvent
import com.pelvemex.mba.tsoperator.util.common.getServerDateFormat
import com.pelvemex.mba.tsoperator.util.common.inputFormatToEDMY
import com.pelvemex.mba.tsoperator.util.common.updateFirebase
import com.pelvemex.mba.tsoperator.util.dialog.DialogUtils
import com.pelvemex.mba.tsoperator.util.extentions.gone
import com.pelvemex.mba.tsoperator.util.extentions.isNetworkAvailable
import com.pelvemex.mba.tsoperator.util.extentions.noNetworkToast
import com.pelvemex.mba.tsoperator.util.extentions.toast
import com.pelvemex.mba.tsoperator.util.extentions.visible
import com.google.gson.Gson
import java.text.SimpleDateFormat
import retrofit2.Call

/**
 * One instance handles four listener roles: `View.OnClickListener` for the toolbar, cancel button
 * and radio buttons, `ApiListener` for both network calls, `OnItemClickListener` for passenger row
 * taps and `AlertDialogListener` for the charges dialog buttons.
 */
class CancelTicketDetailsActivity : AppCompatActivity(), View.OnClickListener, ApiListener,
    OnItemClickListener, AlertDialogListener {
    private val TAG = CancelTicketDetailsActivity::class.java.simpleName
    private lateinit var layoutManager: RecyclerView.LayoutManager
    private lateinit var ticketDetailAdapter: TicketDetailAdapter
    private lateinit var passengersBookingAdapter: PassengerDataAdapter
    private lateinit var ticketDetailsModel: TicketDetailsModel
    private lateinit var passengerList: List<PassengerDetail>
    /**
     * Built with a leading comma on every cancel press. For example, selected seats 4 and 7 give
     * ",4,7", so every use drops the first character.
     */
    private var selectedSeatNumber: String = ""
    private lateinit var dialog: AlertDialog
    private lateinit var binding: LayoutCancelTicketBinding
    private lateinit var radioWallet: RadioButton
    private lateinit var radioCredit: RadioButton
    private lateinit var radioCoupon: RadioButton
    /**
     * Stays 0 until a refund mode is chosen, and 0 blocks cancellation. `onClick` sets 1 for
     * coupon, 2 for credit and 3 for wallet. The value is also sent as a string to the confirm
     * endpoints.
     */
    private var selectedRadioButton: Int = 0
    /**
     * Decides whether `confirmCancelTicketApi` calls a partial endpoint, which sends seat numbers,
     * or a full one, which does not.
     */
    private var partialCancellation = false
    private var cancelFare: Int = 0
    /**
     * Holds only passengers not already cancelled. The passenger adapter shares this same list, so
     * row positions passed to `onClick(view, p)` index into it directly.
     */
    var list = ArrayList<PassengerDetail>()
    /**
     * Filled only when a login response is stored. It is sent only to the two wallet cancellation
     * endpoints.
     */
    private var authToken: String = ""
    /**
     * Request string of the confirm call. `success` compares its url argument with it to recognise
     * the final cancellation reply.
     */
    private var ticketDetailUrl: String = ""
    /**
     * Request string of the charges call. `success` compares its url argument with it to recognise
     * the charges reply.
     */
    private var ticketDetailUrl1: String = ""

    // Set Color Theme
    fun setColorTheme() {
        // When no color response is stored, the block does not run and the default layout colors
        // stay.
        ModelPreferencesManager.appColorResponse?.let { it ->
            changeColorCode(
                it.iconsAndButtonsColor,
                binding.textOnwardTicketDetails,
                0,
                it.iconsAndButtonsColor
            )
            changeColorCode(
                it.navBgColor,
                binding.toolbar.toolbar,
                3,
                it.textTitleColor
            )
            changeColorCode(
                it.iconsAndButtonsColor,
                binding.buttonCancel,
                1,
                it.textTitleColor
            )
            changeColorCode(
                it.iconsAndButtonsColor,
                binding.textPassengers,
                0,
                it.iconsAndButtonsColor
            )
            changeColorCode(
                it.textFieldPlaceholderColor,
                binding.toolbar.tvBack,
                0,
                it.textFieldPlaceholderColor
            )
            // `Color.parseColor` throws `IllegalArgumentException` for a string it cannot parse.
            // `SRC_IN` keeps the icon's shape and replaces its color with the placeholder color.
            Color.parseColor(it.textFieldPlaceholderColor).also { it1 ->
                binding.toolbar.toolbarImageBack.setColorFilter(
                    it1,
                    PorterDuff.Mode.SRC_IN
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LayoutCancelTicketBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Drawing behind the system bars is turned on only from API level 34. `edgeToEdge` then
        // gets the root view.
        if (Build.VERSION.SDK_INT >= 34) {
            WindowCompat.setDecorFitsSystemWindows(window, false)
        }
        edgeToEdge(binding.root)
        // `init` runs before theming and reads the intent, so the detail lists are filled before
        // any colors are applied.
        init()
        setColorTheme()

        // The token is read after `init`. It is only needed later, when a wallet cancellation is
        // confirmed.
        if (ModelPreferencesManager.getLoginResponse() != null) {
            authToken =
                ModelPreferencesManager.getLoginResponse()?.body?.customer?.authenticationToken.toString()
        }
    }

    private fun init() {
        binding.toolbar.tvBack.text = getString(R.string.ticketDetailsTitle)
        radioCoupon = findViewById(R.id.radio_coupon)
        radioCredit = findViewById(R.id.radio_credit)
        radioWallet = findViewById(R.id.radio_wallet_refund)

        // The ticket is passed in as a JSON string under the "DATA" extra. Every later step reads
        // `ticketDetailsModel`, so this parse must come first.
        ticketDetailsModel = Gson().fromJson(
            intent.getStringExtra("DATA"),
            TicketDetailsModel::class.java
        )
        ticketDataSetAdapter()
        setPassengerDataList()
        clickListener()
        // cash/credit refund only for tickets booked without a coupon and not through the wallet
        if (ticketDetailsModel.isCouponUsed != null && !ticketDetailsModel.isCouponUsed!!
            && !(ticketDetailsModel.walletBooking != null && ticketDetailsModel.walletBooking!!)
        ) {
            // Besides the coupon and wallet checks above, cash/credit refund also needs
            // `AppData.isAllowCashCredit()` to return true.
            if (AppData.isAllowCashCredit())
                binding.layoutCashCredit.visible()
        }

        // Coupon refund is offered for any non-wallet booking when `AppData.isCouponAllowed()` is
        // true, whether or not a coupon was used.
        if (!(ticketDetailsModel.walletBooking != null && ticketDetailsModel.walletBooking!!)) {
            if (AppData.isCouponAllowed())
                binding.layoutCoupon.visible()
        }

        // For wallet bookings, the other two modes are hidden and wallet is preselected with mode
        // 3. The user can then cancel without tapping a radio button.
        if (ticketDetailsModel.walletBooking != null && ticketDetailsModel.walletBooking!!) {
            binding.layoutCashCredit.gone()
            binding.layoutCoupon.gone()
            binding.layoutWallet.visible()
            binding.radioWalletRefund.isChecked = true
            selectedRadioButton = 3
        }


//---------- logs ----------
        firebaseLogEvent(
            this,
            "ticket_details_from_cancel_ticket",
            "ticket_details_from_cancel_ticket",
            "ticket details from cancel ticket menu option"
        )
    }

    /**
     * Fills `list` and the passenger RecyclerView. When `passengerDetails` is null, `list` stays
     * empty and no adapter is set. A later cancel press then finds no seats and shows a toast.
     */
    private fun setPassengerDataList() {
        if (ticketDetailsModel.passengerDetails != null) {
            passengerList = ticketDetailsModel.passengerDetails!!
            layoutManager = LinearLayoutManager(
                this,
                RecyclerView.VERTICAL, false
            )
            binding.passengerlist.layoutManager = layoutManager

            // skip passengers whose seats are already cancelled
            for (passengers in passengerList) {
                // The match is exact and case-sensitive. A status such as "cancelled" would keep
                // the passenger in the list.
                if (passengers.ticketStatus != null && passengers.ticketStatus.equals("Cancelled")) {
                    continue
                }
                list.add(passengers)
            }

            // The activity is passed as the row click listener, so taps reach `onClick(view, p)`.
            passengersBookingAdapter = PassengerDataAdapter(this, this, list)
            binding.passengerlist.adapter = passengersBookingAdapter
        }
    }

    /**
     * Builds eleven label/value rows in a fixed order. Each label is always added and its value
     * only when the source field is present, so the row order never changes with missing data.
     */
    private fun ticketDataSetAdapter() {
        var ticketDataList = ArrayList<TicketData?>()
        // The wallet refund layout is shown here as well as in `init`, for wallet bookings.
        if (ticketDetailsModel.walletBooking != null && ticketDetailsModel.walletBooking!!) {
            binding.layoutWallet.visible()
        }

        var data1 = TicketData()
        if (ticketDetailsModel.ticketNumber != null) {
            data1.name = "Ticket Number"
            data1.value = ticketDetailsModel.ticketNumber
        } else {
            data1.name = "Ticket Number"
        }
        ticketDataList.add(data1)

        var data2 = TicketData()
        if (ticketDetailsModel.travelDate != null) {
            data2.name = "Date of Journey"
            // The travel date's own format is detected by `getServerDateFormat` and passed to
            // `inputFormatToEDMY` for display.
            data2.value = inputFormatToEDMY(
                ticketDetailsModel.travelDate!!,
                getServerDateFormat(ticketDetailsModel.travelDate!!)
            )
        } else {
            data2.name = "Date of Journey"
        }
        ticketDataList.add(data2)

        var data3 = TicketData()
        if (ticketDetailsModel.serviceNumber != null) {
            data3.name = "Service Number"
            data3.value = ticketDetailsModel.serviceNumber
        } else {
            data3.name = "Service Number"
        }
        ticketDataList.add(data3)

        var data4 = TicketData()
        if (ticketDetailsModel.busType != null) {
            data4.name = "Bus Type"
            data4.value = ticketDetailsModel.busType
        } else {
            data4.name = "Bus Type"
        }
        ticketDataList.add(data4)

        var data5 = TicketData()
        if (ticketDetailsModel.origin != null) {
            data5.name = "From"
            data5.value = ticketDetailsModel.origin
        } else {
            data5.name = "From"
        }
        ticketDataList.add(data5)

        var data6 = TicketData()
        if (ticketDetailsModel.destination != null) {
            data6.name = "To"
            data6.value = ticketDetailsModel.destination
        } else {
            data6.name = "To"
        }
        ticketDataList.add(data6)

        var data7 = TicketData()
        if (ticketDetailsModel.boardingDetails!!.address != null) {
            data7.name = "Pickup Point"
            data7.value = ticketDetailsModel.boardingDetails!!.address
        } else {
            data7.name = "Pickup Point"
        }
        ticketDataList.add(data7)

        var data8 = TicketData()
        // Needs both the boarding departure time and the travel date. The value is the formatted
        // date, two spaces, then the time. Otherwise only the label is shown.
        if (ticketDetailsModel.boardingDetails?.depTime != null) {
            if (ticketDetailsModel.travelDate != null) {
                data8.name = "Depart On"
                var dojDefaultFormat = getServerDateFormat(ticketDetailsModel.travelDate!!)
                var convertedDOJ =
                    inputFormatToEDMY(ticketDetailsModel.travelDate!!, dojDefaultFormat)
                data8.value = convertedDOJ + "  " + ticketDetailsModel.boardingDetails?.depTime
            } else {
                data8.name = "Depart On"
            }
        } else {
            data8.name = "Depart On"
        }
        ticketDataList.add(data8)

        var data10 = TicketData()
        if (ticketDetailsModel.noOfSeats != null) {
            data10.name = "Number of Seats"
            data10.value = ticketDetailsModel.noOfSeats.toString()
        } else {
            data10.name = "Number of Seats"
        }
        ticketDataList.add(data10)

        var data11 = TicketData()
        // Built the same way as "Depart On", but from `arrDate` and `arrTime`. Both must be
        // present.
        if (ticketDetailsModel.arrTime != null) {
            if (ticketDetailsModel.arrDate != null) {
                data11.name = "Arrival On"
                var dojDefaultFormat = getServerDateFormat(ticketDetailsModel.arrDate!!)
                var convertedDOJ =
                    inputFormatToEDMY(ticketDetailsModel.arrDate!!, dojDefaultFormat)
                data11.value = convertedDOJ + "  " + ticketDetailsModel.arrTime
            } else {
                data11.name = "Arrival On"
            }
        } else {
            data11.name = "Arrival On"
        }
        ticketDataList.add(data11)


        var data12 = TicketData()
        if (ticketDetailsModel.totalFare != null) {
            data12.name = "Total fare"
            // The currency type from `AppData` is joined to the fare with one space. For example,
            // a fare of 500 shows as "<currency> 500".
            data12.value = AppData.getCurrencyType() + " " + ticketDetailsModel.totalFare
        } else {
            data12.name = "Total fare"
        }
        ticketDataList.add(data12)
        // The `layoutManager` field is overwritten later by `setPassengerDataList`. Each
        // RecyclerView keeps its own instance because a new one is created each time.
        layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.ticketDetailList.layoutManager = layoutManager
        ticketDetailAdapter = TicketDetailAdapter(this, ticketDataList)
        binding.ticketDetailList.adapter = ticketDetailAdapter
    }

    /**
     * All five views share the single `onClick(v)`, which dispatches on the view id.
     */
    private fun clickListener() {
        binding.toolbar.btnBack.setOnClickListener(this)
        binding.buttonCancel.setOnClickListener(this)
        binding.radioCredit.setOnClickListener(this)
        binding.radioCoupon.setOnClickListener(this)
        binding.radioWalletRefund.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.button_cancel -> {
                // Rebuilds the seat string and the partial flag from the current row states on
                // every press. Rows toggled since the last press are then always reflected.
                list?.let { it ->
                    selectedSeatNumber = ""
                    partialCancellation = false
                    for (p in it) {
                        if (p.isCancelled) {
                            // Rows marked `isCancelled` are the user's selections. For example,
                            // selecting seats 4 and 7 of three rows gives ",4,7" and sets
                            // `partialCancellation` to true because of the third row.
                            selectedSeatNumber = selectedSeatNumber + "," + p.seatNumber
                        } else {
                            // If any remaining seat is left unselected, the cancellation is
                            // partial and the partial endpoints are used. This flag is set back
                            // to false on each press of the cancel button.
                            partialCancellation = true
                        }
                    }
                    // Both a seat and a refund mode are required before any network call is made.
                    if (selectedSeatNumber.isNotEmpty() && selectedRadioButton > 0) {
                        if (isNetworkAvailable(this)) {
                            // Drops the leading comma: ",4,7" becomes "4,7".
                            cancelTicketApi(selectedSeatNumber.substring(1, selectedSeatNumber.length))
                        } else {
                            noNetworkToast(this)
                        }
                    } else {
                        // The refund mode is checked first. With nothing chosen at all, the user
                        // sees the refund-mode message rather than the seat message.
                        if (selectedRadioButton == 0) {
                            toast(this, "Please select mode of refund")
                        } else {
                            toast(this, "Please select Seat to cancel")
                        }
                    }
                }
            }
            R.id.btn_back -> {
                onBackPressed()
            }
            // Each handler sets all three buttons explicitly, so only one mode stays checked and
            // `selectedRadioButton` matches it.
            R.id.radio_wallet_refund -> {
                binding.radioCredit.isChecked = false
                binding.radioCoupon.isChecked = false
                binding.radioWalletRefund.isChecked = true
                selectedRadioButton = 3
            }
            R.id.radio_credit -> {
                binding.radioCredit.isChecked = true
                binding.radioCoupon.isChecked = false
                binding.radioWalletRefund.isChecked = false
                selectedRadioButton = 2
            }
            R.id.radio_coupon -> {
                binding.radioCredit.isChecked = false
                binding.radioCoupon.isChecked = true
                binding.radioWalletRefund.isChecked = false
                selectedRadioButton = 1
            }
        }
    }

    /**
     * First step: asks for cancellation charges for the ticket and the given comma-separated
     * seats. The reply reaches `success` through `ApiRepo` with this activity as listener.
     */
    private fun cancelTicketApi(selectedSeatNumber: String) {
        val apiInterface = APIClient.getClient()!!.create(ApiInterface::class.java)
        var ticketCall: Call<CancelDataPojo> =
            apiInterface.getCancellationChargesDetails(
                ticketDetailsModel.ticketNumber!!,
                selectedSeatNumber
            )
        // Stored before the call is made, so `success` can match the reply to this request.
        ticketDetailUrl1 = ticketCall.request().toString()
        Log.d(TAG, "ticketCall: ticketDetailUrl ${ticketDetailUrl1}")
        ApiRepo.callRetrofit(
            ticketCall,
            this,
            ticketDetailUrl1,
            this,
            binding.progressBar.progressBar,
            this
        )
    }

    /**
     * Second step, run from the dialog's OK button. It uses `selectedSeatNumber`,
     * `partialCancellation` and `selectedRadioButton` as last set by the cancel button and radio
     * buttons.
     */
    private fun confirmCancelTicketApi() {

        // Reformats the travel date from its detected format into the server's preferred format.
        // The model field is overwritten in place. `SimpleDateFormat.parse` throws
        // `ParseException` when the date does not match.
        val formatToSend = SimpleDateFormat(ModelPreferencesManager.getServerDateFormat())
        val formatOfData = SimpleDateFormat(getServerDateFormat(ticketDetailsModel.travelDate!!))

        ticketDetailsModel.travelDate =
            formatToSend.format(formatOfData.parse(ticketDetailsModel.travelDate))

        var ticketCall: Call<CancelDataPojo>
        val apiInterface = APIClient.getClient()!!.create(ApiInterface::class.java)
        // Picks one of four endpoints: partial or full, crossed with wallet (mode 3) or not.
        // Partial calls add the seats with the leading comma removed, and wallet calls add
        // `authToken`. Every call sends the email of the first entry in `passengerDetails`,
        // including cancelled passengers.
        if (partialCancellation) {
            if (selectedRadioButton == 3) {
                ticketCall =
                    apiInterface.cancelTicketPartiallyWallet(
                        ticketDetailsModel.ticketNumber!!,
                        ticketDetailsModel.passengerDetails!![0].email!!,
                        ticketDetailsModel.travelDate!!,
                        selectedRadioButton.toString(),
                        authToken,
                        selectedSeatNumber.substring(1)
                    )
            } else {
                ticketCall =
                    apiInterface.cancelTicketPartially(
                        ticketDetailsModel.ticketNumber!!,
                        ticketDetailsModel.passengerDetails!![0].email!!,
                        ticketDetailsModel.travelDate!!,
                        selectedRadioButton.toString(),
                        selectedSeatNumber.substring(1)
                    )
            }
        } else {
            if (selectedRadioButton == 3) {
                ticketCall =
                    apiInterface.confirmCancellationTicketForWallet(
                        ticketDetailsModel.ticketNumber!!,
                        ticketDetailsModel.passengerDetails!![0].email!!,
                        ticketDetailsModel.travelDate!!,
                        selectedRadioButton.toString(),
                        authToken
                    )
            } else {
                ticketCall =
                    apiInterface.confirmCancellationTicket(
                        ticketDetailsModel.ticketNumber!!,
                        ticketDetailsModel.passengerDetails!![0].email!!,
                        ticketDetailsModel.travelDate!!,
                        selectedRadioButton.toString()
                    )
            }
        }
        // Recorded so `success` can tell this confirm reply from the charges reply.
        ticketDetailUrl = ticketCall.request().toString()
        Log.d(TAG, "ticketCall: ticketDetailUrl ${ticketDetailUrl}")
        ApiRepo.callRetrofit(
            ticketCall,
            this,
            ticketDetailUrl,
            this,
            binding.progressBar.progressBar,
            this
        )
    }

    /**
     * Both calls land here, and the branch is chosen by matching `url` against the two stored
     * request strings.
     */
    override fun success(url: String, response: Any) {
        if (url == ticketDetailUrl1) {
            val ticket = response as CancelDataPojo
            // The charges reply counts as successful when `message` or `success` contains
            // "success" in any letter case. For example, "Success" passes and "Failed" goes to the
            // toast path.
            if (!(ticket.message?.lowercase()
                    ?.contains("success") == true || ticket.success?.lowercase()
                    ?.contains("success") == true)
            ) {
                if (ticket.message != null) {
                    toast(this, ticket.message!!)
                } else {
                    Log.d(TAG, "Failure 03")
                }
                updateFirebase("cancelticket", "cancelTicketFailure", this)
                return
            }
            cancelDialog(ticket)
        } else if (url == ticketDetailUrl) {
            val cancelData = response as CancelDataPojo
            // A code of "200", or no code at all, counts as success. The activity then opens the
            // refund status screen and finishes.
            if (cancelData.code.equals("200") || cancelData.code == null) {
                val intent = Intent(this, RefundStatusDetailActivity::class.java)
                intent.putExtra("TICKETNUMBER", ticketDetailsModel.ticketNumber)
                intent.putExtra("SEATNUMBER", cancelData.seatNumber)
                intent.putExtra("REFUNDAMOUNT", cancelData.refundAmount)
                intent.putExtra("CANCELLATIONCHARGE", cancelData.cancelCharges)
                // Mode 1 (coupon) gets the coupon-sent text. Every other mode gets a refund text
                // with the refund amount from the reply.
                intent.putExtra(
                    "REFUNDSTATUS", if (selectedRadioButton == 1) {
                        " A coupon code has been sent to your E-mail Id. Please make use of this code next time while making payment."
                    } else
                        "Your refund request of " + AppData.getCurrencyType() + " " +
                                cancelData.refundAmount +
                                "(Total fare of the ticket - cancellation charges) has been processed and will reflect in your (bank account/wallet) soon."
                )
                updateFirebase("cancelticket", "cancelTicketSuccess", this)
                startActivity(intent)
                // Finishing removes this screen from the back stack, so going back from the refund
                // status screen does not return to the cancelled ticket.
                finish()
            } else {
                // A failure is toasted and logged only when both code and message are present.
                // Otherwise nothing is shown.
                if (cancelData.code != null && cancelData.message != null) {
                    updateFirebase("cancelticket", "cancelTicketFailure", this)
                    toast(this, cancelData.message!!)
                }
            }
        }
    }

    /**
     * Used for both the charges and the confirm call, so each error is reported the same way.
     */
    override fun error(error: String) {
        toast(this, error)
        Log.d(TAG, "error ${error}")
        updateFirebase("cancelticket", "cancelTicketFailure", this)
    }

    /**
     * Like `error`, this shows the message, logs it and records a cancelTicketFailure event,
     * whichever request failed.
     */
    override fun failure(message: String, url: String) {
        toast(this, message)
        Log.d(TAG, "message ${message}")
        updateFirebase("cancelticket", "cancelTicketFailure", this)
    }

    /**
     * Shows the percent, cancelled fare and refund amount from the charges reply. The dialog
     * buttons call back into `okClick` and `cancelClick`, and the dialog is kept in `dialog` for
     * `cancelClick`.
     */
    private fun cancelDialog(ticket: CancelDataPojo) {
        ticket.let { ticketData ->
            ticketData.body!!.let { bodyData ->
                dialog = DialogUtils.alertFunction(
                    this,
                    "Cancellation Charges",
                    "Cancel Percent: ${bodyData.cancelPercent}%" +
                            "\nCancel Fare: ${AppData.getCurrencyType()} ${bodyData.cancelledFare}" +
                            "\nRefund Amount : ${AppData.getCurrencyType()} ${bodyData.refundAmount}",
                    "CANCEL TICKET",
                    "CLOSE",
                    this
                )
            }
        }
    }

    /**
     * A row tap flips whether that passenger's seat is selected for cancellation. `p` indexes
     * `list`, which excludes already-cancelled passengers. Every row is redrawn afterwards.
     */
    override fun onClick(view: View, p: Int) {
        list!![p].isCancelled = !(list!![p].isCancelled)
        passengersBookingAdapter.notifyDataSetChanged()
    }

    /**
     * Confirms the cancellation only with a network connection. Otherwise it shows the no-network
     * toast, and the user can press OK again.
     */
    override fun okClick() {
        if (isNetworkAvailable(this)) {
            confirmCancelTicketApi()
        } else {
            noNetworkToast(this)
        }
    }

    /**
     * Closes the charges dialog without sending anything. The seat selection and refund mode stay
     * as they were for another attempt.
     */
    override fun cancelClick() {
        if (dialog.isShowing) dialog.cancel()
    }

}
