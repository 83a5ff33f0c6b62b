/*
 * Builds the content of a bottom sheet for a favorite team: a centered team icon, a title with the
 * team name, and a column of switches. Every switch reads and writes a MutableState that the
 * caller owns, so the caller keeps the chosen settings after the sheet closes. The match-alert
 * switch appears only while the "matches in My VI" flag is true. The two alert switches get the
 * notification permission status and the caller's permission callback, each tagged with its own
 * FavoriteRequestNotificationTask.
 */
package nl.vi.core.favorites.ui.team

import android.Manifest
import android.content.pm.PackageManager
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import nl.vi.R
import nl.vi.application.App
import nl.vi.compose.image_loader.LoadImageProperty
import nl.vi.compose.image_loader.LoadTeamIcon
import nl.vi.compose.util.authentication
import nl.vi.compose.util.personalisationRepository
import nl.vi.core.constant.padding_16
import nl.vi.core.favorites.data.FavoriteRequestNotificationTask
import nl.vi.core.favorites.ui.bottomSheetComponents.FavoriteAddedModalTitle
import nl.vi.core.favorites.ui.bottomSheetComponents.FavoriteSwitchView
import nl.vi.model.team.Team

@Composable
fun FavoriteTeamBottomSheetView(
    team: Team,
    setMatchesInMyVi: MutableState<Boolean>,
    setMatchesAlert: MutableState<Boolean>,
    receiveNewsAlerts: MutableState<Boolean>,
    addToPersonalInterest: MutableState<Boolean>,
    onRequestNotificationPermission: (task: FavoriteRequestNotificationTask?) -> Unit,
) {
    // The notification permission only has to be granted at runtime from Android 13 on
    val notificationApproved = if (App.isAndroidTiramisuOrNewer()) {
        // The check runs again on every recomposition and is not remembered, so a grant made
        // elsewhere shows up the next time this composable recomposes.
        ContextCompat.checkSelfPermission(
            LocalContext.current,
            Manifest.permission.POST_NOTIFICATIONS
        ) == PackageManager.PERMISSION_GRANTED
    } else {
        // On older versions, both alert switches are always told the permission is granted.
        true
    }

    // The Row centers the icon horizontally, and the top padding keeps it clear of the sheet's
    // upper edge.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = padding_16),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top,
    ) {
        // The icon size and the modifier size are both 80.dp, so the drawn icon and its layout box
        // are the same size.
        LoadTeamIcon(
            team, LoadImageProperty(
                customPlaceHolder = R.drawable.ph_team_72,
                iconSize = 80.dp,
                modifier = Modifier
                    .size(80.dp)
            )
        )
    }
    FavoriteAddedModalTitle(team.name)
    // animateContentSize lets the column's height change smoothly when the match-alert switch
    // expands or collapses.
    Column(
        modifier = Modifier.animateContentSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        FavoriteSwitchView(
            text = stringResource(id = R.string.add_matches_my_vi_text),
            checkState = setMatchesInMyVi,
        )

        // Hiding this switch does not reset setMatchesAlert. A value that was turned on earlier
        // stays true while the switch is hidden.
        AnimatedVisibility(
            visible = setMatchesInMyVi.value,
            enter = expandVertically(
                expandFrom = Alignment.Top,
            ) + fadeIn(),
            exit = shrinkVertically() + fadeOut(),
        ) {
            // The MATCH_ALERT type lets the callback know which switch asked for the permission.
            FavoriteSwitchView(
                text = stringResource(id = R.string.modal_match_alerts),
                checkState = setMatchesAlert,
                type = FavoriteRequestNotificationTask.MATCH_ALERT,
                requiredPermissionGranted = notificationApproved,
                requiredPermission = onRequestNotificationPermission
            )
        }

        // The news-alert switch is always shown, whatever the state of the My VI switch.
        FavoriteSwitchView(
            text = stringResource(id = R.string.modal_news_alerts),
            checkState = receiveNewsAlerts,
            type = FavoriteRequestNotificationTask.NEWS_ALERT,
            requiredPermissionGranted = notificationApproved,
            requiredPermission = onRequestNotificationPermission
        )

        // The switch is shown only when the user is logged in and the team is a personalisation
        // option. Otherwise addToPersonalInterest keeps the value the caller passed in.
        if (authentication.isLoggedIn() && personalisationRepository.isPersonalisationOptionTeam(team)) {
            FavoriteSwitchView(
                text = stringResource(id = R.string.modal_add_protag_my_vi),
                checkState = addToPersonalInterest,
            )
        }
    }
}

@Preview
@Composable
fun TestFavoriteTeamBottomSheetView() {
    // Each flag is wrapped in remember, so toggling a switch in the interactive preview survives
    // recomposition. All flags start as false, which hides the match-alert switch at first.
    val matchInsMyVi = remember { mutableStateOf(false) }
    val receiveMatchAlerts = remember { mutableStateOf(false) }
    val receiveMatchNews = remember { mutableStateOf(false) }
    val addToPersonalInterest = remember { mutableStateOf(false) }

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The id is set after construction with also, because the constructor call here does not
        // take it.
        val team = Team(
            "Atlético Madrid",
            _shortName = "ATM",
            _countryName = "Spanje",
            _teamType = "club"
        ).also {
            it.id = "4ku8o6uf87yd8iecdalipo6wd"
        }
        // The permission callback does nothing, so any permission request made in the preview has
        // no effect.
        FavoriteTeamBottomSheetView(
            team,
            matchInsMyVi,
            receiveMatchNews,
            receiveMatchAlerts,
            addToPersonalInterest,
            onRequestNotificationPermission = {},
        )
    }
}
