/*
 * Flattens bookmarked grid blocks into one list of grid items, keeping input order, and picks how
 * each block's children are added from the block's node type. Most types tag each child with a
 * GridBlockItemType. Topic-content, single-highlight, default, widget, matches and unlisted types
 * hand off to appendHighLightItems or appendItemsWidget instead.
 */
package nl.vi.extensions

import nl.vi.model.bookmark.GridBlockItem
import nl.vi.model.gridblock.GridBlockItemType
import nl.vi.shared.repositories.NewsRepository
import nl.vi.model.gridblock.GridBlockItem as GridItem

fun java.util.ArrayList<GridBlockItem>.asGridItemList(): ArrayList<GridItem> {
    val updateGridList = java.util.ArrayList<GridItem>()

    forEach {
        val nodeType = it.nodeType
        when {
            nodeType == NewsRepository.NODE_TYPE_GRID_SINGLE_TOPIC -> {
                it.items.forEach { item ->
                    updateGridList.add(item.setGridType(GridBlockItemType.NewsSingleTopicList))
                }
            }
            nodeType == NewsRepository.NODE_TYPE_GRID_TOPIC_CONTENT -> {
                // Only topic children are tagged NewsGridTopicList; every other child goes through
                // appendHighLightItems.
                it.items.forEach { item ->
                    if (item.itemType == NewsRepository.TOPIC_TYPE) {
                        updateGridList.add(item.setGridType(GridBlockItemType.NewsGridTopicList))
                    } else {
                        updateGridList.appendHighLightItems(item)
                    }
                }
            }
            // These three types pass the whole block, not its children, and so do unlisted types
            // in the else branch.
            nodeType == NewsRepository.NODE_TYPE_GRID_DEFAULT ||
                    nodeType == NewsRepository.NODE_TYPE_GRID_WIDGET ||
                    nodeType == NewsRepository.NODE_TYPE_GRID_MATCHES_CONTENT -> {
                updateGridList.appendItemsWidget(item = it)
            }
            // All two-highlight children are tagged NewsGridHighlightDefault, unlike the
            // single-highlight type below.
            nodeType == NewsRepository.NODE_TYPE_GRID_TWO_HIGHLIGHTS -> {
                it.items.forEach { item ->
                    updateGridList.add(item.setGridType(GridBlockItemType.NewsGridHighlightDefault))
                }
            }
            nodeType == NewsRepository.NODE_TYPE_GRID_SINGLE_HIGHLIGHT -> {
                it.items.forEach { item ->
                    updateGridList.appendHighLightItems(item)
                }
            }
            nodeType == NewsRepository.NODE_TYPE_GRID_LIVE_STREAM -> {
                it.items.forEach { item ->
                    updateGridList.add(item.setGridType(GridBlockItemType.NewsGridLiveStream))
                }
            }
            else -> {
                updateGridList.appendItemsWidget(item = it)
            }
        }
    }
    // An empty input gives an empty list.
    return updateGridList
}
