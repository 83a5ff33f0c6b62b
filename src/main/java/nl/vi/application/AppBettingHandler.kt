/*
 * Gives implementors the shared betting handler object through a default getter.
 */
package nl.vi.application

import nl.vi.shared.module.betting.betting_handler.BettingHandler

interface AppBettingHandler {
    val bettingHandler get() = BettingHandler
}
