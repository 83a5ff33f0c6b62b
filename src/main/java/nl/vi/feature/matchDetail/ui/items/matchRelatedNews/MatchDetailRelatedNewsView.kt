/*
 * Renders a match's related-news section as a heading followed by one item per article, all on a
 * full-width background in the given colour. Each item's click event goes to the single onClicked
 * callback unchanged, so the caller decides what each event does. The preview passes sample
 * articles on a light grey backdrop and shows a toast only for article-detail clicks.
 */
package nl.vi.feature.matchDetail.ui.items.matchRelatedNews

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import nl.vi.R
import nl.vi.core.constant.padding_16
import nl.vi.core.detailArticleListItem.DetailNewsArticleListItem
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.feature.stats.match.detail.compose.test_items.testMatchDetailArticleList
import nl.vi.model.article.Article

@Composable
fun MatchDetailRelatedNewsView(
    articles: List<Article>,
    backgroundColor: Color = Color.White,
    onClicked: (OnViEventClick) -> Unit
) {
    // Returning before any layout means an empty list draws neither the heading nor the
    // background, so the section takes no space.
    if (articles.isEmpty()) return

    Column(
        Modifier
            .fillMaxWidth()
            .background(backgroundColor),
        Arrangement.Top,
        Alignment.Start
    ) {
        MatchDetailRelatedNewsTitleView()
        // The inner column spaces items 4dp apart and pads only its bottom, leaving the heading's
        // spacing to the heading itself.
        Column(
            Modifier
                .fillMaxWidth()
                .padding(bottom = padding_16),
            Arrangement.spacedBy(4.dp),
            Alignment.Start
        ) {
            // Items go in a plain Column rather than a lazy list, so every article is composed at
            // once.
            articles.forEach { DetailNewsArticleListItem(article = it, onClick = onClicked) }
        }
    }
}

@Composable
@Preview(showBackground = true)
fun TestMatchDetailRelatedNewsView() {
    val context = LocalContext.current
    Column(
        Modifier
            .fillMaxSize()
            .background(colorResource(R.color.lightest_grey)),
        Arrangement.Top,
        Alignment.Start
    ) {
        // Click events that are not ArticleDetail are ignored here.
        MatchDetailRelatedNewsView(
            articles = testMatchDetailArticleList,
            onClicked = {
                if (it is OnViEventClick.ArticleDetail) Toast.makeText(
                    context,
                    "Article detail: ${it.article}",
                    Toast.LENGTH_SHORT
                ).show()
            }
        )
    }
}
