/*
 * Lets a logged-in user tick saved travellers for the passenger rows of TravellersActivity: loads
 * them with getTravellers, keeps ticked the ones passed in SELECTED_TRAVELLERS, allows at most
 * MAX_SELECTION, and returns the ticked ones under SELECTED_TRAVELLERS, tagged with TAG.
 */
package com.pelvemex.mba.tsoperator.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelvemex.mba.tsoperator.R
import com.pelvemex.mba.tsoperator.api.APIClient
import com.pelvemex.mba.tsoperator.api.ApiInterface
import com.pelvemex.mba.tsoperator.api.ApiRepo
import com.pelvemex.mba.tsoperator.databinding.ActivityExistingCustomerBinding
import com.pelvemex.mba.tsoperator.databinding.ChildExistingCustomerBinding
import com.pelvemex.mba.tsoperator.listener.ApiListener
import com.pelvemex.mba.tsoperator.pojo.existing_travellers.GetTravellers
import com.pelvemex.mba.tsoperator.pojo.existing_travellers.TravellersList
import com.pelvemex.mba.tsoperator.pref.ModelPreferencesManager
import com.pelvemex.mba.tsoperator.util.common.changeColorCode
import com.pelvemex.mba.tsoperator.util.common.edgeToEdge
import com.pelvemex.mba.tsoperator.util.extentions.gone
import com.pelvemex.mba.tsoperator.util.extentions.isNetworkAvailable
import com.pelvemex.mba.tsoperator.util.extentions.noNetworkToast
import com.pelvemex.mba.tsoperator.util.extentions.toast
import com.pelvemex.mba.tsoperator.util.extentions.visible

/**
 * Flow: onCreate reads the selection limit and the already chosen ids, then requests the saved
 * travellers. success() marks which of them start ticked and builds the list. Ticks are written
 * straight onto each TravellersList's isSelected, and btnAdd sends back every item whose
 * isSelected is true.
 */
class ExistingCustomerActivity : AppCompatActivity(), View.OnClickListener, ApiListener {

    companion object {
        val TAG: String = ExistingCustomerActivity::class.java.simpleName
    }

