/*
 * Wraps the library pull-refresh indicator with a white background and the app's blue colour.
 */
package nl.vi.feature.main.mainV2.ui.pullRefreshIndicator

import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import nl.vi.R

@Composable
fun ViAppPullRefreshIndicator(
    refreshing: Boolean,
    state: PullRefreshState,
    modifier: Modifier,
) = PullRefreshIndicator(
    refreshing,
    state,
    modifier,
    Color.White,
    colorResource(R.color.blue),
    false
)
