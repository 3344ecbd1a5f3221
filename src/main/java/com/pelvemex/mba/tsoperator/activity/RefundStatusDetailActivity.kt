/*
 * Shows the outcome of a cancellation: the refund message and the ticket, seat, charge and refund
 * figures that CancelTicketDetailsActivity hands over as string extras.
 */
package com.pelvemex.mba.tsoperator.activity

import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvemex.mba.tsoperator.R
import com.pelvemex.mba.tsoperator.adapter.TicketDetailAdapter
import com.pelvemex.mba.tsoperator.app_data.AppData
import com.pelvemex.mba.tsoperator.databinding.LayoutRefundDetailBinding
import com.pelvemex.mba.tsoperator.pojo.booking.TicketData
import com.pelvemex.mba.tsoperator.pref.ModelPreferencesManager
import com.pelvemex.mba.tsoperator.util.common.changeColorCode
import com.pelvemex.mba.tsoperator.util.common.edgeToEdge

/**
 * Display only: every value comes from the intent, and no call is made.
 */
class RefundStatusDetailActivity : AppCompatActivity(), View.OnClickListener {

    private lateinit var binding: LayoutRefundDetailBinding

    /**
     * Needs the binding, which is why onCreate calls it after init.
     */
    fun setColorTheme() {
        ModelPreferencesManager.getAppColorResponse()?.let {
            changeColorCode(it.navBgColor, binding.toolbar.toolbar, 3, it.textTitleColor)
            changeColorCode(it.textFieldPlaceholderColor, binding.toolbar.tvBack, 0, it.textFieldPlaceholderColor)
            binding.toolbar.toolbarImageBack.setColorFilter(
                Color.parseColor(it.textFieldPlaceholderColor), PorterDuff.Mode.SRC_IN
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LayoutRefundDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            WindowCompat.setDecorFitsSystemWindows(window, false)
        }
        edgeToEdge(binding.root)
        init()
        setColorTheme()
    }

    private fun init() {
        binding.toolbar.tvBack.text = "Refund Status"
        // A missing refund message leaves this text empty.
        binding.textRefund.text = intent.getStringExtra("REFUNDSTATUS")
        binding.textDetail.text = getString(R.string.details)
        // The currency is put in front of both money values; a charge of "50" with currency "Rs"
        // reads "Rs 50".
        val currency = AppData.getCurrencyType()
        // Every row is shown; a value the cancel screen did not get stays blank.
        val rows = listOf(
            "Ticket Number" to intent.getStringExtra("TICKETNUMBER"),
            "Seat Number" to intent.getStringExtra("SEATNUMBER"),
            "Cancellation Charges" to intent.getStringExtra("CANCELLATIONCHARGE")?.let { "$currency $it" },
            "Refund Amount" to intent.getStringExtra("REFUNDAMOUNT")?.let { "$currency $it" }
        ).map { (label, amount) -> TicketData().apply { name = label; value = amount } }
        // The rows are handed to TicketDetailAdapter as name/value pairs, in the order listed.
        binding.ticketDetailList.layoutManager = LinearLayoutManager(this)
        binding.ticketDetailList.adapter = TicketDetailAdapter(this, rows)
        // Back from the toolbar returns to the screen beneath, with no result passed back.
        binding.toolbar.btnBack.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_back -> onBackPressed()
        }
    }
}