    private lateinit var binding: ActivityExistingCustomerBinding
    /**
     * Holds the request string of the travellers call, so success() can tell that response apart
     * from any other response sent to this listener.
     */
    private var travellersUrl = ""
    /**
     * Defaults to 0 when MAX_SELECTION is absent, and then every tick is undone, because any count
     * is >= 0.
     */
    private var maxSelection = 0
    private var travellersList: List<TravellersList> = listOf()
    /**
     * Only used once, on load, to pre-tick the rows whose id appears here.
     */
    private var selectedIds: List<String> = listOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityExistingCustomerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            WindowCompat.setDecorFitsSystemWindows(window, false)
        }
        edgeToEdge(binding.root)
        init()
        setColorTheme()
    }

    private fun init() {
        // With 0 here, no row can be ticked by the user.
        maxSelection = intent.getIntExtra(getString(R.string.MAX_SELECTION), 0)
        (intent.getSerializableExtra(getString(R.string.SELECTED_TRAVELLERS)) as? ArrayList<TravellersList>)?.let { list ->
            selectedIds = list.map { it.id }
        }
        binding.rvTravellersList.layoutManager = LinearLayoutManager(this)
        binding.toolbar.btnBack.setOnClickListener(this)
        binding.btnAdd.setOnClickListener(this)
        if (isNetworkAvailable()) {
            travellersApi()
        } else {
            noNetworkToast()
        }
    }

    fun setColorTheme() {
        ModelPreferencesManager.getAppColorResponse()?.let {
            changeColorCode(it.navBgColor, binding.toolbar.toolbar, 3, it.textTitleColor)
            changeColorCode(it.textFieldPlaceholderColor, binding.toolbar.tvBack, 0, it.textFieldPlaceholderColor)
            try {
                binding.toolbar.toolbarImageBack.setColorFilter(Color.parseColor(it.textFieldPlaceholderColor), PorterDuff.Mode.SRC_IN)
            } catch (e: IllegalArgumentException) {
            }
        }
    }

    private fun travellersApi() {
        var authToken = ""
        // The token stays empty unless login data is stored under "pref login data". Even then it
        // falls back to empty if any part of the login response chain is null.
        if (!ModelPreferencesManager.getString("pref login data").isNullOrEmpty()) {
            authToken = ModelPreferencesManager.getLoginResponse()?.body?.customer?.authenticationToken ?: ""
        }
        val call = APIClient.getClient().create(ApiInterface::class.java).getTravellers("", "", authToken)
        // The request's text form is the key that success() matches against.
        travellersUrl = call.request().toString()
        ApiRepo.callRetrofit(call, this, travellersUrl, this, binding.progressBar, this)
    }

    override fun success(url: String, response: Any) {
        if (url == travellersUrl) {
            // A null result is treated as an empty list, which shows the no-customer message
            // instead of the list.
            travellersList = (response as GetTravellers).result ?: listOf()
            // Each traveller's flag is reset from selectedIds, so a flag left over from earlier
            // use is overwritten.
            for (traveller in travellersList) traveller.isSelected = traveller.id in selectedIds
            if (travellersList.isEmpty()) {
                binding.tvNoExistingCustomer.visible()
                binding.layoutList.gone()
            } else {
                binding.tvNoExistingCustomer.gone()
                binding.layoutList.visible()
                // A fresh adapter reads travellersList directly, so the list must be assigned
                // before this line.
                binding.rvTravellersList.adapter = TravellerRowAdapter()
            }
        }
    }

    override fun error(error: String) {
        toast(error)
    }

    override fun failure(message: String, url: String) {
        toast(message)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Leaving by back sets no result, so the caller's selection stays as it was.
            R.id.btn_back -> onBackPressed()
            R.id.btnAdd -> {
                val resultIntent = Intent()
                resultIntent.putExtra(getString(R.string.SCREEN_TAG), TAG)
                resultIntent.putExtra(
                    getString(R.string.SELECTED_TRAVELLERS),
                    ArrayList(travellersList.filter { it.isSelected == true })
                )
                setResult(RESULT_OK, resultIntent)
                finish()
            }
        }
    }

    /**
     * One ticked row per saved traveller; a tick past MAX_SELECTION is undone.
     */
    inner class TravellerRowAdapter : RecyclerView.Adapter<TravellerRowAdapter.ViewHolder>() {

        inner class ViewHolder(val row: ChildExistingCustomerBinding) : RecyclerView.ViewHolder(row.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewHolder(ChildExistingCustomerBinding.inflate(layoutInflater, parent, false))

        /**
         * The count comes from the activity's list, not from a copy held by the adapter.
         */
        override fun getItemCount() = travellersList.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val traveller = travellersList[position]
            holder.row.tvName.text = traveller.name ?: ""
            holder.row.tvEmail.text = traveller.email ?: ""
            holder.row.tvGender.text = traveller.title ?: ""
            // Detached while the recycled box is set, so this does not count as a tick.
            holder.row.chkTraveller.setOnCheckedChangeListener(null)
            // The saved flag, not the recycled box's old state, decides the tick.
            holder.row.chkTraveller.isChecked = traveller.isSelected == true
            holder.row.chkTraveller.setOnCheckedChangeListener { box, checked ->
                if (checked && travellersList.count { it.isSelected == true } >= maxSelection) {
                    // Unticking here fires this listener again with checked false, which just
                    // stores false.
                    box.isChecked = false
                    toast("You can select up to $maxSelection travellers")
                } else {
                    // Unticking is always allowed, and it frees a slot for the next tick.
                    traveller.isSelected = checked
                }
            }
            // Tapping anywhere on the row toggles the box, so it goes through the same limit check
            // as a direct tick.
            holder.row.layoutParent.setOnClickListener { holder.row.chkTraveller.toggle() }
        }
    }
}
