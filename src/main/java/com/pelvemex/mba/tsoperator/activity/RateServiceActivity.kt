/*
 * Rates a journey: loads the feedback questions, shows each with its star bar through
 * RateServiceAdapter, and sends the ratings for the PNR it is given.
 */
package com.pelvemex.mba.tsoperator.activity

import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelvemex.mba.tsoperator.R
import com.pelvemex.mba.tsoperator.adapter.RateServiceAdapter
import com.pelvemex.mba.tsoperator.api.APIClient
import com.pelvemex.mba.tsoperator.api.ApiInterface
import com.pelvemex.mba.tsoperator.api.ApiRepo
import com.pelvemex.mba.tsoperator.databinding.DialogRateBarBinding
import com.pelvemex.mba.tsoperator.databinding.LayoutProgressBarBinding
import com.pelvemex.mba.tsoperator.listener.ApiListener
import com.pelvemex.mba.tsoperator.listener.OnItemClickListener
import com.pelvemex.mba.tsoperator.listener.OnRatingBarChangeListener
import com.pelvemex.mba.tsoperator.pojo.rate_service.RateService
import com.pelvemex.mba.tsoperator.pref.ModelPreferencesManager
import com.pelvemex.mba.tsoperator.util.common.changeColorCode
import com.pelvemex.mba.tsoperator.util.common.edgeToEdge
import com.pelvemex.mba.tsoperator.util.extentions.gone
import com.pelvemex.mba.tsoperator.util.extentions.isNetworkAvailable
import com.pelvemex.mba.tsoperator.util.extentions.noNetworkToast
import com.pelvemex.mba.tsoperator.util.extentions.toast
import com.google.gson.Gson
import com.google.gson.JsonArray
import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * This screen is the adapter's item, rating-bar and context listener at once. Ratings flow in
 * order: questions load in, bar changes update rateList in place, and the submit button sends the
 * whole list.
 */
class RateServiceActivity : AppCompatActivity(), View.OnClickListener, ApiListener,
    OnItemClickListener, OnRatingBarChangeListener {

    private val TAG = RateServiceActivity::class.java.simpleName
    private val deviceId = ""
    private var pnrNumber = ""
    /**
     * Both URLs are kept so success() can tell the questions answer from the submit answer.
     */
    private var queriesUrl = ""
    private var updateRatingUrl = ""
    /**
     * Replaced once the questions arrive. Bar changes then mutate its entries in place, and submit
     * serialises it as it stands.
     */
    private var rateList: List<RateService> = ArrayList()
    private lateinit var binding: DialogRateBarBinding
    private lateinit var rvRateService: RecyclerView
    /**
     * Lives in a progress layout added as the root's last child, and is handed to ApiRepo for both
     * calls.
     */
    private lateinit var progressBar: ProgressBar

    /**
     * Only the submit button is coloured, and only when saved colours exist.
     */
    fun setColorTheme() {
        ModelPreferencesManager.getAppColorResponse()?.let {
            changeColorCode(it.iconsAndButtonsColor, binding.btnRate, 11, it.textTitleColor)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // No layout of its own: the rating dialog's cancel and rate buttons, with the question
        // list put above them and a progress bar below.
        binding = DialogRateBarBinding.inflate(layoutInflater)
        rvRateService = RecyclerView(this)
        rvRateService.layoutManager = LinearLayoutManager(this)
        binding.root.addView(rvRateService, 0)
        progressBar = LayoutProgressBarBinding.inflate(layoutInflater, binding.root, true).progressBar
        setContentView(binding.root)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            WindowCompat.setDecorFitsSystemWindows(window, false)
        }
        edgeToEdge(binding.root)
        init()
        setColorTheme()
    }

    private fun init() {
        // Each question has its own bar, so the dialog's single bar is not used.
        gone(binding.ratingBar)
        binding.btnCancel.text = getString(R.string.cancel)
        binding.btnRate.text = getString(R.string.submit)
        // A missing PNR extra leaves an empty string, which is still sent with the ratings.
        pnrNumber = intent.getStringExtra(getString(R.string.PNR_NUMBER)) ?: ""
        binding.btnCancel.setOnClickListener(this)
        binding.btnRate.setOnClickListener(this)
        // Offline, the questions are not loaded and no list is shown.
        if (isNetworkAvailable(this)) {
            feedbackQueriesApi()
        } else {
            noNetworkToast(this)
        }
    }

    private fun feedbackQueriesApi() {
        val call = APIClient.getClient()!!.create(ApiInterface::class.java).feedbackQueries()
        queriesUrl = call.request().toString()
        Log.d(TAG, "feedbackQueriesCall: queriesUrl $queriesUrl")
        ApiRepo.callRetrofit(call, this, queriesUrl, this, progressBar, this)
    }

    /**
     * Sends the questions with their ratings as a JSON array of {"question", "rating"}.
     */
    private fun updateFeedbackRatingApi() {
        // Gson writes every entry, so questions never touched go out with the rating they were
        // parsed with.
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), Gson().toJson(rateList))
        val call = APIClient.getClient()!!.create(ApiInterface::class.java)
            .updateFeedbackRating(pnrNumber, deviceId, body)
        updateRatingUrl = call.request().toString()
        Log.d(TAG, "updateFeedbackRatingCall: updateRatingUrl $updateRatingUrl")
        ApiRepo.callRetrofit(call, this, updateRatingUrl, this, progressBar, this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_cancel -> onBackPressed()
            // Submits whatever is rated so far; nothing checks that every question has a rating.
            R.id.btn_rate -> {
                if (isNetworkAvailable(this)) {
                    updateFeedbackRatingApi()
                } else {
                    noNetworkToast(this)
                }
            }
        }
    }

    /**
     * Row clicks are not used here; only the rating bars matter.
     */
    override fun onClick(view: View, position: Int) {
    }

    /**
     * The rating is kept as text, so 3.5 stars is stored as "3.5".
     */
    override fun onRatingBarChange(position: Int, rating: Float) {
        // A row not laid out yet reports position -1.
        rateList.getOrNull(position)?.rating = rating.toString()
    }

    override fun success(url: String, response: Any) {
        if (url == queriesUrl) {
            // A query comes as an object with its question, or as the question text alone.
            rateList = (response as JsonArray).map {
                if (it.isJsonObject) Gson().fromJson(it, RateService::class.java)
                else RateService().apply { question = it.asString }
            }
            // The adapter gets the same list, so bar changes reach the entries that submit sends.
            rvRateService.adapter = RateServiceAdapter(this, this, this, rateList)
        } else if (url == updateRatingUrl) {
            // Only a successful submit closes the screen; errors leave it open for another try.
            toast(this, getString(R.string.feedbackMessage))
            finish()
        }
    }

    override fun error(error: String) {
        toast(this, error)
    }

    /**
     * Failures of both calls are shown the same way.
     */
    override fun failure(message: String, url: String) {
        toast(this, message)
    }
}
