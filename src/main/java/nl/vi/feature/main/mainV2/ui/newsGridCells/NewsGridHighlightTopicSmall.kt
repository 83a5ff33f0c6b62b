/*
 * Renders one small highlight cell of a news grid: a vertical grid line at the left, a thumbnail,
 * then the item's label text, all on a background derived from the item. A ConstraintLayout places
 * each piece relative to the others, so moving one reference shifts what is linked to it. A
 * transparent Box covering the whole cell, composed last, takes clicks and reports an
 * ArticleDetail event through the caller's callback.
 */
package nl.vi.feature.main.mainV2.ui.newsGridCells

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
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
import nl.vi.compose.image_loader.ImageScaleType
import nl.vi.compose.image_loader.ImageSizeOption
import nl.vi.compose.image_loader.LoadImageProperty
import nl.vi.compose.image_loader.LoadTopicSmallImage
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansRegular_14
import nl.vi.extensions.asArticle
import nl.vi.extensions.clickableWithBlack70Ripple
import nl.vi.extensions.clickableWithWhiteRipple
import nl.vi.extensions.isDarkTheme
import nl.vi.feature.main.main_activity_tablet.news.custom_cell_functions.getNewsGridBackgroundColor
import nl.vi.feature.main.mainV2.ui.articleListItem.MakeViLabelText
import nl.vi.model.gridblock.GridBlockItem

@Composable
fun NewsGridHighlightTopicSmall(
    newsGridBlockItem: GridBlockItem,
    lastItem: Boolean = false,
    onClick: (OnViEventClick) -> Unit
) {
    // Square items get a 1:1 image, all others 3:2
    val imageRatio: Float = if (newsGridBlockItem.square) 1f else (3f / 2f)

    // Height is clamped to 32–140dp, so a tall label is cut to fit rather than growing the cell.
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 32.dp, max = 140.dp)
            .background(getNewsGridBackgroundColor(newsGridBlockItem))
    ) {
        val (gridLine, container, articleNewsLabel, highLightImage) = createRefs()

        // Width is fixed at 81dp and the ratio sets the height: for 3:2 the image is 54dp tall
        // plus 10dp bottom padding, 64dp in all; a square item gives 81 + 10 = 91dp.
        LoadTopicSmallImage(
            property = LoadImageProperty(
                imageUrl = newsGridBlockItem.image,
                imageSize = ImageSizeOption.HighLight,
                modifier = Modifier
                    .width(81.dp)
                    .padding(bottom = 10.dp)
                    .aspectRatio(
                        ratio = imageRatio
                    ),
                scaleType = ImageScaleType.CenterCrop
            ),
            modifier = Modifier.constrainAs(highLightImage) {
                top.linkTo(parent.top)
                // The grid line starts 12dp in and is 24dp wide, so the image begins at 12 + 24 +
                // 14 = 50dp.
                start.linkTo(gridLine.end, 14.dp)
            }
        )

        // The label starts 8dp after the image (50 + 81 + 8 = 139dp) and stretches to 12dp before
        // the right edge.
        MakeViLabelText(
            descriptionTextStyle = openSansRegular_14,
            newsGridBlock = newsGridBlockItem,
            modifier = Modifier.constrainAs(articleNewsLabel) {
                top.linkTo(parent.top)
                start.linkTo(highLightImage.end, margin = 8.dp)
                end.linkTo(parent.end, margin = 12.dp)
                bottom.linkTo(parent.bottom)
                width = Dimension.fillToConstraints
                height = Dimension.fillToConstraints
            }
        )

        NewsGridLine(
            modifier = Modifier
                .constrainAs(gridLine) {
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start, margin = 12.dp)
                    top.linkTo(parent.top, margin = 3.dp)
                    // The line fills from 3dp below the top to the bottom; lastItem is passed on
                    // to NewsGridLine.
                    height = Dimension.fillToConstraints
                }
                .width(24.dp),
            lineColor = if (newsGridBlockItem.isDarkTheme()) Color.White else black_alt,
            linebreak = true,
            lastItem = lastItem
        )

        // Composed after the other children, this Box is drawn on top and spans the whole cell, so
        // a tap anywhere lands here.
        Box(
            modifier = Modifier.constrainAs(container) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                bottom.linkTo(parent.bottom)

                height = Dimension.fillToConstraints
                width = Dimension.fillToConstraints
            }.then(
                if (newsGridBlockItem.backgroundColor == "blue")
                    Modifier.clickableWithWhiteRipple {
                        // The white ripple is used only when backgroundColor is exactly "blue";
                        // any other value gets the dark ripple, and both branches send the same
                        // event.
                        onClick(OnViEventClick.ArticleDetail(newsGridBlockItem.asArticle()))
                    }
                else
                    Modifier.clickableWithBlack70Ripple {
                        onClick(OnViEventClick.ArticleDetail(newsGridBlockItem.asArticle()))
                    }
            )
        )
    }
}

/**
 * Preview showing one sample item whose clicks pop a Toast with the event's text.
 */
@Preview
@Composable
fun TestNewsHighlightTopicSmall() {
    val mContext = LocalContext.current
    val mArticleList = arrayListOf(
        GridBlockItem(
            _date = 1662966000,
            _square = false,
            _image = "https://media.news.example/{size}/images/sample-highlight.jpg",
            _title = "Samenvatting: Bosz voor de tweede keer op rij onderuit in Ligue 1",
            _background_color = "blue"
        ).apply {
            id = "2fee246f-ba4c-49f1-a761-b452afd5d69c"
        }
    )
    // Each item is emitted as its own cell with the default lastItem of false.
    for (item in mArticleList) {
        NewsGridHighlightTopicSmall(
            newsGridBlockItem = item,
            onClick = {
                Toast.makeText(mContext, it.toString(), Toast.LENGTH_SHORT).show()
            }
        )
    }
}
