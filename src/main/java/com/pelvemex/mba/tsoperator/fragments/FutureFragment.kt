/*
 * Shows the upcoming bookings handed to the fragment and opens a booking's details screen when a
 * row is tapped. newInstance turns the list into a JSON string in the argument bundle, onCreate
 * parses it back into futureList, and onViewCreated shows either the list or a "no booking"
 * message. The adapter is given this fragment as its click listener and the same futureList, so
 * the position that onClick receives indexes straight into that list. futureList must therefore
 * not change between building the adapter and handling a tap.
 */
package com.pelvemex.mba.tsoperator.fragments

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelvemex.mba.tsoperator.R
import com.pelvemex.mba.tsoperator.activity.BookingDetailsActivity
import com.pelvemex.mba.tsoperator.adapter.BookingAdapter
import com.pelvemex.mba.tsoperator.databinding.DialogRateBarBinding
import com.pelvemex.mba.tsoperator.databinding.FragmentFutureBinding
import com.pelvemex.mba.tsoperator.listener.OnItemClickListener
import com.pelvemex.mba.tsoperator.pojo.booking.Transaction
import com.pelvemex.mba.tsoperator.util.common.getDateEDMY
import com.pelvemex.mba.tsoperator.util.common.updateFirebase
import com.pelvemex.mba.tsoperator.util.extentions.gone
import com.pelvemex.mba.tsoperator.util.extentions.visible
import com.google.gson.Gson

class FutureFragment : Fragment(),
    OnItemClickListener {

    /**
     * Assigned in onCreateView; reading it before that point throws because it is lateinit.
     */
    private lateinit var binding: FragmentFutureBinding

    private lateinit var bookingAdapter: BookingAdapter
    private lateinit var layoutManagerBooking: RecyclerView.LayoutManager
    /**
     * Starts empty, so a fragment created without arguments falls through to the "no booking"
     * message.
     */
    private var futureList: MutableList<Transaction> = mutableListOf()

    companion object {
        // Used as the log tag and also sent as the booking type and navigateFrom extras, so the
        // details screen can tell which list opened it.
        var TAG: String = FutureFragment::class.java.simpleName
        private const val ARG_FUTURE_LIST = "futureList"
        fun newInstance(futureList: List<Transaction>): FutureFragment =
            FutureFragment().apply {
                arguments = Bundle().apply {
                    // The list is stored as one JSON string; because fragment arguments survive
                    // recreation, onCreate can always rebuild the list from it.
                    val futureString = Gson().toJson(futureList)
                    putString(ARG_FUTURE_LIST, futureString)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments the list stays empty; a JSON value of "[]" also gives an empty array
        // and so the empty message.
        arguments?.let {
            val futureString = it.getString(ARG_FUTURE_LIST)
            val booking: Array<Transaction> =
                Gson().fromJson(futureString, Array<Transaction>::class.java)
            futureList = booking.toMutableList()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = FragmentFutureBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // update firebase
        updateFirebase("mybookings", "futureBookings", requireContext().applicationContext)

        // Exactly one of the list and the empty text is visible, and the adapter is only built
        // when there is at least one item.
        if (futureList.isNotEmpty()) {
            binding.rvFutureBooking.visible()
            binding.tvNoBookingFound.gone()
            setBookingAdapter()
        } else {
            binding.rvFutureBooking.gone()
            binding.tvNoBookingFound.visible()
            binding.tvNoBookingFound.text = getString(R.string.NO_BOOKING_FOUND)
        }
    }

    private fun setBookingAdapter() {
        layoutManagerBooking =
            LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
        binding.rvFutureBooking.layoutManager = layoutManagerBooking
        // Passing this fragment routes row taps to onClick, and passing futureList itself keeps
        // adapter positions equal to list indexes.
        bookingAdapter = BookingAdapter(
            TAG,
            requireContext().applicationContext,
            this@FutureFragment,
            futureList
        )
        binding.rvFutureBooking.adapter = bookingAdapter
    }

    override fun onClick(view: View, position: Int) {
        Log.d(TAG, "pnrNumber===> ${futureList[position].pnrNumber}")
        val boardingDestination =
            "${futureList[position].originName} - ${futureList[position].destinationName}"

        // A missing travelDate becomes an empty string, so the extra is never null.
        val journeyDate = futureList[position].travelDate?.let { getDateEDMY(it) } ?: ""
        val pnrNumber = futureList[position].pnrNumber ?: ""
        // update firebase
        updateFirebase("mybookings", "myBookingsDetails", requireContext().applicationContext)
        val bookingDetailsIntent = Intent(requireActivity(), BookingDetailsActivity::class.java)
        // All extras are keyed by string resources, so the receiving activity has to look them up
        // with the same resource strings.
        bookingDetailsIntent.putExtra(getString(R.string.BOOKING_TYPE), TAG)
        bookingDetailsIntent.putExtra(getString(R.string.BOARDING_DESTINATION), boardingDestination)
        bookingDetailsIntent.putExtra(getString(R.string.JOURNEY_DATE), journeyDate)
        bookingDetailsIntent.putExtra(getString(R.string.TRANSACTION), futureList[position])
        bookingDetailsIntent.putExtra(getString(R.string.PNR_NUMBER), pnrNumber)
        bookingDetailsIntent.putExtra(getString(R.string.navigateFrom), TAG.toString())

        startActivity(bookingDetailsIntent)
    }

    /**
     * Builds a dialog around a rating bar: tapping the bar logs its current value and closes the
     * dialog, and the cancel button only closes it.
     */
    private fun ratingDialog() {
        val rateServiceDialog = AlertDialog.Builder(requireActivity()).create()
        val inflater = LayoutInflater.from(context)

        val view = DialogRateBarBinding.inflate(inflater)

        // Back press or a touch outside the dialog also dismisses it.
        rateServiceDialog.setCancelable(true)

        view.ratingBar.setOnClickListener {
            val rating: Float = view.ratingBar.getRating()
            Log.d(TAG, "rating $rating")
            rateServiceDialog.cancel()
        }

        view.btnCancel.setOnClickListener {
            rateServiceDialog.cancel()
        }
        rateServiceDialog.setView(view.root)
        rateServiceDialog.show()
    }
}
