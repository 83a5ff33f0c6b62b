package nl.vi.compose.news_detail.composable_views.component.player_profile_block

import nl.vi.feature.articleDetail._native.data.ContentItem
import nl.vi.model.competition.CompetitionItem
import nl.vi.model.player.passport.ClubTeam
import nl.vi.model.player.passport.PlayerPassport
import nl.vi.model.team.Team

/**
 * Sample data for the preview. Ids are set with apply after construction. Both the team and the
 * competition have ids, so tapping either in the preview produces a deeplink toast.
 */
val testPlayerProfileItem = ContentItem(
    type = "playerBlock",
    title = "Spelersprofiel",
    player = PlayerPassport(
        firstName = "André",
        lastName = "Onana",
        dateOfBirth = 828403200000L,
        placeOfBirth = "Nkol Ngok",
        birthCountryCode = "CMR",
        nationality = "Kameroen",
        length = 190L,
        weight = 93L,
        team = ClubTeam(
            team = Team(
                name = "Internazionale",
                abbreviation = "INT",
                countryName = "Itali\u00eb",
                type = "club"
            ).apply { id = "3vo5mpj7catp66nrwwqiuhuup" },
            startOfContract = 1656633600000L,
            competition = CompetitionItem(
                name = "Serie A"
            ).apply { id = "1r097lpxe0xn03ihb7wi98kao" },
            leagueAppearances = 4,
            activeUntil = 24
        )
    ).apply { id = "8kttsnok9bbh7kpy3zz3j2xg5" },
    bodyText = "Meer over A. Onana",
    showBottomLine = true,
    allowMultipleContentLines = true
)
