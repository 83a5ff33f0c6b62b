/*
 * Renders a match detail screen as a MotionLayout whose header is placed by a motion scene read
 * from a raw JSON resource, with a scrolling column of match sections below it. Each child is
 * tagged with a layoutId string that the scene refers to, and the caller-supplied progress sets
 * how far the layout sits between the scene's states. This code never derives progress from
 * listScrollState, so the caller must keep the two in step. Nothing is drawn until the view state
 * holds a match detail response. All user actions in the header and list are passed up as
 * OnViEventClick values through the single onClick callback.
 */
package nl.vi.feature.matchDetail.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ExperimentalMotionApi
import androidx.constraintlayout.compose.MotionLayout
import androidx.constraintlayout.compose.MotionScene
import androidx.constraintlayout.compose.layoutId
import nl.vi.compose.ads.AdsHolder
import nl.vi.compose.image_loader.LoadImageProperty
import nl.vi.compose.image_loader.LoadTeamIcon
import nl.vi.compose.text.AutoResizedText
import nl.vi.compose.util.favoriteModule
import nl.vi.core.favorites.data.FavoriteButtonType
import nl.vi.core.favorites.ui.bottomSheetComponents.FavoriteButton
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansRegular_14
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansRegular_16
import nl.vi.extensions.clickableWithNoIndication
import nl.vi.extensions.isCancelled
import nl.vi.extensions.isPlayed
import nl.vi.feature.main.mainV2.data.AppNavigationRoute
import nl.vi.feature.matchDetail.data.MatchDetailViewState
import nl.vi.feature.matchDetail.ui.items.bettingOddsView.MatchDetailOddsView
import nl.vi.feature.matchDetail.ui.items.brandingView.MatchDetailBrandingView
import nl.vi.feature.matchDetail.ui.items.goalScoredView.MatchDetailGoalScoredView
import nl.vi.feature.matchDetail.ui.items.lineupView.ui.LineUpPlayerComponent
import nl.vi.feature.matchDetail.ui.items.matchEventStatsView.MatchEventStatsView
import nl.vi.feature.matchDetail.ui.items.matchExpectedGoalsView.MatchExpectedGoals
import nl.vi.feature.matchDetail.ui.items.matchInfoView.MatchInfoView
import nl.vi.feature.matchDetail.ui.items.matchRelatedNews.MatchDetailRelatedNewsView
import nl.vi.feature.matchDetail.ui.items.matchStatusViews.MatchStatusView
import nl.vi.model.match_v2.match_state_flow.MatchStateFlow
import nl.vi.model.team.Team
import nl.vi.R

/**
 * Precondition: the caller passes progress in MotionLayout's 0 to 1 range, where 0 is the scene's
 * start state and 1 its end state. The caller also owns listScrollState, so it can read the list's
 * scroll position and turn it into progress.
 */
