package com.pelvemex.mba.tsoperator.pref

import com.pelvemex.mba.tsoperator.pojo.angular_meta.AppColorCodes
import com.pelvemex.mba.tsoperator.pojo.login.LoginModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The saved login and operator colours come back as they were stored, as screens read them. */
@RunWith(RobolectricTestRunner::class)
class ModelPreferencesManagerTest {

    @Test
    fun loginAndConfigSurviveTheRoundTrip() {
        assertNull("nobody logged in yet", ModelPreferencesManager.getLoginResponse())
        val login = LoginModel().apply {
            body = LoginModel.Body().apply {
                authToken = "token-1"
                customer = LoginModel.Customer().apply { firstName = "Asha" }
            }
        }
        ModelPreferencesManager.putLoginResponse(login)
        ModelPreferencesManager.putAppColorCodes(AppColorCodes().apply { navBgColor = "#123456" })

        assertEquals("token-1", ModelPreferencesManager.loginResponse!!.body!!.authToken)
        assertEquals("Asha", ModelPreferencesManager.getLoginResponse()!!.body!!.customer!!.firstName)
        assertEquals("#123456", ModelPreferencesManager.appColorResponse!!.navBgColor)
    }
}
