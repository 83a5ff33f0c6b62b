/*
 * Checks that the application Robolectric creates is the very object both App.appContext and the
 * older nl.vi.App.getAppContext return.
 */
package nl.vi.application

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppTest {
    @Test
    fun oneApplicationServesBothGenerations() {
        val app = ApplicationProvider.getApplicationContext<App>()
        assertSame(app, App.appContext)
        assertSame(app, nl.vi.App.getAppContext())
    }
}
