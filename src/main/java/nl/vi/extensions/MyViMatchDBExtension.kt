/*
 * Rebuilds a MatchStateFlow from a stored MyViMatch row. Team and competition objects are built
 * from flattened columns. Each changeable value, such as status, scores, phase and favorite state,
 * is wrapped in a new MutableStateFlow seeded with the stored value, so every call yields
 * independent flows.
 */
package nl.vi.extensions

import kotlinx.coroutines.flow.MutableStateFlow
import nl.vi.model.match_v2.match_competition.MatchCompetition
import nl.vi.model.match_v2.match_state_flow.MatchStateFlow
import nl.vi.model.team.Team
import nl.vi.shared.db.my_vi_matches.data.MyViMatch

/**
 * Stored related-match scores of -1 become null in their flows; any other value, including 0,
 * passes through unchanged.
 */
fun MyViMatch.asMatchStateFlow(): MatchStateFlow {
    return MatchStateFlow(
        id = id,
        week = _week,
        stageName = stageName,
        date = date,
        home = Team(
            _name = homeTeamName,
            _image = homeTeamImage,
            _shortName = homeTeamShortName,
            _countryName = homeTeamCountryName,
            _countryCode = homeTeamCountryCode,
            _teamType = homeTeamType,
            "",
            "",
            "",
        ).apply {
            // The home team id is not a constructor argument here, so it is assigned afterwards
            // with apply.
            id = homeTeamID
        },
        away = Team(
            _name = awayTeamName,
            _image = awayTeamImage,
            _shortName = awayTeamShortName,
            _countryName = awayTeamCountryName,
            _countryCode = awayTeamCountryCode,
            _teamType = awayTeamType,
            "",
            "",
            "",
        ).apply {
            // The away team id is assigned the same way after construction.
            id = awayTeamID
        },
        matchCompetition = MatchCompetition(
            _name = matchCompetitionName,
            _country = matchCompetitionCountry,
            _type = matchCompetitionType,
        ).apply {
            // The competition id is likewise set after construction, from its stored column.
            id = matchCompetitionID
        },
        status = MutableStateFlow(status),
        humanReadableDate = humanReadableDate,
        timeUnknown = timeUnknown,
        homeScore = MutableStateFlow(homeScore),
        awayScore = MutableStateFlow(awayScore),
        periodId = periodId,
        startOfCurrentStage = MutableStateFlow(startOfCurrentStage),
        relatedMatchHomeScore = MutableStateFlow(if (relatedMatchHomeScore == -1) null else relatedMatchHomeScore),
        relatedMatchAwayScore = MutableStateFlow(if (relatedMatchAwayScore == -1) null else relatedMatchAwayScore),
        aggregateWinnerId = MutableStateFlow(aggregateWinnerId),
        matchPhase = MutableStateFlow(matchPhase),
        isFavorite = MutableStateFlow(isFavorite),
        isNotificationsEnabled = MutableStateFlow(isNotificationsEnabled)
    )
}
