/*
 * Defines the team list nav host's two destinations and builds route strings from them.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViLinks.ui.myViLinksTeamList.data

internal sealed class MyViLinksTeamViewNavHostRoutes(
    val route: String
) {
    object Competitions : MyViLinksTeamViewNavHostRoutes(route = "competitions")
    object Teams : MyViLinksTeamViewNavHostRoutes(route = "teams")

    /**
     * Appends each argument after a slash, so Teams.withArguments("a", "b") gives "teams/a/b" and
     * no arguments gives just the route.
     */
    fun withArguments(vararg args: String): String {
        return buildString {
            append(route)
            args.forEach { arg ->
                append("/$arg")
            }
        }
    }
}
