package nl.vi.compose.news_detail.composable_views.component.matches_views

import java.time.LocalDateTime
import kotlin.collections.arrayListOf
import nl.vi.extensions.asEpochSeconds
import nl.vi.model.betting.OddSet
import nl.vi.model.betting.Odds
import nl.vi.model.match_v2.Match
import nl.vi.model.match_v2.match_competition.MatchCompetition
import nl.vi.model.team.Team

/**
 * All four samples share the same match, team and competition IDs. They differ only in startTime,
 * status, minute and odds. startTime 1674932400 is 19:00 UTC on the day given in date, so this one
 * stays fixed in the past.
 */
val testNewsMatchPlayed: Match =
    Match(
        competition = MatchCompetition(name = "Eredivisie", country = "NLD", id = 1).apply { id = "akmkihra9ruad09ljapsm84b3" },
        awayTeam =
        Team(name = "Vitesse", shortName = "VIT", type = "club", national = "Nederland").apply {
            id = "6hsriqr3ybvyg94w2k19oal50"
        },
        homeTeam =
        Team(name = "SC Heerenveen", shortName = "HEE", type = "club", national = "Nederland").apply {
            id = "4vd2t5schmvvufrfib7f2vjdf"
        },
        startTime = 1674932400L,
        matchDay = 19,
        status = 2,
        date = "2023-01-28Z",
        postponed = false,
        homeScore = 1,
        awayScore = 3,
        minute = 14,
        round = 8,
    ).apply { id = "3jzmgm8xrvlo5zg68kuaav6s4" }

/**
 * This is the only sample with odds, so PlotMatches shows it with NewsMatchWithOdds. startTime is
 * read from LocalDateTime.now() once, when this top-level value is first initialised, not on each
 * render.
 */
val testNewsMatchFixtureToday: Match =
    Match(
        competition = MatchCompetition(name = "Eredivisie", country = "NLD", id = 1).apply { id = "akmkihra9ruad09ljapsm84b3" },
        awayTeam =
        Team(name = "Vitesse", shortName = "VIT", type = "club", national = "Nederland").apply {
            id = "6hsriqr3ybvyg94w2k19oal50"
        },
        homeTeam =
        Team(name = "SC Heerenveen", shortName = "HEE", type = "club", national = "Nederland").apply {
            id = "4vd2t5schmvvufrfib7f2vjdf"
        },
        startTime = LocalDateTime.now().asEpochSeconds(),
        matchDay = 19,
        status = 1,
        date = "2023-01-28Z",
        postponed = false,
        homeScore = 1,
        awayScore = 3,
        minute = 14,
        round = 8,
        odds =
            arrayListOf(
                OddSet(
                    home = Odds(odd = 3.5f, teamPosition = "1", provider = "https://www.sportsapp.example"),
                    away = Odds(odd = 3.5f, teamPosition = "2", provider = "https://www.sportsapp.example"),
                    draw = Odds(odd = 3.5f, teamPosition = "x", provider = "https://www.sportsapp.example"),
                ).apply { id = "5000" },
                OddSet(
                    home = Odds(odd = 3.75f, teamPosition = "1", provider = "https://www.sportsapp.example"),
                    away = Odds(odd = 3.25f, teamPosition = "2", provider = "https://www.sportsapp.example"),
                    draw = Odds(odd = 3.0f, teamPosition = "x", provider = "https://www.sportsapp.example"),
                ).apply { id = "5000" },
            ),
    ).apply { id = "3jzmgm8xrvlo5zg68kuaav6s4" }

/**
 * Two days after first initialisation, with no odds, so it goes through NewsGenericMatchView.
 */
val testNewsMatchFixture: Match =
    Match(
        competition = MatchCompetition(name = "Eredivisie", country = "NLD", id = 1).apply { id = "akmkihra9ruad09ljapsm84b3" },
        awayTeam =
        Team(name = "Vitesse", shortName = "VIT", type = "club", national = "Nederland").apply {
            id = "6hsriqr3ybvyg94w2k19oal50"
        },
        homeTeam =
        Team(name = "SC Heerenveen", shortName = "HEE", type = "club", national = "Nederland").apply {
            id = "4vd2t5schmvvufrfib7f2vjdf"
        },
        startTime = LocalDateTime.now().plusDays(2).asEpochSeconds(),
        matchDay = 19,
        status = 2,
        date = "2023-01-28Z",
        postponed = false,
        homeScore = 1,
        awayScore = 3,
        minute = 14,
        round = 8,
    ).apply { id = "3jzmgm8xrvlo5zg68kuaav6s4" }

/**
 * Ten minutes after first initialisation, with minute set to 1.
 */
val testNewsMatchLive: Match =
    Match(
        competition = MatchCompetition(name = "Eredivisie", country = "NLD", id = 1).apply { id = "akmkihra9ruad09ljapsm84b3" },
        awayTeam =
        Team(name = "Vitesse", shortName = "VIT", type = "club", national = "Nederland").apply {
            id = "6hsriqr3ybvyg94w2k19oal50"
        },
        homeTeam =
        Team(name = "SC Heerenveen", shortName = "HEE", type = "club", national = "Nederland").apply {
            id = "4vd2t5schmvvufrfib7f2vjdf"
        },
        startTime = LocalDateTime.now().plusMinutes(10).asEpochSeconds(),
        matchDay = 19,
        status = 3,
        date = "2023-01-28Z",
        postponed = false,
        homeScore = 1,
        awayScore = 3,
        minute = 1,
        round = 8,
    ).apply { id = "3jzmgm8xrvlo5zg68kuaav6s4" }
