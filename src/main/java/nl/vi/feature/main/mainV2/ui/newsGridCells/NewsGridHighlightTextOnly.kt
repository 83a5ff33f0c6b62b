/*
 * Draws a text-only highlight cell for a news grid from one GridBlockItem and reports taps through
 * a single onClick callback. An outer Box applies the grid frame padding. Inside it, a clickable
 * Column draws the divider, the background and the vertical padding. A ConstraintLayout in that
 * Column places the title, summary, advertorial text, sponsor logo and bookmark button, each only
 * when its data is present, and the betting view follows below it. A preview composable builds a
 * sample item and shows every click event as a toast.
 */
package nl.vi.feature.main.mainV2.ui.newsGridCells

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import nl.vi.R
import nl.vi.compose.custom_colors.warm_gray
import nl.vi.compose.image_loader.ImageSizeOption
import nl.vi.compose.image_loader.LoadAdvertorialLogo
import nl.vi.compose.image_loader.LoadImageProperty
import nl.vi.core.constant.padding_0
import nl.vi.core.constant.padding_12
import nl.vi.core.constant.padding_16
import nl.vi.core.constant.padding_18
import nl.vi.core.constant.padding_4
import nl.vi.core.constant.padding_8
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansRegular_12
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansRegular_14
import nl.vi.core.viAppTheme.ui.typoGraphy.yrsa_21
import nl.vi.extensions.asArticle
import nl.vi.extensions.clickableWithBlackRipple
import nl.vi.extensions.gridCellDivider
import nl.vi.extensions.gridRequiredFramePadding
import nl.vi.extensions.isDarkTheme
import nl.vi.feature.main.mainV2.ui.articleListItem.MakeViLabelText
import nl.vi.feature.main.mainV2.ui.betting.GridCellBettingView
import nl.vi.feature.main.main_activity_tablet.news.custom_cell.element.BookmarkIconButton
import nl.vi.feature.main.main_activity_tablet.news.custom_cell_functions.getDescriptionTextColor
import nl.vi.feature.main.main_activity_tablet.news.custom_cell_functions.getNewsGridBackgroundColor
import nl.vi.model.gridblock.GridBlockItem

/**
 * Sends two kinds of event: a tap on the cell body sends ArticleDetail, and a tap on the bookmark
 * icon sends Bookmark with bookmark = false. The caller decides how to handle either one.
 */
