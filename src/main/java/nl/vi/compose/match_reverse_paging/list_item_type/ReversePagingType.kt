/*
 * Names the two paging directions: future items and history items.
 */
package nl.vi.compose.match_reverse_paging.list_item_type

sealed class ReversePagingType {
    object Future : ReversePagingType()
    object History : ReversePagingType()
}
