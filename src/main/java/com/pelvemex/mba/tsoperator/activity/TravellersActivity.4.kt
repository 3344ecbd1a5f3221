package com.pelvemex.mba.tsoperator.activity

import android.app.Dialog
import android.content.Intent
import android.util.Log
import android.view.View
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.pelvemex.mba.tsoperator.R
import com.pelvemex.mba.tsoperator.adapter.StateListAdapter
import com.pelvemex.mba.tsoperator.adapter.TravellersAdapter
import com.pelvemex.mba.tsoperator.app_data.AppData
import com.pelvemex.mba.tsoperator.databinding.ActivityTravellersBinding
import com.pelvemex.mba.tsoperator.databinding.ChildTravellersBinding
import com.pelvemex.mba.tsoperator.fragments.CancelledFragment
import com.pelvemex.mba.tsoperator.listener.AlertOTPDialogListener
import com.pelvemex.mba.tsoperator.listener.ApiListener
import com.pelvemex.mba.tsoperator.listener.DialogAnyClickListener
import com.pelvemex.mba.tsoperator.listener.DialogMultiButtonListener
import com.pelvemex.mba.tsoperator.listener.OnItemClickListener
import com.pelvemex.mba.tsoperator.pojo.existing_travellers.TravellersList
import com.pelvemex.mba.tsoperator.pojo.state_list.State
import com.pelvemex.mba.tsoperator.pojo.travellers.Travellers
import com.pelvemex.mba.tsoperator.util.common.getIsGSTApplicable
import com.pelvemex.mba.tsoperator.util.common.getIsServiceTaxApplicable
import com.pelvemex.mba.tsoperator.util.common.isEmailValid
import com.pelvemex.mba.tsoperator.util.common.isValidMobileNo
import com.pelvemex.mba.tsoperator.util.extentions.toast
import java.io.Serializable

