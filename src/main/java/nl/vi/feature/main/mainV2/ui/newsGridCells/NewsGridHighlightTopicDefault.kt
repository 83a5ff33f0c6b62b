/*
 * Draws a highlight news cell: a full-width image at square or 3:2 ratio, with a topic label, a
 * title and an optional description laid over it from a left guideline, plus a vertical grid line
 * near the left edge and a betting view below the whole block. One ConstraintLayout does all the
 * positioning. The label is tied to the image bottom, the title to the label, the description to
 * the title, and the line to the title's top. A transparent Box that spans the layout is placed
 * last, so it sits on top and turns any tap into an article-detail click event. A preview renders
 * a sample item on a black background.
 */
package nl.vi.feature.main.mainV2.ui.newsGridCells

import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import nl.vi.compose.custom_colors.black_alt
import nl.vi.compose.custom_colors.warm_gray
import nl.vi.compose.custom_views.NewsGridLine
import nl.vi.compose.image_loader.ImageScaleType
import nl.vi.compose.image_loader.ImageSizeOption
import nl.vi.compose.image_loader.LoadImage
import nl.vi.compose.image_loader.LoadImageProperty
import nl.vi.core.constant.padding_35
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansRegular_14
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansSemiBold_11
import nl.vi.core.viAppTheme.ui.typoGraphy.yrsa_21
import nl.vi.extensions.asArticle
import nl.vi.extensions.clickableWithBlack70Ripple
import nl.vi.extensions.isDarkTheme
import nl.vi.feature.main.mainV2.ui.articleListItem.CreateTopicLabelWithCustomBackground
import nl.vi.feature.main.mainV2.ui.articleListItem.MakeViLabelText
import nl.vi.feature.main.mainV2.ui.articleListItem.TYPE_MEDIUM
import nl.vi.feature.main.mainV2.ui.betting.GridCellBettingView
import nl.vi.model.gridblock.GridBlockItem
import nl.vi.shared.repositories.NewsRepository

