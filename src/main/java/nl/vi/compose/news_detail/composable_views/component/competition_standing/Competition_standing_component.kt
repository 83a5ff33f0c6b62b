/*
 * Renders a competition standings table inside a block with a fixed collapse height, and provides
 * a scrolling demo that shows two sample tables one after the other. CompetitionStandingComponent
 * first refines the content item's standing entries. It then hands the item and the click callback
 * to CompetitionStandingItem inside ExpandableContentBlock. The test composable only feeds it
 * sample data.
 */
package nl.vi.compose.news_detail.composable_views.component.competition_standing

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import nl.vi.R
import nl.vi.compose.custom_component.expandable_block.ExpandableContentBlock
import nl.vi.core.constant.padding_0
import nl.vi.core.constant.padding_8
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansSemiBold_18
import nl.vi.extensions.refineStandingItems
import nl.vi.feature.articleDetail._native.data.ContentItem

/**
 * Sample screen: each example gets a centred heading, and the column scrolls so both tables stay
 * reachable.
 */
@Composable
@Suppress("unused")
fun TestCompetitionStandingComponent(

) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = padding_8
            )
            .verticalScroll(
                rememberScrollState()
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            modifier = Modifier
                .fillMaxWidth(),
            color = colorResource(R.color.black_alt),
            text = "Example without show more button",
            textAlign = TextAlign.Center,
            style = openSansSemiBold_18
        )

        // Its heading presents this sample as the case without a show-more button, while the
        // second sample shows the case with one.
        CompetitionStandingComponent(
            modifier = Modifier.fillMaxWidth(),
            contentItem = standingTestItemOneGroup4Items,
        )

        // Fixed 50.dp gap keeps the two examples visually separate.
        Spacer(modifier = Modifier.height(50.dp))

        Text(
            modifier = Modifier
                .fillMaxWidth(),
            color = colorResource(R.color.black_alt),
            textAlign = TextAlign.Center,
            text = "Example with show more button",
            style = openSansSemiBold_18
        )

        CompetitionStandingComponent(
            modifier = Modifier.fillMaxWidth(),
            contentItem = standingTestItemOneGroup18Items
        )
    }
}

/**
 * onItemClicked defaults to a no-op, so callers that only display standings can omit it. Clicks
 * are forwarded unchanged to CompetitionStandingItem.
 */
@Composable
@Suppress("unused")
fun CompetitionStandingComponent(
    contentItem: ContentItem,
    modifier: Modifier,
    onItemClicked: (OnViEventClick) -> Unit = {

    }
) {
    // Called directly in the composable body, so it runs on every recomposition, before the item
    // is passed to CompetitionStandingItem.
    contentItem.refineStandingItems()

    // Collapse height is fixed at 500.dp. Zero start and end padding leave horizontal spacing to
    // the caller's modifier.
    ExpandableContentBlock(
        modifier = modifier,
        collapseHeight = 500.dp,
        contentViewPaddingEnd = padding_0,
        contentViewPaddingStart = padding_0,
        content = {
            CompetitionStandingItem(
                contentItem = contentItem,
                onItemClicked = onItemClicked
            )
        }
    )
}
