/*
 * Draws one news grid cell in the highlight layout and feeds every user action back through a
 * single onClick callback. A framed column stacks a clickable ConstraintLayout card above a
 * betting view. Inside the card, a tinted background box starts 12dp below the top, so the
 * full-width image at the top covers that strip. The text column hangs from the image bottom, and
 * a bookmark icon can sit in the top-end corner above the image. A tap on the card sends an
 * ArticleDetail event and a tap on the icon sends a Bookmark event. The preview renders three
 * sample items on a scrolling black page.
 */
package nl.vi.feature.main.mainV2.ui.newsGridCells

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import java.util.Locale
import nl.vi.R
import nl.vi.compose.image_loader.ImageScaleType
import nl.vi.compose.image_loader.ImageSizeOption
import nl.vi.compose.image_loader.LoadImage
import nl.vi.compose.image_loader.LoadImageProperty
import nl.vi.core.constant.padding_0
import nl.vi.core.constant.padding_12
import nl.vi.core.constant.padding_15
import nl.vi.core.constant.padding_16
import nl.vi.core.constant.padding_18
import nl.vi.core.constant.padding_4
import nl.vi.core.constant.padding_8
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansRegular_14
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansSemiBold_11
import nl.vi.core.viAppTheme.ui.typoGraphy.yrsa_21
import nl.vi.extensions.asArticle
import nl.vi.extensions.clickableWithBlackRipple
import nl.vi.extensions.gridCellDivider
import nl.vi.extensions.gridRequiredFramePadding
import nl.vi.extensions.isDarkTheme
import nl.vi.feature.main.mainV2.ui.articleListItem.MakeViLabelText
import nl.vi.feature.main.mainV2.ui.betting.GridCellBettingView
import nl.vi.feature.main.main_activity_tablet.news.custom_cell.element.AdvertorialView
import nl.vi.feature.main.main_activity_tablet.news.custom_cell.element.BookmarkIconButton
import nl.vi.feature.main.main_activity_tablet.news.custom_cell_functions.getCellBackgroundColor
import nl.vi.feature.main.main_activity_tablet.news.custom_cell_functions.getDescriptionTextColor
import nl.vi.feature.main.main_activity_tablet.news.custom_cell_functions.getNewsGridBackgroundColor
import nl.vi.feature.main.main_activity_tablet.news.custom_views.getGradientBackground
import nl.vi.model.gridblock.GridBlockItem
import nl.vi.shared.repositories.NewsRepository

/**
 * Default style.
 * */
