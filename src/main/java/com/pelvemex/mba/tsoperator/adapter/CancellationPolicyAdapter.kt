/*
 * A minimal adapter that maps each CancellationPolicyModel to a single text row, with no click
 * handling.
 */
package com.pelvemex.mba.tsoperator.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelvemex.mba.tsoperator.databinding.ChildCancellationPolicyBinding
import com.pelvemex.mba.tsoperator.pojo.cancellation_policies.CancellationPolicyModel

/**
 * One line of text per cancellation rule.
 */
class CancellationPolicyAdapter(
    private val context: Context,
    private var policyList: List<CancellationPolicyModel>
) : RecyclerView.Adapter<CancellationPolicyAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ChildCancellationPolicyBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun getItemCount() = policyList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A null policy shows as an empty row rather than the text "null".
        holder.binding.tvCancellationPolicies.text = policyList[position].policy ?: ""
    }

    class ViewHolder(val binding: ChildCancellationPolicyBinding) : RecyclerView.ViewHolder(binding.root)
}
