/*
 * Carries the link of a clicked odd, empty by default.
 */
package nl.vi.model.betting

data class OddsClicked(
    val url: String = ""
)
