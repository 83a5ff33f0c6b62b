/*
 * Wraps a list item so that invoking the instance inside a composable draws it with the quota
 * component.
 */
package nl.vi.feature.articleDetail._native.ui.views

import androidx.compose.runtime.Composable
import nl.vi.compose.news_detail.model.view_list_item.NewsDetailListItem
import nl.vi.compose.news_detail.model.view_list_item.QuotaBlockItem
import nl.vi.feature.articleDetail._native.ui.components.quota.NativeArticleQuotaComponent

private class QuotaBlockContent(private val newsDetailListItem: NewsDetailListItem) {
    @Composable
    operator fun invoke() {
        // Any item that is not a QuotaBlockItem throws ClassCastException at this cast.
        NativeArticleQuotaComponent(newsDetailListItem as QuotaBlockItem)
    }
}
