package nl.vi.compose.nav_host

//define and group the key names for arguments, optional or otherwise, here
sealed class ArgumentKeys(val name: String) {
    /**
     * each name becomes a placeholder in AppNavHostNavigationRoute, so reading an argument back
     * must use this same string
     */
    object CompetitionDetailID : ArgumentKeys("competition_id")

    object MatchDetailID : ArgumentKeys("match_id")

    object TeamDetailID : ArgumentKeys("team_id")
    object TeamDetailTournamentID : ArgumentKeys("tournament_id")

    object PlayerDetailID : ArgumentKeys("player_id")
    object PlayerDetailName : ArgumentKeys("player_name")

    object NewsDetailID : ArgumentKeys("news_id")
    /**
     * shared by the NewsDetail and NewsDetailComponent routes
     */
    object NewsProID : ArgumentKeys("pro")
}
