/*
 * Int codes for card severity, running from YELLOW at 0 to RED at 2.
 */
package nl.vi.model.match_v2.constant

object CardSeverity {
    const val YELLOW = 0
    const val SECOND_YELLOW = 1
    const val RED = 2
}
