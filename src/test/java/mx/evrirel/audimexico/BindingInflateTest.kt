package mx.evrirel.audimexico

import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import mx.evrirel.audimexico.databinding.AlertConecctionBinding
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BindingInflateTest {
    @Test
    fun committedBindingBindsItsLayout() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val binding = AlertConecctionBinding.inflate(LayoutInflater.from(context))
        assertSame(binding.toastText, binding.root.findViewById(R.id.toast_text))
    }
}
