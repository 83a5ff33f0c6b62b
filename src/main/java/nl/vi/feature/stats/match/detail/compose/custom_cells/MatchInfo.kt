/*
 * Draws a white match-information card of label and value rows from a MatchInfoDataSet:
 * competition, stadium, and attendance and referee when they are present. Tapping the competition
 * logo or name sends a CompetitionDetail event carrying the competition ID to the caller's
 * onClicked callback. The card does no navigation of its own; the caller decides what the event
 * does. TestMatchInfo fills a data set from testMatchDetailResponse and answers the click with a
 * Toast, so the card can be shown without live data.
 */
package nl.vi.feature.stats.match.detail.compose.custom_cells

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import nl.vi.R
import nl.vi.compose.custom_colors.curious_blue
import nl.vi.compose.custom_colors.lightest_grey
import nl.vi.compose.custom_colors.warm_gray
import nl.vi.compose.image_loader.LoadCompetitionLogoImage
import nl.vi.compose.image_loader.LoadImageProperty
import nl.vi.compose.util.getAppString
import nl.vi.core.constant.padding_4
import nl.vi.core.constant.padding_8
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansRegular_14
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansSemiBold_12
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansSemiBold_14
import nl.vi.feature.stats.match.detail.compose.blocks.match_info_block.MatchInfoDataSet
import nl.vi.feature.stats.match.detail.compose.custom_cells.click_event.MatchDetailClickEvent
import nl.vi.feature.stats.match.detail.compose.test_items.testMatchDetailResponse

@Composable
fun MatchInfo(matchInfoData: MatchInfoDataSet, onClicked: (MatchDetailClickEvent) -> Unit) {
    // The interaction source is remembered so it stays the same across recompositions. With
    // indication = null on the clickable row, a tap shows no ripple or pressed state.
    val source = remember { MutableInteractionSource() }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White),
    ) {
        Column(modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = padding_8)
        ) {
            Row(modifier = Modifier.fillMaxWidth()) {
                // In every row, both children take weight(0.5F), so each gets half of the row's
                // width. Labels then line up in one column and values in another, whatever the
                // text lengths.
                Text(text = getAppString(id = R.string.text_competition),
                    modifier = Modifier
                        .padding(padding_8)
                        .fillMaxWidth()
                        .weight(0.5F),
                    color = warm_gray,
                    style = openSansRegular_14)

                // Only the right half of the competition row takes taps, and the tap area covers
                // both the logo and the name. Tapping the label on the left does nothing.
                Row(modifier = Modifier
                    .fillMaxWidth()
                    .weight(0.5F)
                    .clickable(interactionSource = source, indication = null) {
                        // The event carries only the competition ID from the data set. An empty
                        // ID, which the preview can produce, is still sent as is.
                        onClicked(MatchDetailClickEvent.CompetitionDetail(competitionID = matchInfoData.competitionID))
                    },
                    verticalAlignment = Alignment.CenterVertically,
                    ) {

                    LoadCompetitionLogoImage(
                        LoadImageProperty(
                            competitionID = matchInfoData.competitionID,
                            modifier = Modifier
                                .size(25.dp)
                                .padding(end = padding_4)
                        )
                    )

                    // The competition name follows the logo and is centred vertically by the
                    // enclosing row. Passing a bare Modifier adds no layout of its own.
                    Text(text = matchInfoData.competitionName, Modifier ,color = curious_blue, style = openSansSemiBold_12)
                }
            }

            Row(modifier = Modifier.fillMaxWidth()) {
                Text(text = getAppString(id = R.string.stadium),
                    modifier = Modifier
                        .padding(padding_8)
                        .fillMaxWidth()
                        .weight(0.5F),
                    color = warm_gray,
                    style = openSansRegular_14)

                // Value texts have no start padding, because the label's padding already separates
                // the two columns. This stadium row is always shown, even when venueName is blank.
                Text(text = matchInfoData.venueName,
                    modifier = Modifier
                        .padding(top = padding_8, end = padding_8, bottom = padding_8)
                        .fillMaxWidth()
                        .weight(0.5F),
                    color = Color.Black,
                    style = openSansSemiBold_14)
            }

            // The attendance row is left out entirely when the value is empty or only whitespace.
            // The card then gets shorter instead of showing a label next to nothing.
            if (matchInfoData.attendance.isNotBlank()) {
                Row(modifier = Modifier.fillMaxWidth()) {
                    Text(text = getAppString(id = R.string.attendance),
                        modifier = Modifier
                            .padding(padding_8)
                            .fillMaxWidth()
                            .weight(0.5F),
                        color = warm_gray,
                        style = openSansRegular_14)

                    Text(text = matchInfoData.attendance,
                        modifier = Modifier
                            .padding(top = padding_8, end = padding_8, bottom = padding_8)
                            .fillMaxWidth()
                            .weight(0.5F),
                        color = Color.Black,
                        style = openSansSemiBold_14)
                }
            }

            // The referee row follows the same rule: a blank refereeName removes the whole row.
            if (matchInfoData.refereeName.isNotBlank()) {
                Row(modifier = Modifier.fillMaxWidth()) {
                    Text(text = getAppString(id = R.string.arbitrage),
                        modifier = Modifier
                            .padding(padding_8)
                            .fillMaxWidth()
                            .weight(0.5F),
                        color = warm_gray,
                        style = openSansRegular_14)

                    Text(text = matchInfoData.refereeName,
                        modifier = Modifier
                            .padding(top = padding_8, end = padding_8, bottom = padding_8)
                            .fillMaxWidth()
                            .weight(0.5F),
                        color = Color.Black,
                        style = openSansSemiBold_14)
                }
            }
        }
    }
}

@Composable
fun TestMatchInfo() {
    // A null competition id is turned into an empty string before it goes into the data set. The
    // remaining fields are passed through unchanged from the test response.
    val set = MatchInfoDataSet(competitionID = testMatchDetailResponse.competition.id ?: "",
        competitionName = testMatchDetailResponse.competition.name,
        venueName = testMatchDetailResponse.matchDetail.venueName,
        attendance = testMatchDetailResponse.matchDetail.attendance,
        refereeName = testMatchDetailResponse.matchDetail.refereeName)

    // The context is read during composition and captured by the click lambda, because
    // Toast.makeText needs it when the tap happens.
    val context = LocalContext.current
    Column(modifier = Modifier
        .fillMaxSize()
        .background(lightest_grey)) {
        // Only CompetitionDetail events are handled here, with a short Toast that shows the ID.
        // Every other event type falls to the empty else branch and is ignored.
        MatchInfo(matchInfoData = set, onClicked = { event -> when(event) {
            is MatchDetailClickEvent.CompetitionDetail -> {
                Toast.makeText(context,"Launch competition detail with ID: ${event.competitionID}", Toast.LENGTH_SHORT).show()
            }
            else -> {}
        }})
    }
}
