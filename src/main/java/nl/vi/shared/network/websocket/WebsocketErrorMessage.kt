/*
 * Groups websocket error-message strings as compile-time constants in one object, so each text is
 * defined in one place.
 */
package nl.vi.shared.network.websocket

object WebsocketErrorMessage {
    const val CONNECTION_INTERRUPTION_ERROR_MESSAGE = "software caused connection abort"
    const val UNABLE_TO_CLOSE_CONNECTION_ERROR_MESSAGE = "Unable to close connection"
    const val UNABLE_TO_CONNECT_ERROR_MESSAGE = "no address associated with hostname"
    const val INTERNAL_500_ERROR = "500 (internal)"
}
