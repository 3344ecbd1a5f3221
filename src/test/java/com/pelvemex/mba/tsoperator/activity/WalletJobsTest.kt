/*
 * Robolectric tests open the wallet, add-money, smart-miles, refer-and-earn and offers screens
 * from Home's More tab, and the promotions on Home itself, against an OperatorServer. Login calls
 * the login API directly and stores its answer as the login screen does. The server's wallet
 * entries, miles, customers or seeded metadata are set up first, and then what the screens bind or
 * start is compared with that data. Lists are read by binding every row through the adapter, so
 * rows off screen count too.
 */
package com.pelvemex.mba.tsoperator.activity

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonParser
import com.pelvemex.mba.tsoperator.AppHost
import com.pelvemex.mba.tsoperator.R
import com.pelvemex.mba.tsoperator.api.APIClient
import com.pelvemex.mba.tsoperator.api.ApiInterface
import com.pelvemex.mba.tsoperator.pojo.login.login_request.LoginRequest
import com.pelvemex.mba.tsoperator.pref.ModelPreferencesManager
import com.pelvemex.mba.tsoperator.stub.Customer
import com.pelvemex.mba.tsoperator.stub.Mile
import com.pelvemex.mba.tsoperator.stub.OperatorServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import you.thiago.carouselview.CarouselView

/** Wallet, add money, smart miles, refer and earn, offers and the home promotions, as a user reaches them. */
@Config(qualifiers = AppHost.PHONE)
@RunWith(RobolectricTestRunner::class)
class WalletJobsTest {

    /**
     * One server per test instance, stopped after each test.
     */
    private val server: OperatorServer = AppHost.startServer()
    /**
     * A getter, so every use searches the current customer list for the customer with this mobile.
     */
    private val asha get() = server.state.customers.first { it.mobile == "9876543210" }

