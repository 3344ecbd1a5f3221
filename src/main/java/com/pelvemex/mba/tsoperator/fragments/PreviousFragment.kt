/*
 * Lists past bookings passed in as a JSON argument and handles taps on them in one of two ways.
 * newInstance stores the list as a JSON string, onCreate parses it into previousList, and
 * onCreateView inflates the layout and chooses between the list and a "no booking" message. The
 * adapter shares previousList and reports taps to onClick. onClick uses the tapped view's tag to
 * either open the booking details or open the rating screen.
 */
package com.pelvemex.mba.tsoperator.fragments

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
import com.pelvemex.mba.tsoperator.activity.RateServiceActivity
import com.pelvemex.mba.tsoperator.adapter.BookingAdapter
import com.pelvemex.mba.tsoperator.databinding.FragmentPreviousBinding
import com.pelvemex.mba.tsoperator.listener.OnItemClickListener
import com.pelvemex.mba.tsoperator.pojo.booking.Transaction
import com.pelvemex.mba.tsoperator.util.common.getDateEDMY
import com.pelvemex.mba.tsoperator.util.common.updateFirebase
import com.pelvemex.mba.tsoperator.util.extentions.gone
import com.pelvemex.mba.tsoperator.util.extentions.visible
import com.google.gson.Gson

class PreviousFragment : Fragment(),
    OnItemClickListener {
    private lateinit var bookingAdapter: BookingAdapter
    private lateinit var layoutManagerBooking: RecyclerView.LayoutManager
    /**
     * Binding for the layout; its own root property is the view that onCreateView returns.
     */
    private lateinit var root: FragmentPreviousBinding
    /**
     * Stays empty when no arguments are supplied, which leads to the "no booking" message.
     */
    private var previousList: MutableList<Transaction> = mutableListOf()

    companion object {
        var TAG: String = PreviousFragment::class.java.simpleName
        private const val ARG_PREVIOUS_LIST = "previousList"
        fun newInstance(previousList: List<Transaction>): PreviousFragment =
            PreviousFragment().apply {
                arguments = Bundle().apply {
                    // Serialised to one string so the whole list fits in a single argument entry
                    // and is rebuilt in onCreate.
                    val previousString = Gson().toJson(previousList)
                    putString(ARG_PREVIOUS_LIST, previousString)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            val previousString = it.getString(ARG_PREVIOUS_LIST)
            val booking: Array<Transaction> =
                Gson().fromJson(previousString, Array<Transaction>::class.java)
            previousList = booking.toMutableList()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        root = FragmentPreviousBinding.inflate(inflater, container, false)

        // update firebase
        updateFirebase("mybookings", "previousBookings", context?.applicationContext!!)

        // The list view and the empty text are toggled so that only one of them shows; the adapter
        // is only created for a non-empty list.
        if (previousList.isNotEmpty()) {
            root.rvFutureBooking.visible()
            root.tvNoBookingFound.gone()
            setBookingAdapter()
        } else {
            root.rvFutureBooking.gone()
            root.tvNoBookingFound.visible()
            root.tvNoBookingFound.text = getString(R.string.NO_BOOKING_FOUND)
        }

        return root.root
    }

    private fun setBookingAdapter() {
        layoutManagerBooking = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        root.rvFutureBooking.layoutManager = layoutManagerBooking
        // The adapter holds the same previousList instance, so a tapped position maps directly to
        // a list index.
        bookingAdapter = BookingAdapter(
            TAG,
            context?.applicationContext!!,
            this@PreviousFragment,
            previousList
        )
        root.rvFutureBooking.adapter = bookingAdapter
    }

    override fun onClick(view: View, position: Int) {
        // Read before the branch because both the details path and the rating path send the PNR.
        val pnrNumber = previousList[position].pnrNumber!!
        // Only a view whose tag equals the bookingDetails string opens details; any other view,
        // including one with no tag, opens the rating screen.
        if (view.tag != null && view.tag == getString(R.string.bookingDetails)) {
            val boardingDestination =
                "${previousList[position].originName} - ${previousList[position].destinationName}"
            val journeyDate = previousList[position].travelDate?.let { getDateEDMY(it) }.orEmpty()
            Log.d(TAG, "journeyDate===> $journeyDate")
            // update firebase
            updateFirebase("mybookings", "myBookingsDetails", context?.applicationContext!!)
            val bookingDetailsIntent = Intent(activity, BookingDetailsActivity::class.java)
            // The booking type extra is only added while feedback is still pending, so its absence
            // tells the details screen that feedback was already given.
            if (!previousList[position].isFeedbackSubmitted!!) {
                bookingDetailsIntent.putExtra(getString(R.string.BOOKING_TYPE), TAG)
            }

            bookingDetailsIntent.putExtra(
                getString(R.string.BOARDING_DESTINATION),
                boardingDestination
            )
            bookingDetailsIntent.putExtra(getString(R.string.JOURNEY_DATE), journeyDate)
            bookingDetailsIntent.putExtra(getString(R.string.TRANSACTION), previousList[position])
            bookingDetailsIntent.putExtra(getString(R.string.PNR_NUMBER), pnrNumber)
            bookingDetailsIntent.putExtra(getString(R.string.navigateFrom), TAG.toString())
            startActivity(bookingDetailsIntent)
        } else { // case for rate us pop up
            // The rating screen is given only the PNR number, not the full transaction.
            val rateDialog = Intent(activity, RateServiceActivity::class.java)
            rateDialog.putExtra(getString(R.string.PNR_NUMBER), pnrNumber)
            startActivity(rateDialog)
        }
    }
}
