package nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViSettings.ui.alerts.ui

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import nl.vi.R
import nl.vi.application.AppUtilities
import nl.vi.core.notification.domain.SnsHandler
import nl.vi.core.notification.domain.ViNotification
import nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViSettings.ui.alerts.data.BettingErrorDialogData
import nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViSettings.ui.alerts.data.BettingSwitchTogglingListener
import nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViSettings.ui.alerts.data.SettingsAlertViewState
import nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViSettings.ui.alerts.data.SettingsSwitchItem
import nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViSettings.ui.alerts.domain.AlertItemsListCreatorDelegate

class SettingsAlertViewModel : ViewModel(), ViNotification, AppUtilities {

    // Holds the current UI state of the settings alert screen
    // Backing field uses MutableStateFlow to allow internal state updates
    private val _settingsAlertViewState = MutableStateFlow(SettingsAlertViewState())

    // Public read-only StateFlow exposed to the UI to observe state changes
    val settingsAlertViewState: StateFlow<SettingsAlertViewState>
        get() = _settingsAlertViewState.asStateFlow()

    // Holds reference to the currently running coroutine responsible for handling betting toggle requests
    // Used to prevent multiple concurrent requests from being triggered
    private var handlingBettingRequestJob: Job? = null

    /**
     * Items are loaded at construction, so the first collected state may already be populated.
     */
    init {
        // Load alert menu items when created
        loadItems()
    }

    // Loads and initializes the alert menu items displayed on the settings alert screen
    // Updates the UI state to indicate loading is complete
    private fun loadItems() {
        // Set the list with delegate to create alert items
        val items: List<SettingsSwitchItem> by AlertItemsListCreatorDelegate()

        // copy keeps the dialog flags and error data. Items are built synchronously here, so
        // loading ends in the same call.
        _settingsAlertViewState.update {
            it.copy(
                isLoading = false,
                itemList = items,
            )
        }
    }

    // Resets the settings alert screen state and reloads all alert menu items
    // Ensures the UI reflects a fresh initial data state
    fun reloadData() {
        // Building a fresh state instead of copying also clears any open dialog and its error
        // data. The isLoading = true value is overwritten straight away by loadItems, so
        // collectors may only ever see the final state.
        _settingsAlertViewState.update {
            SettingsAlertViewState(
                isLoading = true,
                itemList = emptyList()
            )
        }

        // Load the settings alert items again
        loadItems()
    }

