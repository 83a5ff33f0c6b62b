/*
 * Registers navigation destinations whose route arguments are declared as strings, read from the
 * back stack entry and handed to the content lambda. The route passed in must contain a
 * placeholder for each declared argument. A private helper turns a missing arguments bundle or a
 * missing key into an empty string, so content never receives null.
 */
package nl.vi.feature.main.mainV2.domain

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument

/**
 * Returns an empty string when the entry has no arguments bundle or lacks the named key.
 */
private fun NavBackStackEntry.stringArgument(name: String): String =
    arguments?.getString(name).orEmpty()

/**
 * For routes with a single id placeholder; content receives the entry and then the id.
 */
fun NavGraphBuilder.navGraphComposableWithID(
    route: String,
    deepLinks: List<NavDeepLink> = emptyList(),
    content: @Composable (NavBackStackEntry, String) -> Unit
) {
    composable(
        route = route,
        arguments = listOf(navArgument("id") { type = NavType.StringType }),
        deepLinks = deepLinks
    ) { backStackEntry ->
        content(backStackEntry, backStackEntry.stringArgument("id"))
    }
}

/**
 * Works like the id variant but declares and reads an argument named url.
 */
fun NavGraphBuilder.navGraphComposableWithURL(
    route: String,
    deepLinks: List<NavDeepLink> = emptyList(),
    content: @Composable (NavBackStackEntry, String) -> Unit
) {
    composable(
        route = route,
        arguments = listOf(navArgument("url") { type = NavType.StringType }),
        deepLinks = deepLinks
    ) { backStackEntry ->
        content(backStackEntry, backStackEntry.stringArgument("url"))
    }
}

/**
 * Declares id and viewID; content receives them in that order after the entry.
 */
fun NavGraphBuilder.navGraphComposableWithIDAndViewID(
    route: String,
    deepLinks: List<NavDeepLink> = emptyList(),
    content: @Composable (NavBackStackEntry, String, String) -> Unit
) {
    composable(
        route = route,
        arguments = listOf(
            navArgument("id") { type = NavType.StringType },
            navArgument("viewID") { type = NavType.StringType }
        ),
        deepLinks = deepLinks
    ) { backStackEntry ->
        content(backStackEntry, backStackEntry.stringArgument("id"), backStackEntry.stringArgument("viewID"))
    }
}

/**
 * Declares id, tournament and viewID, and content receives them in that order after the entry. All
 * three are plain strings, so swapped lambda parameters would compile and silently mix up the
 * values.
 */
fun NavGraphBuilder.navGraphComposableWithCompetitionIDAndTournamentID(
    route: String,
    deepLinks: List<NavDeepLink> = emptyList(),
    content: @Composable (NavBackStackEntry, String, String, String) -> Unit
) {
    composable(
        route = route,
        arguments = listOf(
            navArgument("id") { type = NavType.StringType },
            navArgument("tournament") { type = NavType.StringType },
            navArgument("viewID") { type = NavType.StringType }
        ),
        deepLinks = deepLinks
    ) { backStackEntry ->
        content(
            backStackEntry,
            backStackEntry.stringArgument("id"),
            backStackEntry.stringArgument("tournament"),
            backStackEntry.stringArgument("viewID")
        )
    }
}
