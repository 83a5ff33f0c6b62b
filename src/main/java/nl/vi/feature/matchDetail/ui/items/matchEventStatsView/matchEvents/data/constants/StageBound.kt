/*
 * Two integer codes, 1 and 2, that mark the start and the end of a match stage.
 */
package nl.vi.feature.matchDetail.ui.items.matchEventStatsView.matchEvents.data.constants

const val MatchDetailStageStart = 1
const val MatchDetailStageEnd = 2
