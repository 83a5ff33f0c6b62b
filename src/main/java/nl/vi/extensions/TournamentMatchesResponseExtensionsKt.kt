/*
 * Deduplicates a page of tournament matches against a list the caller owns, and mutates that list
 * by appending newly seen matches.
 */
package nl.vi.extensions

import nl.vi.model.match_v2.Match
import nl.vi.model.match_v2.TournamentMatchesResponse

fun TournamentMatchesResponse.removeAllDuplicates(
    matchesList: ArrayList<Match>,
): TournamentMatchesResponse {
    // On a failed request, returns an empty response if matches were already collected, else the
    // failed response itself.
    return if (requestFailed) {
        if (matchesList.isNotEmpty()) {
            TournamentMatchesResponse()
        } else {
            this
        }
    } else {
        if (matchesList.isEmpty()) {
            matchesList.addAll(matchList)
            TournamentMatchesResponse(
                matchList = matchesList
            )
        } else {
            val distinctList = ArrayList<Match>()
            // Each new match also goes into the accumulator, so repeats within this page are
            // dropped as well.
            for (matchFound in matchList) {
                if (matchesList.listContainsMatch(matchFound).not()) {
                    distinctList.add(matchFound)
                    matchesList.add(matchFound)
                }
            }
            TournamentMatchesResponse(
                matchList = distinctList
            )
        }
    }
}
