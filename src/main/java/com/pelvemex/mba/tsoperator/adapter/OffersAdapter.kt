package com.pelvemex.mba.tsoperator.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.pelvemex.mba.tsoperator.databinding.ChildOffersItemBinding
import com.pelvemex.mba.tsoperator.listener.OnItemClickListener
import com.pelvemex.mba.tsoperator.pojo.angular_meta.OfferPage

/**
 * Offer banners of the home screen. A tap reports the banner with TAG as the view's tag.
 */
class OffersAdapter(
    private val context: Context,
    private val onItemClickListener: OnItemClickListener,
    private var offersList: List<OfferPage>
) : RecyclerView.Adapter<OffersAdapter.ViewHolder>() {

    companion object {
        var TAG: String = OffersAdapter::class.java.simpleName
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ChildOffersItemBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun getItemCount() = offersList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        Glide.with(context).load(offersList[position].bigImageUrl).into(holder.binding.imgOffers)
    }

    inner class ViewHolder(val binding: ChildOffersItemBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                // The tag lets the shared listener tell an offer from a recent search.
                it.tag = TAG
                onItemClickListener.onClick(it, adapterPosition)
            }
        }
    }
}
