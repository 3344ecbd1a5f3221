/*
 * Persists app models as JSON strings in one private SharedPreferences file,
 * "CUSTOMER_PREFERENCES", alongside a few plain strings and booleans. with(application) must run
 * before any other member, since preferences is lateinit and reading it earlier throws
 * UninitializedPropertyAccessException. Each typed put/get pair uses one fixed key: the writer
 * encodes with Gson, and the reader decodes through a TypeToken or class literal, so a key never
 * written reads back as null. Most writes use apply, which returns before the disk write;
 * putString and putPromotionBoolean use commit, which blocks until the write is done. clearAll
 * wipes every key except the chat configuration.
 */
package com.pelvemex.mba.tsoperator.pref

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

import com.pelvemex.mba.tsoperator.pojo.FirebaseCloudMessage
import com.pelvemex.mba.tsoperator.pojo.angular_meta.AppColorCodes
import com.pelvemex.mba.tsoperator.pojo.angular_meta.GSTValidation
import com.pelvemex.mba.tsoperator.pojo.angular_meta.WhatsappConfiguration
import com.pelvemex.mba.tsoperator.pojo.destination_pair.Destination
import com.pelvemex.mba.tsoperator.pojo.destination_pair.Origin
import com.pelvemex.mba.tsoperator.pojo.destination_pair_single.SingleDestinationPair
import com.pelvemex.mba.tsoperator.pojo.login.LoginModel
import com.pelvemex.mba.tsoperator.pojo.recent_search.RecentSearch
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

object ModelPreferencesManager {
    const val PREFERENCES_FILE_NAME = "CUSTOMER_PREFERENCES"
    /**
     * Public rather than private because the public inline get below is copied into callers and
     * may only touch public members.
     */
    lateinit var preferences: SharedPreferences

    /**
     * Forms some screens read these under: the object itself as a Java caller names it, and the
     * getters below as properties.
     */
    val INSTANCE: ModelPreferencesManager get() = this
    val appColorResponse @JvmName("appColorResponse") get() = getAppColorResponse()
    val loginResponse @JvmName("loginResponse") get() = getLoginResponse()
    val chatConfig @JvmName("chatConfig") get() = getChatConfig()
    val offlineRecentSearch @JvmName("offlineRecentSearch") get() = getOfflineRecentSearch()
    val selectedLanguage @JvmName("selectedLanguage") get() = getSelectedLanguage()
    val singleDestinationPairList @JvmName("singleDestinationPairList") get() = getSingleDestinationPairList()

    fun with(application: Application) {
        preferences =
            application.getSharedPreferences(PREFERENCES_FILE_NAME, Context.MODE_PRIVATE)
    }

    /**
     * T is erased at runtime, so Gson encodes by the runtime class of obj; a null obj is stored as
     * the text "null".
     */
    fun <T> put(obj: T, key: String) {
        //Convert object to JSON String.
        val jsonString =
            GsonBuilder()
                .create()
                .toJson(obj)

        preferences
            .edit()
            .putString(key, jsonString)
            .apply()
    }

    /**
     * Reified T makes T::class.java usable, but that class drops type arguments, so a list read
     * this way holds Gson maps rather than model objects; use the TypeToken readers below for
     * lists.
     */
    inline fun <reified T> get(key: String): T {
        //Read JSON String from SharedPreferences.
        val value = preferences.getString(key, null)

        // Convert JSON String back to Object.
        return GsonBuilder()
            .create()
            .fromJson(value, T::class.java)
    }

    /**
     * A null list is stored as "null", which getOriginCity reads back as null.
     */
    fun putOriginCity(list: List<Origin>?) {
        val editor = preferences.edit()
        val gson = Gson()
        val json = gson.toJson(list)
        editor.putString("pref origin", json)
        editor.apply()
    }

    /**
     * Null when nothing was saved yet (an absent key hands null to Gson).
     */
    fun getOriginCity(): MutableList<Origin>? {
        // The anonymous TypeToken subclass keeps the element type List<Origin>, so Gson builds
        // Origin objects; Gson returns an ArrayList, which fits the MutableList type.
        val type = object : TypeToken<List<Origin>>() {}.type
        val values: MutableList<Origin>? = Gson().fromJson(
            preferences.getString("pref origin", null),
            type
        )
        return values
    }

