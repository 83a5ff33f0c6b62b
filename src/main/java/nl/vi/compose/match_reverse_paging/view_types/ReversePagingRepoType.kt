/*
 * Picks no reverse-paging source, or one competition by tournament ID.
 */
package nl.vi.compose.match_reverse_paging.view_types

sealed class ReversePagingRepoType{
    object None: ReversePagingRepoType()
    data class Competition(val tournamentID: String) : ReversePagingRepoType()
}