@Composable
fun NewsGridHighlightTextOnly(
    newsGridBlockItem: GridBlockItem,
    onClick: (onViEventClick: OnViEventClick) -> Unit
) {
    Box(
        modifier = Modifier
            .gridRequiredFramePadding(newsGridBlockItem),
        contentAlignment = Alignment.TopStart
    ) {
        // Modifier order matters here. The 4dp padding comes before background, so that outer band
        // stays uncoloured. The vertical 16dp padding comes after it, so it sits inside the
        // coloured area. Because clickableWithBlackRipple comes last, the tap and ripple area is
        // the content inside all of that padding.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .gridCellDivider(newsGridBlockItem)
                .padding(padding_4)
                .background(
                    getNewsGridBackgroundColor(newsGridBlockItem)
                )
                .padding(vertical = padding_16)
                .clickableWithBlackRipple {
                    // The item is converted with asArticle on each tap, not once per composition.
                    onClick(OnViEventClick.ArticleDetail(newsGridBlockItem.asArticle()))
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ConstraintLayout(
                modifier = Modifier.fillMaxWidth()
            ) {
                // All five refs are created even when their composables are skipped, so later
                // constraints can still name title, summary, advertorial or bookmark.
                val (advertorial, logo, summary, bookmark, title) = createRefs()
                // A blank title is not drawn at all, yet the summary still links its top to the
                // title ref.
                if (newsGridBlockItem.title.isNotBlank()) {
                    MakeViLabelText(
                        descriptionTextStyle = yrsa_21,
                        textColor = if (newsGridBlockItem.isDarkTheme()) Color.White else colorResource(
                            R.color.black_alt
                        ),
                        modifier = Modifier.constrainAs(title) {
                            // The -45dp top margin pulls the title above the parent top. With both
                            // top and bottom linked to the parent, the title sits between those
                            // anchors by the default bias instead of being pinned to the top.
                            top.linkTo(parent.top, margin = (-45).dp)
                            start.linkTo(parent.start, margin = padding_12)
                            // goneMargin is the margin used when the bookmark anchor is gone. In
                            // that case the title keeps a 12dp end gap, matching its start.
                            end.linkTo(
                                anchor = bookmark.start,
                                margin = padding_8,
                                goneMargin = padding_12
                            )
                            bottom.linkTo(parent.bottom, margin = padding_18)
                            // fillToConstraints makes the title as wide as the space between its
                            // start and end anchors, so long titles wrap before the bookmark.
                            width = Dimension.fillToConstraints
                        },
                        newsGridBlock = newsGridBlockItem
                    )
                }
                // The summary always links to the title ref. When the title is blank, it gets 4dp
                // of extra top padding instead of 0.
                if (newsGridBlockItem.metaDescription.isNotBlank()) {
                    Text(
                        text = newsGridBlockItem.metaDescription,
                        modifier = Modifier
                            .constrainAs(summary) {
                                top.linkTo(title.bottom, margin = padding_4)
                                start.linkTo(parent.start, margin = padding_12)
                                end.linkTo(parent.end, margin = padding_12)
                                width = Dimension.fillToConstraints
                            }
                            .padding(top = if (newsGridBlockItem.title.isNotBlank()) padding_0 else padding_4),
                        color = getDescriptionTextColor(newsGridBlockItem),
                        style = openSansRegular_14
                    )
                }
                // The advertorial line is placed 12dp below the summary ref, with its bottom
                // linked to the parent bottom.
                if (newsGridBlockItem.advertorialText.isNotBlank()) {
                    Text(
                        text = newsGridBlockItem.advertorialText,
                        modifier = Modifier.constrainAs(advertorial) {
                            top.linkTo(summary.bottom, margin = padding_12)
                            start.linkTo(parent.start, margin = padding_12)
                            bottom.linkTo(parent.bottom)
                            width = Dimension.fillToConstraints
                        },
                        color = warm_gray,
                        style = openSansRegular_12
                    )
                }
                // The logo needs both advertorial text and a logo URL, because its bottom and
                // start are anchored to the advertorial ref. The modifier sets height 16dp, then
                // 8dp of top padding, which leaves 8dp for the image itself.
                if (newsGridBlockItem.advertorialText.isNotBlank() && newsGridBlockItem.advertorialLogo.isNotBlank()) {
                    LoadAdvertorialLogo(
                        property = LoadImageProperty(
                            imageUrl = newsGridBlockItem.advertorialLogo,
                            imageSize = ImageSizeOption.List,
                            modifier = Modifier
                                .constrainAs(logo) {
                                    bottom.linkTo(anchor = advertorial.bottom)
                                    start.linkTo(anchor = advertorial.end, margin = padding_8)
                                    // fillToConstraints here has only a start anchor, with no end
                                    // link.
                                    width = Dimension.fillToConstraints
                                }
                                .height(16.dp)
                                .padding(
                                    top = padding_8
                                )
                        )
                    )
                }
                // The icon appears only for items that are already bookmarked, and its callback
                // always asks to remove the bookmark (bookmark = false).
                if (newsGridBlockItem.isBookmarked) {
                    // size(32.dp) fixes the constraints first, so the following fillMaxSize can
                    // only fill those 32dp.
                    BookmarkIconButton(
                        newsGridBlockItem,
                        modifier = Modifier
                            .size(32.dp)
                            .fillMaxSize()
                            .constrainAs(bookmark) {
                                // Pinned 16dp in from the top-end corner, which is the anchor the
                                // title's end links to.
                                end.linkTo(parent.end, padding_16)
                                top.linkTo(parent.top, padding_16)
                            },
                    ) { articleID ->
                        onClick(OnViEventClick.Bookmark(articleID = articleID, bookmark = false))
                    }
                }
            }
            // The betting view sits below the ConstraintLayout inside the same clickable Column,
            // so a tap on it also sends ArticleDetail.
            GridCellBettingView(newsGridBlockItem)
        }
    }
}


/**
 * Uses sample data only, with no real navigation. Each event's toString is shown as a short toast.
 */
@Preview
@Composable
fun TestNewsGridHighlightTextOnly() {
    val context = LocalContext.current
    val data = GridBlockItem(
        _title = "Lof voor 'voorbeeldige captain' Memphis: 'Deze fan wordt zwaar gestraft'",
        _image = "https://staging.news.example/.app-imaging/app/website-theme/{size}/dam/articles/2019/12/11/photo-5736490.jpg/jcr:content/photo-5736490.jpg",
        _advertorialLogo = "https://staging.news.example/.app-imaging/app/website-theme/{size}/dam/assets/advertorial-logos/Sponsor.png/jcr:content/sponsor-100.png"
    )
    // id is assigned after construction rather than passed with the other constructor arguments.
    data.id = "cc126f91-a4d5-4b3f-8942-6fee4b249609"
    // The sample sets no metaDescription, advertorialText or isBookmarked, so the summary,
    // advertorial line, logo and bookmark icon are not drawn here unless GridBlockItem gives them
    // non-blank or true defaults.
    NewsGridHighlightTextOnly(
        newsGridBlockItem = data,
        onClick = {
            Toast.makeText(context, it.toString(), Toast.LENGTH_SHORT).show()
        }
    )
}
