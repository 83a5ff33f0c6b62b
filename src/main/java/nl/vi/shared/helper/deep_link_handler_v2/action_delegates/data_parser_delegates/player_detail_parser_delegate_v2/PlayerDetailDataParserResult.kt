package nl.vi.shared.helper.deep_link_handler_v2.action_delegates.data_parser_delegates.player_detail_parser_delegate_v2

import nl.vi.model.player.SelectionPlayer

/**
 * This data class using to specified which screen is the next navigation target.
 *
 * @constructor Create Deeplink Player detail data parser result v2
 */
data class PlayerDetailDataParserResult(
    val player: SelectionPlayer,
    val navigateToCareer: Boolean? = null,
    val navigateToNews: Boolean? = null
)
