/*
 * Drives the home screen of a booking flow: the user picks a source, destination and dates, and
 * the fragment saves them through ModelPreferencesManager before starting AvailableRoutesActivity.
 * City lists come from one of two APIs, chosen by AppData.searchAutocomplete. Their replies return
 * through success, which tells the calls apart by the request text stored when each call was made,
 * and each successful city reply then triggers the deals call. The source, destination and id
 * fields mirror preference keys: init and getPrefData reload them on every resume, while onClick,
 * getDataFromActivity and setGpsLocation write them back. Side features include a draggable
 * promotional video or image, an offers carousel, recent searches, a chat popup and hire
 * shortcuts.
 */
package com.pelvemex.mba.tsoperator.activity.ui.home

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Outline
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.media.MediaPlayer
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.VideoView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelvemex.mba.tsoperator.R
import com.pelvemex.mba.tsoperator.activity.AvailableRoutesActivity
import com.pelvemex.mba.tsoperator.activity.CalendarActivity
import com.pelvemex.mba.tsoperator.activity.CityActivity
import com.pelvemex.mba.tsoperator.activity.HomeActivity
import com.pelvemex.mba.tsoperator.activity.MainActivity
import com.pelvemex.mba.tsoperator.activity.PackageBooking
import com.pelvemex.mba.tsoperator.adapter.OffersAdapter
import com.pelvemex.mba.tsoperator.adapter.RecentSearchAdapter
import com.pelvemex.mba.tsoperator.api.APIClient
import com.pelvemex.mba.tsoperator.api.ApiInterface
import com.pelvemex.mba.tsoperator.api.ApiRepo
import com.pelvemex.mba.tsoperator.app_data.AppData
import com.pelvemex.mba.tsoperator.databinding.FragmentHomeBinding
import com.pelvemex.mba.tsoperator.listener.ApiListener
import com.pelvemex.mba.tsoperator.listener.DialogListListener
import com.pelvemex.mba.tsoperator.listener.OnItemClickListener
import com.pelvemex.mba.tsoperator.pojo.angular_meta.AppColorCodes
import com.pelvemex.mba.tsoperator.pojo.angular_meta.OfferPage
import com.pelvemex.mba.tsoperator.pojo.deals.DealsModel
import com.pelvemex.mba.tsoperator.pojo.destination_pair.Destination
import com.pelvemex.mba.tsoperator.pojo.destination_pair.DestinationPairModel
import com.pelvemex.mba.tsoperator.pojo.destination_pair.Origin
import com.pelvemex.mba.tsoperator.pojo.destination_pair.Result
import com.pelvemex.mba.tsoperator.pojo.destination_pair_single.SingleDestinationPair
import com.pelvemex.mba.tsoperator.pojo.recent_search.RecentSearch
import com.pelvemex.mba.tsoperator.pref.ModelPreferencesManager
import com.pelvemex.mba.tsoperator.util.common.changeColorCode
import com.pelvemex.mba.tsoperator.util.common.firebaseLogEvent
import com.pelvemex.mba.tsoperator.util.common.getDateYMD
import com.pelvemex.mba.tsoperator.util.common.getDealsDialogVisibility
import com.pelvemex.mba.tsoperator.util.common.getTodayDate
import com.pelvemex.mba.tsoperator.util.common.getTodayDateDMMMYHm12
import com.pelvemex.mba.tsoperator.util.common.getTomorrowDate
import com.pelvemex.mba.tsoperator.util.common.isClosePromotion
import com.pelvemex.mba.tsoperator.util.common.setClosePromotion
import com.pelvemex.mba.tsoperator.util.common.updateFirebase
import com.pelvemex.mba.tsoperator.util.dialog.DialogUtils
import com.pelvemex.mba.tsoperator.util.extentions.gone
import com.pelvemex.mba.tsoperator.util.extentions.isNetworkAvailable
import com.pelvemex.mba.tsoperator.util.extentions.noNetworkToast
import com.pelvemex.mba.tsoperator.util.extentions.toast
import com.pelvemex.mba.tsoperator.util.extentions.visible
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.skyfishjy.library.RippleBackground
import java.net.HttpURLConnection
import java.net.URL
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import retrofit2.Call

