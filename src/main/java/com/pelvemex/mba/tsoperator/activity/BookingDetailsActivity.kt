/*
 * Shows one booked ticket, or an onward and return pair, and offers actions on it: download the
 * ticket PDF or tax invoice, view boarding and drop-off points on a map, track the bus, rate the
 * trip, share the ticket number, and update or cancel the booking. `onCreate` reads the intent
 * extras and stored preferences in `init` and starts the feedback-queries and ticket-details
 * requests. All responses come back through `success`, which tells them apart by request URL and
 * fills the screen through `updateUi` (single journey) or `updateUiOnwards` and `updateUiReturn`
 * (round trip). Fields set by `init` and by those renderers are read later by the click handlers
 * in `onClick`: PDF links, ticket numbers, coordinates and passenger contacts.
 */
package com.pelvemex.mba.tsoperator.activity

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.DownloadManager
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pelvemex.mba.tsoperator.R
import com.pelvemex.mba.tsoperator.adapter.PassengersBookingAdapter
import com.pelvemex.mba.tsoperator.api.APIClient
import com.pelvemex.mba.tsoperator.api.ApiInterface
import com.pelvemex.mba.tsoperator.api.ApiRepo
import com.pelvemex.mba.tsoperator.app_data.AppData
import com.pelvemex.mba.tsoperator.databinding.ActivityBookingDetailsBinding
import com.pelvemex.mba.tsoperator.databinding.DialogTrackBusBinding
import com.pelvemex.mba.tsoperator.fragments.CancelledFragment
import com.pelvemex.mba.tsoperator.fragments.FutureFragment
import com.pelvemex.mba.tsoperator.fragments.PreviousFragment
import com.pelvemex.mba.tsoperator.listener.ApiListener
import com.pelvemex.mba.tsoperator.listener.OnItemClickListener
import com.pelvemex.mba.tsoperator.pojo.angular_meta.AppColorCodes
import com.pelvemex.mba.tsoperator.pojo.booking.Transaction
import com.pelvemex.mba.tsoperator.pojo.tax_invoice.TaxInvoiceResponse
import com.pelvemex.mba.tsoperator.pojo.ticket_details.Onward
import com.pelvemex.mba.tsoperator.pojo.ticket_details.PassengerDetail
import com.pelvemex.mba.tsoperator.pojo.ticket_details.Return
import com.pelvemex.mba.tsoperator.pojo.ticket_details.TicketDetailsModel
import com.pelvemex.mba.tsoperator.pref.ModelPreferencesManager
import com.pelvemex.mba.tsoperator.util.DownloadPdf
import com.pelvemex.mba.tsoperator.util.common.changeColorCode
import com.pelvemex.mba.tsoperator.util.common.edgeToEdge
import com.pelvemex.mba.tsoperator.util.common.firebaseLogEvent
import com.pelvemex.mba.tsoperator.util.common.getDateYMD
import com.pelvemex.mba.tsoperator.util.common.getServerDateFormat
import com.pelvemex.mba.tsoperator.util.common.inputFormatToEDMMMY
import com.pelvemex.mba.tsoperator.util.common.inputFormatToEDMY
import com.pelvemex.mba.tsoperator.util.common.updateFirebase
import com.pelvemex.mba.tsoperator.util.extentions.gone
import com.pelvemex.mba.tsoperator.util.extentions.invisible
import com.pelvemex.mba.tsoperator.util.extentions.isNetworkAvailable
import com.pelvemex.mba.tsoperator.util.extentions.noNetworkToast
import com.pelvemex.mba.tsoperator.util.extentions.toast
import com.pelvemex.mba.tsoperator.util.extentions.visible
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.gson.Gson
import com.google.gson.JsonArray

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Acts as the click listener for its own views, as the item listener for the passenger adapter,
 * and as the `ApiListener` for every request it starts, so each network result arrives in
 * `success`, `error` or `failure` on this object.
 */
class BookingDetailsActivity : AppCompatActivity(), OnItemClickListener, View.OnClickListener, ApiListener {

    private lateinit var binding: ActivityBookingDetailsBinding
    private lateinit var passengersBookingAdapter: PassengersBookingAdapter
    /**
     * Holds the request string of the latest ticket-details call; `success` does not compare
     * against it and instead checks whether the URL contains "ticket_details".
     */
    private lateinit var ticketDetailUrl: String

    /**
     * Onward and return travel dates and ticket numbers are captured while a ticket-details
     * response is rendered. They stay empty until then, and a tax-invoice tap before that sends
     * empty values.
     */
    private var journeyDateOnward = ""
    private var journeyDateReturn = ""
    private var ticketNumberReturn = ""
    private var ticketNumberOnward = ""
    /**
     * Holds the contact details of the first passenger in the most recent response.
     * `callTaxInvoiceApi` sends the mobile and falls back to the e-mail when the mobile is empty.
     */
    private var passengerMobile = ""
    private var passengerEmail = ""
    /**
     * Download links for the onward (or single) ticket and the return ticket. `onClick` treats an
     * empty link as invalid and shows a toast.
     */
    private var ticketPdfUrl = ""
    private var ticketReturnPdfUrl = ""
    private val TAG = BookingDetailsActivity::class.java.simpleName
    private lateinit var layoutManager: RecyclerView.LayoutManager
    /**
     * Together these flags decide whether the next ticket-details response also navigates onward.
     * They are set by the cancel and update buttons and reset in `init`.
     */
    private var navigateToCancelBooking: Boolean = false
    private var navigateToUpdateBooking: Boolean = false
    /**
     * The last successful single-journey response. It feeds the phone-booking screen and the
     * re-fetch in `callTicketDetailsApi`.
     */
    private var ticketObj: TicketDetailsModel = TicketDetailsModel()
    /**
     * Stays null unless the stored login response carries a token. A null token hides the
     * view-my-bookings button.
     */
    private var authToken: String? = null
    private var sourceDest: String = ""
    private var journeyDate: String = ""
    private var landmark: String = ""
    private var boardingPoint: String = ""
    /**
     * "0.0" counts as "no boarding location", and the locate-origin tap refuses it. These values
     * come only from the transaction extra.
     */
    private var latitude: String = "0.0"
    private var longitude: String = "0.0"
    /**
     * Drop-off location, filled from the drop-off details of whichever journey was rendered last.
     * It stays empty when that journey has no coordinates.
     */
    private var latitudeDest: String = ""
    private var longitudeDest: String = ""
    private var landmarkDest: String = ""
    private var droppingPoint: String = ""
    private var pnrNumber: String = ""
    /**
     * Compared with the TAG values of the screens that can open this one, only to choose which
     * analytics event `init` logs.
     */
    private var navigateFrom: String? = null
    /**
     * Empty versus non-empty switches between back-arrow and home-icon navigation. It also gates
     * the round-trip layout, the view-my-bookings button and the date source used in
     * `updateUiOnwards`.
     */
    private var navigateType: String = ""
    /**
     * Read from preferences; a non-empty value is one of the conditions for treating the booking
     * as a round trip.
     */
    private var returnDate: String = ""
    /**
     * Matched against the fragment TAGs to decide whether track-bus, rate-service and tax-invoice
     * are offered.
     */
    private var bookingType: String = ""
    /**
     * Exact request strings of the feedback and tax-invoice calls. `success` compares incoming
     * URLs to them with `==`, so each stays empty until its call has been made.
     */
    private var rateUrl: String = ""
    private var taxInvoiceUrl: String = ""
    /**
     * Trip summary passed in by the caller. It fills the boarding fields before the network
     * response arrives.
     */
    private var transaction: Transaction = Transaction()
    /**
     * Ticket details passed in by the caller, used only for the header date in `updateUiOnwards`
     * when `navigateType` is empty.
     */
    private var ticketDetailsModel: TicketDetailsModel = TicketDetailsModel()

