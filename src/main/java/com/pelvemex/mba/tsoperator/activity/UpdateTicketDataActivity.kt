/*
 * Lets the user change a booked ticket's mobile number, country code and boarding stage, and also
 * its dropping stage and email when AppData.otpBasedAuthenticationToModifyTicket is on, then sends
 * all of them in one update request. onCreate calls init, which reads the ticket JSON and phone
 * from the intent, fills the fields, and starts the boarding-stage request and, under that flag,
 * the dropping-stage request. Every reply arrives in success, which routes it by URL. A match with
 * droppingPointUrl fills the dropping spinner, a ticketDetailUrl containing
 * get_boarding_stages.json fills the boarding spinner, and anything else is read as the update
 * result. Because the boarding and update calls share ticketDetailUrl, routing follows whichever
 * of the two was started last.
 */
package com.pelvemex.mba.tsoperator.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvemex.mba.tsoperator.R
import com.pelvemex.mba.tsoperator.adapter.CountryCodeAdapter
import com.pelvemex.mba.tsoperator.api.APIClient
import com.pelvemex.mba.tsoperator.api.ApiInterface
import com.pelvemex.mba.tsoperator.api.ApiRepo
import com.pelvemex.mba.tsoperator.app_data.AppData
import com.pelvemex.mba.tsoperator.databinding.BottomsheetCountryCodeBinding
import com.pelvemex.mba.tsoperator.databinding.LayoutUpdateTicketDetailBinding
import com.pelvemex.mba.tsoperator.listener.ApiListener
import com.pelvemex.mba.tsoperator.listener.DialogAnyClickListener
import com.pelvemex.mba.tsoperator.pojo.Countries
import com.pelvemex.mba.tsoperator.pojo.angular_meta.AppColorCodes
import com.pelvemex.mba.tsoperator.pojo.boarding.BoardingStageDetail
import com.pelvemex.mba.tsoperator.pojo.dropping_stage_data.DroppingApiResponse
import com.pelvemex.mba.tsoperator.pojo.dropping_stage_data.DroppingStageData
import com.pelvemex.mba.tsoperator.pojo.ticket_details.TicketDetailsModel
import com.pelvemex.mba.tsoperator.pref.ModelPreferencesManager
import com.pelvemex.mba.tsoperator.util.common.changeColorCode
import com.pelvemex.mba.tsoperator.util.common.countryCodes
import com.pelvemex.mba.tsoperator.util.common.edgeToEdge
import com.pelvemex.mba.tsoperator.util.common.isEmailValid
import com.pelvemex.mba.tsoperator.util.common.updateFirebase
import com.pelvemex.mba.tsoperator.util.extentions.gone
import com.pelvemex.mba.tsoperator.util.extentions.toast
import com.pelvemex.mba.tsoperator.util.extentions.visible
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.IOException
import kotlin.text.Charsets
import retrofit2.Call

/**
 * Acts as its own click listener, as the API callback for every request it starts, and as the
 * listener for country picks made in CountryCodeAdapter.
 */
class UpdateTicketDataActivity : AppCompatActivity(), View.OnClickListener, ApiListener, DialogAnyClickListener {

    private lateinit var binding: LayoutUpdateTicketDetailBinding

