package com.pelvemex.mba.tsoperator.activity

import android.content.Intent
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
import com.pelvemex.mba.tsoperator.pojo.pincodeDetails.PinCodeDetailsResponse
import com.pelvemex.mba.tsoperator.pojo.seats.Contacts
import com.pelvemex.mba.tsoperator.pojo.seats.SeatDetails
import com.pelvemex.mba.tsoperator.pojo.seats.Seats
import com.pelvemex.mba.tsoperator.pojo.travellers.Travellers
import com.pelvemex.mba.tsoperator.pref.ModelPreferencesManager
import com.pelvemex.mba.tsoperator.util.common.getIsGSTApplicable
import com.pelvemex.mba.tsoperator.util.extentions.toast
import com.google.gson.Gson

/**
 * Collects the traveller details, checks the passenger rows, builds the seat
 * lists and opens the payment screen with the booking details.
 */
class TravellersActivity : AppCompatActivity(), OnItemClickListener, View.OnClickListener,
    DialogMultiButtonListener, ApiListener, AlertOTPDialogListener, DialogAnyClickListener {
    private lateinit var binding: ActivityTravellersBinding
    private var isWPSwitchOn = false
    private var isWakeupOn = false
    private lateinit var travellersList: List<Travellers>
    private lateinit var travellersListReturn: List<Travellers>
    private val TAG = javaClass.localClassName
    private lateinit var firstName: String
    private lateinit var authToken: String
    private lateinit var source: String
    private lateinit var destination: String
    private lateinit var returnDate: String
    private lateinit var phoneNumber: String
    private lateinit var emailAddress: String
    private val emergencyName: String = ""

    private fun proceedForBooking() {
        val name = AppData.passengerDetailsConfig?.name?:getString(R.string.empty)
        val age = AppData.passengerDetailsConfig?.age?:getString(R.string.empty)
        val idType = AppData.passengerDetailsConfig?.idType?:getString(R.string.empty)
        val idNo = AppData.passengerDetailsConfig?.idNo?:getString(R.string.empty)
        // The phone number is written to preferences before any row is checked, so it is stored
        // even when validation fails.
        phoneNumber = binding.etMobileNumber.text.toString()
        ModelPreferencesManager.setPhoneNumber(phoneNumber)
        emailAddress = binding.etEmail.text.toString()
        var isValid = true
        val seats = ArrayList<Seats>()
        val seatsReturn = ArrayList<Seats>()
        val contacts = Contacts()
        val seatDetails = SeatDetails()


        // With an empty list the range is 0..-1, so the loop runs zero times and seats stays
        // empty.
        val travellerListSize = travellersList.size - 1
        for (i in 0..travellerListSize) {
            // Row i of the list is read through getChildAt(i), so the loop assumes every
            // traveller's row is currently attached at that same index. If a row is not attached,
            // getChildAt returns null and bind throws.
            val view: View = binding.rvTravellers.getChildAt(i)
            val childTravellersBinding = ChildTravellersBinding.bind(view)
            val etFirstName = childTravellersBinding.etFirstName
            val etAge = childTravellersBinding.etAge
            val etCardType = childTravellersBinding.spinnerCardType
            val cardNoET = childTravellersBinding.etCardNumber

            // A field is required only when its config value is exactly "Mandatory". A missing
            // config falls back to the empty string resource, so nothing is required.
            if (name.isNotEmpty() && name == "Mandatory") {
                if (etFirstName.text.isEmpty()) {
                    etFirstName.error =
                        "Please enter name"
                    isValid = false
                    // continue skips the rest of this row, so only the first failing check of the
                    // row shows its error on this pass. Later rows are still checked.
                    continue
                }
            }
            // Without a gender, no seat is built for the row, and its age and card checks are not
            // run until a gender is picked.
            if (!childTravellersBinding.rbMale.isChecked && !childTravellersBinding.rbFemale.isChecked) {
                childTravellersBinding.textGender.error =
                    "Please select gender"
                isValid = false
            } else {
                if (age.isNotEmpty() && age == "Mandatory") {
                    if (etAge.text.isEmpty()) {
                        etAge.error =
                            "Please enter age"
                        isValid = false
                        continue
                    }
                }
                if (idType.isNotEmpty() && idType == "Mandatory") {
                    // The card-type check only rejects the "Select Card" placeholder. A null
                    // selection passes and goes on to build the seat.
                    if (etCardType.selectedItem != null && etCardType.selectedItem.toString()
                            .equals("Select Card", ignoreCase = true)
                    ) {
                        toast(
                            this,
                            "Please select card type"
                        )
                        // This check has no continue, but the seat is only built in the else
                        // branch, so the row still adds no seat.
                        isValid = false
                    } else {
                        if (idNo.isNotEmpty() && idNo == "Mandatory") {
                            if (cardNoET.text.isEmpty()) {
                                cardNoET.error =
                                    "Please enter card number"
                                isValid = false
                                continue
                            }
                        }
                        // Seat values come from the travellersList model, not from the row's text
                        // fields. The model must already hold what was typed for the row to be
                        // sent.
                        val seat = Seats()
                        seat.isPrimary = true
                        seat.seatNumber = travellersList[i].seatNumber
                        seat.sex = travellersList[i].gender
                        val firstName = travellersList[i].firstName ?: ""
                        val lastName = travellersList[i].lastName ?: ""
                        // A null part becomes empty, so the separating space always remains. For
                        // example, "Asha" with a null last name gives "Asha ".
                        seat.name = "$firstName $lastName"
                        seat.age = travellersList[i].age ?: ""
                        seat.additionalFare = 0.0
                        seat.discountAmount = 0.0
                        seat.roundTripSeat = false
                        // With no card type on the traveller, the seat is sent with type "1".
                        seat.idCardType = (travellersList[i].idCardType ?: "1").toString()
                        seat.idCardNumber = (travellersList[i].idCardNumber ?: "").toString()
                        seat.nationality = ""
                        seat.fare = 0.0
                        seat.passportIssueDate = (travellersList[i].passportIssueDate ?: "").toString()
                        seat.passportExpiryDate = (travellersList[i].passportExpiryDate ?: "").toString()
                        seat.placeOfIssue = (travellersList[i].placeOfIssue ?: "").toString()

                        seats.add(seat)
                        Log.d(TAG, "seatList " + seats.size)
                    }
                } else {
                    if (idNo.isNotEmpty() && idNo == "Mandatory") {
                        if (cardNoET.text.isEmpty()) {
                            cardNoET.error =
                                "Please enter card number"
                            isValid = false
                            continue
                        }
                    }
                    val seat = Seats()
                    seat.isPrimary = true
                    seat.seatNumber = travellersList[i].seatNumber
                    seat.sex = travellersList[i].gender
                    val firstName = travellersList[i].firstName ?: ""
                    val lastName = travellersList[i].lastName ?: ""
                    seat.name = "$firstName $lastName"
                    seat.age = travellersList[i].age ?: ""
                    seat.additionalFare = 0.0
                    seat.discountAmount = 0.0
                    seat.roundTripSeat = false
                    seat.idCardType = (travellersList[i].idCardType ?: "1").toString()
                    seat.idCardNumber = (travellersList[i].idCardNumber ?: "").toString()
                    seat.nationality = ""
                    seat.fare = 0.0
                    seat.passportIssueDate = (travellersList[i].passportIssueDate ?: "").toString()
                    seat.passportExpiryDate = (travellersList[i].passportExpiryDate ?: "").toString()
                    seat.placeOfIssue = (travellersList[i].placeOfIssue ?: "").toString()

                    seats.add(seat)
                    Log.d(TAG, "seatList " + seats.size)
                }
            }
        }

        // Return-leg rows are read only for a round trip with a non-empty returnDate.
        // Short-circuiting means returnDate is not read when the trip is one way.
        if (AppData.isRoundTrip() && returnDate.isNotEmpty()) {
            val travellerListSize = travellersListReturn.size - 1
            // Return rows use the same Mandatory rules as the onward rows, but a missing gender
            // does not stop a seat here.
            for (i in 0..travellerListSize) {
                val view: View = binding.rvTravellersReturn.getChildAt(i)
                val childTravellersBinding = ChildTravellersBinding.bind(view)
                val etFirstName = childTravellersBinding.etFirstName
                val etAge = childTravellersBinding.etAge
                val etCardType = childTravellersBinding.spinnerCardType
                val cardNoET = childTravellersBinding.etCardNumber

                if (name.isNotEmpty() && name == "Mandatory") {
                    if (etFirstName.text.isEmpty()) {
                        etFirstName.error =
                            "Please enter name"
                        isValid = false
                        continue
                    }
                }
                if (age.isNotEmpty() && age == "Mandatory") {
                    if (etAge.text.isEmpty()) {
                        etAge.error =
                            "Please enter age"
                        isValid = false
                        continue
                    }
                }
                if (idType.isNotEmpty() && idType == "Mandatory") {
                    if (etCardType.selectedItem != null && etCardType.selectedItem.toString()
                            .equals("Select Card", ignoreCase = true)
                    ) {
                        toast(
                            this,
                            "Please select card type"
                        )
                        isValid = false
                    } else {
                        if (idNo.isNotEmpty() && idNo == "Mandatory") {
                            if (cardNoET.text.isEmpty()) {
                                cardNoET.error =
                                    "Please enter card number"
                                isValid = false
                                continue
                            }
                        }
                        val seat = Seats()
                        seat.isPrimary = true
                        // Seat number, sex, name, age and card fields come from
                        // travellersListReturn for the return leg.
                        seat.seatNumber = travellersListReturn[i].seatNumber
                        seat.sex = travellersListReturn[i].gender
                        val firstName = travellersListReturn[i].firstName ?: ""
                        val lastName = travellersListReturn[i].lastName ?: ""
                        seat.name = "$firstName $lastName"
                        seat.age = travellersListReturn[i].age ?: ""
                        seat.additionalFare = 0.0
                        seat.discountAmount = 0.0
                        seat.roundTripSeat = false
                        seat.idCardType = (travellersListReturn[i].idCardType ?: "1").toString()
                        seat.idCardNumber = (travellersListReturn[i].idCardNumber ?: "").toString()
                        seat.nationality = ""
                        seat.fare = 0.0
                        // The passport fields are taken from travellersList at the same index i.
                        seat.passportIssueDate = (travellersList[i].passportIssueDate ?: "").toString()
                        seat.passportExpiryDate = (travellersList[i].passportExpiryDate ?: "").toString()
                        seat.placeOfIssue = (travellersList[i].placeOfIssue ?: "").toString()

                        seatsReturn.add(seat)
                    }
                } else {
                    if (idNo.isNotEmpty() && idNo == "Mandatory") {
                        if (cardNoET.text.isEmpty()) {
                            cardNoET.error =
                                "Please enter card number"
                            isValid = false
                            continue
                        }
                    }
                    val seat = Seats()
                    seat.isPrimary = true
                    seat.seatNumber = travellersListReturn[i].seatNumber
                    seat.sex = travellersListReturn[i].gender
                    val firstName = travellersListReturn[i].firstName ?: ""
                    val lastName = travellersListReturn[i].lastName ?: ""
                    seat.name = "$firstName $lastName"
                    seat.age = travellersListReturn[i].age ?: ""
                    seat.additionalFare = 0.0
                    seat.discountAmount = 0.0
                    seat.roundTripSeat = false
                    seat.idCardType = (travellersListReturn[i].idCardType ?: "1").toString()
                    seat.idCardNumber = (travellersListReturn[i].idCardNumber ?: "").toString()
                    seat.nationality = ""
                    seat.fare = 0.0
                    seat.passportIssueDate = (travellersList[i].passportIssueDate ?: "").toString()
                    seat.passportExpiryDate = (travellersList[i].passportExpiryDate ?: "").toString()
                    seat.placeOfIssue = (travellersList[i].placeOfIssue ?: "").toString()

                    seatsReturn.add(seat)
                }
            }
        }

        // Nothing is saved or launched unless every onward and return row passed. Because invalid
        // rows do not break the loop, errors are marked on all of them in one tap.
        if (isValid) {
            // The GST number and registration name are kept in preferences only with a non-empty
            // authToken and while the GST layout is shown.
            if (authToken.isNotEmpty()) {
                if (binding.layoutGst.visibility == View.VISIBLE) {
                    ModelPreferencesManager
                        .putString("pref gst number", binding.etGst.text.toString())
                    ModelPreferencesManager.putString(
                        "pref registration name",
                        binding.etResistrationName.text.toString()
                    )
                }
            }

            contacts.emergencyName = emergencyName
            contacts.mobileNumber = phoneNumber
            contacts.setEmail(emailAddress)
            // The code field holds digits without the plus sign, so "91" is sent as "+91".
            contacts.countryCode = "+" + binding.countryCodeET.text
            // seats and seatsReturn hold only rows that passed. The isValid guard means both are
            // complete when this point is reached.
            seatDetails.setSeats(seats)
            seatDetails.seatsReturn = seatsReturn
            seatDetails.setContacts(contacts)

            // This assigns the activity's own intent property, so later reads of intent in this
            // activity return the payment intent.
            intent = Intent(this, PaymentDetailsActivity::class.java)
            intent.putExtra(getString(R.string.SEAT_DETAILS), seatDetails)

            intent.putExtra(getString(R.string.SOURCE), source)
            intent.putExtra(getString(R.string.DESTINATION), destination)
            intent.putExtra(getString(R.string.IS_WAKEUP_ON), isWakeupOn)
            // gst_id is added only when a number was typed. gst_name is always sent, possibly as
            // an empty string.
            if (binding.etGst.text.isNotEmpty())
                intent.putExtra("gst_id", binding.etGst.text.toString())
            intent.putExtra("gst_name", binding.etResistrationName.text.toString())

            intent.putExtra(getString(R.string.IS_WHATSAPP_ENABLED), isWPSwitchOn)
            //pincode details
            val pincodeDetailsResponse = PinCodeDetailsResponse()
            pincodeDetailsResponse.pinCode = binding.etPincode.text.toString()
            pincodeDetailsResponse.state = binding.etStateList.text.toString()
            pincodeDetailsResponse.city = binding.etCity.text.toString()
            val gson = Gson()
            val json = gson.toJson(pincodeDetailsResponse)

            // The pin code extra is attached only when GST applies. The JSON is built either way.
            if (getIsGSTApplicable())
                intent.putExtra("pin_code_info", json)
            startActivity(intent)
        }
    }
}
