package nl.vi.extensions

import kotlinx.coroutines.flow.MutableStateFlow
import nl.vi.model.match_v2.match_competition.MatchCompetition
import nl.vi.model.match_v2.match_state_flow.MatchStateFlow
import nl.vi.model.team.Team
import nl.vi.shared.db.my_vi_matches.data.MyViMatch

fun MyViMatch.asMatchStateFlow(): MatchStateFlow {
    return MatchStateFlow(
        id = id,
        _week = _week,
        stageName = stageName,
        date = date,
        homeTeam = Team(
            name = homeTeamName,
            image = homeTeamImage,
            shortName = homeTeamShortName,
            countryName = homeTeamCountryName,
            countryCode = homeTeamCountryCode,
            teamType = homeTeamType,
            "",
            "",
            "",
        ).apply {
            // The team id is set after construction rather than through the constructor.
            id = homeTeamID
        },
        awayTeam = Team(
            name = awayTeamName,
            image = awayTeamImage,
            shortName = awayTeamShortName,
            countryName = awayTeamCountryName,
            countryCode = awayTeamCountryCode,
            teamType = awayTeamType,
            "",
            "",
            "",
        ).apply {
            id = awayTeamID
        },
        manOfTheMatch = "",
        matchCompetition = MatchCompetition(
            name = matchCompetitionName,
            country = matchCompetitionCountry,
            type = matchCompetitionType,
        ).apply {
            id = matchCompetitionID
        },
        _status = MutableStateFlow(status),
        humanReadableDate = humanReadableDate,
        timeUnknown = timeUnknown,
        _homeScore = MutableStateFlow(homeScore),
        _awayScore = MutableStateFlow(awayScore),
        matchPhase = periodId,
        matchEvents = listOf(),
        _startOfCurrentStage = MutableStateFlow(startOfCurrentStage),
        _relatedMatchHomeScore = MutableStateFlow(if (relatedMatchHomeScore == -1) null else relatedMatchHomeScore),
        _relatedMatchAwayScore = MutableStateFlow(if (relatedMatchAwayScore == -1) null else relatedMatchAwayScore),
        _aggregateWinnerId = MutableStateFlow(aggregateWinnerId),
        _isSecondLeg = MutableStateFlow(matchPhase == 1),
        _isFavorite = MutableStateFlow(isFavorite),
        _isNotificationEnabled = MutableStateFlow(isNotificationsEnabled)
    )
}
