/*
 * Shows the operator's contact details in one of two layouts, chosen by AppData.sortWithCity.
 * onCreate sets up the window and theme, then init requests either the plain contact list or the
 * city-grouped list. Responses come back through success(), which compares the request URL string
 * with the one stored when the call was built, fills the matching list and attaches its adapter.
 * In plain mode a helpline entry built from AppData is added to contactList as a row. In city mode
 * the same details fill a fixed header instead. Row taps arrive through onClick(view, position)
 * and open the dialer or an email chooser.
 */
package com.pelvemex.mba.tsoperator.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelvemex.mba.tsoperator.R
import com.pelvemex.mba.tsoperator.adapter.ContactUsAdapter
import com.pelvemex.mba.tsoperator.adapter.ContactUsExpandedAdapter
import com.pelvemex.mba.tsoperator.api.APIClient
import com.pelvemex.mba.tsoperator.api.ApiInterface
import com.pelvemex.mba.tsoperator.api.ApiRepo
import com.pelvemex.mba.tsoperator.app_data.AppData
import com.pelvemex.mba.tsoperator.databinding.ActivityContactUsBinding
import com.pelvemex.mba.tsoperator.listener.ApiListener
import com.pelvemex.mba.tsoperator.listener.OnItemClickListener
import com.pelvemex.mba.tsoperator.pojo.contact_us.ContactUs
import com.pelvemex.mba.tsoperator.pojo.contact_us.ContactUsCity
import com.pelvemex.mba.tsoperator.pref.ModelPreferencesManager
import com.pelvemex.mba.tsoperator.util.common.changeColorCode
import com.pelvemex.mba.tsoperator.util.common.edgeToEdge
import com.pelvemex.mba.tsoperator.util.common.getColoredSpanned
import com.pelvemex.mba.tsoperator.util.common.updateFirebase
import com.pelvemex.mba.tsoperator.util.extentions.gone
import com.pelvemex.mba.tsoperator.util.extentions.isNetworkAvailable
import com.pelvemex.mba.tsoperator.util.extentions.noNetworkToast
import com.pelvemex.mba.tsoperator.util.extentions.toast
import com.pelvemex.mba.tsoperator.util.extentions.visible
import retrofit2.Call

class ContactUsActivity : AppCompatActivity(), View.OnClickListener, ApiListener, OnItemClickListener {
    private val TAG: String = ContactUsActivity::class.java.simpleName
    private lateinit var contactUsAdapter: ContactUsAdapter
    private lateinit var contactUsExpandedAdapter: ContactUsExpandedAdapter
    private lateinit var layoutManager: RecyclerView.LayoutManager

    private lateinit var binding: ActivityContactUsBinding

    /**
     * Set from the built request in contactUsApi and compared in success() to route the response;
     * contactUsSortWithCityUrl does the same for the city endpoint.
     */
    private var contactUsUrl = ""
    private var contactUsSortWithCityUrl = ""

