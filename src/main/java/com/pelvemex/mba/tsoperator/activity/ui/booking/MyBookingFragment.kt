/*
 * Shows the signed-in user's bookings in three tabs (upcoming, past and cancelled), or a sign-in
 * prompt when no saved auth token exists. onCreateView inflates the binding and calls init. init
 * picks a layout from the saved login response and, when signed in and online, starts the booking
 * request through ApiRepo with this fragment as its listener. The reply arrives in success, which
 * sorts each transaction into one of three lists and gives them to BookingPagerAdapter for the
 * ViewPager and TabLayout. error and failure only show a toast. init runs again in every onResume,
 * so the layout and the request are refreshed each time the fragment comes back to the foreground.
 */
package com.pelvemex.mba.tsoperator.activity.ui.booking

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.pelvemex.mba.tsoperator.R
import com.pelvemex.mba.tsoperator.activity.MainActivity
import com.pelvemex.mba.tsoperator.activity.SignupActivity
import com.pelvemex.mba.tsoperator.adapter.BookingPagerAdapter
import com.pelvemex.mba.tsoperator.api.APIClient
import com.pelvemex.mba.tsoperator.api.ApiInterface
import com.pelvemex.mba.tsoperator.api.ApiRepo
import com.pelvemex.mba.tsoperator.app_data.AppData
import com.pelvemex.mba.tsoperator.databinding.FragmentBookingBinding
import com.pelvemex.mba.tsoperator.listener.ApiListener
import com.pelvemex.mba.tsoperator.pojo.booking.BookingModel
import com.pelvemex.mba.tsoperator.pojo.booking.Transaction
import com.pelvemex.mba.tsoperator.pref.ModelPreferencesManager
import com.pelvemex.mba.tsoperator.util.common.changeColorCode
import com.pelvemex.mba.tsoperator.util.common.firebaseLogEvent
import com.pelvemex.mba.tsoperator.util.common.getDateYMD
import com.pelvemex.mba.tsoperator.util.common.getYesterdayDate
import com.pelvemex.mba.tsoperator.util.extentions.gone
import com.pelvemex.mba.tsoperator.util.extentions.isNetworkAvailable
import com.pelvemex.mba.tsoperator.util.extentions.noNetworkToast
import com.pelvemex.mba.tsoperator.util.extentions.toast
import com.pelvemex.mba.tsoperator.util.extentions.visible
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import java.text.SimpleDateFormat

class MyBookingFragment : Fragment(), ApiListener, View.OnClickListener {

    private val TAG = "MyBookingFragment"
    /**
     * Set in each init call. A null value selects the logged-out layout, and bookingApi relies on
     * it being non-null.
     */
    private var authToken: String? = null
    /**
     * The string form of the built request. It is passed to ApiRepo as the url for this call.
     */
    private lateinit var bookingUrl: String
    private lateinit var progressBar: ProgressBar
    private lateinit var viewPager: ViewPager
    private lateinit var tabs: TabLayout
    private lateinit var transactions: List<Transaction>
    /**
     * The three tab lists are recreated at the start of every success call, so repeated loads
     * start empty and never pile up.
     */
    private lateinit var futureList: MutableList<Transaction>
    private lateinit var previousList: MutableList<Transaction>
    private lateinit var cancelledList: MutableList<Transaction>
    private lateinit var binding: FragmentBookingBinding

