/*
 * Renders a related-articles section for a native article screen: a title, one cell per related
 * article, then a read-more button centred over a divider band. The article list is pulled once
 * from the lambda, and an empty list renders nothing at all. Every tap goes to onItemClicked as
 * one of three events: an in-app article detail, a web article or the recent-news list. The list
 * background and the band above the divider take their colour from whether the last article is
 * pro.
 */
package nl.vi.feature.articleDetail._native.ui.components.relatedArticle

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import nl.vi.R
import nl.vi.compose.custom_colors.light_silver
import nl.vi.compose.custom_items.CallToActionButtonWithBorder
import nl.vi.compose.news_detail.composable_views.component.related_items.RelatedItemTitle
import nl.vi.compose.news_detail.model.RelatedArticle
import nl.vi.core.constant.padding_24
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.feature.articleDetail._native.ui.components.relatedArticle.items.NativeArticleRelatedArticleCustomCellItem
import nl.vi.model.article.Article

@Composable
fun NativeArticleRelatedArticleComponent(articles: () -> ArrayList<RelatedArticle>, onItemClicked: (OnViEventClick) -> Unit) {
    // The lambda is invoked once per composition, and its result shadows the parameter name for
    // the rest of the body.
    val articles = articles()
    // Returning here, before the outer Column, means an empty list emits no title, padding,
    // divider or button.
    if (articles.isEmpty()) return

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(Color.White)
            .padding(vertical = padding_24)
    ) {
        RelatedItemTitle(title = stringResource(id = R.string.related_article_label_text))

        // After the empty check, lastOrNull never yields null, so the white fallback only
        // satisfies the nullable type. For example, [free, pro] gives black and [pro, free] gives
        // white.
        val lastArticle = articles.lastOrNull()
        val lastArticleColor = lastArticle?.let {
           if(it.isPro()) Color.Black else Color.White
        } ?: Color.White

        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .fillMaxWidth()
                .background(lastArticleColor),
        ) {

            // Each cell hands back an item as it; title, image, type and deeplink are read from
            // that item, while the pro and native flags come from relatedArticle captured by this
            // loop.
            articles.forEach { relatedArticle ->
                NativeArticleRelatedArticleCustomCellItem(relatedArticle = relatedArticle) {
                    // A natively supported item becomes an Article whose id is the deeplink value,
                    // so the detail screen gets it in-app. Any other item is opened as a web
                    // article by that same deeplink value.
                    if (it.isNativelySupported()) {
                        val article = Article(
                            _title = it.title,
                            _image = it.imageUrl,
                            _pro = relatedArticle.isPro(),
                            _type = it.type,
                            nativelySupported = relatedArticle.isNativelySupported()
                        ).apply { this.id = it.newsDetailDeeplink.value }
                        onItemClicked.invoke(OnViEventClick.ArticleDetail(article))
                    } else {
                        onItemClicked.invoke(OnViEventClick.WebArticle(it.newsDetailDeeplink.value))
                    }
                }
            }

            // The three boxes have no fixed height, only links: the upper box spans from the top
            // to the divider in the list colour, and the lower box spans from the divider to the
            // bottom in white. The 2 dp divider is chained between them.
            ConstraintLayout(modifier = Modifier.fillMaxWidth()) {

                val (upperSpacing, centerDivider, lowerSpacing, readMore) = createRefs()
                Box(
                    modifier = Modifier
                        .background(lastArticleColor)
                        .constrainAs(upperSpacing) {
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            top.linkTo(parent.top)
                            bottom.linkTo(centerDivider.top)
                            width = Dimension.fillToConstraints
                            height = Dimension.fillToConstraints
                        }
                )

                Box(
                    modifier = Modifier
                        .height(2.dp)
                        .background(light_silver)
                        .constrainAs(centerDivider) {
                            top.linkTo(upperSpacing.bottom)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            bottom.linkTo(lowerSpacing.top)
                            width = Dimension.fillToConstraints
                        }
                )

                Box(
                    modifier = Modifier
                        .background(Color.White)
                        .constrainAs(lowerSpacing) {
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            top.linkTo(centerDivider.bottom)
                            bottom.linkTo(parent.bottom)
                            height = Dimension.fillToConstraints
                            width = Dimension.fillToConstraints
                        }
                )

                // The button is linked to both parent top and bottom, so it is centred vertically
                // over the band. Its click always emits ShowRecentNewsList, whatever articles are
                // shown.
                CallToActionButtonWithBorder(
                    modifier = Modifier
                        .constrainAs(readMore) {
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                        },
                    buttonContentDescription = stringResource(R.string.related_article_read_more_button_content_description),
                    onButtonClicked = {
                        onItemClicked.invoke(OnViEventClick.ShowRecentNewsList)
                    }
                )
            }
        }
    }
}
