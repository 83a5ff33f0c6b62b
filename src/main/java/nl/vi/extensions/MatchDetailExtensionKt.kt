package nl.vi.extensions

import nl.vi.model.match_v2.Match
import nl.vi.model.match_v2.detail.MatchDetailResponse

/**
 * id is not passed to the constructor, so it is assigned on the new Match after construction.
 */
fun MatchDetailResponse.toMatch() =
    Match(
        stage = stageName,
        date = date,
        home = home,
        away = away,
        homeScore = homeScore,
        awayScore = awayScore,
        competition = competition,
        odds = odds,
        status = status,
        periodId = periodId,
        startOfCurrentStage = startOfCurrentStage,
        matchPhase = matchPhase,
    ).also { it.id = id }