    /**
     * Does nothing when no colour response has been saved. Each call passes a source colour, the
     * target view, a numeric mode and a text colour to changeColorCode.
     */
    fun setColorTheme() {

        ModelPreferencesManager.getAppColorResponse()?.let { bookingColorResponse ->

            changeColorCode(
                bookingColorResponse.getIconsAndButtonsColor(),
                binding.tabsBooking,
                5,
                bookingColorResponse.getTextTitleColor()
            )
            changeColorCode(
                bookingColorResponse.getIconsAndButtonsColor(),
                binding.layoutNotLoggedIn.btnLogin,
                11,
                bookingColorResponse.getTextTitleColor()
            )
            changeColorCode(
                bookingColorResponse.getIconsAndButtonsColor(),
                binding.layoutNotLoggedIn.tvSignUp,
                0,
                bookingColorResponse.getTextTitleColor()
            )
            changeColorCode(
                bookingColorResponse.getNavBgColor(),
                binding.cardViewHeader,
                4,
                bookingColorResponse.getTextTitleColor()
            )
            changeColorCode(
                bookingColorResponse.getNavBgColor(),
                binding.layoutNotLoggedIn.cardViewHeaderNotLogin,
                6,
                bookingColorResponse.getTextTitleColor()
            )
            changeColorCode(
                bookingColorResponse.getTextFieldPlaceholderColor(),
                binding.layoutNotLoggedIn.tvTitle,
                0,
                bookingColorResponse.getTextFieldPlaceholderColor()
            )
            changeColorCode(
                bookingColorResponse.getTextFieldPlaceholderColor(),
                binding.tvTitleBooking,
                0,
                bookingColorResponse.getTextFieldPlaceholderColor()
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Must come before init and setColorTheme, because both of them read views through
        // binding.
        binding = FragmentBookingBinding.inflate(layoutInflater)
        init()
        // Runs after init, so it styles views whose visibility init has already set. Unlike init,
        // it is not repeated in onResume.
        setColorTheme()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // On first display onCreateView has already called init. So init runs twice then, and when
        // signed in that includes two logging events and two booking requests.
        init()
    }

    private fun init() {
        firebaseLogEvent(requireActivity(), "my_bookings", "my_bookings", "my bookings page")
        progressBar = binding.progressBar.progressBar
        viewPager = binding.viewpagerBooking
        tabs = binding.tabsBooking

        // Listeners are attached on every init, whichever layout is visible. Re-attaching just
        // replaces the previous listener.
        clickListener()

        // The token is read again from the saved login response each time. A null token selects
        // the logged-out layout below.
        authToken = ModelPreferencesManager.getLoginResponse()?.getBody()?.customer?.authenticationToken
        Log.d(TAG, "authToken " + authToken)

        if (authToken != null) {
            /*
            * if user is logged in then load booking ui*/
            binding.layoutBooking.visible()
            binding.layoutNotLoggedIn.root.gone()

            binding.tvTitleBooking.text = getString(R.string.title_my_bookings)

            // A non-empty navigation logo URL takes priority, and AppData.bigLogo is the fallback.
            // The same choice is made for the logged-out logo below.
            if (!AppData.mobileNavigationLogoURL.isNullOrEmpty()) {
                activity?.let {
                    Glide.with(it)
                        .load(AppData.mobileNavigationLogoURL)
                        .into(binding.imgLogo)
                }
            } else {
                activity?.let {
                    Glide.with(it)
                        .load(AppData.bigLogo)
                        .into(binding.imgLogo)
                }
            }

            // Without network only a toast is shown, and any pager content from an earlier load
            // stays in place.
            if (activity?.isNetworkAvailable()!!) {
                bookingApi()
            } else {
                activity?.noNetworkToast()
            }
        } else {
            /*
            * if user is not logged in then load login ui*/
            binding.layoutBooking.gone()
            binding.layoutNotLoggedIn.root.visible()

            if (!AppData.mobileNavigationLogoURL.isNullOrEmpty()) {
                activity?.let {
                    Glide.with(it)
                        .load(AppData.mobileNavigationLogoURL)
                        .into(binding.layoutNotLoggedIn.imgLogoLogout)
                }
            } else {
                activity?.let {
                    Glide.with(it)
                        .load(AppData.bigLogo)
                        .into(binding.layoutNotLoggedIn.imgLogoLogout)
                }
            }

            binding.layoutNotLoggedIn.tvTitle.text = getString(R.string.title_my_bookings)
            binding.layoutNotLoggedIn.tvSubtitle.text = getString(R.string.bookingSubTitle)
            binding.layoutNotLoggedIn.tvBody.text = getString(R.string.bookingBody)
        }
    }

    private fun clickListener() {
        binding.layoutNotLoggedIn.btnLogin.setOnClickListener(this)
        binding.layoutNotLoggedIn.tvSignUp.setOnClickListener(this)
    }

    /**
     * Other view ids are ignored. Login opens MainActivity rather than a dedicated login screen.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btnLogin -> {
                startActivity(Intent(activity, MainActivity::class.java))
            }
            R.id.tvSignUp -> {
                startActivity(Intent(activity, SignupActivity::class.java))
            }
        }
    }

    private fun bookingApi() {
        // A new service instance is created for every request. The saved token is passed as both
        // arguments of getBooking.
        val apiInterface = APIClient.client!!.create(ApiInterface::class.java)
        val call = apiInterface.getBooking(authToken!!, authToken!!)
        bookingUrl = call.request().toString()
        Log.d(TAG, "bookingCall: bookingUrl " + bookingUrl)
        Log.d(TAG, "bookingCall: authToken " + authToken)
        // ApiRepo receives the progress bar and host activity, and reports back through this
        // fragment's success, error or failure.
        ApiRepo.callRetrofit(
            call,
            this,
            bookingUrl,
            activity?.applicationContext!!,
            progressBar,
            activity as AppCompatActivity
        )
    }

    /**
     * The response is cast straight to BookingModel, so this listener expects only the booking
     * call.
     */
    override fun success(url: String, response: Any) {
        futureList = mutableListOf()
        previousList = mutableListOf()
        cancelledList = mutableListOf()
        val bookingModel = response as BookingModel
        val code = bookingModel.getCode()
        // Any code other than 200 leaves the current UI as it was.
        if (code == 200) {
            if (bookingModel.getBody()?.transactions != null) {
                binding.layoutTabs.visible()
                binding.tvNoBooking.gone()
                transactions = bookingModel.getBody()?.transactions!!

                // An empty list shows the tab layout and hides the no-booking text, but installs
                // no new adapter, so earlier pages stay.
                if (transactions.isNotEmpty()) {
                    if (transactions.size > 0) {
                        for (i in transactions.indices) {
                            try {
                                // An exact string match on the status. A cancelled booking goes to
                                // the cancelled tab whatever its date.
                                if (transactions[i].transactionStatus == "Cancelled") {

                                    cancelledList.add(transactions[i])

                                } else {
                                    // Both dates are parsed as midnight of their day. A travel
                                    // date of today is after yesterday, so it goes to the upcoming
                                    // list. A travel date of yesterday is equal to it, not after,
                                    // so it goes to the past list.
                                    val formatters = SimpleDateFormat("yyyy-MM-dd")
                                    if (formatters.parse(transactions[i].travelDate)!!.after(
                                            formatters.parse(getDateYMD(getYesterdayDate()))
                                        )) {
                                        futureList.add(transactions[i])
                                    } else {
                                        previousList.add(transactions[i])
                                    }
                                }
                            } catch (e: Exception) {
                            }

                        }
                        // The network reply can arrive after the fragment has detached.
                        // requireContext would throw then, so the pager is only built while the
                        // fragment is added.
                        if (isAdded) {
                            // A fresh adapter is built on each successful load.
                            // childFragmentManager is used because the pages are nested inside
                            // this fragment.
                            val adapter = BookingPagerAdapter(
                                requireContext(),
                                childFragmentManager,
                                futureList, previousList, cancelledList
                            )
                            viewPager.adapter = adapter
                            // Rebuilds the tabs from the adapter's page titles each time a new
                            // adapter is set.
                            tabs.setupWithViewPager(viewPager)
                        }
                    }
                }
            } else {
                // A missing transactions list, as opposed to an empty one, hides the tabs and
                // shows the server message, or the empty string resource when there is none.
                binding.layoutTabs.gone()
                binding.tvNoBooking.visible()
                val msg = bookingModel.getBody()?.message ?: getString(R.string.empty)
                binding.tvNoBooking.text = msg
            }
        }


    }

    /**
     * Both error and failure only show the message as a toast. The layout and pager stay as they
     * were.
     */
    override fun error(error: String) {
        activity?.toast(error)
    }

    override fun failure(message: String, url: String) {
        activity?.toast(message)
    }

}
