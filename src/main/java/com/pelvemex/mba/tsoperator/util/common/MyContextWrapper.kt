/*
 * A context whose resources resolve in a given language, for an activity's attachBaseContext.
 */
package com.pelvemex.mba.tsoperator.util.common

import android.content.Context
import android.content.ContextWrapper

class MyContextWrapper(base: Context) : ContextWrapper(base) {
    companion object {

        /**
         * Sets the language through LocaleManager and wraps a context of the updated
         * configuration.
         */
        fun wrap(context: Context, language: String?): Context {
            LocaleManager.setNewLocale(context, language)
            return MyContextWrapper(context.createConfigurationContext(context.resources.configuration))
        }
    }
}
