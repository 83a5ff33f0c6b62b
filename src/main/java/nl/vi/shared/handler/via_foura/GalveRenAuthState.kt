/*
 * Immutable login state; the defaults mean not logged in, phone verification still required, and
 * idle.
 */
package nl.vi.shared.handler.via_foura

data class GalveRenAuthState(
    val isLoggedIn: Boolean = false,
    val mustVerifiedPhone: Boolean = true,
    val isProcessing: Boolean = false
)
