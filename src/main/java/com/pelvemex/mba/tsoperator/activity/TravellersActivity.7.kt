package com.pelvemex.mba.tsoperator.activity

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.pelvemex.mba.tsoperator.R
import com.pelvemex.mba.tsoperator.adapter.TravellersAdapter
import com.pelvemex.mba.tsoperator.api.APIClient
import com.pelvemex.mba.tsoperator.api.ApiInterface
import com.pelvemex.mba.tsoperator.api.ApiRepo
import com.pelvemex.mba.tsoperator.app_data.AppData
import com.pelvemex.mba.tsoperator.databinding.ActivityTravellersBinding
import com.pelvemex.mba.tsoperator.databinding.ChildTravellersBinding
import com.pelvemex.mba.tsoperator.listener.AlertOTPDialogListener
import com.pelvemex.mba.tsoperator.listener.ApiListener
import com.pelvemex.mba.tsoperator.listener.DialogAnyClickListener
import com.pelvemex.mba.tsoperator.listener.DialogMultiButtonListener
import com.pelvemex.mba.tsoperator.listener.OnItemClickListener
import com.pelvemex.mba.tsoperator.pojo.existing_travellers.TravellersList
import com.pelvemex.mba.tsoperator.pojo.login.login_request.LoginRequest
import com.pelvemex.mba.tsoperator.pojo.sign_up.signup_request.SignupRequest
import com.pelvemex.mba.tsoperator.pojo.sign_up.signup_request.User
import com.pelvemex.mba.tsoperator.pojo.travellers.Travellers
import com.pelvemex.mba.tsoperator.util.extentions.isNetworkAvailable
import com.pelvemex.mba.tsoperator.util.extentions.noNetworkToast

