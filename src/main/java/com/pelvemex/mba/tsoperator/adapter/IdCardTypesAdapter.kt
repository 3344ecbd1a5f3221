/*
 * Shows each saved card's type and number in two text fields. A tap on the number field is passed
 * to the CardNumberClickListener by row position; the adapter itself changes nothing.
 */
package com.pelvemex.mba.tsoperator.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelvemex.mba.tsoperator.databinding.LayoutIdCardTypesBinding
import com.pelvemex.mba.tsoperator.pojo.personal_info.IdCardTypePersonalInfo

/**
 * The identity cards saved in the customer's profile, each as its type and number.
 */
class IdCardTypesAdapter(
    private val context: Context,
    private var idCardList: List<IdCardTypePersonalInfo>,
    private val cardNumberClickListener: CardNumberClickListener
) : RecyclerView.Adapter<IdCardTypesAdapter.ViewHolder>() {

    /**
     * The screen that owns the list implements this, and position indexes the same idCardList the
     * adapter was built with.
     */
    interface CardNumberClickListener {
        fun onCardNumberClick(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutIdCardTypesBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun getItemCount() = idCardList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // setText runs on every bind, so a recycled row shows its current card rather than the one
        // it showed last.
        holder.binding.etIdCardType.setText(idCardList[position].cardType)
        holder.binding.etCardNumber.setText(idCardList[position].cardNumber)
    }

    inner class ViewHolder(val binding: LayoutIdCardTypesBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.etCardNumber.setOnClickListener {
                cardNumberClickListener.onCardNumberClick(adapterPosition)
            }
        }
    }
}
