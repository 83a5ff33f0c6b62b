/*
 * Keeps the more-menu screen state in a StateFlow, seeded from SavedStateHandle under one key.
 * loadMenuList fetches the secondary menu from the repository, adds a subscription group at the
 * top for non-pro users and a general group at the end, then publishes the list together with the
 * login state at load time. observeLoginState compares later login states with that stored value
 * and removes the saved copy when they differ. Scroll position and fetch failures are written to
 * the handle, dialog flags are toggled by the UI, and the write-permission answer is kept in the
 * preference data store.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.moreMenu.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import nl.vi.R
import nl.vi.application.AppPackageInfo
import nl.vi.application.AppPreference
import nl.vi.compose.util.appLogger
import nl.vi.compose.util.getAppString
import nl.vi.compose.util.keycloakHandler
import nl.vi.feature.main.mainV2.ui.tabViews.moreMenu.data.MoreMenuState
import nl.vi.model.application.ViAppPackageInfo
import nl.vi.model.menu.MenuGroup
import nl.vi.model.menu.MenuGroupItem
import repositories.ViRepositories

class MoreMenuViewModel(
    private val saveStateHandle: SavedStateHandle,
) : ViewModel(), ViRepositories, AppPackageInfo, AppPreference {

    /**
     * The initial read, saveState and clearState all use this one key, so they always act on the
     * same saved entry.
     */
    private val moreMenuViewModelStateHandleKey = "more_menu"

    /**
     * With nothing saved this is the default MoreMenuState(), which loadMenuList treats as never
     * loaded and so fetches.
     */
    private val _menuListState = MutableStateFlow(saveStateHandle.get<MoreMenuState>(moreMenuViewModelStateHandleKey) ?: MoreMenuState())
    val menuListState: StateFlow<MoreMenuState> = _menuListState.asStateFlow()

    private val viAppPackageInfo: ViAppPackageInfo = viPackageInfo
    /**
     * Built on first use from the version name and code. PUBLICATION lets concurrent first calls
     * each compute it, but all callers then see the same stored value.
     */
    private val currentProductionBuild by lazy(LazyThreadSafetyMode.PUBLICATION) {
        appContext.getString(
            R.string.feedback_menu_item_build_number,
            viAppPackageInfo.versionName,
            viAppPackageInfo.versionCode.toString(),
        )
    }

    fun loadMenuList() {
        // Only the default, never-loaded state or an earlier failure triggers a fetch, so a
        // successful state restored from saveStateHandle or an earlier success skips it.
        if (menuListState.value == MoreMenuState() || menuListState.value.error) {
            // Resetting to the default clears the error flags of an earlier failure before the new
            // fetch starts.
            _menuListState.value = MoreMenuState()
            viewModelScope.launch {
                menuRepository.getSecondaryMenu {
                    // The callback result is moved onto the main thread in viewModelScope, so it
                    // is cancelled when the ViewModel is cleared.
                    viewModelScope.launch {
                        // A failure keeps the earlier menu list and only sets the error flags. The
                        // success branch never calls saveState, so a loaded list reaches the
                        // handle only through a later updateScrollPosition.
                        if (it.requestFailed) {
                            _menuListState.update { state ->
                                state.copy(
                                    error = true,
                                    serverUnavailableError = it.isServiceUnavailable,
                                    isLoading = false,
                                )
                            }
                            saveState()
                        } else {
                            // Inserting at index 0 puts the subscription group before every group
                            // from the server.
                            if (!keycloakHandler.isPro()) {
                                val googleSectionItems = arrayListOf(MenuGroupItem("", getAppString(R.string.manage_subscription), false))
                                it.groups.add(
                                    0,
                                    MenuGroup(
                                        getAppString(R.string.subscription_header_label),
                                        googleSectionItems
                                    )
                                )
                            }

                            // Three items: chance-game installing, feedback and the build number.
                            // Only the build item passes a fourth argument, false; the other two
                            // take its default.
                            val chanceGamesSectionErrorItems = arrayListOf(
                                MenuGroupItem(
                                    "",
                                    getAppString(R.string.installing_chance_games),
                                    false
                                ), MenuGroupItem(
                                    "",
                                    getAppString(R.string.feedback_menu_item_text),
                                    false
                                ), MenuGroupItem(
                                    "",
                                    currentProductionBuild,
                                    false,
                                    false
                                )
                            )
                            // Appending to the response's own list makes this general group the
                            // last one shown.
                            it.groups.add(
                                MenuGroup(
                                    getAppString(R.string.general_menu_header),
                                    chanceGamesSectionErrorItems
                                )
                            )

                            // lastKnownLoginState is the value observeLoginState compares against.
                            // toList copies the groups, so the state does not share the response's
                            // mutable list.
                            _menuListState.update { state ->
                                state.copy(
                                    isLoading = false,
                                    lastKnownLoginState = keycloakHandler.loginState.value,
                                    menuList = it.groups.toList()
                                )
                            }
                        }
                    }
                }
                // Each fetch launches another login collector, so repeated loads after failures
                // leave several collectors running.
                setLogWritePermissionState()
                observeLoginState()
            }
        }
    }

    private fun observeLoginState() {
        viewModelScope.launch {
            keycloakHandler.loginState.collectLatest {
                log("viewmodel known login state: ${menuListState.value.lastKnownLoginState} - keycloak login state: ${keycloakHandler.loginState.value}")
                if (menuListState.value.lastKnownLoginState != keycloakHandler.loginState.value) {
                    log("Clear menu state")
                    // This only removes the saved copy. The in-memory menuListState keeps its list
                    // and its old lastKnownLoginState.
                    clearState()
                }
            }
        }
    }

    /**
     * Saving on every scroll change lets the position, and the whole current state, survive
     * process recreation.
     */
    fun updateScrollPosition(firstVisibleIndex: Int, firstVisibleOffset: Int) {
        _menuListState.update { state ->
            state.copy(firstVisibleIndex = firstVisibleIndex, firstVisibleOffset = firstVisibleOffset)
        }
        saveState()
    }

    fun showWritePermissionDialog() {
        _menuListState.update { state ->
            state.copy(showWritePermissionDialog = true)
        }
    }

    fun showGoogleConsentErrorDialog(code: Int, message: String) {
        _menuListState.update { state ->
            state.copy(
                googleConsentErrorCode = code,
                googleConsentErrorMessage = message,
                showGoogleConsentErrorDialog = true
            )
        }
    }
    /**
     * -1 and an empty message are the cleared values, matching a state where no consent error is
     * pending.
     */
    fun dismissGoogleConsentErrorDialog() {
        _menuListState.update { state ->
            state.copy(
                googleConsentErrorCode = -1,
                googleConsentErrorMessage = "",
                showGoogleConsentErrorDialog = false,
            )
        }
    }

    /**
     * Only a dismissal without the positive button is persisted. After a positive click the flag
     * keeps any earlier true, for example false || false stays false, while true || false stays
     * true.
     */
    fun dismissWritePermissionDialog(positiveButtonClicked: Boolean) {
        if (!positiveButtonClicked) {
            appPrefDataStore.storeBoolean("LOG_WRITE_PERMISSION_ASKED", true)
        }
        _menuListState.update { state ->
            state.copy(
                showWritePermissionDialog = false,
                writePermissionAsked = state.writePermissionAsked || !positiveButtonClicked,
            )
        }
    }

    private fun setLogWritePermissionState() {
        // Runs on the IO dispatcher in a scope outside viewModelScope, so it is not cancelled when
        // the ViewModel is cleared. A missing preference (null) counts as not asked.
        CoroutineScope(Dispatchers.IO).launch {
            val asked = appPrefDataStore.readBoolean("LOG_WRITE_PERMISSION_ASKED") ?: false
            _menuListState.update { state ->
                state.copy(writePermissionAsked = asked)
            }
        }
    }

    /**
     * Prefixes each message with the runtime class's simple name so the lines can be told apart in
     * the shared logger.
     */
    private fun log(message: String) {
        appLogger.log("[${this::class.java.simpleName}] - $message")
    }

    fun clearState() {
        saveStateHandle.remove<MoreMenuState>(moreMenuViewModelStateHandleKey)
    }

    /**
     * Stores the current value as a whole, so MoreMenuState must be a type SavedStateHandle can
     * put in a Bundle.
     */
    private fun saveState() {
        saveStateHandle.set(moreMenuViewModelStateHandleKey, menuListState.value)
    }
}
