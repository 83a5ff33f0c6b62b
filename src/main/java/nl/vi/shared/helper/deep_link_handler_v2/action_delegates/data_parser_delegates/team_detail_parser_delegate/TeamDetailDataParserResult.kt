/*
 * Holds the parsed team plus optional tab flags, where null means that tab was not requested.
 */
package nl.vi.shared.helper.deep_link_handler_v2.action_delegates.data_parser_delegates.team_detail_parser_delegate

import nl.vi.model.team.Team

data class TeamDetailDataParserResult(
    val team: Team,
    val navigateToSelection: Boolean? = null,
    val navigateToNews: Boolean? = null
)
