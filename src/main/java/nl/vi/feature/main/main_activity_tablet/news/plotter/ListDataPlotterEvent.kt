/*
 * Defines a closed set of list events, each a data class carrying the values its handler needs, so
 * a when over this type covers every case without an else branch.
 */
package nl.vi.feature.main.main_activity_tablet.news.plotter

import nl.vi.feature.main.mainV2.ui.tabViews.news.proNewsView.proNewsTabView.data.NewsTabItem
import nl.vi.model.match_v2.Match

sealed class ListDataPlotterEvent {

    /**
     * Holds the same fields as ArticleSelected; gridCellID defaults to 0 when a caller omits it.
     */
    data class RecentNewsArticleSelected(
        val id: String, val gridCellID: Int = 0,
        val url: String, val pro: Boolean,
        val tabItem: NewsTabItem,
        val nativelySupported: Boolean
    ) : ListDataPlotterEvent()

    data class GridMatchSelected(val articleID: String, val gridCellID: Int = 0,
                                 val match: Match
    ) : ListDataPlotterEvent()

    data class GridMatchFavoriteSelected(val match: Match) : ListDataPlotterEvent()

    data class BookmarkRemoved(val id: String,
                               val tabItem: NewsTabItem
    ) : ListDataPlotterEvent()

    data class ArticleSelected(
        val id: String, val gridCellID: Int = 0,
        val url: String, val pro: Boolean,
        val tabItem: NewsTabItem,
        val nativelySupported: Boolean
    ) : ListDataPlotterEvent()

    /**
     * Stateless singleton case that serves as the default event.
     */
    object None : ListDataPlotterEvent()
}
