/*
 * Lays out an away goal inside an existing ConstraintLayout. The icon is pinned to the right, the
 * name fills the space to its left, and an optional assist line sits under the name. Because the
 * name's width is bounded by the icon, a long name is cut with an ellipsis rather than pushing the
 * icon aside.
 */
package nl.vi.feature.matchDetail.ui.items.matchEventStatsView.matchEvents.ui.items

import androidx.compose.foundation.Image
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import nl.vi.R
import nl.vi.core.constant.padding_4
import nl.vi.core.constant.padding_8
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_14
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansRegular_14
import nl.vi.extensions.clickableWithBlueRipple
import nl.vi.extensions.getAssistPlayerName
import nl.vi.extensions.getSpecialText
import nl.vi.extensions.mustDisplayAssistPLayer
import nl.vi.extensions.playerName
import nl.vi.extensions.retrieveGoalIcon
import nl.vi.feature.main.mainV2.data.AppNavigationRoute
import nl.vi.model.match_v2.event.Event

/**
 * Away side of a goal: the name ends at the goal icon on the right, with the assist line below
 * the name. Clicks are reported as a player-detail Deeplink, like the home side.
 */
@Composable
fun ConstraintLayoutScope.GoalEventAwayTeamContent(
    event: Event,
    onClicked: (OnViEventClick) -> Unit
) {
    // The assist ref is created even when no assist is shown; it is then simply left unplaced.
    val (icon, name, assist) = createRefs()

    Image(
        painter = painterResource(id = event.retrieveGoalIcon()),
        contentDescription = event.playerName() + " " + stringResource(id = R.string.goal_scored_content_description),
        modifier = Modifier.constrainAs(icon) {
            // The icon is centred on the name row, not on the whole block, so it stays beside the
            // scorer when an assist line is added below.
            end.linkTo(parent.end)
            top.linkTo(name.top)
            bottom.linkTo(name.bottom)
        }
    )

    // The scorer's name and any special text share one line, which is cut with an ellipsis when
    // too long.
    Text(
        text = event.playerName() + " " + event.getSpecialText().ifBlank { "" },
        textAlign = TextAlign.End,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = openSansBold_14.copy(color = colorResource(id = R.color.black_alt)),
        modifier = Modifier
            .constrainAs(name) {
                start.linkTo(parent.start)
                // With fillToConstraints, the name's width is exactly the space between the parent
                // start and padding_8 before the icon.
                end.linkTo(icon.start, margin = padding_8)
                top.linkTo(parent.top)
                // Without an assist, the name is also tied to the parent bottom, so it alone sets
                // the block's height. With an assist, the assist line closes the vertical chain
                // instead.
                if (!event.mustDisplayAssistPLayer()) bottom.linkTo(parent.bottom)
                width = Dimension.fillToConstraints
            }
            .clickableWithBlueRipple { onClicked(OnViEventClick.Deeplink(AppNavigationRoute.PlayerDetail.route + "/" + event.playerId)) }
    )

    if (event.mustDisplayAssistPLayer()) {
        // getAssistPlayerName can return a rejected or own-goal text instead of a name. These are
        // compared against the string resources below.
        val assistName = event.getAssistPlayerName()
        // Only a real assist name becomes clickable. This depends on getAssistPlayerName returning
        // exactly those resource strings for the rejected and own-goal cases.
        val isPlayer = assistName != stringResource(id = R.string.text_match_timeline_rejected) &&
            assistName != stringResource(id = R.string.text_match_timelime_own_goal)
        Text(
            text = assistName,
            textAlign = TextAlign.End,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = openSansRegular_14.copy(color = colorResource(id = R.color.warm_gray)),
            modifier = Modifier
                .constrainAs(assist) {
                    start.linkTo(parent.start)
                    // Ending at the name's end, which already lies left of the icon, lines the
                    // assist text up under the name.
                    end.linkTo(name.end)
                    top.linkTo(name.bottom, margin = padding_4)
                    // The assist sits padding_4 below the name and closes the block at the parent
                    // bottom.
                    bottom.linkTo(parent.bottom)
                    width = Dimension.fillToConstraints
                }
                .then(
                    if (isPlayer) Modifier.clickableWithBlueRipple {
                        // Links to the assisting player through assistId, not playerId.
                        onClicked(OnViEventClick.Deeplink(AppNavigationRoute.PlayerDetail.route + "/" + event.assistId))
                    } else Modifier
                )
        )
    }
}