    /**
     * Theme colours loaded in `setColorTheme`; `trackBusDialog` reads them again to colour its
     * download button.
     */
    private var colorCodes = AppColorCodes()

    // this method is use to set color using json string and Color Util
    fun setColorTheme() {
        // `!!` throws if no colour response has been stored in preferences, so the screen cannot
        // open without it.
        colorCodes = ModelPreferencesManager.appColorResponse!!

        // Each `changeColorCode` call gets a colour, a view, a numeric mode and a second colour.
        // Buttons pass 1 or 11 and the header card passes 6, while plain text views mostly pass 0;
        // keep each view's mode when adding or restyling one.
        changeColorCode(
            colorCodes.textFieldPlaceholderColor,
            binding.tvTrackBus,
            0,
            colorCodes.textFieldPlaceholderColor
        )

        val iconsAndButtonsColor = colorCodes.iconsAndButtonsColor
        changeColorCode(
            iconsAndButtonsColor,
            binding.tvLocateOrigin,
            0,
            colorCodes.textTitleColor
        )
        changeColorCode(
            iconsAndButtonsColor,
            binding.tvLocateDesination,
            0,
            colorCodes.textTitleColor
        )
        changeColorCode(
            iconsAndButtonsColor,
            binding.tvShareDetails,
            10,
            colorCodes.textTitleColor
        )
        changeColorCode(
            iconsAndButtonsColor,
            binding.textRoundTripDetails,
            0,
            colorCodes.textTitleColor
        )
        changeColorCode(
            iconsAndButtonsColor,
            binding.tvLocateOriginReturn,
            0,
            colorCodes.textTitleColor
        )
        changeColorCode(
            iconsAndButtonsColor,
            binding.tvLocateDesinationReturn,
            0,
            colorCodes.textTitleColor
        )
        changeColorCode(
            iconsAndButtonsColor,
            binding.tvOnwardJourneyTitle,
            0,
            colorCodes.textTitleColor
        )
        changeColorCode(
            iconsAndButtonsColor,
            binding.tvRateService,
            0,
            colorCodes.textTitleColor
        )
        changeColorCode(
            iconsAndButtonsColor,
            binding.btnGoBack,
            1,
            colorCodes.textTitleColor
        )
        changeColorCode(
            iconsAndButtonsColor,
            binding.btnGoBack2,
            11,
            colorCodes.textTitleColor
        )

        changeColorCode(
            iconsAndButtonsColor,
            binding.btnCancelBooking,
            11,
            colorCodes.textTitleColor
        )

        changeColorCode(
            iconsAndButtonsColor,
            binding.btnUpdateBooking,
            11,
            colorCodes.textTitleColor
        )

        changeColorCode(
            colorCodes.navBgColor,
            binding.cardViewHeader,
            6,
            colorCodes.textTitleColor
        )

        // `Color.parseColor` throws `IllegalArgumentException` if the stored placeholder colour
        // string is not a valid colour. It is parsed once and reused for every icon tint below.
        val color = Color.parseColor(colorCodes.textFieldPlaceholderColor)

        // Applies the same placeholder tint to the round-trip toolbar title and its home and back
        // icons, matching the single-journey header.
        binding.toolbarRound.run {
            changeColorCode(
                colorCodes.textFieldPlaceholderColor,
                tvRoundtripTckdt,
                0,
                colorCodes.textFieldPlaceholderColor
            )
            imgHomeToolbar.setColorFilter(
                color,
                PorterDuff.Mode.SRC_IN
            )
            imgBackToolbar.setColorFilter(
                color,
                PorterDuff.Mode.SRC_IN
            )
        }

        binding.imgBack.setColorFilter(
            color,
            PorterDuff.Mode.SRC_IN
        )
        binding.imgHome.setColorFilter(
            color,
            PorterDuff.Mode.SRC_IN
        )
        changeColorCode(
            colorCodes.textFieldPlaceholderColor,
            binding.tvOriginDest,
            0,
            colorCodes.textFieldPlaceholderColor
        )
        changeColorCode(
            colorCodes.textFieldPlaceholderColor,
            binding.tvDate,
            0,
            colorCodes.textFieldPlaceholderColor
        )
        changeColorCode(
            iconsAndButtonsColor,
            binding.btnBookAnotherTicket,
            11,
            colorCodes.textTitleColor
        )
        changeColorCode(
            iconsAndButtonsColor,
            binding.btnViewMyBookings,
            11,
            colorCodes.textTitleColor
        )
        changeColorCode(
            iconsAndButtonsColor,
            binding.tvTaxInvoice,
            0,
            colorCodes.textTitleColor
        )
        changeColorCode(
            iconsAndButtonsColor,
            binding.tvTaxInvoiceReturn,
            0,
            colorCodes.textTitleColor
        )
        // The two ticket-download labels use the section-header colour instead of the icon colour
        // used by the other actions.
        changeColorCode(
            colorCodes.sectionHeaderTextColor,
            binding.ticketTV,
            0,
            colorCodes.textTitleColor
        )
        changeColorCode(
            colorCodes.sectionHeaderTextColor,
            binding.ticketReturnTV,
            0,
            colorCodes.textTitleColor
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be inflated and set as the content view before `init` and
        // `setColorTheme`, because both touch its views.
        binding = ActivityBookingDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Only API 34 and above stop fitting the decor to system windows. `edgeToEdge` then
        // applies insets to the root on every API level.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.UPSIDE_DOWN_CAKE){
            WindowCompat.setDecorFitsSystemWindows(window, false)
        }
        edgeToEdge(binding.root)
        firebaseLogEvent(
            this,
            "ticket details",
            "ticket details",
            "ticket details"
        )
        // `init` runs before `setColorTheme`, so the requests are already started when the theme
        // is applied. `colorCodes` holds its defaults until `setColorTheme` replaces it.
        init()
        setColorTheme()
    }

