package nl.vi.feature.media.ui.component

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import nl.vi.compose.custom_views.EmptyListView

// Empty-state content for the media list.
internal val mediaListEmptyContent: @Composable AnimatedVisibilityScope.() -> Unit = {
    EmptyListView(modifier = Modifier.fillMaxSize())
}