class HomeFragment : Fragment(), OnItemClickListener, View.OnClickListener, ApiListener,
    DialogListListener {

    //variable declaration
    private lateinit var binding: FragmentHomeBinding
    /**
     * Each of these three holds the text of its request as built by Retrofit. success compares the
     * incoming url against them, ignoring case, to decide how to cast and handle the response.
     */
    private var destinationPairUrl = ""
    private var singleDestinationPairUrl  = ""
    private var dealsUrl = ""
    private lateinit var tvCurrentDate: TextView
    private var recentSearchList: List<RecentSearch> = ArrayList()
    private lateinit var tvSrc: TextView
    private lateinit var tvDest: TextView
    private lateinit var progressBar: ProgressBar
    private lateinit var tvRecentSearchTitle:TextView
    private lateinit var imageWhatsup: ImageView
    /**
     * The route currently chosen: the names shown in the two city fields and their ids. Ids can
     * arrive with a trailing ".0", which is removed before comparisons and before
     * navigateToAvailableRoute saves them.
     */
    private var source=""
    private var authToken =""
    private var sourceId=""
    private var destination=""
    /**
     * Set to true once a new source is chosen, in getDataFromActivity or setGpsLocation, so that
     * init does not write the stored destination back into the destination field. Picking a
     * destination sets it to false again.
     */
    private var clear = false
    private var destinationId=""
    private lateinit var destinationList: MutableList<Destination>
    /**
     * "Single" when the onward date field opened the calendar and "Round" when the return field
     * did. getCalenderDate reads it to decide which field the returned date fills.
     */
    private var selectedDateType=""
    /**
     * Saved under "pref return date" on every navigation. A recent-search selection does not reset
     * it, so that path carries over whatever value was last set here.
     */
    private var returnDate=""
    private lateinit var tvOptional:TextView
    private lateinit var layoutParent:LinearLayout
    /**
     * Both values are sent as text arguments of the destination pair request. init overwrites
     * appBimaEnabled with AppData.isBimaEnabled whenever that flag is not null.
     */
    private var appBimaEnabled = "false"
    private var responseFormat = "true"
    private var deviceId=""
    private var resultList: List<Result> =ArrayList()
    private var singleDestinationPairList: List<SingleDestinationPair> =ArrayList()
    /**
     * Distinct origin cities, rebuilt by createSourceList or createSourceListSingle and saved with
     * putOriginCity. Whether it is empty decides if the source picker opens in non-autocomplete
     * mode and if setGpsLocation does anything.
     */
    private var originList: MutableList<Origin> =ArrayList()
    private lateinit var offersList: List<OfferPage>
    private lateinit var offersAdapter: OffersAdapter
    private lateinit var layoutManagerOffers: RecyclerView.LayoutManager
    private lateinit var alertDialog: AlertDialog
    /**
     * Only init assigns this, and only to true, when a saved customer authentication token exists;
     * no code in this class sets it back. setRecentSearchAdapter uses it to choose between server
     * and offline recent searches.
     */
    private var isCustomerLoggedIn: Boolean = false
    private lateinit var recentSearchAdapter: RecentSearchAdapter
    private lateinit var layoutManagerRecentSearch: RecyclerView.LayoutManager
    private lateinit var imgTrackingo:ImageView
    private lateinit var imgTrackingoripple:RippleBackground

    companion object {
        val TAG = HomeFragment::class.java.simpleName
    }

    private var videoUri: Uri? = null
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Read by the prepared listener, which applies it as the starting volume, and flipped by the
     * mute button. A flip made before the player is prepared still takes effect, because the
     * listener reads the flag when it runs.
     */
    private var isVideoMuted = true // Start muted
    private var promotionalVideoView: VideoView? = null

    /**
     * applies the configured app colours to the home header, buttons and labels
     */
    fun setColorTheme() {
        // Nothing is restyled when no colour configuration has been saved, so the layout's own
        // colours stay in place.
        val appColorResponse: AppColorCodes? = ModelPreferencesManager.appColorResponse
        if (appColorResponse != null) {
            changeColorCode(
                appColorResponse.iconsAndButtonsColor,
                binding.btnSearch,
                11,
                appColorResponse.textTitleColor
            )
            // A null hideHomeBackgroundColor counts as false, so the header then gets the
            // configured home background colour.
            if (AppData.hideHomeBackgroundColor != null && AppData.hideHomeBackgroundColor!!) {
                binding.layoutHomeHeader.setBackgroundColor(Color.TRANSPARENT)
            } else {
                changeColorCode(
                    appColorResponse.homeBgColor,
                    binding.layoutHomeHeader,
                    4,
                    appColorResponse.textTitleColor
                )
            }
            changeColorCode(
                appColorResponse.homeHeadingTextColor,
                binding.tvTitle,
                0,
                appColorResponse.textFieldPlaceholderColor
            )
            changeColorCode(
                appColorResponse.iconsAndButtonsColor,
                binding.tvTodayDate,
                0,
                appColorResponse.iconsAndButtonsColor
            )
            changeColorCode(
                appColorResponse.iconsAndButtonsColor,
                binding.tvTomorrowDate,
                0,
                appColorResponse.iconsAndButtonsColor
            )
            changeColorCode(
                appColorResponse.homeHeadingTextColor,
                binding.tvRecentSearchTitle,
                0,
                appColorResponse.sectionHeaderTextColor
            )
            // Color.parseColor throws IllegalArgumentException for text it cannot read, and
            // nothing here catches it. SRC_IN paints each hire icon solid in that colour while
            // keeping the icon's transparent areas.
            val navBgColor = Color.parseColor(appColorResponse.navBgColor)
            binding.busHireBtn.setColorFilter(navBgColor, PorterDuff.Mode.SRC_IN)
            binding.packageBtn.setColorFilter(navBgColor, PorterDuff.Mode.SRC_IN)
            binding.carHireBtn.setColorFilter(navBgColor, PorterDuff.Mode.SRC_IN)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater rather than the inflater parameter,
        // without attaching to container. The root returned at the end becomes the fragment's
        // view.
        binding = FragmentHomeBinding.inflate(layoutInflater)

        tvCurrentDate = binding.tvSelectDate
        tvSrc = binding.tvSource
        tvDest = binding.tvDestination
        progressBar = binding.progressBar.progressBar
        tvRecentSearchTitle =binding.tvRecentSearchTitle
        tvOptional = binding.tvOptional
        layoutParent = binding.layoutParent
        binding.tvSelectDate.text = getTodayDate()
        imageWhatsup = binding.imgWhatsupChat
        imgTrackingo = binding.imgTrackingo
        imgTrackingoripple = binding.imgTrackingoRippleback

        // Reports the home screen to Firebase through the shared helper. The application context
        // is forced non-null, so this expects the fragment to be attached.
        updateFirebase(
            "home",
            "home",
            context?.applicationContext!!
        )

        // init fills the city fields and sets up logos, background and promotion. onResume calls
        // it again, so the same setup runs twice when the fragment first appears.
        init()
        if (!AppData.isGeneralLogin)
        {
            HomeActivity.removeTextLabel()
        }

        if (!AppData.showContactUs)
        {
            HomeActivity.removeTextLabel2()
        }

        setColorTheme()
        getPrefData()

        //setting Whatsapp icon
        if (AppData.isWhatsappChatEnabled)
        {
            imageWhatsup.visibility  = View.VISIBLE
            // The chat bubble image loads only when every level of the chat configuration is
            // present. Otherwise the icon shows with its layout drawable.
            if (ModelPreferencesManager.chatConfig!=null &&ModelPreferencesManager.chatConfig!!.chatConfiguration!=null && ModelPreferencesManager.chatConfig!!.chatConfiguration?.chat_bubble!=null) {
                Glide.with(this)
                    .load(ModelPreferencesManager.chatConfig!!.chatConfiguration?.chat_bubble).into(
                        imageWhatsup
                    )
            }
        }
        else
        {
            imageWhatsup.visibility  = View.GONE
        }

        // The tracking icon and its ripple need both a non-empty tracking URL and the home page
        // flag. The ripple animation starts only in that case.
        if(AppData.trackingo_url?.isNotEmpty() == true && AppData.showTrackMyBusIconOnHomePage) {
            imgTrackingo.visibility = View.VISIBLE
            imgTrackingoripple.visibility = View.VISIBLE
            imgTrackingoripple.startRippleAnimation()
        } else {
            imgTrackingo.visibility = View.GONE
            imgTrackingoripple.visibility = View.GONE
        }

        setRecentSearchAdapter()
        clickListener()
        // In autocomplete mode the city list is not fetched ahead of time here. Tapping the source
        // field calls singleDestinationPairApi instead.
        if (activity?.isNetworkAvailable()!!) {
            if (!AppData.searchAutocomplete) {
                destinationPairApi()
            }
        } else {
            activity?.noNetworkToast()
        }

        // AppData.offerPages is forced non-null before the try, so a null list throws here. Inside
        // the try, any failure while configuring the carousel hides it.
        if (AppData.offerPages!!.isNotEmpty()) {
            visible(binding.carouselView)
            try {
                offersList = ArrayList()
                offersList = AppData.offerPages!!
                binding.carouselView.setImageListener { position, imageView ->
                    imageView.scaleType =
                        ImageView.ScaleType.FIT_XY
                    Glide.with(requireActivity())
                        .load(offersList[position].bigImageUrl)
                        .into(imageView)
                }
                // An offer without an action URL opens its big image in a dialog. One with an
                // action URL is opened in whatever app handles the link.
                binding.carouselView.setImageClickListener { position ->
                    if (offersList[position].actionURL.isNullOrEmpty()) {
                        offersList[position].bigImageUrl?.let {
                            activity?.let { it1 ->
                                DialogUtils.imageDialog(
                                    it1, it)
                            }
                        }
                    } else {
                        try {
                            val url: String? = offersList[position].actionURL
                            var intent: Intent? = null
                            if (!url!!.startsWith("https://") && !url.startsWith(
                                    "http://"
                                )
                            ) {
                                intent = Intent(
                                    Intent.ACTION_VIEW, Uri.parse(
                                        "http://$url"
                                    )
                                )
                            } else {
                                intent =
                                    Intent(Intent.ACTION_VIEW, Uri.parse(url))
                            }
                            startActivity(intent)
                        } catch (e: Exception) {
                            Log.d(
                                TAG,
                                "Error opening URL " + e.message
                            )
                        }
                    }
                }
                // The page count is set after both listeners, so the carousel has its image and
                // click handlers before it asks for pages.
                binding.carouselView.pageCount = AppData.offerPages!!.size
            } catch (exceptionMsg: Exception) {
                Log.d(TAG, "exceptionMsg " + exceptionMsg.message)
                gone(binding.carouselView)
            }
        } else {
            gone(binding.carouselView)
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }


    /**
     * Checks the home item in the bottom navigation, then reloads the stored route and recent
     * searches. Values written to preferences while the fragment was in the background are shown
     * this way.
     */
    override fun onResume() {
        super.onResume()
        val navView: BottomNavigationView = requireActivity().findViewById(R.id.nav_view)
        navView.menu.findItem(R.id.navigation_home).isChecked = true
        Log.d(TAG,"recentSearchList "+recentSearchList.size)
        init()
        setRecentSearchAdapter()

        // The video resumes only if the promotion frame and the video view are both visible.
        // Neither holds after the promotion is closed, and the video view is hidden for an image
        // promotion.
        if (binding.flPromotional.visibility == View.VISIBLE &&
            promotionalVideoView?.visibility == View.VISIBLE) {
            promotionalVideoView?.start()
        }
    }

    /**
     * Pausing here and starting again in onResume keeps the video from playing while the fragment
     * is not in front.
     */
    override fun onPause() {
        super.onPause()
        promotionalVideoView?.pause()
    }

    /**
     * Releases the video view's player and drops the reference. A later onResume or onClick then
     * finds null and skips video calls until initializePromotionalContent sets the reference
     * again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        promotionalVideoView?.stopPlayback()
        promotionalVideoView?.suspend()
        promotionalVideoView = null
    }

    /**
     * destination pair api call
     */
    private fun destinationPairApi()
    {
        // Sends the Bima flag, response format and device id as arguments. The request text is
        // stored before the call starts, so success can recognise the reply.
        val apiInterface = APIClient.getClient()!!.create(ApiInterface::class.java)
        val destinationPairCall =
            apiInterface.destinationPair(
                appBimaEnabled,
                responseFormat,
                deviceId
            )

        // request() builds the request without executing it, so its text is available as a key at
        // once.
        destinationPairUrl = destinationPairCall.request().toString()
        Log.d(TAG, "destinationPairCall: destinationPairUrl $destinationPairUrl")
        ApiRepo.callRetrofit(
            destinationPairCall,
            this,
            destinationPairUrl, activity?.applicationContext!!, progressBar, activity as AppCompatActivity
        )
    }

    /**
     * single destination pair api call
     */
    private fun singleDestinationPairApi()
    {
        // Used only in autocomplete mode, from the source field click. Its success branch saves
        // the list and opens the source picker.
        val apiInterface = APIClient.getClient()!!.create(ApiInterface::class.java)
        val singleDestinationPairCall =
            apiInterface.singleDestinationPair()

        singleDestinationPairUrl = singleDestinationPairCall.request().toString()
        Log.d(TAG, "singleDestinationPairCall: singleDestinationPairUrl $singleDestinationPairUrl")
        ApiRepo.callRetrofit(
            singleDestinationPairCall,
            this,
            singleDestinationPairUrl,
            activity?.applicationContext!!,
            progressBar,
            activity as AppCompatActivity
        )
    }

    /**
     * Deals Api call
     */
    private fun dealsApi() {
        // Called from the success branches of both city APIs, so the deals popup can follow either
        // one.
        val apiInterface =APIClient.getClient()!!.create(ApiInterface::class.java)
        val dealsCall:Call<DealsModel> = apiInterface.deals()
        dealsUrl = dealsCall.request().toString()
        Log.d(TAG, "dealsCall: dealsUrl $dealsUrl")
        ApiRepo.callRetrofit(
            dealsCall,
            this,dealsUrl,
            activity?.applicationContext!!,
            progressBar, activity as AppCompatActivity
        )
    }

    /**
     * initialization data
     */
    private fun init() {

        // Preferences are read first, so source and destination hold the stored values before they
        // are shown.
        getPrefData()
        binding.tvSource.text = source

        // After a new source is picked, clear is true and the old destination is not restored. The
        // field stays blank until the user chooses a destination.
        if (!clear)
        binding.tvDestination.text = destination

        // Four cases. With the bus ticket text hidden, the title and corner logo go and the centre
        // logo shows the centre URL, falling back to bigLogo. Otherwise the corner logo shows the
        // home logo URL, falling back to bigLogo. The block that follows makes the same choice.
        if(AppData.isHideBusTicketText == true && !AppData.mobileHomeLogoCenterURL.isNullOrEmpty()){
            gone(binding.tvTitle)
            gone(binding.imgLogo)
            visible(binding.imgCenterLogo)
            activity?.let {
                Glide.with(it)
                    .load(AppData.mobileHomeLogoCenterURL)
                    .into(binding.imgCenterLogo)
            }
        }
        else if (AppData.isHideBusTicketText == true && AppData.mobileHomeLogoCenterURL.isNullOrEmpty()){
            gone(binding.tvTitle)
            gone(binding.imgLogo)
            visible(binding.imgCenterLogo)
            activity?.let {
                Glide.with(it)
                    .load(AppData.bigLogo)
                    .into(binding.imgCenterLogo)
            }
        }
        else if (!AppData.mobileHomeLogoURL.isNullOrEmpty()) {
            activity?.let {
                Glide.with(it)
                    .load(AppData.mobileHomeLogoURL)
                    .into(binding.imgLogo)
            }
        } else {
            activity?.let {
                Glide.with(it)
                    .load(AppData.bigLogo)
                    .into(binding.imgLogo)
            }
        }

        if(AppData.isHideBusTicketText == true && !AppData.mobileHomeLogoCenterURL.isNullOrEmpty()){
            gone(binding.tvTitle)
            gone(binding.imgLogo)
            visible(binding.imgCenterLogo)
            activity?.let {
                Glide.with(it)
                    .load(AppData.mobileHomeLogoCenterURL)
                    .into(binding.imgCenterLogo)
            }
        }
        else if (AppData.isHideBusTicketText == true && AppData.mobileHomeLogoCenterURL.isNullOrEmpty()){
            gone(binding.tvTitle)
            gone(binding.imgLogo)
            visible(binding.imgCenterLogo)
            activity?.let {
                Glide.with(it)
                    .load(AppData.bigLogo)
                    .into(binding.imgCenterLogo)
            }
        }
        else if (!AppData.mobileHomeLogoURL.isNullOrEmpty()) {
            activity?.let {
                Glide.with(it)
                    .load(AppData.mobileHomeLogoURL)
                    .into(binding.imgLogo)
            }
        } else {
            activity?.let {
                Glide.with(it)
                    .load(AppData.bigLogo)
                    .into(binding.imgLogo)
            }
        }
        // These popup detail keys are cleared every time init runs, so each visit to the home
        // screen starts without them.
        ModelPreferencesManager.removeString("isRoundTripPopupDetails")
        ModelPreferencesManager.removeString("popupDetails")
        Log.d(TAG,"backgroundImage===> "+AppData.backgroundImage)
        // Only null is checked here. When a value is present, the background image view is shown
        // and filled with it.
        if (AppData.backgroundImage !=null){
            activity?.let {
                visible(binding.imgBackground)
                binding.imgBackground.scaleType = ImageView.ScaleType.FIT_XY
                Glide
                    .with(it)
                    .load(AppData.backgroundImage)
                    .fitCenter()
                    .into(binding.imgBackground)
            }
        }

        //checking round trip
        if (AppData.isRoundTrip == true)
        {
            visible(binding.layoutReturn)
        }
        else
        {
            gone(binding.layoutReturn)
        }

        // Stores the flag as the text "true" or "false", which destinationPairApi then sends.
        AppData.isBimaEnabled?.let {
                appBimaEnabled = AppData.isBimaEnabled.toString()
            Log.d(TAG,"appBimaEnabled "+appBimaEnabled)
        }

        //check user has logged in or not
        if (ModelPreferencesManager.loginResponse?.body?.customer?.authenticationToken !=null) {
            isCustomerLoggedIn = true
            Log.d(TAG,"RecentSearch Customer Logged in")
        } else {
            Log.d(TAG,"RecentSearch Customer Not Logged in")
        }

        // allowPackageRequest is forced non-null, so init expects the app configuration to have
        // set it.
        if (AppData.allowPackageRequest!!) {
            binding.packagecontent.visibility = View.VISIBLE
        } else {
            binding.packagecontent.visibility = View.GONE
        }

        // The promotion shows only with a non-empty URL, a non-empty type and while
        // isClosePromotion() is false. The close button passes true to setClosePromotion, so the
        // promotion stays hidden on later init runs.
        if (AppData.appPromotionUrl != null && AppData.appPromotionUrl!!.isNotEmpty() &&
            !AppData.appPromotionType.isNullOrEmpty() &&
            !isClosePromotion()) {
            initializePromotionalContent(
                promotionUrl = AppData.appPromotionUrl ?: "",
                type = AppData.appPromotionType ?: ""
            )
        }
    }

    private fun initializePromotionalContent(
        promotionUrl: String,
        type: String,
    ) {
        // The frame is made visible first. An unknown type hides it again, so only "video" or
        // "image", in any letter case, keep it on screen.
        promotionalVideoView = binding.promotionalVideoView
        visible(binding.flPromotional)

        when (type.lowercase(Locale.ROOT)) {
            "video" -> {
                setupPromotionalVideo(promotionUrl)
                gone(binding.promotionalImageView)
                promotionalVideoView?.let { visible(it) }
                visible(binding.muteVideoBtn)
            }
            "image" -> {
                setupPromotionalImage(promotionUrl)
                gone(binding.muteVideoBtn)
                visible(binding.promotionalImageView)
                promotionalVideoView?.let { gone(it) }
            }
            else -> gone(binding.flPromotional)
        }
    }

    private fun setupPromotionalVideo(videoUrl: String) {
        // Parse the video URL
        videoUri = Uri.parse(videoUrl)
        // Clips the video to rounded corners of 12 dp, converted to pixels from the current
        // display density. For example, 12 dp is 36 px at a density of 3.
        promotionalVideoView?.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                val radius = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    12f, // Adjust to your desired corner radius
                    requireContext().resources.displayMetrics
                )
                outline.setRoundRect(0, 0, view.width, view.height, radius)
            }
        }
        promotionalVideoView?.clipToOutline = true

        promotionalVideoView?.apply {
            setVideoURI(videoUri)
            // Keeps the MediaPlayer so the mute button can change its volume later. Looping makes
            // the promotion repeat until it is closed.
            setOnPreparedListener { mp ->
                mediaPlayer = mp
                mp.isLooping = true
                // The same value goes to the left and right channels: 0 for muted and 1 for full
                // volume.
                mp.setVolume(if (isVideoMuted) 0f else 1f, if (isVideoMuted) 0f else 1f)
                
                // Set scaling mode
                mp.setOnVideoSizeChangedListener { _, _, _ ->
                    val params = layoutParams
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT
                    params.height = ViewGroup.LayoutParams.MATCH_PARENT
                    layoutParams = params
                    requestLayout()
                }
                
                start()

                // The timer starts only when the player is prepared, so slow loading also delays
                // the close button.
                Handler(Looper.getMainLooper()).postDelayed({
                    visible(binding.closeBtn)
                }, 3000) // Show close button after 3 seconds
            }

            // Returning false tells the framework that the error was not handled here, which
            // leaves VideoView's default error handling to run.
            setOnErrorListener { _, what, extra ->
                Log.e("videoError", "Video Error: what=$what extra=$extra")
                false
            }
        }

        // Dragging is enabled here for video promotions and in setupPromotionalImage for image
        // ones.
        setupPromotionalContentMovement()
    }

    private fun setupPromotionalImage(imageUrl: String) {
        val promotionalImageView = binding.promotionalImageView

        promotionalImageView.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                val radius = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    12f, // Adjust to your desired corner radius
                    requireContext().resources.displayMetrics
                )
                outline.setRoundRect(0, 0, view.width, view.height, radius)
            }
        }
        promotionalImageView.clipToOutline = true
        
        // Cross-fades the image in when loading finishes. The close button timer below starts at
        // once, not after the load.
        Glide.with(requireContext())
            .load(imageUrl)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(promotionalImageView)

        Handler(Looper.getMainLooper()).postDelayed({
            visible(binding.closeBtn)
        }, 3000) // Show close button after 3 seconds

        setupPromotionalContentMovement()
    }

    /**
     * Lets the user drag the promotion frame. Positions are set directly on view.x and view.y, so
     * the layout params stay unchanged.
     */
    private fun setupPromotionalContentMovement() {
        binding.flPromotional.setOnTouchListener(object : View.OnTouchListener {
            private var dX = 0f
            private var dY = 0f
            private var screenWidth = 0
            private var screenHeight = 0
            private var bottomNavHeight = 0

            override fun onTouch(view: View, event: MotionEvent): Boolean {
                // Screen size and the height of the activity's nav_view are measured on the first
                // touch and cached in the listener for later events.
                if (screenWidth == 0 || screenHeight == 0) {
                    val displayMetrics = view.context.resources.displayMetrics
                    screenWidth = displayMetrics.widthPixels
                    screenHeight = displayMetrics.heightPixels
                    bottomNavHeight = requireActivity().findViewById<BottomNavigationView>(R.id.nav_view).height
                }

                when (event.action) {
                    // Records the offset between the view's corner and the finger, so the view
                    // keeps its grip point instead of jumping under the finger. For example, a
                    // view at x 100 touched at raw x 150 gives dX = -50.
                    MotionEvent.ACTION_DOWN -> {
                        dX = view.x - event.rawX
                        dY = view.y - event.rawY
                    }
                    // Continuing that example, a finger at raw x 300 places the view at 250 before
                    // clamping. maxX is the screen width minus the view width, for example 1080 -
                    // 300 = 780.
                    MotionEvent.ACTION_MOVE -> {
                        val newX = event.rawX + dX
                        val newY = event.rawY + dY

                        // Calculate boundaries considering view size
                        val maxX = (screenWidth - view.width).toFloat()
                        // The bottom limit subtracts the bottom navigation height and the view
                        // height, then adds 36 px. With a 2000 px screen, a 150 px nav bar and a
                        // 400 px view, maxY is 1486. coerceIn throws when a maximum falls below
                        // zero, that is, for a view larger than the space.
                        val maxY = (screenHeight - bottomNavHeight - view.height + 36f)

                        // Constrain movement within screen bounds
                        view.x = newX.coerceIn(0f, maxX)
                        view.y = newY.coerceIn(0f, maxY)
                    }
                }
                // Returning true consumes every event, which keeps the frame receiving the move
                // events that follow ACTION_DOWN.
                return true
            }
        })
    }

    private fun getPrefData()
    {

        // Each value replaces its field only when the preference exists, so missing keys leave
        // earlier in-memory values untouched.
        if(ModelPreferencesManager.getString("pref source") !=null) {
            source = ModelPreferencesManager.getString("pref source")!!
        }

        if(ModelPreferencesManager.getString("pref source id") !=null) {
            sourceId = ModelPreferencesManager.getString("pref source id")!!
        }

        if(ModelPreferencesManager.getString("pref dest") !=null) {
            destination = ModelPreferencesManager.getString("pref dest")!!
        }

        if(ModelPreferencesManager.getString("pref dest id") !=null) {
            destinationId = ModelPreferencesManager.getString("pref dest id")!!
        }
        // The token is later passed to the deals dialog. A missing token leaves authToken as it
        // was.
        if(ModelPreferencesManager.loginResponse !=null) {
            ModelPreferencesManager.loginResponse?.body?.customer?.authenticationToken?.let {
                authToken = it
            }
        }
    }

    /**
     * click listener
     */
    private fun clickListener() {
        // Every control registers this fragment, and onClick dispatches on the view id.
        binding.btnRotate.setOnClickListener(this)
        binding.btnSearch.setOnClickListener(this)
        binding.tvSource.setOnClickListener(this)
        binding.tvDestination.setOnClickListener(this)
        binding.tvTodayDate.setOnClickListener(this)
        binding.tvTomorrowDate.setOnClickListener(this)
        binding.tvSelectDate.setOnClickListener(this)
        binding.tvSelectReturnDate.setOnClickListener(this)
        binding.imgClear.setOnClickListener(this)
        binding.busHireBtn.setOnClickListener(this)
        binding.carHireBtn.setOnClickListener(this)
        binding.packageBtn.setOnClickListener(this)
        binding.imgWhatsupChat.setOnClickListener(this)
        binding.imgTrackingo.setOnClickListener(this)
        binding.closeBtn.setOnClickListener(this)
        binding.muteVideoBtn.setOnClickListener(this)
    }

    /**
     * click listeners
     */
    override fun onClick(v: View?) {

        when (v?.id) {

            // Before the video is prepared, mediaPlayer is null and only the flag and icon change.
            // The prepared listener applies the flag later.
            R.id.muteVideoBtn -> {
                isVideoMuted = !isVideoMuted
                mediaPlayer?.setVolume(
                    if (isVideoMuted) 0f else 1f,
                    if (isVideoMuted) 0f else 1f
                )
                binding.muteVideoBtn.setImageResource(
                    if (isVideoMuted) R.drawable.ic_volume_mute
                    else R.drawable.ic_volume_on
                )
            }

            R.id.img_whatsup_chat -> {
                showPopup()
            }

            // Appends "/live_track" to the configured tracking URL and opens it with ACTION_VIEW.
            // startActivity throws ActivityNotFoundException if no app can open it, and nothing
            // catches that here.
            R.id.img_trackingo -> {
                updateFirebase(
                    "trackmybus",
                    "trackMyBus",
                    context?.applicationContext!!
                )
                val trackMyBusUrl = AppData.trackingo_url + "/live_track"
                val defaultBrowser = Intent(Intent.ACTION_VIEW)
                defaultBrowser.data = Uri.parse(trackMyBusUrl)
                startActivity(defaultBrowser)
            }

            // Reads the names from the fields and swaps names and ids only when both are set. All
            // four values are written back to preferences, so init restores the swapped route.
            R.id.btnRotate -> {
                source = binding.tvSource.text.toString()
                destination = binding.tvDestination.text.toString()

                if (source.isNotEmpty() && destination.isNotEmpty()) {

                    val tempL = destination
                    destination = source
                    source = tempL

                    val tempID = destinationId
                    destinationId = sourceId
                    sourceId = tempID

                    binding.tvSource.text = source
                    binding.tvDestination.text = destination

                    //put value in shared preferences
                    ModelPreferencesManager.putString("pref source", source)
                    ModelPreferencesManager.putString("pref source id", sourceId)

                    ModelPreferencesManager.putString("pref dest", destination)
                    ModelPreferencesManager.putString("pref dest id", destinationId)

                    //for rotation button animation
                    val animation: Animation =
                        AnimationUtils.loadAnimation(
                            activity,
                            R.anim.rotate_clockwise
                        )
                    binding.imgRotate.startAnimation(animation)

                        // After the swap, the destination list is rebuilt for the new source. It
                        // comes from resultList outside autocomplete mode and from the saved
                        // single pair list in autocomplete mode.
                        if (!AppData.searchAutocomplete) {
                            createSourceList()
                            createDestinationList()
                        }
                        else {
                            destinationList = ArrayList()
                            if (ModelPreferencesManager.singleDestinationPairList != null) {
                                singleDestinationPairList =
                                    ModelPreferencesManager.singleDestinationPairList!!
                            }
                            Log.d(TAG,"singleDestinationPairList==> "+singleDestinationPairList.size)
                            for (i in 0..singleDestinationPairList.size - 1) {
                                Log.d(TAG, singleDestinationPairList[i].id.toString().replace(".0","") + " ----- " + sourceId.replace(".0",""))
                                // Every city except the new source becomes a destination. Ids are
                                // compared after removing ".0", so an id printed as "7.0" matches
                                // a source id of "7". The list is saved only when it has entries.
                                if (singleDestinationPairList[i].id.toString().replace(".0","") != sourceId.replace(".0","")) {
                                    val dest = Destination()
                                    dest.id = singleDestinationPairList[i].id
                                    dest.name = singleDestinationPairList[i].name
                                    destinationList.add(dest)
                                }
                            }
                            if (destinationList.size > 0)
                                ModelPreferencesManager.putDestinationCity(destinationList)
                        }
                }

            }

            // Outside autocomplete mode, the picker opens with request code 1001 only if origins
            // were loaded. In autocomplete mode, the city list is fetched and success opens the
            // picker.
            R.id.tvSource -> {
                if (!AppData.searchAutocomplete) {
                    if (originList.size > 0) {
                        var srcIntent = Intent(activity, CityActivity::class.java)
                        srcIntent.putExtra(getString(R.string.CITY_SELECTION_TYPE), getString(R.string.SOURCE_SELECTION))
                        startActivityForResult(srcIntent, 1001)
                    } else {
                        requireContext().toast(resources.getString(R.string.city_list_not_present))
                    }
                }
                else {
                    if (activity?.isNetworkAvailable()!!) {
                        singleDestinationPairApi()
                    } else {
                        activity?.noNetworkToast()
                    }
                }
            }

            // The destination picker needs a source first. In autocomplete mode,
            // createDestinationListSingle builds the list and opens the picker itself with code
            // 1002.
            R.id.tvDestination -> {

                if (binding.tvSource.text.isEmpty())
                {
                    activity?.toast(resources.getString(R.string.selectSourceFirst))
                } else if (!AppData.searchAutocomplete) {
                    val destIntent = Intent(activity, CityActivity::class.java)
                    destIntent.putExtra(getString(R.string.CITY_SELECTION_TYPE), getString(R.string.DESTINATION_SELECTION))
                    startActivityForResult(destIntent, 1002)
                } else {
                    createDestinationListSingle()
                }
            }

            // The checks run in order, so only the first missing value is reported.
            R.id.btnSearch -> {
                //checking for source and destination validation
                if (binding.tvSource.text.isEmpty())
                {
                    activity?.toast(resources.getString(R.string.selectSourceCity))
                }
                else if (binding.tvDestination.text.isEmpty())
                {
                    activity?.toast(resources.getString(R.string.selectDestinationCity))
                }
                else if (tvCurrentDate.text.isEmpty())
                {
                    activity?.toast(resources.getString(R.string.pleaseSelectDate))
                }
                else
                {
                    var journeyDate = getDateYMD(tvCurrentDate.text.toString())
                    // A blank return field leaves returnDate as it was. Only the img_clear button
                    // resets it to empty.
                    if (binding.tvSelectReturnDate.text.isNotEmpty())
                    {
                        returnDate = getDateYMD(binding.tvSelectReturnDate.text.toString())
                    }
                    firebaseLogEvent(requireContext(),"search_button",
                    "search_button","search button click")
                    navigateToAvailableRoute(journeyDate)
                }
            }

            R.id.tvTodayDate -> {
                setTodayDate()
            }

            R.id.tvTomorrowDate -> {
                setTomorrowDate()
            }

            // Both fields open CalendarActivity. The onward picker uses code 1003; the return
            // picker uses 1009 and also receives the onward date.
            R.id.tvSelectReturnDate,
            R.id.tvSelectDate -> {

                if (v.id == R.id.tvSelectDate)
                {
                    selectedDateType = "Single"
                }
                else
                {
                    selectedDateType = "Round"
                }

                val intent = Intent(activity, CalendarActivity::class.java)

                intent.putExtra(getString(R.string.TRIP_TYPE),selectedDateType)
                if (selectedDateType=="Round") {
                    intent.putExtra(getString(R.string.ONWARDS_DATE),
                            tvCurrentDate.text.toString())
                    startActivityForResult(intent, 1009)
                } else {
                    startActivityForResult(intent, 1003)
                }
            }
            // Clears the return date in the field and in memory, and swaps the clear icon back for
            // the optional label.
            R.id.img_clear -> {
                binding.tvSelectReturnDate.text = getString(R.string.empty)
                returnDate = ""
                gone(binding.imgClear)
                visible(tvOptional)
            }

            // The three hire buttons open PackageBooking with exactly one of the three booleans
            // set to true.
            R.id.bus_hire_btn -> {
                val intent = Intent(activity, PackageBooking::class.java)
                intent.putExtra(getString(R.string.bushirepackage), true)
                intent.putExtra(getString(R.string.carhirepackage), false)
                intent.putExtra(getString(R.string.packagehire), false)
                startActivity(intent)
            }

            R.id.car_hire_btn -> {
                val intent = Intent(activity, PackageBooking::class.java)
                intent.putExtra(getString(R.string.bushirepackage), false)
                intent.putExtra(getString(R.string.carhirepackage), true)
                intent.putExtra(getString(R.string.packagehire), false)
                startActivity(intent)
            }

            R.id.package_btn -> {
                val intent = Intent(activity, PackageBooking::class.java)
                intent.putExtra(getString(R.string.bushirepackage), false)
                intent.putExtra(getString(R.string.carhirepackage), false)
                intent.putExtra(getString(R.string.packagehire), true)
                startActivity(intent)
            }

            // Saves the closed state before hiding, so init will not show the promotion again.
            // stopPlayback ends the video at once.
            R.id.closeBtn -> {
                setClosePromotion(true)
                gone(binding.flPromotional)
                promotionalVideoView?.stopPlayback()
            }
        }
    }

    private fun showPopup() {

        //alertDialog
        val alertDialogBuilder: AlertDialog.Builder? = AlertDialog.Builder(activity)
        val inflater: LayoutInflater = layoutInflater
        val dialogView: View = inflater.inflate(R.layout.popup_chat_configuration, null)

        val headerTitle: TextView = dialogView.findViewById(R.id.header_title) as TextView
        val headerTitleDesc: TextView = dialogView.findViewById(R.id.header_title_desc) as TextView
        val headerTitleBottom: TextView =
            dialogView.findViewById(R.id.header_title_bottom) as TextView
        val headerDesc: TextView = dialogView.findViewById(R.id.text_des) as TextView
        val imageQueryHeader: ImageView =
            dialogView.findViewById(R.id.image_query_header) as ImageView
        val groupOnward: RadioGroup = dialogView.findViewById(R.id.rg_chat_option) as RadioGroup
        val btnChat: Button = dialogView.findViewById(R.id.btnChat) as Button
        val closeButton: ImageView = dialogView.findViewById(R.id.image_close) as ImageView
        // Each text and the header image are replaced only when the saved chat configuration
        // supplies them. Otherwise the layout's defaults remain.
        val chatConfig = ModelPreferencesManager.chatConfig

        if (chatConfig != null) {
            if (chatConfig.chatConfiguration != null && chatConfig.chatConfiguration?.chat_header != null) {
                headerTitle.text = chatConfig.chatConfiguration?.chat_header
                headerTitleBottom.text = chatConfig.chatConfiguration?.chat_header
            }
        }

        if (chatConfig != null) {
            if (chatConfig.chatConfiguration != null && chatConfig.chatConfiguration?.chat_message != null) {
                headerTitleDesc.text = chatConfig.chatConfiguration?.chat_message
            }
        }

        if (chatConfig != null) {
            if (chatConfig.chatConfiguration != null && chatConfig.chatConfiguration?.chat_bubble != null) {
                Glide.with(this)
                    .load(chatConfig.chatConfiguration?.chat_bubble)
                    .into(imageQueryHeader)
            }
        }

        // alertDialog is assigned at the end of this method, before the dialog shows, so it is set
        // by the time a click can arrive.
        closeButton.setOnClickListener({
            alertDialog.dismiss()
        })

        //show only if enabled
        if(AppData.isWhatsappChatEnabled) {
            //checking that getting data from preference or not thats why null check here
            if (chatConfig != null && chatConfig.contactConfiguration != null && chatConfig.contactConfiguration?.size!! > 0) {
                // Adds one radio button per contact configuration, labelled with its query.
                val lastIndex: Int = chatConfig.contactConfiguration?.size!! - 1
                for (i in 0..lastIndex) {
                    val contactConfiguration = chatConfig.contactConfiguration?.get(i)
                    val rb2 = RadioButton(activity)
                    rb2.text = contactConfiguration?.query
                    // The tag holds the contact number of the first shift only. The chat button
                    // reads it back later to build the link.
                    rb2.tag = contactConfiguration?.shiftConfiguration?.get(0)?.contactNumber
                    rb2.setPadding(5, 5, 5, 5)
                    groupOnward.addView(rb2)
                }
                btnChat.visibility = View.VISIBLE
            } else {
                // With no contacts but numberOfQueries equal to 0, the chat button stays, the
                // option list is hidden and the offline message replaces the description. Any
                // other case hides the button.
                if (chatConfig != null && chatConfig.numberOfQueries != null && chatConfig.numberOfQueries == 0) {
                    btnChat.visibility = View.VISIBLE
                    groupOnward.visibility = View.GONE //we disable
                    headerDesc.text = chatConfig.offlineMessage
                } else {
                    btnChat.visibility = View.GONE //we disable
                }
            }
        } else {
            btnChat.visibility = View.GONE
        }

        alertDialogBuilder?.setView(dialogView)
        // Needs a selected option. The number from that button's tag goes after a plus sign in a
        // WhatsApp send link, which is opened with ACTION_VIEW. If starting the activity throws, a
        // toast says WhatsApp is not installed. The dialog closes in both cases.
        btnChat.setOnClickListener {
            if (groupOnward.checkedRadioButtonId == -1) {
                activity?.toast("Please select the chat option ")
            } else {
                val selectedId = groupOnward.checkedRadioButtonId
                val radioButton = groupOnward.findViewById(selectedId) as RadioButton
                val pm = requireActivity().packageManager
                try {
                    val url = "https://api.whatsapp.com/send?phone=+" + radioButton.getTag()

                    val defaultBrowser = Intent(Intent.ACTION_VIEW)
                    defaultBrowser.data = Uri.parse(url)
                    startActivity(defaultBrowser)
                } catch (e: Exception) {
                    activity?.toast(resources.getString(R.string.whatsappNotInstalled))
                }
                alertDialog.dismiss()
            }
        }
        alertDialog = alertDialogBuilder!!.create()
        alertDialog.show()
    }

    /**
     * Each branch casts response to the type its request returns. A ClassCastException, or any
     * other exception, is logged and swallowed by the catch, and nothing is shown to the user.
     */
    override fun success(url: String, response: Any) {
        try {
            when {
                // Only a code of 200 is handled. The lists are rebuilt only for a non-empty
                // result, but the deals call follows any 200 reply while the network is up.
                url.equals(destinationPairUrl, ignoreCase = true) -> {
                    val destinationPairModel = response as DestinationPairModel
                    val code = destinationPairModel.code
                    if (code == 200) {
                        if (destinationPairModel.result!!.isNotEmpty()) {
                            resultList = destinationPairModel.result!!
                            createSourceList()
                            createDestinationList()
                        }

                        if (activity?.isNetworkAvailable()!!){
                            dealsApi()
                        } else {
                            activity?.noNetworkToast()
                        }
                    }
                }

                url.equals(singleDestinationPairUrl, ignoreCase = true) -> {
                    // The single pair API returns a plain list. An empty list leaves the old
                    // origins in place and skips the deals call.
                    val obj = response as MutableList<SingleDestinationPair>
                    if (obj.isNotEmpty()) {
                        createSourceListSingle(obj)
                        ModelPreferencesManager.putSingleDestinationPairList(obj)

                        if (activity?.isNetworkAvailable()!!){
                            dealsApi()
                        } else {
                            activity?.noNetworkToast()
                        }
                    }
                }

                url.equals(dealsUrl, ignoreCase = true)  -> {
                    val bookingPopup: MutableList<String> = ArrayList()
                    val dealsModel = response as DealsModel
                    // Collects the descriptions of coupons whose applicableBookings contains "1st
                    // booking", matched with case.
                    if (dealsModel.promotionCoupons != null && dealsModel.promotionCoupons?.isNotEmpty()!!) {
                        for (i in 0 until dealsModel.promotionCoupons!!.size) {
                            // A coupon whose applicableBookings is null is skipped.
                            if (dealsModel.promotionCoupons!![i].applicableBookings?.contains("1st booking", false) == true) {
                                dealsModel.promotionCoupons!![i].description?.let {
                                    bookingPopup.add(
                                        it
                                    )
                                }                            }
                        }

                        // The popup needs getDealsDialogVisibility() to be true and at least one
                        // matching coupon. This fragment is the dialog's listener, so its buttons
                        // call onSignupButtonClick and the two empty handlers below.
                        if (getDealsDialogVisibility() && !bookingPopup.isEmpty()) {
                            activity?.let {
                                DialogUtils.customListDialog(authToken,
                                    it, bookingPopup,this)
                            }
                        }
                    }
                }
            }
        } catch (exceptionMsg: java.lang.Exception) {
            Log.d(TAG, "exceptionMsg " + exceptionMsg.message)
        }
    }

    /**
     * destination list creation
     */
    private fun createDestinationList() {
            // With a source chosen, keeps the destination of every pair whose origin id matches
            // sourceId after removing ".0". For pairs A to B, A to C and D to B with source A, the
            // list is B and C. Nothing is saved when no pair matches, so the previously saved list
            // remains.
            if (source.isNotEmpty()) {
                destinationList = ArrayList()
                for (i in 0..resultList.size - 1) {
                    if (resultList[i]?.origin?.id.toString().replace(".0",
                            "") == sourceId.replace(".0","")){
                        destinationList.add(resultList[i].destination!!)
                    }
                }
                if (destinationList.size > 0)
                ModelPreferencesManager.putDestinationCity(destinationList)
            } else {

                // Without a source, every distinct destination is kept, judged by the text of its
                // id, in the order first seen. The same three pairs give B and C. This list is
                // saved even when it is empty.
                destinationList = ArrayList()
                val destinationId: MutableList<String> = ArrayList()

                for (i in 0..resultList.size - 1) {
                    if (!destinationId.contains(resultList[i]?.destination?.id.toString())) {
                        destinationId.add(resultList[i]?.destination?.id.toString())
                        destinationList.add(resultList[i]?.destination!!)
                    }
                }

                ModelPreferencesManager.putDestinationCity(destinationList)
            }

    }

    /**
     * single destination list search
     */
    private fun createDestinationListSingle() {
        // Does nothing while source is empty. Otherwise every origin other than the source becomes
        // a destination, and the destination picker opens with code 1002.
        if (source.isNotEmpty()) {
            destinationList = ArrayList()
            for (i in 0..originList.size - 1) {
                Log.d(TAG, originList[i].id.toString().replace(".0","") + " ----- " + sourceId.replace(".0",""))
                if (originList[i].id.toString().replace(".0","") != sourceId.replace(".0","")) {
                    val dest = Destination()
                    dest.id = originList[i].id
                    dest.name = originList[i].name
                    destinationList.add(dest)
                }
            }
            if (destinationList.size > 0)
                ModelPreferencesManager.putDestinationCity(destinationList)

            val destIntent = Intent(activity, CityActivity::class.java)
            destIntent.putExtra(getString(R.string.CITY_SELECTION_TYPE), getString(R.string.DESTINATION_SELECTION))
            startActivityForResult(destIntent, 1002)

        }
    }

    /**
     * source list creation
     */
    private fun createSourceList() {
        // Removes duplicate origins by the text of their id, keeping the first of each in result
        // order. For pairs A to B, A to C and D to B, the list is A and D.
        originList = ArrayList()
        val originId: MutableList<String> = ArrayList()

        for (i in 0..resultList.size - 1) {
            if (!originId.contains(resultList[i]?.origin?.id?.toString())) {
                originId.add(resultList[i]?.origin?.id.toString())
                originList.add(resultList[i]?.origin!!)
            }
        }
        //put origin list in shared preferences
        ModelPreferencesManager.putOriginCity(originList)
    }

    /**
     * Fills the source from the GPS city only when the source field is empty and an origin list
     * exists. Both "bengaluru" and "bangalore" match an origin named "bangalore". A match also
     * updates the in-memory source and clears the destination.
     */
    fun setGpsLocation(){
        if (!originList.isEmpty()) {
            // The host activity must be a HomeActivity, or this cast throws.
            var gpsCityName =
                (activity as HomeActivity).getGpsCity().lowercase(Locale.ROOT);
            if (binding.tvSource.text.toString().length == 0) {
                if (!gpsCityName.isEmpty()) {

                    if (gpsCityName.equals("bengaluru", ignoreCase = true) || gpsCityName.equals(
                            "bangalore",
                            ignoreCase = true
                        )
                    ) {
                        // The loop does not stop at the first match. When several origins share
                        // the name, the last one wins, and createDestinationList runs once per
                        // match.
                        for (index in originList.indices) {
                            if (originList[index].name.equals("bangalore", ignoreCase = true)) {
                                ModelPreferencesManager.putString(
                                    "pref source",
                                    originList[index].name
                                )
                                ModelPreferencesManager.putString(
                                    "pref source id",
                                    originList[index].id.toString()
                                );
                                binding.tvSource.text = originList[index].name
                                sourceId = originList[index].id.toString()
                                source = originList[index].name.toString()
                                tvSrc.text = source
                                tvDest.text = ""
                                clear = true
                                createDestinationList()

                            }
                        }
                    } else {
                        for (index in originList.indices) {
                            if (originList[index].name.equals(gpsCityName, ignoreCase = true)) {
                                ModelPreferencesManager.putString(
                                    "pref source",
                                    originList[index].name
                                )
                                ModelPreferencesManager.putString(
                                    "pref source id",
                                    originList[index].id.toString()
                                );
                                binding.tvSource.text = originList[index].name
                                sourceId = originList[index].id.toString()
                                source = originList[index].name.toString()
                                tvSrc.text = source
                                tvDest.text = ""
                                clear = true
                                createDestinationList()
                            }
                        }

                    }
                }
            }
        }
    }

    /**
     * single destination list creation
     */
    private fun createSourceListSingle(sourceList: List<SingleDestinationPair>) {
        // Each single pair entry becomes an Origin with the same id and name. The list is saved
        // and the source picker opens with code 1001, which is how a source tap in autocomplete
        // mode reaches CityActivity.
        originList = ArrayList()

        for (i in 0..sourceList.size - 1) {
                val origins = Origin()
                origins.id = sourceList[i].id
                origins.name = sourceList[i].name
                originList.add(origins)
            }

        ModelPreferencesManager.putOriginCity(originList)
        Log.d(TAG, "originList====> " + originList.size)
        var srcIntent = Intent(activity, CityActivity::class.java)
        srcIntent.putExtra(getString(R.string.CITY_SELECTION_TYPE), getString(R.string.SOURCE_SELECTION))
        startActivityForResult(srcIntent, 1001)
    }

    /**
     * error and failure both show the message as a toast. The url passed to failure is not used.
     */
    override fun error(error: String) {
        activity?.let {
            it.toast(error)
        }
    }

    override fun failure(message: String, url: String) {
        activity?.let {
            it.toast(message)
        }
    }

    /**
     * set tomorrow date
     */
    private fun setTomorrowDate() {
        // Choosing the date and searching happen together. Once both cities are set, choosing
        // tomorrow clears the return date and goes straight to the results. With a city missing,
        // the date still changes, but only a toast follows.
        tvCurrentDate.text = getTomorrowDate()

        if (binding.tvSource.text.isEmpty())
        {
            activity?.toast(resources.getString(R.string.selectSourceCity))
        }
        else if (binding.tvDestination.text.isEmpty())
        {
            activity?.toast(resources.getString(R.string.selectDestinationCity))
        }
        else if (tvCurrentDate.text.isEmpty())
        {
            activity?.toast(resources.getString(R.string.pleaseSelectDate))
        }
        else
        {
            var journeyDate = getDateYMD(tvCurrentDate.text.toString())
            binding.tvSelectReturnDate.text = resources.getString(R.string.empty)
            returnDate = resources.getString(R.string.empty)

            navigateToAvailableRoute(journeyDate)
        }
    }

    /**
     * set today date
     */
    private fun setTodayDate() {
        // Works like setTomorrowDate, with today's date.
        tvCurrentDate.text = getTodayDate()

        if (binding.tvSource.text.isEmpty())
        {
            activity?.toast(resources.getString(R.string.selectSourceCity))
        }
        else if (binding.tvDestination.text.isEmpty())
        {
            activity?.toast(resources.getString(R.string.selectDestinationCity))
        }
        else if (tvCurrentDate.text.isEmpty())
        {
            activity?.toast(resources.getString(R.string.pleaseSelectDate))
        }
        else
        {
            var journeyDate = getDateYMD(tvCurrentDate.text.toString())
            returnDate = resources.getString(R.string.empty)
            binding.tvSelectReturnDate.text = resources.getString(R.string.empty)

            navigateToAvailableRoute(journeyDate)
        }
    }

    /**
     * set offer adapter
     */
    private fun setOfferAdapter() {

        // Builds a horizontal list of offer cards. The adapter receives this fragment as its click
        // listener, and onClick(view, position) recognises offer clicks by the OffersAdapter.TAG
        // tag.
        offersList = ArrayList()
        offersList = AppData.offerPages!!
        layoutManagerOffers = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        binding.rvOffers.layoutManager = layoutManagerOffers
        offersAdapter = OffersAdapter(context?.applicationContext!!, this, offersList)
        binding.rvOffers.adapter = offersAdapter
    }

    /**
     * set recent search adapter
     */
    private fun setRecentSearchAdapter() {
        // A logged-in customer sees AppData.recentSearch, which is forced non-null. A guest sees
        // the offline list.
        if (isCustomerLoggedIn) {
            recentSearchList = AppData.recentSearch!!
            Log.d(TAG,"RecentSearch Customer Logged In")
        } else {
            // A null offline list throws inside this try and leaves recentSearchList unchanged.
            // The previous list, or the empty initial one, is then used.
            try {
                recentSearchList = ModelPreferencesManager.offlineRecentSearch!!
                Log.d(TAG,"RecentSearch Customer Without Logged In")
            }catch (exceptionMsg : Exception){
                Log.d(TAG,"RecentSearch exceptionMessage "+exceptionMsg.message)
            }

        }

        // The section shows only when there are entries and the recent searches feature is on.
        // Otherwise only the title is hidden, and the list keeps any adapter set earlier.
        if (recentSearchList.isNotEmpty() && AppData.isRecentSearches) {
            visible(tvRecentSearchTitle)
            layoutManagerRecentSearch = LinearLayoutManager(activity,
                LinearLayoutManager.HORIZONTAL, false)
            binding.rvRecentSearch.layoutManager = layoutManagerRecentSearch
            recentSearchAdapter = RecentSearchAdapter(context?.applicationContext!!, this,
                recentSearchList)
            binding.rvRecentSearch.adapter = recentSearchAdapter
        } else {
            gone(tvRecentSearchTitle)
        }
    }

    /**
     * for getting src and destination data from city activity
     */
    fun getDataFromActivity(vararg input: String) {
        // Expects input as id, name and selection type, in that order. input[2] is indexed
        // directly, so at least three values are needed. The body does not use i, so each pass
        // repeats the same update. A source choice clears the destination and rebuilds its list; a
        // destination choice rebuilds the origin list.
        for (i in 0..input.size - 1) {
            if (input[2] == getString(R.string.selectSource)) {
                sourceId = input[0]
                source = input[1]
                tvSrc.text = source
                tvDest.text = ""
                clear =true
                createDestinationList()
            } else {
                destinationId = input[0]
                destination = input[1]
                tvDest.text = destination
                clear = false
                createSourceList()
            }
        }
    }

    fun getCalenderDate(date: String) {
        // Handles the onward date. When a return date is set and the new onward date falls after
        // it, setDate moves the return date to the day after. Otherwise only the onward field
        // changes. Dates use the dd-MM-yyyy pattern.
        if (selectedDateType == "Single") {
            val dateInput = binding.tvSelectReturnDate.text.toString()
            val sdf =  SimpleDateFormat("dd-MM-yyyy")
            val firstDate: Date = sdf.parse(date)!!
            if (dateInput.isNotEmpty()) {
                    val secondDate = sdf.parse(dateInput)!!
                    if (firstDate.after(secondDate)) {
                        setDate(date)
                    } else {
                            // Parsing and then formatting gives the dd-MM-yyyy form, so a day or
                            // month written with one digit comes back with two.
                            tvCurrentDate.text = sdf.format(sdf.parse(date))
                    }
                } else {
                    tvCurrentDate.text = date
                }

        } else {
            // Handles the return date. The onward date is read from its field and must parse, or
            // sdf.parse throws. If the onward date falls after the picked return date, setDate is
            // called with the picked date.
            val dateInput = tvCurrentDate.text.toString()
            val sdf =  SimpleDateFormat("dd-MM-yyyy")
            val firstDate: Date = sdf.parse(dateInput)!!
            val secondDate: Date = sdf.parse(date)!!
            if (firstDate.after(secondDate)) {
                setDate(date)
            } else {
                binding.tvSelectReturnDate.text = date
            }
            visible(binding.imgClear)
            gone(tvOptional)
        }
    }

    @Throws(ParseException::class)
    private fun setDate(date: String?) {
        // Writes the given date into the onward field and the following day into the return field.
        // Date's deprecated setters are lenient, so day 31 plus one rolls into day 1 of the next
        // month, and the last day of a year rolls into the next year.
        val sdf =  SimpleDateFormat("dd-MM-yyyy")
        val nextDate = sdf.parse(date)
        nextDate.date = nextDate.date + 1
        val dateFormat = sdf.format(nextDate)
        tvCurrentDate.text = date
        binding.tvSelectReturnDate.text = dateFormat
        visible(binding.imgClear)
        gone(tvOptional)
    }

    override fun onClick(view: View, position: Int) {
        // Offer cards and recent search cards share this callback. The offer adapter tags its
        // views with OffersAdapter.TAG, and any other tag is treated as a recent search.
        if (view.tag == OffersAdapter.TAG) {
            offersList[position].bigImageUrl?.let {
                activity?.let { it1 ->
                    DialogUtils.imageDialog(
                        it1,
                        it
                    )
                }
            }
        } else {
            if (recentSearchList.isNotEmpty()) {
                updateFirebase(
                    "tripSearch",
                    "recentSearchSelection",
                    context?.applicationContext!!
                )
                // A missing name becomes the empty string resource. The ids are taken as text, so
                // navigateToAvailableRoute can remove ".0" from them.
                source = recentSearchList[position].originName ?: getString(R.string.empty)
                sourceId = recentSearchList[position].originId.toString()
                destination = recentSearchList[position].destName ?: getString(R.string.empty)
                destinationId = recentSearchList[position].destId.toString()
                //by default search button event will be based now date
                val journeyDate = getDateYMD(getTodayDate())
                firebaseLogEvent(requireContext(),"recent_search_button",
                    "recent_search_button","recent search button clicked")
                navigateToAvailableRoute(journeyDate)
            }
        }
    }

    /**
     *to move on search result
     * @param journeyDate
     */
    private fun navigateToAvailableRoute(journeyDate: String) {

        //put value in shared preferences
        ModelPreferencesManager.putString("pref return date", returnDate)
        // Both branches below remove ".0" from the ids and save them under the normal keys and the
        // copy keys, so the stored ids match what the intent carries.
        ModelPreferencesManager.putString("pref source", source)
        Log.d("attest",sourceId.toString())
        if( AppData.isBimaEnabled == true){
            sourceId = sourceId.replace(".0","")
            destinationId = destinationId.replace(".0","")

            ModelPreferencesManager.putString("pref source id", sourceId)
            ModelPreferencesManager.putString("pref dest id", destinationId)

            ModelPreferencesManager.putString("pref source id copy", sourceId)
            ModelPreferencesManager.putString("pref destination id copy", destinationId)
        }
        else{

            sourceId = sourceId.replace(".0","")
            destinationId = destinationId.replace(".0","")

            ModelPreferencesManager.putString("pref source id", sourceId)
            ModelPreferencesManager.putString("pref dest id", destinationId)

            ModelPreferencesManager.putString("pref source id copy", sourceId)
            ModelPreferencesManager.putString("pref destination id copy", destinationId)
        }
        ModelPreferencesManager.putString("pref dest", destination)
        ModelPreferencesManager.putString("pref journey date", journeyDate)
        // Records the search offline before leaving, whether or not the customer is logged in.
        addOfflineRecentSearch(sourceId,destinationId,source,destination)
        // SCREEN_IS_ROUND is always false here. The return date travels only through the "pref
        // return date" preference saved above.
        val intent = Intent(activity, AvailableRoutesActivity::class.java)
        intent.putExtra(getString(R.string.SCREEN_IS_ROUND),false)
        intent.putExtra(getString(R.string.SOURCE), source)
        intent.putExtra(getString(R.string.DESTINATION), destination)
        intent.putExtra(getString(R.string.SOURCE_ID),sourceId)
        intent.putExtra(getString(R.string.DESTINATION_ID),destinationId)
        intent.putExtra(getString(R.string.JOURNEY_DATE),journeyDate)
        intent.putExtra(getString(R.string.navigateFrom),TAG.toString())
        startActivity(intent)
    }

    /**
     * move to signup activity
     */
    override fun onSignupButtonClick() {
        // Opens MainActivity as a fresh task, clearing the back stack, and finishes the host
        // activity. SCREEN_TAG carries this fragment's TAG.
        val intent = Intent(activity, MainActivity::class.java)
        intent.putExtra(getString(R.string.SCREEN_TAG),TAG)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        activity?.finish()
    }

    override fun onCancelButtonClick() {
    }

    override fun onOkayButtonClick() {
    }

    /**
     * Downloads an image on a background thread through a connection wrapped by Firebase
     * Performance monitoring. The result is then set as layoutParent's background on the main
     * thread.
     */
    inner class MyAsync(imageUrl:String) : AsyncTask<Void?, Void?, Drawable?>() {
        private var src:String = imageUrl
        override fun doInBackground(vararg params: Void?): Drawable? {
            try {
                val url = URL(src)
                val connection = FirebasePerfUrlConnection.instrument(url.openConnection()) as HttpURLConnection
                connection.doInput = true
                connection.connect()
                // Drawable.createFromStream returns null when the bytes cannot be decoded. Any
                // exception is logged and also leads to a null result.
                return Drawable.createFromStream(connection.inputStream, src)
            } catch (exceptionMsg: Exception) {
                Log.d(TAG, "exceptionMsg " + exceptionMsg.message)
                exceptionMsg.printStackTrace()
            }
            return null
        }

        override fun onPostExecute(result: Drawable?) {
            super.onPostExecute(result)
            // A null result removes the parent's background.
            layoutParent.setBackgroundDrawable(result)
        }
    }

    /**
     *add recent search data in offline data
     * @param sourceID
     * @param destinationID
     * @param sourceLabel
     * @param destinationLabel
     */
    private fun addOfflineRecentSearch(sourceID:String,destinationID:String,sourceLabel:String,destinationLabel:String)
    {
       // Looks for an entry with the same origin and destination ids, compared without case. When
       // several entries match, index ends at the last one.
       var recentSearchExist:Boolean = false
       var index = -1
       var recentSearches: MutableList<RecentSearch> = ArrayList()
       try {
           // If no offline list is saved, the !! throws and recentSearches stays a new empty list.
           // The list saved below then holds only this search.
           recentSearches = ModelPreferencesManager.offlineRecentSearch!!

           if (!recentSearches.isEmpty()) {
               for (i in recentSearches.indices) {
                   if (recentSearches[i].originId.equals(sourceID, ignoreCase = true)
                       && recentSearches[i].destId.equals(destinationID, ignoreCase = true)
                   ) {
                       recentSearchExist = true
                       index = i
                   }
               }
           }
       }catch (exceptionMsg : Exception){
           Log.d(TAG,"RecentSearch exceptionMessage "+exceptionMsg.message)
       }

       // A new route is appended with the current time. A known route only gets its searchTime
       // refreshed, so the list keeps its order.
       if (!recentSearchExist)
       {
            val recentSearch = RecentSearch()
            recentSearch.originId = sourceID
            recentSearch.destId = destinationID
            recentSearch.originName = sourceLabel
            recentSearch.destName = destinationLabel
            recentSearch.searchTime = getTodayDateDMMMYHm12()
            recentSearches.add(recentSearch)
            Log.d(TAG,"RecentSearch Data Added "+recentSearch.originName+" "+ getTodayDateDMMMYHm12())

       }
       else
       {
           recentSearches[index]?.searchTime = getTodayDateDMMMYHm12()
       }

       // The whole list is written back each time, with the new or updated entry included.
       ModelPreferencesManager.putOfflineRecentSearch(recentSearches)

    }
}
