/*
 * Hosts the app's bottom-navigation screens and the work that surrounds them. onCreate binds the
 * navigation controller to the bottom bar, hides tabs by menu position, tints them from stored
 * color codes, shows any pending cloud-message popup, fetches an FCM token when none is stored,
 * and records whether virtual payment is offered. Results from picker screens come back through
 * onActivityResult and are passed to the HomeFragment inside the nav host. Location permission
 * leads to getLastKnownLocation, which resolves a city name into gpsCityName and then asks
 * HomeFragment to refresh; notification permission is checked afterwards. State is shared through
 * ModelPreferencesManager keys and AppData fields.
 */
package com.pelvemex.mba.tsoperator.activity

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import com.pelvemex.mba.tsoperator.R
import com.pelvemex.mba.tsoperator.activity.ui.home.HomeFragment
import com.pelvemex.mba.tsoperator.app_data.AppData
import com.pelvemex.mba.tsoperator.databinding.ActivityHomeBinding
import com.pelvemex.mba.tsoperator.databinding.PopupNotificationBinding
import com.pelvemex.mba.tsoperator.listener.AlertDialogListener
import com.pelvemex.mba.tsoperator.listener.ApiListener
import com.pelvemex.mba.tsoperator.pojo.angular_meta.AppColorCodes
import com.pelvemex.mba.tsoperator.pref.ModelPreferencesManager
import com.pelvemex.mba.tsoperator.util.common.MyContextWrapper
import com.pelvemex.mba.tsoperator.util.common.edgeToEdgeFromOnlyTop
import com.pelvemex.mba.tsoperator.util.common.firebaseLogEvent
import com.pelvemex.mba.tsoperator.util.dialog.DialogUtils
import com.pelvemex.mba.tsoperator.util.extentions.toast
import com.bumptech.glide.Glide
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.messaging.FirebaseMessaging
import java.io.IOException
import java.util.Locale

/**
 * Implements ApiListener for network callbacks, and AlertDialogListener so the exit dialog's
 * buttons call back into okClick and cancelClick.
 */
class HomeActivity : AppCompatActivity(), ApiListener, AlertDialogListener {
    private val TAG = "HomeActivity"

    /**
     * Set only when the launching intent carries the navigateFrom extra; otherwise it stays null.
     */
    private var navigateFrom: String? = null
    private lateinit var binding: ActivityHomeBinding
    /**
     * Holds the exit confirmation so okClick and cancelClick can dismiss it before acting.
     */
    private var dialog: AlertDialog? = null

