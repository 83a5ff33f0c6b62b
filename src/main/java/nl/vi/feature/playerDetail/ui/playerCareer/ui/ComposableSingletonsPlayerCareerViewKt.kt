package nl.vi.feature.playerDetail.ui.playerCareer.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import nl.vi.compose.custom_views.ViLoadingView

/*
Holds the composable lambdas used by the player career view: the sticky list header,
the bottom system bar spacer and the loading view.
 */
object ComposableSingletonsPlayerCareerViewKt {
    /**
     * Each lambda is built once and held as a static field, so every caller reuses the same
     * instance.
     */
    @JvmField
    val listHeader: @Composable() LazyItemScope.() -> Unit = { PlayerCareerListHeaderView() }

    /**
     * Height follows the bottom system bar inset, keeping the last list item clear of that bar.
     */
    @JvmField
    val bottomSystemBarSpacer: @Composable() LazyItemScope.() -> Unit = {
        Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.systemBars))
    }

    @JvmField
    val loadingContent: @Composable() AnimatedVisibilityScope.() -> Unit = {
        ViLoadingView(Modifier.fillMaxWidth().fillMaxHeight())
    }
}
