package nl.vi.shared.helper.deep_link_handler_v2.action_delegates.data_parser_delegates.base

import nl.vi.application.AppUtilities
import nl.vi.shared.module.delegate_type.ReadOnlyProperty

abstract class BaseDetailParserDelegate<T> : ReadOnlyProperty<Any?, T>, AppUtilities {

    // detail navigation screen path
    protected val navigateToMatchesPath: String = "/matches"
    protected val navigateToNewsPath: String = "/news"

    /**
     * Log message to default logging target, prefixed with the delegate's class name
     *
     * @param message text to log
     */
    fun log(message: String) {
        // The class reference resolves to the runtime subclass, so each delegate tags its own
        // lines, e.g. "[DeeplinkCompetitionDetailDataParserDelegate] - raw value: 7".
        appLogger.log("[${this@BaseDetailParserDelegate::class.java.simpleName}] - $message")
    }
}
