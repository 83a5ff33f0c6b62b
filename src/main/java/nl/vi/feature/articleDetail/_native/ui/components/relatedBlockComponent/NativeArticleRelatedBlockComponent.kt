/*
 * Draws a related-article block: a blue section title that always ends in a colon, then a tappable
 * card made of a thin blue bar on the left and a grey cell drawn by
 * NativeArticleRelatedArticleCustomCellItem. A tap does not navigate here. It is turned into
 * either a MediaArticleClick or an ArticleDetail event and handed to the caller's onItemClicked,
 * so the caller decides what happens next. TestNativeArticleRelatedBlockItem builds eight sample
 * items that differ in _type, label, a trailing numeric argument and title length. It stacks them
 * in one scrolling column, each under a centred caption and separated by grey dividers. Its
 * callbacks show a short Toast for Deeplink events and ignore every other event kind.
 */
package nl.vi.feature.articleDetail._native.ui.components.relatedBlockComponent

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import nl.vi.R
import nl.vi.compose.custom_colors.blue
import nl.vi.compose.news_detail.model.Deeplink
import nl.vi.compose.news_detail.model.RelatedArticle
import nl.vi.compose.news_detail.model.view_list_item.RelatedBlockItem
import nl.vi.core.constant.padding_10
import nl.vi.core.constant.padding_16
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansSemiBold_14
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansSemiBold_18
import nl.vi.extensions.asArticle
import nl.vi.extensions.clickableWithBlueRipple
import nl.vi.feature.articleDetail._native.data.ContentItem
import nl.vi.feature.articleDetail._native.ui.components.relatedArticle.items.NativeArticleRelatedArticleCustomCellItem

/**
 * Renders one block from relatedBlockItem.contentItem. backgroundColor paints only the outer
 * Column behind the title and card, and defaults to transparent; the card keeps its own gallery_f0
 * grey whatever is passed. Each tap on the card calls onItemClicked once, with an event chosen
 * inside the clickable modifier below.
 */