class TravellersActivity : AppCompatActivity(), OnItemClickListener, View.OnClickListener, DialogMultiButtonListener, ApiListener,
    AlertOTPDialogListener, DialogAnyClickListener {
    private val TAG : String? = ""
    private var dialog: Dialog? = null
    private var existingCustomerType: String? = null
    private var passportTag: String? = null
    private var passportPosition: Int? = null
    private var firstName: String? = null
    private var phoneNumber: String = ""
    private var emailAddress: String = ""
    private lateinit var binding : ActivityTravellersBinding
    private var selectedTravellers : java.util.ArrayList<TravellersList>? = null
    private lateinit var travellersAdapter: TravellersAdapter
    private lateinit var travellersList: List<Travellers>
    private lateinit var travellersListReturn: List<Travellers>
    private var stateList: List<State> = ArrayList()
    /** Auth token - non-empty if user is already logged in **/
    private var authToken : String = ""

    /**
     * Blanks the name and age fields of the row views currently attached to the given list; rows
     * scrolled off screen are not touched here, so the adapter is notified afterwards to rebind
     * them.
     */
    private fun clearTravellerFields(child: RecyclerView) {
        for (i in 0 until child.childCount) {
            val view = child.getChildAt(i)
            val binding: ChildTravellersBinding? = view?.let { ChildTravellersBinding.bind(it) }
            binding?.apply {
                etFirstName.setText("")
                etLastName.setText("")
                etAge.setText("")
            }
        }
    }

    /**
     * Proceed requires a valid mobile number first; a logged-in user saves directly, otherwise the
     * configured login type decides between auto signup and a plain save.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.proceed -> {
                if (isValidMobileNo(AppData.phoneNumCount, binding.etMobileNumber.text.toString(), baseContext)) {
                    if (authToken.isNotEmpty()) { // if user is already logged in
                        savePassengerData()
                    } else {
                        when(AppData.loginType){
                            "Auto" -> { // If login type == auto then save passenger data using auto signup...
                                // An empty traveller list leaves firstName unchanged rather than
                                // failing on index 0.
                                if (travellersList.isNotEmpty()){
                                    firstName = travellersList[0].firstName ?: ""
                                }
                                phoneNumber = binding.etMobileNumber.text.toString()
                                emailAddress = binding.etEmail.text.toString()
                                // "Auto" and "Forced" run the same steps and differ only in the
                                // type string handed to the signup call.
                                savePassengerDataAutoSignup("Auto")
                            }
                            "Forced" -> { // If login type == forced then save passenger data using auto signup...
                                if (travellersList.isNotEmpty()){
                                    firstName = travellersList[0].firstName ?: ""
                                }
                                phoneNumber = binding.etMobileNumber.text.toString()
                                emailAddress = binding.etEmail.text.toString()
                                savePassengerDataAutoSignup("Forced")
                            }
                            "Manual" ->{
                                savePassengerData()
                            }
                            else -> { savePassengerData() }
                        }
                    }
                }
            }
            R.id.tvExistingCustomer -> {
                 existingCustomerType = "Single"
                 clearTravellerFields(binding.rvTravellers)
                 travellersAdapter.notifyDataSetChanged()
                 // Request code 1010 is shared by both journeys; existingCustomerType, set just
                 // before, is what tells the result for "Single" apart from the one for "Round".
                 startActivityForResult(Intent(this, ExistingCustomerActivity::class.java).apply {
                     putExtra(getString(R.string.MAX_SELECTION),travellersList.size)
                     // Only the one-way list passes the travellers already picked; the
                     // return-journey request sends just the maximum count.
                     putExtra(getString(R.string.SELECTED_TRAVELLERS), selectedTravellers as Serializable?)
                 }, 1010)
            }
            R.id.tvExistingCustomerReturn -> {
                existingCustomerType = "Round"
                clearTravellerFields(binding.rvTravellersReturn)
                // The return list is cleared, but only the one-way adapter is notified, so
                // rebinding of return rows rests on the views cleared above.
                travellersAdapter.notifyDataSetChanged()
                startActivityForResult(Intent(this, ExistingCustomerActivity::class.java).apply {
                    putExtra(getString(R.string.MAX_SELECTION),travellersListReturn.size)
                }, 1010)
            }
            R.id.btn_back -> { onBackPressed() }
            R.id.etStateList -> { showStateDialog() }
            R.id.gstInfoIV -> { showGstInfoDialog() }

        }
    }

    private fun showStateDialog() {
        dialog = Dialog(this)
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.setContentView(R.layout.dialog_state_list)
        val stateAdapter = StateListAdapter(CancelledFragment.TAG, this, this@TravellersActivity, stateList)
        val stateRV: RecyclerView = dialog!!.findViewById(R.id.stateRV)
        stateRV.adapter = stateAdapter
        dialog?.show()
    }

    override fun onClick(view: View, position: Int) {
        when(view.id){
            R.id.stateRB -> {
                binding.etStateList.setText(stateList[position].name)
                dialog?.dismiss()
            }
            else -> {
                Log.d(TAG,"tag==> "+view.tag)
                // The tag and position are kept so the date returned under request code 1011 can
                // be written back to the matching traveller row.
                passportTag = view.tag.toString()
                passportPosition = position
                val intent = Intent(this, CalendarActivity::class.java)
                // The cast assumes every clickable item other than a state radio button is an
                // AppCompatTextView; the hint text "Expiry date" alone decides whether the expiry
                // or the issue date is being picked.
                if ((view as AppCompatTextView).hint.toString() == "Expiry date") { // Passport expiry date
                    intent.putExtra(getString(R.string.PASSPORT), getString(R.string.PASSPORT_EXPIRY_DATE))
                } else { // Passport issue date
                    intent.putExtra(getString(R.string.PASSPORT), getString(R.string.PASSPORT_ISSUE_DATE))
                }
                startActivityForResult(intent, 1011)
            }
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a single toast: email, then
     * mobile number, then the GST fields while the GST layout is visible.
     */
    private fun savePassengerData() {
        val gstInfo = AppData.gstInfo
        if (binding.etEmail.text!!.isEmpty()){
            toast(this,"Please enter a valid email id")
            return
        } else if (!isEmailValid(binding.etEmail.text!!.toString())){
            toast(this,"Please enter a valid email id")
            return
        } else if (binding.etMobileNumber.text!!.isEmpty()) {
            toast(this,"Please enter ${AppData.phoneNumCount} digit mobile number")
            return
        } else if (binding.etMobileNumber.text!!.toString().length < AppData.phoneNumCount) {
            toast(this,"Please enter ${AppData.phoneNumCount} digit mobile number")
            return
        } else if ((binding.layoutGst.isVisible) && (binding.etGst.text!!.isEmpty())){
            toast(this, "Please enter GST number")
            return
        } else if ((binding.layoutGst.isVisible) && (binding.etGst.text!!.length < 15)){
            toast(this, "Please enter valid GST ID")
            return
        } else if ((binding.layoutGst.isVisible) && (binding.etResistrationName.text!!.isEmpty())){
            toast(this, "Please enter Registration Name")
            return
        }
        // Pincode is enforced only when the GST settings mark it "mandatory", service tax applies,
        // the pincode layout is visible and fewer than 6 characters were entered.
        if (gstInfo?.pinCode.equals("mandatory")) {
           if (binding.etPincode.text!!.length < 6 && getIsServiceTaxApplicable()){
               if(binding.layoutPincode.isVisible) {
                   toast(this, "Please enter valid pincode")
                   return
               }
           }
        }
        // State is required only when GST applies and is marked "mandatory"; the check also
        // depends on the pincode layout being visible, not on a state layout.
        if (getIsGSTApplicable() && gstInfo?.state.equals("mandatory")){
            if(binding.etStateList.text!!.isBlank()) {
                if(binding.layoutPincode.isVisible) {
                    toast(this, "Please enter valid state name")
                    return
                }
            }
        }
        // City follows the same rule as state, including its dependence on the pincode layout's
        // visibility.
        if (getIsGSTApplicable() && gstInfo?.city.equals("mandatory")){
            if(binding.etCity.text!!.isBlank()) {
                if(binding.layoutPincode.isVisible) {
                    toast(this, "Please enter valid city name")
                    return
                }
            }
        }
        // Reached only when every applicable check has passed.
        proceedForBooking()
    }

}