    fun putSingleDestinationPairList(list: List<SingleDestinationPair>?) {
        val editor = preferences.edit()
        val gson = Gson()
        val json = gson.toJson(list)
        editor.putString("pref single destination pair list", json)
        editor.apply()
    }

    /**
     * Same TypeToken pattern as getOriginCity, but typed as a read-only List; null when the key is
     * absent.
     */
    fun getSingleDestinationPairList(): List<SingleDestinationPair>? {
        val type = object : TypeToken<List<SingleDestinationPair>>() {}.type
        val values: List<SingleDestinationPair>? = Gson().fromJson(
            preferences.getString("pref single destination pair list", null),
            type
        )
        return values
    }

    /**
     * Stored under "pref destination", the key getDestinationCity reads.
     */
    fun putDestinationCity(list: List<Destination>?) {
        val editor = preferences.edit()
        val gson = Gson()
        val json = gson.toJson(list)
        editor.putString("pref destination", json)
        editor.apply()
    }
    /**
     * Read back by getGSTValidation at the end, under the same "GST VALIDATIONS" key.
     */
    fun putGSTValidations(gstValidation: GSTValidation?) {
        val editor = preferences.edit()
        val gson = Gson()
        val json = gson.toJson(gstValidation)
        editor.putString("GST VALIDATIONS", json)
        editor.apply()
    }
    /**
     * Null, as getOriginCity, when "pref destination" was never written.
     */
    fun getDestinationCity(): MutableList<Destination>? {
        val type = object : TypeToken<List<Destination>>() {}.type
        val values: MutableList<Destination>? = Gson().fromJson(
            preferences.getString("pref destination", null),
            type
        )
        return values
    }

    /**
     * Each call replaces the stored login; nothing but clearAll or removeString("pref login data")
     * removes it.
     */
    fun putLoginResponse(loginModel: LoginModel) {
        val editor = preferences.edit()
        val gson = Gson()
        val json = gson.toJson(loginModel)
        editor.putString("pref login data", json)
        editor.apply()
    }
    /**
     * Null before putLoginResponse, that is while nobody is logged in.
     */
    fun getLoginResponse(): LoginModel? {
        val type = object : TypeToken<LoginModel>() {}.type
        val values: LoginModel? = Gson().fromJson(
            preferences.getString("pref login data", null),
            type
        )
        return values
    }

    /**
     * Only one message is kept; a new notification overwrites the previous one.
     */
    fun putNotification(cloudMessage: FirebaseCloudMessage) {
        val editor = preferences.edit()
        val gson = Gson()
        val json = gson.toJson(cloudMessage)
        editor.putString("pref cloud message", json)
        editor.apply()
    }

    fun getNotification(): FirebaseCloudMessage? {
        val type = object : TypeToken<FirebaseCloudMessage>() {}.type
        val values: FirebaseCloudMessage? = Gson().fromJson(
            preferences.getString("pref cloud message", null),
            type
        )
        return values
    }

    /**
     * Uses commit, so the value is on disk when this returns. Under SharedPreferences rules, a
     * null value removes the key instead of storing anything.
     */
    fun putString(key: String, value: String?) {
        val editor = preferences.edit()
        editor.putString(key, value)
        editor.commit()
    }

    fun getString(key: String): String? {
        // Returns "" for an absent key, unlike the JSON readers, which return null.
        return preferences.getString(key, "")
    }

    fun removeString(key: String) {
        val editor = preferences.edit()
        editor.remove(key)
        editor.apply()
    }

    /**
     * The chat configuration is read before the wipe because clear would drop it. Both edits are
     * applied in memory in call order, so the clear runs first and the re-put survives; e.g. a
     * saved configuration is still returned by getChatConfig after this.
     */
    fun clearAll() {
        val chatConfiguration = getChatConfig()
        val editor = preferences.edit()
        editor.clear()
        editor.apply()
        if (chatConfiguration != null) {
            putChatConfig(chatConfiguration)
        }
    }

    fun putBoolean(key: String, value: Boolean) {
        val editor = preferences.edit()
        editor.putBoolean(key, value)
        editor.apply()
    }

   /**
    * An absent key reads as false, so "never set" and "set to false" look the same; the result is
    * never null despite Boolean?.
    */
   fun getBoolean(key: String) : Boolean?{
        return preferences.getBoolean(key,false)
    }

