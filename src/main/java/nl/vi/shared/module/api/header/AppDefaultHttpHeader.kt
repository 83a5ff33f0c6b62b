package nl.vi.shared.module.api.header

/**
 * Use the app default http header
 */
class AppDefaultHttpHeader {
    companion object {
        /**
         * Builds a new read-only map on each call; CustomInterceptor adds these headers to every
         * request.
         */
        fun get(): Map<String, String> {
            return mapOf(
                HeaderKeys.USER_AGENT_KEY to HeaderValues.APP_USER_AGENT_VALUE
            )
        }
    }
}
