/*
 * Renders a match information card: a competition row that opens the competition when tapped, a
 * stadium row that is always shown, and attendance and referee rows that appear only when those
 * strings are not blank. Every row splits its width evenly between a grey label on the left and a
 * value on the right. The card does not navigate by itself; the competition row builds a Deeplink
 * and passes it to the caller's onClicked. A preview fills a MatchInfoDataSet from test response
 * data and shows each deeplink as a Toast.
 */
package nl.vi.feature.matchDetail.ui.items.matchInfoView

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import nl.vi.R
import nl.vi.compose.image_loader.LoadCompetitionLogoImage
import nl.vi.compose.image_loader.LoadImageProperty
import nl.vi.compose.util.getAppString
import nl.vi.core.constant.padding_4
import nl.vi.core.constant.padding_8
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.core.onViEventClick.OnViEventClick.Deeplink
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansRegular_14
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansSemiBold_12
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansSemiBold_14
import nl.vi.extensions.clickableWithBlueRipple
import nl.vi.feature.main.mainV2.data.AppNavigationRoute
import nl.vi.feature.stats.match.detail.compose.blocks.match_info_block.MatchInfoDataSet
import nl.vi.feature.stats.match.detail.compose.test_items.testMatchDetailResponse

/**
 * Stateless: everything shown comes from matchInfo. backgroundColor paints only the outer column,
 * and onClicked is called once per tap on the competition value area.
 */
@Composable
fun MatchInfoItem(matchInfo: MatchInfoDataSet,
                  backgroundColor: Color = Color.White,
                  onClicked : (OnViEventClick) -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth().background(backgroundColor),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The horizontal padding sits on this inner column so the rows are inset while the
        // background behind them still spans the full width.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = padding_8),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {

                // weight(0.5f) gives this label half of the row, and fillMaxWidth then fills that
                // half. The padding is applied first, so it is taken from inside the label's half.
                Text(
                    text = stringResource(R.string.text_competition),
                    modifier = Modifier
                        .padding(padding_8)
                        .fillMaxWidth()
                        .weight(0.5f),
                    style = openSansRegular_14.copy(color = colorResource(R.color.warm_gray))
                )

                // The clickable area is the whole right half, logo and name together. The URL is
                // the CompetitionDetail route, a slash, then competitionID. For an ID of "42" it
                // ends in "/42". An empty competitionID leaves a trailing slash.
                Row(
                    modifier = Modifier.fillMaxWidth().weight(.5f)
                        .clickableWithBlueRipple {
                            onClicked(Deeplink(
                                "${AppNavigationRoute.CompetitionDetail.route}/${matchInfo.competitionID}"
                            ))
                                           },
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ){
                    // The logo is resolved from competitionID alone. Because padding follows size,
                    // the end padding is taken out of the 25dp box rather than added to it.
                    LoadCompetitionLogoImage(
                        property = LoadImageProperty(competitionID = matchInfo.competitionID,
                            modifier = Modifier
                                .size(25.dp)
                                .padding(end = padding_4)
                        )
                    )
                    Text(
                        text = matchInfo.competitionName,
                        style = openSansSemiBold_12.copy(color = colorResource(R.color.light_blue))
                    )
                }

            }

            // The stadium row has no blank check, so an empty venueName still shows the label with
            // an empty value beside it.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = getAppString(R.string.stadium),
                    modifier = Modifier
                        .padding(padding_8)
                        .fillMaxWidth()
                        .weight(0.5f),
                    style = openSansRegular_14.copy(color = colorResource(R.color.warm_gray))
                )
                // The value has no start padding. Its text therefore begins right at the row's
                // midpoint, while its vertical padding matches the label's so both baselines line
                // up.
                Text(
                    text = matchInfo.venueName,
                    modifier = Modifier
                        .padding(vertical = padding_8)
                        .padding(end = padding_8)
                        .fillMaxWidth()
                        .weight(0.5f),
                    style = openSansSemiBold_14.copy(color = Color.Black)
                )
            }

            // isNotBlank hides the whole row, label included, for both an empty string and a
            // whitespace-only one such as "  ".
            if (matchInfo.attendance.isNotBlank()) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = getAppString(R.string.attendance),
                        modifier = Modifier
                            .padding(padding_8)
                            .fillMaxWidth()
                            .weight(0.5f),
                        style = openSansRegular_14.copy(color = colorResource(R.color.warm_gray))
                    )
                    Text(
                        text = matchInfo.attendance,
                        modifier = Modifier
                            .padding(vertical = padding_8)
                            .padding(end = padding_8)
                            .fillMaxWidth()
                            .weight(0.5f),
                        style = openSansSemiBold_14.copy(color = Color.Black)
                    )
                }
            }

            // Uses the same rule as attendance: an empty or whitespace-only refereeName drops the
            // referee row entirely.
            if (matchInfo.refereeName.isNotBlank()) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = getAppString(R.string.arbitrage),
                        modifier = Modifier
                            .padding(padding_8)
                            .fillMaxWidth()
                            .weight(0.5f),
                        style = openSansRegular_14.copy(color = colorResource(R.color.warm_gray))
                    )
                    Text(
                        text = matchInfo.refereeName,
                        modifier = Modifier
                            .padding(vertical = padding_8)
                            .padding(end = padding_8)
                            .fillMaxWidth()
                            .weight(0.5f),
                        color = Color.Black,
                        style = openSansSemiBold_14.copy(color = Color.Black)
                    )
                }
            }

        }
    }
}

/**
 * Preview only. It wraps the card in a full-size grey column so the white card background stands
 * out.
 */
@Preview
@Composable
fun TestMatchInfoItem() {
    // The arguments are positional, in this order: competition id, competition name, venue,
    // attendance, referee. A null competition id becomes an empty string, which makes the preview
    // deeplink end in a slash.
    val set = MatchInfoDataSet(
        testMatchDetailResponse.competition.id ?: "",
        testMatchDetailResponse.competition.name,
        testMatchDetailResponse.matchDetail.venueName,
        testMatchDetailResponse.matchDetail.attendance,
        testMatchDetailResponse.matchDetail.refereeName
    )
    // The context is read during composition because the click lambda runs later, outside
    // composition, where LocalContext cannot be read.
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.lightest_grey)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Only Deeplink events produce a Toast showing their url. Any other OnViEventClick falls
        // through to the empty else branch and is ignored.
        MatchInfoItem(set, onClicked = {
            when(it){
                is Deeplink -> {
                    Toast.makeText(context, "Deeplink with url: ${it.url}", Toast.LENGTH_SHORT).show()
                }
                else -> {}
            }
        } )
    }
}
