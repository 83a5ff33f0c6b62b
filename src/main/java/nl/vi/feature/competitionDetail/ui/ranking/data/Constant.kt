/*
 * Defines one fixed width shared by competition ranking item frames.
 */
package nl.vi.feature.competitionDetail.ui.ranking.data

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

val CompetitionRankingItemFrameWith: Dp = 30.dp
