/*
 * Renders the related-items sections of a news detail screen in Jetpack Compose.
 * RelatedItemsComponent draws one RelatedItemComponent for each group in the response. Each group
 * shows a title, a column of article cells, coloured spacers, a divider and an optional read-more
 * button, all placed in one ConstraintLayout. Every click goes up through a single onItemClicked
 * callback: a tapped cell becomes OnViEventClick.ArticleDetail, and the button becomes
 * OnViEventClick.Deeplink built from the group's deeplink. TestRelatedItemsComponent builds three
 * sample groups and shows them in a scrolling column, toasting each click event.
 */
package nl.vi.compose.news_detail.composable_views.component.related_article_and_items.related_items

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import nl.vi.R
import nl.vi.compose.custom_colors.light_silver
import nl.vi.compose.custom_items.CallToActionButtonWithBorder
import nl.vi.compose.news_detail.composable_views.component.related_items.RelatedItemTitle
import nl.vi.compose.news_detail.model.Deeplink
import nl.vi.compose.news_detail.model.NewsDetailResponse
import nl.vi.compose.news_detail.model.RelatedArticle
import nl.vi.compose.news_detail.model.RelatedItem
import nl.vi.core.constant.padding_24
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.extensions.asArticle
import nl.vi.extensions.asInternalNavHostURL
import nl.vi.feature.articleDetail._native.ui.components.relatedArticle.items.NativeArticleRelatedArticleCustomCellItem

/**
 * Emits nothing, not even an empty Column, when the response has no related items. Otherwise it
 * stacks the groups top to bottom in list order and passes the same click callback to every group.
 */
@Composable
fun RelatedItemsComponent(newsDetailResponse: NewsDetailResponse, onItemClicked: (OnViEventClick) -> Unit) {
    if (newsDetailResponse.relatedItems.isNotEmpty()) {
        Column(
            modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // Each group builds its own title, articles and button. Groups are independent, so one
            // group's background colour or missing deeplink never affects another.
            newsDetailResponse.relatedItems.forEach { item ->
                RelatedItemComponent(relatedItem = item, onItemClicked)
            }
        }
    }
}

/**
 * Lays out a single related group. The title sits above a ConstraintLayout whose children are
 * chained vertically: article column, a 19dp coloured spacer, a 1dp divider, then a 19dp white
 * spacer. A separate background Spacer fills in behind the first part of that chain, and the
 * optional button is placed over the divider.
 */
