/*
 * Builds four sample Match values that share the same Eredivisie pairing, week, teams, 1–3 score
 * and ids, and differ only in date, status and odds. One date is a fixed epoch-second constant.
 * The other three come from the device clock through LocalDateTime.now() and asEpochSeconds. Only
 * testNewsMatchFixtureToday is given odds, as two OddSet entries, so it is the only sample that
 * supplies betting data.
 */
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
 * Uses a fixed _date, so its time does not move with the clock; it is the only sample with status
 * 2.
 */
val testNewsMatchPlayed: Match =
    Match(
        _match_competition = MatchCompetition(_name = "Eredivisie", _country = "NLD").apply { id = "akmkihra9ruad09ljapsm84b3" },
        _away =
        Team(_name = "Vitesse", _shortName = "VIT", _teamType = "club", _countryName = "Nederland").apply {
            // Ids are assigned through apply after construction rather than passed to the
            // constructor; every sample repeats the same team, competition and match ids.
            id = "6hsriqr3ybvyg94w2k19oal50"
        },
        _home =
        Team(_name = "SC Heerenveen", _shortName = "HEE", _teamType = "club", _countryName = "Nederland").apply {
            id = "4vd2t5schmvvufrfib7f2vjdf"
        },
        _date = 1674932400L,
        _week = 19,
        _status = 2,
        _homeScore = 1,
        _awayScore = 3,
    ).apply { id = "3jzmgm8xrvlo5zg68kuaav6s4" }

/**
 * Its _date is LocalDateTime.now() at initialization. Top-level vals are set once, when the file's
 * class is first loaded, so this time stays frozen for the life of the process. It holds two
 * OddSet entries, both with id "5000": the first has 3.5 for 1, x and 2, the second 3.75, 3.0 and
 * 3.25.
 */
val testNewsMatchFixtureToday: Match =
    Match(
        _match_competition = MatchCompetition(_name = "Eredivisie", _country = "NLD").apply { id = "akmkihra9ruad09ljapsm84b3" },
        _away =
        Team(_name = "Vitesse", _shortName = "VIT", _teamType = "club", _countryName = "Nederland").apply {
            id = "6hsriqr3ybvyg94w2k19oal50"
        },
        _home =
        Team(_name = "SC Heerenveen", _shortName = "HEE", _teamType = "club", _countryName = "Nederland").apply {
            id = "4vd2t5schmvvufrfib7f2vjdf"
        },
        _date = LocalDateTime.now().asEpochSeconds(),
        _week = 19,
        _status = 1,
        _homeScore = 1,
        _awayScore = 3,
        _odds =
            arrayListOf(
                OddSet(
                    _odds_1 = Odds(_value = 3.5f, _label = "1", _url = "https://www.sportsapp.example"),
                    _odds_2 = Odds(_value = 3.5f, _label = "2", _url = "https://www.sportsapp.example"),
                    _odds_x = Odds(_value = 3.5f, _label = "x", _url = "https://www.sportsapp.example"),
                ).apply { id = "5000" },
                OddSet(
                    _odds_1 = Odds(_value = 3.75f, _label = "1", _url = "https://www.sportsapp.example"),
                    _odds_2 = Odds(_value = 3.25f, _label = "2", _url = "https://www.sportsapp.example"),
                    _odds_x = Odds(_value = 3.0f, _label = "x", _url = "https://www.sportsapp.example"),
                ).apply { id = "5000" },
            ),
    ).apply { id = "3jzmgm8xrvlo5zg68kuaav6s4" }

/**
 * Dated two days after the clock at load time; for example, a first load at 12:00 on a Monday
 * gives 12:00 on Wednesday. It has status 1, the same as the sample with odds.
 */
val testNewsMatchFixture: Match =
    Match(
        _match_competition = MatchCompetition(_name = "Eredivisie", _country = "NLD").apply { id = "akmkihra9ruad09ljapsm84b3" },
        _away =
        Team(_name = "Vitesse", _shortName = "VIT", _teamType = "club", _countryName = "Nederland").apply {
            id = "6hsriqr3ybvyg94w2k19oal50"
        },
        _home =
        Team(_name = "SC Heerenveen", _shortName = "HEE", _teamType = "club", _countryName = "Nederland").apply {
            id = "4vd2t5schmvvufrfib7f2vjdf"
        },
        _date = LocalDateTime.now().plusDays(2).asEpochSeconds(),
        _week = 19,
        _status = 1,
        _homeScore = 1,
        _awayScore = 3,
    ).apply { id = "3jzmgm8xrvlo5zg68kuaav6s4" }

/**
 * Dated ten minutes after the clock at load time, so a load at 20:50 gives 21:00; it is the only
 * sample with status 3.
 */
val testNewsMatchLive: Match =
    Match(
        _match_competition = MatchCompetition(_name = "Eredivisie", _country = "NLD").apply { id = "akmkihra9ruad09ljapsm84b3" },
        _away =
        Team(_name = "Vitesse", _shortName = "VIT", _teamType = "club", _countryName = "Nederland").apply {
            id = "6hsriqr3ybvyg94w2k19oal50"
        },
        _home =
        Team(_name = "SC Heerenveen", _shortName = "HEE", _teamType = "club", _countryName = "Nederland").apply {
            id = "4vd2t5schmvvufrfib7f2vjdf"
        },
        _date = LocalDateTime.now().plusMinutes(10).asEpochSeconds(),
        _week = 19,
        _status = 3,
        _homeScore = 1,
        _awayScore = 3,
    ).apply { id = "3jzmgm8xrvlo5zg68kuaav6s4" }
