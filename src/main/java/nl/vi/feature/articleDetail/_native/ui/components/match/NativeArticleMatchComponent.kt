/*
 * Renders an article's match block as a full-width column of match rows. The public composable
 * wraps the block's match list in a lambda and hands it, with the click callback, to the private
 * composable. That composable reads the list once, picks a row type for each match and sends every
 * row click back as a MatchDetail event carrying that match.
 */
package nl.vi.feature.articleDetail._native.ui.components.match

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import nl.vi.compose.news_detail.model.view_list_item.MatchBlockItem
import nl.vi.core.constant.padding_4
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.feature.articleDetail._native.ui.components.match.items.NativeArticleGenericMatchView
import nl.vi.feature.articleDetail._native.ui.components.match.items.NativeArticleMatchWithOdds
import nl.vi.model.match_v2.match_state_flow.MatchStateFlow

@Composable
fun NativeArticleMatchComponent(
    MatchBlockItem: MatchBlockItem,
    onItemClicked: (OnViEventClick) -> Unit,
) {
    // The list is read only when PlotNativeArticleMatches calls this lambda, not here.
    val predicate = { MatchBlockItem.item.matchStateFlowList }

    PlotNativeArticleMatches(predicate, onItemClicked)
}

@Composable
private fun PlotNativeArticleMatches(
    matches: () -> List<MatchStateFlow>,
    onItemClicked: (OnViEventClick) -> Unit,
) {
    val items = matches()

    // An empty list draws nothing at all, not even an empty Column.
    if (items.isEmpty()) return

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(padding_4),
    ) {
        items.forEach {
            // A match with any odds gets the odds row; a match with no odds gets the generic row.
            if (it.odds.isNotEmpty()) {
                NativeArticleMatchWithOdds(
                    match = { it },
                    onItemClicked = { onItemClicked(OnViEventClick.MatchDetail(it)) },
                )
            } else {
                NativeArticleGenericMatchView(
                    match = { it },
                    onItemClicked = { onItemClicked(OnViEventClick.MatchDetail(it)) },
                )
            }
        }
    }

}
