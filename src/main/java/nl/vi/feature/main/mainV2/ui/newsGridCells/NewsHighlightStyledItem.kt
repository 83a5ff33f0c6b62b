/*
 * Renders one highlighted news grid cell in Compose: a full-width image over a coloured panel,
 * with an optional label, a title, an advertorial block and a bookmark icon, and a betting view
 * below. NewsHighlightStyledItem reads every visual choice from the GridBlockItem it is given. It
 * holds no state and reports taps upward through its onClick callback as OnViEventClick events. A
 * ConstraintLayout stacks the pieces: the background panel starts 12dp below the top so the image
 * covers its upper edge, and the text column is pinned under the image.
 * TestNewsHighlightStyledItem lays out three sample items in a scrolling column and shows each
 * emitted event in a toast.
 */
package nl.vi.feature.main.mainV2.ui.newsGridCells

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import java.util.Locale
import nl.vi.compose.custom_colors.black_alt
import nl.vi.compose.custom_colors.white_faded
import nl.vi.compose.image_loader.ImageScaleType
import nl.vi.compose.image_loader.ImageSizeOption
import nl.vi.compose.image_loader.LoadImage
import nl.vi.compose.image_loader.LoadImageProperty
import nl.vi.core.constant.padding_12
import nl.vi.core.constant.padding_18
import nl.vi.core.constant.padding_8
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansSemiBold_11
import nl.vi.core.viAppTheme.ui.typoGraphy.yrsa_21
import nl.vi.extensions.asArticle
import nl.vi.extensions.clickableWithBlackRipple
import nl.vi.extensions.gridCellDivider
import nl.vi.extensions.isDarkTheme
import nl.vi.feature.main.mainV2.ui.articleListItem.MakeViLabelText
import nl.vi.feature.main.mainV2.ui.betting.GridCellBettingView
import nl.vi.feature.main.main_activity_tablet.news.custom_cell.constant.gridCellMinimumHeight
import nl.vi.feature.main.main_activity_tablet.news.custom_cell.element.AdvertorialView
import nl.vi.feature.main.main_activity_tablet.news.custom_cell.element.BookmarkIconButton
import nl.vi.feature.main.main_activity_tablet.news.custom_cell_functions.getCellBackgroundColor
import nl.vi.feature.main.main_activity_tablet.news.custom_cell_functions.getNewsGridBackgroundColor
import nl.vi.feature.main.main_activity_tablet.news.custom_views.getGradientBackground
import nl.vi.model.gridblock.GridBlockItem
import nl.vi.shared.repositories.NewsRepository

/**
 * Tapping the cell body emits ArticleDetail built from the item, and tapping the bookmark icon
 * emits Bookmark with false as its second argument; the caller decides what either event does.
 */
@Composable
fun NewsHighlightStyledItem(
    newsGridBlockItem: GridBlockItem,
    onClick: (OnViEventClick) -> Unit
) {

    // The outer column holds the clickable area and the betting view as siblings, so taps on the
    // betting view never trigger the article click.
    Column(
        modifier = Modifier.gridCellDivider(newsGridBlockItem)
    ) {
        // The ripple and the article click cover the whole ConstraintLayout, including the label,
        // title and advertorial parts.
        Box(
            modifier = Modifier.clickableWithBlackRipple {
                onClick(OnViEventClick.ArticleDetail(newsGridBlockItem.asArticle()))
            }
        ) {
            // The cell is at least gridCellMinimumHeight tall. The grid background colour shows
            // wherever the inner panel does not reach, such as the 12dp strip above it.
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = gridCellMinimumHeight)
                    .gridCellDivider(newsGridBlockItem)
                    .background(
                        getNewsGridBackgroundColor(newsGridBlockItem)
                    )
            ) {
                // mIvBookmark is attached only when the item is bookmarked; otherwise that
                // reference stays unused.
                val (mcBackground, mIvImage, mIvBookmark, mBottomContainer) = createRefs()

                // The panel gets the per-cell colour and spans the full constraint area, so it
                // grows with the image and text column.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(getCellBackgroundColor(newsGridBlockItem))
                        .constrainAs(mcBackground) {
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            // The panel starts 12dp down while the image is anchored at
                            // parent.top, so the image overlaps the panel's top edge.
                            top.linkTo(parent.top, 12.dp)
                            bottom.linkTo(parent.bottom)
                            width = Dimension.fillToConstraints
                            height = Dimension.fillToConstraints
                        }
                )

                // Only items whose backgroundColor equals BACKGROUND_COLOR_BLACK get the gradient
                // fade overlay; every other colour passes null. Square items get a 1:1 image and
                // all others 1.5:1, so a 300dp-wide cell shows a 200dp-tall image.
                LoadImage(
                    LoadImageProperty(
                        imageUrl = newsGridBlockItem.image,
                        imageSize = ImageSizeOption.HighLight,
                        scaleType = ImageScaleType.CenterCrop,
                        fadeOverlayColor = if (newsGridBlockItem.backgroundColor == NewsRepository.BACKGROUND_COLOR_BLACK) getGradientBackground(newsGridBlockItem) else null,
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(if (newsGridBlockItem.square) 1f else 1.5f)
                    ),
                    modifier = Modifier.constrainAs(mIvImage) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        top.linkTo(parent.top)
                        width = Dimension.fillToConstraints
                    }
                )

                // The column hangs from the image's bottom edge and is linked to the parent's
                // bottom, so the cell's height is image plus text.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .constrainAs(mBottomContainer) {
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            top.linkTo(mIvImage.bottom)
                            bottom.linkTo(parent.bottom)
                        }
                ) {

                    // The label bar appears only for square items with a non-blank label.
                    // Non-square items never show it, which is why the samples below carry a label
                    // that stays hidden.
                    if (newsGridBlockItem.label.isNotBlank() && newsGridBlockItem.square) {
                        Box(
                            modifier = Modifier
                                .clip(RoundedCornerShape(2.dp))
                                .fillMaxWidth()
                                .background(Color.Black)
                                .border(1.dp, white_faded)
                                .padding(horizontal = padding_12)
                        ) {
                            // Locale.ROOT keeps the uppercasing independent of the device
                            // language. The text height is fixed at 36dp whatever the font size.
                            Text(
                                text = newsGridBlockItem.label.uppercase(Locale.ROOT),
                                modifier = Modifier.height(36.dp),
                                color = Color.White,
                                textAlign = TextAlign.Center,
                                style = openSansSemiBold_11
                            )
                        }
                    }

                    // A blank title skips the whole text block and its 8dp/18dp padding.
                    // Dark-theme items get white text and all others get black_alt.
                    if (newsGridBlockItem.title.isNotBlank()) {
                        MakeViLabelText(
                            descriptionTextStyle = yrsa_21,
                            textColor = if (newsGridBlockItem.isDarkTheme()) Color.White else black_alt,
                            modifier = Modifier
                                .padding(horizontal = padding_12)
                                .padding(top = padding_8, bottom = padding_18)
                                .fillMaxWidth(),
                            newsGridBlock = newsGridBlockItem
                        )
                    }

                    // This is called for every item and receives the whole item, so any condition
                    // for drawing the advertorial content is decided inside it.
                    AdvertorialView(newsGridBlockItem)
                }

                // Declared after the image, so the icon is drawn on top of it, inset 16dp from the
                // top and end edges.
                if (newsGridBlockItem.isBookmarked) {
                    BookmarkIconButton(
                        newsGridBlockItem,
                        modifier = Modifier.constrainAs(mIvBookmark) {
                            end.linkTo(parent.end, 16.dp)
                            top.linkTo(parent.top, 16.dp)
                        },
                        onBookmarkClick = {
                            onClick(OnViEventClick.Bookmark(it, false))
                        }
                    )
                }
            }
        }
        // This sits outside the clickable Box, so it has its own touch handling and no article
        // ripple.
        GridCellBettingView(newsGridBlockItem)
    }
}


