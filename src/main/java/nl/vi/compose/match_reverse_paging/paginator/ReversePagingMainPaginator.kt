/*
 * Base paginator tracking separate future and history keys from one shared initial key.
 */
package nl.vi.compose.match_reverse_paging.paginator

abstract class ReversePagingMainPaginator<Key>(private val initialKey: Key) : ListPaginator {

    internal var isMakingRequest = false
    internal var currentFutureKey = initialKey
    internal var currentHistoryKey = initialKey

    /**
     * Restores both keys only; isMakingRequest is left as is.
     */
    override fun reset() {
        currentFutureKey = initialKey
        currentHistoryKey = initialKey
    }
}
