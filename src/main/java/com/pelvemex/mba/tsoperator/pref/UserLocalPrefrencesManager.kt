/*
 * Keeps user-local settings in its own private SharedPreferences file, "USER_LOCAL_PREFERENCES".
 * Its "LANGUAGE" and "VIRTUAL PAYMENT" entries are therefore separate from the same-named keys in
 * ModelPreferencesManager, and that manager's clearAll leaves them untouched. with(application)
 * must run before any other member, because preferences is lateinit. The generic put/get pair
 * round-trips objects through Gson JSON.
 */
package com.pelvemex.mba.tsoperator.pref

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

import com.google.gson.GsonBuilder

object UserLocalPrefrencesManager {
    private const val PREFERENCES_FILE_NAME = "USER_LOCAL_PREFERENCES"
    lateinit var preferences: SharedPreferences

    fun with(application: Application) {
        preferences = application.getSharedPreferences(PREFERENCES_FILE_NAME, Context.MODE_PRIVATE)
    }

    fun <T> put(obj: T, key: String) {
        //Convert object to JSON String.
        val jsonString = GsonBuilder().create().toJson(obj)
        preferences.edit().putString(key, jsonString).apply()
    }

    /**
     * Public preferences lets this inline reader compile. T::class.java drops type arguments, so
     * lists come back holding Gson maps.
     */
    inline fun <reified T> get(key: String): T {
        //Read JSON String from SharedPreferences.
        val value = preferences.getString(key, null)
        // Convert JSON String back to Object.
        return GsonBuilder().create().fromJson(value, T::class.java)
    }

    fun putSelectedLanguage(language: String) {
        val editor = preferences.edit()
        editor.putString("LANGUAGE", language)
        editor.apply()
    }

    fun getSelectedLanguage(): String? {
        // Returns "en" until a language is saved in this file.
        return preferences.getString("LANGUAGE", "en")
    }

    fun putVirtualPayment(virtualPayment: Boolean) {
        val editor = preferences.edit()
        editor.putBoolean("VIRTUAL PAYMENT", virtualPayment)
        editor.apply()
    }

    fun getVirtualPayment(): Boolean? {
        return preferences.getBoolean("VIRTUAL PAYMENT", false)
    }
}