    private lateinit var boardingPointData: BoardingStageDetail
    private lateinit var ticketDetails: TicketDetailsModel
    /**
     * Dropping stage id sent with the update; it stays empty when dropping selection is hidden and
     * is seeded from the ticket's current drop-off when the stage list arrives.
     */
    private var droppingCityCode = ""
    private var bottomSheetDialog: BottomSheetDialog? = null
    /**
     * Stage id from the chosen boarding row; it stays 0 until a real row is picked, and
     * proceedToUpdateData refuses to send while it is not positive.
     */
    private var cityCode: Int = 0
    /**
     * URL of the most recent boarding or update request; success checks it to tell those two
     * replies apart.
     */
    private lateinit var ticketDetailUrl: String
    private var droppingPointList: ArrayList<DroppingStageData> = ArrayList()
    /**
     * Null until hitDroppingStage runs, so with the flag off no reply is ever routed to the
     * dropping branch.
     */
    private var droppingPointUrl: String? = null
    /**
     * Index in droppingPointList of the ticket's current drop-off stage; stays 0 when none
     * matches.
     */
    private var droppingCodePos = 0
    private var countryPickerDialog: BottomSheetDialog? = null
    /**
     * Fallback code used when PHNUMBER has no dash-separated prefix.
     */
    private var selectedCountryCode = "+91"
    private val cancelTicketTag = "CancelTicketActivity"
    companion object {
       /**
        * Sent as the navigateFrom extra to BookingDetailsActivity after a successful update.
        */
       val TAG = UpdateTicketDataActivity::class.java.simpleName
    }
    /**
     * Boarding address taken from the ticket and compared with stage names to preselect the
     * boarding spinner.
     */
    var currentBoardingPoint = ""
    /**
     * For each boarding spinner row after the placeholder, this holds the index of its source row
     * in boardingListData.
     */
    private val boardingRowIndex = ArrayList<Int>()
    /**
     * Loaded once in init from the assets, then handed to every country picker that is opened.
     */
    private var countriesList = listOf<Countries>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LayoutUpdateTicketDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // On API 34 and above the window is allowed to draw behind the system bars before the root
        // view applies edgeToEdge.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            WindowCompat.setDecorFitsSystemWindows(window, false)
        }
        val rootLayout = binding.root
        rootLayout.edgeToEdge()
        init()
        setColorTheme()
    }

    /**
     * Colours the modify button, toolbar, back label and back arrow from the stored colour
     * response; when nothing is stored, the layout's own colours remain. Color.parseColor throws
     * IllegalArgumentException if the stored placeholder colour is not a valid colour string.
     */
    fun setColorTheme() {
        val appColorResponse: AppColorCodes? = ModelPreferencesManager.getAppColorResponse()
        if (appColorResponse != null) {
            val iconsAndButtonsColor = appColorResponse.iconsAndButtonsColor
            changeColorCode(iconsAndButtonsColor, binding.btnModifyTicketCommon, 11,appColorResponse.textTitleColor)

            val navBgColor = appColorResponse.navBgColor
            changeColorCode(navBgColor, binding.toolbar.toolbar, 3,appColorResponse.textTitleColor)

            val textFieldPlaceholderColor = appColorResponse.textFieldPlaceholderColor
            changeColorCode(textFieldPlaceholderColor, binding.toolbar.tvBack, 0,appColorResponse.textFieldPlaceholderColor)
            val color: Int = Color.parseColor(appColorResponse.textFieldPlaceholderColor)
            // SRC_IN keeps the arrow's shape but replaces its pixels with the placeholder colour.
            binding.toolbar.toolbarImageBack.setColorFilter(color, PorterDuff.Mode.SRC_IN)
        }
    }

    /**
     * Runs once from onCreate to load countries, read the intent, start the network calls and wire
     * the spinners. The DATA extra must be present because ticketDetails is read unconditionally
     * further down, and RESID and CITYID are asserted non-null.
     */
    private fun init() {
        countriesList = getAllCountries()
        binding.toolbar.tvBack.text = "Update Ticket"
        val countryCodesList: MutableList<Any> = ArrayList()
        countryCodesList.addAll(countryCodes)
        // The picker opens only when AppData.showCountriesIsdCodesSelection is on; otherwise
        // tapping the code field does nothing.
        binding.countryCodeET.setOnClickListener {
            if (AppData.showCountriesIsdCodesSelection){
                showCountryPickerBottomsheet()
            }
        }
        val dataAdapter = ArrayAdapter(
            this,
            android.R.layout.simple_spinner_item, countryCodesList as List<Any?>
        )
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        if (intent.getStringExtra("DATA") != null) {
            ticketDetails =
                Gson().fromJson(intent.getStringExtra("DATA"), TicketDetailsModel::class.java)
        }

        // PHNUMBER is expected as "<country code>-<number>"
        binding.etphNumber.setText(
            intent.getStringExtra("PHNUMBER").toString().substringAfter("-")
        )
        // Worked cases: "91-9876543210" gives "+91" and "+1-5551234" keeps "+1". A value with no
        // dash falls back to "+91", and the whole value goes into the number field, because
        // substringAfter returns the full string when the delimiter is missing.
        selectedCountryCode = if (intent.getStringExtra("PHNUMBER").toString().substringBefore("-").contains("+")) {
            if (intent.getStringExtra("PHNUMBER").toString().contains("-"))
                intent.getStringExtra("PHNUMBER").toString().substringBefore("-") else "+91"
        } else {
            if (intent.getStringExtra("PHNUMBER").toString().contains("-"))
                "+" + intent.getStringExtra("PHNUMBER").toString().substringBefore("-") else "+91"
        }
        binding.countryCodeET.setText(selectedCountryCode)
        // The SMS note is hidden only for an exact "+91", as in the picker callback in
        // onAnyClickListener.
        binding.smsNoteTV.visibility = if (selectedCountryCode == "+91") View.GONE else View.VISIBLE
        clickListener()
        // The ticket's boarding address is kept so success can select the matching stage once the
        // list arrives.
        if (ticketDetails.boardingDetails?.address != null) {
            currentBoardingPoint = ticketDetails.boardingDetails!!.address.toString()
        }
        boardingPointApi(intent.getStringExtra("RESID")!!, intent.getStringExtra("CITYID")!!)
        // With the flag on, dropping stages are fetched and the email field is shown. With it off,
        // both fields are hidden and an empty dropping id is sent.
        if(AppData.otpBasedAuthenticationToModifyTicket){
            hitDroppingStage()
        } else {
            gone(binding.etEmailId)
            gone(binding.droppingPointlayout)
            droppingCityCode = ""
        }

        try {
            // An empty passengerDetails list throws on index 0, and the catch then leaves the
            // email field blank.
            if (ticketDetails.passengerDetails[0].email != null && !ticketDetails.passengerDetails[0].email!!.isEmpty() && AppData.otpBasedAuthenticationToModifyTicket) {
                binding.etEmailId.setText(ticketDetails.passengerDetails[0].email)
            }
        } catch (_: Exception) {
        }

        binding.spinnerBoardingPoint.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Spinner rows after the placeholder map to raw boardingListData rows through
                    // boardingRowIndex, since the time sorting can reorder them.
                    if (position > 0) {
                        val item = boardingPointData.boardingListData[boardingRowIndex[position - 1]]
                        // Cells are read as name, stage id and time. A row whose id cell holds the
                        // text Stage_id is skipped, and cityCode keeps its previous value.
                        if (item[1] != "Stage_id") {
                            // Gson reads untyped JSON numbers as Double, so the cell is cast
                            // before truncating; an id of 5.0 gives cityCode 5.
                            cityCode = (item[1] as Double).toInt()

                        }
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>) {
                }
            }
        binding.spinnerDroppingPoint.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Spinner positions equal list indices here, because the dropping adapter is
                    // built from droppingPointList in order with no placeholder row.
                    val item = droppingPointList[position]
                    droppingCityCode = item.id.toString()
                }

                override fun onNothingSelected(parent: AdapterView<*>) {
                }
            }
        if (droppingCodePos != 0)
            binding.spinnerDroppingPoint.setSelection(droppingCodePos)
    }

    /**
     * Requests dropping stages for RESID and the ticket's destination. The request string is
     * stored in droppingPointUrl before the call so success can recognise the reply.
     */
    private fun hitDroppingStage() {
        val apiInterface = APIClient.getClient()!!.create(ApiInterface::class.java)
        val call: Call<DroppingApiResponse> =
            apiInterface.getDroppingStageListApi(
                intent.getStringExtra("RESID")!!, ticketDetails.destinationId.toString()
            )
        droppingPointUrl = call.request().toString()
        ApiRepo.callRetrofit(
            call,
            this,
            droppingPointUrl!!,
            this@UpdateTicketDataActivity,
            binding.progressBar.progressBar,this
        )
    }

    /**
     * Reads assets/countries.json into a list for the picker. An IOException is printed and yields
     * an empty list.
     */
    private fun getAllCountries(): List<Countries> {
        val json: String
        val populationList: MutableList<Countries> = ArrayList()
        try {
            val inputStream = assets.open("countries.json")
            // available() is taken as the file length, and the whole buffer is filled by a single
            // read.
            val size = inputStream.available()
            val buffer = ByteArray(size)
            inputStream.read(buffer)
            inputStream.close()
            json = String(buffer, Charsets.UTF_8)
            val listType = object : TypeToken<List<Countries>>() {}.type
            populationList.addAll(Gson().fromJson(json, listType))
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return populationList
    }

    /**
     * Converts a clock string into minutes within its half day, so the AM and PM halves can each
     * be sorted. "9:05 AM" gives 9*60+5=545, and "12:30 PM" gives 30 because hour 12 maps to 0,
     * which puts noon before 1 PM. An hour that does not parse gives Int.MAX_VALUE, so that string
     * sorts last; a missing or unparsable minute counts as 0.
     */
    private fun timeSortKey(time: String): Int {
        val hour = time.substringBefore(":").trim().toIntOrNull() ?: return Int.MAX_VALUE
        val minute = time.substringAfter(":", "").trim().take(2).toIntOrNull() ?: 0
        return (hour % 12) * 60 + minute
    }

    /**
     * The dialog shows the binding it fills. Picks come back through onAnyClickListener with
     * type 0, since this activity is passed to the adapter as its listener.
     */
    private fun showCountryPickerBottomsheet() {
        // A fresh dialog is built on each open and kept in the field so onAnyClickListener can
        // dismiss it.
        countryPickerDialog = BottomSheetDialog(this, R.style.DialogStyle)
        countryPickerDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        countryPickerDialog!!.setCancelable(true)
        val dialogBinding = BottomsheetCountryCodeBinding.inflate(layoutInflater)
        countryPickerDialog!!.setContentView(dialogBinding.root)
        dialogBinding.countryRV?.layoutManager = LinearLayoutManager(this)
        val adapter = CountryCodeAdapter(this, this, countriesList)
        dialogBinding.countryRV?.adapter = adapter

        dialogBinding.searchIV?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Each keystroke refilters the adapter with the whole current search text.
                adapter.filter.filter(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        countryPickerDialog!!.show()
    }

    private fun clickListener() {
        binding.toolbar.toolbarImageBack.setOnClickListener(this)
        binding.btnModifyTicketCommon.setOnClickListener(this)
    }

    /**
     * Back opens HomeActivity and finishes this screen. The modify button validates with or
     * without email according to the flag before calling proceedToUpdateData.
     */
    override fun onClick(v: View?) {

        when (v?.id) {
            R.id.toolbar_image_back -> {
                val i = Intent(this, HomeActivity::class.java)
                startActivity(i)
                finish()
            }

            R.id.btnModifyTicketCommon -> {
                if(AppData.otpBasedAuthenticationToModifyTicket) {
                    if (isValidation()) {
                        proceedToUpdateData()
                    }
                } else {
                    if(isValidationWithouMail()){
                        proceedToUpdateData()
                    }
                }
            }
        }
    }

    /**
     * Second gate after field validation: it needs a real boarding stage chosen, a non-empty
     * number and a positive cityCode; otherwise it shows a toast and sends nothing.
     */
    private fun proceedToUpdateData() {
        // The placeholder text checked here must match the string that success inserts at row 0 of
        // the boarding adapter.
        if (binding.spinnerBoardingPoint.childCount != 0 && binding.spinnerBoardingPoint.selectedItem.toString() != "Select Boarding Stage") {
            if (binding.etphNumber.text.toString().isNotEmpty() && cityCode > 0) {

                updateTicketData(
                    selectedCountryCode,
                    ticketDetails.ticketNumber!!,
                    binding.etphNumber.text.toString(),
                    cityCode.toString()
                )
            } else {
                toast(this, "Check the Data")
            }

        } else {
            toast(this, "Check the Data")
        }
    }

    /**
     * Checks the phone, then that an email is present, then the email format, and shows a toast
     * only for the first failure.
     */
    private fun isValidation(): Boolean {
        return(
                if (binding.etphNumber.text.toString().isBlank()) {
                    toast(this, "Please enter your mobile number")
                    false
                } else if (binding.etEmailId.text.toString().isBlank()) {
                    toast(this, "Please enter your email address")
                    false
                } else if (binding.etEmailId.text.toString().isEmailValid().not()) {
                    toast(this, "Please enter valid email address")
                    false
                } else {
                    true
                }
                )
    }
    private fun isValidationWithouMail(): Boolean {
        return(
                if (binding.etphNumber.text.toString().isBlank()) {
                    toast(this, "Please enter your mobile number")
                    false
                } else {
                    true
                }
                )
    }
    /**
     * Stores the request as ticketDetailUrl before sending; success relies on that string
     * containing get_boarding_stages.json to treat the reply as the stage list.
     */
    private fun boardingPointApi(resIds: String, cityId: String) {
        val apiInterface = APIClient.getClient()!!.create(ApiInterface::class.java)
        val call: Call<BoardingStageDetail> =
            apiInterface.getBoardingPoints(resIds, cityId)
        ticketDetailUrl = call.request().toString()
        Log.d(cancelTicketTag, "ticketCall: ticketDetailUrl $ticketDetailUrl")
        ApiRepo.callRetrofit(
            call,
            this,
            ticketDetailUrl,
            this@UpdateTicketDataActivity,
            binding.progressBar.progressBar,this
        )

    }

    /**
     * Sends the PNR, number, boarding stage id, country code, dropping id and email field text.
     * With the flag off, the dropping id is empty and the email is whatever the hidden field
     * holds.
     */
    private fun updateTicketData(
        selectedCountryCode: String,
        pnrNumber: String,
        phNumber: String,
        cityId: String
    ) {
        val emailId = binding.etEmailId.text.toString()
        val apiInterface = APIClient.getClient()!!.create(ApiInterface::class.java)
        val call: Call<BoardingStageDetail> =
            apiInterface.updateTicketDetails(
                pnrNumber,
                phNumber,
                cityId,
                selectedCountryCode,
                droppingCityCode,
                emailId
            )

        // This overwrites the boarding URL, so the next reply takes the update branch of success
        // unless this URL itself contains get_boarding_stages.json.
        ticketDetailUrl = call.request().toString()
        Log.d(cancelTicketTag, "ticketCall: ticketDetailUrl $ticketDetailUrl")
        ApiRepo.callRetrofit(
            call,
            this,
            ticketDetailUrl,
            this@UpdateTicketDataActivity,
            binding.progressBar.progressBar,this
        )

    }

    override fun success(url: String, response: Any) {
        if(droppingPointUrl != null && url.equals(droppingPointUrl)){
            val temp = response as DroppingApiResponse
            // An empty dropping list leaves both the spinner and droppingCityCode unchanged.
            if (temp.droppingStages.count() > 0) {
                droppingPointList = temp.droppingStages
                val oprArrayList: MutableList<String> = ArrayList()
                for (index in droppingPointList.indices) {
                    oprArrayList.add(droppingPointList[index].name)
                }
                val dataAdapter =
                    ArrayAdapter(this, R.layout.spinner_layout, oprArrayList)
                dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                binding.spinnerDroppingPoint.adapter = dataAdapter
                if (ticketDetails.dropOffDetails != null && ticketDetails.dropOffDetails?.stageId != null) {
                    droppingCityCode = ticketDetails.dropOffDetails?.stageId.toString()
                    for (i in droppingPointList.indices) {
                        // The stored stage id is cut at its first dot, so "12.0" is compared as
                        // "12" against each stage id, and the first match sets droppingCodePos.
                        if (droppingCityCode.substringBefore(".")
                            == droppingPointList[i].id.toString()
                        ) {
                            droppingCodePos = i
                            break
                        }
                    }
                }
                binding.spinnerDroppingPoint.setSelection(droppingCodePos)
            }
        } else {
            if (ticketDetailUrl.contains("get_boarding_stages.json")) {
                boardingPointData = response as BoardingStageDetail
                val boardingPoints: MutableList<Any?> = java.util.ArrayList()
                boardingRowIndex.clear()
                // Row 0 is skipped throughout, so a list with only that row produces just the
                // placeholder.
                if (boardingPointData.boardingListData.size > 1) {
                    // Stage times are sorted with AM entries before PM entries
                    val am = ArrayList<String>()
                    val pm = ArrayList<String>()
                    for (i in 1 until boardingPointData.boardingListData.size) {
                        if (boardingPointData.boardingListData[i][2].toString().contains("AM")) {
                            am.add(boardingPointData.boardingListData[i][2].toString())
                        } else {
                            pm.add(boardingPointData.boardingListData[i][2].toString())
                        }
                    }
                    val allTime = ArrayList<String>()
                    // Each half goes through a sorted set, which drops duplicate times and orders
                    // them by clock time, so "9:00 AM" sorts before "10:00 AM".
                    allTime.addAll(am.toSortedSet(compareBy<String>({ timeSortKey(it) }, { it })))
                    allTime.addAll(pm.toSortedSet(compareBy<String>({ timeSortKey(it) }, { it })))

                    // Example: row 1 "A"/5.0/"10:00 AM", row 2 "B"/7.0/"9:00 AM" and row 3
                    // "C"/8.0/"1:00 PM" give the rows placeholder, "B   9:00 AM", "A   10:00 AM",
                    // "C   1:00 PM" and boardingRowIndex [2, 1, 3]. Rows that share a time are all
                    // added under that single set entry, in raw order, each only once.
                    for (i in allTime.indices) {
                        boardingPointData.boardingListData.forEachIndexed { index, it ->
                            if (allTime[i] == it[2]) {
                                boardingPoints.add((it[0] as String) + "   " + (it[2] as String))
                                boardingRowIndex.add(index)
                            }
                        }
                        if (i == allTime.size - 1) {
                            break
                        }
                    }
                }
                // The placeholder is inserted last so it sits at position 0, which offsets every
                // other row by one from boardingRowIndex.
                boardingPoints.add(0, "Select Boarding Stage")

                val dataAdapter1 = ArrayAdapter<Any?>(
                    this, R.layout.spinner_layout,
                    boardingPoints
                )
                dataAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                binding.spinnerBoardingPoint.adapter = dataAdapter1

                if (currentBoardingPoint.isNotEmpty()&&boardingPointData.boardingListData != null&&boardingPointData.boardingListData.size > 1) {
                    try {
                        for (i in 1 until boardingPointData.boardingListData.size) {
                            if (boardingPointData.boardingListData[i] != null && boardingPointData.boardingListData[i][0] != null) {
                                val data = boardingPointData.boardingListData[i][0].toString()
                                if (data == currentBoardingPoint) {
                                    // The boarding-point match is applied to the boarding
                                    // spinner at the row shown for raw list index i.
                                    val pos = boardingRowIndex.indexOf(i)
                                    if (pos >= 0) binding.spinnerBoardingPoint.setSelection(pos + 1)
                                    break
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } else {
                boardingPointData = response as BoardingStageDetail
                // Only this exact message counts as success. Any other reply logs a failure event
                // and shows the user nothing.
                if (boardingPointData.message == "Updated Successfully") {
                    updateFirebase("updateticket","updateTicketSuccess",this)
                    Log.d(cancelTicketTag, boardingPointData.message!!)
                    intent = Intent(this, BookingDetailsActivity::class.java)
                    intent.putExtra(
                        getString(R.string.PNR_NUMBER),
                        ticketDetails.ticketNumber
                    )
                    // The extras give BookingDetailsActivity the PNR to load and mark the arrival
                    // as coming from an update.
                    intent.putExtra("UPDATE", "update")
                    intent.putExtra(getString(R.string.navigateFrom), TAG.toString())
                    startActivity(intent)
                    finish()
                }else{
                    updateFirebase("updateticket","updateTicketFailure",this)
                }
            }
        }

    }

    /**
     * The 00 and 01 suffixes let the two failure paths be told apart in the toast. Both log the
     * update failure event, even when the failed request was the boarding or dropping list.
     */
    override fun error(error: String) {
        toast(this, "$error 00")
        updateFirebase("updateticket","updateTicketFailure",this)
    }

    override fun failure(message: String, url: String) {
        toast(this, "$message 01")
        updateFirebase("updateticket","updateTicketFailure",this)
    }
    /**
     * Type 0 is a country pick whose view argument is the chosen code string; any other type is
     * ignored.
     */
    override fun onAnyClickListener(type: Int, view: Any, position: Int) {
        when (type) {
            0 -> {
                countryPickerDialog?.dismiss()
                selectedCountryCode = view as String
                binding.countryCodeET.setText(selectedCountryCode)
                if (selectedCountryCode == "+91") {
                    gone(binding.smsNoteTV)
                }else{
                    visible(binding.smsNoteTV)
                }
            }
        }
    }
}
