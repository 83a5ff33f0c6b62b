package nl.vi.shared.helper.deep_link_handler_v2.action_delegates.data_parser_delegates.competition_detail_parser_delegate

import nl.vi.model.competition.CompetitionItem

/**
 * This data class using to specified which screen is the next navigation target.
 *
 * @constructor Create Deeplink competition detail data parser result
 */
data class CompetitionDetailDataParserResult(
    val competitionItem: CompetitionItem,
    val navigateToStanding: Boolean = false,
    val navigateToRanking: Boolean = false,
    val navigateToNews: Boolean = false
)
