/*
 * Shows cancelled bookings passed in as a JSON string in the fragment arguments: a vertical
 * RecyclerView when the list has entries, otherwise a "no booking found" message. newInstance
 * serializes the list with Gson, onCreate parses it back into cancelledList, and onCreateView
 * chooses which view to show and builds the adapter. Tapping a row reaches onClick through
 * OnItemClickListener, which calls updateFirebase and opens BookingDetailsActivity with the chosen
 * Transaction. The view binding exists only between onCreateView and onDestroyView.
 */
package com.pelvemex.mba.tsoperator.fragments

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelvemex.mba.tsoperator.R
import com.pelvemex.mba.tsoperator.activity.BookingDetailsActivity
import com.pelvemex.mba.tsoperator.adapter.BookingAdapter
import com.pelvemex.mba.tsoperator.databinding.FragmentCancelledBinding
import com.pelvemex.mba.tsoperator.listener.OnItemClickListener
import com.pelvemex.mba.tsoperator.pojo.booking.Transaction
import com.pelvemex.mba.tsoperator.util.common.getDateEDMY
import com.pelvemex.mba.tsoperator.util.common.updateFirebase
import com.pelvemex.mba.tsoperator.util.extentions.gone
import com.pelvemex.mba.tsoperator.util.extentions.visible
import com.google.gson.Gson

class CancelledFragment : Fragment(), OnItemClickListener {

    companion object {
        var TAG: String = CancelledFragment::class.java.simpleName
        private const val ARG_CANCELLED_LIST = "cancelledList"

        fun newInstance(cancelledList: MutableList<Transaction>): CancelledFragment {
            val fragment = CancelledFragment()
            val args = Bundle()
            // Bundles cannot hold the list directly here, so it is stored as a JSON string; an
            // empty list is stored as "[]" and comes back empty.
            args.putString(ARG_CANCELLED_LIST, Gson().toJson(cancelledList))
            fragment.arguments = args
            return fragment
        }
    }

    private var _binding: FragmentCancelledBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    private lateinit var bookingAdapter: BookingAdapter
    private lateinit var layoutManagerBooking: RecyclerView.LayoutManager
    private var cancelledList = mutableListOf<Transaction>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            val json = it.getString(ARG_CANCELLED_LIST)
            // Runs only when arguments were set; without them cancelledList stays empty and the
            // empty-state text is shown.
            cancelledList = Gson().fromJson(json, Array<Transaction>::class.java).toMutableList()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCancelledBinding.inflate(inflater, container, false)
        val root: LinearLayout = binding.root
        // Requires the fragment to be attached; a null context makes the `!!` throw.
        updateFirebase("mybookings", "cancelledBookings", context?.applicationContext!!)

        if (cancelledList.isNotEmpty()) {
            binding.rvFutureBooking.visible()
            binding.tvNoBookingFound.gone()
            setBookingAdapter()
        } else {
            binding.rvFutureBooking.gone()
            binding.tvNoBookingFound.visible()
            binding.tvNoBookingFound.text = getString(R.string.NO_BOOKING_FOUND)
        }

        return root
    }

    private fun setBookingAdapter() {
        layoutManagerBooking = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.rvFutureBooking.layoutManager = layoutManagerBooking
        // The adapter is given the same list that onClick indexes by position.
        bookingAdapter = BookingAdapter(TAG, context?.applicationContext!!, this@CancelledFragment, cancelledList)
        binding.rvFutureBooking.adapter = bookingAdapter
    }

    override fun onClick(view: View, position: Int) {
        Log.d(TAG, "pnrNumber===> ${cancelledList[position].pnrNumber}")
        val boardingDestination = "${cancelledList[position].originName} - ${cancelledList[position].destinationName}"
        // A null travelDate gives the literal string "null", because toString is called on the
        // null result of the safe call.
        val formattedDate = cancelledList[position].travelDate?.getDateEDMY().toString()
        // A missing pnrNumber throws here, so no details screen opens for that row.
        val pnr = cancelledList[position].pnrNumber!!
        updateFirebase("mybookings", "myBookingsDetails", context?.applicationContext!!)
        val intent = Intent(activity, BookingDetailsActivity::class.java).apply {
            // TAG, "CancelledFragment", is sent both as the booking type and as navigateFrom.
            putExtra(getString(R.string.BOOKING_TYPE), TAG)
            putExtra(getString(R.string.BOARDING_DESTINATION), boardingDestination)
            putExtra(getString(R.string.JOURNEY_DATE), formattedDate)
            putExtra(getString(R.string.TRANSACTION), cancelledList[position])
            putExtra(getString(R.string.PNR_NUMBER), pnr)
            putExtra(getString(R.string.navigateFrom), TAG)
        }
        startActivity(intent)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references, because the fragment can outlive its view.
        _binding = null
    }
}
