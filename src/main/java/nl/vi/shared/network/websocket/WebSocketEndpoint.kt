/*
 * Holds websocket URLs built from paths with brace placeholders, and the two getters fill in a
 * tournament or match ID by plain text replacement.
 */
package nl.vi.shared.network.websocket

import nl.vi.extensions.asWebSocketURL

class WebSocketEndpoint {

    companion object {
        /**
         * The getters only work if these tokens survive asWebSocketURL unchanged.
         */
        private const val TOURNAMENT_ID = "{tournament_id}"
        private const val MATCH_ID = "{match_id}"

        val STANDING = "/standing/$TOURNAMENT_ID".asWebSocketURL()
        val MATCH = "/match/$MATCH_ID".asWebSocketURL()
        val MATCHES = "/matches".asWebSocketURL()

        fun getStandingEndpoint(tournamentID: String) : String = STANDING.replace(TOURNAMENT_ID, tournamentID)
        fun getMatchEndpoint(matchID: String) : String = MATCH.replace(MATCH_ID, matchID)
    }

}
