/*
 * Draws one team's side of a match line: a 48 dp team icon next to the team's name. The icon comes
 * before the name for an away team and after it for a home team. Tablets show the full name, which
 * auto-resizes over up to two lines; other devices show the short name on a single text. A preview
 * stacks both sides of a test match on a light grey column.
 */
package nl.vi.compose.news_detail.composable_views.component.matches_views.element.match_team

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import nl.vi.R
import nl.vi.compose.custom_colors.black_alt
import nl.vi.compose.image_loader.LoadImageProperty
import nl.vi.compose.image_loader.LoadTeamIcon
import nl.vi.compose.news_detail.composable_views.component.matches_views.testNewsMatchPlayed
import nl.vi.compose.text.AutoResizedText
import nl.vi.compose.util.isTablet
import nl.vi.core.constant.padding_0
import nl.vi.core.constant.padding_6
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_16
import nl.vi.model.team.Team

@Composable
fun MatchTeamElement(
    team: Team,
    matchTeamType: MatchTeamType
) {
    Row (
        modifier = Modifier
            .wrapContentWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only Away is tested here; Home is checked on its own below, so a type that is neither
        // gets no icon and no padding.
        val isAwayTeam: Boolean = matchTeamType is MatchTeamType.Away
        if (isAwayTeam) {
            TeamIcon(team = team)
        }

        // The two branches differ only in the name field, the resizing and the line limit; their
        // padding rules must be kept in step.
        if (isTablet()) {
            AutoResizedText(
                text = team.name,
                style = openSansBold_16,
                color = black_alt,
                maxLines = 2,
                modifier = Modifier.padding(
                    start = (if (isAwayTeam) padding_6 else padding_0),
                    end = (if (matchTeamType is MatchTeamType.Home) padding_6 else padding_0)
                )
            )
        } else {
            Text(
                text = team.shortName,
                color = black_alt,
                style = openSansBold_16,
                modifier = Modifier.padding(
                    start = (if (isAwayTeam) padding_6 else padding_0),
                    end = (if (matchTeamType is MatchTeamType.Home) padding_6 else padding_0)
                )
            )
        }

        // Emitted after the text so a home team's icon lands to the right of its name.
        if (matchTeamType is MatchTeamType.Home) {
            TeamIcon(team = team)
        }
    }
}

@Composable
private fun TeamIcon(team: Team) {
    // The size is fixed at 48 dp on every device, and the placeholder drawable is set for when the
    // team image is not shown.
    LoadTeamIcon(
        team = team,
        property = LoadImageProperty(
            customPlaceHolder = R.drawable.ph_team_52,
            iconSize = 48.dp
        )
    )
}

@Preview
@Composable
fun TestNewsTeamMatchesElement() {
    Column (
        modifier = Modifier.fillMaxWidth().background(Color.LightGray),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Home is passed to home and away to away, so each line shows its icon on the expected
        // side.
        MatchTeamElement(testNewsMatchPlayed.home, MatchTeamType.Home)
        MatchTeamElement(testNewsMatchPlayed.away, MatchTeamType.Away)
    }
}