@OptIn(ExperimentalMotionApi::class)
@Composable
fun MatchDetailMotionLayout(
    viewState: State<MatchDetailViewState>,
    progress: Float,
    adsHolder: AdsHolder? = null,
    contentBackgroundColor: Color = Color.White,
    listScrollState: ScrollState,
    onClick: (OnViEventClick) -> Unit,
) {
    // The early return emits no UI while the response is null. The value is read from State, so a
    // later change to the response triggers recomposition and the screen appears then.
    val matchDetailResponse = viewState.value.matchDetailResponse?.matchDetailResponse ?: return
    val match = matchDetailResponse.match
    val context = LocalContext.current
    
    // Load motion scene JSON
    val motionSceneJson = remember {
        // remember has no keys, so the raw resource is read and decoded only on the first
        // composition and the string is reused afterwards. use closes the stream even if reading
        // throws.
        context.resources.openRawResource(R.raw.match_detail_mobile_motion_scene)
            .use { it.readBytes() }
            .decodeToString()
    }
    
    // safeDrawingPadding insets everything by the system bars and display cutouts. The motion
    // header therefore starts below the status bar rather than under it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .safeDrawingPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Every layoutId string below must match an id declared in the motion scene JSON. Renaming
        // one side without the other leaves that child outside the scene's constraints.
        MotionLayout(
            motionScene = MotionScene(content = motionSceneJson),
            progress = progress,
            modifier = Modifier.fillMaxWidth()
        ) {
            // Background Color
            Box(
                modifier = Modifier
                    .layoutId("backgroundView")
                    .fillMaxWidth()
                    .background(color = colorResource(id = R.color.black_alt))
            )

            // Back Button
            Image(
                painter = painterResource(id = R.drawable.ic_back_button_web),
                contentDescription = stringResource(id = R.string.go_back_button_content_description),
                modifier = Modifier
                    .layoutId("backButton")
                    .size(22.dp)
                    .clickableWithNoIndication {
                        // GoBack only raises the event. Leaving the screen is handled by whoever
                        // receives onClick.
                        onClick(OnViEventClick.GoBack)
                    },
                colorFilter = ColorFilter.tint(colorResource(id = R.color.light_blue))
            )

            // Favorite Button
            Box(
                modifier = Modifier.layoutId("favoriteButton")
            ) {
                // The layoutId sits on this wrapping Box and not on the button itself.
                // MatchDetailFavoriteButton can emit nothing, and the Box keeps the id present for
                // the scene even then.
                MatchDetailFavoriteButton(match = match, onClick = onClick)
            }

            // Match Date
            Row(
                modifier = Modifier.layoutId("matchDate"),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center
            ) {
                // The display time string is shown exactly as the match provides it. No formatting
                // happens here.
                Text(
                    text = match.matchDetailDisplayTime,
                    style = openSansRegular_14.copy(color = colorResource(id = R.color.white_50))
                )
            }

            // Home Team Logo
            MatchDetailTeamIcon(layoutID = "homeTeamLogo", team = match.home, onClick = onClick)

            // Home Team Full Name
            TeamFullName(layoutID = "homeTeamFullName", team = match.home)

            // Away Team Full Name
            TeamFullName(layoutID = "awayTeamFullName", team = match.away)

            // Away Team Logo
            MatchDetailTeamIcon(layoutID = "awayTeamLogo", team = match.away, onClick = onClick)

            // Match Status - using existing view
            Row(
                modifier = Modifier.layoutId("matchStatus"),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center
            ) {
                // MatchStatusView takes no layoutId parameter, so the surrounding Row carries the
                // id for the scene.
                MatchStatusView(match = match)
            }

            // Home Team Short Name
            TeamShortName(layoutID = "homeTeamShortName", team = match.home)

            // Away Team Short Name
            TeamShortName(layoutID = "awayTeamShortName", team = match.away)

            // Match Expected Goals
            MatchExpectedGoals(selectedMatch = match, layoutID = "expectedGoals")

            // Match Detail List
            Column(
                modifier = Modifier
                    .verticalScroll(listScrollState)
                    .fillMaxWidth()
                    .background(color = Color.White)
                    .layoutId("matchDetailList")
            ) {
                // Branding
                MatchDetailBrandingView(
                    match = match,
                    competitionID = match.matchCompetition.id ?: "",
                    backgroundColor = colorResource(id = R.color.black_alt)
                )

                // Odds
                MatchDetailOddsView(
                    match = match,
                    backgroundColor = colorResource(id = R.color.black_alt)
                )

                // Goals
                MatchDetailGoalScoredView(
                    goalScoredDataSet = matchDetailResponse.goals,
                    onClicked = onClick
                )

                // Stats/Events
                MatchEventStatsView(
                    match = match,
                    matchStats = matchDetailResponse.matchStats,
                    matchEvent = matchDetailResponse.matchEvent,
                    backgroundColor = contentBackgroundColor,
                    holder = adsHolder,
                    onClicked = onClick
                )

                // Lineup
                LineUpPlayerComponent(
                    backgroundColor = contentBackgroundColor,
                    formationPlayerSet = matchDetailResponse.matchLineup,
                    onClicked = onClick
                )

                // Match Info
                MatchInfoView(
                    matchInfo = matchDetailResponse.matchInfo,
                    adsHolder = adsHolder,
                    backgroundColor = contentBackgroundColor,
                    onClicked = onClick
                )

                // Related News
                val newsList = viewState.value.matchDetailResponse?.newsResponse?.articleList ?: emptyList()
                // When the news response or its article list is null, the section receives an
                // empty list instead. Rendering does not depend on news having loaded.
                MatchDetailRelatedNewsView(
                    articles = newsList,
                    backgroundColor = contentBackgroundColor,
                    onClicked = onClick
                )

                // Bottom spacer
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(700.dp)
                )
            }
        }
    }
}

