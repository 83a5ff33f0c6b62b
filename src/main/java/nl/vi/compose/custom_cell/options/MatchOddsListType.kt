package nl.vi.compose.custom_cell.options

/**
 * Chooses the odds layout; sealed, so checks on it stay exhaustive.
 */
sealed class MatchOddsListType {
    // Header view in Match Detail screen
    object MatchDetailHeader : MatchOddsListType()

    // Match list item or in match list view
    object MatchListItem: MatchOddsListType()
}
