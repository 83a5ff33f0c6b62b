/*
 * Declares an empty singleton object with no members or state.
 */
package nl.vi.shared.handler

object AuthorizationHandler
