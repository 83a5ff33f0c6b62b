/*
 * Tests whether a MyViMatch shares its id with the MatchStateFlow fixed at construction; no other
 * field is compared.
 */
package nl.vi.shared.db.my_vi_matches.domain

import nl.vi.model.match_v2.match_state_flow.MatchStateFlow
import nl.vi.shared.db.my_vi_matches.data.MyViMatch

internal class AddTeamMatchesPredicate(private val matchFound: MatchStateFlow): (MyViMatch) -> Boolean  {
    override fun invoke(match: MyViMatch): Boolean {
        return match.id == matchFound.id
    }

}
