/*
 * Switches the language the app's resources resolve in.
 */
package com.pelvemex.mba.tsoperator.util.common

import android.content.Context
import android.content.res.Configuration

import java.util.Locale

object LocaleManager {

    /**
     * Makes language the default locale and updates the resources of context (and so of the
     * application) to it; views inflated afterwards use it. A null language means "en".
     */
    @Suppress("DEPRECATION")
    fun setNewLocale(context: Context, language: String?) {
        val locale = Locale(language ?: "en")
        Locale.setDefault(locale)
        val config = Configuration(context.resources.configuration)
        config.setLocale(locale)
        context.resources.updateConfiguration(config, context.resources.displayMetrics)
    }
}
