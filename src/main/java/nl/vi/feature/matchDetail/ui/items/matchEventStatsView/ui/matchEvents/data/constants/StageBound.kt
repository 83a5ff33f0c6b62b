/*
 * Two distinct Int constants, 1 and 2, naming stage bounds.
 */
package nl.vi.feature.matchDetail.ui.items.matchEventStatsView.ui.matchEvents.data.constants

const val MatchDetailStageStart = 1
const val MatchDetailStageEnd = 2