/**
 * Builds a sample screen with no arguments: three cells, each preceded by a bold heading
 * describing its variant, all inside one vertically scrolling white column.
 */
@Composable
fun TestNewsHighlightStyledItem() {

    // The context is read once during composition and captured by the three click lambdas for
    // their toasts.
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .verticalScroll(rememberScrollState())
    ) {
        // This one value is used for both the top and bottom padding of every heading.
        val bottomPadding = 10.dp

        // Orange, non-square item with a label: it shows the title but no label bar, because the
        // label needs a square item.
        val sampleItem = GridBlockItem(
            _background_color = "orange",
            _title = "Tien punten en toch uitgeschakeld: Ajax bij grootste CL-pechvogels ooit",
            _image = "https://files.staging.news.example/images/{size}/articles/sample-photo.jpg",
            _label = "Test label",
            _square = false,
            _type = "news"
        ).apply {
            id = "8abc9cf4-2857-4086-94e1-ec90c82b93ee"
        }

        // This differs from sampleItem only by setBookmarkState(true), matching the "bookmarked"
        // variant named in its heading.
        val sampleItemWithBookmark = GridBlockItem(
            _background_color = "orange",
            _title = "Tien punten en toch uitgeschakeld: Ajax bij grootste CL-pechvogels ooit",
            _image = "https://files.staging.news.example/images/{size}/articles/sample-photo.jpg",
            _label = "Test label",
            _square = false,
            _type = "news"
        ).apply {
            id = "8abc9cf4-2857-4086-94e1-ec90c82b93ee"
            setBookmarkState(true)
        }

        // Grey variant that also sets advertorial text and a logo, giving AdvertorialView data to
        // work with.
        val sampleItem2 = GridBlockItem(
            _background_color = "grey",
            _title = "Tien punten en toch uitgeschakeld: Ajax bij grootste CL-pechvogels ooit",
            _image = "https://files.staging.news.example/images/{size}/articles/sample-photo.jpg",
            _label = "Test label",
            _square = false,
            _type = "news",
            _advertorialText = "extra ankeiler tekst",
            _advertorialLogo = "https://staging.news.example/images/{size}/advertorial-logos/sponsor-logo.png"
        ).apply {
            id = "8abc9cf4-2857-4086-94e1-ec90c82b93ee"
        }

        Text(
            text = "Styled item with title and orange gradient",
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            modifier = Modifier.padding(top = bottomPadding, bottom = bottomPadding)
        )
        // Every callback shows the event's toString as a short toast, so each tap reports which
        // event was emitted.
        NewsHighlightStyledItem(sampleItem) {
            Toast.makeText(context, it.toString(), Toast.LENGTH_SHORT).show()
        }

        Text(
            text = "Styled item with title and orange gradient (bookmarked)",
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            modifier = Modifier.padding(top = bottomPadding, bottom = bottomPadding)
        )
        NewsHighlightStyledItem(sampleItemWithBookmark) {
            Toast.makeText(context, it.toString(), Toast.LENGTH_SHORT).show()
        }


        Text(
            text = "Styled item with title and grey gradient (ad text and logo)",
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            modifier = Modifier.padding(top = bottomPadding, bottom = bottomPadding)
        )
        NewsHighlightStyledItem(sampleItem2) {
            Toast.makeText(context, it.toString(), Toast.LENGTH_SHORT).show()
        }
    }
}
