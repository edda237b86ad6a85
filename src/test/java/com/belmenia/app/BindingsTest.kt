/*
 * Inflates every generated view binding class of the app with the app theme. It then checks that
 * each inflate call returns an instance of that same class.
 */
package com.belmenia.app

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingsTest {

    /** Every binding's bind() finds each view it binds, of the bound type, in the app's layouts. */
    @Test
    fun everyBindingInflatesItsLayout() {
        // The theme wrapper lets layouts resolve theme attributes while they inflate.
        val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_App))
        val dir = File(javaClass.classLoader!!.getResource("com/belmenia/app/databinding")!!.toURI())
        // Class names come from the compiled databinding package on the test classpath, keeping
        // only files whose names end in Binding.class.
        val names = dir.list()!!.filter { it.endsWith("Binding.class") }.map { it.removeSuffix(".class") }
        // The fixed count makes the test fail when a binding is added or removed, and not only
        // when an inflate call fails.
        assertEquals(110, names.size)
        for (name in names) {
            val cls = Class.forName("com.belmenia.app.databinding.$name")
            val binding = cls.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater) as ViewBinding
            assertEquals(name, cls, binding.javaClass)
        }
    }
}
