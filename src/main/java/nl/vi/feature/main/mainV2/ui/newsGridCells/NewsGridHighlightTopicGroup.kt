/*
 * Draws one tappable highlight cell for a news grid. It fills the width, stays between 32 and 150
 * dp tall, takes its background and text colors from the item, and sends an ArticleDetail event
 * built from the item when tapped. A ConstraintLayout puts the header at the top and the intro at
 * the bottom. A blank header is hidden and a blank intro is left out, and margins and padding
 * change so each case keeps its spacing.
 */
package nl.vi.feature.main.mainV2.ui.newsGridCells

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansRegular_14
import nl.vi.core.viAppTheme.ui.typoGraphy.yrsa_21
import nl.vi.extensions.asArticle
import nl.vi.extensions.clickableWithWhiteRipple
import nl.vi.feature.main.main_activity_tablet.news.custom_cell_functions.getNewsGridBackgroundColor
import nl.vi.feature.main.main_activity_tablet.news.custom_cell_functions.getDescriptionTextColor
import nl.vi.feature.main.main_activity_tablet.news.custom_cell_functions.getTextColor
import nl.vi.model.gridblock.GridBlockItem

@Composable
fun NewsGridHighlightTopicGroup(
    newsGridBlockItem: GridBlockItem,
    onClick: (OnViEventClick) -> Unit,
) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(
                min = 32.dp,
                max = 150.dp,
            )
            .background(getNewsGridBackgroundColor(newsGridBlockItem))
            .clickableWithWhiteRipple {
                // The whole item is turned into an article for the event; the caller's onClick
                // decides what happens next.
                onClick(OnViEventClick.ArticleDetail(newsGridBlockItem.asArticle()))
            }
    ) {
        val (
            header,
            description,
        ) = createRefs()
        Text(
            modifier = Modifier
                .constrainAs(header) {
                    top.linkTo(parent.top, 15.dp)
                    start.linkTo(parent.start, 12.dp)
                    // The header sits above the intro with a 15 dp gap; if the intro reference is
                    // laid out as gone, the 18 dp gone margin is used instead.
                    bottom.linkTo(description.top, 15.dp, goneMargin = 18.dp)
                    end.linkTo(parent.end, 12.dp)
                    width = Dimension.fillToConstraints

                    // isBlank also matches whitespace-only text, so a header of "  " is hidden and
                    // takes no space.
                    visibility = when (newsGridBlockItem.header.isBlank()) {
                        true -> Visibility.Gone
                        false -> Visibility.Visible
                    }
                },
            text = newsGridBlockItem.header,
            style = yrsa_21,
            color = getTextColor(newsGridBlockItem),
        )
        // With a blank intro no description Text is composed at all, and the cell holds only the
        // header.
        if (newsGridBlockItem.intro.isNotBlank()) {
            Text(
                modifier = Modifier
                    .constrainAs(description) {
                        start.linkTo(parent.start, 12.dp)
                        // Only start, end and bottom are linked, so the intro's place is set by
                        // the 20 dp gap to the bottom edge.
                        bottom.linkTo(parent.bottom, 20.dp)
                        end.linkTo(parent.end, 12.dp)
                        width = Dimension.fillToConstraints
                    }
                    .padding(
                        top = when (newsGridBlockItem.header.isBlank()) {
                            // With no header above it, this 18 dp top padding stands in for the
                            // header's spacing; it is inside the constrained box because it comes
                            // after constrainAs.
                            true -> 18.dp
                            else -> 0.dp
                        }
                    ),
                text = newsGridBlockItem.intro,
                style = openSansRegular_14,
                color = getDescriptionTextColor(newsGridBlockItem),
            )
        }
    }
}
