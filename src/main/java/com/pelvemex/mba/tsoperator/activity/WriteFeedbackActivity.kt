/*
 * Collects a name, email, mobile number, feedback text and a feedback category, then posts them to
 * the feedback endpoint. onCreate inflates the binding, then init fills the category spinner from
 * AppData and wires the click listeners, and setColorTheme applies saved colors. Submit copies the
 * fields into member vars and validates them in order; feedbackApi builds a FeedbackRequest and
 * hands the call to ApiRepo with this activity as the ApiListener, whose success, error and
 * failure callbacks handle the outcome. A successful response shows a dialog whose OK button
 * clears the form.
 */
package com.pelvemex.mba.tsoperator.activity

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import com.pelvemex.mba.tsoperator.R
import com.pelvemex.mba.tsoperator.api.APIClient
import com.pelvemex.mba.tsoperator.api.ApiInterface
import com.pelvemex.mba.tsoperator.api.ApiRepo
import com.pelvemex.mba.tsoperator.app_data.AppData
import com.pelvemex.mba.tsoperator.databinding.ActivityWriteFeedbackBinding
import com.pelvemex.mba.tsoperator.listener.ApiListener
import com.pelvemex.mba.tsoperator.listener.DialogButtonListener
import com.pelvemex.mba.tsoperator.pojo.angular_meta.FeedbackType
import com.pelvemex.mba.tsoperator.pojo.feedback.FeedbackModel
import com.pelvemex.mba.tsoperator.pojo.feedback.feedback_request.FeedbackRequest
import com.pelvemex.mba.tsoperator.pref.ModelPreferencesManager
import com.pelvemex.mba.tsoperator.util.common.changeColorCode
import com.pelvemex.mba.tsoperator.util.common.edgeToEdge
import com.pelvemex.mba.tsoperator.util.common.isEmailValid
import com.pelvemex.mba.tsoperator.util.common.updateFirebase
import com.pelvemex.mba.tsoperator.util.dialog.DialogUtils
import com.pelvemex.mba.tsoperator.util.extentions.isNetworkAvailable
import com.pelvemex.mba.tsoperator.util.extentions.noNetworkToast
import com.pelvemex.mba.tsoperator.util.extentions.toast

class WriteFeedbackActivity : AppCompatActivity(), View.OnClickListener, ApiListener, DialogButtonListener {
    private val TAG = "WriteFeedbackActivity"
    private lateinit var binding: ActivityWriteFeedbackBinding

    private var userName = ""
    private var email = ""
    private var mobile = ""
    /**
     * Set only by the spinner's selection callback, so it stays empty, and is sent empty, when no
     * feedback types were loaded.
     */
    private var depId: String = ""

    private var feedback = ""

