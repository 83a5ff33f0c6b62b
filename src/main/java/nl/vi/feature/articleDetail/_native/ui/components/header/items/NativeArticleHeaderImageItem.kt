/*
 * Shows an article's header by handing the item's news detail response to either the pro header
 * view or the standard header image view.
 */
package nl.vi.feature.articleDetail._native.ui.components.header.items

import androidx.compose.runtime.Composable
import nl.vi.compose.news_detail.composable_views.component.HeaderImageView
import nl.vi.compose.news_detail.composable_views.component.content_view.elements.ProArticleHeaderView
import nl.vi.compose.news_detail.model.view_list_item.ArticleHeaderItem

@Composable
internal fun NativeArticleHeaderImageItem(articleHeaderItem: ArticleHeaderItem) {
    articleHeaderItem.newsDetailResponse.apply {
        // Inside apply, this is the response, so both views receive it whole; only the pro flag
        // picks between them.
        if (pro) ProArticleHeaderView(this)
        else HeaderImageView(this)
    }
}
