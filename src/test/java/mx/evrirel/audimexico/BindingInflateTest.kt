package mx.evrirel.audimexico

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

/**
 * Inflates the layout of every compiled binding class through its own inflate(), which runs
 * bind() and so fails on any view the layout lacks or holds with another class.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BindingInflateTest {

    /** Layouts that cannot inflate yet, with the reason. Drop a line when its reason is gone. */
    private val skipped = mapOf(
        // <fragment> of com.google.android.gms.maps.SupportMapFragment: needs the maps stand-in.
        "ActivityMainTransporteBinding" to "SupportMapFragment",
        "ActivityMainDetailGpsBinding" to "SupportMapFragment",
        // The root is a TabLayout and its children are id'd TabItems, which TabLayout turns into
        // tabs instead of child views, so bind() can never find them (the layout is not used).
        "TempleteNavHomeBinding" to "TabItem children of a TabLayout root",
    )

    @Test
    fun everyBindingInflatesItsLayout() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        val inflater = LayoutInflater.from(activity)
        val dir = System.getProperty("java.class.path")!!.split(File.pathSeparator)
            .map { File(it, "mx/evrirel/audimexico/databinding") }
            .first { File(it, "AlertConecctionBinding.class").isFile }
        val names = dir.list()!!.filter { it.endsWith("Binding.class") }.map { it.removeSuffix(".class") }.sorted()
        assertTrue(names.size > 250)
        val failures = names.filter { it !in skipped }.mapNotNull { name ->
            val cls = Class.forName("mx.evrirel.audimexico.databinding.$name")
            try {
                val binding = cls.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater) as ViewBinding
                cls.getMethod("bind", View::class.java).invoke(null, binding.root)
                null
            } catch (e: Throwable) {
                var cause: Throwable = e
                while (cause.cause != null) cause = cause.cause!!
                "$name: $cause"
            }
        }
        assertEquals("", failures.joinToString("\n"))
    }
}