    /**
     * Assigned only when AppData holds feedback types; the spinner listener that reads it is
     * registered in that same case, so it is never read unassigned.
     */
    private lateinit var feedbackType: List<FeedbackType>
    /**
     * Holds the type names in the same order as feedbackType, so a spinner position indexes both
     * lists.
     */
    private val feedbackOn = ArrayList<String>()
    /**
     * The request's string form, used as the url key passed to ApiRepo and in the log.
     */
    private lateinit var feedbackUrl: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWriteFeedbackBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Allow app content to run behind system bars for edge-to-edge UI
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // Applied only on Android 14 and above; edgeToEdge below runs on every version.
            WindowCompat.setDecorFitsSystemWindows(window, false)
        }
        // Apply edge-to-edge insets
        edgeToEdge(binding.root)

        init()
        /**to set the color theme according to the saved app color response*/
        setColorTheme()
    }

    /**to set the color theme according to the saved app color response*/
    fun setColorTheme() {

        // Null when no color response has been saved, in which case the layout's default colors
        // are kept.
        val staticDataResponse = ModelPreferencesManager.getAppColorResponse()
        if (staticDataResponse != null) {
            val iconsAndButtonsColor = staticDataResponse.iconsAndButtonsColor
            changeColorCode(
                iconsAndButtonsColor,
                binding.btnSubmit,
                11,
                staticDataResponse.textTitleColor
            )
            /**change color code of toolbar background*/
            changeColorCode(
                staticDataResponse.navBgColor, binding.toolbar.toolbar, 3,
                staticDataResponse.textTitleColor
            )
            /** change the toolbar title and back icon color */
            changeColorCode(
                staticDataResponse.textFieldPlaceholderColor,
                binding.toolbar.tvBack, 0,
                staticDataResponse.textFieldPlaceholderColor
            )
            // Color.parseColor throws if the saved placeholder color is not a valid color string.
            binding.toolbar.toolbarImageBack.setColorFilter(
                Color.parseColor(
                    staticDataResponse.textFieldPlaceholderColor
                ), android.graphics.PorterDuff.Mode.SRC_IN
            )
        }
    }

    /**
     * Initializes the view and sets click listeners.
     */
    private fun init() {
        binding.toolbar.tvBack.text = getString(R.string.writeFeedback)

        // With an empty list the spinner gets no adapter and depId stays empty.
        if (AppData.feedbackTypesHash.isNotEmpty()) {
            feedbackType = AppData.feedbackTypesHash
            feedbackOnSpinner()
        }

        clickListener()
    }

    /**
     * Sets up the feedback type spinner.
     */
    private fun feedbackOnSpinner() {

        // The name!! throws if any feedback type has a null name.
        for (i in 0..feedbackType.size - 1) {
            feedbackOn.add(feedbackType[i].name!!)
        }

        // Set adapter for spinner
        val array_spinner_boarding_stage =
            ArrayAdapter<String?>(this, R.layout.spinner_layout, feedbackOn)
        binding.spinnerFeedbackOn.adapter = array_spinner_boarding_stage

        binding.spinnerFeedbackOn.setOnItemSelectedListener(object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parentView: AdapterView<*>,
                selectedItemView: View?,
                position: Int,
                id: Long
            ) {
                Log.d(TAG, "depId ${feedbackType[position].id}")
                // Android spinners report their initial selection once laid out, so position 0
                // normally sets depId before the user touches the spinner.
                depId = feedbackType[position].id.toString()

            }

            override fun onNothingSelected(parentView: AdapterView<*>) {
            }
        })

    }

    /**
     * Sets click listeners for the back and submit buttons.
     */
    private fun clickListener() {
        binding.toolbar.btnBack.setOnClickListener(this)
        binding.btnSubmit.setOnClickListener(this)
    }

    /**
     * Handles click events.
     */
    override fun onClick(v: View?) {

        // A null view matches neither id and is ignored.
        if (v?.id == R.id.btn_back) {
            onBackPressed()
        } else if (v?.id == R.id.btnSubmit) {
            userName = binding.etUsername.text.toString()
            email = binding.etEmailAddress.text.toString()
            mobile = binding.etMobileNumber.text.toString()
            feedback = binding.etFeedback.text.toString()


            // Only the first failing check is shown; for example an empty mobile gives the
            // enter-mobile message, while "12345" passes that check and fails the length test
            // because 5 < 10. Only a length below 10 is rejected here.
            if (userName.isEmpty()) {
                toast(this, "Please enter a username")
            } else if (email.isEmpty() || (!email.isEmailValid()))
                toast(this, "Please enter a valid email id")
            else if (mobile.isEmpty())
                toast(this, "Please enter mobile number")
            else if (mobile.isEmpty() || mobile.length < 10)
                toast(this, "Please enter valid mobile number")
            else if (binding.etFeedback.text!!.isEmpty())
                toast(this, "Please enter your comments")
            else {
                // Called before the network check, so it runs even when the device is offline.
                updateFirebase("feedback", "feedback", this)

                if(isNetworkAvailable(this)) {
                    feedbackApi()
                }else{
                    noNetworkToast(this)
                }
            }
        }
    }

    /**
     * method to hit write feedback api
     */
    private fun feedbackApi() {
        // The !! throws if APIClient returns no client.
        val apiInterface =
            APIClient.getClient()!!.create(ApiInterface::class.java)
        val params = FeedbackRequest()
        params.mobileNumber = mobile
        params.name = userName
        params.email = email
        params.deptId = depId
        params.message = feedback
        // Creating the call does not send it; ApiRepo is given the call to execute.
        val feedbackCall = apiInterface.writeFeedback(params)
        feedbackUrl = feedbackCall.request().toString()
        Log.d(TAG, "feedbackCall: feedbackUrl $feedbackUrl")
        ApiRepo.callRetrofit(
            feedbackCall,
            this,
            feedbackUrl,
            this,
            binding.progressBar.progressBar,
            this
        )
    }

    /**
     * Handles success response from the API.
     */
    override fun success(url: String, response: Any) {
        // The cast throws if ApiRepo delivers any type other than FeedbackModel for this call.
        val feedbackModel = response as FeedbackModel

        Log.d(
            TAG,
            "message ${feedbackModel.message} " + feedbackModel.success
        )

        // A false or null success flag shows nothing and leaves the form filled.
        if (feedbackModel.success == true) {
            thankYouDialog()
        }
    }
    /**
     * Handles error from the API.
     */
    override fun error(error: String) {
        toast(this, error)
    }

    /**
     * Handles failure response from the API.
     */
    override fun failure(message: String, url: String) {
        toast(this, message)
    }

    /**
     * Displays a thank you dialog after feedback submission.
     */
    private fun thankYouDialog() {
        DialogUtils.customSingleButtonDialog(
            this,
            getString(R.string.feedbackMessage),
            getString(R.string.okay),
            R.drawable.ic_right,
            this
        )
    }
    /**
     * Handles the button click on the thank you dialog.
     */
    override fun onOkButtonClick() {
        // Clearing the views lets the next submit start from empty fields.
        binding.etUsername.setText("")
        binding.etEmailAddress.setText("")
        binding.etMobileNumber.setText("")
        binding.etFeedback.setText("")
        // Resets the category to the first type, which in turn sets depId through the selection
        // listener whenever the selection actually changes.
        binding.spinnerFeedbackOn.setSelection(0)
        binding.etUsername.requestFocus()

        // depId is not cleared here; it keeps following the spinner's selection.
        userName = ""
        email = ""
        mobile = ""

        feedback = ""
    }
}
