package com.pelvemex.mba.tsoperator.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.RecyclerView
import com.pelvemex.mba.tsoperator.R
import com.pelvemex.mba.tsoperator.app_data.AppData
import com.pelvemex.mba.tsoperator.databinding.ChildTravellersBinding
import com.pelvemex.mba.tsoperator.listener.OnItemClickListener
import com.pelvemex.mba.tsoperator.pojo.angular_meta.FeedbackType
import com.pelvemex.mba.tsoperator.pojo.travellers.Travellers
import com.pelvemex.mba.tsoperator.util.extentions.gone
import com.pelvemex.mba.tsoperator.util.extentions.visible

/**
 * One passenger row per selected seat. Whatever ends up in a row's fields (typed, picked, or set
 * by the screen: existing customers, passport dates) is written into that row's Travellers item,
 * and the booking is built from those items, not from the views.
 */
class TravellersAdapter(
    private val context: Context,
    private val onItemClickListener: OnItemClickListener,
    private var travellersList: List<Travellers>,
    private val idCardList: List<FeedbackType>,
    private val idCardNames: List<String>
) : RecyclerView.Adapter<TravellersAdapter.ViewHolder>() {

    companion object {
        // The screen takes any gender containing "Mr" (any case) as male, so the female value
        // must not contain it.
        const val MALE = "Mr"
        const val FEMALE = "Ms"
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ChildTravellersBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun getItemCount() = travellersList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val traveller = travellersList[position]
        // A ladies seat takes a female passenger only.
        if (traveller.ladiesSeat == true) traveller.gender = FEMALE
        // Detached while the views are filled, so their listeners do not write this row's values
        // into the item the recycled holder showed before.
        holder.traveller = null
        with(holder.binding) {
            tvPassengerNumber.text = "Passenger ${position + 1}"
            tvSeatNo.text = "Seat ${traveller.seatNumber ?: ""}"
            etFirstName.setText(traveller.firstName)
            etLastName.setText(traveller.lastName)
            etAge.setText(traveller.age)
            etCardNumber.setText(traveller.idCardNumber)
            etPlace.setText(traveller.placeOfIssue)
            tvIssueDate.text = traveller.passportIssueDate
            tvExpiryDate.text = traveller.passportExpiryDate
            when {
                traveller.gender == null -> rgGender.clearCheck()
                traveller.gender!!.contains(MALE, true) -> rbMale.isChecked = true
                else -> rbFemale.isChecked = true
            }
            rbMale.isEnabled = traveller.ladiesSeat != true
            // Index 0 is the "Select Card" entry, which stands for no card type.
            spinnerCardType.setSelection(maxOf(0, idCardList.indexOfFirst { it.id.toString() == traveller.idCardType }))
            // The screen finds the row's list by the journey type in the tag, and tells the issue
            // date from the expiry date by R.string.passportIssueDate.
            tvIssueDate.tag = "${traveller.journeyType}${context.getString(R.string.passportIssueDate)}"
            tvExpiryDate.tag = "${traveller.journeyType}passportExpiryDate"
            if (idCardList.size > 1) idValidationLL.visible() else idValidationLL.gone()
            if (AppData.passportDetailEnabled) layoutPassportInfo.visible() else layoutPassportInfo.gone()
        }
        holder.traveller = traveller
    }

    inner class ViewHolder(val binding: ChildTravellersBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The item this row writes into; null while onBindViewHolder fills the views.
         */
        var traveller: Travellers? = null

        init {
            with(binding) {
                spinnerCardType.adapter = ArrayAdapter(context, R.layout.spinner_layout, idCardNames)
                etFirstName.doAfterTextChanged { traveller?.firstName = it.toString() }
                etLastName.doAfterTextChanged { traveller?.lastName = it.toString() }
                etAge.doAfterTextChanged { traveller?.age = it.toString() }
                etCardNumber.doAfterTextChanged { traveller?.idCardNumber = it.toString() }
                etPlace.doAfterTextChanged { traveller?.placeOfIssue = it.toString() }
                tvIssueDate.doAfterTextChanged { traveller?.passportIssueDate = it.toString() }
                tvExpiryDate.doAfterTextChanged { traveller?.passportExpiryDate = it.toString() }
                rbMale.setOnCheckedChangeListener { _, isChecked -> if (isChecked) traveller?.gender = MALE }
                rbFemale.setOnCheckedChangeListener { _, isChecked -> if (isChecked) traveller?.gender = FEMALE }
                // The card type id is stored; "Select Card" leaves none.
                spinnerCardType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                        traveller?.idCardType = if (position > 0) idCardList[position].id.toString() else null
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {}
                }
                // The screen opens a calendar for the tapped date and sets the picked date as its
                // text, which the watchers above store.
                tvIssueDate.setOnClickListener { onItemClickListener.onClick(it, adapterPosition) }
                tvExpiryDate.setOnClickListener { onItemClickListener.onClick(it, adapterPosition) }
            }
        }
    }
}
