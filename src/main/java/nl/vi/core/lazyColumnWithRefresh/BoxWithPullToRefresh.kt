/*
 * Makes content refreshable by a pull-down gesture: the pull state calls refresh, which launches
 * onRefresh in this composable's coroutine scope. The caller owns the refreshing flag and must set
 * it back to false when its reload ends.
 */
package nl.vi.core.lazyColumnWithRefresh

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import nl.vi.feature.main.mainV2.ui.pullRefreshIndicator.ViAppPullRefreshIndicator

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BoxWithPullToRefresh(
    refreshing: Boolean,
    onRefresh: () -> Unit,
    content: @Composable () -> Unit
) {
    // Cancelled when this composable leaves the composition, together with any refresh that has
    // not yet run.
    val refreshCoroutineScope = rememberCoroutineScope()
    val state = rememberPullRefreshState(refreshing, { refresh(refreshCoroutineScope, onRefresh) })
    Box(Modifier.fillMaxSize().pullRefresh(state)) {
        content()
        // Declared after content so it draws above it, pinned to the top centre.
        ViAppPullRefreshIndicator(refreshing, state, Modifier.align(Alignment.TopCenter))
    }
}

// Runs the refresh callback in the composition's coroutine scope.
private fun refresh(
    refreshCoroutineScope: CoroutineScope,
    onRefresh: () -> Unit
): Job = refreshCoroutineScope.launch {
    onRefresh()
}
