/*
 * Renders a competition standing inside an expandable block, and also offers a test composable
 * with two sample standings. The main composable takes the standing's content item and runs
 * refineStandingItems on it. It then passes that same instance to
 * NativeArticleCompetitionStandingItem inside ExpandableContentBlock, forwarding click events
 * unchanged. The test composable stacks two such blocks in a scrolling column and shows a toast
 * for deeplink clicks.
 */
package nl.vi.feature.articleDetail._native.ui.components.competitionStanding

import android.widget.Toast
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import nl.vi.R
import nl.vi.compose.custom_component.expandable_block.ExpandableContentBlock
import nl.vi.compose.news_detail.composable_views.component.competition_standing.standingTestItemOneGroup18Items
import nl.vi.compose.news_detail.composable_views.component.competition_standing.standingTestItemOneGroup4Items
import nl.vi.compose.news_detail.model.view_list_item.CompetitionStandingItem
import nl.vi.core.constant.padding_0
import nl.vi.core.constant.padding_8
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansSemiBold_18
import nl.vi.extensions.refineStandingItems
import nl.vi.feature.articleDetail._native.ui.components.competitionStanding.items.NativeArticleCompetitionStandingItem

/**
 * onItemClicked defaults to a no-op, so a caller that omits it drops every click event.
 */
@Composable
fun NativeArticleCompetitionStandingComponent(
    competitionStandingItem: CompetitionStandingItem,
    modifier: Modifier,
    onItemClicked: (OnViEventClick) -> Unit = {}
) {

    val standingItem = competitionStandingItem.contentItem
    // Any return value is discarded. The call is not wrapped in remember, so it runs again on each
    // recomposition.
    standingItem.refineStandingItems()

    // Start and end content padding are both zero, and 500.dp is passed as the block's
    // collapseHeight.
    ExpandableContentBlock(
        modifier = modifier,
        contentViewPaddingStart = padding_0,
        contentViewPaddingEnd = padding_0,
        collapseHeight = 500.dp
    ) {
        NativeArticleCompetitionStandingItem(
            contentItem = standingItem,
            onItemClicked = onItemClicked
        )
    }
}

@Composable
fun TestNativeArticleCompetitionStandingComponent() {
    val context = LocalContext.current

    // verticalScroll lets both sample blocks be reached when together they are taller than the
    // screen.
    val modifierColumn = Modifier
        .fillMaxWidth()
        .padding(horizontal = padding_8)
        .verticalScroll(rememberScrollState())

    Column(modifier = modifierColumn) {
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = "Example without show more button",
            style = openSansSemiBold_18.copy(color = colorResource(id = R.color.black_alt)),
            textAlign = TextAlign.Center
        )
        // Its label marks this four-item sample as the case without a show more button.
        NativeArticleCompetitionStandingComponent(
            CompetitionStandingItem(standingTestItemOneGroup4Items),
            Modifier.fillMaxWidth()
        ) { itemClicked ->
            if (itemClicked is OnViEventClick.Deeplink) {
                Toast
                    .makeText(context, "Competition deeplink url ${itemClicked.url}", Toast.LENGTH_SHORT)
                    .show()
            }
        }

        // A 50.dp spacer separates the two samples.
        Spacer(modifier = Modifier.height(50.dp))
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = "Example with show more button",
            style = openSansSemiBold_18.copy(color = colorResource(id = R.color.black_alt)),
            textAlign = TextAlign.Center
        )
        // Its label marks this eighteen-item sample as the case that shows the show more button.
        NativeArticleCompetitionStandingComponent(
            CompetitionStandingItem(standingTestItemOneGroup18Items),
            Modifier.fillMaxWidth()
        ) { itemClicked ->
            if (itemClicked is OnViEventClick.Deeplink) {
                Toast
                    .makeText(
                        context,
                        "Competition deeplink url: ${itemClicked.url}",
                        Toast.LENGTH_SHORT
                    )
                    .show()
            }
        }
    }
}