/**
 * Draws a 65dp team icon that deep-links to the team's detail route when tapped.
 */
@Composable
private fun MatchDetailTeamIcon(
    layoutID: String,
    team: Team,
    onClick: (OnViEventClick) -> Unit
) {
    // The layoutId travels inside this modifier. The motion scene can only position the icon if
    // LoadTeamIcon applies the property's modifier to what it draws.
    val iconModifier = Modifier
        .size(65.dp)
        .clickableWithNoIndication {
            // A team without an id gives a tap that does nothing, because no event is sent.
            team.id?.let {
                // For example, a team id of 42 produces the route TeamDetail.route followed by
                // "/42".
                onClick(OnViEventClick.Deeplink(AppNavigationRoute.TeamDetail.route + "/" + it))
            }
        }
        .layoutId(layoutID)

    // The 65dp icon size here matches the 65dp modifier size above. Change both together.
    val teamIconState = LoadImageProperty(
        customPlaceHolder = R.drawable.ph_team_72,
        iconSize = 65.dp,
        modifier = iconModifier
    )
    LoadTeamIcon(team = team, property = teamIconState)
}

/**
 * Shows the full team name in white, centered, on at most two lines, with an ellipsis for anything
 * longer.
 */
@Composable
private fun TeamFullName(
    layoutID: String,
    team: Team
) {
    Text(
        text = team.name,
        modifier = Modifier.layoutId(layoutID),
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
        style = openSansRegular_16.copy(color = Color.White)
    )
}

/**
 * Shows the short team name on one line in a fixed 45dp width. The layoutId is kept on the same
 * modifier so the scene can place it.
 */
@Composable
private fun TeamShortName(
    layoutID: String,
    team: Team
) {
    // White is passed both in the style and as the color argument. Changing the color means
    // editing both places.
    AutoResizedText(
        text = team.shortName,
        style = openSansRegular_16.copy(color = Color.White),
        modifier = Modifier
            .layoutId(layoutID)
            .width(45.dp),
        maxLines = 1,
        color = Color.White
    )
}

/**
 * Shows the favorite toggle for a match unless the match is cancelled. A played match keeps the
 * toggle only while it is already marked as a favorite.
 */
@Composable
private fun MatchDetailFavoriteButton(
    match: MatchStateFlow,
    onClick: (OnViEventClick) -> Unit
) {
    // Returning here emits nothing, leaving the caller's wrapping Box empty.
    if (match.isCancelled()) return
    
    val favoriteModule = nl.vi.compose.util.favoriteModule
    // The lookup takes the first entry whose matchID equals the match id. No entry, or an entry
    // whose matchFavorite is false, counts as not a favorite.
    val favoriteMatch = favoriteModule.favoriteMatchesListState
        .find { it.matchID == match.id }
    val isFavorite = favoriteMatch?.matchFavorite ?: false
    // Played matches only keep the button while they are still a favorite
    val shouldShowFavoriteButton = isFavorite || !match.isPlayed()
    
    // Worked cases: not played gives shown whether or not it is a favorite. Played and a favorite
    // gives shown. Played and not a favorite gives hidden.
    if (shouldShowFavoriteButton) {
        // The callback's added flag is forwarded unchanged as the favorite value of the
        // MatchFavorite event.
        FavoriteButton(
            id = match.id,
            type = FavoriteButtonType.MATCH,
            onButtonClicked = { added ->
                if (match.id.isNotBlank()) {
                    // The event is raised only for a non-blank match id. With a blank id the tap
                    // sends nothing to onClick.
                    onClick(
                        OnViEventClick.MatchFavorite(
                            match = match,
                            favorite = added
                        )
                    )
                }
            }
        )
    }
}
