/*
 * Stand-in for the operator's server: start and config calls (operator config, quick-search list,
 * chat config, push player ids, policy, about, cancellation policies, contact us, terms page).
 */
package com.pelvemex.mba.tsoperator.stub

import com.pelvemex.mba.tsoperator.pojo.about_us.AboutUsModel
import com.pelvemex.mba.tsoperator.pojo.angular_meta.AngularMetaModel
import com.pelvemex.mba.tsoperator.pojo.angular_meta.AngularMetaResult
import com.pelvemex.mba.tsoperator.pojo.angular_meta.WhatsappConfiguration
import com.pelvemex.mba.tsoperator.pojo.cancellation_policies.CancelDataPojo
import com.pelvemex.mba.tsoperator.pojo.contact_us.ContactUs
import com.pelvemex.mba.tsoperator.pojo.contact_us.ContactUsCity
import com.pelvemex.mba.tsoperator.pojo.recent_search.RecentSearch
import com.pelvemex.mba.tsoperator.pojo.recent_search.RecentSearchModel
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class ConfigCalls(private val s: OperatorServer) {
    /** Push player ids by device id (imei), with the customer's token when logged in. */
    val playerIds = HashMap<String, Pair<String, String>>()

    /** Recent searches per customer id, newest first. */
    val recent = HashMap<Int, MutableList<RecentSearch>>()

    init {
        s.get("api/angular_meta_app.json") { r ->
            val meta = s.gson.fromJson(s.seed.meta, AngularMetaResult::class.java)
            val now = LocalDateTime.now()
            meta.serverDate = now.format(DMY)
            meta.serverTime = now.format(HM)
            meta.milliSecondTime = System.currentTimeMillis().toString()
            AngularMetaModel().apply { code = 200; message = "Success"; result = arrayListOf(meta) }
        }
        s.get("api2/get_quick_search_list.json") { r ->
            val c = s.state.customers.find { it.token == r.token && r.token.isNotEmpty() }
            RecentSearchModel().apply { recentSearch = c?.let { recent[it.id] }.orEmpty() }
        }
        s.get("api/whats_app_support_configuration.json") {
            s.gson.fromJson(s.seed.chat, WhatsappConfiguration::class.java)
        }
        s.post("api2/store_player_id.json") { r ->
            if (r.q("fcm_key").isEmpty()) throw Fail(422, "fcm_key is missing")
            playerIds[r.q("imei")] = r.q("fcm_key") to r.token
            CancelDataPojo().apply { code = "200"; success = "true"; message = "Player id saved" }
        }
        s.get("api/policy_tab.json") { s.seed.policy }
        s.get("api/about_us.json") { AboutUsModel().apply { aboutUs = s.seed.about.get("about_us").asString } }
        s.get("api/cancellation_policies.json") { cancellationPolicies() }
        s.get("api/contactus.json") { r ->
            val all = s.seed.contacts.map { it.asJsonObject }
            fun branch(o: com.google.gson.JsonObject) = s.gson.fromJson(o, ContactUs::class.java)
            if (r.q("sortwithcity") == "true")
                all.groupBy { it.get("city").asString }.map { (city, list) ->
                    ContactUsCity().apply { cityName = city; branchDetails = ArrayList(list.map(::branch)) }
                }
            else all.map(::branch)
        }
    }

    /** The cancellation rules as the app shows them, longest notice first. */
    fun cancellationPolicies() = s.seed.cancellation.sortedByDescending { it.fromHours }.map {
        mapOf(
            "time_limit_from" to it.fromHours, "time_limit_to" to it.toHours, "percent" to it.percent,
            "policy" to "${it.percent.toInt()}% charge if cancelled " +
                (if (it.fromHours == 0) "less than ${it.toHours} hours" else "${it.fromHours} hours or more") +
                " before departure"
        )
    }

    /** Records a search of a logged-in customer (the available routes call with a token). */
    fun remember(customer: Customer, origin: City, destination: City) {
        val list = recent.getOrPut(customer.id) { ArrayList() }
        list.removeAll { it.originId == origin.id.toString() && it.destId == destination.id.toString() }
        list.add(0, RecentSearch().apply {
            originId = origin.id.toString(); originName = origin.name
            destId = destination.id.toString(); destName = destination.name
            searchTime = LocalDateTime.now().format(DateTimeFormatter.ISO_LOCAL_DATE_TIME)
        })
        while (list.size > 5) list.removeAt(list.size - 1)
    }
}
