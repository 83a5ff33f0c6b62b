/*
 * Renders a football competition's standings block inside a news article from one ContentItem. A
 * tappable title shows the competition name and country, followed by a header row and then one row
 * per team across every group. Clicks never navigate directly: the title and each row turn their
 * target into an OnViEventClick and pass it to the caller's onItemClicked callback. The preview
 * wires that callback to a Toast so the emitted event can be inspected.
 */
package nl.vi.compose.news_detail.composable_views.component.competition_standing

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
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

/**
 * The default no-op callback lets the block render without any navigation wired. In that case,
 * clicks on the title or on rows are simply dropped.
 */
@Composable
fun CompetitionStandingItem(
    contentItem: ContentItem,
    onItemClicked: (OnViEventClick) -> Unit = {}
) {
    // When there is no standing data, nothing is emitted at all, not even the title or header.
    // This keeps an empty grey block out of the article.
    if (contentItem.standing.isEmpty()) return
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = colorResource(id = R.color.gallery_f0))
    ) {
        // Only the title and header get the horizontal inset of 24. The row list sits outside that
        // inner column, so rows span the full width and share the bottom padding of 16.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = padding_16)
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = padding_24)
            ) {
                // Tapping the title always emits a Deeplink event built from the item's deeplink
                // through asInternalNavHostURL. No null check is applied here.
                InfoBlockTitleItem(
                    competitionID = contentItem.competitionID,
                    titleTopText = contentItem.title,
                    titleTopTextStyle = openSansSemiBold_17,
                    titleTopTextColor = colorResource(id = R.color.black_alt),
                    titleBottomText = contentItem.countryName,
                    titleBottomTextStyle = openSansRegular_15,
                    titleBottomTextColor = colorResource(id = R.color.warm_gray),
                    onTitleClickCustomIndication = ripple(color = colorResource(id = R.color.selector_blue_15)),
                    modifier = Modifier.fillMaxWidth(),
                    onTitleComponentClicked = {
                        onItemClicked.invoke(OnViEventClick.Deeplink(contentItem.deeplink.asInternalNavHostURL()))
                    }
                )
                // The header labels three right-hand columns in order: played, goal difference and
                // points. The team label gets a fixed width of 93.dp. Its frame colour repeats the
                // outer background so the header blends into the block.
                InfoBlockHeaderRowItemBlock(
                    rightBlockVerticalAlignment = Alignment.CenterVertically,
                    leftTextModifier = Modifier.width(93.dp),
                    rightBlockItemsSpacedBy = padding_16,
                    frameBackgroundColor = colorResource(id = R.color.gallery_f0),
                    leftText = stringResource(id = R.string.text_team),
                    leftTextStyle = openSansSemiBold_18,
                    leftTextColor = colorResource(id = R.color.warm_gray),
                    leftTextAlignment = TextAlign.Center,
                    rightItems = arrayOf(stringResource(id = R.string.league_standings_played_text), stringResource(id = R.string.league_standings_goaldifference_text), stringResource(id = R.string.point)),
                    rightTextStyle = openSansSemiBold_18,
                    rightTextColor = colorResource(id = R.color.warm_gray),
                    rightBlockModifier = Modifier.padding(end = padding_8)
                )
            }
            // Rows of all groups are emitted one after another with no group heading or separator
            // in between. For example, two groups of four teams give eight consecutive rows.
            contentItem.standing.groups.forEach {
                // The row's click lambda calls the outer onItemClicked only when
                // asTeamDetailDeeplinkRoute returns a non-null event for the team. A team with no
                // route leaves its row click silent.
                it.standings.forEach { item ->
                    CompetitionStandingListItem(
                        standing = item,
                        ripple(color = colorResource(id = R.color.selector_blue_15)),
                        onItemClicked = {
                            item.team.asTeamDetailDeeplinkRoute()?.let { navHostURL ->
                                onItemClicked.invoke(
                                    navHostURL
                                )
                            }
                        }
                    )
                }
            }
        }
    }
}

@Preview
@Composable
fun TestCompetitionStandingItem() {
    // The context is read here, during composition, because Toast needs it and the click lambda
    // runs outside composition.
    val context = LocalContext.current
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        // Each click shows the emitted event's string form in a short Toast.
        CompetitionStandingItem(
            contentItem = standingTestItemOneGroup4Items,
            onItemClicked = { onViEventClick ->
                val toastMessage = "item deeplink: $onViEventClick"
                Toast.makeText(context, toastMessage, Toast.LENGTH_SHORT).show()
            }
        )
    }
}
