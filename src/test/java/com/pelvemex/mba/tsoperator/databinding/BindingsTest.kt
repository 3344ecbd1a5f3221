package com.pelvemex.mba.tsoperator.databinding

import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

/** Every view binding inflates its own layout and finds each view it binds. */
@RunWith(RobolectricTestRunner::class)
class BindingsTest {

    @Test
    fun everyBindingBindsItsLayout() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val folder = File(javaClass.getResource("ActivityMainBinding.class")!!.toURI()).parentFile
        val bindings = folder.list()!!.filter { it.endsWith("Binding.class") }.map { it.removeSuffix(".class") }
        assertTrue(bindings.isNotEmpty())
        // activity_home's nav host starts HomeFragment, which needs the operator config that
        // SplashActivity loads: the start test covers that binding.
        val failures = (bindings - "ActivityHomeBinding").mapNotNull { name ->
            val inflate = Class.forName("com.pelvemex.mba.tsoperator.databinding.$name")
                .getMethod("inflate", LayoutInflater::class.java)
            try {
                inflate.invoke(null, activity.layoutInflater)
                null
            } catch (e: java.lang.reflect.InvocationTargetException) {
                "$name: ${e.cause}"
            }
        }
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
    }
}
