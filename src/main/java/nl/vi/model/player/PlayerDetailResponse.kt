/*
 * Wraps one player, defaulting to an all-default Player when absent.
 */
package nl.vi.model.player

import nl.vi.model.base.BaseResource

data class PlayerDetailResponse(val player: Player = Player()) : BaseResource()
