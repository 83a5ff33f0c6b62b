/*
 * Sets up a bare Activity and lets the main looper run two simulated seconds. It then asks
 * GoogleBillingManager for the "monthly" subscription and idles again. Finally it reads the
 * subscription state from InAppSubscriptionManager and Authentication.
 */
package nl.vi.core.billing

import android.app.Activity
import android.os.Looper
import java.time.Duration
import nl.vi.core.authentication.Authentication
import nl.vi.core.billing.domain.GoogleBillingManager
import nl.vi.core.billing.domain.InAppSubscriptionManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Play Billing with no store on the host: the app stays unpaid and sends no subscription proof. */
@RunWith(RobolectricTestRunner::class)
class BillingTest {

    @Test
    fun withoutStoreTheAppStaysUnpaid() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // idleFor advances the paused main looper's clock, running every main-thread task due
        // within those two seconds before the purchase call.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        GoogleBillingManager.purchaseSubscription(activity, "monthly")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        // A null value means the manager recorded no active subscription after the purchase
        // attempt.
        assertNull(InAppSubscriptionManager.activeSubscription.value)
        assertFalse(Authentication.hasInAppSubscription())
        assertFalse(Authentication.isPro())
        assertEquals("", Authentication.generateInAppSubscriptionHeaderHashingValue())
    }
}
