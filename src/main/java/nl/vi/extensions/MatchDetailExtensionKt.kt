/*
 * Maps a match-detail response onto a Match by passing its fields to the constructor, then assigns
 * id on the built object because it is not a constructor argument.
 */
package nl.vi.extensions

import nl.vi.model.match_v2.Match
import nl.vi.model.match_v2.detail.MatchDetailResponse

fun MatchDetailResponse.toMatch() =
    Match(
        _stageName = stageName,
        _date = date,
        _home = home,
        _away = away,
        _homeScore = homeScore,
        _awayScore = awayScore,
        _match_competition = competition,
        _odds = odds,
        _status = status,
        _periodId = periodId,
        _startOfCurrentStage = startOfCurrentStage,
        _matchPhase = matchPhase,
    ).also { it.id = id }