    private fun init() {
        // The feedback-queries call comes first. Its JSON array later decides, in `success`,
        // whether rate-service stays visible.
        if (isNetworkAvailable(this)) {
            feedbackQueriesApi()
        } else {
            noNetworkToast(this)
        }

        // Must run before the checks further down that read `authToken` and `returnDate`.
        getPrefData()

        // A failed cast of a serializable extra skips the remaining extras and the visibility
        // branch below. The exception is only logged, and the defaulted fields are used.
        try {
            if (intent.hasExtra(getString(R.string.BOARDING_DESTINATION))) {
                sourceDest =
                    intent.getStringExtra(getString(R.string.BOARDING_DESTINATION)).toString()
            }

            if (intent.hasExtra(getString(R.string.JOURNEY_DATE))) {
                journeyDate =
                    intent.getStringExtra(getString(R.string.JOURNEY_DATE)).toString()
            }

            if (intent.hasExtra(getString(R.string.PNR_NUMBER))) {
                pnrNumber =
                    intent.getStringExtra(getString(R.string.PNR_NUMBER)).toString()
            }

            if (intent.hasExtra(getString(R.string.TRANSACTION))) {
                transaction =
                    intent.getSerializableExtra(getString(R.string.TRANSACTION)) as Transaction
            }

            if (intent.hasExtra(getString(R.string.NAVIGATE_TYPE))) {
                navigateType =
                    intent.getStringExtra(getString(R.string.NAVIGATE_TYPE)).toString()
            }

            if (intent.hasExtra(getString(R.string.TICKET_DETAILS))) {
                ticketDetailsModel =
                    intent.getSerializableExtra(getString(R.string.TICKET_DETAILS)) as TicketDetailsModel
            }

            if (intent.hasExtra(getString(R.string.BOOKING_TYPE))) {
                bookingType =
                    intent.getStringExtra(getString(R.string.BOOKING_TYPE)).toString()
            }

            // The Play in-app review sheet is requested only when the intent asks for it and
            // `AppData` enables store rating; both conditions must hold.
            if (intent.hasExtra(getString(R.string.showGooglePlayInAppReview)) && intent.getBooleanExtra(
                    getString(R.string.showGooglePlayInAppReview),
                    false
                ) && AppData.enableInAppStoreRating
            ) {
                // Call InApp Review Sheet
                showGooglePlayInAppReviewSheet()
            }

            if (intent.hasExtra(getString(R.string.navigateFrom))) {
                navigateFrom =
                    intent.getStringExtra(getString(R.string.navigateFrom))
            }
            // Past bookings show rate-service instead of track-bus, and cancelled bookings hide
            // track-bus, rate-service and the tax invoice. Any other or empty type, such as
            // upcoming, shows track-bus. `success` can still hide rate-service again when the
            // feedback list is empty.
            if (bookingType.isNotEmpty() && bookingType == PreviousFragment.TAG) {
                gone(binding.tvTrackBus)
                visible(binding.tvRateService)
            } else if (bookingType.isNotEmpty() && bookingType == CancelledFragment.TAG) {
                gone(binding.tvTrackBus)
                gone(binding.tvRateService)
                gone(binding.tvTaxInvoice)
            } else {
                visible(binding.tvTrackBus)
                gone(binding.tvRateService)
            }
        } catch (exception: Exception) {
            Log.d(TAG, "exceptionMsg ${exception.message}")
        }
        Log.d(TAG, "journeyDate===> $journeyDate")

        // Needs a non-empty navigate type and a non-empty login token; missing either hides the
        // view-my-bookings button.
        if (navigateType.isEmpty() || authToken == null || authToken!!.isEmpty()) {
            gone(binding.btnViewMyBookings)
        }

        // With no navigate type the header offers back arrows and hides book-another-ticket.
        // Otherwise it offers home icons, logs a payment-confirm event and picks the round-trip or
        // single header.
        if (navigateType.isEmpty()) {
            visible(binding.imgBack)
            visible(binding.toolbarRound.imgBackToolbar)

            gone(binding.imgHome)
            gone(binding.toolbarRound.imgHomeToolbar)
            gone(binding.btnBookAnotherTicket)
        } else {
            gone(binding.imgBack)
            gone(binding.toolbarRound.imgBackToolbar)

            visible(binding.imgHome)
            visible(binding.toolbarRound.imgHomeToolbar)
            // This is the same round-trip test that `success` uses to choose between
            // `updateUiOnwards`/`updateUiReturn` and `updateUi`, so the visible layout matches the
            // renderer that runs.
            if (AppData.isRoundTrip && returnDate.isNotEmpty()) {
                visible(binding.layoutRoundTrip)
                visible(binding.layoutOnwardJourneyTitle)
                visible(binding.toolbarRound.root)
                gone(binding.cardViewHeader)

            } else {
                gone(binding.layoutRoundTrip)
                gone(binding.layoutOnwardJourneyTitle)
                gone(binding.toolbarRound.root)
                visible(binding.cardViewHeader)
            }
            firebaseLogEvent(
                this,
                "payment_confirm",
                "payment_confirm",
                "payment confirm"
            )
        }

        // Both flags are cleared so the first ticket-details response only renders and does not
        // jump to the update or cancel screens.
        navigateToUpdateBooking = false
        navigateToCancelBooking = false

        // Both branches make the same call: the PNR with an empty e-mail and empty date.
        if (navigateType.isEmpty()) {
            if (isNetworkAvailable(this)) {
                ticketDetailsApi(pnrNumber, "","")
            } else {
                noNetworkToast(this)
            }
        } else {
            if (isNetworkAvailable(this)) {
                ticketDetailsApi(pnrNumber, "","")
            } else {
                noNetworkToast(this)
            }
        }

        // Values from the extras appear at once; a later ticket-details response overwrites the
        // route, date and times.
        binding.tvOriginDest.text = sourceDest
        binding.tvDate.text = journeyDate

        // Fields missing from the transaction keep their defaults. Latitude and longitude then
        // stay "0.0", which blocks the locate-origin tap.
        if (transaction.time != null) {
            binding.tvTimeBoarding.text = transaction.time
        }
        if (transaction.originName != null) {
            binding.tvOrigin.text = transaction.originName
        }
        if (transaction.landmark != null) {
            landmark = transaction.landmark!!
        }
        if (transaction.destinationName != null) {
            binding.tvDestination.text = transaction.destinationName
        }
        if (transaction.boardingPoint != null) {
            boardingPoint = transaction.boardingPoint!!
        }
        if (transaction.latitude != null) {
            latitude = transaction.latitude!!
        }
        if (transaction.longitude != null) {
            longitude = transaction.longitude!!
        }
        // Registers the click handlers only after the fields used by `onClick` are filled.
        clickListener()

        if (navigateFrom == UpdateTicketDataActivity.TAG) {
            firebaseLogEvent(this, "ticket_details_from_update_ticket", "ticket_details_from_update_ticket", "ticket details from update ticket")
        } else if (navigateFrom == ViewTicketActivity.TAG) {
            firebaseLogEvent(this, "ticket_details_from_view_ticket", "ticket_details_from_view_ticket", "ticket details from view ticket")
        } else if (navigateFrom == FutureFragment.TAG || navigateFrom == CancelledFragment.TAG) {
            firebaseLogEvent(this, "ticket_details_from_my_bookings_page", "ticket_details_from_my_bookings_page", "ticket details from my bookings page")
        } else if (navigateFrom == PreviousFragment.TAG) {
            firebaseLogEvent(
                this, "ticket_details_from_my_bookings_page",
                "ticket_details_from_my_bookings_page", "ticket details from my bookings page"
            )
        }
    }

    private fun getPrefData() {
        // `getString` is called twice, once to test for null and once to read. A missing key
        // leaves `returnDate` empty.
        if (ModelPreferencesManager.getString("pref return date") != null) {
            returnDate =
                ModelPreferencesManager.getString("pref return date").toString()
        }

        val loginResponseObj =
            ModelPreferencesManager.loginResponse
        // The token is read through safe calls, so any missing level of the stored login response
        // leaves `this.authToken` null.
        val authToken = loginResponseObj?.body?.customer?.authenticationToken
        if (authToken != null) {
            this.authToken =
                loginResponseObj?.body?.customer?.authenticationToken
        }
    }

    /**
     * Every registered view goes to `onClick(View?)`, which dispatches on view id, so a new view
     * must be added both here and to that `when`.
     */
    private fun clickListener() {
        binding.tvShareDetails.setOnClickListener(this)
        binding.ticketTV.setOnClickListener(this)
        binding.tvShareDetailsReturn.setOnClickListener(this)
        binding.tvLocateOrigin.setOnClickListener(this)
        binding.imgBack.setOnClickListener(this)
        binding.tvTrackBus.setOnClickListener(this)
        binding.tvRateService.setOnClickListener(this)
        binding.tvLocateDesination.setOnClickListener(this)

        binding.imgHome.setOnClickListener(this)
        binding.toolbarRound.imgHomeToolbar.setOnClickListener(this)
        binding.toolbarRound.imgBackToolbar.setOnClickListener(this)
        binding.btnGoBack2.setOnClickListener(this)

        binding.btnCancelBooking.setOnClickListener(this)
        binding.btnUpdateBooking.setOnClickListener(this)

        binding.btnBookAnotherTicket.setOnClickListener(this)
        binding.btnViewMyBookings.setOnClickListener(this)
        binding.tvTaxInvoice.setOnClickListener(this)
        binding.tvTaxInvoiceReturn.setOnClickListener(this)
        binding.ticketReturnTV.setOnClickListener(this)
    }

    private fun setPassengersAdapter(
        pasengerList: List<PassengerDetail>,
        ticketNumber: String
    ) {
        // Each RecyclerView gets its own new `LinearLayoutManager`, because one layout manager
        // cannot serve two lists. The shared fields end up pointing at whichever list was set
        // last.
        layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.rvPassengers.layoutManager = layoutManager
        // The adapter receives the ticket number along with the passengers, for each row to use.
        passengersBookingAdapter =
            PassengersBookingAdapter(this, this, pasengerList, ticketNumber)
        binding.rvPassengers.adapter = passengersBookingAdapter
    }

