/*
 * Builds a sample "playerBlock" content item for previews. It holds a passport whose club team
 * links to a competition.
 */
package nl.vi.compose.news_detail.composable_views.component.player_profile_block

import nl.vi.feature.articleDetail._native.data.ContentItem
import nl.vi.model.competition.CompetitionItem
import nl.vi.model.player.passport.ClubTeam
import nl.vi.model.player.passport.PlayerPassport
import nl.vi.model.team.Team

/**
 * Ids are set with apply after each object is built. The competition id matters because
 * PlayerProfileComponent sends a competition deeplink only when that id is non-null.
 */
val testPlayerProfileItem = ContentItem(
    _type = "playerBlock",
    _title = "Spelersprofiel",
    _player = PlayerPassport(
        _firstName = "André",
        _lastName = "Onana",
        _birthDate = 828403200000L,
        _birthPlace = "Nkol Ngok",
        _nationality = "CMR",
        _country = "Kameroen",
        _height = 190L,
        _weight = 93L,
        _clubTeam = ClubTeam(
            _team = Team(
                _name = "Internazionale",
                _shortName = "INT",
                _countryName = "Itali\u00eb",
                _teamType = "club"
            ).apply { id = "3vo5mpj7catp66nrwwqiuhuup" },
            _activeSince = 1656633600000L,
            _competition = CompetitionItem(
                _name = "Serie A"
            ).apply { id = "1r097lpxe0xn03ihb7wi98kao" }
        )
    ).apply { id = "8kttsnok9bbh7kpy3zz3j2xg5" },
    _linkText = "Meer over A. Onana"
)