@Composable
public fun NewsGridHighlightDefault(
    newsGridBlockItem: GridBlockItem,
    onClick: (OnViEventClick) -> Unit,
) {
    // Outermost frame; the padding is chosen per item by gridRequiredFramePadding, so this
    // composable sets no outer spacing itself.
    Box(
        modifier = Modifier.gridRequiredFramePadding(newsGridBlockItem),
        contentAlignment = Alignment.TopStart,
    ) {
        // The divider modifier sits on this column, which holds both the card and the betting view
        // below it, so the divider wraps the two together.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .gridCellDivider(newsGridBlockItem),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The card drawn with the grid background colour. The condition in its bottom padding
            // works out to advertorialText alone: a blank text with a non-blank logo still gets
            // padding_18, and only non-blank text drops it to padding_0.
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(getNewsGridBackgroundColor(newsGridBlockItem))
                    // No bottom padding when the advertorial view is shown below the content
                    .padding(bottom = if (newsGridBlockItem.advertorialText.isNotBlank() && (newsGridBlockItem.advertorialText.isNotBlank() || newsGridBlockItem.advertorialLogo.isNotBlank())) padding_0 else padding_18)
                    .clickableWithBlackRipple {
                        // The whole card is the tap target, so any tap outside the bookmark icon
                        // converts the item with asArticle and reports it as an ArticleDetail
                        // event.
                        onClick(OnViEventClick.ArticleDetail(newsGridBlockItem.asArticle()))
                    }
            ) {
                // Four references are created, but the bookmark one is attached only when the item
                // is bookmarked; an unused reference is simply left unconstrained.
                val (background, image, bookmark, column) = createRefs()
                // Fills the card from 12dp below the top down to the bottom with the cell colour.
                // The uncovered 12dp strip shows the outer grid colour, and the image drawn next
                // lies over it.
                Box(modifier = Modifier
                    .fillMaxWidth()
                    .background(getCellBackgroundColor(newsGridBlockItem))
                    .constrainAs(background) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        // This margin is the reason the cell colour starts lower than the image;
                        // with a margin of 0 the cell colour would fill the whole card behind the
                        // image.
                        top.linkTo(parent.top, margin = padding_12)
                        bottom.linkTo(parent.bottom)
                        width = Dimension.fillToConstraints
                        height = Dimension.fillToConstraints
                    })

                // The image takes the full card width, and its height comes from the aspect ratio:
                // at 300dp wide, a square item is 300dp tall and any other item is 300 / 1.5 =
                // 200dp.
                LoadImage(
                    property = LoadImageProperty(
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(if (newsGridBlockItem.square) 1f else 1.5f),
                        imageUrl = newsGridBlockItem.image,
                        showFadeOverlay = true,
                        fadeOverlayFixedHeight = 40.dp,
                        fadeOverlayColor = if (newsGridBlockItem.backgroundColor.equals(NewsRepository.BACKGROUND_COLOR_BLACK)) {
                            getGradientBackground(
                                newsGridBlockItem
                            )
                        } else null,
                        imageSize = ImageSizeOption.HighLight,
                        scaleType = ImageScaleType.CenterCrop
                    ),
                    modifier = Modifier.constrainAs(image) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        width = Dimension.fillToConstraints
                    }
                )

                // Being linked top to the image bottom and bottom to the parent, the text column
                // always starts right under the image, however tall the square or 1.5 ratio makes
                // it.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .constrainAs(column) {
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            top.linkTo(image.bottom)
                            bottom.linkTo(parent.bottom)
                        },
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    // The boxed label appears only when both conditions hold; an item with a label
                    // that is not square shows no label box here.
                    if (newsGridBlockItem.label.isNotBlank() && newsGridBlockItem.square) {
                        Box(
                            modifier = Modifier
                                .clip(RoundedCornerShape(2.dp))
                                .fillMaxWidth()
                                .background(Color.Black)
                                .border(1.dp, colorResource(id = R.color.white_faded))
                                .padding(horizontal = padding_12)
                                .padding(bottom = padding_8),
                            contentAlignment = Alignment.TopStart
                        ) {
                            // Locale.ROOT keeps uppercasing the same on every device locale. The
                            // fixed 36dp height gives the label box the same size whatever the
                            // label length.
                            Text(
                                text = newsGridBlockItem.label.uppercase(Locale.ROOT),
                                modifier = Modifier.height(36.dp),
                                style = openSansSemiBold_11.copy(color = Color.White),
                                textAlign = TextAlign.Center,
                            )
                        }
                    }

                    // A blank title skips the title entirely, and the description below then gets
                    // only its own 4dp top padding under the image. Dark-theme items use white
                    // text, all others black_alt.
                    if (newsGridBlockItem.title.isNotBlank()) {
                        MakeViLabelText(
                            descriptionTextStyle = yrsa_21,
                            textColor = if (newsGridBlockItem.isDarkTheme()) Color.White else colorResource(
                                id = R.color.black_alt
                            ),
                            newsGridBlock = newsGridBlockItem,
                            modifier = Modifier
                                .padding(horizontal = padding_12)
                                .padding(top = padding_15)
                                .fillMaxWidth()
                        )
                    }

                    // The description colour comes from getDescriptionTextColor, so it follows the
                    // item's colours rather than the title's theme check.
                    if (newsGridBlockItem.metaDescription.isNotBlank()) {
                        Text(
                            text = newsGridBlockItem.metaDescription,
                            modifier = Modifier
                                .padding(horizontal = padding_12)
                                .padding(top = padding_4),
                            style = openSansRegular_14.copy(color = getDescriptionTextColor(newsGridBlockItem))
                        )
                    }

                    // Called on every item with no blank check here and placed last in the column;
                    // this is why the card's bottom padding is dropped when advertorial text is
                    // present.
                    AdvertorialView(newsGridBlockItem)
                }

                // The icon is shown only for bookmarked items. Its press passes the value the
                // button hands back, plus false, as a Bookmark event through the same onClick as
                // the card.
                if (newsGridBlockItem.isBookmarked) {
                    BookmarkIconButton(
                        newsGridBlockItem = newsGridBlockItem,
                        modifier = Modifier.constrainAs(bookmark) {
                            // Declared after the image, so it draws above it, 16dp in from the top
                            // and end edges of the card.
                            end.linkTo(parent.end, margin = padding_16)
                            top.linkTo(parent.top, margin = padding_16)
                        }
                    ) {
                        onClick(OnViEventClick.Bookmark(it, false))
                    }
                }
            }

            // Lies outside the clickable card, so taps on it never send ArticleDetail and it gets
            // neither card colour.
            GridCellBettingView(newsGridBlockItem)
        }
    }
}


/**
 * Design-time preview only; it shows bookmarked, unbookmarked and advertorial variants stacked one
 * under another.
 */