@Composable
fun NewsGridHighlightTopicDefault(
    newsGridBlockItem: GridBlockItem,
    onClick: (event: OnViEventClick) -> Unit
) {
    // Square items get 1:1 and all others 1.5:1, so a cell 360dp wide gets an image 240dp tall.
    val imageAspectRatio =
        if (newsGridBlockItem.square) 1f else 1.5f

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ConstraintLayout(
            modifier = Modifier.fillMaxWidth()
        )
        {
            // There is one reference per constrained child, but description is only bound when the
            // item has a non-blank meta description.
            val (image, line, box, title, description, topicLabel) = createRefs()
            // Text starts 48dp from the left, which leaves room for the 24dp-wide line placed 12dp
            // in (12 + 24 = 36dp, so a 12dp gap remains before the text).
            val startGuideline = createGuidelineFromStart(48.dp)
            val endGuideline = createGuidelineFromEnd(12.dp)
            LoadImage(
                LoadImageProperty(
                    imageUrl = newsGridBlockItem.image,
                    showPlaceHolder = true,
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(imageAspectRatio),
                    imageSize = ImageSizeOption.HighLight,
                    scaleType = ImageScaleType.CenterCrop
                ), Modifier.constrainAs(image) {
                    // Only the top is linked, because the image height comes from its aspect
                    // ratio, and that height decides where the label and title land.
                    top.linkTo(parent.top)
                }
            )

            // Items without a label type fall back to the red label.
            if (newsGridBlockItem.labelType.isBlank()) {
                newsGridBlockItem.updateLabelType(NewsRepository.LABEL_TYPE_RED)
            }
            CreateTopicLabelWithCustomBackground(
                labelType = newsGridBlockItem.labelType,
                type = TYPE_MEDIUM,
                textColor = Color.White,
                textStyle = openSansSemiBold_11,
                textAllCaps = true,
                text = newsGridBlockItem.label,
                modifier = Modifier.padding(start = 6.dp, top = 1.dp, end = 6.dp, bottom = 1.dp),
                frameModifier = Modifier.constrainAs(topicLabel) {
                    // With a visible label, its bottom and so the title's top sit 39dp above the
                    // image bottom. When the label is Gone because its text is blank, the 18dp
                    // margin applies instead, so the title starts 18dp above the image bottom.
                    bottom.linkTo(image.bottom, margin = 39.dp, goneMargin = 18.dp)
                    start.linkTo(startGuideline)
                    visibility =
                        if (newsGridBlockItem.label.isBlank()) Visibility.Gone else Visibility.Visible
                }
            )

            MakeViLabelText(
                descriptionTextStyle = yrsa_21,
                newsGridBlock = newsGridBlockItem,
                modifier = Modifier.constrainAs(title) {
                    top.linkTo(topicLabel.bottom)
                    start.linkTo(startGuideline)
                    end.linkTo(endGuideline)
                    // fillToConstraints makes the title exactly as wide as the space between the
                    // 48dp start guideline and the 12dp end guideline, so long titles wrap inside
                    // it.
                    width = Dimension.fillToConstraints
                },
            )

            // When there is no description, its reference stays unbound and nothing else links to
            // it, so the other constraints still resolve.
            if (newsGridBlockItem.metaDescription.isNotBlank()) {
                Text(
                    text = newsGridBlockItem.metaDescription,
                    modifier = Modifier
                        .constrainAs(description) {
                            top.linkTo(title.bottom, 8.dp)
                            start.linkTo(startGuideline)
                            end.linkTo(endGuideline)
                            width = Dimension.fillToConstraints
                        }
                        .padding(bottom = padding_35),
                    color = warm_gray,
                    style = openSansRegular_14,
                )
            }
            // The line runs from 6dp below the title's top down to the parent's bottom, so its
            // length follows the title, the description and its padding. It is white in dark theme
            // and black_alt otherwise.
            NewsGridLine(
                Modifier
                    .constrainAs(line) {
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start, 12.dp)
                        top.linkTo(title.top, 6.dp)
                        height = Dimension.fillToConstraints
                    }
                    .width(24.dp),
                if (newsGridBlockItem.isDarkTheme()) Color.White else black_alt,
                true
            )

            // The Box is declared after the content so it is drawn above it, and filling all four
            // parent edges makes the image and the text one tap target with the ripple.
            Box(
                modifier = Modifier
                    .constrainAs(box) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        bottom.linkTo(parent.bottom)
                        height = Dimension.fillToConstraints
                        width = Dimension.fillToConstraints
                    }
                    .clickableWithBlack70Ripple {
                        // Each tap converts the grid item into an article and hands it to the
                        // caller as an ArticleDetail event.
                        onClick(OnViEventClick.ArticleDetail(newsGridBlockItem.asArticle()))
                    }
            )
        }
        // This sits in the Column below the ConstraintLayout, so it never overlaps the image or
        // the click Box, and taps on it are not caught by the article click.
        GridCellBettingView(
            newsGridBlockItem = newsGridBlockItem,
        )
    }
}

@Preview(device = Devices.PIXEL_4)
@Composable
fun TestNewsHighlightDefault() {
    // The sample sets both a label and a description, so the preview shows the 39dp label offset
    // and the description row.
    val item = GridBlockItem(
        _title = "Blind: 'We hadden meer verdiend'",
        _label = "Teleurstelling overheerst",
        _image = "https://staging.newsportal.example/images/{size}/articles/2019/12/10/photo-5735840.jpg",
        _square = false,
        _url = "https://staging.newsportal.example/nieuws/blind-we-hadden-meer-verdiend",
        _pro = false,
        _type = "highlight",
        _meta_description = "In de ogen van Daley Blind was de uitschakeling van Ajax niet verdiend.",
        _label_type = "red",
    ).apply {
        // The id is assigned after construction rather than passed in.
        id = "c6e1c0f7-3061-4a8b-81de-0b0f21b3778f"
    }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = Color.Black),
        contentAlignment = Alignment.TopStart
    ) {
        // The click only logs the event, so tapping in an interactive preview prints it instead of
        // navigating.
        NewsGridHighlightTopicDefault(item) {
            Log.i("TAG123", "cell clicked with url: $it")
        }
    }
}
