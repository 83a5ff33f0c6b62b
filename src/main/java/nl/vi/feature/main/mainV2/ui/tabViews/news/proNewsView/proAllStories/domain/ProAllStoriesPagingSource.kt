/*
 * Loads pages of grid items for the pro stories list, using a Long key that is passed to the
 * repository as before. Each load checks the network, fetches grid blocks and flattens them into
 * GridBlockItems typed by each block's node type. The next key is the date of the last flattened
 * item, and there is never a previous page. The onCompleted callback gets the item count and any
 * error alongside the result returned to Paging.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.news.proNewsView.proAllStories.domain

import androidx.paging.PagingSource
import androidx.paging.PagingState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nl.vi.application.AppUtilities
import nl.vi.core.pagingSource.checkIfNetworkIsAvailable
import nl.vi.extensions.appendHighLightItems
import nl.vi.extensions.appendItemsWidget
import nl.vi.feature.main.mainV2.data.RequestException
import nl.vi.model.gridblock.GridBlockItem
import nl.vi.model.gridblock.GridBlockItemType
import nl.vi.shared.repositories.NewsRepository
import repositories.ViRepositories

class ProAllStoriesPagingSource(val onCompleted: (Int, RequestException?) -> Unit) :
    PagingSource<Long, GridBlockItem>(), ViRepositories, AppUtilities {
    /**
     * Starting key when Paging gives none, and also the refresh key, so a refresh restarts from
     * the same key as the first load.
     */
    private var pagingDefaultKey: Long = 0
    /**
     * Lets Paging load the same key again, such as the refresh key repeating the initial key.
     */
    override val keyReuseSupported = true

    override suspend fun load(params: LoadParams<Long>): LoadResult<Long, GridBlockItem> {
        return try {
            // A non-null result means no network; a null throwable message becomes the text "null"
            // through toString.
            val previousError = checkIfNetworkIsAvailable<Long, GridBlockItem>()

            if (previousError != null) {
                onCompleted(0, RequestException(previousError.throwable.message.toString(), false))
                return previousError
            }

            // The key is null on the first load.
            val page = params.key ?: pagingDefaultKey
            val items = arrayListOf<GridBlockItem>()
            val res =
                proRepository.getProList(
                    before = page
                )

            // A failed response is thrown so the catch below reports it; a missing error message
            // becomes an empty string.
            if (res.requestFailed){
                throw RequestException(res.error?.message ?: "", res.isServiceUnavailable)
            }

            // Blocks are flattened in their received order, so the output keeps the server's block
            // order.
            res.gridBlocks.forEach { gridBlock ->
                when (gridBlock.nodeType) {
                    NewsRepository.NODE_TYPE_GRID_SINGLE_HIGHLIGHT -> {
                        gridBlock.items.forEach { gridBlockItem ->
                            items.appendHighLightItems(gridBlockItem)
                        }
                    }

                    NewsRepository.NODE_TYPE_GRID_SINGLE_TOPIC -> {
                        gridBlock.items.forEach { gridBlockItem ->
                            items.add(
                                gridBlockItem.setGridType(
                                    GridBlockItemType.NewsSingleTopicList
                                )
                            )
                        }
                    }

                    NewsRepository.NODE_TYPE_GRID_TWO_HIGHLIGHTS -> {
                        gridBlock.items.forEach { gridBlockItem ->
                            items.add(
                                gridBlockItem.setGridType(
                                    GridBlockItemType.NewsGridHighlightDefault
                                )
                            )
                        }
                    }

                    NewsRepository.NODE_TYPE_GRID_LIVE_STREAM -> {
                        gridBlock.items.forEach { gridBlockItem ->
                            items.add(
                                gridBlockItem.setGridType(
                                    GridBlockItemType.NewsGridLiveStream
                                )
                            )
                        }
                    }

                    // These block types are passed whole to appendItemsWidget, the same as unknown
                    // types in the else branch.
                    NewsRepository.NODE_TYPE_GRID_DEFAULT, NewsRepository.NODE_TYPE_GRID_WIDGET, NewsRepository.NODE_TYPE_GRID_MATCHES_CONTENT -> {
                        items.appendItemsWidget(
                            item = gridBlock
                        )
                    }

                    // Topic content mixes row kinds: items of TOPIC_TYPE become topic list rows,
                    // and all other items are appended as highlights.
                    NewsRepository.NODE_TYPE_GRID_TOPIC_CONTENT -> {
                        gridBlock.items.forEach { gridBlockItem ->
                            if (gridBlockItem.itemType == NewsRepository.TOPIC_TYPE) {
                                items.add(
                                    gridBlockItem.setGridType(
                                        GridBlockItemType.NewsGridTopicList
                                    )
                                )
                            } else {
                                items.appendHighLightItems(gridBlockItem)
                            }
                        }
                    }

                    else -> {
                        items.appendItemsWidget(
                            item = gridBlock
                        )
                    }
                }
            }

            // The last item's date is the key for the next page; an empty page ends the list.
            val nextKey = items.lastOrNull()?.date

            // On success the callback runs directly in the load's context, before the page is
            // returned.
            onCompleted(items.size, null)

            return LoadResult.Page(
                data = items,
                prevKey = null,
                nextKey = nextKey
            )
        } catch (exception: RequestException) {
            // On failure the callback is posted to the main dispatcher in a new scope, so it may
            // run after the Error result is returned.
            CoroutineScope(Dispatchers.Main).launch {
                onCompleted(0, exception)
            }
            return LoadResult.Error(exception)

        }
    }

    /**
     * The paging state is ignored, so a refresh does not resume near the current scroll position.
     */
    override fun getRefreshKey(state: PagingState<Long, GridBlockItem>): Long? {
        return pagingDefaultKey
    }
}
