/*
 * Gives implementors the shared app logger object through a default getter.
 */
package nl.vi.application

import nl.vi.shared.module.logger.AppLogger

interface AppLoggerModule {
    val appLogger get() = AppLogger
}
