package nl.vi.compose.nav_host

//here we define all destinations that we can navigate to
//we define the routes here that will be used with the NavHost composable
sealed class AppContentDestination(val route: String) {

    object Loading : AppContentDestination("loading")
    object None : AppContentDestination("none")


    object CompetitionDetail : AppContentDestination("competition")
    object MatchDetail : AppContentDestination("match")
    object TeamDetail : AppContentDestination("team")
    object PlayerDetail : AppContentDestination("player")
    object NewsDetail : AppContentDestination("news")
    object NewsDetailComponent : AppContentDestination("news_detail")

    /**
     * appends each arg after a slash in the given order, so MatchDetail.withArgs("42") gives
     * "match/42", and no args gives the bare route. Args are not escaped, so one containing "/"
     * adds extra segments.
     */
    fun withArgs(vararg args: String): String {
        return buildString {
            append(route)
            args.forEach { arg ->
                append("/$arg")
            }
        }
    }
}
