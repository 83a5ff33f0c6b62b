/*
 * Wraps one PlayerPassport, defaulting to an empty passport when absent.
 */
package nl.vi.model.player.passport

import nl.vi.model.base.BaseResource

data class PlayerPassportResponse(
        val passport: PlayerPassport = PlayerPassport()) :BaseResource()