    init {
        // Location and notifications were allowed before, so Home asks for nothing.
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.POST_NOTIFICATIONS)
    }

    @After
    fun stop() = server.stop()

    /** Logs Asha in through the login call and keeps the answer as the login screen does. */
    private fun logIn() = ModelPreferencesManager.putLoginResponse(
        APIClient.getClient().create(ApiInterface::class.java).login("android", LoginRequest().apply {
            // The request carries Asha's email and password from the server's customer record; the
            // call runs synchronously with execute, and the !! fails the test when there is no
            // body.
            user.email = asha.email; user.password = asha.password
        }).execute().body()!!
    )

    /** Taps an entry of the More tab of Home (by default of a fresh launch). */
    private fun fromMore(entry: Int, home: Activity = AppHost.launch()): Activity {
        home.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_more
        // The entry is tapped only once it is shown, after the switch to the More tab has settled.
        AppHost.waitUntil { home.findViewById<View>(entry)?.isShown == true }
        AppHost.tap(home.findViewById(entry))
        // follow returns the screen that the tap started.
        return AppHost.follow(home)
    }

    /** The text of one view of each row of a list, each row bound as the list would bind it. */
    @Suppress("UNCHECKED_CAST")
    private fun rows(list: RecyclerView, id: Int) = (list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).let { a ->
        (0 until a.itemCount).map { a.createViewHolder(list, 0).apply { a.bindViewHolder(this, it) }.itemView.findViewById<TextView>(id).text.toString() }
    }

    @Test
    fun walletShowsBalanceAndSplitsTransactionsByTab() {
        // Turns on the promotional wallet so the balance is split into promotional and
        // non-promotional parts.
        server.seed.meta.addProperty("is_promotional_wallet", true)
        logIn()
        // These four entries make the balance 500 - 300 + 150 + 50 = 400.
        server.wallet.credit(asha, 500.0, "Add Money", "Money added to the wallet")
        server.wallet.debit(asha, 300.0, "Booking", "Ticket P1")
        server.wallet.credit(asha, 150.0, "Cancellation", "Refund of ticket P1")
        server.wallet.credit(asha, 50.0, "Cashback", "Referral reward")
        val wallet = fromMore(R.id.tvWalletPayment)
        val pager = wallet.findViewById<ViewPager>(R.id.viewpager_transactions)
        AppHost.waitUntil { pager.adapter != null }

        assertEquals("₹ 400.00", wallet.findViewById<TextView>(R.id.text_wallet_balance).text.toString())
        // The stand-in gives no promotional credit, so the promotional part shows nothing more
        assertEquals(listOf("Promotional : ₹ 0.00", "Non-promotional : ₹ 400.00"),
            listOf(R.id.text_promotion_balance, R.id.text_non_promotion_balance).map { wallet.findViewById<TextView>(it).text.toString() })
        val tabs = wallet.findViewById<TabLayout>(R.id.tabs_transaction_type)
        val shown = { i: Int ->
            // A later answer gives the pager a new adapter at its first page while the tab stays
            // selected: the user taps another tab, then this one again
            AppHost.waitUntil {
                if (pager.currentItem != i) {
                    // Tapping the tab that is already selected changes nothing, so the next tab
                    // (index i + 1, wrapping round) is tapped first.
                    if (tabs.selectedTabPosition == i) AppHost.tap(tabs.getTabAt((i + 1) % tabs.tabCount)!!.view)
                    AppHost.tap(tabs.getTabAt(i)!!.view)
                }
                pager.currentItem == i
            }
            val page = (pager.adapter as FragmentStatePagerAdapter).instantiateItem(pager, i) as Fragment
            rows(page.requireView().findViewById(R.id.transaction_list), R.id.paymentType)
        }
        // The first tab lists everything newest first, and the other three list only Booking,
        // Cancellation and Cashback; Add Money shows only on the first tab.
        assertEquals(
            listOf(listOf("Cashback", "Cancellation", "Booking", "Add Money"), listOf("Booking"), listOf("Cancellation"), listOf("Cashback")),
            (0..3).map(shown)
        )
        // The search keeps the transactions whose number holds the text.
        val booking = server.wallet.transactions[asha.id]!!.first { it.paymentTransactionType == "Booking" }
        // A late answer gives the pager a new adapter with every transaction: the user searches again
        AppHost.waitUntil {
            // The number is typed in lower case, so the search must ignore letter case.
            wallet.findViewById<EditText>(R.id.et_search).setText(booking.transactionNumber!!.lowercase())
            shown(0) == listOf("Booking")
        }
    }

    @Test
    fun addMoneyRefusesNoAmountAndSaysWhenTheGatewayWasNotPaid() {
        logIn()
        val wallet = fromMore(R.id.tvWalletPayment)
        AppHost.tap(wallet.findViewById(R.id.button_add_money))
        val add = AppHost.follow(wallet)
        val amount = add.findViewById<EditText>(R.id.edit_amount)
        val button = add.findViewById<View>(R.id.button_add)
        // A blank amount and a zero amount are both refused with the same toast.
        for (text in listOf("", "0")) {
            amount.setText(text)
            // the wallet's own late answer may toast after the tap, so any toast since the tap counts
            ShadowToast.reset()
            AppHost.tap(button)
            assertTrue(ShadowToast.showedToast("Please enter amount"))
        }
        amount.setText("250")
        val options = add.findViewById<RecyclerView>(R.id.rvPaymentOptions)
        // The payment options come from the server; the first one is chosen.
        AppHost.waitUntil { options.childCount > 0 }
        AppHost.tap(AppHost.row(options, 0).findViewById(R.id.radioPayOptions))
        AppHost.tap(button)

        // The browser's part: the web view is sent on to the address the gateway page names.
        val web = AppHost.follow(add).findViewById<WebView>(R.id.webView)
        // The gateway page is loaded as data, and its first href is the address it sends the
        // browser on to.
        val next = Regex("href=\"([^\"]+)\"").find(shadowOf(web).lastLoadDataWithBaseURL.data)!!.groupValues[1]
        // Reports that address as visited, as the WebView would, so the screen's client reacts to
        // it.
        web.webViewClient.doUpdateVisitedHistory(web, next, false)
        assertEquals("Failed to add money", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvContent).text.toString())
        // The wallet has no balance entry for Asha, so nothing was credited.
        assertEquals(null, server.wallet.balance[asha.id])
    }

    @Test
    fun smartMilesArePagedAndTransferredWithAnOtp() {
        logIn()
        // A second registered customer gives the transfer a valid mobile to send to.
        val ravi = Customer(id = 99, firstName = "Ravi", mobile = "9123456780").also { server.state.customers.add(it) }
        (1..12).forEach { server.wallet.miles.add(Mile(it, asha.id, it.toDouble(), "P$it", "01/01/2030", true, "Earned on ticket P$it")) }
        val miles = fromMore(R.id.tvViewSmartMilesPoint)
        val list = miles.findViewById<RecyclerView>(R.id.rvSmartMilesPointRecord)
        // The first page holds 10 rows.
        AppHost.waitUntil { list.adapter!!.itemCount == 10 }
        val balance = miles.findViewById<TextView>(R.id.tvSmartMilesPointBalance)
        assertEquals("78.0", balance.text.toString())
        assertTrue(balance.isShown && balance.height > 0)
        list.scrollToPosition(9)
        // Scrolling to the tenth row loads the next page, bringing the list to 12.
        AppHost.waitUntil { list.adapter!!.itemCount == 12 }

        // Row 0 carries 12 points, as the transfer message below shows.
        AppHost.tap(AppHost.row(list, 0).findViewById(R.id.ivTransferPoints))
        val otp = AppHost.follow(miles)
        val mobile = otp.findViewById<EditText>(R.id.etPhoneNumber)
        val send = otp.findViewById<Button>(R.id.sendOTP)
        mobile.setText("9000000000")
        AppHost.tap(send)
        // A mobile that belongs to no customer is refused with a toast.
        AppHost.waitUntil { ShadowToast.getTextOfLatestToast() == "9000000000 is not a registered customer" }
        mobile.setText(ravi.mobile)
        AppHost.tap(send)
        // Once the OTP has been sent to Asha's mobile, the button turns into the approve step.
        AppHost.waitUntil { send.text == otp.getString(R.string.approve) }
        otp.findViewById<EditText>(R.id.etOtp).setText(server.lastOtp[asha.mobile])
        AppHost.tap(send)
        AppHost.waitUntil { ShadowAlertDialog.getLatestAlertDialog() != null }
        assertEquals("12.0 points transferred to ${ravi.mobile}", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
        // Ravi now holds a single 12-point mile.
        assertEquals(listOf(12.0), server.wallet.miles.filter { it.customerId == ravi.id }.map { it.points })
    }

    @Test
    fun referAndEarnShowsCopiesAndSharesTheCodeWithItsTerms() {
        server.seed.meta.addProperty("is_promotional_wallet", true)
        logIn()
        val refer = fromMore(R.id.tvReferEarn)
        val code = refer.findViewById<TextView>(R.id.tvReferralCode)
        AppHost.waitUntil { code.text.isNotEmpty() }
        // The code is REF followed by Asha's id.
        assertEquals("REF${asha.id}", code.text.toString())
        AppHost.tap(refer.findViewById(R.id.img_copy_code))
        // Copying puts the code on the clipboard as its first item.
        val clip = (refer.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals(code.text.toString(), clip.getItemAt(0).text.toString())
        AppHost.tap(refer.findViewById(R.id.btn_share))
        // Share starts a chooser whose wrapped text contains the code.
        val share = shadowOf(refer).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains(code.text))
        // the know-more dialog is left by its close icon
        AppHost.tap(refer.findViewById(R.id.tvKnowMore))
        val knowMore = ShadowDialog.getLatestDialog()
        // The dialog shows the referral's how_it_works text from the seed.
        assertEquals(server.seed.referral.get("how_it_works").asString, knowMore.findViewById<TextView>(R.id.tvContent).text.toString())
        AppHost.tap(knowMore.findViewById(R.id.img_close))
        assertTrue(!knowMore.isShowing)
        AppHost.tap(refer.findViewById(R.id.tvReadTerms))
        val terms = AppHost.follow(refer).findViewById<WebView>(R.id.webView)
        // The terms are loaded as data and must equal the seeded terms text.
        assertEquals(server.seed.referral.get("terms").asString, shadowOf(terms).lastLoadDataWithBaseURL.data)
    }

    @Test
    fun homeShowsThePromotionsAndOffersListTheCoupons() {
        val meta = server.seed.meta
        // One carousel page whose action address has no scheme.
        meta.add("offer_pages", JsonParser.parseString("[{\"action_url\": \"example.com/deals\", \"big_image_url\": \"\"}]"))
        // The promotion image is served by the test server.
        meta.add("app_promotion", JsonParser.parseString("{\"url\": \"${server.baseUrl}promo.png\", \"type\": \"image\"}"))
        meta.addProperty("search_autocomplete", false)
        val home = AppHost.launch()
        // On launch a dialog opens listing the description of the first-only coupon.
        AppHost.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val deals = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rvDescription)
        assertEquals(listOf(server.seed.coupons.first { it.firstOnly }.description), rows(deals, R.id.tvDescription))
        AppHost.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel))

        val carousel = home.findViewById<CarouselView>(R.id.carouselView)
        AppHost.tap((carousel.getChildAt(0) as ViewPager).getChildAt(0))
        assertEquals("http://example.com/deals", shadowOf(home).nextStartedActivity.dataString)
        val promotion = home.findViewById<View>(R.id.flPromotional)
        assertTrue(promotion.isShown)
        // Waits until the close button of the promotion is shown before tapping it.
        AppHost.waitUntil { home.findViewById<View>(R.id.closeBtn).isShown }
        AppHost.tap(home.findViewById(R.id.closeBtn))
        assertEquals(View.GONE, promotion.visibility)

        val offers = fromMore(R.id.layoutOffers, home)
        val list = offers.findViewById<RecyclerView>(R.id.recycleRV)
        AppHost.waitUntil { list.adapter != null }
        // Offers lists the seeded offer codes in the order they were seeded.
        assertEquals(server.seed.offers.map { it.code }, rows(list, R.id.couponNameTV))
    }
}
