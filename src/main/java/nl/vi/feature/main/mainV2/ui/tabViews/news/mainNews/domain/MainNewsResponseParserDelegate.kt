/*
 * Turns the server's grid blocks into the flat list of typed grid items the main news screen
 * renders, rebuilding it on every read of the delegated property. It first reads the blocks
 * through MainNewsAdsItemDelegate, so ad placeholders are already interleaved, then walks that
 * list in order. Placeholders become ad list items, and every other block is expanded by its node
 * type into zero or more items, each tagged with a GridBlockItemType. Input uses the bookmark
 * GridBlockItem model and output the gridblock one.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.news.mainNews.domain

import nl.vi.application.AppAuthentication
import nl.vi.compose.util.miniPlayerMediaManager
import nl.vi.extensions.appendHighLightItems
import nl.vi.extensions.appendItemsWidget
import nl.vi.extensions.asAdsListItem
import nl.vi.model.gridblock.GridBlockItem
import nl.vi.model.gridblock.GridBlockItemType
import nl.vi.shared.module.delegate_type.ReadOnlyProperty
import nl.vi.shared.repositories.NewsRepository
import kotlin.reflect.KProperty

class MainNewsResponseParserDelegate(
    private val responseItemList: List<nl.vi.model.bookmark.GridBlockItem>
) : ReadOnlyProperty<Any?, List<nl.vi.model.gridblock.GridBlockItem>>, AppAuthentication {

    override fun getValue(
        thisRef: Any?,
        property: KProperty<*>
    ): List<nl.vi.model.gridblock.GridBlockItem> {
        // An empty response returns an empty list without invoking the ads delegate at all.
        return if (responseItemList.isEmpty()) {
            emptyList()
        } else {
            // Delegated local: the ad interleaving is computed here, at its single read by the
            // loop below.
            val listWithAds by MainNewsAdsItemDelegate(responseItemList)
            val gridBlockItemList = arrayListOf<nl.vi.model.gridblock.GridBlockItem>()
            listWithAds.forEach {
                // A placement other than -1 marks an ad placeholder (the ads delegate sets 1 to
                // 5); when asAdsListItem returns null, that slot is dropped from the output.
                if (it.adsPlacement != -1) {
                    it.asAdsListItem(
                        adsPlacement = it.adsPlacement
                    )?.let { it1 -> gridBlockItemList.add(it1) }
                } else {
                    // Every branch appends in input order, so block order is kept while one block
                    // can expand into several items or none.
                    when (it.nodeType) {
                        // In the single-topic, topic-content, two-highlights, single-highlight and
                        // live-stream branches, an item of ITEM_TYPE_MARKETING_HIGHLIGHT is tagged
                        // NewsGridMarketingHighlight before any other check.
                        NewsRepository.NODE_TYPE_GRID_SINGLE_TOPIC -> {
                            it.items.forEach { singleItem ->
                                if (singleItem.itemType == NewsRepository.ITEM_TYPE_MARKETING_HIGHLIGHT) {
                                    gridBlockItemList.add(
                                        singleItem.setGridType(GridBlockItemType.NewsGridMarketingHighlight)
                                    )
                                } else {
                                    gridBlockItemList.add(
                                        singleItem.setGridType(GridBlockItemType.NewsSingleTopicList)
                                    )
                                }
                            }
                        }
                        NewsRepository.NODE_TYPE_GRID_TOPIC_CONTENT -> {
                            it.items.forEach { singleItem ->
                                if (singleItem.itemType == NewsRepository.ITEM_TYPE_MARKETING_HIGHLIGHT) {
                                    gridBlockItemList.add(
                                        singleItem.setGridType(GridBlockItemType.NewsGridMarketingHighlight)
                                    )
                                } else {
                                    // Within topic content, topic items become topic list entries
                                    // and anything else is handed to appendHighLightItems, which
                                    // decides how it is added.
                                    if (singleItem.itemType == NewsRepository.TOPIC_TYPE) {
                                        gridBlockItemList.add(
                                            singleItem.setGridType(GridBlockItemType.NewsGridTopicList)
                                        )
                                    } else {
                                        gridBlockItemList.appendHighLightItems(singleItem)
                                    }
                                }
                            }
                        }
                        // Default, widget and matches blocks are passed whole to appendItemsWidget
                        // with its first argument left at its default, unlike the fallback branch.
                        NewsRepository.NODE_TYPE_GRID_DEFAULT -> {
                            gridBlockItemList.appendItemsWidget(item = it)
                        }
                        NewsRepository.NODE_TYPE_GRID_WIDGET -> {
                            gridBlockItemList.appendItemsWidget(item = it)
                        }
                        NewsRepository.NODE_TYPE_GRID_MATCHES_CONTENT -> {
                            gridBlockItemList.appendItemsWidget(item = it)
                        }
                        NewsRepository.NODE_TYPE_GRID_TWO_HIGHLIGHTS -> {
                            it.items.forEach { singleItem ->
                                if (singleItem.itemType == NewsRepository.ITEM_TYPE_MARKETING_HIGHLIGHT) {
                                    gridBlockItemList.add(
                                        singleItem.setGridType(GridBlockItemType.NewsGridMarketingHighlight)
                                    )
                                } else {
                                    gridBlockItemList.add(
                                        singleItem.setGridType(GridBlockItemType.NewsGridHighlightDefault)
                                    )
                                }
                            }
                        }
                        NewsRepository.NODE_TYPE_GRID_SINGLE_HIGHLIGHT -> {
                            it.items.forEach { singleItem ->
                                if (singleItem.itemType == NewsRepository.ITEM_TYPE_MARKETING_HIGHLIGHT) {
                                    gridBlockItemList.add(
                                        singleItem.setGridType(GridBlockItemType.NewsGridMarketingHighlight)
                                    )
                                } else {
                                    gridBlockItemList.appendHighLightItems(singleItem)
                                }
                            }
                        }
                        // Each non-marketing live stream item also pushes its video id and title
                        // to miniPlayerMediaManager during parsing, once per item in order, so
                        // this call repeats every time the property is read.
                        NewsRepository.NODE_TYPE_GRID_LIVE_STREAM -> {
                            it.items.forEach { singleItem ->
                                val gridItemType = when {
                                    singleItem.itemType == NewsRepository.ITEM_TYPE_MARKETING_HIGHLIGHT -> {
                                        GridBlockItemType.NewsGridMarketingHighlight
                                    }
                                    else -> {
                                        miniPlayerMediaManager.setLiveStreamState(
                                            videoID = singleItem.videoId,
                                            title = singleItem.title,
                                        )
                                        GridBlockItemType.NewsGridLiveStream
                                    }
                                }
                                gridBlockItemList.add(singleItem.setGridType(gridItemType))
                            }
                        }
                        else -> {
                            // Any node type not listed above still goes through appendItemsWidget,
                            // with false passed as its first argument.
                            gridBlockItemList.appendItemsWidget(false, it)
                        }
                    }
                }
            }
            gridBlockItemList
        }
    }

}
