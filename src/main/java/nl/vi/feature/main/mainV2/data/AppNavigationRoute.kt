package nl.vi.feature.main.mainV2.data

sealed class AppNavigationRoute(val route: String) {

    /**
     * Appends each argument after a slash, in the order given and with no encoding. For example,
     * TeamDetail.withArguments("12", "x") yields team/12/x, and with no arguments the route comes
     * back unchanged.
     */
    fun withArguments(vararg args: String): String {
        return buildString {
            append(route)
            args.forEach { append("/$it") }
        }
    }

    object ViMediaArticle : AppNavigationRoute("vi://media")
    object ViExternal : AppNavigationRoute("vi://external?url=")
    object ViNativeProArticle : AppNavigationRoute("vi://pro")
    object ViNativeArticle : AppNavigationRoute("vi://article")
    object ViWebArticle : AppNavigationRoute("vi://article/web")
    object ViPageArticle : AppNavigationRoute("vi://page")
    object ViAudio : AppNavigationRoute("vi://audio")
    object ViVideo : AppNavigationRoute("vi://video")
    object ViMatchDetail : AppNavigationRoute("vi://match")
    object ViCompetitionDetail : AppNavigationRoute("vi://competition")
    object ViPlayerDetail : AppNavigationRoute("vi://player")
    object ViTeamDetail : AppNavigationRoute("vi://team")
    object ViMainScreen : AppNavigationRoute("vi://main")
    /**
     * Has the same route string as ViMediaArticle, so a match on the route alone cannot tell the
     * two apart.
     */
    object ViMediaAll : AppNavigationRoute("vi://media")

    object TeamDetail : AppNavigationRoute("team")
    object PlayerDetail : AppNavigationRoute("player")
    object MatchDetail : AppNavigationRoute("match")
    object CompetitionDetail : AppNavigationRoute("competition")
    object MyViLinksCompetitionsList : AppNavigationRoute("vilinks/competitions/list")
    object MyViLinksTeamsList : AppNavigationRoute("vilinks/teams/list")
    object NativeProArticle : AppNavigationRoute("pro")
    object PageArticle : AppNavigationRoute("page")
    object NativeArticle : AppNavigationRoute("article")
    object WebArticle : AppNavigationRoute("article/web")
    object MediaArticle : AppNavigationRoute("media")
    object Settings : AppNavigationRoute("settings")
}
