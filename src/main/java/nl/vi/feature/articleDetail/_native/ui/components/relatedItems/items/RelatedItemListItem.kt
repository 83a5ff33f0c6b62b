/*
 * Renders a related-items block: a title, then a constraint layout that stacks article cells over
 * a tinted background, followed by a divider and an optional call-to-action button centred on that
 * divider. Each cell click is rebuilt into an Article and sent up as an ArticleDetail event. The
 * button click converts the block's deeplink with asInternalNavHostURL and sends it as a Deeplink
 * event. Both events go through the single onItemClicked callback, so the composable keeps no
 * state of its own.
 */
package nl.vi.feature.articleDetail._native.ui.components.relatedItems.items

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import nl.vi.R
import nl.vi.compose.custom_items.CallToActionButtonWithBorder
import nl.vi.compose.news_detail.composable_views.component.related_items.RelatedItemTitle
import nl.vi.compose.news_detail.model.RelatedItem
import nl.vi.core.constant.padding_24
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.extensions.asInternalNavHostURL
import nl.vi.feature.articleDetail._native.ui.components.relatedArticle.items.NativeArticleRelatedArticleCustomCellItem
import nl.vi.model.article.Article

/**
 * When relatedItem.items is empty, no cells are drawn and both tinted backgrounds fall back to
 * white through the lastOrNull elvis.
 */
@Composable
fun RelatedItemListItem(
    relatedItem: RelatedItem,
    onItemClicked: (OnViEventClick) -> Unit
) {

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(vertical = padding_24)
    ){
        RelatedItemTitle(title = relatedItem.title)

        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White),
        ) {
            // The references form one vertical chain: horizontalContent at the top, then
            // bottomColor, divider and ctaColor down to the parent bottom. topColor sits behind
            // the first part of the chain, and ctaButton is attached only when a deeplink exists.
            val (topColor,
                horizontalContent,
                bottomColor,
                divider,
                ctaColor,
                ctaButton
            ) = createRefs()

            // Background behind the articles, black when the last article is a pro article
            Spacer(
                modifier = Modifier
                    .background(
                        relatedItem.items.lastOrNull()?.let { relatedArticle ->
                            if(relatedArticle.isPro()) {
                                Color.Black
                            }else {
                                Color.White
                            }
                        }?: Color.White
                    )
                    .constrainAs(topColor) {
                        // topColor runs from the top of the article column to the top of ctaColor,
                        // so it also sits behind the bottom strip and the divider. Because it is
                        // the first child, the later children draw above it.
                        top.linkTo(horizontalContent.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        bottom.linkTo(ctaColor.top)
                        // fillToConstraints stretches this content-less Spacer between its links.
                        // Without it, the Spacer would wrap to zero size and show no colour.
                        width = Dimension.fillToConstraints
                        height = Dimension.fillToConstraints
                    }
            )

            Column(
                modifier = Modifier
                    .constrainAs(horizontalContent) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        // The zero margin starts the bottom strip directly under the last cell, so
                        // the tint has no gap.
                        bottom.linkTo(bottomColor.top, 0.dp)
                    },
            ) {
                // The Article is built from the cell's deeplink. _pro is true only when the
                // deeplink type equals "proArticle", which is a separate check from the isPro()
                // used for the background colour. The id is assigned afterwards in also because it
                // is not a constructor argument.
                relatedItem.items.forEach { relatedItemFound ->
                    NativeArticleRelatedArticleCustomCellItem(
                        relatedArticle = relatedItemFound,
                    ) { selectedArticle ->
                        onItemClicked(
                            OnViEventClick.ArticleDetail(
                                Article(
                                    _type = selectedArticle.newsDetailDeeplink.type,
                                    _pro = selectedArticle.newsDetailDeeplink.type == "proArticle",
                                    nativelySupported = selectedArticle.isNativelySupported(),
                                    _contentBlocks = selectedArticle.contentBlocks.let {
                                        // The ArrayList constructor copies the blocks into a new
                                        // list owned by the Article.
                                        ArrayList(it)
                                    }
                                ).also { result ->
                                    result.id = selectedArticle.newsDetailDeeplink.value
                                }
                            )
                        )
                    }
                }
            }

            // This 19dp strip repeats the topColor rule. When the last item is pro, the black
            // continues below the articles down to the divider.
            Spacer(
                modifier = Modifier
                    .height(19.dp)
                    .background(
                        relatedItem.items.lastOrNull()?.let { relatedArticle ->
                            if(relatedArticle.isPro()) {
                                Color.Black
                            }else {
                                Color.White
                            }
                        }?: Color.White
                    )
                    .constrainAs(bottomColor) {
                        top.linkTo(horizontalContent.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        bottom.linkTo(divider.top)
                        width = Dimension.fillToConstraints
                    }
            )

            // The 1dp divider is the anchor that the call-to-action button centres on.
            HorizontalDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .constrainAs(divider) {
                        top.linkTo(bottomColor.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        bottom.linkTo(ctaColor.top)
                        width = Dimension.fillToConstraints
                    },
                thickness = 1.dp,
                color = colorResource(id = R.color.light_silver),
            )

            // This strip is always white, whatever the pro state, so the lower part of the button
            // rests on white. It closes the chain by linking to the parent bottom.
            Spacer(
                modifier = Modifier
                    .height(19.dp)
                    .background(Color.White)
                    .constrainAs(ctaColor) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        top.linkTo(divider.bottom)
                        bottom.linkTo(parent.bottom)
                        width = Dimension.fillToConstraints
                    }
            )

            // With an empty deeplink, no button is drawn and only the divider separates the two
            // strips.
            if(!relatedItem.deeplink.isEmpty()) {
                CallToActionButtonWithBorder(
                    modifier = Modifier
                        .constrainAs(ctaButton) {
                            // Linking all four sides to the 1dp divider centres the button across
                            // it. The button then straddles the bottomColor strip above and the
                            // ctaColor strip below.
                            top.linkTo(divider.top)
                            start.linkTo(divider.start)
                            end.linkTo(divider.end)
                            bottom.linkTo(divider.bottom)
                        },
                    buttonContentDescription = stringResource(id = R.string.related_article_read_more_button_content_description),
                    onButtonClicked = {
                        val link = relatedItem.deeplink.asInternalNavHostURL()
                        onItemClicked(OnViEventClick.Deeplink(link))
                    }
                )
            }
        }
    }
}
