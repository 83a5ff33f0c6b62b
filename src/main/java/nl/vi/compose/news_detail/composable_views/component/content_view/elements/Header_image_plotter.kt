/*
 * Chooses the article header from the pro flag: pro articles get the labelled header with a black
 * top strip, and all others get the plain header image.
 */
package nl.vi.compose.news_detail.composable_views.component.content_view.elements

import androidx.compose.runtime.Composable
import nl.vi.compose.news_detail.composable_views.component.HeaderImageView
import nl.vi.compose.news_detail.model.NewsDetailResponse

@Composable
fun PlotHeaderImage(newsDetailResponse: NewsDetailResponse){
    newsDetailResponse.let { data ->
        when(data.pro){
            true -> {
                ProArticleHeaderView(data = data)
            }

            false -> {
                HeaderImageView(data = data)
            }
        }
    }
}
