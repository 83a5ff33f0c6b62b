/*
 * Draws a "related block" for article detail: a heading built from the content item's title, then
 * one tappable tile with a thin blue bar on its left and the related-article cell filling the rest
 * of the row. A tap becomes one OnViEventClick, picked by whether the related article reports
 * itself as a media article, and is passed to the caller's onItemClicked. The component holds no
 * state of its own apart from the remembered interaction source that drives the ripple. The
 * preview builds eight ContentItem samples that differ in type, label, duration and title length,
 * and stacks one RelatedBlockComponent per sample in a scrolling column, each showing its emitted
 * event in a Toast.
 */
package nl.vi.compose.news_detail.composable_views.component.related_article_and_items.related_block_view

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import nl.vi.R
import nl.vi.compose.custom_colors.blue
import nl.vi.compose.news_detail.model.Deeplink
import nl.vi.compose.news_detail.model.RelatedArticle
import nl.vi.core.constant.padding_10
import nl.vi.core.constant.padding_16
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansSemiBold_14
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansSemiBold_18
import nl.vi.extensions.asArticle
import nl.vi.feature.articleDetail._native.data.ContentItem
import nl.vi.feature.articleDetail._native.ui.components.relatedArticle.items.NativeArticleRelatedArticleCustomCellItem

/**
 * Reads contentItem.title for the heading and contentItem.relatedArticle for both the cell and the
 * click event, so both must be present on the item passed in. backgroundColor tints only the outer
 * column behind the heading and tile, defaulting to transparent. The caller decides what to do
 * with each event, since this function only builds and forwards it.
 */
@Composable
fun RelatedBlockComponent(
    contentItem: ContentItem,
    backgroundColor: Color = Color.Transparent,
    onItemClicked: (OnViEventClick) -> Unit
) {
    // remember keeps one MutableInteractionSource across recompositions, so the press and ripple
    // state of the clickable tile is not thrown away each time this function recomposes.
    val source = remember { MutableInteractionSource() }

    // The Box fills the available width and adds no layout of its own; the Column inside does the
    // vertical stacking.
    Box(modifier = Modifier.fillMaxWidth()) {
        Column(
            modifier = Modifier
                .background(backgroundColor)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Adds a trailing colon only when missing, so the heading ends with exactly one colon
            // from the title. Example: "Bekijk ook" becomes "Bekijk ook:", while a title already
            // ending in ":" is shown unchanged. An empty title does not end with ":", so it
            // renders as just ":".
            val label = if (contentItem.title.endsWith(":"))
                contentItem.title
            else
                "${contentItem.title}:"
            // The explicit fontSize of 17.sp takes precedence over the size inside
            // openSansSemiBold_14, so only that style's other attributes, such as its weight and
            // family, still apply here.
            Text(
                text = label,
                style = openSansSemiBold_14,
                fontSize = 17.sp,
                color = colorResource(id = R.color.blue),
            )
            // The clickable sits on the whole ConstraintLayout, so a tap anywhere on the bar, the
            // cell or the 10-unit vertical padding fires the event. bounded = true keeps the
            // ripple clipped to this layout's bounds rather than spreading past it.
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = padding_10)
                    .clickable(
                        interactionSource = source,
                        indication = ripple(
                            bounded = true,
                            color = colorResource(id = R.color.selector_blue_15)
                        ),
                        onClick = {
                            contentItem.relatedArticle.also {
                                // The event is built from contentItem.relatedArticle at tap time,
                                // not at composition. A media article yields MediaArticleClick,
                                // carrying the deeplink value as id and the isPro() result. Any
                                // other article is converted with asArticle() and sent as
                                // ArticleDetail. Exactly one event is sent per tap.
                                onItemClicked(
                                    if (it.isMediaArticle())
                                        OnViEventClick.MediaArticleClick(
                                            id = it.newsDetailDeeplink.value,
                                            pro = it.isPro()
                                        )
                                    else
                                        OnViEventClick.ArticleDetail(it.asArticle())
                                )
                            }
                        }
                    )
            ) {
                // createRefs returns the references that the two children below use to constrain
                // themselves against each other, and the destructuring takes two of them.
                val (divider, articleView) = createRefs()
                // The bar is fixed at 3dp wide and gets no explicit height; its height comes only
                // from the constraints below, which tie it to the cell.
                Box(
                    modifier = Modifier
                        .width(3.dp)
                        .background(blue)
                        .constrainAs(divider) {
                            start.linkTo(parent.start)
                            // Linking top and bottom to the cell's edges makes the bar span
                            // exactly the cell's height, so it grows when the title wraps to more
                            // lines.
                            top.linkTo(articleView.top)
                            bottom.linkTo(articleView.bottom)
                            // fillToConstraints sets the height to the distance between the linked
                            // anchors. Without it, the empty Box would wrap its missing content
                            // and collapse to zero height, hiding the bar.
                            height = Dimension.fillToConstraints
                        }
                )
                // The cell's Row sets the tile's height, because it is tied only to the parent's
                // top and has no bottom constraint. It wraps its content vertically, and the
                // ConstraintLayout's height follows it.
                Row(
                    modifier = Modifier
                        .background(
                            color = colorResource(id = R.color.gallery_f0)
                        )
                        .constrainAs(articleView) {
                            // Start at the bar's end plus end at the parent's end, combined with
                            // fillToConstraints, gives the cell the full width minus the 3dp bar.
                            // For example, on a 360dp-wide tile the cell is 357dp wide.
                            start.linkTo(divider.end)
                            top.linkTo(parent.top)
                            end.linkTo(parent.end)
                            width = Dimension.fillToConstraints
                        }
                ) {
                    // The style passed as nonProTextStyle depends on the label: a blank label,
                    // such as "" or only spaces, picks openSansSemiBold_14, and any other label
                    // picks openSansSemiBold_18. Titles are capped at 3 lines and cut with an
                    // ellipsis. The cell receives the same gallery_f0 color that the surrounding
                    // Row paints, and 16-unit padding on all four sides.
                    NativeArticleRelatedArticleCustomCellItem(
                        relatedArticle = contentItem.relatedArticle,
                        backgroundColor = colorResource(id = R.color.gallery_f0),
                        customTextColor = colorResource(id = R.color.black_alt),
                        nonProTextStyle = if(contentItem.relatedArticle.label.isBlank()) openSansSemiBold_14 else openSansSemiBold_18,
                        frameInternalPaddingStart = padding_16,
                        frameInternalPaddingEnd = padding_16,
                        frameInternalPaddingTop = padding_16,
                        frameInternalPaddingBottom = padding_16,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 3
                    )
                }

            }
        }
    }
}