@Composable
fun NativeArticleRelatedBlockComponent(
    relatedBlockItem: RelatedBlockItem,
    backgroundColor: Color = Color.Transparent,
    onItemClicked: (OnViEventClick) -> Unit
) {
    // Read once and reused: the title, the related article and the click event all come from this
    // one contentItem.
    val contentItem = relatedBlockItem.contentItem

    Box(
        modifier = Modifier
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        // The background goes on this Column and not on the outer Box, so the colour covers
        // exactly the title and the card including its vertical padding.
        Column(
            modifier = Modifier
                .background(backgroundColor)
                .fillMaxWidth(),
            horizontalAlignment = Alignment.Start
        ) {

            // A colon is appended only when the title lacks one, so "Bekijk ook" is shown as
            // "Bekijk ook:" while "Bekijk ook:" stays as it is instead of ending in "::". An empty
            // title therefore shows as a lone ":".
            Text(
                text = if (contentItem.title.endsWith(":")) {
                    contentItem.title
                } else {
                    contentItem.title.plus(":")
                },
                style = openSansSemiBold_14.copy(color = colorResource(id = R.color.blue)),
                lineHeight = 17.sp
            )

            // ConstraintLayout lets the blue bar stretch to the height of the whole card. The
            // padding and the click modifier sit on this layout, so the bar, the grey cell and the
            // 10dp gaps above and below all respond to the same tap.
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = padding_10)
                    .clickableWithBlueRipple {
                        // isMediaArticle() picks the event. If it is true, the callback gets a
                        // MediaArticleClick built from the deeplink value and isPro(). Otherwise
                        // it gets an ArticleDetail holding the related article converted by
                        // asArticle(). No path sends both events or neither.
                        onItemClicked(
                            if (contentItem.relatedArticle.isMediaArticle()) {
                                // The id field gets newsDetailDeeplink.value as it stands, with
                                // nothing added to it. In the samples below that value is a bare
                                // id, not a full link.
                                OnViEventClick.MediaArticleClick(
                                    id = contentItem.relatedArticle.newsDetailDeeplink.value,
                                    pro = contentItem.relatedArticle.isPro()
                                )
                            } else {
                                // In the non-media path the receiver gets a whole article object
                                // from asArticle() rather than an id, so anything it needs must be
                                // carried over by that conversion.
                                OnViEventClick.ArticleDetail(
                                    article = contentItem.relatedArticle.asArticle()
                                )
                            }
                        )
                    }
            ) {
                // Two references: blueBar for the bar and row for the grey cell. Each one's
                // horizontal constraints point at the other.
                val (blueBar, row) = createRefs()

                // The bar is 3dp wide and has no content of its own, so its height comes only from
                // the constraints set below.
                Box(
                    modifier = Modifier
                        .width(3.dp)
                        .background(blue)
                        .constrainAs(blueBar) {
                            // fillToConstraints together with top and bottom linked to the parent
                            // makes the bar as tall as the layout. Without it, this empty Box
                            // would measure zero high and the bar would not be visible.
                            height = Dimension.fillToConstraints
                            start.linkTo(parent.start)
                            // The bar's end is tied to the row's start, so the bar stays fixed at
                            // the left edge and the row begins right after it.
                            end.linkTo(row.start)
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                        }
                )

                // The Row's gallery_f0 background matches the backgroundColor passed to the cell
                // below, so the cell blends into the row. The same grey fills any space the cell
                // leaves uncovered.
                Row(
                    modifier = Modifier
                        .background(colorResource(id = R.color.gallery_f0))
                        .constrainAs(row) {
                            // Width fillToConstraints makes the grey area span the full width from
                            // blueBar.end to the parent end. That is the card width minus the 3dp
                            // bar.
                            height = Dimension.fillToConstraints
                            width = Dimension.fillToConstraints
                            start.linkTo(blueBar.end)
                            end.linkTo(parent.end)
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                        },
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // The parameter named nonProTextStyle depends on whether the label is blank:
                    // an empty or whitespace-only label gives openSansSemiBold_14, and any other
                    // label gives openSansSemiBold_18. For example, item1's "" label selects 14
                    // and item3's "Eredivisie" label selects 18. The text is capped at three lines
                    // and ends in an ellipsis. Padding of 16 is passed for the top, bottom and
                    // start, and none for the end.
                    NativeArticleRelatedArticleCustomCellItem(
                        relatedArticle = contentItem.relatedArticle,
                        backgroundColor = colorResource(id = R.color.gallery_f0),
                        customTextColor = colorResource(id = R.color.black_alt),
                        nonProTextStyle = if (contentItem.relatedArticle.label.isBlank()) openSansSemiBold_14 else openSansSemiBold_18,
                        frameInternalPaddingTop = padding_16,
                        frameInternalPaddingBottom = padding_16,
                        frameInternalPaddingStart = padding_16,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 3,
                    )
                }
            }
        }
    }
}

/**
 * Sample screen that runs the block through eight combinations of its inputs. It has no
 * parameters, and each entry reuses the same title, image and deeplink values so that only the
 * case under test changes.
 */
