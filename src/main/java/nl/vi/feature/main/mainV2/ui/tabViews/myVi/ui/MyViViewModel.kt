/*
 * Keeps the My Vi screen state in a private MutableStateFlow and exposes it read-only. The
 * login-related flags are set once at creation. checkIfUserIsLoggedIn can be called again to
 * refresh them.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import nl.vi.compose.util.authentication
import nl.vi.compose.util.keycloakHandler
import nl.vi.feature.main.mainV2.ui.tabViews.myVi.data.MyViViewState

class MyViViewModel : ViewModel() {
    private var _myViViewState = MutableStateFlow(MyViViewState())
    val myViViewState: StateFlow<MyViViewState>
        get() = _myViViewState.asStateFlow()

    init {
        checkIfUserIsLoggedIn()
    }

    fun checkIfUserIsLoggedIn() {
        // Logged out, proUser is forced to false. Logged in, it comes from
        // keycloakHandler.isPro(). The copy changes only these three fields and keeps the rest.
        when (authentication.isLoggedIn()) {
            false -> {
                _myViViewState.update { it.copy(showLoginButton = true, showLoggedInButton = false, proUser = false) }
            }

            true -> {
                _myViViewState.update { it.copy(showLoginButton = false, showLoggedInButton = true, proUser = keycloakHandler.isPro()) }
            }
        }
    }
}