    // Toggles notification subscriptions for the selected settings menu item
    // Handles team follow/unfollow, betting feature enable/disable, and topic-based notifications
    // Also tracks user interactions with analytics events
    fun toggleNotification(
        menuItem: SettingsSwitchItem.MenuItem,
        bettingSwitchTogglingListener: BettingSwitchTogglingListener? = null
    ) {

        // isChecked already holds the new switch state. A team with a null id is skipped entirely,
        // with no subscription change and no analytics event.
        if (menuItem is SettingsSwitchItem.SettingsTeamItem) {
            // Toggle notification for a specific team

            menuItem.team.id?.let { teamId ->
                if (menuItem.isChecked()) {
                    // The team name is the only analytics label. The subscription itself uses the
                    // team id.
                    viAnalytics.sendEvent(
                        "settings",
                        "toggle_team_on",
                        arrayListOf(menuItem.team.name)
                    )
                    SnsHandler.subscribeToTeamArticle(teamId)
                } else {
                    viAnalytics.sendEvent(
                        "settings",
                        "toggle_team_off",
                        arrayListOf(menuItem.team.name)
                    )
                    SnsHandler.unsubscribeFromTeamArticle(teamId)
                }
            }
        } else if (menuItem is SettingsSwitchItem.SettingsBettingItem) {
            // Enable or disable betting related notifications

            // Avoid triggering multiple betting requests at the same time
            if (handlingBettingRequestJob?.isActive == true) return

            // Storing the job lets the isActive check above drop a second betting tap while this
            // block is still running; other menu items are never blocked by it.
            handlingBettingRequestJob = CoroutineScope(Dispatchers.IO).launch {

            if (menuItem.isChecked()) {
                // Enable betting notifications
                bettingHandler.enableBettingFeature { errorCode ->
                    CoroutineScope(Dispatchers.Main).launch {
                        // A blank error code counts as success, and any non-blank code as failure.
                        // The result is handled on Main so the state update and listener calls run
                        // on the main thread.
                        if (errorCode.isNotBlank()) {
                            // Show error dialog when request fails
                            showBettingErrorDialog(getErrorDialog(errorCode))
                            bettingSwitchTogglingListener?.onRequestFailed()
                        } else {
                            // Notify successful enable request
                            bettingSwitchTogglingListener?.onRequestSucceed()
                        }
                    }
                }
            } else {
                // Disable betting notifications
                bettingHandler.disableBettingFeature { errorCode ->
                    CoroutineScope(Dispatchers.Main).launch {
                        if (errorCode.isNotBlank()) {
                            // Show error dialog when request fails
                            showBettingErrorDialog(getErrorDialog(errorCode))
                            bettingSwitchTogglingListener?.onRequestFailed()
                        } else {
                            // Notify successful disable request
                            bettingSwitchTogglingListener?.onRequestSucceed()
                        }
                    }
                }
            }
            // This event is sent once the request has been started, whatever its outcome.
            // isChecked is the new switch position, so true logs "toggle_on".
            viAnalytics.sendEvent(
                "settings",
                if(menuItem.isChecked()) "toggle_on" else "toggle_off",
                arrayListOf("type", "Betting enable toggle")
            )
        }
        } else {
            // Toggle notification for sns topic notifications

            if (menuItem.isChecked()) {
                // Subscribe to sns topic
                if (menuItem.topicType != -1) {
                    // A topicType of -1 means the item has no topic. One item can carry both a
                    // topic and an event type, and then both are subscribed.
                    viAnalytics.sendEvent(
                        "settings",
                        "toggle_on",
                        arrayListOf("type",snsHandler.retrieveSNSTopicName(menuItem.topicType))
                    )
                    snsHandler.subscribeToTopicByType(menuItem.topicType)
                }
                // Subscribe to match event notifications
                if (menuItem.eventType.isNotBlank()){
                    // The event type is logged with an "event-" prefix, so "goal" is sent as
                    // "event-goal".
                    viAnalytics.sendEvent(
                        "settings",
                        "toggle_on",
                        arrayListOf("event-" + menuItem.eventType)
                    )
                    snsHandler.addToMatchEventTopic(menuItem.eventType)
                }
            } else {
                // Unsubscribe from sns topic
                if (menuItem.topicType != -1) {
                    // This mirrors the subscribe branch: -1 skips the topic, and a blank event
                    // type skips the match event below.
                    viAnalytics.sendEvent(
                        "settings",
                        "toggle_off",
                        arrayListOf("type",snsHandler.retrieveSNSTopicName(menuItem.topicType))
                    )
                    snsHandler.unSubscribeFromTopicByType(menuItem.topicType)
                }
                // Unsubscribe from match event notifications
                if (menuItem.eventType.isNotBlank()){
                    viAnalytics.sendEvent(
                        "settings",
                        "toggle_off",
                        arrayListOf("event-" + menuItem.eventType)
                    )
                    snsHandler.removeFromMatchEventTopic(menuItem.eventType)
                }
            }
        }
    }

    // Returns an appropriate error dialog based on the betting error code
    // Provides an empty title and a message depending on the type of failure
    fun getErrorDialog(errorCode: String): BettingErrorDialogData =
        BettingErrorDialogData(
            title = "",
            message = when (errorCode) {
                "409" -> getAppString(R.string.betting_toggling_conflict_error_message_text)
                else -> getAppString(R.string.general_server_error_message_text)
            }
        )

    // Updates the UI state to show the dialog informing the user that
    // notification permission has been permanently declined
    fun showNotificationPermissionPermanentDeclineDialog() {
        _settingsAlertViewState.update {
            it.copy(
                showPermanentDeclinePermissionDialog = true
            )
        }
    }

    // Hides the notification permission permanent decline dialog
    // Updates the UI state accordingly
    fun dismissNotificationPermissionPermanentDeclineDialog() {
        _settingsAlertViewState.update {
            it.copy(
                showPermanentDeclinePermissionDialog = false
            )
        }
    }

    // Displays the betting error dialog with the provided error data
    // Also updates dialog visibility state in the UI
    fun showBettingErrorDialog(bettingErrorDialog: BettingErrorDialogData) {
        // The flag and its data are set in one update, so the UI never sees the dialog shown
        // without its text.
        _settingsAlertViewState.update {
            it.copy(
                showBettingSwitchErrorDialog = true,
                bettingErrorDialogData = bettingErrorDialog
            )
        }
    }

    // Hides the betting error dialog and clears any stored error data
    // Resets related UI state
    fun dismissBettingErrorDialog() {
        // The data is cleared together with the flag, so a later show always brings its own error
        // data.
        _settingsAlertViewState.update {
            it.copy(
                showBettingSwitchErrorDialog = false,
                bettingErrorDialogData = null
            )
        }
    }
}