@Preview(showBackground = true)
@Composable
fun TestNewsGridHighlightDefault() {
    // Read once here so every preview click handler below can show a Toast.
    val context = LocalContext.current
    // The first sample is marked bookmarked with setBookmarkState(true), so the bookmark icon and
    // its Bookmark event can be tried in this cell.
    val gridItem = GridBlockItem(
        _title = "Oranje-opponent Ecuador raakt niet in de war na nieuwe onthullingen",
        _url = "https://www.sportnews.example/nieuws/oranje-opponent-ecuador-raakt-niet-in-de-war-na-nieuwe-onthullingen",
        _type = "news",
        _label = "Test label",
        _image = "https://www.sportnews.example/.app-imaging/news-app/news-website-theme/{size}/dam/articles/2022/09/13/imago0047044734h.jpg/jcr:content/imago0047044734h.jpg",
        _meta_description = "Ajax sluit aan bij het rijtje clubs dat ondanks tien punten de groepsfase van de Champions League niet overleeft.",
        _background_color = "white"
    ).apply {
        id = "8e1813f9-6283-48c8-bd25-ec9caece7897"
        setBookmarkState(true)
    }

    val gridItem2 = GridBlockItem(
        _title = "Oranje-opponent Ecuador raakt niet in de war na nieuwe onthullingen",
        _url = "https://www.sportnews.example/nieuws/oranje-opponent-ecuador-raakt-niet-in-de-war-na-nieuwe-onthullingen",
        _type = "news",
        _label = "Test label",
        _image = "https://www.sportnews.example/.app-imaging/news-app/news-website-theme/{size}/dam/articles/2022/09/13/imago0047044734h.jpg/jcr:content/imago0047044734h.jpg",
        _meta_description = "Ajax sluit aan bij het rijtje clubs dat ondanks tien punten de groepsfase van de Champions League niet overleeft.",
        _background_color = "white"
    ).apply {
        // This item is the same as gridItem except that bookmarkState stays false.
        id = "8e1813f9-6283-48c8-bd25-ec9caece7897"
    }


    // The three cells and headings are stacked in a vertical scroll, with a black page so the
    // white headings and the cell edges stand out.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Heading text only; it names the variant drawn right below it.
        Text(
            text = "Grid highlight default (white background) Bookmarked",
            modifier = Modifier.padding(top = 10.dp, bottom = 10.dp),
            color = Color.White,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
        // Any event from this cell, card or bookmark, is shown as a short Toast of its toString,
        // so the event type and contents can be checked by hand.
        NewsGridHighlightDefault(
            newsGridBlockItem = gridItem,
        ) {
            Toast.makeText(
                context,
                it.toString(),
                Toast.LENGTH_SHORT
            ).show()
        }

        Text(
            text = "Grid highlight default (white background) not bookmarked",
            modifier = Modifier.padding(top = 10.dp, bottom = 10.dp),
            color = Color.White,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
        NewsGridHighlightDefault(
            newsGridBlockItem = gridItem2,
        ) {
            Toast.makeText(
                context,
                it.toString(),
                Toast.LENGTH_SHORT
            ).show()
        }

        // Built inside the column content with no remember, so it is recreated on each
        // recomposition. Its non-blank advertorial text sets the card's bottom padding to 0 and
        // gives AdvertorialView text and a logo to show.
        val gridItem3 = GridBlockItem(
            _title = "Oranje-opponent Ecuador raakt niet in de war na nieuwe onthullingen",
            _url = "https://www.sportnews.example/nieuws/oranje-opponent-ecuador-raakt-niet-in-de-war-na-nieuwe-onthullingen",
            _type = "news",
            _label = "Test label",
            _image = "https://www.sportnews.example/.app-imaging/news-app/news-website-theme/{size}/dam/articles/2022/09/13/imago0047044734h.jpg/jcr:content/imago0047044734h.jpg",
            _meta_description = "Ajax sluit aan bij het rijtje clubs dat ondanks tien punten de groepsfase van de Champions League niet overleeft.",
            _advertorialText = "extra ankeiler tekst",
            _advertorialLogo = "https://staging.sportnews.example/.app-imaging/news-app/news-website-theme/{size}/dam/assets/advertorial-logos/Sponsor.png/jcr:content/sponsor-100.png",
            _background_color = "white"
        ).apply {
            id = "8e1813f9-6283-48c8-bd25-ec9caece7897"
        }

        Text(
            text = "Grid highlight default (white background) Advertorial text & logo",
            modifier = Modifier.padding(top = 10.dp, bottom = 10.dp),
            color = Color.White,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
        // Not bookmarked, so this cell shows the advertorial case without the icon.
        NewsGridHighlightDefault(
            newsGridBlockItem = gridItem3,
        ) {
            Toast.makeText(
                context,
                it.toString(),
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
