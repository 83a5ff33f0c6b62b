/*
 * Holds the settings screen state in a private MutableStateFlow and exposes it read-only. The
 * logout button's visibility is seeded from the current login state. The UI toggles dialog flags
 * through the show and dismiss methods. logout() fetches a token response, sends its refresh token
 * to the repository's logout, and the callback either opens the error dialog or hides the logout
 * button. Every change goes through update with copy, so flags not named keep their values.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViSettings.ui

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import nl.vi.application.AppAuthentication
import nl.vi.compose.util.authentication
import nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViSettings.data.MyViSettingsViewState
import repositories.ViRepositories

class MyViSettingsViewModel : ViewModel(),
    ViRepositories,
    AppAuthentication {

    private val _myViSettingsViewState: MutableStateFlow<MyViSettingsViewState> =
        MutableStateFlow(
            value = MyViSettingsViewState()
        )

    init {
        // Login state is read once at construction; in the shown code, showLogoutButton only
        // changes again after a successful logout.
        _myViSettingsViewState.update { it.copy(showLogoutButton = authentication.isLoggedIn()) }
    }

    val myViSettingsViewState: StateFlow<MyViSettingsViewState>
        get() = _myViSettingsViewState.asStateFlow()

    fun showLogoutDialog() {
        _myViSettingsViewState.update { it.copy(showLogoutDialog = true) }
    }

    fun dismissLogoutDialog() {
        _myViSettingsViewState.update { it.copy(showLogoutDialog = false) }
    }

    fun dismissLogoutErrorDialog() {
        _myViSettingsViewState.update { it.copy(showLogoutErrorDialog = false) }
    }

    fun logout() {
        // When nobody is logged in, no network call is made and the confirmation dialog simply
        // closes.
        if (!authentication.isLoggedIn()) {
            dismissLogoutDialog()
            return
        }

        CoroutineScope(Dispatchers.Main).launch {
            val tokenResponseRequest = async { keycloakHandler.getTokenResponseAsync() }
            // The token must arrive before the logout request starts, because its refreshToken is
            // the argument that request sends.
            val tokenResponse = tokenResponseRequest.await()
            val request = async {
                keyCloakRepository.logout(
                    token = tokenResponse.refreshToken,
                    requestResponse = { viaLogoutResponse ->

                        if (viaLogoutResponse.requestFailed) {

                            // On failure the confirmation dialog closes and the error dialog opens
                            // in one update, while showLogoutButton stays true.
                            _myViSettingsViewState.update {
                                it.copy(
                                    showLogoutDialog = false,
                                    showLogoutErrorDialog = true
                                )
                            }

                        } else {

                            // galveRenAuthHandler.logout() runs only after the server reports
                            // success, before the state marks the user logged out.
                            galveRenAuthHandler.logout()
                            _myViSettingsViewState.update {
                                it.copy(
                                    showLogoutDialog = false,
                                    showLogoutButton = false
                                )
                            }
                        }
                    }
                )
            }

            // Awaiting keeps this coroutine running until the repository's logout call returns.
            request.await()
        }
    }
}