@Composable
fun RelatedItemComponent(relatedItem: RelatedItem, onItemClicked: (OnViEventClick) -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(vertical = padding_24),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {
        RelatedItemTitle(title = relatedItem.title)
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White)
        ) {
            // Six references are created up front. The button reference is only attached to a view
            // when the group's deeplink is not empty.
            val (
                relatedItemBackground,
                relatedArticleContainer,
                relatedItemBottomSpacer,
                relatedItemBottomDivider,
                relatedItemDividerBottomSpacer,
                relatedItemReadMoreButton) = createRefs()
            // The background behind the articles follows the PRO status of the last article
            val lastRelatedArticle = relatedItem.items.lastOrNull()
            // With an empty article list there is no last article, so the colour falls back to
            // White. Otherwise only the last article's isPro() result decides between Black and
            // White for the whole area behind the list.
            val backgroundColor = if (lastRelatedArticle != null) {
                if (lastRelatedArticle.isPro()) Color.Black else Color.White
            } else {
                Color.White
            }

            // Declared first so it is drawn beneath the articles. Its top follows the article
            // column's top and its bottom follows the top of the white bottom spacer. With both
            // dimensions set to fillToConstraints, it stretches over the articles, the coloured
            // spacer and the divider, whatever the list length.
            Spacer(
                modifier = Modifier
                    .background(backgroundColor)
                    .constrainAs(relatedItemBackground) {
                        top.linkTo(anchor = relatedArticleContainer.top)
                        start.linkTo(anchor = parent.start)
                        end.linkTo(anchor = parent.end)
                        bottom.linkTo(anchor = relatedItemDividerBottomSpacer.top)
                        width = Dimension.fillToConstraints
                        height = Dimension.fillToConstraints
                    }
            )

            // Top is pinned to the parent and bottom to the coloured spacer. The column therefore
            // starts the vertical chain, and its measured height sets where everything below it
            // sits.
            Column(
                modifier = Modifier.constrainAs(relatedArticleContainer) {
                    top.linkTo(anchor = parent.top)
                    start.linkTo(anchor = parent.start)
                    end.linkTo(anchor = parent.end)
                    bottom.linkTo(anchor = relatedItemBottomSpacer.top, margin = 0.dp)
                }
            ) {
                // A cell reports the tapped RelatedArticle. It is turned into an Article with
                // asArticle() and wrapped as ArticleDetail before reaching the shared callback, so
                // callers never see RelatedArticle itself.
                relatedItem.items.forEach { item ->
                    NativeArticleRelatedArticleCustomCellItem(
                        relatedArticle = item,
                        onItemClicked = { relatedArticle ->
                            onItemClicked(OnViEventClick.ArticleDetail(article = relatedArticle.asArticle()))
                        }
                    )
                }
            }

            // Extends the chosen background colour 19dp below the last article. This keeps the gap
            // before the divider the same colour as the list.
            Spacer(
                modifier = Modifier
                    .height(19.dp)
                    .background(backgroundColor)
                    .constrainAs(relatedItemBottomSpacer) {
                        top.linkTo(anchor = relatedArticleContainer.bottom)
                        start.linkTo(anchor = parent.start)
                        end.linkTo(anchor = parent.end)
                        bottom.linkTo(anchor = relatedItemBottomDivider.top)
                        width = Dimension.fillToConstraints
                    }
            )

            // A 1dp light_silver line spanning the full width. It is also the anchor for the
            // read-more button.
            Divider(
                modifier = Modifier
                    .height(1.dp)
                    .background(color = light_silver)
                    .constrainAs(relatedItemBottomDivider) {
                        top.linkTo(anchor = relatedItemBottomSpacer.bottom)
                        start.linkTo(anchor = parent.start)
                        end.linkTo(anchor = parent.end)
                        bottom.linkTo(anchor = relatedItemDividerBottomSpacer.top)
                        width = Dimension.fillToConstraints
                    }
            )

            // Ends the chain at the parent's bottom. Its colour is fixed to White, and the
            // background Spacer stops at its top, so this 19dp strip stays white even when the
            // background above is black.
            Spacer(
                modifier = Modifier
                    .height(19.dp)
                    .background(color = Color.White)
                    .constrainAs(ref = relatedItemDividerBottomSpacer) {
                        start.linkTo(anchor = parent.start)
                        end.linkTo(anchor = parent.end)
                        top.linkTo(anchor = relatedItemBottomDivider.bottom)
                        bottom.linkTo(anchor = parent.bottom)
                        width = Dimension.fillToConstraints
                    }
            )

            // Linking all four edges of the button to the divider's edges centres the button on
            // the 1dp line, so it overlaps the divider and both spacers around it. A non-empty
            // deeplink is turned into a URL with asInternalNavHostURL() when the button is
            // clicked, not during composition.
            if (!relatedItem.deeplink.isEmpty()) {
                CallToActionButtonWithBorder(
                    modifier = Modifier.constrainAs(relatedItemReadMoreButton) {
                        start.linkTo(anchor = relatedItemBottomDivider.start)
                        end.linkTo(anchor = relatedItemBottomDivider.end)
                        top.linkTo(anchor = relatedItemBottomDivider.top)
                        bottom.linkTo(anchor = relatedItemBottomDivider.bottom)
                    },
                    buttonContentDescription = stringResource(id = R.string.related_article_read_more_button_content_description),
                    onButtonClicked = {
                        onItemClicked(OnViEventClick.Deeplink(url = relatedItem.deeplink.asInternalNavHostURL()))
                    }
                )
            }
        }
    }
}

/**
 * Sample screen for looking at the component by hand. Nothing is remembered, so the sample lists
 * are rebuilt on every recomposition.
 */
