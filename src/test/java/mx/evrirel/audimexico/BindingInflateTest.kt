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
 * bind() and so fails on any view the layout lacks or holds with another class, and lays it out. Binding classes
 * still listed in build-tools/not-yet-compiled.txt (they import custom or stand-in views not
 * written yet) join this test by themselves once they compile.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BindingInflateTest {

    /** Layouts that cannot inflate yet, with the reason. Drop a line when its reason is gone. */
    private val skipped = mapOf(
        // The root is a TabLayout and its children are id'd TabItems, which TabLayout turns into
        // tabs instead of child views, so bind() can never find them (the layout is not used).
        "TempleteNavHomeBinding" to "TabItem children of a TabLayout root",
    )

    /** Layouts without a binding class that cannot inflate yet, with the reason. */
    private val skippedLayouts = mapOf<String, String>()

    private val activity: AppCompatActivity by lazy {
        Robolectric.buildActivity(AppCompatActivity::class.java).setup().get().apply { setTheme(R.style.AppTheme) }
    }

    /** The activity's inflater, with the fragments of <fragment> tags inflated before removed. */
    private fun inflater(): LayoutInflater {
        val fragments = activity.supportFragmentManager
        fragments.beginTransaction().apply { fragments.fragments.forEach { remove(it) } }.commitNow()
        return LayoutInflater.from(activity)
    }

    /** Measures and lays the view out on a phone-sized screen. */
    private fun layOut(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    }

    /** "name: root cause" for each name whose block throws. */
    private fun failures(names: List<String>, block: (String) -> Unit): String = names.mapNotNull { name ->
        try {
            block(name)
            null
        } catch (e: Throwable) {
            var cause: Throwable = e
            while (cause.cause != null) cause = cause.cause!!
            "$name: $cause"
        }
    }.joinToString("\n")

    @Test
    fun everyBindingInflatesItsLayout() {
        val dir = System.getProperty("java.class.path")!!.split(File.pathSeparator)
            .map { File(it, "mx/evrirel/audimexico/databinding") }
            .first { File(it, "AlertConecctionBinding.class").isFile }
        val names = dir.list()!!.filter { it.endsWith("Binding.class") }.map { it.removeSuffix(".class") }.sorted()
        assertTrue(names.size > 250)
        assertEquals("", failures(names.filter { it !in skipped }) { name ->
            val cls = Class.forName("mx.evrirel.audimexico.databinding.$name")
            val binding = cls.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater()) as ViewBinding
            cls.getMethod("bind", View::class.java).invoke(null, binding.root)
            layOut(binding.root)
        })
    }

    /** The app's layouts that have no binding class: the code inflates them by R.layout alone. */
    @Test
    fun layoutsWithoutBindingInflate() {
        val names = File("src/main/res/layout").list()!!.map { it.removeSuffix(".xml") }.filter { name ->
            val binding = name.split('_').joinToString("") { it.replaceFirstChar(Char::uppercase) } + "Binding"
            !File("src/main/java/mx/evrirel/audimexico/databinding/$binding.java").exists()
        }
        assertTrue(names.size >= 20)
        assertEquals("", failures(names.filter { it !in skippedLayouts }) { name ->
            layOut(inflater().inflate(R.layout::class.java.getField(name).getInt(null), null))
        })
    }
}
