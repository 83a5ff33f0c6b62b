package nl.vi.extensions

import java.util.concurrent.ConcurrentLinkedQueue

import nl.vi.model.match_v2.Match

/**
 * Use to check whether a concurrent collection contains a match with the same id
 * as [match] or not.
 */
fun ConcurrentLinkedQueue<Match>?.containsMatch(match: Match): Boolean {
    if (this == null || isEmpty())
        return false

    // Iteration is weakly consistent, so matches added or removed meanwhile may or may not be
    // seen.
    forEach { matchInCollection ->
        if (matchInCollection.id == match.id) {
            return true
        }
    }

    return false
}