@Composable
fun TestRelatedItemsComponent() {
    // The three sample lists mix "PRO" and "ARTICLE" types, and their last items differ in type.
    // Through isPro(), that can give different background colours per group. One item in the third
    // list also sets _duration.
    val items = arrayListOf<RelatedArticle>(
        RelatedArticle(_title = "Vangelis Pavlidis heeft alles in zich om de volgende miljoenenklapper van AZ te worden",
            _imageUrl = "https://cdn.sportnews.example/.app-imaging/{size}/dam/articles/2023/02/06/a-pav-ope.jpg/jcr:content/a-pav-ope.jpg",
            _url = "vi://article/7a659ae4-447f-44c1-94dc-5e74a5ee195e",
            _type = "PRO"),
        RelatedArticle(_title = "Pavlidis gretig: 'Dezelfde mensen waren eerst negatief over mij'",
            _imageUrl = "https://cdn.sportnews.example/.app-imaging/{size}/dam/articles/2023/02/03/1010d42e-d93d-44a4-b54c-bd28e0780568-pro_pavlidis.jpg/jcr:content/pro_pavlidis.jpg",
            _url = "vi://article/84a14e7c-2825-45b5-94b2-7b709cfcf433",
            _type = "PRO"),
        RelatedArticle(_title = "Broertje Pavlidis is nog geen succesnummer bij AZ en laat zich verhuren",
            _imageUrl = "https://cdn.sportnews.example/.app-imaging/{size}/dam/articles/2023/01/30/copyright-proshots-12878974.jpg/jcr:content/copyright-proshots-12878974.jpg",
            _url = "vi://article/07f2a5f2-e90d-4cfd-a005-49a06d745bb2",
            _type = "ARTICLE")
    )
    val items2 = arrayListOf<RelatedArticle>(
        RelatedArticle(_title = "Zware druk op de achilleshiel van AZ",
            _imageUrl = "https://cdn.sportnews.example/.app-imaging/{size}/dam/articles/2023/02/06/copyright-proshots-19793078.jpg/jcr:content/copyright-proshots-19793078.jpg",
            _url = "vi://article/df0df704-c3c6-47ae-985d-9035a442d049",
            _type = "PRO"),
        RelatedArticle(_title = "AZ en FC Utrecht vervolgen spektakelstuk: ‘Maar nooit opnieuw 5-5’",
            _imageUrl = "https://cdn.sportnews.example/.app-imaging/{size}/dam/articles/2023/02/06/copyright-proshots-19733237.jpg/jcr:content/copyright-proshots-19733237.jpg",
            _url = "vi://article/0945d554-8a78-49f9-bdb8-3d8a07f5f1a7",
            _type = "PRO"),
        RelatedArticle(_title = "Jansen neemt Ryan in bescherming richting weerzien met FC Utrecht",
            _imageUrl = "https://cdn.sportnews.example/.app-imaging/{size}/dam/articles/2023/02/06/copyright-proshots-19792944.jpg/jcr:content/copyright-proshots-19792944.jpg",
            _url = "vi://article/abe2b0e6-f12f-459e-90ea-e304761d7549",
            _type = "ARTICLE")
    )
    val items3 = arrayListOf<RelatedArticle>(
        RelatedArticle(_title = "FC Emmen schuldbewust na ongelukkige tweet over Pröpper",
            _imageUrl = "https://cdn.sportnews.example/.app-imaging/{size}/dam/articles/2023/02/07/copyright-proshots-19791035.jpg/jcr:content/copyright-proshots-19791035.jpg",
            _url = "vi://article/114609ec-57b1-43ed-ae28-e2d17c9b7329",
            _duration = 120,
            _type = "ARTICLE"),
        RelatedArticle(_title = "Streuer twijfelt niet aan Jans: 'Als ik blijf, blijft de trainer ook'",
            _imageUrl = "https://cdn.sportnews.example/.app-imaging/{size}/dam/articles/2023/02/07/copyright-proshots-19694860-1.jpg/jcr:content/copyright-proshots-19694860-1.jpg",
            _url = "vi://article/8a123847-5e67-4504-99d6-bb9805c2ddef",
            _type = "ARTICLE"),
        RelatedArticle(_title = "Streuer legt beleid uit: waarom FC Twente Zerrouki niet naar Feyenoord liet gaan",
            _imageUrl = "https://cdn.sportnews.example/.app-imaging/{size}/dam/articles/2023/02/06/streuer.jpg/jcr:content/streuer.jpg",
            _url = "vi://article/f75697e7-3f0e-4877-9232-3c54139ede54",
            _type = "PRO")
    )

    // Three groups are added in order. The second one is built without a _deeplink argument, so
    // whether it shows a button depends on what RelatedItem uses by default.
    val relatedItems: ArrayList<RelatedItem> = arrayListOf()

    relatedItems.add(
        RelatedItem(_title = "Meer over V. Pavlidis",
            _deeplink = Deeplink(_type = "player", _value ="9yw8otph5rger7665zx1yqrpx/news"),
            _items = items)
    )
    relatedItems.add(
        RelatedItem(_title = "Meer over AZ",
            _items = items2)
    )
    relatedItems.add(
        RelatedItem(_title = "Meer over Eredivisie",
            _deeplink = Deeplink(_type = "team", _value ="3l2t2db0c5ow2f7s7bhr6mij4/news"),
            _items = items3)
    )

    // Only _relatedItems is set. Every other field of the response keeps its constructor default.
    val newsResponse = NewsDetailResponse(_relatedItems = relatedItems)
    // Read here in composable scope, because the click lambda below is a plain function and cannot
    // access LocalContext itself.
    val context = LocalContext.current
    // verticalScroll lets all three groups be scrolled into view when they are taller than the
    // screen.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(state = rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {
        // Each event's toString() is shown in a short Toast. This makes it possible to check which
        // OnViEventClick variant and payload a tap produced.
        RelatedItemsComponent(
            newsDetailResponse = newsResponse,
            onItemClicked = { viEventClick  ->
                Toast.makeText(context, "item clicked: $viEventClick", Toast.LENGTH_SHORT).show()
            }
        )
    }
}
