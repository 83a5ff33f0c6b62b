package nl.vi.feature.teamDetail.ui.teamMatches.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import nl.vi.compose.custom_views.ViLoadingView

// Full-size loading indicator shown inside an AnimatedVisibility block
internal val loadingContent: @Composable AnimatedVisibilityScope.() -> Unit = {
    ViLoadingView(Modifier.fillMaxWidth().fillMaxHeight())
}
