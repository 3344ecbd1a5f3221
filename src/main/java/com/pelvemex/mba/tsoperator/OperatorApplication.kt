/*
 * Prepares what every screen needs before the first one starts: Firebase (whose own start-up
 * provider does not run under Robolectric), the preference stores and the server address.
 */
package com.pelvemex.mba.tsoperator

import android.app.Application

import com.google.firebase.FirebaseApp
import com.pelvemex.mba.tsoperator.api.APIClient
import com.pelvemex.mba.tsoperator.pref.ModelPreferencesManager
import com.pelvemex.mba.tsoperator.pref.UserLocalPrefrencesManager

class OperatorApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        FirebaseApp.initializeApp(this)
        ModelPreferencesManager.with(this)
        UserLocalPrefrencesManager.with(this)
        APIClient.baseUrl = getString(R.string.base_url)
    }
}
