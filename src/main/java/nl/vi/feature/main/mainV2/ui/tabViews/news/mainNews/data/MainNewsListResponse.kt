/*
 * Carries a mutable list of grid block items, which is empty by default.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.news.mainNews.data

import java.util.ArrayList

import nl.vi.model.gridblock.GridBlockItem

data class MainNewsListResponse(
    val list: ArrayList<GridBlockItem> = arrayListOf()
)
