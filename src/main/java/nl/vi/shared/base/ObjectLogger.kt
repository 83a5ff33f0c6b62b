/*
 * Gives non-Android classes a log helper tagged with their runtime class name.
 */
package nl.vi.shared.base

import nl.vi.application.AppLoggerModule

abstract class ObjectLogger : AppLoggerModule {
    fun log(message: String) {
        appLogger.log("[${javaClass.simpleName}] - $message")
    }
}
