/*
 * Wraps a list item and a click callback so that invoking the instance inside a composable draws
 * the paywall component, which receives the callback as given.
 */
package nl.vi.feature.articleDetail._native.ui.views

import androidx.compose.runtime.Composable
import nl.vi.compose.news_detail.model.view_list_item.NewsDetailListItem
import nl.vi.compose.news_detail.model.view_list_item.PaywallBlockItem
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.feature.articleDetail._native.ui.components.paywall.NativeArticlePaywallComponent

private class PaywallBlockContent(
    private val newsDetailListItem: NewsDetailListItem,
    private val onItemClicked: (OnViEventClick) -> Unit,
) {
    @Composable
    operator fun invoke() {
        // Any item that is not a PaywallBlockItem throws ClassCastException at this cast, before
        // the component is composed.
        NativeArticlePaywallComponent(
            newsDetailListItem as PaywallBlockItem,
            onItemClicked,
        )
    }
}
