/*
 * Tags a GridBlockItem as either a marketing highlight or any other kind, so a when over both
 * cases stays exhaustive.
 */
package nl.vi.model.gridblock

sealed class GridBlockExceptionCheck {
    data class MarketingHighlight(val item: GridBlockItem) : GridBlockExceptionCheck()
    data class Other(val item: GridBlockItem) : GridBlockExceptionCheck()
}
