/*
 * Fixed 30 dp width shared by the competition standing item frames.
 */
package nl.vi.feature.competitionDetail.ui.standing.data

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

val competitionStandingItemFrameWith: Dp = 30.dp
