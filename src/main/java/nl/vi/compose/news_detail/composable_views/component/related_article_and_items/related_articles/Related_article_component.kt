/*
 * Renders a related-articles section with a title, one cell per article and a bordered
 * call-to-action button below them, or renders nothing when the list is empty. Clicking a cell is
 * forwarded to the caller as an ArticleDetail event. Whether the last article reports isPro sets
 * the list background to black or white. The button's area is split into an upper block in that
 * color, a thin divider and a white lower block, with the button laid over both.
 * TestRelatedArticleComposeItem builds four sample articles, places the component in a scrolling
 * column and shows a toast for each click event.
 */
package nl.vi.compose.news_detail.composable_views.component.related_article_and_items.related_articles

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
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
import nl.vi.compose.news_detail.model.RelatedArticle
import nl.vi.core.constant.padding_24
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.extensions.asArticle
import nl.vi.feature.articleDetail._native.ui.components.relatedArticle.items.NativeArticleRelatedArticleCustomCellItem

@Composable
fun RelatedArticleComponent(
    articles: () -> ArrayList<RelatedArticle>,
    onItemClicked: (OnViEventClick) -> Unit,
) {
    // The lambda is invoked once per composition, and the resulting list is reused for the empty
    // check, the colour choice and the cells.
    val relatedArticlesList = articles.invoke()
    // With an empty list the function returns before emitting anything, so neither the title nor
    // the vertical padding appears.
    if (relatedArticlesList.isEmpty()) {
        return
    }

    // Related article title
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(Color.White)
            .padding(vertical = padding_24),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        RelatedItemTitle(title = stringResource(id = R.string.related_article_label_text))

        // Only the last item decides the colour. For example, [PRO, ARTICLE] gives white and
        // [ARTICLE, PRO] gives black. The empty check above means lastOrNull cannot be null here,
        // and the == true comparison would treat null as not pro anyway.
        val backgroundColor: Color = if (relatedArticlesList.lastOrNull()?.isPro() == true) {
            Color.Black
        } else {
            Color.White
        }

        // This background sits behind every cell and behind the button area, so the list and the
        // button's upper half share one colour.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(backgroundColor),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            relatedArticlesList.forEach { item ->
                NativeArticleRelatedArticleCustomCellItem(
                    relatedArticle = item,
                ) {
                    // The cell's callback value is converted with asArticle and wrapped as an
                    // ArticleDetail event, so callers receive events rather than raw
                    // RelatedArticle items.
                    onItemClicked.invoke(OnViEventClick.ArticleDetail(it.asArticle()))
                }
            }

            // Button
            ConstraintLayout(Modifier.fillMaxWidth()) {
                // Two background blocks are stacked with the divider between them, while the
                // button is constrained to the whole layout independently of that stack.
                val (topBlock, divider, bottomBlock, button) = createRefs()
                // The block has no content of its own. Its height comes only from being stretched
                // between the parent top and the divider.
                Box(Modifier
                    .background(backgroundColor)
                    .constrainAs(topBlock) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        top.linkTo(parent.top)
                        bottom.linkTo(divider.top)
                        width = Dimension.fillToConstraints
                        height = Dimension.fillToConstraints
                    })

                // The 2dp line has a fixed height and is chained between the two blocks, so it
                // marks where the coloured area ends and the white area begins.
                Box(
                    Modifier
                        .height(2.dp)
                        .background(light_silver)
                        .constrainAs(divider) {
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            top.linkTo(topBlock.bottom)
                            bottom.linkTo(bottomBlock.top)
                            width = Dimension.fillToConstraints
                        })

                // The lower block is always white, whatever colour the list uses. This gives the
                // button a white lower half beneath the divider.
                Box(Modifier
                    .background(Color.White)
                    .constrainAs(bottomBlock) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        top.linkTo(divider.bottom)
                        bottom.linkTo(parent.bottom)
                        height = Dimension.fillToConstraints
                        width = Dimension.fillToConstraints
                    })

                // The button is linked to both the parent top and the parent bottom, so it is
                // vertically centred. Its height is the only content height in this layout, and
                // the two stretched blocks share that height around the divider, so the button
                // straddles the colour boundary.
                CallToActionButtonWithBorder(modifier = Modifier
                    .constrainAs(button) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    },
                    buttonContentDescription = stringResource(id = R.string.related_article_read_more_button_content_description),

                    onButtonClicked = {
                        //Please handle the click event here
                    })
            }

        }
    }

}


@Composable
fun TestRelatedArticleComposeItem() {
    // The context is read here during composition because LocalContext.current cannot be read
    // inside the non-composable click callback.
    val context = LocalContext.current

    // The last sample is PRO, so the preview shows the black background. Some samples carry a
    // label and others do not, so both cell variants appear.
    val tempRelatedArticleList = arrayOf(
        RelatedArticle(
            _title = "Van Bommel voor en na bekerwinst nuchter over titel: 'We zijn geen favoriet'",
            _imageUrl = "https://cdn.example/imaging/{size}/articles/2023/05/02/photo-207480781.jpg",
            _url = "vi://article/370deb7d-2227-473f-b77e-563f1e9619fc",
            _type = "ARTICLE",
            _contentBlocks = arrayListOf(
                "matchListBlock",
                "relatedBlock",
                "standingsBlock",
                "richTextBlock"
            )
        ),
        RelatedArticle(
            _title = "Hyperambitieus Antwerp wil niets weten van favorietenrol",
            _imageUrl = "https://cdn.example/imaging/{size}/articles/2023/05/02/photo-20748838.jpg",
            _url = "vi://article/37d75a8f-03c5-4a43-88ad-4d03e0670123",
            _type = "PRO",
            _label = "EreDivisie",
            _contentBlocks = arrayListOf(
                "relatedBlock",
                "richTextBlock"
            )
        ),
        RelatedArticle(
            _title = "Waarom Van Bommel zijn medaille wegmoffelde na bekerwinst Antwerp",
            _imageUrl = "https://cdn.example/imaging/{size}/articles/2023/05/01/photo-20748068-1.jpg",
            _url = "vi://article/32ae2832-7f13-4d61-b9d9-247b5b45d073",
            _type = "ARTICLE",
            _label = "EreDivisie",
            _contentBlocks = arrayListOf(
                "matchListBlock",
                "relatedBlock",
                "richTextBlock"
            )
        ),
        RelatedArticle(
            _title = "Hyperambitieus Antwerp wil niets weten van favorietenrol",
            _imageUrl = "https://cdn.example/imaging/{size}/articles/2023/05/02/photo-20748838.jpg",
            _url = "vi://article/37d75a8f-03c5-4a43-88ad-4d03e0670123",
            _type = "PRO",
            _contentBlocks = arrayListOf(
                "relatedBlock",
                "richTextBlock"
            )
        )
    )

    // The spread operator copies the array's elements into the ArrayList type that the articles
    // parameter requires.
    val relatedArticlesList = arrayListOf(*tempRelatedArticleList)

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(state = rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The list is captured by the lambda and returned on each invocation. The toast prints the
        // click event's string form.
        RelatedArticleComponent(
            articles = { relatedArticlesList },
            onItemClicked = {
                Toast.makeText(context, "url: $it", Toast.LENGTH_SHORT).show()
            })
    }
}
