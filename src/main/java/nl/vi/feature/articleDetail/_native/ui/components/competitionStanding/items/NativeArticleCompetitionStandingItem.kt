/*
 * Renders a competition standings table inside an article as a grey block. The block holds a
 * clickable title with the country name, then a header row labelling the team, played, goal
 * difference and points columns, then one row per standing entry. The title and each row report
 * taps through onItemClicked as OnViEventClick values. The title sends a deeplink built from the
 * content item, and each row sends a route derived from its team. Nothing is drawn when the
 * standing is empty.
 */
package nl.vi.feature.articleDetail._native.ui.components.competitionStanding.items

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import nl.vi.R
import nl.vi.compose.custom_component.info_block_component.items.InfoBlockHeaderRowItemBlock
import nl.vi.compose.custom_component.info_block_component.items.InfoBlockTitleItem
import nl.vi.core.constant.padding_16
import nl.vi.core.constant.padding_24
import nl.vi.core.constant.padding_8
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansRegular_15
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansSemiBold_17
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansSemiBold_18
import nl.vi.extensions.asInternalNavHostURL
import nl.vi.extensions.asTeamDetailDeeplinkRoute
import nl.vi.feature.articleDetail._native.data.ContentItem

@Composable
fun NativeArticleCompetitionStandingItem(contentItem: ContentItem, onItemClicked: (OnViEventClick) -> Unit = {}) {
    // The early return skips the whole block, title and header included, so an empty standing
    // leaves no empty grey box on screen.
    if (contentItem.standing.isEmpty()) return

    Column(modifier = Modifier
        .fillMaxWidth()
        .background(colorResource(R.color.gallery_f0))) {

        // This column only adds bottom spacing. The standing rows below sit inside it but outside
        // the horizontally padded column, so they are not inset by padding_24 like the title and
        // header.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = padding_16)
        ) {

            Column(
                Modifier
                    .fillMaxWidth()
                    .padding(padding_24, 0.dp, padding_24, 0.dp)
            ) {

                InfoBlockTitleItem(
                    competitionID = contentItem.competitionID,
                    titleTopText = contentItem.title,
                    titleTopTextStyle = openSansSemiBold_17,
                    titleTopTextColor = colorResource(R.color.black_alt),
                    titleBottomText = contentItem.countryName,
                    titleBottomTextStyle = openSansRegular_15,
                    titleBottomTextColor = colorResource(R.color.warm_gray),
                    modifier = Modifier.fillMaxWidth(),
                    onTitleComponentClicked = { onItemClicked(OnViEventClick.Deeplink(contentItem.deeplink.asInternalNavHostURL())) },
                    onTitleClickCustomIndication = ripple(bounded = true, color = colorResource(id = R.color.selector_blue_15))
                )


                // The order of rightItems sets the order of the column labels: played, goal
                // difference, points.
                InfoBlockHeaderRowItemBlock(
                    leftTextModifier = Modifier
                        .width(93.dp)
                        .padding(end = padding_8),
                    leftText = stringResource(R.string.text_team),
                    leftTextStyle = openSansSemiBold_18,
                    leftTextColor = colorResource(R.color.warm_gray),
                    rightItems = arrayOf(
                        stringResource(R.string.league_standings_played_text),
                        stringResource(R.string.league_standings_goaldifference_text),
                        stringResource(R.string.point)
                    ),
                    rightTextStyle = openSansSemiBold_18,
                    rightTextColor = colorResource(R.color.warm_gray),
                    rightBlockItemsSpacedBy = padding_16,
                    rightBlockVerticalAlignment = Alignment.CenterVertically,
                    frameBackgroundColor = colorResource(R.color.gallery_f0),
                    leftTextAlignment = TextAlign.Center,
                    rightBlockModifier = Modifier
                        .padding(end = padding_8),
                )


            }


                // Entries from every group are emitted one after another in group order, with no
                // separator or heading between groups.
                contentItem.standing.groups.forEach {

                    it.standings.forEach {


                        // Each row gets its own bounded ripple in the same selector colour used
                        // for the title.
                        NativeArticleCompetitionStandingListItem(it, ripple(bounded = true, color = colorResource(id = R.color.selector_blue_15))
                        ) {
                            // The route lookup can return null, and in that case the tap never
                            // reaches onItemClicked.
                            it.team.asTeamDetailDeeplinkRoute()?.let { deeplink ->
                                onItemClicked(deeplink)
                            }

                        }

                    }

                }

        }



    }

}
