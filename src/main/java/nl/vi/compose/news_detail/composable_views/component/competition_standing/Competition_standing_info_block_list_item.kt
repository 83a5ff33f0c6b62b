/*
 * Draws one row of a competition standings table: a rank-movement arrow, the rank, the team icon,
 * the team short name in upper case, and three stat columns (matches played, goal difference,
 * points). The outer Row paints the background and takes clicks. The inner Row fixes the height
 * and pushes the left group and the stats group to opposite ends. Each child checks the selection
 * flag from Standing, so a selected row shows white text on blue and other rows show black_alt
 * text on one of two alternating grays.
 */
package nl.vi.compose.news_detail.composable_views.component.competition_standing

import androidx.compose.foundation.Image
import androidx.compose.foundation.Indication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import nl.vi.R
import nl.vi.compose.image_loader.LoadImageProperty
import nl.vi.compose.image_loader.LoadTeamIcon
import nl.vi.core.constant.padding_24
import nl.vi.core.constant.padding_4
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansRegular_18
import nl.vi.model.standing.Standing
import nl.vi.model.team.Team
import java.util.Locale

@Composable
fun CompetitionStandingListItem(
    standing: Standing,
    itemCustomIndication: Indication? = null,
    onItemClicked: () -> Unit = {},
) {

    // Remembered so the same interaction source survives recomposition; it is handed to clickable
    // together with the optional indication, and a null indication gives no visual press feedback.
    val source = remember { MutableInteractionSource() }

    // Selection is checked first, so a selected row stays blue even when its alternate-background
    // flag is also true.
    val backgroundColor = standing.run {
        when {
            isSelectedInInfoBlock() -> colorResource(R.color.selector_blue)
            getAlternateBackground() -> colorResource(R.color.gallery_ea)
            else -> colorResource(R.color.gallery_f0)
        }
    }

    // Background and click sit on the outer Row, so the horizontal padding applied inside it is
    // also painted and tappable.
    Row(
        modifier = Modifier
            .background(backgroundColor)
            .clickable(
                indication = itemCustomIndication,
                onClick = onItemClicked,
                interactionSource = source
            )
    ) {
        // Fixed 48dp row height; SpaceBetween places the rank/team group at the start and the
        // stats group at the end.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .padding(horizontal = padding_24),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // A rankProgress of 1 shows a single green up arrow and -2 a double red down
                // arrow; see the mapping below.
                CompetitionStandingProgressIndicator(standing.rankProgress())
                Row(verticalAlignment = Alignment.CenterVertically) {
                    CompetitionOrderText(
                        standing.rank,
                        standing.isSelectedInInfoBlock()
                    )
                    CompetitionStandingTeamIcon(
                        standing.team.id
                    )
                    CompetitionStandingTeamNameShortNameText(
                        standing.team.shortName,
                        standing.isSelectedInInfoBlock()
                    )
                }
            }
            Row(
                modifier = Modifier.padding(end = padding_4)
            ) {
                // matchesPlayed and points are numbers converted with toString, while goalsDiff is
                // passed as a String as is.
                CompetitionStandingStatsText(
                    standing.statistics.matchesPlayed.toString(),
                    standing.isSelectedInInfoBlock()
                )
                CompetitionStandingStatsText(
                    standing.statistics.goalsDiff,
                    standing.isSelectedInInfoBlock()
                )
                CompetitionStandingStatsText(
                    standing.statistics.points.toString(),
                    standing.isSelectedInInfoBlock()
                )
            }
        }
    }
}


/**
 * Any value other than 2, 1, -1 or -2, including 0, gets the blank icon, so the 24dp box still
 * takes its space and later columns stay aligned.
 */
@Composable
private fun CompetitionStandingProgressIndicator(rankingProgress: Int) {
    Box(modifier = Modifier.size(24.dp)) {
        Image(
            painter = painterResource(
                id = when (rankingProgress) {
                    2 -> R.drawable.double_green_arrow_up
                    1 -> R.drawable.green_arrow_up
                    -1 -> R.drawable.red_arrow_down
                    -2 -> R.drawable.double_red_arrow_down
                    else -> R.drawable.ic_blank_icon
                }
            ),
            contentDescription = null, modifier = Modifier.align(Alignment.CenterStart)
        )
    }
}

/**
 * A fixed 25dp centered width keeps the team icon at the same x position for one- and two-digit
 * ranks.
 */
@Composable
private fun CompetitionOrderText(order: Int, selectedInfoBlock: Boolean) {
    Text(
        text = order.toString(),
        modifier = Modifier.width(25.dp),
        color = if (selectedInfoBlock) colorResource(R.color.white) else colorResource(R.color.black_alt),
        textAlign = TextAlign.Center,
        style = openSansRegular_18
    )
}

/**
 * A fresh Team is built holding only the nullable id, because that is the only team field passed
 * in. The 24dp image is centered in a 44dp box, which leaves 10dp on each side.
 */
@Composable
private fun CompetitionStandingTeamIcon(teamID: String?) {
    Box(modifier = Modifier.size(44.dp)) {
        LoadTeamIcon(
            Team().apply { id = teamID },
            LoadImageProperty(
                modifier = Modifier
                    .size(24.dp)
                    .align(Alignment.Center),
                customPlaceHolder = R.drawable.ph_team_72
            )
        )
    }
}

/**
 * Locale.ROOT keeps the upper-casing independent of the device locale. A long name is cut to one
 * line with an ellipsis inside 53dp.
 */
@Composable
private fun CompetitionStandingTeamNameShortNameText(shortName: String, selectedInfoBlock: Boolean) {
    Text(
        text = shortName.uppercase(Locale.ROOT),
        modifier = Modifier.width(53.dp),
        color = if (selectedInfoBlock) colorResource(R.color.white) else colorResource(R.color.black_alt),
        textAlign = TextAlign.Start,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = openSansRegular_18
    )
}

/**
 * Each stat column is a centered 43dp cell, so the three columns take 129dp plus the 4dp end
 * padding.
 */
@Composable
private fun CompetitionStandingStatsText(stats: String, selectedInfoBlock: Boolean) {
    Text(
        text = stats,
        modifier = Modifier.width(43.dp),
        color = if (selectedInfoBlock) colorResource(R.color.white) else colorResource(R.color.black_alt),
        textAlign = TextAlign.Center,
        maxLines = 1,
        style = openSansRegular_18
    )
}