    private var contactList = mutableListOf<ContactUs>()
    private var contactListSortWithCity = mutableListOf<ContactUsCity>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityContactUsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // On API 34 and above the window is told not to fit system windows, so content can draw
        // behind the system bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            WindowCompat.setDecorFitsSystemWindows(window, false)
        }
        edgeToEdge(binding.root)

        updateFirebase("contactus", "contactUs", this)

        init()
        setColorTheme()

        // Both the helpline number and the email must be non-empty. The entry is added only in
        // plain mode, so in city mode these values appear only in the header.
        if (AppData.customerHelplineNumber.length > 0 && AppData.operatorEmail.length > 0) {
            if (!AppData.sortWithCity) {
                val contactUs =
                    ContactUs()  // CALLING CUSTOMER complaint
                contactUs.address = "Email : " + AppData.operatorEmail
                contactUs.name = "E-ticket & E-Payment related issues"
                contactUs.contactDetails = AppData.customerHelplineNumber.toString()
                contactList.add(contactUs)               // adding customer complaint
            }
        }

        if (AppData.sortWithCity) {
            binding.layoutContactUs.layoutLocation.gone()
            binding.layoutNormal.visible()
            binding.layoutContactUs.tvName.text = "E-ticket & E-Payment related issues"
            val email = "Email : " + AppData.operatorEmail
            binding.layoutContactUs.tvAddress.setTextColor(resources.getColor(R.color.colorBlue))
            val arrayEmail = email.split(":")
            val resultEmail = getColoredSpanned("Email :", "#7e7e8c")
            val resultEmailValue = getColoredSpanned(arrayEmail[1].trim().toString(), "#1034d9")
            // The two colored strings are joined with spaces and parsed as HTML so both colors
            // show in one TextView.
            binding.layoutContactUs.tvAddress.text =
                Html.fromHtml("$resultEmail  $resultEmailValue")
            // Tapping the address emails AppData.operatorEmail directly, not the parsed text.
            binding.layoutContactUs.tvAddress.setOnClickListener {
                sendEmail(AppData.operatorEmail)
            }
            // Two comma-separated helpline numbers are shown in separate views
            if (AppData.customerHelplineNumber?.contains(",") == true) {
                val mobileNumArray = AppData.customerHelplineNumber.split(",")

                // Only an exact two-way split fills the phone views. For "111,222", mob1 is "111"
                // and mob2 is "222", and tvPhoneNo1 shows ",222". Three or more parts leave both
                // views untouched.
                if (mobileNumArray.size == 2) {
                    val mob1 = mobileNumArray[0]
                    val mob2 = mobileNumArray[1]

                    val resultMobile = getColoredSpanned("Phone No. :", "#7e7e8c")
                    val resultMobileValue = getColoredSpanned(mob1.toString(), "#1034d9")
                    binding.layoutContactUs.tvPhoneNo.text =
                        Html.fromHtml("$resultMobile  $resultMobileValue")
                    // tvPhoneNo1 is made visible only when the second part is not empty; its click
                    // listener is set either way.
                    if(mob2.length > 0){
                        binding.layoutContactUs.tvPhoneNo1.visible()
                        binding.layoutContactUs.tvPhoneNo1.text = "," + mob2
                    }
                    binding.layoutContactUs.tvPhoneNo.setOnClickListener {
                        call(mob1)
                    }
                    binding.layoutContactUs.tvPhoneNo1.setOnClickListener {
                        call(mob2)
                    }
                }
            } else {
                // With no comma, the whole helpline string is shown and dialed as one number.
                val resultMobile = getColoredSpanned("Phone No. :", "#7e7e8c")
                val resultMobileValue =
                    getColoredSpanned(AppData.customerHelplineNumber, "#1034d9")
                binding.layoutContactUs.tvPhoneNo.text =
                    Html.fromHtml("$resultMobile  $resultMobileValue")
                binding.layoutContactUs.tvPhoneNo.setOnClickListener {
                    call(AppData.customerHelplineNumber)
                }
            }
        } else {
            // In plain mode the header is hidden because the helpline entry appears as a list row.
            binding.layoutNormal.gone()
        }
    }

    /**
     * Reads the saved color response and does nothing when it is null. The toolbar takes
     * navBgColor with the title color, and the back label and back icon take
     * textFieldPlaceholderColor. Color.parseColor throws IllegalArgumentException if that string
     * is not a valid color.
     */
    fun setColorTheme() {
        var mAppColorResponse = ModelPreferencesManager.appColorResponse
        if (mAppColorResponse != null) {
            /* SET HEADER_BG_COLOR */
            val toolbar = mAppColorResponse.navBgColor
            changeColorCode(toolbar, binding.toolbar.toolbar, 3, mAppColorResponse.textTitleColor)

            val dashboardBgColor = mAppColorResponse.textFieldPlaceholderColor
            changeColorCode(dashboardBgColor, binding.toolbar.tvBack, 0, mAppColorResponse.textFieldPlaceholderColor)

            val backButtonColor = Color.parseColor(mAppColorResponse.textFieldPlaceholderColor)
            binding.toolbar.toolbarImageBack.setColorFilter(backButtonColor, PorterDuff.Mode.SRC_IN)
        }
    }

    /**
     * Exactly one endpoint is requested, depending on sortWithCity. Adapters are attached only in
     * success(), so with no network the RecyclerView gets no adapter and only a toast appears.
     */
    private fun init() {
        binding.toolbar.tvBack.text = getString(R.string.contactUs)
        clickListener()
        if (isNetworkAvailable()) {
            if (AppData.sortWithCity) {
                contactUsSortWithCityApi()
            } else {
                contactUsApi()
            }
        } else {
            noNetworkToast()
        }
    }

    private fun clickListener() {
        binding.toolbar.btnBack.setOnClickListener(this)
    }

    /**
     * Builds a new layout manager and adapter over contactList each time it is called.
     */
    private fun setContactUsAdapter() {
        layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.rvContactUs.layoutManager = layoutManager
        contactUsAdapter = ContactUsAdapter(this, contactList, this)
        binding.rvContactUs.adapter = contactUsAdapter
    }

    private fun setContactUsSortWithCityAdapter() {
        layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.rvContactUs.layoutManager = layoutManager
        contactUsExpandedAdapter = ContactUsExpandedAdapter(this, contactListSortWithCity, this)
        binding.rvContactUs.adapter = contactUsExpandedAdapter
    }

    /* START CONTACT US CALL API */
    private fun contactUsApi() {
        // getClient() returning null throws a NullPointerException here.
        val retrofit = APIClient.getClient()!!
        val apiInterface = retrofit.create(ApiInterface::class.java)
        val call: Call<List<ContactUs>> = apiInterface.contactUs()
        // The request's string form is stored and also passed to callRetrofit as the url.
        // success() matches its url argument against this field to decide which list the response
        // belongs to.
        contactUsUrl = call.request().toString()
        Log.d(TAG, "aboutUsCall: contactUsUrl $contactUsUrl")
        ApiRepo.callRetrofit(
            call,
            this@ContactUsActivity,
            contactUsUrl,
            this,
            binding.progressBar.progressBar,
            this@ContactUsActivity
        )
    }

    private fun contactUsSortWithCityApi() {
        val retrofit = APIClient.getClient()!!
        val apiInterface = retrofit.create(ApiInterface::class.java)
        val call: Call<List<ContactUsCity>> = apiInterface.contactUsSortWithCity()
        contactUsSortWithCityUrl = call.request().toString()
        Log.d(TAG, "contactUsSortWithCityCall: contactUsSortWithCityUrl $contactUsSortWithCityUrl")
        ApiRepo.callRetrofit(
            call,
            this@ContactUsActivity,
            contactUsSortWithCityUrl,
            this,
            binding.progressBar.progressBar,
            this@ContactUsActivity
        )
    }

    /* END CONTACT US CALL API */

    /* START ON CLICK */
    override fun onClick(v: View?) {
        // Only the back button is handled; other ids do nothing.
        when (v?.id) {
            R.id.btn_back -> {
                onBackPressed()
            }
        }
    }

    override fun onClick(view: View, position: Int) {
        // Any exception, such as no app being able to handle the intent, is logged and swallowed
        // so a tap cannot crash the screen.
        try {
            // The view tag is treated as a comma-separated string; a tag ending in ",phone" dials
            // its first part, any other tag is used as an email address. The first part is skipped
            // when empty.
            if (view.tag.toString().endsWith(",phone")) {
                val phoneNumber = view.tag.toString().split(",")
                if (phoneNumber[0].isNotEmpty()) {
                    call(phoneNumber[0])
                }
            } else {
                val emailId = view.tag.toString().split(",")
                if (emailId[0].isNotEmpty()) {
                    sendEmail(emailId[0])
                }
            }
        } catch (e: Exception) {
            Log.d(TAG, "exceptionMsg " + e.message)
        }
    }

    /**
     * The two checks are independent and each appends with addAll, so a second success for the
     * same URL adds the rows again. In plain mode the fetched rows join the helpline entry in the
     * same list.
     */
    override fun success(url: String, response: Any) {
        if (contactUsUrl == url) {
            // The response is cast without checking; a payload of another type fails here with a
            // ClassCastException.
            contactList.addAll(response as MutableList<ContactUs>)
            setContactUsAdapter()

        }
        if (contactUsSortWithCityUrl == url) {
            contactListSortWithCity.addAll(response as MutableList<ContactUsCity>)
            setContactUsSortWithCityAdapter()
        }
    }

    /**
     * API errors are only shown as a toast; the lists stay as they are.
     */
    override fun error(error: String) {
        toast(error)
    }

    /**
     * The url is ignored, so a failure looks the same for either endpoint.
     */
    override fun failure(message: String, url: String) {
        toast(message)
    }

    /* END ON CLICK */

    /* START CALL BUTTON */
    private fun call(mobile: String) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user must place the
        // call.
        val callIntent = Intent(Intent.ACTION_DIAL)
        callIntent.data = Uri.parse("tel:$mobile")
        startActivity(callIntent)
    }
    /* END CALL BUTTON */

    // Helper method to start the chooser
    /* START E-MAIL BUTTON */
    fun sendEmail(emailAddress: String) {
        // ACTION_SENDTO with a mailto URI limits the choice to email apps. The subject, body and
        // chooser title all come from R.string.empty.
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.fromParts("mailto", emailAddress, null)
            putExtra(Intent.EXTRA_SUBJECT, getString(R.string.empty))
            putExtra(Intent.EXTRA_TEXT, getString(R.string.empty))
        }
        // Called from the address click listener, this startActivity has no try/catch around it,
        // unlike calls from the row onClick.
        startActivity(Intent.createChooser(intent, getString(R.string.empty)))
    }
    /* END E-MAIL BUTTON */
}
