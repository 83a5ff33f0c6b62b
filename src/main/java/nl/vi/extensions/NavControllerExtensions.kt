/*
 * Adds NavController extensions that navigate to a route, optionally clearing the back stack, and
 * log exceptions instead of throwing them.
 */
package nl.vi.extensions

import androidx.navigation.NavController
import nl.vi.shared.module.logger.AppLogger

/**
 * Navigate to given view (basic navigation)
 */
fun NavController.navigateToView(route: String) {
    try {
        navigate(route)
    } catch (e: Exception) {
        // Failures such as an unknown route are only logged, so callers get no signal that
        // navigation did not happen.
        AppLogger.log("[navigateToView extension] - error navigating to page cause: ${e.message}")
    }
}

/**
 * Navigate to given view and clear backstack
 */
fun NavController.navigateToViewAndClearBackStack(
    route: String
) {
    try {
        navigate(route) {
            // Pops entries above the root graph before navigating, removing earlier destinations.
            popUpTo(graph.id)
        }
    } catch (e: Exception) {
        AppLogger.log("[navigateToView extension] - error navigating to page cause: ${e.message}")
    }
}
