/*
 * Draws a tappable match row with the home team on the left, the match status in the centre and
 * the away team on the right, placed with ConstraintLayout. The match comes in as a lambda, and
 * each child and the click handler call it when they need it. The status is centred in the parent,
 * and each team column fills the space between its parent edge and the status.
 */
package nl.vi.compose.news_detail.composable_views.component.matches_views.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import nl.vi.R
import nl.vi.compose.news_detail.composable_views.component.matches_views.element.MatchStatus
import nl.vi.compose.news_detail.composable_views.component.matches_views.element.match_team.MatchTeamElement
import nl.vi.compose.news_detail.composable_views.component.matches_views.element.match_team.MatchTeamType
import nl.vi.core.constant.padding_21
import nl.vi.model.match_v2.match_state_flow.MatchStateFlow

@Composable
fun NewsMatchInfoView(match : () -> MatchStateFlow , modifier : Modifier = Modifier,  onItemClicked: (String) -> Unit) {
    // Remembered so the same interaction source survives recomposition; the bounded ripple stays
    // inside the row's bounds.
    val interactionSource = remember { MutableInteractionSource() }
    val ripple = ripple(
        bounded = true,
        color = colorResource(id = R.color.selector_blue_15)
    )

    ConstraintLayout(modifier = modifier.clickable(
        interactionSource = interactionSource,
        indication = ripple,
        onClick = {
            onItemClicked(match().id)
        }
    )) {
        val (home, matchInfo, away) = createRefs()
        Column(modifier = Modifier
            .constrainAs(home) {
                start.linkTo(parent.start)
                // The home column ends padding_21 before the status starts, and fillToConstraints
                // stretches it to fill the space from the parent start up to that gap.
                end.linkTo(matchInfo.start, padding_21)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                height = Dimension.fillToConstraints
                width = Dimension.fillToConstraints
            }
            ,verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.End) {
            MatchTeamElement(team = match().home, matchTeamType = MatchTeamType.Home)
        }
        MatchStatus(match = match, modifier = Modifier
            .constrainAs(matchInfo) {
                // Linking both sides to the parent centres the status, which keeps its own content
                // size.
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
            })
        Column(modifier = Modifier
            .constrainAs(away) {
                // This mirrors the home column: it starts padding_21 after the status and
                // stretches to the parent end.
                start.linkTo(matchInfo.end, padding_21)
                end.linkTo(parent.end)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                height = Dimension.fillToConstraints
                width = Dimension.fillToConstraints
            }
            ,verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.Start) {
            MatchTeamElement(team = match().away, matchTeamType = MatchTeamType.Away)
        }
    }
}
