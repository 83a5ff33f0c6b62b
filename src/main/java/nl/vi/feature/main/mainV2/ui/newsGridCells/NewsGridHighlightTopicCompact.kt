/*
 * Draws one compact highlight-topic cell of the news grid, with a label text indented past a
 * vertical line and the betting view underneath. A ConstraintLayout places the text between two
 * guidelines and the line in the left margin. An empty Box covering the whole layout catches taps,
 * turns the item into an article and hands an ArticleDetail event to the caller's onClick. The
 * preview stacks two items on a black background and marks only the last one as lastItem.
 */
package nl.vi.feature.main.mainV2.ui.newsGridCells

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import nl.vi.compose.custom_colors.black_alt
import nl.vi.compose.custom_views.NewsGridLine
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansRegular_14
import nl.vi.extensions.asArticle
import nl.vi.extensions.clickableWithBlack70Ripple
import nl.vi.extensions.clickableWithWhiteRipple
import nl.vi.extensions.isDarkTheme
import nl.vi.feature.main.mainV2.ui.articleListItem.MakeViLabelText
import nl.vi.feature.main.mainV2.ui.betting.GridCellBettingView
import nl.vi.model.gridblock.GridBlockItem

@Composable
fun NewsGridHighlightTopicCompact(
    newsGridBlockItem: GridBlockItem,
    lastItem: Boolean = false,
    onClick: (OnViEventClick) -> Unit
) {

    // The betting view sits in this Column below the ConstraintLayout, outside the click area.
    Column {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 32.dp)
        ) {
            // The box ref is linked to all four parent edges so the tap target spans the whole
            // cell, not just the text.
            val (line, box, title) = createRefs()
            // The line starts 12dp in and is 24dp wide, ending at 36dp, so this 48dp guideline
            // leaves a 12dp gap between line and text.
            val startGuideline = createGuidelineFromStart(48.dp)
            val endGuideline = createGuidelineFromEnd(12.dp)

            MakeViLabelText(
                descriptionTextStyle = openSansRegular_14,
                newsGridBlock = newsGridBlockItem,
                modifier = Modifier.constrainAs(title) {
                    top.linkTo(parent.top)
                    start.linkTo(startGuideline)
                    end.linkTo(endGuideline)
                    // The 18dp margin leaves space under the text, while the line and the box
                    // still reach the parent's bottom edge.
                    bottom.linkTo(parent.bottom, margin = 18.dp)
                    width = Dimension.fillToConstraints
                }
            )

            NewsGridLine(modifier = Modifier
                .constrainAs(line) {
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start, margin = 12.dp)
                    // The line starts level with the top of the text and, with fillToConstraints,
                    // stretches down to the cell bottom, growing with the text's height.
                    top.linkTo(title.top, margin = 0.dp)
                    height = Dimension.fillToConstraints
                }
                .width(24.dp),
                lineColor = if (newsGridBlockItem.isDarkTheme()) Color.White else black_alt,
                lastItem = lastItem)

            // Full-cell click area; the ripple colour follows the cell background
            Box(modifier = Modifier.constrainAs(box) {
                // Declared after the text and the line, this Box is drawn on top of them and gets
                // taps first.
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                bottom.linkTo(parent.bottom, margin = 0.dp)
                height = Dimension.fillToConstraints
                width = Dimension.fillToConstraints
            }.then(
                if (newsGridBlockItem.backgroundColor == "blue") Modifier.clickableWithWhiteRipple {
                    onClick(
                        OnViEventClick.ArticleDetail(newsGridBlockItem.asArticle())
                    )
                } else Modifier.clickableWithBlack70Ripple {
                    onClick(
                        OnViEventClick.ArticleDetail(newsGridBlockItem.asArticle())
                    )
                }
            )
            )
        }
        // Taps on the betting view do not raise ArticleDetail, because the click Box covers only
        // the ConstraintLayout.
        GridCellBettingView(newsGridBlockItem = newsGridBlockItem)
    }
}

@Preview(showBackground = true)
@Composable
fun TestNewsGridHighlightTopicCompact() {
    // Both sample items use a "black" background, so the preview only exercises the black-70
    // ripple branch.
    val list = arrayListOf<GridBlockItem>(
        GridBlockItem(
            _type = "news",
            _title = "EL-voetbal irriteert schuldbewuste Veltman: 'Ja, wrijf het er maar in...'",
            _background_color = "black"
        ).apply { id = "38163937-27fd-4f8f-8959-f3e32ee20e5b" },
        GridBlockItem(
            _type = "news",
            _title = "Tadic zwaar teleurgesteld: 'Europa League? Wij willen Champions League'",
            _background_color = "black"
        ).apply { id = "6bfa6db8-fadf-47e7-8c9b-3af25685292f" },
    )


    val context = LocalContext.current
    Column(modifier = Modifier
        .fillMaxWidth()
        .background(Color.Black))
    {

        // With two items, lastIndex is 1, so only the second cell gets lastItem set to true.
        list.forEachIndexed { index, item ->
            NewsGridHighlightTopicCompact(
                newsGridBlockItem = item,
                lastItem = index == list.lastIndex,
                onClick = { Toast.makeText(context, it.toString(), Toast.LENGTH_SHORT).show() })
        }
    }
}
