package nl.vi.shared.helper.deep_link_handler_v2.action_delegates

import kotlin.reflect.KProperty

import nl.vi.model.player.SelectionPlayer
import nl.vi.shared.module.delegate_type.ReadOnlyBaseDelegate

/**
 * @param rawUrl is the url that should look like this: vi://player/08280837196285275
 */
class DeeplinkPlayerDataParserDelegate(private val rawUrl: String) : ReadOnlyBaseDelegate<Any?, SelectionPlayer>() {

    // deep link player prefix
    private val DEEPLINK_PLAYER_PREFIX = "vi://player/"

    /**
     * @return SelectionPlayer when url is of type: vi://player/09993084605777287
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): SelectionPlayer {
        // extract player id from deeplink vi://player/<id>
        val playerId = rawUrl.replace(DEEPLINK_PLAYER_PREFIX, "")
        // create a player to navigate to player profile
        return SelectionPlayer().apply { id = playerId } // create player object to pass id to player profile
    }
}
