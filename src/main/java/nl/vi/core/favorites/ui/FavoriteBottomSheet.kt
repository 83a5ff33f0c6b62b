/*
 * Shows a full-screen modal bottom sheet where the user saves a match, team or competition as a
 * favorite and picks options such as match alerts, news alerts, matches in MyVi and personal
 * interest. The caller drives it through a State whose open flag and data choose the content. The
 * sheet's toggles live in remembered state that the content views write; only the single confirm
 * button reads them, writing them to the favorite module, the personalisation repository, the SNS
 * handler and analytics before asking the caller to dismiss. When a content view asks for the
 * notification permission, the pending request is kept in notificationTask and then resolved by
 * the permission result, by the next ON_RESUME, or through a dialog if the permission is
 * permanently declined.
 */
package nl.vi.core.favorites.ui

import android.Manifest
import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.lifecycle.Lifecycle
import nl.vi.R
import nl.vi.compose.util.favoriteModule
import nl.vi.compose.util.snsHandler
import nl.vi.compose.util.viAnalytics
import nl.vi.compose.util.personalisationRepository
import nl.vi.core.favorites.data.FavoriteBottomSheetState
import nl.vi.core.favorites.data.FavoriteRequestNotificationTask
import nl.vi.core.favorites.ui.bottomSheetComponents.FavoriteBottomSheetBackground
import nl.vi.core.favorites.ui.competition.FavoriteCompetitionBottomSheetView
import nl.vi.core.favorites.ui.match.FavoriteMatchBottomSheetView
import nl.vi.core.favorites.ui.team.FavoriteTeamBottomSheetView
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.extensions.isNotificationPermissionGranted
import nl.vi.extensions.isNotificationPermissionPermanentlyDeclined
import nl.vi.extensions.verticalScrollDisabled
import nl.vi.feature.main.mainV2.domain.ApplyViewLifecycle
import nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViSettings.ui.alerts.ui.notificationPermissionPermanentDeclinedDialog.NotificationPermissionPermanentDeclinedDialog
import nl.vi.model.team.Team
import nl.vi.shared.repositories.PersonalisationRepository

/**
 * The state is read on every recomposition. onDismissModalBottomSheet is the only way the sheet
 * closes. onClickEvent is used only by the permanently-declined dialog.
 */
