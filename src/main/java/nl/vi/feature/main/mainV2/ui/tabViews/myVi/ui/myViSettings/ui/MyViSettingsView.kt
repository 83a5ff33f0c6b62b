/*
 * Builds the settings screen: a scaffold whose top bar holds the settings tab bar, and a body with
 * a tab row and a horizontal pager over the Alerts and Interest tabs. Both share one pager state.
 * Two dialogs, logout confirmation and logout error, are layered on top, each shown while its flag
 * in the view state is true. The tab bar's logout action only opens the confirmation dialog; the
 * real logout callback is reached only from that dialog.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViSettings.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.SavedStateHandle

import com.google.accompanist.pager.rememberPagerState

import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.feature.main.mainV2.domain.ApplyViewLifecycle
import nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViSettings.data.MyViSettingsViewState
import nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViSettings.data.SettingsTabItem
import nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViSettings.ui.myViLogoutDialog.MyViLogoutDialog
import nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViSettings.ui.myViLogoutErrorDialog.MyViLogoutErrorDialog

/**
 * Reads viewState.value directly, so the screen recomposes whenever the state changes; every
 * action is handed back to the caller through the lambdas.
 */
@Composable
fun MyViSettingsView(
    viewState: State<MyViSettingsViewState>,
    initialPage: Int = 0,
    savedStateHandle: SavedStateHandle,
    showLogoutDialog: () -> Unit,
    dismissLogoutDialog: () -> Unit,
    dismissLogoutErrorDialog: () -> Unit,
    logout: () -> Unit,
    onClickEvent: (OnViEventClick) -> Unit,
) {
    ApplyViewLifecycle(
        screenName = "instellingen",
        tag = "[MyViSettingsView] - Settings view",
    )

    // The Box lets the dialogs composed after the Scaffold draw above it.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {

        // Here logout only calls showLogoutDialog, so logging out always passes through the
        // confirmation dialog.
        Scaffold(
            modifier = Modifier
                .fillMaxSize(),
            topBar = {
                MyViSettingsTabBar(
                    viewState = viewState,
                    onClickEvent = onClickEvent,
                    logout = { showLogoutDialog() },
                )
            },
            content = { padding ->
                val listOfTabs: List<SettingsTabItem> = listOf(
                    SettingsTabItem.Alerts,
                    SettingsTabItem.Interest,
                )

                val pagerState = rememberPagerState(initialPage)

                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(padding)
                        .background(Color.White),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The tab row and the pager get the same pagerState and tab list, so the
                    // selected tab and the visible page stay in step. initialPage is used only
                    // when that state is first remembered.
                    MyViSettingsTabRow(
                        pagerState = pagerState,
                        tabs = listOfTabs,
                    )

                    MyViSettingsHorizontalPager(
                        pagerState = pagerState,
                        tabs = listOfTabs,
                        savedStateHandle = savedStateHandle,
                        onClickEvent = onClickEvent,
                    )
                }
            },
        )

        // Confirming calls logout directly. The flag is cleared only through the view state, for
        // example via dismissLogoutDialog.
        if (viewState.value.showLogoutDialog) {
            MyViLogoutDialog(
                onDismissPermissionDialog = dismissLogoutDialog,
                logout = logout
            )
        }

        // If both flags are true, both dialogs are composed, with the error dialog last.
        if (viewState.value.showLogoutErrorDialog) {
            MyViLogoutErrorDialog(
                onDismissPermissionDialog = dismissLogoutErrorDialog,
            )
        }
    }
}