    fun putAppColorCodes(colorCodes: AppColorCodes?) {
        val editor = preferences.edit()
        val gson = Gson()
        val json = gson.toJson(colorCodes)
        editor.putString("pref app color data", json)
        editor.apply()
    }


    fun getAppColorResponse(): AppColorCodes? {
        val type = object : TypeToken<AppColorCodes>() {}.type
        val values: AppColorCodes? = Gson().fromJson(
            preferences.getString("pref app color data", null),
            type
        )
        return values
    }

    /**
     * Stored as the raw string, not JSON-encoded.
     */
    fun putServerDateFormat(dateFormat: String?) {
        val editor = preferences.edit()
        val json = dateFormat
        editor.putString("pref app date format", json)
        editor.apply()
    }


    /**
     * null when never set, unlike getString, which defaults to "".
     */
    fun getServerDateFormat(): String? {
        val values: String? = preferences.getString("pref app date format", null)
        return values
    }

    /**
     * Same storage as putBoolean, but commit blocks until the value is on disk.
     */
    fun putPromotionBoolean(key: String, value: Boolean) {
        val editor = preferences.edit()
        editor.putBoolean(key, value)
        editor.commit()
    }

    /**
     * Absent keys read as false here as well.
     */
    fun getPromotionBoolean(key: String) : Boolean?{
        return preferences.getBoolean(key,false)
    }

    fun putOfflineRecentSearch(list: List<RecentSearch>?) {
        val editor = preferences.edit()
        val gson = Gson()
        val json = gson.toJson(list)
        editor.putString("pref recent search data", json)
        editor.apply()
    }

    /**
     * Returns a mutable list, so callers can append a search and pass it back to
     * putOfflineRecentSearch.
     */
    fun getOfflineRecentSearch(): MutableList<RecentSearch>? {
        val type = object : TypeToken<List<RecentSearch>>() {}.type
        val values: MutableList<RecentSearch>? = Gson().fromJson(
            preferences.getString("pref recent search data", null),
            type
        )
        return values
    }


    /**
     * The one value clearAll keeps; it is re-put after the wipe.
     */
    fun putChatConfig(chatConfiguration: WhatsappConfiguration) {
        val editor = preferences.edit()
        val gson = Gson()
        val json = gson.toJson(chatConfiguration)
        editor.putString("pref whatsapp config data", json)
        editor.apply()
    }


    fun getChatConfig(): WhatsappConfiguration? {
        val type = object : TypeToken<WhatsappConfiguration>() {}.type
        val values: WhatsappConfiguration? = Gson().fromJson(
            preferences.getString("pref whatsapp config data", null),
            type
        )
        return values
    }

    /**
     * This "LANGUAGE" key lives in CUSTOMER_PREFERENCES; UserLocalPrefrencesManager keeps its own
     * separate entry under the same name.
     */
    fun putSelectedLanguage(language: String) {
        val editor = preferences.edit()
        editor.putString("LANGUAGE", language)
        editor.apply()
    }

    fun getSelectedLanguage(): String? {
        // Falls back to "en" when no language was saved.
        return preferences.getString("LANGUAGE", "en")
    }

    fun putVirtualPayment(virtualPayment: Boolean) {
        val editor = preferences.edit()
        editor.putBoolean("VIRTUAL PAYMENT", virtualPayment)
        editor.apply()
    }

    fun getVirtualPayment(): Boolean? {
        // false until putVirtualPayment(true) runs.
        return preferences.getBoolean("VIRTUAL PAYMENT", false)
    }

    fun setPhoneNumber(phoneNumber: String) {
        val editor = preferences.edit()
        editor.putString("PHONE NUMBER", phoneNumber)
        editor.apply()
    }

    fun getPhoneNumber(): String? {
        // An absent number yields "" because of the empty-string default.
        return preferences.getString("PHONE NUMBER", "").toString()
    }

    /**
     * A class literal is enough here because GSTValidation is not generic, so no TypeToken is
     * needed.
     */
    fun getGSTValidation(): GSTValidation? {
        val values: GSTValidation? = Gson().fromJson(
            preferences.getString("GST VALIDATIONS", null),
            GSTValidation::class.java
        )
        return values
    }
}
