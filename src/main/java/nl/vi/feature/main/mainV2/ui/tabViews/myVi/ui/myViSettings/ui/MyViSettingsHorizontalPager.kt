/*
 * Renders the settings tabs as a swipeable pager and picks each page's view by the route of its
 * tab. Each page creates its own view model, turns the view model's state flow into Compose state
 * and passes the view model's methods to the view as callbacks. The login state is collected once,
 * outside the pager, and read inside each page, so a change in it recomposes the page and triggers
 * a reload.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViSettings.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import nl.vi.compose.util.keycloakHandler
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViSettings.data.SettingsTabItem
import nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViSettings.data.settingsAlertRoute
import nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViSettings.data.settingsInterestRoute
import nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViSettings.ui.alerts.ui.AlertsView
import nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViSettings.ui.alerts.ui.SettingsAlertViewModel
import nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViSettings.ui.interests.ui.MyViSettingsMyInterest
import nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViSettings.ui.interests.ui.MyViSettingsMyInterestViewModel

/**
 * The caller owns pagerState and tabs; page index n shows tabs[n], so with two tabs, pages 0 and 1
 * map to tabs[0] and tabs[1].
 */
@OptIn(ExperimentalPagerApi::class)
@Suppress("LongMethod")
@Composable
fun MyViSettingsHorizontalPager(
    pagerState: PagerState,
    tabs: List<SettingsTabItem>,
    savedStateHandle: SavedStateHandle,
    onClickEvent: (OnViEventClick) -> Unit
) {
    // This is collected once here so that both page branches read the same State object.
    val isLoggedIn = keycloakHandler.loginState.collectAsStateWithLifecycle()
    // The page count follows tabs.size, so an empty list gives a pager with no pages.
    HorizontalPager(
        count = tabs.size,
        state = pagerState,
    ) { page ->
        when (tabs[page].route) {
            settingsAlertRoute -> {
                // remember has no keys, so one instance lives as long as this page stays in
                // composition and a new one is built when it re-enters.
                val settingsAlertViewModel = remember { SettingsAlertViewModel() }
                val viewState = settingsAlertViewModel.settingsAlertViewState.collectAsStateWithLifecycle()
                // Reading the login state reloads the data whenever it changes
                if (isLoggedIn.value || !isLoggedIn.value) {
                    // The condition is true for either login value, so this runs on every
                    // recomposition of this page.
                    settingsAlertViewModel.reloadData()
                }
                AlertsView(
                    viewState = viewState,
                    onMenuItemClicked = settingsAlertViewModel::toggleNotification,
                    onClickEvent = onClickEvent,
                    onNotificationPermissionResult = settingsAlertViewModel::reloadData,
                    onShowPermissionDialog = settingsAlertViewModel::showNotificationPermissionPermanentDeclineDialog,
                    onDismissPermissionDialog = settingsAlertViewModel::dismissNotificationPermissionPermanentDeclineDialog,
                    onDismissBettingErrorDialog = settingsAlertViewModel::dismissBettingErrorDialog
                )
            }

            settingsInterestRoute -> {
                val myViSettingsMyInterestViewModel =
                    remember { MyViSettingsMyInterestViewModel(savedStateHandle) }
                val viewState =
                    myViSettingsMyInterestViewModel.myViSettingsMyInterestViewState.collectAsStateWithLifecycle()
                // Reading the login state reloads the data whenever it changes
                if (isLoggedIn.value || !isLoggedIn.value) {
                    // This reload works the same way as on the alerts page.
                    myViSettingsMyInterestViewModel.reloadData()
                }
                // A tap on an item is sent to updateRemoteData. A retry calls the same reload used
                // on login changes.
                MyViSettingsMyInterest(
                    viewState = viewState,
                    onRetry = myViSettingsMyInterestViewModel::reloadData,
                    onClickEvent = onClickEvent,
                    onItemClicked = myViSettingsMyInterestViewModel::updateRemoteData
                )
            }

            else -> {}
        }
    }
}
