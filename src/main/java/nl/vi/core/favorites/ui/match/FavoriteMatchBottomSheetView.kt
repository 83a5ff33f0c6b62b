/*
 * Shows the bottom-sheet content for a favorited match: the home and away team crests placed side
 * by side with overlap, the match title, and a switch for match alerts. The switch's checked value
 * lives in a MutableState the caller owns, so the caller reads the user's choice after the sheet
 * closes. Notification permission is checked while the sheet composes. The result is passed to the
 * switch, and permission requests go back through the caller's callback. A second composable
 * builds a fixed sample match and shows the sheet with local state and a no-op callback.
 */
package nl.vi.core.favorites.ui.match

import android.Manifest
import android.content.pm.PackageManager
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.core.content.ContextCompat
import kotlinx.coroutines.flow.MutableStateFlow
import nl.vi.R
import nl.vi.application.App
import nl.vi.compose.image_loader.LoadImageProperty
import nl.vi.compose.image_loader.LoadTeamIcon
import nl.vi.core.constant.padding_16
import nl.vi.core.favorites.data.FavoriteRequestNotificationTask
import nl.vi.core.favorites.ui.bottomSheetComponents.FavoriteAddedModalTitle
import nl.vi.core.favorites.ui.bottomSheetComponents.FavoriteSwitchView
import nl.vi.extensions.verticalScrollDisabled
import nl.vi.model.match_v2.match_competition.MatchCompetition
import nl.vi.model.match_v2.match_state_flow.MatchStateFlow
import nl.vi.model.team.Team

/**
 * The permission check runs during composition, so isPermission is only as fresh as the last
 * recomposition; granting permission elsewhere shows up only after the sheet recomposes.
 */
@Composable
fun FavoriteMatchBottomSheetView(
    match: MatchStateFlow,
    matchAlertState: MutableState<Boolean>,
    onRequestNotificationPermission: (FavoriteRequestNotificationTask?) -> Unit,
) {
    // True when the notification permission is granted
    val isPermission = if (App.isAndroidTiramisuOrNewer())
        // POST_NOTIFICATIONS is a runtime permission only from Android 13 (Tiramisu) on; older
        // versions need no grant, so those devices skip the check and get true.
        ContextCompat.checkSelfPermission(
            LocalContext.current,
            Manifest.permission.POST_NOTIFICATIONS
        ) == PackageManager.PERMISSION_GRANTED
    else true

    Column(
        Modifier
            .fillMaxWidth()
            .padding(top = padding_16),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The two crests are positioned only relative to each other, with no link to the parent,
        // so the layout wraps them and the Column centers the pair.
        ConstraintLayout(Modifier.verticalScrollDisabled()) {
            val (hTeam, aTeam) = createRefs()
            // Each crest links to the other with this negative margin, which pulls the two 80dp
            // icons toward each other so they overlap instead of sitting apart.
            val marginNegative = (-22).dp
            val size = 80.dp
            LoadTeamIcon(
                team = match.home, property = LoadImageProperty(
                    customPlaceHolder = R.drawable.ph_team_72,
                    iconSize = size,
                    modifier = Modifier
                        .constrainAs(hTeam) {
                            end.linkTo(aTeam.start, marginNegative)
                        }
                        .size(size)
                )
            )

            LoadTeamIcon(
                team = match.away, property = LoadImageProperty(
                    customPlaceHolder = R.drawable.ph_team_72,
                    iconSize = size,
                    modifier = Modifier
                        .constrainAs(aTeam) {
                            start.linkTo(hTeam.end, marginNegative)
                        }
                        .size(size)
                )
            )
        }
        FavoriteAddedModalTitle(match.matchTitle)

        // MATCH_ALERT tags the request, so when the switch needs a permission the callback
        // receives which task to carry out once it is granted.
        FavoriteSwitchView(
            text = stringResource(R.string.modal_match_alerts),
            checkState = matchAlertState,
            type = FavoriteRequestNotificationTask.MATCH_ALERT,
            requiredPermissionGranted = isPermission,
            requiredPermission = onRequestNotificationPermission
        )

    }
}

/**
 * Builds a fixed sample match (two club teams, scores at 0, a competition and a status) to render
 * the sheet without live data.
 */
@Composable
fun TestFavoriteMatchBottomSheetView() {
    val home = Team("Atlético Madrid", null, "ATM", "Spanje", null, "club").apply {
        id = "4ku8o6uf87yd8iecdalipo6wd"
    }
    val away = Team("Club Brugge", null, "CLU", "België", null, "club").apply {
        id = "1oyb7oym5nwzny8vxf03szd2h"
    }
    // Home and away scores are separate flows, so each score can change on its own.
    val score = MutableStateFlow<Int?>(0)
    val score2 = MutableStateFlow<Int?>(0)
    val competition = MatchCompetition("UEFA Europa League", null, 4)
    val status = MutableStateFlow(2)
    val minute = MutableStateFlow(6)
    val match = MatchStateFlow(
        periodId = 4,
        date = 1665593100,
        home = home,
        away = away,
        matchCompetition = competition,
        status = status,
        homeScore = score,
        awayScore = score2,
        week = 14
    )

    // remember keeps the switch's state across recompositions; without it every recomposition
    // would reset the switch to off.
    val matchAlertState = remember {
        mutableStateOf(false)
    }

    Column(
        Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        FavoriteMatchBottomSheetView(
            match,
            matchAlertState,
            onRequestNotificationPermission = {}
        )
    }
}
