/*
 * A generic RecyclerView adapter that takes the inflate and bind steps as lambdas, so a screen
 * needs no adapter class of its own; all rows share one view type.
 */
package com.pelvemex.mba.tsoperator.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * Plain adapter over a view binding: bind fills row position of size rows.
 */
class BindingAdapter<B : ViewBinding>(
    private val size: Int,
    private val inflate: (LayoutInflater, ViewGroup, Boolean) -> B,
    private val bind: (B, Int) -> Unit
) : RecyclerView.Adapter<BindingAdapter.Holder<B>>() {

    class Holder<B : ViewBinding>(val binding: B) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(inflate(LayoutInflater.from(parent.context), parent, false))

    /**
     * The count is fixed at construction, so a screen that needs a different count must build a
     * new adapter.
     */
    override fun getItemCount() = size

    override fun onBindViewHolder(holder: Holder<B>, position: Int) = bind(holder.binding, position)
}
