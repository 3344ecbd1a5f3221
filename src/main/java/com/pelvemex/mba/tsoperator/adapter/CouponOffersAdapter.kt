/*
 * Each OfferResultModel becomes a row holding its coupon code and description, with no click
 * handling.
 */
package com.pelvemex.mba.tsoperator.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelvemex.mba.tsoperator.databinding.AdapterOffersBinding
import com.pelvemex.mba.tsoperator.pojo.coupons_offers.OfferResultModel

/**
 * Offers of the offers screen: the coupon code and its description.
 */
class CouponOffersAdapter(
    private val context: Context,
    private var offersList: List<OfferResultModel>
) : RecyclerView.Adapter<CouponOffersAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(AdapterOffersBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun getItemCount() = offersList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Null code or description shows as empty text.
        holder.binding.couponNameTV.text = offersList[position].couponCode ?: ""
        holder.binding.descriptionTV.text = offersList[position].description ?: ""
    }

    class ViewHolder(val binding: AdapterOffersBinding) : RecyclerView.ViewHolder(binding.root)
}