class TravellersActivity : AppCompatActivity(), OnItemClickListener, View.OnClickListener,
    DialogMultiButtonListener, ApiListener,
    AlertOTPDialogListener, DialogAnyClickListener{
    private val TAG = TravellersActivity::class.java.simpleName
    private lateinit var binding : ActivityTravellersBinding
    private lateinit var travellersList: List<Travellers>
    private lateinit var travellersAdapter : TravellersAdapter
    private var emailAddress : String? = null
    private var phoneNumber : String? = null
    private var age : String? = null
    private var returnDate : String? = null
    private var selectedTravellers = ArrayList<TravellersList>()
    private val deviceId:String = ""
    private val platform:String = ""
    private var existingCustomerType : String? = null
    private var otpKey: String? = null
    private var otpKeySignup: String? = null
    private var buttonType: String? = null
    private var passportTag: String? = null
    private var passportPosition: Int? = null
    private var validateMobileUrl: String? = null
    private var loginUrl: String? = null
    private var loginWithOtpUrl: String? = null
    private var signupUrl: String? = null
    private var confirmOtpUrl: String? = null


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && data!=null){
            val screenTag = data.getStringExtra(getString(R.string.SCREEN_TAG))
            if (screenTag != null) {
                if (screenTag.equals(ExistingCustomerActivity.TAG, true)) {
                    selectedTravellers = data.getSerializableExtra(getString(R.string.SELECTED_TRAVELLERS)) as ArrayList<TravellersList>
                    var i = 0

                    if (existingCustomerType != null) {
                        when {
                            existingCustomerType!!.equals("Single") -> {
                                while (i < selectedTravellers.size){
                                    val childTravellersBinding = ChildTravellersBinding.bind(binding.rvTravellers.getChildAt(i))
                                    childTravellersBinding.etFirstName.setText(selectedTravellers[i].name ?: getString(R.string.empty))
                                    childTravellersBinding.etAge.setText(selectedTravellers[i].age?.toString() ?: getString(R.string.empty))
                                    val isMale = selectedTravellers[i].title!!.contains("Mr")
                                    travellersList[i].gender = selectedTravellers[i].title
                                    childTravellersBinding.rbFemale.isChecked = !isMale
                                    childTravellersBinding.rbMale.isChecked = isMale
                                    childTravellersBinding.etFirstName.error = null
                                    childTravellersBinding.etAge.error = null

                                    i++
                                }
                            }
                            else -> {
                                while (i < selectedTravellers.size){
                                    val childTravellersBinding = ChildTravellersBinding.bind(binding.rvTravellersReturn.getChildAt(i))
                                    childTravellersBinding.etFirstName.setText(selectedTravellers[i].name ?: getString(R.string.empty))
                                    childTravellersBinding.etAge.setText(selectedTravellers[i].age?.toString() ?: getString(R.string.empty))
                                    travellersList[i].gender = selectedTravellers[i].title
                                    val isMale = selectedTravellers[i].title!!.contains("Mr")
                                    childTravellersBinding.rbFemale.isChecked = !isMale
                                    childTravellersBinding.rbMale.isChecked = isMale
                                    childTravellersBinding.etFirstName.error = null
                                    childTravellersBinding.etAge.error = null
                                    i++
                                }
                            }
                        }
                    }
                    travellersAdapter.notifyDataSetChanged()

                } else if (screenTag.equals(CalendarActivity.TAG, true)) {
                    val selectedDate = data.getStringExtra(getString(R.string.CALENDER_DATE)).toString()
                    Log.d(TAG, "selectedDate====> $selectedDate")
                    if (!passportTag.isNullOrEmpty() && passportPosition != null){
                        val layoutManager = if (AppData.isRoundTrip() && returnDate!!.isNotEmpty()){
                            when {
                                passportTag!!.contains("Single") -> {
                                    ChildTravellersBinding.bind(binding.rvTravellers.getChildAt(passportPosition!!))
                                }
                                else -> {
                                    ChildTravellersBinding.bind(binding.rvTravellersReturn.getChildAt(passportPosition!!))
                                }
                            }
                        } else ChildTravellersBinding.bind(binding.rvTravellers.getChildAt(passportPosition!!))
                        getRecyclerView(layoutManager.root,selectedDate)
                    }
                }
            }
        }
    }

    private fun getRecyclerView(layoutManager: View, selectedDate: String) {
        val childTravellersBinding = ChildTravellersBinding.bind(layoutManager)
        if (passportTag != null && passportTag!!.contains(getString(R.string.passportIssueDate))) {
            childTravellersBinding.tvIssueDate.text = selectedDate
        } else {
            childTravellersBinding.tvExpiryDate.text = selectedDate
        }
    }

    override fun onLeftButtonClick() {
        savePassengerData()
    }

    override fun onCenterButtonClick(name: String, email: String, mobile: String) {
        phoneNumber = mobile
        buttonType = "Login"
        if (this@TravellersActivity.isNetworkAvailable())
            loginWithOtpApi()
        else
            noNetworkToast()
    }

    override fun onRightButtonClick(str: String, builder: AlertDialog, name: String, email: String, phone: String) {
        phoneNumber = phone
        buttonType = "Signup"
        if (this@TravellersActivity.isNetworkAvailable())
            validateMobileApi()
        else
            noNetworkToast()
    }

    private fun loginWithOtpApi() {
        val call = APIClient.getClient()!!.create(ApiInterface::class.java).loginWithOtp(phoneNumber,deviceId)
        loginWithOtpUrl = call.request().toString()
        Log.d(TAG, "loginOtpCallCall: loginWithOtpUrl ${loginWithOtpUrl}")
        ApiRepo.callRetrofit(
            call, this, loginWithOtpUrl!!, this,
            binding.progressBar.progressBar, this
        )
    }

    private fun confirmOtpApi(otp:String) {
        val call = APIClient.getClient()!!.create(ApiInterface::class.java).confirmLoginWithOtp(platform,phoneNumber,deviceId,otp,platform,"json",otpKey)
        confirmOtpUrl = call.request().toString()
        Log.d(TAG, "confirmOtpCallCall: confirmOtpUrl ${confirmOtpUrl}")
        ApiRepo.callRetrofit(
            call, this, confirmOtpUrl!!, this,
            binding.progressBar.progressBar, this
        )
    }

    private fun validateMobileApi() {
        val call = APIClient.getClient()!!.create(ApiInterface::class.java).validateMobileNumber(phoneNumber)
        validateMobileUrl = call.request().toString()
        Log.d(TAG, "validateMobileCall: validateMobileUrl ${validateMobileUrl}")
        ApiRepo.callRetrofit(
            call, this, validateMobileUrl!!, this,
            binding.progressBar.progressBar, this
        )
    }

    private fun signupApi(otp : String) {
        Log.d(TAG, "emailAddress==> $emailAddress")
        val call = APIClient.getClient()!!.create(ApiInterface::class.java)
            .signup("", SignupRequest().apply {
                this.user = User().apply {
                    this.firstName = this.firstName
                    this.email = emailAddress
                    this.mobileNumber = phoneNumber
                    this.otpKey = otpKeySignup
                    this.password = phoneNumber
                    this.passwordConfirmation = phoneNumber
                    this.otp = otp
                }
            })
        signupUrl = call.request().toString()
        Log.d(TAG, "signupCall: signupUrl ${signupUrl}")
        ApiRepo.callRetrofit(
            call, this, signupUrl!!, this,
            binding.progressBar.progressBar, this
        )
    }

    private fun loginApi() {
        val call = APIClient.getClient()!!.create(ApiInterface::class.java)
            .login(
                platform,
                LoginRequest().apply {
                    this.user = com.pelvemex.mba.tsoperator.pojo.login.login_request.User().apply {
                        this.email = emailAddress
                        this.password = phoneNumber
                    }
                }
            )
        loginUrl = call.request().toString()
        Log.d(TAG, "loginCall: loginUrl ${loginUrl}")
        ApiRepo.callRetrofit(
            call, this, loginUrl!!, this,
            binding.progressBar.progressBar, this
        )
    }

}