/**
 * Preview only: renders every sample block in one scrolling column so their label, duration and
 * title-length variants can be compared side by side.
 */
@Preview(showBackground = true)
@Composable
fun TestRelatedBlockComponent() {
    // The context is read here, in composable scope, because LocalContext.current cannot be read
    // inside the plain click lambdas that show the Toasts.
    val context = LocalContext.current
    // All eight samples share the heading "Bekijk ook", the image URL, the URL and the deeplink.
    // They differ only in _label, _type ("PRO" or "ARTICLE"), whether _duration is set, and title
    // length. Every heading therefore renders as "Bekijk ook:", and every tap carries the same
    // deeplink value.
    val proAccessArticleEmptyLabel = ContentItem(
        _type = "relatedBlock",
        _title = "Bekijk ook",
        _related_article = RelatedArticle(
            _label = "",
            _title = "Pavlidis gretig: 'Dezelfde mensen waren eerst negatief over mij'",
            _imageUrl = "https://media.example/{size}/dam/articles/2023/02/03/sample-article.jpg",
            _url = "vi://article/84a14e7c-2825-45b5-94b2-7b709cfcf433",
            _type = "PRO",
            _newsDetailDeeplink = Deeplink(
                _type = "article",
                _value = "fdf5fea2-b980-46a3-958f-2240e45abdf9"
            )
        )
    )
    val proAccessArticleOnlyLabel = ContentItem(
        _type = "relatedBlock",
        _title = "Bekijk ook",
        _related_article = RelatedArticle(
            _label = "Eredivisie",
            _title = "Pavlidis gretig: 'Dezelfde mensen waren eerst negatief over mij'",
            _imageUrl = "https://media.example/{size}/dam/articles/2023/02/03/sample-article.jpg",
            _url = "vi://article/84a14e7c-2825-45b5-94b2-7b709cfcf433",
            _type = "PRO",
            _newsDetailDeeplink = Deeplink(
                _type = "article",
                _value = "fdf5fea2-b980-46a3-958f-2240e45abdf9"
            )
        )
    )
    // Identical to proAccessArticleOnlyLabel except for _duration = 90, so comparing the two shows
    // how the duration alone changes the cell and the emitted event.
    val proAccessVideoEmptyLabel = ContentItem(
        _type = "relatedBlock",
        _title = "Bekijk ook",
        _related_article = RelatedArticle(
            _label = "Eredivisie",
            _title = "Pavlidis gretig: 'Dezelfde mensen waren eerst negatief over mij'",
            _imageUrl = "https://media.example/{size}/dam/articles/2023/02/03/sample-article.jpg",
            _url = "vi://article/84a14e7c-2825-45b5-94b2-7b709cfcf433",
            _type = "PRO",
            _duration = 90,
            _newsDetailDeeplink = Deeplink(
                _type = "article",
                _value = "fdf5fea2-b980-46a3-958f-2240e45abdf9"
            )
        )
    )

    // First "ARTICLE" sample with an empty label, so the cell gets openSansSemiBold_14 as its
    // nonProTextStyle.
    val articleAccessEmptyLabel = ContentItem(
        _type = "relatedBlock",
        _title = "Bekijk ook",
        _related_article = RelatedArticle(
            _label = "",
            _title = "Pavlidis gretig: 'Dezelfde mensen waren eerst negatief over mij'",
            _imageUrl = "https://media.example/{size}/dam/articles/2023/02/03/sample-article.jpg",
            _url = "vi://article/84a14e7c-2825-45b5-94b2-7b709cfcf433",
            _type = "ARTICLE",
            _newsDetailDeeplink = Deeplink(
                _type = "article",
                _value = "fdf5fea2-b980-46a3-958f-2240e45abdf9"
            )
        )
    )
    // The title is long enough to need the 3-line cap, so this sample shows the ellipsis cut with
    // an empty label and the 14 style.
    val articleAccessEmptyLabelEllipsisTest = ContentItem(
        _type = "relatedBlock",
        _title = "Bekijk ook",
        _related_article = RelatedArticle(
            _label = "",
            _title = "Pavlidis gretig: 'Dezelfde mensen waren eerst negatief over mij'. Dezelfde mensen waren eerst negatief over mij",
            _imageUrl = "https://media.example/{size}/dam/articles/2023/02/03/sample-article.jpg",
            _url = "vi://article/84a14e7c-2825-45b5-94b2-7b709cfcf433",
            _type = "ARTICLE",
            _newsDetailDeeplink = Deeplink(
                _type = "article",
                _value = "fdf5fea2-b980-46a3-958f-2240e45abdf9"
            )
        )
    )
    val articleAccessOnlyLabel = ContentItem(
        _type = "relatedBlock",
        _title = "Bekijk ook",
        _related_article = RelatedArticle(
            _label = "Eredivisie",
            _title = "Pavlidis gretig: 'Dezelfde mensen waren eerst negatief over mij'",
            _imageUrl = "https://media.example/{size}/dam/articles/2023/02/03/sample-article.jpg",
            _url = "vi://article/84a14e7c-2825-45b5-94b2-7b709cfcf433",
            _type = "ARTICLE",
            _newsDetailDeeplink = Deeplink(
                _type = "article",
                _value = "fdf5fea2-b980-46a3-958f-2240e45abdf9"
            )
        )
    )
    // Same long title as the earlier ellipsis sample, but with a non-blank label, so the
    // truncation can be seen with the 18 style.
    val articleOnlyLabelEllipsisTest = ContentItem(
        _type = "relatedBlock",
        _title = "Bekijk ook",
        _related_article = RelatedArticle(
            _label = "Eredivisie",
            _title = "Pavlidis gretig: 'Dezelfde mensen waren eerst negatief over mij'. Dezelfde mensen waren eerst negatief over mij",
            _imageUrl = "https://media.example/{size}/dam/articles/2023/02/03/sample-article.jpg",
            _url = "vi://article/84a14e7c-2825-45b5-94b2-7b709cfcf433",
            _type = "ARTICLE",
            _newsDetailDeeplink = Deeplink(
                _type = "article",
                _value = "fdf5fea2-b980-46a3-958f-2240e45abdf9"
            )
        )
    )
    // Identical to articleAccessOnlyLabel except for _duration = 90, which puts a duration on a
    // non-PRO article.
    val articleMediaEmptyLabel = ContentItem(
        _type = "relatedBlock",
        _title = "Bekijk ook",
        _related_article = RelatedArticle(
            _label = "Eredivisie",
            _title = "Pavlidis gretig: 'Dezelfde mensen waren eerst negatief over mij'",
            _imageUrl = "https://media.example/{size}/dam/articles/2023/02/03/sample-article.jpg",
            _url = "vi://article/84a14e7c-2825-45b5-94b2-7b709cfcf433",
            _type = "ARTICLE",
            _duration = 90,
            _newsDetailDeeplink = Deeplink(
                _type = "article",
                _value = "fdf5fea2-b980-46a3-958f-2240e45abdf9"
            )
        )
    )
    // verticalScroll lets the eight stacked blocks, with their captions and dividers, exceed the
    // preview's height and still be reached.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = padding_16)
            .verticalScroll(rememberScrollState())
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            Text(
                text = "Pro article with empty label and no duration",
                style = openSansSemiBold_14,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                color = Color.Black
            )
            // backgroundColor is left at its transparent default, and the trailing lambda is the
            // onItemClicked callback.
            RelatedBlockComponent(
                contentItem = proAccessArticleEmptyLabel,
            ) {
                // "$it" uses the event's toString, so the Toast shows which OnViEventClick was
                // built and with what values.
                Toast.makeText(context, "$it", Toast.LENGTH_SHORT).show()
            }
        }
        // A 2dp divider separates each captioned sample from the next one. The same separator
        // repeats between every pair of samples.
        Divider(
            modifier = Modifier
                .height(2.dp)
                .background(colorResource(id = R.color.lightest_grey))
        )
        Column(modifier = Modifier.fillMaxWidth()) {
            Text(
                text = "Pro article with non empty label and no duration",
                style = openSansSemiBold_14,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                color = Color.Black
            )
            RelatedBlockComponent(
                contentItem = proAccessArticleOnlyLabel,
            ) {
                Toast.makeText(context, "$it", Toast.LENGTH_SHORT).show()
            }
        }
        Divider(
            modifier = Modifier
                .height(2.dp)
                .background(colorResource(id = R.color.lightest_grey))
        )
        Column(modifier = Modifier.fillMaxWidth()) {
            Text(
                text = "Pro article with non empty label and media duration",
                style = openSansSemiBold_14,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                color = Color.Black
            )
            RelatedBlockComponent(
                contentItem = proAccessVideoEmptyLabel,
            ) {
                Toast.makeText(context, "$it", Toast.LENGTH_SHORT).show()
            }
        }
        Divider(
            modifier = Modifier
                .height(2.dp)
                .background(colorResource(id = R.color.lightest_grey))
        )
        Column(modifier = Modifier.fillMaxWidth()) {
            Text(
                text = "Non pro article with no empty label and no media duration",
                style = openSansSemiBold_14,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                color = Color.Black
            )
            RelatedBlockComponent(
                contentItem = articleAccessEmptyLabel,
            ) {
                Toast.makeText(context, "$it", Toast.LENGTH_SHORT).show()
            }
        }
        Divider(
            modifier = Modifier
                .height(2.dp)
                .background(colorResource(id = R.color.lightest_grey))
        )
        Column(modifier = Modifier.fillMaxWidth()) {
            Text(
                text = "Non pro article with no empty label and no media duration with overflow",
                style = openSansSemiBold_14,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                color = Color.Black
            )
            RelatedBlockComponent(
                contentItem = articleAccessEmptyLabelEllipsisTest,
            ) {
                Toast.makeText(context, "$it", Toast.LENGTH_SHORT).show()
            }
        }
        Divider(
            modifier = Modifier
                .height(2.dp)
                .background(colorResource(id = R.color.lightest_grey))
        )
        Column(modifier = Modifier.fillMaxWidth()) {
            Text(
                text = "Non pro article with no empty label and no media duration",
                style = openSansSemiBold_14,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                color = Color.Black
            )
            RelatedBlockComponent(
                contentItem = articleAccessOnlyLabel,
            ) {
                Toast.makeText(context, "$it", Toast.LENGTH_SHORT).show()
            }
        }
        Divider(
            modifier = Modifier
                .height(2.dp)
                .background(colorResource(id = R.color.lightest_grey))
        )
        Column(modifier = Modifier.fillMaxWidth()) {
            Text(
                text = "Non pro article with no empty label and no media duration with overflow",
                style = openSansSemiBold_14,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                color = Color.Black
            )
            RelatedBlockComponent(
                contentItem = articleOnlyLabelEllipsisTest,
            ) {
                Toast.makeText(context, "$it", Toast.LENGTH_SHORT).show()
            }
        }
        Divider(
            modifier = Modifier
                .height(2.dp)
                .background(colorResource(id = R.color.lightest_grey))
        )
        Column(modifier = Modifier.fillMaxWidth()) {
            Text(
                text = "Non pro article with no empty label and media duration",
                style = openSansSemiBold_14,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                color = Color.Black
            )
            RelatedBlockComponent(
                contentItem = articleMediaEmptyLabel,
            ) {
                Toast.makeText(context, "$it", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
