/*
 * Supplies shared composable content for the loading state of competition matches, run inside an
 * animated visibility scope.
 */
package nl.vi.feature.competitionDetail.ui.matches.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import nl.vi.compose.custom_views.ViLoadingView

/**
 * As a top-level value it is created once, so every caller reuses the same lambda.
 */
internal val loadingContent: @Composable AnimatedVisibilityScope.() -> Unit = { ViLoadingView(Modifier.fillMaxWidth().fillMaxHeight()) }
