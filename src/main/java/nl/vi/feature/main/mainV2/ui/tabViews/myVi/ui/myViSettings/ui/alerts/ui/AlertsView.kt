/*
 * Renders the alerts settings screen entirely from one observed view state: a list of headers,
 * subheaders and switch rows, two dialogs and a loading overlay, each shown according to fields of
 * that state. Actions leave only through the callbacks, so the caller must update the state, such
 * as clearing a dialog flag on dismiss, for the screen to change. On Android 13 and newer, a
 * switch row's extra callback either asks for the notification permission or asks the caller to
 * show the declined dialog. The overlay is composed last in the Box, so it is drawn above the
 * list.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViSettings.ui.alerts.ui

import android.Manifest
import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import nl.vi.application.App
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViSettings.ui.alerts.data.BettingSwitchTogglingListener
import nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViSettings.ui.alerts.data.SettingsAlertViewState
import nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViSettings.ui.alerts.data.SettingsSwitchItem
import nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViSettings.ui.alerts.ui.bettingErrorDialog.BettingErrorDialog
import nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViSettings.ui.alerts.ui.notificationPermissionPermanentDeclinedDialog.NotificationPermissionPermanentDeclinedDialog

/**
 * Reads viewState.value in several places, so any change to the state recomposes the whole screen.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun AlertsView(
    viewState: State<SettingsAlertViewState>,
    onMenuItemClicked: (SettingsSwitchItem.MenuItem, BettingSwitchTogglingListener?) -> Unit,
    onClickEvent: (OnViEventClick) -> Unit,
    onNotificationPermissionResult: () -> Unit,
    onShowPermissionDialog: () -> Unit,
    onDismissPermissionDialog: () -> Unit,
    onDismissBettingErrorDialog: () -> Unit,
) {
    // Requires that the composition's current context is an Activity; otherwise this cast throws.
    val activity = LocalContext.current as Activity
    // The launcher is remembered across recompositions, and its callback reports no grant or
    // denial, so the caller must check the permission state itself.
    val permissionResultLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) {
        //called for both a granted and a declined result
        onNotificationPermissionResult()
    }

    Box(modifier = Modifier.fillMaxSize()) {
        // With an empty item list no list or list state is composed, but the dialogs and the
        // overlay below still follow their flags.
        if (viewState.value.itemList.isNotEmpty()) {
            //init list states for scrolling
            val listState = rememberLazyListState()

            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = listState,
            ) {
                // Rows are emitted in itemList order without keys, so items are identified by
                // position; a Header becomes a sticky header that stays pinned at the top until
                // the next Header scrolls up to replace it.
                viewState.value.itemList.forEach { item ->
                    when(item) {
                        is SettingsSwitchItem.Header -> {
                            stickyHeader {
                                SettingsHeader(title = item.title)
                            }
                        }
                        is SettingsSwitchItem.SubHeader -> {
                            item {
                                SettingsSubHeader(title = item.title)
                            }
                        }
                        is SettingsSwitchItem.MenuItem -> {
                            item {
                                // The trailing lambda is the permission path, and it is separate
                                // from onMenuItemClicked, which receives the menu item and an
                                // optional toggling listener.
                                SettingsSwitch(menuItem = item, onMenuItemClicked) {
                                    // Below Android 13 nothing happens, since posting
                                    // notifications needs no runtime permission there. On 13+, a
                                    // true rationale result (the user declined before) routes to
                                    // the caller's dialog. Otherwise the system prompt is
                                    // launched; when the user has declined for good, it returns a
                                    // denial without showing anything, and the result callback
                                    // still fires.
                                    if (App.isAndroidTiramisuOrNewer()) {
                                        //do on android 13+
                                        if (activity.shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                                            //permission was declined,
                                            //show the dialog to guide them to settings
                                            onShowPermissionDialog()
                                        } else {
                                            //request the permission
                                            permissionResultLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        //permanent decline permission dialog
        if (viewState.value.showPermanentDeclinePermissionDialog) {
            // Stays visible as long as the flag is set, so onDismissPermissionDialog must clear
            // it.
            NotificationPermissionPermanentDeclinedDialog(onDismissPermissionDialog, onClickEvent)
        }

        //betting switch error dialog
        if (viewState.value.showBettingSwitchErrorDialog) {
            // Shows whatever bettingErrorDialogData holds while the flag is set;
            // onDismissBettingErrorDialog must clear the flag.
            BettingErrorDialog(errorData = viewState.value.bettingErrorDialogData, onDismissBettingErrorDialog)
        }

        //loading state of updating switch states
        AnimatedVisibility(visible = viewState.value.isLoading,
            enter = fadeIn(),
            exit = fadeOut(tween(500))
        ) {
            //frosted overlay that blocks touches on the content underneath while loading
            Box(modifier = Modifier
                .fillMaxSize()
                .background(Color.LightGray.copy(alpha = 0.4f))
                .blur(50.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = {}
                ),
                contentAlignment = Alignment.Center
            ) {
                // The exit fade lasts 500 ms and the content stays composed until it ends, so the
                // overlay keeps swallowing taps briefly after isLoading turns false.
                CircularProgressIndicator(color = Color.White)
            }
        }
    }
}
