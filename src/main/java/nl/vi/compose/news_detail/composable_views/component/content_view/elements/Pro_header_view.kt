/*
 * Builds the header for pro articles: a black strip as tall as the toolbar, then the standard
 * header image with the pro label laid over its bottom-left corner.
 */
package nl.vi.compose.news_detail.composable_views.component.content_view.elements

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import nl.vi.compose.news_detail.composable_views.component.ArticleProLabelView
import nl.vi.compose.news_detail.composable_views.component.HeaderImageView
import nl.vi.compose.news_detail.composable_views.component.newsArticleViewToolbarHeight
import nl.vi.compose.news_detail.model.NewsDetailResponse

@Composable
fun ProArticleHeaderView(data: NewsDetailResponse){
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The black spacer pushes the image down by the toolbar height.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(newsArticleViewToolbarHeight)
                .background(Color.Black)
        )


        // Box draws its children in order, so the label, added after the image, is drawn on top of
        // it.
        Box(contentAlignment = Alignment.TopStart) {
            Column {
                HeaderImageView(data = data)
            }
            // The align call moves only the label to the bottom-left; the Box's TopStart default
            // still applies to the image column.
            ArticleProLabelView(modifier = Modifier.align(Alignment.BottomStart), data = data )
        }

    }
}
