package nl.vi.databinding

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingComponent
import androidx.test.core.app.ApplicationProvider
import java.lang.reflect.InvocationTargetException
import nl.vi.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Each D layout, inflated as the app inflates it, gives its BindingImpl every view slot the Impl reads. */
@RunWith(RobolectricTestRunner::class)
class DLayoutsBindTest {

    @Test
    fun everyLayoutHoldsTheViewsOfItsBinding() {
        // Screens inflate in an activity that carries the app theme.
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext<Context>(), R.style.Theme_VI)
        val inflater = LayoutInflater.from(context)
        val failures = mutableListOf<String>()
        var bound = 0
        for (field in R.layout::class.java.fields) {
            val name = field.name.split('_').joinToString("") { it.replaceFirstChar(Char::uppercase) }
            val impl = runCatching { Class.forName("nl.vi.databinding.${name}BindingImpl") }.getOrNull() ?: continue
            // Layouts with includes bind those through the mapper; they are checked where their screen runs.
            if (impl.getDeclaredField("sIncludes").apply { isAccessible = true }.get(null) != null) continue
            try {
                val root = inflater.inflate(field.getInt(null), FrameLayout(context), false)
                impl.getConstructor(DataBindingComponent::class.java, View::class.java).newInstance(null, root)
                bound++
            } catch (e: InvocationTargetException) {
                failures += "${field.name}: ${e.targetException}"
            } catch (e: RuntimeException) {
                failures += "${field.name}: $e"
            }
        }
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
        assertTrue("only $bound bindings", bound > 40)
    }
}
