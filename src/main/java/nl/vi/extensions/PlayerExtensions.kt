/*
 * Builds a player-detail deeplink from a Player.
 */
package nl.vi.extensions

import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.feature.main.mainV2.data.AppNavigationRoute
import nl.vi.model.player.Player

/**
 * Returns null when the id is null or blank. Otherwise it returns the PlayerDetail route followed
 * by "/" and the id.
 */
fun Player.asPlayerDetailDeeplinkRoute() = id?.let { viEventID ->
    if (viEventID.isNotBlank()) {
        OnViEventClick.Deeplink("${AppNavigationRoute.PlayerDetail.route}/$viEventID")
    } else {
        null
    }
}
