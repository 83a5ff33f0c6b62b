/*
 * Checks that Preference writes and reads back a boolean, a string and a data class object under
 * Robolectric, that setting the object to null makes it read back as null, and that a string key
 * never written gives the default passed in.
 */
package nl.vi.shared.module.preference

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PreferenceTest {
    data class Stored(val id: String = "", val count: Int = 0)

    @Test
    fun valuesAndObjectsSurviveTheRoundTripThroughPrefUtils() {
        Preference.setBoolean("pro_onboarding_entered", true)
        Preference.setString("ad_id", "abc")
        Preference.setObject("stored", Stored("team-1", 3))

        assertTrue(Preference.getBoolean("pro_onboarding_entered"))
        assertEquals("abc", Preference.getString("ad_id"))
        /**
         * Passes only because a data class compares by field values, so a new Stored equals the
         * object read back.
         */
        assertEquals(Stored("team-1", 3), Preference.getObjectPref<Stored>("stored", Stored::class.java))

        Preference.setObject("stored", null)
        assertNull(Preference.getObjectPref<Stored>("stored", Stored::class.java))
        assertEquals("fallback", Preference.getString("missing", "fallback"))
    }
}