@Composable
fun TestNativeArticleRelatedBlockItem() {
    // The context is captured here, during composition, because the click lambdas run later,
    // outside composition, where LocalContext cannot be read. Toast.makeText needs it.
    val context = LocalContext.current

    // PRO without label, without media duration
    val item1 = RelatedBlockItem(
        contentItem = ContentItem(
            "relatedBlock",
            "Bekijk ook",
            _related_article = RelatedArticle(
                "Pavlidis gretig: 'Dezelfde mensen waren eerst negatief over mij'",
                "https://media.example/{size}/articles/sample.jpg",
                "vi://article/84a14e7c-2825-45b5-94b2-7b709cfcf433",
                "",
                _newsDetailDeeplink = Deeplink(
                    _type = "article",
                    _value = "fdf5fea2-b980-46a3-958f-2240e45abdf9"
                ),
                _type = "PRO"
            )
        )
    )

    // PRO with label
    val item3 = RelatedBlockItem(
        contentItem = ContentItem(
            "relatedBlock",
            "Bekijk ook",
            _related_article = RelatedArticle(
                "Pavlidis gretig: 'Dezelfde mensen waren eerst negatief over mij'",
                "https://media.example/{size}/articles/sample.jpg",
                "vi://article/84a14e7c-2825-45b5-94b2-7b709cfcf433",
                "Eredivisie",
                _newsDetailDeeplink = Deeplink(
                    _type = "article",
                    _value = "fdf5fea2-b980-46a3-958f-2240e45abdf9"
                ),
                _type = "PRO"
            )
        )
    )

    // PRO with label and media duration
    val item5 = RelatedBlockItem(
        contentItem = ContentItem(
            "relatedBlock",
            "Bekijk ook",
            _related_article = RelatedArticle(
                "Pavlidis gretig: 'Dezelfde mensen waren eerst negatief over mij'",
                "https://media.example/{size}/articles/sample.jpg",
                "vi://article/84a14e7c-2825-45b5-94b2-7b709cfcf433",
                "Eredivisie",
                90,
                _newsDetailDeeplink = Deeplink(
                    _type = "article",
                    _value = "fdf5fea2-b980-46a3-958f-2240e45abdf9"
                ),
                _type = "PRO"
            )
        )
    )

    // Non PRO
    // Without label, without media duration
    val item7 = RelatedBlockItem(
        contentItem = ContentItem(
            "relatedBlock",
            "Bekijk ook",
            _related_article = RelatedArticle(
                "Pavlidis gretig: 'Dezelfde mensen waren eerst negatief over mij'",
                "https://media.example/{size}/articles/sample.jpg",
                "vi://article/84a14e7c-2825-45b5-94b2-7b709cfcf433",
                "",
                _newsDetailDeeplink = Deeplink(
                    _type = "article",
                    _value = "fdf5fea2-b980-46a3-958f-2240e45abdf9"
                ),
                _type = "ARTICLE"
            )
        )
    )

    // Non PRO
    // Without label, without media duration title with overflow
    val item9 = RelatedBlockItem(
        contentItem = ContentItem(
            "relatedBlock",
            "Bekijk ook",
            _related_article = RelatedArticle(
                "Pavlidis gretig: 'Dezelfde mensen waren eerst negatief over mij'. Dezelfde mensen waren eerst negatief over mij",
                "https://media.example/{size}/articles/sample.jpg",
                "vi://article/84a14e7c-2825-45b5-94b2-7b709cfcf433",
                "",
                _newsDetailDeeplink = Deeplink(
                    _type = "article",
                    _value = "fdf5fea2-b980-46a3-958f-2240e45abdf9"
                ),
                _type = "ARTICLE"
            )
        )
    )

    // Non PRO
    // With label
    val item11 = RelatedBlockItem(
        contentItem = ContentItem(
            "relatedBlock",
            "Bekijk ook",
            _related_article = RelatedArticle(
                "Pavlidis gretig: 'Dezelfde mensen waren eerst negatief over mij'",
                "https://media.example/{size}/articles/sample.jpg",
                "vi://article/84a14e7c-2825-45b5-94b2-7b709cfcf433",
                "Eredivisie",
                _newsDetailDeeplink = Deeplink(
                    _type = "article",
                    _value = "fdf5fea2-b980-46a3-958f-2240e45abdf9"
                ),
                _type = "ARTICLE"
            )
        )
    )

    // Non PRO
    // With label, title with overflow
    val item13 = RelatedBlockItem(
        contentItem = ContentItem(
            "relatedBlock",
            "Bekijk ook",
            _related_article = RelatedArticle(
                "Pavlidis gretig: 'Dezelfde mensen waren eerst negatief over mij'. Dezelfde mensen waren eerst negatief over mij",
                "https://media.example/{size}/articles/sample.jpg",
                "vi://article/84a14e7c-2825-45b5-94b2-7b709cfcf433",
                "Eredivisie",
                _newsDetailDeeplink = Deeplink(
                    _type = "article",
                    _value = "fdf5fea2-b980-46a3-958f-2240e45abdf9"
                ),
                _type = "ARTICLE"
            )
        )
    )

    // Non PRO
    // With label, with media duration
    val item15 = RelatedBlockItem(
        contentItem = ContentItem(
            "relatedBlock",
            "Bekijk ook",
            _related_article = RelatedArticle(
                "Pavlidis gretig: 'Dezelfde mensen waren eerst negatief over mij'",
                "https://media.example/{size}/articles/sample.jpg",
                "vi://article/84a14e7c-2825-45b5-94b2-7b709cfcf433",
                "Eredivisie",
                90,
                _newsDetailDeeplink = Deeplink(
                    _type = "article",
                    _value = "fdf5fea2-b980-46a3-958f-2240e45abdf9"
                ),
                _type = "ARTICLE"
            )
        )
    )

    // Outer column with 16dp side padding around all the samples. verticalScroll lets all eight
    // blocks, their captions and the dividers be reached even when they are taller than the
    // screen.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = padding_16)
            .verticalScroll(rememberScrollState()),
    ) {

        // Each sample is its own full-width Column, so the caption stays directly above its block.
        Column(
            modifier = Modifier
                .fillMaxWidth()
        ) {
            // The caption is only a label for the reader and is not derived from the item. item1
            // has _type "PRO" and an empty label.
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = "Pro article with empty label and no duration",
                color = Color.Black,
                textAlign = TextAlign.Center,
                style = openSansSemiBold_14
            )

            // No backgroundColor is passed, so the default transparent colour is used and the
            // screen shows through behind the title.
            NativeArticleRelatedBlockComponent(
                relatedBlockItem = item1,
                onItemClicked = { item ->
                    when (item) {
                        is OnViEventClick.Deeplink -> {
                            // The Toast text is "Deeplink url: " followed by item.url, shown for
                            // Toast.LENGTH_SHORT.
                            Toast.makeText(context, "Deeplink url: " + item.url, Toast.LENGTH_SHORT)
                                .show()
                        }

                        else -> {
                            /* Not supported in this example */
                        }
                    }
                }
            )
        }

        // A 2dp lightest_grey divider separates one sample from the next. The same divider follows
        // each sample except the last.
        HorizontalDivider(
            thickness = 2.dp,
            color = colorResource(id = R.color.lightest_grey)
        )

        Column(
            modifier = Modifier
                .fillMaxWidth()
        ) {
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = "Pro article with non empty label and no duration",
                color = Color.Black,
                textAlign = TextAlign.Center,
                style = openSansSemiBold_14
            )

            // item3 differs from item1 only in its "Eredivisie" label. The label is not blank, so
            // the cell gets openSansSemiBold_18 instead of 14.
            NativeArticleRelatedBlockComponent(
                relatedBlockItem = item3,
                onItemClicked = { item ->
                    when (item) {
                        is OnViEventClick.Deeplink -> {
                            Toast.makeText(context, "Deeplink url: " + item.url, Toast.LENGTH_SHORT)
                                .show()
                        }

                        else -> {
                            /* Not supported in this example */
                        }
                    }
                }
            )
        }

        HorizontalDivider(
            thickness = 2.dp,
            color = colorResource(id = R.color.lightest_grey)
        )

        Column(
            modifier = Modifier
                .fillMaxWidth()
        ) {
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = "Pro article with non empty label and media duration",
                color = Color.Black,
                textAlign = TextAlign.Center,
                style = openSansSemiBold_14
            )

            // item5 is item3 with one more positional argument, 90, placed between the label and
            // _newsDetailDeeplink. That tests the cell with that extra value filled in.
            NativeArticleRelatedBlockComponent(
                relatedBlockItem = item5,
                onItemClicked = { item ->
                    when (item) {
                        is OnViEventClick.Deeplink -> {
                            Toast.makeText(context, "Deeplink url: " + item.url, Toast.LENGTH_SHORT)
                                .show()
                        }

                        else -> {
                            /* Not supported in this example */
                        }
                    }
                }
            )
        }

        HorizontalDivider(
            thickness = 2.dp,
            color = colorResource(id = R.color.lightest_grey)
        )

        Column(
            modifier = Modifier
                .fillMaxWidth()
        ) {
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = "Non pro article with no empty label and no media duration",
                color = Color.Black,
                textAlign = TextAlign.Center,
                style = openSansSemiBold_14
            )

            // item7 repeats item1 with _type "ARTICLE" in place of "PRO". Its empty label keeps
            // the 14 style.
            NativeArticleRelatedBlockComponent(
                relatedBlockItem = item7,
                onItemClicked = { item ->
                    when (item) {
                        is OnViEventClick.Deeplink -> {
                            Toast.makeText(context, "Deeplink url: " + item.url, Toast.LENGTH_SHORT)
                                .show()
                        }

                        else -> {
                            /* Not supported in this example */
                        }
                    }
                }
            )
        }

        HorizontalDivider(
            thickness = 2.dp,
            color = colorResource(id = R.color.lightest_grey)
        )

        Column(
            modifier = Modifier
                .fillMaxWidth()
        ) {
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = "Non pro article with no empty label and no media duration with overflow",
                color = Color.Black,
                textAlign = TextAlign.Center,
                style = openSansSemiBold_14
            )

            // item9 has an empty label and a title long enough to wrap. maxLines = 3 with
            // TextOverflow.Ellipsis trims it after the third line.
            NativeArticleRelatedBlockComponent(
                relatedBlockItem = item9,
                onItemClicked = { item ->
                    when (item) {
                        is OnViEventClick.Deeplink -> {
                            Toast.makeText(context, "Deeplink url: " + item.url, Toast.LENGTH_SHORT)
                                .show()
                        }

                        else -> {
                            /* Not supported in this example */
                        }
                    }
                }
            )
        }

        HorizontalDivider(
            thickness = 2.dp,
            color = colorResource(id = R.color.lightest_grey)
        )

        Column(
            modifier = Modifier
                .fillMaxWidth()
        ) {
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = "Non pro article with no empty label and no media duration",
                color = Color.Black,
                textAlign = TextAlign.Center,
                style = openSansSemiBold_14
            )

            // item11 is item7 plus the "Eredivisie" label, which switches the cell to the 18
            // style.
            NativeArticleRelatedBlockComponent(
                relatedBlockItem = item11,
                onItemClicked = { item ->
                    when (item) {
                        is OnViEventClick.Deeplink -> {
                            Toast.makeText(context, "Deeplink url: " + item.url, Toast.LENGTH_SHORT)
                                .show()
                        }

                        else -> {
                            /* Not supported in this example */
                        }
                    }
                }
            )
        }

        HorizontalDivider(
            thickness = 2.dp,
            color = colorResource(id = R.color.lightest_grey)
        )

        Column(
            modifier = Modifier
                .fillMaxWidth()
        ) {
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = "Non pro article with no empty label and no media duration with overflow",
                color = Color.Black,
                textAlign = TextAlign.Center,
                style = openSansSemiBold_14
            )

            // item13 combines the label, and so the larger 18 style, with the long title. The
            // three-line ellipsis limit is therefore exercised at the bigger text size.
            NativeArticleRelatedBlockComponent(
                relatedBlockItem = item13,
                onItemClicked = { item ->
                    when (item) {
                        is OnViEventClick.Deeplink -> {
                            Toast.makeText(context, "Deeplink url: " + item.url, Toast.LENGTH_SHORT)
                                .show()
                        }

                        else -> {
                            /* Not supported in this example */
                        }
                    }
                }
            )
        }

        HorizontalDivider(
            thickness = 2.dp,
            color = colorResource(id = R.color.lightest_grey)
        )

        Column(
            modifier = Modifier
                .fillMaxWidth()
        ) {
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = "Non pro article with no empty label and media duration",
                color = Color.Black,
                textAlign = TextAlign.Center,
                style = openSansSemiBold_14
            )

            // item15 is item11 with the extra argument 90. It is the last sample, so no divider
            // follows it.
            NativeArticleRelatedBlockComponent(
                relatedBlockItem = item15,
                onItemClicked = { item ->
                    when (item) {
                        is OnViEventClick.Deeplink -> {
                            Toast.makeText(context, "Deeplink url: " + item.url, Toast.LENGTH_SHORT)
                                .show()
                        }

                        else -> {
                            /* Not supported in this example */
                        }
                    }
                }
            )
        }

    }
}
