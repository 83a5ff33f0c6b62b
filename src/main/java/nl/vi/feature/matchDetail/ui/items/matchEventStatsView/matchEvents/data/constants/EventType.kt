/*
 * Distinct integer codes, one through six, one for each kind of match-detail event.
 */
package nl.vi.feature.matchDetail.ui.items.matchEventStatsView.matchEvents.data.constants

const val MatchDetailGoalEvent = 1
const val MatchDetailSubstitutionEvent = 2
const val MatchDetailPenaltyMissedEvent = 3
const val MatchDetailCard = 4
const val MatchDetailStage = 5
const val MatchDetailPenaltyShootoutEvent = 6
