package com.pelvemex.mba.tsoperator.activity

import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.pelvemex.mba.tsoperator.api.APIClient
import com.pelvemex.mba.tsoperator.api.ApiInterface
import com.pelvemex.mba.tsoperator.api.ApiRepo
import com.pelvemex.mba.tsoperator.app_data.AppData
import com.pelvemex.mba.tsoperator.databinding.LayoutCoachDetailsBinding
import com.pelvemex.mba.tsoperator.listener.ApiListener
import com.pelvemex.mba.tsoperator.listener.OnItemClickListener
import com.pelvemex.mba.tsoperator.pref.ModelPreferencesManager

class NewCoachLayoutActivity : AppCompatActivity(), View.OnClickListener, ApiListener, OnItemClickListener {

    lateinit var binding: LayoutCoachDetailsBinding

    lateinit var serviceDetailsUrl: String
    private val TAG = NewCoachLayoutActivity::class.java.simpleName

    var resId: String? = null
    var deviceId: String? = null
    var authToken: String? = null
    var sourceId: String? = null
    var destinationId: String? = null
    /**
     * Sent as the string "false" rather than a boolean, so the API receives it as text.
     */
    var isRoundTrip: String? = "false"

    // boarding and dropping point ids
    private var boardingAt: String? = ""
    private var dropOff: String? = ""

    private fun bpdpServiceDetailsApi() {
        if (AppData.isAllowBpDpFare()) {
            // Only when BP/DP fares are allowed are the stored boarding and dropping ids sent;
            // otherwise both stay "" from their initializers. The !! throws if either preference
            // is missing while the flag is on.
            boardingAt = ModelPreferencesManager.getString("pref boarding id")!!
            dropOff = ModelPreferencesManager.getString("pref dropping id")!!
        }

        val apiInterface = APIClient.getClient()!!.create(ApiInterface::class.java)

        val response = apiInterface.serviceDetailsBPDP(
            resId, sourceId, destinationId, isRoundTrip, deviceId,
            authToken!!, boardingAt, dropOff
        )
        // Builds the request without sending it; the URL string is passed to callRetrofit and
        // logged, so it must be taken before the call runs.
        serviceDetailsUrl = response.request().toString()
        Log.d(TAG, "serviceDetailsCall: serviceDetailsUrl $serviceDetailsUrl")
        // This activity is both the response listener and the click target; the progress bar must
        // already be inflated through binding.
        ApiRepo.callRetrofit(
            response, this, serviceDetailsUrl,
            this, binding.activityCoach.progressBar.progressBar, this
        )
    }

    private fun bimaServiceDetailsApi() {
        val apiInterface = APIClient.getClient()!!.create(ApiInterface::class.java)

        val response = apiInterface.serviceDetailsBima(
            resId, sourceId, destinationId, isRoundTrip, deviceId,
            authToken!!
        )
        serviceDetailsUrl = response.request().toString()
        Log.d(TAG, "serviceDetailsCall: serviceDetailsUrl $serviceDetailsUrl")
        ApiRepo.callRetrofit(
            response, this, serviceDetailsUrl,
            this, binding.activityCoach.progressBar.progressBar, this
        )
    }
}
