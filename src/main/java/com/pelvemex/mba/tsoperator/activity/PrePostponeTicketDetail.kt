/*
 * Lets an operator take the ticket whose PNR arrives in the launching intent and either
 * pre/postpone it or turn it into an open ticket. The chosen type is sent to the server, and the
 * returned ticket figures are then shown. onCreate inflates the binding and sets up edge-to-edge
 * drawing. It then runs init, which wires clicks and reads the PNR, and only after that applies
 * setColorTheme from stored color preferences. The two radio buttons swap the terms text and
 * button label. The button checks connectivity and calls update_prepostType, which builds a
 * Retrofit call and passes it to ApiRepo.callRetrofit. This activity implements ApiListener, and
 * in success a response whose url matches the last request replaces the selection layout with a
 * ticket list or opens a failure dialog.
 */
package com.pelvemex.mba.tsoperator.activity

import android.app.AlertDialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.HtmlCompat
import androidx.core.view.WindowCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelvemex.mba.tsoperator.R
import com.pelvemex.mba.tsoperator.adapter.TicketDetailAdapter
import com.pelvemex.mba.tsoperator.api.APIClient
import com.pelvemex.mba.tsoperator.api.ApiInterface
import com.pelvemex.mba.tsoperator.api.ApiRepo
import com.pelvemex.mba.tsoperator.app_data.AppData
import com.pelvemex.mba.tsoperator.databinding.LayoutPrepostponeBinding
import com.pelvemex.mba.tsoperator.listener.ApiListener
import com.pelvemex.mba.tsoperator.pojo.booking.TicketData
import com.pelvemex.mba.tsoperator.pojo.ticket_details.TicketDetailsModel
import com.pelvemex.mba.tsoperator.pref.ModelPreferencesManager
import com.pelvemex.mba.tsoperator.util.common.changeColorCode
import com.pelvemex.mba.tsoperator.util.common.edgeToEdge
import com.pelvemex.mba.tsoperator.util.common.firebaseLogEvent
import com.pelvemex.mba.tsoperator.util.common.updateFirebase
import com.pelvemex.mba.tsoperator.util.extentions.gone
import com.pelvemex.mba.tsoperator.util.extentions.isNetworkAvailable
import com.pelvemex.mba.tsoperator.util.extentions.noNetworkToast
import com.pelvemex.mba.tsoperator.util.extentions.toast
import com.pelvemex.mba.tsoperator.util.extentions.visible
import retrofit2.Call

class PrePostponeTicketDetail : AppCompatActivity(), View.OnClickListener, ApiListener {
    private val TAG = "PrePostponeTicketDetail"
    private lateinit var binding: LayoutPrepostponeBinding
    /**
     * Empty until init copies the PNR extra into it; every submit sends this value.
     */
    private var pnr: String = ""
    /**
     * Replaced on each submit; its request text becomes ticketDetailUrl.
     */
    lateinit var ticketCall: Call<TicketDetailsModel>
    /**
     * Must be assigned before callRetrofit runs, because success compares the callback url against
     * it and ignores anything else.
     */
    private lateinit var ticketDetailUrl: String
    private lateinit var ticketDetailAdapter: TicketDetailAdapter
    private lateinit var layoutManager: RecyclerView.LayoutManager

