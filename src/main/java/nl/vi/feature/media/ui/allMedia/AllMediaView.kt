/*
 * Shows the full media list by handing MediaListComponent a title read from string resources, a
 * fixed analytics screen path and a visibility log prefix. The view state and every callback pass
 * through unchanged, so loading, paging, refresh and scroll tracking are done by the caller and
 * the shared component.
 */
package nl.vi.feature.media.ui.allMedia

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import nl.vi.R
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.feature.media.data.MediaArticleViewState
import nl.vi.feature.media.ui.component.MediaListComponent

@Composable
fun AllMediaView(
    viewState: State<MediaArticleViewState>,
    onRefresh: () -> Unit,
    onLoadMoreItems: () -> Unit,
    onReload: () -> Unit,
    onUpdateScrollPosition: (position: Int, columnCount: Int) -> Unit,
    onViEventClick: (onViEventClick: OnViEventClick) -> Unit
) {

    // stringResource is composable, so the title is read during composition and follows the
    // current locale.
    val allMediaTitle = stringResource(R.string.media_all)

    MediaListComponent(
        title = allMediaTitle,
        viAnalyticsScreenLog = "media/all",
        visibilityLogPrefix = "Media all view",
        viewState = viewState,
        onRefresh = onRefresh,
        onLoadMoreItems = onLoadMoreItems,
        onReload = onReload,
        onUpdateScrollPosition = onUpdateScrollPosition,
        onViEventClick = onViEventClick
    )
}
