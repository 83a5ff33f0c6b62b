/*
 * Contract for suspending loads of next or history items, plus a reset.
 */
package nl.vi.compose.match_reverse_paging.paginator

interface ListPaginator {
    suspend fun loadNextItems()
    suspend fun loadHistoryItems()
    fun reset()
}