    /**
     * Does nothing when no color response is stored. Otherwise each color string goes to
     * Color.parseColor, which throws on text it cannot parse. The binding must already exist,
     * which holds because onCreate calls this last.
     */
    fun setColorTheme() {
        val colorCode = ModelPreferencesManager.getAppColorResponse()

        colorCode?.let {
            changeColorCode(it.iconsAndButtonsColor,
                binding.btnModifyTicketCommon, 11, it.textTitleColor)
            changeColorCode(it.navBgColor,
                binding.toolbar.toolbar, 3, it.textTitleColor)
            changeColorCode(it.textFieldPlaceholderColor,
                binding.toolbar.tvBack, 0, it.textFieldPlaceholderColor)

            // SRC_IN keeps only the arrow's shape and fills it with the placeholder color,
            // matching the back text tinted just above.
            binding.toolbar.toolbarImageBack.setColorFilter(
                Color.parseColor(it.textFieldPlaceholderColor),
                PorterDuff.Mode.SRC_IN
            )

        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is created first because init and setColorTheme both read views through it.
        binding = LayoutPrepostponeBinding.inflate(layoutInflater).apply {
            setContentView(this.root)
        }
        // From API 34 up, content is drawn behind the system bars, and edgeToEdge then adjusts the
        // root view.
        if (Build.VERSION.SDK_INT >= 34) { WindowCompat.setDecorFitsSystemWindows(window, false) }
        edgeToEdge(binding.root)
        init()
        setColorTheme()
    }

    private fun init() {
        binding.toolbar.tvBack.text = getString(R.string.preponePostpone)
        binding.btnModifyTicketCommon.text = "Pre/Postpone ticket"
        clickListener()
        // The !! throws a NullPointerException during start if the activity is launched without a
        // PNR extra.
        pnr = intent.getStringExtra("PNR")!!
        // Pre/postpone is the default, matching the button label and terms text set in this
        // method.
        binding.radioPrepostpone.isChecked = true
        // A missing preference leaves the text null, so the terms field shows nothing.
        binding.textTicketInfo.text = ModelPreferencesManager.getString("pref pre_post_tnc")?.let {
            HtmlCompat.fromHtml(
                it,
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        }

        firebaseLogEvent(
            this,
            "ticket_details_from_prepostpone_ticket",
            "ticket_details_from_prepostpone_ticket",
            "ticket details from prepostpone ticket menu option"
        )
    }

    private fun clickListener() {
        binding.toolbar.toolbarImageBack.setOnClickListener(this)
        binding.btnModifyTicketCommon.setOnClickListener(this)
        binding.radioPrepostpone.setOnClickListener(this)
        binding.radioOpenticket.setOnClickListener(this)

    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.toolbar_image_back -> {
                onBackPressed()
            }
            // The radios are not relied on to clear each other: each branch sets both states so
            // exactly one stays checked.
            R.id.radio_prepostpone ->{
                binding.textTicketInfo.text = ModelPreferencesManager.getString("pref pre_post_tnc")?.let {
                    HtmlCompat.fromHtml(
                        it,
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
                }
                binding.btnModifyTicketCommon.text = "Pre/Postpone ticket"
                binding.radioPrepostpone.isChecked = true
                binding.radioOpenticket.isChecked = false
            }
            R.id.radio_openticket ->{
                binding.textTicketInfo.text = ModelPreferencesManager.getString("pref open_tic_tnc")?.let {
                    HtmlCompat.fromHtml(
                        it,
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
                }
                binding.btnModifyTicketCommon.text = "Open ticket"
                binding.radioPrepostpone.isChecked = false
                binding.radioOpenticket.isChecked = true
            }
            R.id.btnModifyTicketCommon ->{
                when {
                    // Because init checks a radio, the "Select Type" toast only appears if neither
                    // radio is checked.
                    binding.radioOpenticket.isChecked || binding.radioPrepostpone.isChecked -> {
                        when {
                            // Connectivity is checked before any call is built, so offline taps
                            // only show a toast.
                            this.isNetworkAvailable() -> {
                                update_prepostType()
                            }
                            else -> {
                                this.noNetworkToast()
                            }
                        }
                    }
                    else -> {
                        toast("Select Type")
                    }
                }
            }
        }
    }

    private fun update_prepostType(){
        // The !! throws if APIClient.getClient returns null.
        val apiInterface = APIClient.getClient()!!.create(ApiInterface::class.java)
        // The type sent is "pre_post" or "open_ticket", depending on the checked radio, and the
        // third argument is always empty.
        ticketCall = if(binding.radioPrepostpone.isChecked){
            apiInterface.updatePrePostType(pnr, "pre_post","")
        }else{
            apiInterface.updatePrePostType(pnr, "open_ticket","")
        }
        // The request's string form is the key that success uses to recognise this response.
        ticketDetailUrl = ticketCall.request().toString()
        Log.d(TAG, "ticketCall: ticketDetailUrl $ticketDetailUrl")
        ApiRepo.callRetrofit(
            ticketCall,
            this,
            ticketDetailUrl,
            this,
            binding.progressBar.progressBar,
            this
        )
    }

    override fun success(url: String, response: Any) {
        // The cast assumes every response for this url is a TicketDetailsModel.
        if (url == ticketDetailUrl) {
            val response1 = response as TicketDetailsModel
            // A non-null pnrNumber counts as success. Otherwise the server message is shown, or
            // "Server Response null" when the message is also missing.
            if(response1.pnrNumber !=null){
                binding.layoutTicketTypeSelection.gone()
                binding.layoutRefundDetail.visible()
                ticketDataSetAdapter(response1)


                updateFirebase("prepostponeticket", "prepostponeticketsuccess", this)
            }else{
                updateFirebase("prepostponeticket", "prepostPoneTicketFailure", this)
                Log.d(TAG, "openETicket ${response1.message}")
                if(response1.message != null)
                    showDialog("Failed", response1.message!!)
                else{
                    showDialog("Failed", "Server Response null")
                }

            }
        }
    }

    /**
     * Builds five name/value rows. The PNR and seat use ?.toString(), so a null field stays null.
     * The three amounts are prefixed with AppData.currencyType and a space, so a netAmount of 500
     * reads as the currency text, a space, then 500.
     */
    private fun ticketDataSetAdapter(ticketDetailsModel: TicketDetailsModel) {
        val refundDetailList = ArrayList<TicketData>()
        ticketDetailsModel?.let { it1 ->
            refundDetailList.add(TicketData().apply { name = "Ticket Number"; value = it1?.pnrNumber?.toString() })
            refundDetailList.add(TicketData().apply { name = "Seat Numbers"; value = it1?.seatNumber?.toString() })
            refundDetailList.add(TicketData().apply { name = "Total fare"; value = AppData.currencyType + " " + it1.netAmount })
            refundDetailList.add(TicketData().apply { name = "Refund Amount"; value = AppData.currencyType + " " + it1.refundAmount })
            refundDetailList.add(TicketData().apply { name = "Cancellation Charges"; value = AppData.currencyType + " " + it1.cancelledFare })

        }
        // The layout manager and adapter are created anew on each successful response, replacing
        // any earlier list.
        layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.ticketDetailList.layoutManager = layoutManager
        ticketDetailAdapter = TicketDetailAdapter(this, refundDetailList)
        binding.ticketDetailList.adapter = ticketDetailAdapter
    }

    override fun error(error: String) {
        // The " 00" suffix marks this path, while failure appends " 01", so the two can be told
        // apart from the toast alone.
        this.toast("$error 00")
        Log.d(TAG, "error $error")
        updateFirebase("prepostponeticket", "prepostPoneTicketFailure", this)
    }

    override fun failure(message: String, url: String) {
        this.toast("$message 01")
        Log.d(TAG, "message $message")
        // Logs the same analytics failure event as the failed-response branch in success.
        updateFirebase("prepostponeticket", "prepostPoneTicketFailure", this)

    }

    /*
    * This function is used to show alert dialog
     */
    private fun showDialog(title: String, message: String) {
        // The dialog can be dismissed by back or an outside tap, and OK has an empty handler, so
        // it only closes the dialog.
        val builder = AlertDialog.Builder(this)
        builder.setTitle(title)
        builder.setMessage(message)
        builder.setCancelable(true)

        builder.setPositiveButton(
            "OK"
        ) { _: DialogInterface?, _: Int -> }

        val alert = builder.create()
        alert.show()
    }
}