    /**
     * Assigned in onCreate; hideView and the tint code dereference it with !!, so they must run
     * after that assignment.
     */
    var navView: BottomNavigationView? = null
    /**
     * Stays empty until getCityName resolves a locality.
     */
    private var gpsCityName = "";

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) { // Android 14 and above.
            WindowCompat.setDecorFitsSystemWindows(window, false)
        }

        edgeToEdgeFromOnlyTop(binding.root)

        // The page-view analytics event is logged only when the launch came from SplashActivity.
        if (intent.hasExtra(getString(R.string.navigateFrom))) {
            navigateFrom = intent.getStringExtra(getString(R.string.navigateFrom))
            if (navigateFrom == SplashActivity.TAG)
                firebaseLogEvent(this@HomeActivity, "home_page", "home_page", "home page")
        }
        checkForNotification()
        Log.d("TAG", "onCreate: default shared prefrence " + ModelPreferencesManager.selectedLanguage)

        Log.d("navigated back", "abcd")
        // A non-empty stored cloud message triggers the popup, and showNotificationAlert then
        // clears it, so each message is shown once.
        if (ModelPreferencesManager.getString("pref cloud message") != null) {
            if (ModelPreferencesManager.getString("pref cloud message")!!.length > 0) {
                showNotificationAlert()
                Log.d("sos",ModelPreferencesManager.getString("pref cloud message").toString())
            }
        }

        navView = findViewById(R.id.nav_view)

        val navController = findNavController(R.id.nav_host_fragment)
        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        val appBarConfiguration = AppBarConfiguration(
            setOf(
                R.id.navigation_home, R.id.navigation_my_booking, R.id.navigation_more, R.id.navigation_contact_us
            )
        )
        // Selecting a bottom-bar item now navigates to the matching destination in the nav host.
        navView!!.setupWithNavController(navController)
        var isViewMyBookings = intent.getBooleanExtra("isViewMyBookings", false)
        // Opening the bookings tab requires all three conditions: a general login, the intent
        // flag, and the tab's view being visible.
        if (AppData.isGeneralLogin() && isViewMyBookings) {
            if (navView!!.findViewById<View>(R.id.navigation_my_booking).visibility == View.VISIBLE) {
                navView!!.selectedItemId = R.id.navigation_my_booking
            }
        }
        if (!AppData.isGeneralLogin()) {
            // hideView takes a menu position, not an item id. Hiding an item leaves it in the
            // menu, so position 2 still names the same item after position 1 is hidden.
            hideView(1)
        }
        if (!AppData.showContactUs) {
            hideView(2)
        }

        //Changing bottom nav  color
        val appColorModel: AppColorCodes? = ModelPreferencesManager.appColorResponse
        if (appColorModel != null) {

            // ColorStateList picks the first state set that matches. Unchecked items therefore get
            // the shadow color, and the checked item gets navBgColor.
            val states = arrayOf(
                intArrayOf(-android.R.attr.state_checked),
                intArrayOf(android.R.attr.state_checked)
            )
            val colors = intArrayOf(
                ContextCompat.getColor(this, R.color.colorBlackShadow),
                Color.parseColor(appColorModel.navBgColor)
                //Add color for unchecked and checked states respectively
            )
            val colorStateList = ColorStateList(states, colors)
            navView!!.itemIconTintList = colorStateList
            navView!!.itemTextColor = colorStateList


        }
        // Resets these shared AppData flags each time the home screen is created.
        AppData.addMoney = false

        var fcmToken = ModelPreferencesManager.getString("pref fcm token")
        // The token is requested only when none is stored. The listener runs asynchronously after
        // onCreate has returned.
        if (fcmToken == null || fcmToken.isEmpty()) {
            FirebaseMessaging.getInstance().isAutoInitEnabled = true
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                if (!task.isSuccessful) {
                    Log.w("TAG", "getInstanceId failed", task.exception)
                    return@addOnCompleteListener
                } else {

                    // Get new FCM token
                    fcmToken = task.result

                    // Store and log
                    if (fcmToken != null && fcmToken!!.length > 0)
                        // Only a non-empty token is persisted, so the next launch skips the
                        // request.
                        ModelPreferencesManager.putString("pref fcm token", fcmToken!!)
                    Log.d("TAG", fcmToken!!)

                }
            }
        }
        AppData.nextDate = ""
        AppData.arrivalDate = ""

        // Recomputes the stored virtual-payment flag from AppData.payment_types on every create.
        isVirtualPaymentEnabled(AppData.payment_types)


    }

    companion object {
        /**
         * Both companion functions have empty bodies; calling them has no effect.
         */
        fun removeTextLabel() {
        }

        fun removeTextLabel2() {
        }
    }

    private fun requestForLocationPermission() {
        // The result arrives in onRequestPermissionsResult under request code 122.
        ActivityCompat.requestPermissions(
            this,
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
            LOCATION_PERMISSION_REQUEST_CODE
        )
    }

    /**
     * Successful responses are ignored here.
     */
    override fun success(url: String, response: Any) {
    }

    /**
     * Errors and failures are both logged and shown as a toast with the given text.
     */
    override fun error(error: String) {
        Log.d(TAG, "error $error")
        toast(error)
    }

    override fun failure(message: String, url: String) {
        Log.d(TAG, "message $message")
        toast(message)
    }


    /**
     * Only RESULT_OK is handled. A SCREEN_TAG extra marks a calendar result; its absence means a
     * city-picker result. Both branches expect the nav host's first child fragment to be a
     * HomeFragment, otherwise the cast throws ClassCastException.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            val selectedCityType: String?
            val selectedCityName: String?
            val selectedCityId: String?
            if (data?.getStringExtra(getString(R.string.SCREEN_TAG)) != null) {
                val screenTag: String? = data?.getStringExtra(getString(R.string.SCREEN_TAG))
                // A SCREEN_TAG other than CalendarActivity.TAG is silently dropped.
                if (CalendarActivity.TAG == screenTag) {
                    val dateStr: String =
                        data?.getStringExtra(getString(R.string.CALENDER_DATE)).toString()
                    val fragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
                    val fragmentList = fragment.childFragmentManager.fragments
                    (fragmentList[0] as HomeFragment).getCalenderDate(dateStr)
                }
            } else {
                // toString on a missing extra yields the literal text "null", so these three
                // values are never null.
                selectedCityType =
                    data?.getStringExtra(getString(R.string.SELECTED_CITY_TYPE)).toString()
                selectedCityName =
                    data?.getStringExtra(getString(R.string.SELECTED_CITY_NAME)).toString()
                selectedCityId =
                    data?.getStringExtra(getString(R.string.SELECTED_CITY_ID)).toString()
                // The city type chooses which preference pair to write. If it matches neither
                // string, nothing is stored, but the fragment is still notified.
                if (selectedCityType == getString(R.string.selectSource)) {
                    ModelPreferencesManager.putString("pref source", selectedCityName)
                    ModelPreferencesManager.putString("pref source id", selectedCityId)
                } else if (selectedCityType == getString(R.string.selectDestination)) {
                    ModelPreferencesManager.putString("pref dest", selectedCityName)
                    ModelPreferencesManager.putString("pref dest id", selectedCityId)
                }
                Log.d(
                    TAG,
                    "selectedCityName=> $selectedCityName selectedCityId $selectedCityId selectedCityType $selectedCityType"
                )
                val fragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
                val fragmentList = fragment.childFragmentManager.fragments
                (fragmentList[0] as HomeFragment).getDataFromActivity(
                    selectedCityId!!,
                    selectedCityName!!,
                    selectedCityType!!
                )
            }
        }
    }

    /**
     * On the home tab, Back asks for exit confirmation instead of leaving; every other tab uses
     * the default behavior.
     */
    override fun onBackPressed() {
        Log.d("back pressed", "12345")
        val bottom_nav_view = findViewById<BottomNavigationView>(R.id.nav_view)
        val selectedId = bottom_nav_view.selectedItemId
        if (selectedId == R.id.navigation_home) {
            dialog = DialogUtils.alertFunction(
                this@HomeActivity,
                resources.getString(R.string.exit),
                resources.getString(R.string.wantToExit),
                resources.getString(R.string.yes),
                resources.getString(R.string.no),
                this
            )
        } else if (selectedId == R.id.navigation_my_booking) {
            super.onBackPressed()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * finishAffinity closes every activity in this task's affinity, not just this one.
     */
    override fun okClick() {
        if (dialog != null && dialog!!.isShowing) {
            dialog?.cancel()
        }
        finish()
        finishAffinity()
    }

    override fun cancelClick() {
        if (dialog != null && dialog!!.isShowing) {
            dialog?.cancel()
        }
    }

    /**
     * Builds a non-cancelable popup from the stored cloud message and image. Messages of up to 95
     * characters use the small text view, and longer ones use the scrolling view; a 100-character
     * message, for example, goes to the scroll. The image view is hidden when no URL is stored.
     */
    private fun showNotificationAlert() {
        val imageUrl: String? =
            ModelPreferencesManager.getString("pref cloud image")
        val message: String? = ModelPreferencesManager.getString("pref cloud message")
        val builder = AlertDialog.Builder(this).create()
        val binding = PopupNotificationBinding.inflate(LayoutInflater.from(this))
        builder.setCancelable(false)
        val appColorResponse: AppColorCodes? = ModelPreferencesManager.appColorResponse
        // When appColorResponse or its color is null, the button keeps its default text color.
        val buttonColor = appColorResponse?.iconsAndButtonsColor
        if (buttonColor != null) {
            binding.cancelButton.setTextColor(Color.parseColor(buttonColor))
        }
        if (message?.length == 0 || message == null) {
            binding.fcmSmallMessage.visibility = View.GONE
            binding.fcmBigMessageScroll.visibility = View.GONE
        } else {
            if (message.toString().length <= 95) {
                binding.fcmSmallMessage.visibility = View.VISIBLE
                binding.fcmBigMessageScroll.visibility = View.GONE
                binding.fcmSmallMessage.text = message

            } else {
                binding.fcmSmallMessage.visibility = View.GONE
                binding.fcmBigMessageScroll.visibility = View.VISIBLE
                binding.fcmBigMessage.text = message
            }
        }

        if (imageUrl == null || imageUrl.length == 0) {
            binding.fcmImage.visibility = View.GONE
        } else {
            binding.fcmImage.visibility = View.VISIBLE
            Glide.with(this).load(imageUrl).into(binding.fcmImage)
        }

        // Both keys are cleared before the dialog shows, so a later onCreate will not show it
        // again.
        ModelPreferencesManager.putString("pref cloud message", null)
        ModelPreferencesManager.putString("pref cloud image", null)
        // The cancel button is the only way to close the popup, since outside touches and Back are
        // disabled.
        binding.cancelButton.setOnClickListener { builder.cancel() }
        builder.setView(binding.root)
        builder.show()
    }

    /**
     * Sets the process default locale and updates this activity's resources. Views already
     * inflated keep their text until they are recreated.
     */
    fun setLanguage(lang: String) {
        val myLocale = Locale(lang)
        Locale.setDefault(myLocale)
        val config: Configuration = resources.configuration
        config.setLocale(myLocale)
        resources.updateConfiguration(config, resources.displayMetrics)
    }

    /**
     * Wraps the base context with the stored language so resources resolve in it before onCreate
     * inflates anything.
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(
            MyContextWrapper.wrap(
                newBase!!,
                ModelPreferencesManager.selectedLanguage
            )
        )
    }

    /**
     * This is a case-sensitive substring test. For example, "Cash,Rb Pass" yields true, while null
     * or "rb pass" yields false.
     */
    private fun isVirtualPaymentEnabled(payment_types: String?) {
        Log.d("TAG", "isVirtualPaymentEnabled: ${payment_types?.contains("Rb Pass").toString()}")
        if (payment_types != null && payment_types.contains("Rb Pass")) {
            ModelPreferencesManager.putVirtualPayment(true)
        } else
            ModelPreferencesManager.putVirtualPayment(false)
    }

    fun hideView(index: Int) {
        // Uses the menu position; an index outside the menu's size throws
        // IndexOutOfBoundsException.
        val menu = navView!!.menu
        menu.getItem(index).isVisible = false
    }

    private lateinit var fusedLocationClient: FusedLocationProviderClient
    /**
     * Must match the code checked in onRequestPermissionsResult.
     */
    private val LOCATION_PERMISSION_REQUEST_CODE = 122

    /**
     * Only request code 122 is handled. The notification request (code 42) also returns here and
     * is ignored.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == LOCATION_PERMISSION_REQUEST_CODE) {
            // An empty grantResults array, which arrives when the request is interrupted, is
            // treated as a denial.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Fetch GPS location
                getLastKnownLocation()
            } else {
                // Permission denied, handle accordingly
                toast("Location Permission Denied")
                checkForNotification()
            }
        }


    }

    /**
     * Uses the first geocoder match's locality. If there is no match or an IOException occurs, the
     * result is the empty string. A null locality throws at the !! before gpsCityName is updated;
     * getLastKnownLocation catches that.
     */
    private fun getCityName(latitude: Double, longitude: Double): String {
        val geocoder = Geocoder(this, Locale.getDefault())
        var cityName: String = ""

        try {
            // This overload blocks the calling thread while it geocodes.
            val addresses: List<Address>? = geocoder.getFromLocation(latitude, longitude, 1)

            if (addresses != null && addresses.isNotEmpty()) {
                val address: Address = addresses[0]

                cityName = address.locality!!
            } else {
                // Location not found
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        gpsCityName = cityName
        return gpsCityName
    }

    private fun getLastKnownLocation() {
        // Either fine or coarse permission is enough to continue. Without both, fine location is
        // requested, and the flow re-enters through onRequestPermissionsResult.
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {

            ActivityCompat.requestPermissions(
                this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                LOCATION_PERMISSION_REQUEST_CODE
            )
            return
        }

        val locationResult: Task<Location> = fusedLocationClient.lastLocation
        // A null last location ends the flow quietly. Neither the fragment refresh nor the
        // notification check runs.
        locationResult.addOnSuccessListener { location: Location? ->
            if (location != null) {
                // Location retrieved successfully
                val latitude = location.latitude
                val longitude = location.longitude

                try {
                    getCityName(latitude, longitude)

                    // Uses the primary navigation fragment rather than the first child. The safe
                    // cast gives null when it is not a HomeFragment, which skips the refresh.
                    val res = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
                        .childFragmentManager.primaryNavigationFragment as? HomeFragment

                    res?.setGpsLocation();
                } catch (_: Exception) {

                }

                checkForNotification()

            }
        }
    }

    /**
     * Returns the last resolved city, or the empty string before any successful lookup.
     */
    fun getGpsCity() : String{
        return gpsCityName
    }


    /**
     * Grants are only logged. When a rationale is due, a Snackbar offers the settings screen.
     * Otherwise the permission is requested with code 42.
     */
    fun checkForNotification() {
        when {
            // Check if the permission is already granted
            ContextCompat.checkSelfPermission(
                this, Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED -> {
                // Permission is granted, you can now send notifications
                Log.e(HomeFragment.TAG, "User accepted the notifications!")
            }

            shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS) -> {
                // Show a rationale for the permission with a link to the notification settings
                val activity = this
                // Needs a view with id rootID in the current layout to anchor the Snackbar.
                Snackbar.make(
                    findViewById(R.id.rootID),
                    "Please enable notifications",
                    Snackbar.LENGTH_LONG
                ).setAction("Settings") {
                    // Opens this app's notification settings page, identified by its package name.
                    val notificationIntent = Intent(
                        Settings.ACTION_APP_NOTIFICATION_SETTINGS
                    ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
                    activity.startActivity(notificationIntent)
                }.show()
            }

            else -> {
                // Request the permission
                ActivityCompat.requestPermissions(
                    this, arrayOf(Manifest.permission.POST_NOTIFICATIONS), 42
                )

            }
        }

    }

}
