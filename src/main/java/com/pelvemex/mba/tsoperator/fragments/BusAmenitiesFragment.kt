/*
 * Amenities tab of the bus details sheet: one row per coach class of the amenities the coach
 * screen passed in, or the empty layout when it passed none.
 */
package com.pelvemex.mba.tsoperator.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelvemex.mba.tsoperator.databinding.AdapterNewAmenitiesBinding
import com.pelvemex.mba.tsoperator.databinding.FragmentBusAmenitiesBinding
import com.pelvemex.mba.tsoperator.pojo.amenities.AmenitiesResultData
import com.pelvemex.mba.tsoperator.util.extentions.gone
import com.pelvemex.mba.tsoperator.util.extentions.visible

class BusAmenitiesFragment : Fragment() {

    /**
     * The list is held by the instance, not in arguments (the model is not Parcelable), so a
     * fragment the system recreates shows no amenities.
     */
    companion object {
        fun newInstance(list: ArrayList<AmenitiesResultData>) =
            BusAmenitiesFragment().apply { amenitiesList = list }
    }

    private var amenitiesList: ArrayList<AmenitiesResultData> = ArrayList()
    private lateinit var binding: FragmentBusAmenitiesBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBusAmenitiesBinding.inflate(inflater, container, false)
        if (amenitiesList.isEmpty()) {
            binding.rvBusAmenities.gone()
            binding.layoutNoAmenities.visible()
        } else {
            binding.layoutNoAmenities.gone()
            binding.rvBusAmenities.layoutManager = LinearLayoutManager(activity)
            binding.rvBusAmenities.adapter = ClassAdapter(amenitiesList)
        }
        return binding.root
    }

    /**
     * Shows each class name; BusAmenity carries no fields, so the amenities themselves have
     * nothing to show.
     */
    private class ClassAdapter(private val list: List<AmenitiesResultData>) :
        RecyclerView.Adapter<ClassAdapter.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
            AdapterNewAmenitiesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

        override fun getItemCount() = list.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.binding.titleTV.text = list[position].className ?: ""
        }

        class ViewHolder(val binding: AdapterNewAmenitiesBinding) :
            RecyclerView.ViewHolder(binding.root)
    }
}
