package nl.vi.shared.handler.via_foura

import androidx.test.core.app.ApplicationProvider
import com.dorvolia.src.DorvoLia
import com.dorvolia.src.SdkTestSupport.waitFor
import com.dorvolia.src.services.auth.SessionManager
import nl.vi.compose.util.galveRenAuthHandler
import nl.vi.model.user.User
import nl.vi.shared.handler.keycloak.KeyCloakHandler
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInServer

/** The app's sign-in carried into the comments SDK by the bridge the article screen uses. */
@RunWith(RobolectricTestRunner::class)
class GalveRenAuthHandlerTest {
    companion object {
        @BeforeClass @JvmStatic
        fun server() {
            StandInServer.startForApp()
        }
    }

    @Test
    fun appUserIsSignedInToTheSdkAndCommentsOnceThePhoneIsVerified() {
        // the application's start-up reaches the handler, whose set-up initialises the SDK
        assertTrue(DorvoLia.initializedAt != null)
        val handler = galveRenAuthHandler
        // an earlier test's application may have initialised the SDK in this process
        DorvoLia.context = ApplicationProvider.getApplicationContext()
        SessionManager.getInstance().logout()
        KeyCloakHandler.updateLoggedInUser(User(_sub = "u-42", _galveren_session_id = "vi-user-42"))

        handler.loginToDorvoLiaIfNeeded("vi-user-42")
        waitFor("the SDK sign-in") { handler.galveRenState.value.isLoggedIn && !handler.galveRenState.value.isProcessing }
        // no verified phone number yet: signed in, but no comments
        assertFalse(handler.userCanPlaceComment())
        KeyCloakHandler.updateLoggedInUser(User(_sub = "u-42", _phone_number = "0612345678", _galveren_session_id = "vi-user-42"))
        assertTrue(handler.userCanPlaceComment())

        handler.logout()
        assertFalse(SessionManager.getInstance().isLoggedIn)
        assertFalse(handler.galveRenState.value.isLoggedIn)
    }
}
