/*
 * Holds two error flags; isEmpty() returns true only while both are false.
 */
package nl.vi.feature.stats.match.detail.compose.model

data class MatchDetailMutableDataError(
    val error: Boolean = false,
    val serviceNotAvailable: Boolean = false
) {

    fun isEmpty(): Boolean {
        return this == MatchDetailMutableDataError()
    }
}