    private fun setPassengersAdapterReturn(
        pasengerList: List<PassengerDetail>,
        ticketNumber: String
    ) {
        // Like `setPassengersAdapter`, but fills the return list. Calling it overwrites the shared
        // `layoutManager` and `passengersBookingAdapter` fields with the return list's objects.
        layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.rvPassengersReturn.layoutManager = layoutManager
        passengersBookingAdapter =
            PassengersBookingAdapter(this, this, pasengerList, ticketNumber)
        binding.rvPassengersReturn.adapter = passengersBookingAdapter
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            // When the "UPDATE" extra is present, back only navigates if its value is "update".
            // Without the extra, a non-empty navigate type skips `onBackPressed`. Every path
            // returns false.
            if (intent.hasExtra("UPDATE")) {

                if (intent.getStringExtra("UPDATE").equals("update")) {

                    onBackPressed()
                }

            } else {
                if (navigateType.isNotEmpty()) {
                    return false
                }
                onBackPressed()
            }
        }
        return false
    }

    override fun onClick(view: View, position: Int) {

    }

    // on Click Listens for specific Component Id.
    override fun onClick(view: View?) {
        // Several branches assign `intent`, which replaces this activity's own intent. Later reads
        // of its extras, such as the "UPDATE" check in the renderers, then see the new Intent.
        when (view?.id) {
            R.id.img_back,
            R.id.img_back_toolbar -> {
                // Mirrors `onKeyDown`, except that here a non-empty navigate type also goes back.
                if (intent.hasExtra("UPDATE")) {

                    if (intent.getStringExtra("UPDATE").equals("update")) {

                        onBackPressed()
                    }

                } else {
                    if (navigateType.isNotEmpty()) {
                        onBackPressed()
                        return
                    }
                    onBackPressed()
                }
            }

            R.id.tvShareDetails -> {
                shareVehicleDetails()
            }

            R.id.ticketTV -> {
                // `ticketPdfUrl` is empty until a booked ticket's details have loaded, so an early
                // tap only shows the invalid-link toast. `true` marks the file as a ticket rather
                // than an invoice.
                if (ticketPdfUrl.isNotEmpty() && ticketPdfUrl.length > 0) {
                    checkDownloadPermission(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        ticketPdfUrl,
                        true
                    )
                } else {
                    toast(this, resources.getString(R.string.invalid_pdf_link))
                }
            }

            R.id.ticketReturnTV -> {
                if (ticketReturnPdfUrl.isNotEmpty() && ticketReturnPdfUrl.length > 0) {
                    checkDownloadPermission(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        ticketReturnPdfUrl,
                        true
                    )
                } else {
                    toast(this, resources.getString(R.string.invalid_pdf_link))
                }
            }

            R.id.tvShareDetailsReturn -> {
                shareVehicleDetails()
            }

            R.id.tvLocateOrigin -> {
                // Needs coordinates from the transaction extra that are non-empty and not the
                // "0.0" default. Landmark and boarding point go along for display on the map
                // screen.
                if (latitude.isNotEmpty() && longitude.isNotEmpty() && latitude != "0.0" &&
                    longitude != "0.0"
                ) {
                    intent = Intent(this, LocateMapActivity::class.java)
                    intent.putExtra(
                        getString(R.string.BOARDING_OR_DROPPING),
                        getString(R.string.BoardingPoint)
                    )
                    intent.putExtra(getString(R.string.LANDMARK), landmark)
                    intent.putExtra(
                        getString(R.string.BoardingPoint),
                        boardingPoint
                    )
                    intent.putExtra(getString(R.string.LATITUDE), latitude)
                    intent.putExtra(getString(R.string.LONGITUDE), longitude)
                    startActivity(intent)
                } else {
                    toast(this, "No latitude longitude found")
                }
            }

            R.id.tvTrackBus -> {
                trackBusDialog()
            }

            R.id.tvRateService -> {
                val intent = Intent(this, RateServiceActivity::class.java)
                intent.putExtra(getString(R.string.PNR_NUMBER), pnrNumber)
                startActivity(intent)
            }

            R.id.tvLocateDesination -> {
                // Only emptiness is checked. The drop-off values come from the last journey
                // rendered, so in a round trip they belong to the return journey.
                if (latitudeDest.isNotEmpty() && longitudeDest.isNotEmpty()) {
                    intent = Intent(this, LocateMapActivity::class.java)
                    intent.putExtra(
                        getString(R.string.BOARDING_OR_DROPPING),
                        getString(R.string.DroppingPoint)
                    )
                    intent.putExtra(getString(R.string.LANDMARK), landmarkDest)
                    intent.putExtra(
                        getString(R.string.BoardingPoint),
                        droppingPoint
                    )
                    intent.putExtra(getString(R.string.LATITUDE), latitudeDest)
                    intent.putExtra(getString(R.string.LONGITUDE), longitudeDest)
                    startActivity(intent)
                } else {
                    toast(this, "No latitude longitude found")
                }
            }

            R.id.img_home,
            R.id.img_home_toolbar -> {
                intent = Intent(this, HomeActivity::class.java)
                startActivity(intent)
                finish()
            }

            // Sends the transaction and `ticketObj` as JSON to the phone-booking screen and then
            // finishes. `ticketObj` is filled only by a successful single-journey response and
            // otherwise is an empty model.
            R.id.btnGoBack2 -> {
                Log.d(TAG, "ticketDetailsModel ${ticketObj.seatNumbers}")
                Log.d(TAG, "ticketDetails ${Gson().toJson(ticketObj)}")
                intent = Intent(this, PhoneBookingActivity::class.java)
                intent.putExtra(getString(R.string.TRANSACTION), Gson().toJson(transaction))
                intent.putExtra("DATA", Gson().toJson(ticketObj))
                startActivity(intent)
                finish()
                firebaseLogEvent(
                    this,
                    "confirm_phone_booking_button",
                    "confirm_phone_booking_button",
                    "confirm phone bookng button pressed"
                )
            }

            R.id.btnCancelBooking -> {
                // The two flags are set before the re-fetch because the branch in `success` that
                // reads them runs when that response arrives.
                navigateToUpdateBooking = false
                navigateToCancelBooking = true
                callTicketDetailsApi()
            }

            R.id.btnUpdateBooking -> {
                navigateToUpdateBooking = true
                navigateToCancelBooking = false
                callTicketDetailsApi()
            }

            // `CLEAR_TASK` with `NEW_TASK` removes the whole back stack, so Home becomes the only
            // screen; view-my-bookings also passes a flag for Home to act on.
            R.id.btnBookAnotherTicket -> {
                intent = Intent(this, HomeActivity::class.java)
                intent.addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                )
                startActivity(intent)
                finish()
            }

            R.id.btnViewMyBookings -> {
                intent = Intent(this, HomeActivity::class.java)
                intent.addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                )
                intent.putExtra("isViewMyBookings", true)
                startActivity(intent)
                finish()
            }

            R.id.tvTaxInvoice -> {
                // Uses the ticket number and date captured from the onward (or single) journey;
                // the return button below uses the return journey's.
                callTaxInvoiceApi(ticketNumberOnward, journeyDateOnward)
            }

            R.id.tvTaxInvoiceReturn -> {
                callTaxInvoiceApi(ticketNumberReturn, journeyDateReturn)
            }
        }
    }

    private fun callTicketDetailsApi() {
        // Does nothing unless `ticketObj` holds a non-empty travel date. It reformats that date
        // from its detected format into the stored server format and re-requests details with the
        // first passenger's e-mail. Other than the null check on travel date, `ticketObj` must
        // come from a single-journey response: `passengerDetails!!` and `email!!` throw if absent,
        // and a date that does not parse throws from `parse`.
        ticketObj.travelDate?.let {
            if (it.isNotEmpty()) {
                val format = SimpleDateFormat(ModelPreferencesManager.getServerDateFormat())
                val simpleDateFormat =
                    SimpleDateFormat(getServerDateFormat(it))
                val dateFrom = simpleDateFormat.parse(it)
                val from_time = format.format(dateFrom)
                if (ticketObj.passengerDetails!!.isNotEmpty()) {
                    val email = ticketObj.passengerDetails!![0].email
                    if (isNetworkAvailable(this)) {
                        ticketDetailsApi(pnrNumber, email!!, from_time)
                    } else {
                        noNetworkToast(this)
                    }
                }
            }
        }
    }

    // this method is use shareVehicleDetails
    private fun shareVehicleDetails() {
        // Shares only the PNR as plain text through the system chooser, titled with the empty
        // string resource.
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.type = "text/plain"
        sendIntent.putExtra(Intent.EXTRA_TEXT, "Ticket Number : " + pnrNumber)
        startActivity(Intent.createChooser(sendIntent, getString(R.string.empty)))
    }

    // api call
    private fun ticketDetailsApi(
        pnrNumber: String,
        email: String,
        journeyDate: String
    ) {
        // A PNR containing an underscore is cut to the part after the first underscore: "AB_123"
        // sends "123" and "A_B_C" sends "B_C". Any other PNR is sent as is.
        val apiService = APIClient.getClient()!!.create(ApiInterface::class.java)
        var ticketNumber = pnrNumber
        if (pnrNumber.contains("_")) {
            ticketNumber = pnrNumber.substringAfter('_')
            Log.d(TAG, "ticketCall: ticketDetailUrl $ticketNumber")
        } else {
            Log.d(TAG, "ticketCall: ticketDetailUrl $pnrNumber")
        }
        val call = apiService.ticketDetails(ticketNumber, email, journeyDate, false)
        // The request string is kept before the call is sent; `success` recognises this response
        // by "ticket_details" appearing in the URL.
        ticketDetailUrl = call.request().toString()
        Log.d(TAG, "ticketCall: ticketDetailUrl $ticketDetailUrl")
        ApiRepo.callRetrofit(
            call,
            this,
            ticketDetailUrl,
            this,
            binding.progressBar.progressBar,
            this
        )
    }

    /**
     * Each response is routed by URL through three independent `if`s rather than `else if`, so the
     * branches must match disjoint URLs. The ticket-details branch always sets the PDF link and
     * the onward ticket number, then renders either the single-journey or the round-trip layout.
     */
    override fun success(url: String, response: Any) {
        if (url.contains("ticket_details")) {
            response as TicketDetailsModel
            journeyDate = response.travelDate.toString()
            // "Booked" (per the string resource, ignoring case) shows the ticket download,
            // "Pending" shows the pending card and hides the download, and any other status hides
            // the download.
            if (response.ticketStatus.equals(getString(R.string.booked), ignoreCase = true)) {
                visible(binding.ticketTV)
            } else if (response.ticketStatus.equals("Pending", ignoreCase = true)) {
                visible(binding.pendingStatusCV)
                gone(binding.ticketTV)
            } else {
                gone(binding.ticketTV)
            }
            journeyDateOnward = response.travelDate.toString()
            ticketPdfUrl = response.sharingPdfLink
            ticketNumberOnward = response.ticketNumber ?: ""

            // Collapses a doubled host segment in the shared PDF link into a single one, and does
            // the same for each link it assigns.
            if (ticketPdfUrl.contains("jpsb-qa1.jpsb-qa1")) {
                ticketPdfUrl = ticketPdfUrl.replace("jpsb-qa1.jpsb-qa1", "jpsb-qa1")
            }

            // The first passenger's contact is stored for the tax-invoice request. The round-trip
            // renderers replace it with each journey's own first passenger.
            response.let { tkt ->
                tkt.passengerDetails?.let { psd ->
                    if (psd.isNotEmpty()) {
                        passengerEmail = psd[0].email
                        passengerMobile = psd[0].mobile
                    }
                }
            }

            try {
                // The tax amount is trimmed and parsed: "12.50" gives 12.5 and switches the fare
                // heading to the tax-inclusive label, "0" leaves the heading unchanged, and text
                // that is not a number is logged and ignored.
                val servicesTax: Double? = response.serviceTaxAmount?.trim()?.toDouble()
                if (servicesTax != null && servicesTax > 0) {
                    binding.tvFareHeading.text =
                        "${getString(R.string.fareInclOfTaxes)}"
                }
            } catch (e: Exception) {
                Log.d(TAG, "Error in ServiceTaxAmount : ${e.message}")
            }

            // Uses the single-journey path unless the round-trip flag is on, a return date is
            // stored and a navigate type was passed; the same test chooses the layout in `init`.
            if (!AppData.isRoundTrip || returnDate.isEmpty() || navigateType.isEmpty()) {
                response?.let { tktRes ->
                    if (!tktRes.ticketNumber.isNullOrEmpty()) {
                        updateUi(tktRes)
                        ticketObj = response
                        ticketObj.passengerDetails?.let { psd ->
                            if (ticketObj.passengerDetails!!.isNotEmpty()) {
                                // Adds a "+" to a mobile number that lacks one, so "5551234" is
                                // shown as "+5551234"; a number already containing "+" is shown
                                // unchanged.
                                if (ticketObj.passengerDetails?.get(0)?.mobile != null && ticketObj.passengerDetails?.get(
                                        0
                                    )?.mobile.toString().contains("+")
                                ) {
                                    binding.tvMobile.text =
                                        ticketObj.passengerDetails?.get(0)?.mobile
                                } else {
                                    binding.tvMobile.text =
                                        "+${ticketObj.passengerDetails?.get(0)?.mobile}"
                                }
                                binding.tvEmail.text = ticketObj.passengerDetails?.get(0)?.email
                                binding.tvName.text = ticketObj.passengerDetails?.get(0)?.name
                            }
                        }
                        ticketObj.totalFare?.let { fare ->
                            if (fare.toString().isNotEmpty() && fare.toString().isNotEmpty()) {
                                binding.layoutFare.visibility = View.VISIBLE
                                binding.layoutFare.visibility = View.GONE
                                binding.layoutFareOnward.visibility = View.GONE
                                binding.tvFare.text =
                                    "${AppData.currencyType} ${ticketObj.totalFare}"
                            }
                        }

                        // The update or cancel flag set by a button tap turns this response into
                        // navigation. Both screens receive the full response as JSON, and the
                        // update screen also receives the phone, origin id and reservation id. A
                        // cancelled ticket only shows a toast.
                        if (navigateToUpdateBooking) {
                            // `get(0)` on an empty passenger list throws before the elvis fallback
                            // to the empty string can apply.
                            val phoneNumber =
                                response.passengerDetails?.get(0)?.mobile ?: getString(R.string.empty)
                            val intent = Intent(
                                this,
                                UpdateTicketDataActivity::class.java
                            )
                            intent.putExtra("DATA", Gson().toJson(response))
                            intent.putExtra("PHNUMBER", phoneNumber)
                            intent.putExtra(
                                "CITYID",
                                "${response.originId}"
                            )
                            intent.putExtra(
                                "RESID",
                                "${response.reservationId}"
                            )
                            startActivity(intent)

                        } else if (navigateToCancelBooking) {
                            if (response.ticketStatus.equals("Cancelled", ignoreCase = true)) {
                                toast(
                                    this,
                                    getString(R.string.alreadyCancelled)
                                )
                            } else {
                                val intent = Intent(
                                    this,
                                    CancelTicketDetailsActivity::class.java
                                )
                                intent.putExtra("DATA", Gson().toJson(response))
                                startActivity(intent)
                            }
                        }
                    } else {
                        binding.layoutBookingDetails.visibility = View.GONE
                        binding.layoutBookingDetailsError.visibility = View.VISIBLE
                        binding.layoutBookingDetailsError.text = response.message!!
                        binding.tvRateService.visibility = View.GONE
                        binding.tvTrackBus.visibility = View.GONE
                        toast(
                            this,
                            response.message!!
                        )
                    }
                }
            } else {
                // For each journey, a null `code` means success and renders it; any code shows
                // that journey's message, if one is present. The onward journey renders first, so
                // the return journey's header text, date and drop-off point are the ones left on
                // screen.
                response?.let { tktRes ->
                    if (tktRes.onwardJourney?.code == null) {
                        tktRes.onwardJourney?.let { updateUiOnwards(it) }
                    } else {
                        tktRes.onwardJourney?.message?.let {
                            toast(
                                this,
                                it
                            )
                        }
                    }

                    if (tktRes.returnJourney?.code == null) {
                        tktRes.returnJourney?.let { updateUiReturn(it) }
                    } else {
                        tktRes.returnJourney?.message?.let {
                            toast(
                                this,
                                it
                            )
                        }
                    }

                    // The round-trip layout never shows the single contact block.
                    binding.layoutContactDetails.visibility = View.GONE
                }
            }
        }

        // An exact URL match identifies the feedback list. Rate-service stays visible only for a
        // past booking with at least one feedback query. A response that is not a JSON array is
        // logged and ignored.
        if (rateUrl == url) {
            try {
                val jsonArray = response as JsonArray
                Log.d(TAG, "jsonArray ${jsonArray.size()}")
                if (jsonArray.size() > 0 && bookingType.isNotEmpty() && bookingType == PreviousFragment.TAG) {
                    visible(findViewById<View>(R.id.tvRateService))
                } else {
                    gone(findViewById<View>(R.id.tvRateService))
                }
            } catch (e: Exception) {
                Log.d(TAG, "exceptionMsg ${e.message}")
            }
        }

        // A status of 200 downloads the invoice PDF with `isTicketPdf` false. Otherwise code 500
        // shows the server's message and any other code shows the generic server error.
        if (taxInvoiceUrl == url) {
            try {
                response as TaxInvoiceResponse
                if (response.status != 200) {
                    if (response.code == 500) {
                        toast(this, response.message.toString())
                    } else {
                        toast(this, getString(R.string.server_error))
                    }
                } else {
                    checkDownloadPermission(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        response.pdfUrl.toString(),
                        false
                    )
                }
            } catch (e: Exception) {
                Log.d(TAG, "Error occurred in taxInvoiceApi :${e.message}")
            }
        }
    }

    /**
     * Fills the return-journey card. Because it runs after `updateUiOnwards`, its route and date
     * overwrite the shared header.
     */
    private fun updateUiReturn(returnJourney: Return) {
        binding.tvOriginDest.text = "${returnJourney.origin} - ${returnJourney.destination}"

        binding.tvOriginReturn.text = returnJourney.origin
        binding.tvDestinationReturn.text = returnJourney.destination

        val dpTimeToUse = returnJourney.boardingDetails?.depTime ?: "-"
        binding.tvTimeBoardingReturn.text = dpTimeToUse

        // Prefers the drop-off point's arrival time and falls back to the journey's arrival time
        // when that is null or empty.
        val timeToUse = returnJourney.dropOffDetails?.arrTime
        val arrivalTimeToUse = if (timeToUse.isNullOrEmpty()) {
            returnJourney.arrTime
        } else {
            returnJourney.dropOffDetails?.arrTime
        }
        binding.tvTimeDroppingReturn.text = arrivalTimeToUse

        binding.tvOriginLandmarkReturn.text = returnJourney.boardingDetails?.address
        binding.tvDestLandmarkReturn.text = returnJourney.dropOffDetails?.address

        binding.tvBusTypeReturn.text = returnJourney.busType

        // `!!` throws if the phone-booking flag is missing. A phone booking only makes the return
        // tax-invoice link invisible, so the link still takes up space.
        if (returnJourney.isEPhoneBooking!!) {
            invisible(binding.tvTaxInvoiceReturn)
        }

        ticketNumberReturn = returnJourney.ticketNumber ?: ""
        journeyDateReturn = returnJourney.travelDate ?: ""
        // `passengerDetails!![0]` throws unless the return journey lists at least one passenger.
        passengerEmail = returnJourney.passengerDetails!![0].email
        passengerMobile = returnJourney.passengerDetails!![0].mobile

        // The return card shows the date in the `inputFormatToEDMY` style, while the header uses
        // `inputFormatToEDMMMY`. Both first detect the input's format with `getServerDateFormat`,
        // and a null travel date gives the empty string.
        val returnDate =
            returnJourney.travelDate?.let { getServerDateFormat(it) }?.let {
                inputFormatToEDMY(
                    returnJourney.travelDate!!,
                    it
                )
            }
        binding.tvReturnDate.text = "Date: ${(returnDate ?: getString(R.string.empty))}"
        binding.tvBusNoReturn.text = returnJourney.serviceNumber

        // Unlike the onward card, a return ticket that is not booked is made invisible rather than
        // gone.
        if (returnJourney.ticketStatus.equals(getString(R.string.booked), ignoreCase = true)) {
            visible(binding.ticketReturnTV)
        } else {
            invisible(binding.ticketReturnTV)
        }
        ticketReturnPdfUrl = returnJourney.sharingPdfLink

        if (ticketReturnPdfUrl.contains("jpsb-qa1.jpsb-qa1")) {
            ticketReturnPdfUrl = ticketReturnPdfUrl.replace("jpsb-qa1.jpsb-qa1", "jpsb-qa1")
        }

        val date = returnJourney.travelDate?.let { getServerDateFormat(it) }?.let {
            inputFormatToEDMMMY(
                returnJourney.travelDate!!,
                it
            )
        }
        binding.tvDate.text = (date ?: getString(R.string.empty))

        returnJourney.passengerDetails?.let { returnPasenger ->
            if (returnPasenger.isNotEmpty()) {
                setPassengersAdapterReturn(
                    returnPasenger,
                    returnJourney.ticketNumber!!
                )
            }
        }

        // Drop-off data replaces the onward values whenever coordinates exist; `landmark!!` and
        // `address!!` then throw if either is null.
        returnJourney.dropOffDetails?.let { dropDetails ->
            if (!dropDetails.latitude.isNullOrEmpty() && !dropDetails.longitude.isNullOrEmpty()) {
                latitudeDest = dropDetails.latitude!!
                longitudeDest = dropDetails.longitude!!
                landmarkDest = dropDetails.landmark!!
                droppingPoint = dropDetails.address!!
            }
        }

        // Each renderer runs this "UPDATE" check, so a round trip with both journeys rendered
        // shows the success dialog twice.
        if (intent.hasExtra("UPDATE")) {

            if (intent.getStringExtra("UPDATE").equals("update")) {

                showDialog()
            }
        }

        binding.layoutFare.visibility = View.VISIBLE
        binding.layoutFare.visibility = View.GONE
        // The return fare is shown with `toString`, so a null total appears as "null".
        binding.tvFareRv.text = returnJourney.totalFare.toString()
    }

    private fun updateUiOnwards(onwardJourney: Onward) {
        binding.tvOriginDest.text = "${onwardJourney.origin} - ${onwardJourney.destination}"
        binding.tvOrigin.text = onwardJourney.origin ?: getString(R.string.empty)
        binding.tvDestination.text = onwardJourney.destination ?: getString(R.string.empty)

        val dpTimeToUse = onwardJourney.boardingDetails?.depTime ?: "-"
        binding.tvTimeBoarding.text = dpTimeToUse

        // Chooses the arrival time the same way as the return card: drop-off time first, then the
        // journey's own time.
        val timeToUse = onwardJourney.dropOffDetails?.arrTime
        val arrivalTimeToUse = if (timeToUse.isNullOrEmpty()) {
            onwardJourney.arrTime
        } else {
            onwardJourney.dropOffDetails?.arrTime
        }
        binding.tvTimeDropping.text = arrivalTimeToUse
        // The pending card follows this journey's status and is hidden again for any other status.
        if (onwardJourney.ticketStatus.equals("Pending", ignoreCase = true)) {
            visible(binding.pendingStatusCV)
        } else {
            gone(binding.pendingStatusCV)
        }
        ticketNumberOnward = onwardJourney.ticketNumber ?: ""
        journeyDateOnward = onwardJourney.travelDate ?: ""

        binding.tvOriginLandmark.text =
            onwardJourney.boardingDetails?.address ?: getString(R.string.empty)
        binding.tvDestLandmark.text =
            onwardJourney.dropOffDetails?.address ?: getString(R.string.empty)
        binding.tvBusType.text =
            onwardJourney.busType ?: getString(R.string.empty)

        // Throws unless passenger details are present and non-empty; the values replace those
        // stored by `success`.
        passengerEmail = onwardJourney.passengerDetails!![0].email
        passengerMobile = onwardJourney.passengerDetails!![0].mobile

        val date = onwardJourney.travelDate?.let { getServerDateFormat(it) }?.let {
            inputFormatToEDMY(
                onwardJourney.travelDate!!,
                it
            )
        }
        binding.tvOnwardsDate.text = "Date: ${(date ?: getString(R.string.empty))}"

        binding.tvBusNo.text = onwardJourney.serviceNumber

        ticketPdfUrl = onwardJourney.sharingPdfLink

        if (ticketPdfUrl.contains("jpsb-qa1.jpsb-qa1")) {
            ticketPdfUrl = ticketPdfUrl.replace("jpsb-qa1.jpsb-qa1", "jpsb-qa1")
        }

        // `!!` throws on a missing flag. A phone booking only makes the tax-invoice link
        // invisible, without removing its space.
        if (onwardJourney.isEPhoneBooking!!) {
            invisible(binding.tvTaxInvoice)
        }

        if (onwardJourney.ticketStatus.equals(getString(R.string.booked), ignoreCase = true)) {
            visible(binding.ticketTV)
        } else {
            gone(binding.ticketTV)
        }

        // Without a navigate type the header date comes from the ticket details passed in the intent
        val date1 = if (navigateType.isEmpty()) {
            ticketDetailsModel.travelDate?.let { getServerDateFormat(it) }?.let {
                inputFormatToEDMMMY(
                    ticketDetailsModel.travelDate!!,
                    it
                )
            }
        } else {
            onwardJourney.travelDate?.let { getServerDateFormat(it) }?.let {
                inputFormatToEDMMMY(
                    onwardJourney.travelDate!!,
                    it
                )
            }
        }
        binding.tvDate.text = (date1 ?: getString(R.string.empty))

        onwardJourney.passengerDetails?.let { onwardPasenger ->
            if (onwardPasenger.isNotEmpty()) {
                setPassengersAdapter(
                    onwardPasenger,
                    onwardJourney.ticketNumber!!
                )
            }
        }

        // In a round trip these drop-off values are then overwritten by `updateUiReturn` if the
        // return journey has coordinates.
        onwardJourney.dropOffDetails?.let { dropDetails ->
            if (!dropDetails.latitude.isNullOrEmpty() && !dropDetails.longitude.isNullOrEmpty()) {
                latitudeDest = dropDetails.latitude!!
                longitudeDest = dropDetails.longitude!!
                landmarkDest = dropDetails.landmark!!
                droppingPoint = dropDetails.address!!
            }
        }

        if (intent.hasExtra("UPDATE")) {

            if (intent.getStringExtra("UPDATE").equals("update")) {

                showDialog()
            }
        }

        // Shows the onward fare block and hides the single-journey fare block.
        binding.layoutFareOnward.visibility = View.VISIBLE
        binding.layoutFare.visibility = View.GONE
        binding.tvFareOnward.text = onwardJourney.totalFare.toString()
    }

    /**
     * Renders a single-journey response into the shared header and onward views. It also decides
     * whether the phone-booking actions appear and which payment analytics event is logged.
     */
    private fun updateUi(ticketDetailsModel: TicketDetailsModel) {
        binding.tvOriginDest.text = "${ticketDetailsModel.origin} - ${ticketDetailsModel.destination}"

        binding.tvOrigin.text = ticketDetailsModel.origin

        binding.tvDestination.text = ticketDetailsModel.destination

        val dpTimeToUse = ticketDetailsModel.boardingDetails?.depTime ?: "-"
        binding.tvTimeBoarding.text = dpTimeToUse

        // Arrival time comes from the drop-off details when present and non-empty, else from the
        // ticket's own arrival time.
        val timeToUse = ticketDetailsModel.dropOffDetails?.arrTime
        val arrivalTimeToUse = if (timeToUse.isNullOrEmpty()) {
            ticketDetailsModel.arrTime
        } else {
            ticketDetailsModel.dropOffDetails?.arrTime
        }
        binding.tvTimeDropping.text = arrivalTimeToUse

        binding.tvOriginLandmark.text = ticketDetailsModel.boardingDetails?.address
        binding.tvDestLandmark.text = ticketDetailsModel.dropOffDetails?.address

        binding.tvBusType.text = ticketDetailsModel.busType

        binding.tvBusNo.text = ticketDetailsModel.serviceNumber

        val date =
            ticketDetailsModel.travelDate?.let { getServerDateFormat(it) }?.let {
                inputFormatToEDMMMY(
                    ticketDetailsModel.travelDate!!,
                    it
                )
            }
        binding.tvDate.text = (date ?: getString(R.string.empty))

        ticketDetailsModel.passengerDetails?.let { passenger ->
            if (passenger.isNotEmpty()) {
                // `ticketNumber!!` is safe on this path only because `success` calls `updateUi`
                // after checking that the ticket number is not empty.
                setPassengersAdapter(
                    passenger,
                    ticketDetailsModel.ticketNumber!!
                )
            }
        }

        ticketDetailsModel.dropOffDetails?.let { dropDetails ->
            if (!dropDetails.latitude.isNullOrEmpty() && !dropDetails.longitude.isNullOrEmpty()) {
                latitudeDest = dropDetails.latitude!!
                longitudeDest = dropDetails.longitude!!
                landmarkDest = dropDetails.landmark!!
                droppingPoint = dropDetails.address!!
            }
        }

        if (intent.hasExtra("UPDATE")) {
            if (intent.getStringExtra("UPDATE").equals("update")) {
                showDialog()
            }
        }

        // A phone booking that is not cancelled shows the confirm button and booking actions and
        // hides the tax invoice; every other ticket hides both.
        if (ticketDetailsModel.isEPhoneBooking != null && ticketDetailsModel.isEPhoneBooking!! && !ticketDetailsModel.ticketStatus.equals(
                "Cancelled",
                ignoreCase = true
            )
        ) {
            visible(binding.btnGoBack2)
            gone(binding.tvTaxInvoice)
            visible(binding.layoutBooking)
            // The payment events are logged only when the home icon is visible, which `init`
            // allows only for a non-empty navigate type.
            if (binding.imgHome.isVisible) {
                firebaseLogEvent(
                    this,
                    "phone_booking_payment_success",
                    "phone_booking_payment_success",
                    "phone_booking_payment_success"
                )
            }
        } else {
            gone(binding.btnGoBack2)
            gone(binding.layoutBooking)
            if (binding.imgHome.isVisible) {
                // A null wallet flag counts as not a wallet booking and logs the plain
                // payment-success event.
                if (ticketDetailsModel.walletBooking != null && ticketDetailsModel.walletBooking!!) {
                    firebaseLogEvent(
                        this,
                        "wallet_booking_payment_success",
                        "wallet_booking_payment_success",
                        "wallet_booking_payment_success"
                    )
                } else {
                    firebaseLogEvent(
                        this,
                        "payment_success",
                        "payment_success",
                        "payment_success"
                    )
                }
            }
        }
    }

    /**
     * Reports a finished update. It is cancellable, and OK only dismisses it.
     */
    private fun showDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("SUCCESS")
        builder.setTitle("SUCCESS")
        builder.setMessage("Updated successfully")
        builder.setCancelable(true)
        builder.setPositiveButton(
            "OK"
        ) { _, _ ->
        }
        val alertDialog: AlertDialog = builder.create()
        alertDialog.show()
    }

    /**
     * Request errors and failures are only logged, with no message for the user.
     */
    override fun error(error: String) {
        Log.d(TAG, "error $error")
    }

    override fun failure(message: String, url: String) {
        Log.d(TAG, "message $message")
    }

    /**
     * Builds a dialog from its own binding that offers a live map in the browser or the tracking
     * app's store page. Each button cancels the dialog before opening its link.
     */
    private fun trackBusDialog() {

        updateFirebase("trackbusbutton", "trackBusButton", this)
        val builder = AlertDialog.Builder(this)
        val dialog = builder.create()
        val bindingDialogBinding = DialogTrackBusBinding.inflate(LayoutInflater.from(this))
        dialog.setCancelable(true)

        // Colours the download button by calling `changeColorCode` with the title and button
        // colours in the opposite order to the screen's other buttons.
        changeColorCode(
            colorCodes.textTitleColor,
            bindingDialogBinding.btnDownload,
            11,
            colorCodes.iconsAndButtonsColor
        )

        bindingDialogBinding.btnOpenBrowser.setOnClickListener {
            dialog.cancel()
            // The live-map address is built from `AppData.subDomainName`, so a null or empty
            // subdomain gives a broken host.
            openUrl("https://" + "${AppData.subDomainName}" + ".livemap.example/live_track")
        }
        bindingDialogBinding.btnDownload.setOnClickListener {
            dialog.cancel()
            openUrl("https://play.google.com/store/apps/details?id=com.pelvemex.customertrackingo&hl=en")
        }
        dialog.setView(bindingDialogBinding.root)
        dialog.show()
    }

    private fun openUrl(url: String) {
        // Throws `ActivityNotFoundException` if no installed app can view the URL.
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        startActivity(intent)
    }

    override fun onBackPressed() {
        // For one specific subdomain value, back opens a new Home screen and finishes this one;
        // every other value falls through to the default handling.
        if (AppData.subDomainName == "idn-stg") {
            Log.d(TAG, "onBackPressed: is called")
            startActivity(Intent(this, HomeActivity::class.java))
            finish()
        } else {
            super.onBackPressed()
        }
    }

    private fun feedbackQueriesApi() {
        val apiService = APIClient.getClient()!!.create(ApiInterface::class.java)
        val call = apiService.feedbackQueries()
        // Keeps the exact request string so `success` can recognise the feedback response by
        // equality.
        rateUrl = call.request().toString()
        Log.d(TAG, "feedbackQueriesCall: rateUrl $rateUrl")
        ApiRepo.callRetrofit(
            call,
            this,
            rateUrl,
            this,
            binding.progressBar.progressBar,
            this
        )
    }

    private fun callTaxInvoiceApi(pnrNumberr: String, journeyDatee: String) {
        val apiService = APIClient.getClient()!!.create(ApiInterface::class.java)
        // The invoice request is keyed by mobile, or by e-mail when no mobile is known. When both
        // are empty a toast is shown and no request is sent.
        var mobValue = passengerMobile
        val emValue = passengerEmail
        if (mobValue.isEmpty()) {
            // Fall back to the e-mail when no mobile number is known
            if (emValue.isNotEmpty()) {
                mobValue = emValue
            } else {
                toast(this, "Mobile Number or Email Not Found")
                return
            }
        }

        Log.d(TAG, "Journey Date DD/MM/YYYY ${journeyDatee} ")
        // Slashes are replaced with hyphens before `getDateYMD` converts the date, so "a/b/c" is
        // passed as "a-b-c".
        val journeyDateYmd = getDateYMD(journeyDatee.replace("/", "-"))
        Log.d(TAG, "Journey Date YYYY-MM-DD  $journeyDateYmd ")
        // A null `authToken` becomes the literal text "null" through `toString`.
        val call =
            apiService.taxInvoiceApi(
                authToken.toString(),
                pnrNumberr,
                journeyDateYmd,
                mobValue
            )
        taxInvoiceUrl = call.request().toString()
        Log.d(TAG, "taxInvoiceCall: taxInvoiceURL $taxInvoiceUrl")
        ApiRepo.callRetrofit(
            call,
            this,
            taxInvoiceUrl,
            this,
            binding.progressBar.progressBar,
            this
        )
    }

    /**
     * From API 33 it downloads without consulting the permission result. Below 33 it downloads
     * only if write storage is granted, and otherwise requests the permission with code 1007
     * without starting a download.
     */
    private fun checkDownloadPermission(permission: String, pdfLink: String, isTicketPdf: Boolean) {
        val isPermitted = DownloadPdf.checkPermission(permission, this)

        if (Build.VERSION.SDK_INT >= 33) {
            DownloadPdf.downloadReportPdf(this, pdfLink, isTicketPdf)

        } else {
            if (isPermitted) {
                DownloadPdf.downloadReportPdf(this, pdfLink, isTicketPdf)
            } else {
                // If permission is not accepted
                DownloadPdf.onRequestPermissionsResult(1007, permission, this)
            }
        }
    }

    /**
     * Asks for write-storage permission if needed, then queues the URL with the system
     * `DownloadManager` into the public Downloads folder.
     */
    private fun beginDownload(url: String) {
        // check permission and start download
        if (checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, this)) {
            // get storage access and download file
            val file = url.substring(url.lastIndexOf('/') + 1)
            val fileName =
                file.substring(0, 1).uppercase(Locale.getDefault()) + file.substring(1)
            val request: DownloadManager.Request = DownloadManager.Request(
                Uri.parse(url)
            )
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setTitle(fileName)
                .setDescription("Downloading")
                .setDestinationInExternalPublicDir(
                    Environment.DIRECTORY_DOWNLOADS,
                    fileName
                )
                .setAllowedOverMetered(true)
                .setAllowedOverRoaming(true)

            val downloadManager: DownloadManager =
                getSystemService(DOWNLOAD_SERVICE) as DownloadManager
            downloadManager.enqueue(request)
        } else {
            onRequestPermissionsResult(1007, Manifest.permission.WRITE_EXTERNAL_STORAGE, this)
        }
    }

    // Check If Runtime Permission Access is Enabled
    fun checkPermission(permission: String, activity: Activity): Boolean {
        val result = ContextCompat.checkSelfPermission(activity, permission)
        // -1 is `PackageManager.PERMISSION_DENIED`, so any other result counts as granted.
        return result != -1
    }

    // Request Permission If Permission Not Given
    fun onRequestPermissionsResult(requestCode: Int, permission: String, context: Activity) {
        // Despite its name this sends the permission request. It is not the framework's result
        // callback, whose signature differs.
        ActivityCompat.requestPermissions(
            context,
            arrayOf(permission),
            requestCode
        )
    }

    /*
        Show GooglePlayIn App Review Sheet
     */
    private fun showGooglePlayInAppReviewSheet() {
        // Requests review info and launches the flow only if that request succeeds. Failures and
        // completion are silently ignored, so nothing tells the caller whether a sheet appeared.
        val manager: ReviewManager = ReviewManagerFactory.create(this)
        val request = manager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // We can get the ReviewInfo object
                val reviewInfo = task.result
                val flow = manager.launchReviewFlow(this, reviewInfo)
                flow.addOnCompleteListener { _ ->
                }
                flow.addOnFailureListener {
                }
            }
        }
    }

}
