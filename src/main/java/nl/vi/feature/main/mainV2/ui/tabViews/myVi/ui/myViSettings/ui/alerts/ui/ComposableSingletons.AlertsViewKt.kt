/*
 * Holds a shared composable lambda that shows a ViLoadingView stretched to full width and height.
 * It is typed as AnimatedVisibilityScope content, so it can be passed directly as the body of an
 * AnimatedVisibility.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViSettings.ui.alerts.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import nl.vi.compose.custom_views.ViLoadingView

internal object `ComposableSingletons$AlertsViewKt` {

    // Loading indicator filling the available space, shown inside an AnimatedVisibility
    var loadingContent: @Composable AnimatedVisibilityScope.() -> Unit = {
        ViLoadingView(Modifier.fillMaxWidth().fillMaxHeight())
    }
}
