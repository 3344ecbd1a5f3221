package com.pelvemex.mba.tsoperator.activity

import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.pelvemex.mba.tsoperator.R
import com.pelvemex.mba.tsoperator.app_data.AppData
import com.pelvemex.mba.tsoperator.databinding.ActivityTravellersBinding
import com.pelvemex.mba.tsoperator.databinding.ChildTravellersBinding
import com.pelvemex.mba.tsoperator.listener.AlertOTPDialogListener
import com.pelvemex.mba.tsoperator.listener.ApiListener
import com.pelvemex.mba.tsoperator.listener.DialogAnyClickListener
import com.pelvemex.mba.tsoperator.listener.DialogMultiButtonListener
import com.pelvemex.mba.tsoperator.listener.OnItemClickListener
import com.pelvemex.mba.tsoperator.pojo.seats.Seats
import com.pelvemex.mba.tsoperator.pojo.travellers.Travellers
import com.pelvemex.mba.tsoperator.util.common.isEmailValid
import com.pelvemex.mba.tsoperator.util.dialog.DialogUtils
import com.pelvemex.mba.tsoperator.util.extentions.toast

class TravellersActivity : AppCompatActivity(), OnItemClickListener, View.OnClickListener,
    DialogMultiButtonListener,
    ApiListener, AlertOTPDialogListener, DialogAnyClickListener {

    private lateinit var binding: ActivityTravellersBinding
    private lateinit var travellersList: MutableList<Travellers>
    private val TAG = TravellersActivity::class.java.simpleName
    private var phoneNumber: String = ""
    private var emailAddress: String = ""
    private var firstName: String? = null
    private lateinit var travellersListReturn: MutableList<Travellers>
    private var returnDate: String = ""

    // Validates the contact and traveller details, builds the seat lists and then
    // shows the auto-signup or forced-login dialog depending on the login type.
    private fun savePassengerDataAutoSignup(loginType: String) {
        val idNo = AppData.passengerDetailsConfig?.idNo ?: getString(R.string.empty)
        val idType = AppData.passengerDetailsConfig?.idType ?: getString(R.string.empty)
        val name = AppData.passengerDetailsConfig?.name ?: getString(R.string.empty)

        val age = AppData.passengerDetailsConfig?.age ?: getString(R.string.empty)
        // The checks run in a fixed order: email, mobile number, GST, then traveller rows. The
        // first contact field that fails shows a toast and stops the method, so only one contact
        // error shows at a time.
        if (binding.etEmail.text!!.isNotEmpty()) {

            if ((binding.etEmail.text!!.toString().isEmailValid())) {

                if (binding.etMobileNumber.text!!.isNotEmpty()) {
                    // The mobile number is only a minimum-length check. For example, with
                    // phoneNumCount = 10, numbers of 10 or more characters are accepted.
                    if ((binding.etMobileNumber.text!!.toString().length) >= AppData.phoneNumCount) {
                        // The GST fields are checked only while the GST layout is visible. A
                        // hidden layout skips all three checks.
                        if (binding.layoutGst.visibility == View.VISIBLE) {
                            if (binding.etGst.text!!.isEmpty()) {
                                this.toast("Please enter GST number")
                                return
                            }
                        }
                        if (binding.layoutGst.visibility == View.VISIBLE) {
                            // Any GST entry shorter than 15 characters is rejected; 15 or more is
                            // accepted.
                            if (binding.etGst.text!!.length < 15) {
                                this.toast("Please enter valid GST ID")
                                return
                            }
                        }
                        if (binding.layoutGst.visibility == View.VISIBLE) {
                            if (binding.etResistrationName.text!!.isEmpty()) {
                                this.toast("Please enter Registration Name")
                                return
                            }
                        }
                        // The phone and email fields are saved before the traveller rows are
                        // checked, so they keep the latest input even when a traveller row fails.
                        phoneNumber = binding.etMobileNumber.text.toString()

                        emailAddress = binding.etEmail.text.toString()



                        val seatList = ArrayList<Seats>()
                        val returnSeatList = ArrayList<Seats>()
                        var isValid = true
                        // return@forEachIndexed only skips to the next traveller, so every row is
                        // still checked and can show its own error; a row that fails adds no seat,
                        // and isValid stays false.
                        travellersList.forEachIndexed { index, _ ->

                            val childDataBind = ChildTravellersBinding.bind(
                                binding.rvTravellers.getChildAt(
                                    index
                                )
                            )
                            val etFirstName = childDataBind.etFirstName
                            val etAge = childDataBind.etAge
                            val etCardNumber = childDataBind.etCardNumber
                            val spinnerCardType = childDataBind.spinnerCardType

                            // A field is required only when its config value is exactly
                            // "Mandatory". A missing config falls back to R.string.empty, and any
                            // other value leaves the field optional.
                            if (name.isNotEmpty() && name == "Mandatory") {
                                if (etFirstName.text!!.isEmpty()) {
                                    etFirstName.error =
                                        "Please enter name"
                                    isValid = false
                                    return@forEachIndexed
                                }
                            }
                            if (age.isNotEmpty() && age == "Mandatory") {
                                if (etAge.text!!.isEmpty()) {
                                    etAge.error =
                                        "Please enter age"
                                    isValid = false
                                    return@forEachIndexed
                                }
                            }
                            if (idType.isNotEmpty() && idType == "Mandatory") {
                                // A null selection passes this check; only the "Select Card"
                                // placeholder item, matched ignoring case, counts as no card
                                // chosen.
                                if (spinnerCardType.selectedItem != null && spinnerCardType.selectedItem.toString()
                                        .equals(
                                            "Select Card",
                                            true
                                        )
                                ) {
                                    this.toast("Please select card type")

                                    isValid = false
                                    return@forEachIndexed
                                }
                            }
                            if (idNo.isNotEmpty() && idNo == "Mandatory") {
                                if (etCardNumber.text!!.isEmpty()) {
                                    etCardNumber.error =
                                        "Please enter card number"
                                    isValid = false
                                    return@forEachIndexed
                                }
                            }

                            val seat = Seats()
                            // The fare, discount and nationality fields are always sent as zero or
                            // empty from this screen, and roundTripSeat is always false, even on
                            // the return leg.
                            seat.primary = true
                            seat.seatNumber = travellersList[index].seatNumber
                            seat.sex = travellersList[index].gender
                            // First and last name are joined with one space. A missing part
                            // becomes "", so a traveller with only a first name gets a trailing
                            // space.
                            seat.name = (travellersList[index].firstName ?: "").plus(" ")
                                .plus(travellersList[index].lastName ?: "")
                            seat.age = travellersList[index].age ?: ""
                            seat.additionalFare = 0.0
                            seat.discountAmount = 0.0
                            seat.roundTripSeat = false
                            // When no card type is set, "1" is sent as the card type.
                            seat.idCardType = (travellersList[index].idCardType ?: "1").toString()
                            seat.idCardNumber = travellersList[index].idCardNumber ?: ""
                            seat.nationality = ""
                            seat.fare = 0.0
                            seat.passportIssueDate = travellersList[index].passportIssueDate ?: ""
                            seat.passportExpiryDate = travellersList[index].passportExpiryDate ?: ""
                            seat.placeOfIssue = travellersList[index].placeOfIssue ?: ""
                            seatList.add(seat)

                            Log.d(TAG, "seatList " + seatList.size)
                        }

                        // Return seats are built only for a round trip that also has a return
                        // date; otherwise returnSeatList stays empty.
                        if (AppData.isRoundTrip && returnDate.isNotEmpty()) {

                            // The return-leg rows are read from rvTravellersReturn, and their
                            // results go into the same isValid flag, so a missing field on either
                            // leg blocks the dialog.
                            travellersListReturn.forEachIndexed { index, _ ->

                                val childDataBind = ChildTravellersBinding.bind(
                                    binding.rvTravellersReturn.getChildAt(
                                        index
                                    )
                                )
                                val etFirstName = childDataBind.etFirstName
                                val etAge = childDataBind.etAge
                                val etCardNumber = childDataBind.etCardNumber
                                val spinnerCardType = childDataBind.spinnerCardType

                                if (name.isNotEmpty() && name == "Mandatory") {
                                    if (etFirstName.text!!.isEmpty()) {
                                        etFirstName.error =
                                            "Please enter name"
                                        isValid = false
                                        return@forEachIndexed
                                    }
                                }
                                if (age.isNotEmpty() && age == "Mandatory") {
                                    if (etAge.text!!.isEmpty()) {
                                        etAge.error =
                                            "Please enter age"
                                        isValid = false
                                        return@forEachIndexed
                                    }
                                }
                                if (idType.isNotEmpty() && idType == "Mandatory") {
                                    if (spinnerCardType.selectedItem != null && spinnerCardType.selectedItem.toString()
                                            .equals(
                                                "Select Card",
                                                true
                                            )
                                    ) {
                                        this.toast("Please select card type")
                                        isValid = false
                                        return@forEachIndexed
                                    }
                                }
                                if (idNo.isNotEmpty() && idNo == "Mandatory") {
                                    if (etCardNumber.text!!.isEmpty()) {
                                        etCardNumber.error =
                                            "Please enter card number"
                                        isValid = false
                                        return@forEachIndexed
                                    }
                                }

                                val seat = Seats()
                                seat.primary = true
                                seat.seatNumber = travellersListReturn[index].seatNumber
                                seat.sex = travellersListReturn[index].gender
                                seat.name = (travellersListReturn[index].firstName ?: "").plus(" ")
                                    .plus(travellersListReturn[index].lastName ?: "")
                                seat.age = travellersListReturn[index].age ?: ""
                                seat.additionalFare = 0.0
                                seat.discountAmount = 0.0
                                seat.roundTripSeat = false
                                seat.idCardType = (travellersListReturn[index].idCardType ?: "1").toString()
                                seat.idCardNumber = travellersListReturn[index].idCardNumber ?: ""
                                seat.nationality = ""
                                seat.fare = 0.0
                                // The passport fields here are read from travellersList at the
                                // same index, not from travellersListReturn.
                                seat.passportIssueDate = travellersList[index].passportIssueDate ?: ""
                                seat.passportExpiryDate = travellersList[index].passportExpiryDate ?: ""
                                seat.placeOfIssue = travellersList[index].placeOfIssue ?: ""
                                returnSeatList.add(seat)

                            }

                        }


                        // A dialog opens only when every row on both legs passed. A loginType
                        // other than "Auto" or "Forced" opens nothing.
                        if (isValid) {

                            if (loginType == "Auto") {
                                // For "Auto", the dialog shows the create-login title and the app
                                // name inside the message. The boolean passed here is true, while
                                // the forced-login branch passes false.
                                DialogUtils.autoSignupDialog(
                                    this,
                                    R.drawable.ic_right,
                                    true,
                                    getString(R.string.createLogin),
                                    getString(R.string.autoSignupMessage1) + " " + getString(R.string.app_name) + " " + getString(
                                        R.string.autoSignupMessage2
                                    ),
                                    firstName,
                                    phoneNumber,
                                    emailAddress,
                                    getString(R.string.skip),
                                    getString(R.string.login),
                                    getString(R.string.signUpAndProceed),
                                    this
                                )
                            } else if (loginType == "Forced") {
                                // For "Forced", the same dialog is used with the alert icon, false
                                // instead of true, and a message made of two strings split across
                                // blank lines.
                                DialogUtils.autoSignupDialog(
                                    this,
                                    R.drawable.ic_alert,
                                    false,
                                    getString(R.string.login_signup),
                                    getString(R.string.please_login) + " " + "\n" + " " + "\n" + " " + getString(
                                        R.string.no_login
                                    ),
                                    firstName,
                                    phoneNumber,
                                    emailAddress,
                                    getString(R.string.skip),
                                    getString(R.string.login),
                                    getString(R.string.signUpAndProceed),
                                    this
                                )
                            }


                        }

                    } else {
                        // An empty mobile field and one that is too short show the same toast,
                        // which uses phoneNumCount in its text.
                        this.toast(
                            "Please enter ${AppData.phoneNumCount} digit mobile number"
                        )

                    }

                } else {
                    this.toast(
                        "Please enter ${AppData.phoneNumCount} digit mobile number"
                    )
                }

            } else {
                // An invalid email and an empty email field show the same message.
                this.toast("Please enter a valid email id")
            }
        } else {
            this.toast("Please enter a valid email id")
        }
    }



}