@Composable
fun FavoriteBottomSheet(
    favoriteBottomSheetState: State<FavoriteBottomSheetState>,
    onDismissModalBottomSheet: () -> Unit,
    onClickEvent: (OnViEventClick) -> Unit,
) {

    // The composable must be hosted directly in an Activity. Any other context fails this cast
    // with a ClassCastException.
    val currentContext = LocalContext.current as Activity

    // Refreshed only in the ON_RESUME handler below, and read right there to settle a pending
    // notification task.
    var permissionGranted by remember {
        mutableStateOf(
            currentContext.isNotificationPermissionGranted()
        )
    }

    // Records which toggle is waiting for the notification permission; null means nothing is
    // pending. The content view callbacks set it before the request or dialog starts. It is
    // cleared once a grant or an ON_RESUME settles it.
    var notificationTask: FavoriteRequestNotificationTask? by remember {
        mutableStateOf(
            null
        )
    }

    // Controls whether the permanently-declined permission dialog is drawn over the sheet.
    val showPermissionPermanentNotificationDialog = remember {
        mutableStateOf(false)
    }

    // confirmValueChange returns false while the caller's state says open, so swiping or tapping
    // outside cannot hide the sheet. It only goes away after the caller sets open to false.
    // skipPartiallyExpanded removes the half-height stop.
    val modalBottomSheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
        confirmValueChange = {
            !favoriteBottomSheetState.value.open
        }
    )

    if (favoriteBottomSheetState.value.open) {
        val data = favoriteBottomSheetState.value.data

        // An open sheet with no data asks the caller to close it and returns early, rendering
        // nothing.
        if (data == null) {
            onDismissModalBottomSheet()
            return
        }
        // These toggles are remembered inside the open branch, so they are forgotten when the
        // sheet closes. Each opening starts with every option false. The content views write them;
        // the confirm button reads them.
        val alertMatch = remember { mutableStateOf(false) }
        val setMatchesInMyVi = remember { mutableStateOf(false) }
        val receiveNewsAlert = remember { mutableStateOf(false) }
        val addToPersonalInterest = remember { mutableStateOf(false) }

        // On a grant, turns on the toggle that belongs to the pending task and clears the task. A
        // denial changes nothing here, and the task stays pending for the ON_RESUME handler.
        val permissionResultLauncher =
            rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
                if (isGranted) {
                    when (notificationTask) {
                        FavoriteRequestNotificationTask.MATCH_ALERT -> {
                            alertMatch.value = true
                            notificationTask = null
                        }
                        FavoriteRequestNotificationTask.NEWS_ALERT -> {
                            receiveNewsAlert.value = true
                            notificationTask = null
                        }
                        null -> {}
                    }
                }
            }

        // The full-size Box lets the permission dialog be drawn over the sheet.
        Box(modifier = Modifier.fillMaxSize()) {
            // Left empty on purpose, together with confirmValueChange and the empty drag handle,
            // so the sheet closes only through the confirm button's call to
            // onDismissModalBottomSheet.
            ModalBottomSheet(
                onDismissRequest = {

                },
                modifier = Modifier.verticalScrollDisabled(),
                sheetState = modalBottomSheetState,
                shape = RectangleShape,
                containerColor = Color.Transparent,
                scrimColor = colorResource(id = R.color.black_70),
                dragHandle = {},
                contentWindowInsets = {
                    WindowInsets(
                        bottom = BottomSheetDefaults.windowInsets.getBottom(
                            LocalDensity.current
                        )
                    )
                }
            ) {
                //This bottom sheet can show three different content types. We also have only one button to save the event.
                FavoriteBottomSheetBackground(
                    onConfirmButtonPressed = {
                        when (data) {
                            is OnViEventClick.MatchFavorite -> {
                                // For a match, the notification state is only ever turned on here.
                                // Confirming with the alert off leaves an earlier setting as it
                                // was.
                                if (alertMatch.value) {
                                    favoriteModule.setMatchNotificationState(data.match.id, true)
                                }
                            }
                            is OnViEventClick.CompetitionFavorite -> {

                                // Uses the first active tournament in list order. For example,
                                // tournaments [inactive A, active B, active C] send B's id. With
                                // no active tournament, or no competition id, an empty string is
                                // passed instead.
                                if (setMatchesInMyVi.value) {
                                    val activeTournament = data.competition.tournaments
                                        .asSequence()
                                        .filter { tournament -> tournament.isActive }.firstOrNull()
                                    favoriteModule.favoriteCompetitionMatchesInMyVI(
                                        data.competition.id
                                            ?: "", activeTournament?.id ?: ""
                                    )
                                }
                                if (addToPersonalInterest.value) {
                                    personalisationRepository.addCompetition(
                                        data.competition.id
                                            ?: ""
                                    )
                                }
                            }
                            is OnViEventClick.TeamFavorite -> {
                                // The match-alert flag is passed along, so matches added to MyVi
                                // carry the chosen alert setting.
                                if (setMatchesInMyVi.value) {
                                    favoriteModule.addTeamMatchesInMyVi(
                                        data.team.id ?: "",
                                        alertMatch.value
                                    )
                                }
                                // Both branches run on confirm, so the subscription always follows
                                // the toggle. Confirming with the alert off unsubscribes a team
                                // that was subscribed earlier.
                                if (alertMatch.value) {
                                    snsHandler.subScribeToTeamMatches(data.team)
                                } else {
                                    snsHandler.unSubscribeFromTeamMatches(data.team)
                                }
                                if (receiveNewsAlert.value) {
                                    snsHandler.subscribeToTeamArticle(data.team.id)
                                } else {
                                    snsHandler.unsubscribeFromTeamArticle(data.team.id)
                                }
                                // A throwaway Team with only the id set is used for the option
                                // check. Teams that are not personalisation options are neither
                                // added nor removed.
                                val team = Team()
                                team.id = data.team.id
                                if (personalisationRepository.isPersonalisationOptionTeam(team)) {
                                    if (addToPersonalInterest.value) {
                                        PersonalisationRepository.addTeam(data.team.id ?: "")
                                    } else {
                                        PersonalisationRepository.removeTeam(data.team.id ?: "")
                                    }
                                }
                                // Sends key/value pairs flattened into one list, with booleans
                                // written as "true" or "false". For example, matches on, alerts
                                // off and news off give [team, name, addmatches, true,
                                // matchalerts, false, news, false]. The personal-interest choice
                                // is not reported.
                                viAnalytics.sendEvent(
                                    "favorite",
                                    "team",
                                    arrayListOf(
                                        "team",
                                        data.team.name,
                                        "addmatches",
                                        "${setMatchesInMyVi.value}",
                                        "matchalerts",
                                        "${alertMatch.value}",
                                        "news",
                                        "${receiveNewsAlert.value}"
                                    )
                                )
                            }
                            else -> {}
                        }
                        onDismissModalBottomSheet()

                    }
                ) {
                    when (data) {
                        is OnViEventClick.MatchFavorite -> {
                            // The view hands over the task it needs permission for. A null result
                            // from the declined check does nothing. If the permission is
                            // permanently declined, the app's dialog is shown instead of the
                            // system prompt, since the prompt would not appear.
                            FavoriteMatchBottomSheetView(match = data.match, alertMatch) {
                                currentContext.isNotificationPermissionPermanentlyDeclined()
                                    ?.let { permanentNotificationDeclined ->
                                        if (permanentNotificationDeclined) {
                                            notificationTask = it
                                            showPermissionPermanentNotificationDialog.value = true
                                        } else {
                                            notificationTask = it
                                            permissionResultLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                                        }
                                    }

                            }
                        }
                        is OnViEventClick.TeamFavorite -> {
                            // Uses the same permission flow as the match view, and receives all
                            // four toggles that the confirm branch for teams reads.
                            FavoriteTeamBottomSheetView(
                                team = data.team,
                                setMatchesInMyVi = setMatchesInMyVi,
                                setMatchesAlert = alertMatch,
                                receiveNewsAlerts = receiveNewsAlert,
                                addToPersonalInterest = addToPersonalInterest,
                                onRequestNotificationPermission = {
                                    currentContext.isNotificationPermissionPermanentlyDeclined()
                                        ?.let { permanentNotificationDeclined ->
                                            if (permanentNotificationDeclined) {
                                                notificationTask = it
                                                showPermissionPermanentNotificationDialog.value = true
                                            } else {
                                                notificationTask = it
                                                permissionResultLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                                            }
                                        }
                                }
                            )
                        }
                        is OnViEventClick.CompetitionFavorite -> {
                            // The competition view gets no permission callback, because its two
                            // toggles need no notifications.
                            FavoriteCompetitionBottomSheetView(data.competition, addToPersonalInterest, setMatchesInMyVi)
                        }
                        else -> {}
                    }
                }
            }
            // The dialog closes by clearing its flag. The pending task stays set, so the ON_RESUME
            // handler settles it when the user returns.
            if (showPermissionPermanentNotificationDialog.value) {
                NotificationPermissionPermanentDeclinedDialog(
                    onDismissPermissionDialog = {
                        showPermissionPermanentNotificationDialog.value = false
                    },
                    onClickEvent = onClickEvent
                )
            }
        }
        // Registered only while the sheet is open. Returning to the activity settles a pending
        // task from the real permission state. For example, with MATCH_ALERT pending, enabling
        // notifications in system settings and coming back sets alertMatch to true; if they are
        // still off, it becomes false. Either way the task is cleared.
        ApplyViewLifecycle(onEvent = { event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                permissionGranted = currentContext.isNotificationPermissionGranted()
                if (notificationTask != null) {
                    when (notificationTask) {
                        FavoriteRequestNotificationTask.MATCH_ALERT -> {
                            alertMatch.value = permissionGranted
                            notificationTask = null
                        }
                        FavoriteRequestNotificationTask.NEWS_ALERT -> {
                            receiveNewsAlert.value = permissionGranted
                            notificationTask = null
                        }
                        null -> {}
                    }
                }
            }
        })
    }
}
