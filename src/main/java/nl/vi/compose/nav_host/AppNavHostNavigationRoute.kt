/*
 * Builds NavHost route patterns by appending braced argument placeholders to base routes from
 * AppContentDestination, using key names from ArgumentKeys. Values passed to
 * AppContentDestination.withArgs must follow the same order as these placeholders.
 */
package nl.vi.compose.nav_host

//here we define all actual routes with their argument placeholders
sealed class AppNavHostNavigationRoute(val route: String) {

    /**
     * Takes no arguments, so the pattern is the bare base route.
     */
    object Loading : AppNavHostNavigationRoute(AppContentDestination.Loading.route)


    object CompetitionDetail : AppNavHostNavigationRoute(
        AppContentDestination.CompetitionDetail.route + "/{${ArgumentKeys.CompetitionDetailID.name}}"
    )

    object MatchDetail : AppNavHostNavigationRoute(
        AppContentDestination.MatchDetail.route + "/{${ArgumentKeys.MatchDetailID.name}}"
    )

    /**
     * Example: the pattern is team/{team_id}/{tournament_id}, so withArgs(teamId, tournamentId)
     * must pass the team ID first.
     */
    object TeamDetail : AppNavHostNavigationRoute(
        AppContentDestination.TeamDetail.route + "/{${ArgumentKeys.TeamDetailID.name}}/{${ArgumentKeys.TeamDetailTournamentID.name}}"
    )

    object PlayerDetail : AppNavHostNavigationRoute(
        AppContentDestination.PlayerDetail.route + "/{${ArgumentKeys.PlayerDetailID.name}}/{${ArgumentKeys.PlayerDetailName.name}}"
    )

    object NewsDetail : AppNavHostNavigationRoute(
        AppContentDestination.NewsDetail.route + "/{${ArgumentKeys.NewsDetailID.name}}/{${ArgumentKeys.NewsProID.name}}"
    )

    /**
     * Uses the same two argument keys as NewsDetail; only the base route differs.
     */
    object NewsDetailComponent : AppNavHostNavigationRoute(
        AppContentDestination.NewsDetailComponent.route + "/{${ArgumentKeys.NewsDetailID.name}}/{${ArgumentKeys.NewsProID.name}}"
    )
}
