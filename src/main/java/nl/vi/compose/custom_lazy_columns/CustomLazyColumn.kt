/*
 * Wraps a LazyColumn so that its scroll position is saved in the given view model and restored
 * when the screen orientation changes. A nested scroll connection sets the view model's
 * user-scrolling flag on during scroll deltas and off after a fling. A collector saves the index
 * and offset only while that flag is on. A second effect, keyed on orientation, scrolls back to
 * the saved item.
 */
package nl.vi.compose.custom_lazy_columns

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Velocity
import nl.vi.compose.base_classes.ComposeBaseViewModel

@Composable
fun CustomLazyColumn(
    viewModel: ComposeBaseViewModel,
    modifier: Modifier = Modifier,
    content: LazyListScope.() -> Unit
) {
    val state = rememberLazyListState()
    // Tracks whether the user is actively scrolling, so only user scrolls update the stored position
    val nestedScrollingConnection = remember {
        object : NestedScrollConnection {
            /**
             * Clears the flag once a fling has finished, so later position changes made by code,
             * such as the restore below, are not saved.
             */
            override suspend fun onPostFling(
                consumed: Velocity,
                available: Velocity
            ): Velocity {
                viewModel.isUserScrolling(false)
                return super.onPostFling(consumed, available)
            }

            /**
             * Runs before each scroll delta reaches the list, so the flag is already on when the
             * resulting offset change is collected.
             */
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                viewModel.isUserScrolling(true)
                return super.onPreScroll(available, source)
            }

            override fun onPostScroll(
                consumed: Offset,
                available: Offset,
                source: NestedScrollSource
            ): Offset {
                return super.onPostScroll(consumed, available, source)
            }

            override suspend fun onPreFling(available: Velocity): Velocity {
                return super.onPreFling(available)
            }
        }
    }
    // Keyed on the remembered state, so one collector runs for as long as this composable stays
    // composed.
    LaunchedEffect(state) {
        // Emits only when the offset value changes. The index is read at the same moment.
        snapshotFlow {
            state.firstVisibleItemScrollOffset
        }.collect {
            if (viewModel.isUserScrolling) {
                viewModel.setListScrollPosition(
                    state.firstVisibleItemIndex,
                    state.firstVisibleItemScrollOffset
                )
            }
        }
    }
    val nestedScrollModifier = modifier.nestedScroll(nestedScrollingConnection)
    LazyColumn(
        modifier = nestedScrollModifier,
        state = state,
        content = content
    )
    val configuration = LocalConfiguration.current
    // Restore the stored scroll position when the orientation changes
    LaunchedEffect(key1 = configuration.orientation) {
        // An index of -1 counts as nothing saved and skips the restore. Only the item index is
        // applied, so the list lands at the start of that item.
        if (viewModel.listScrollPosition.index != -1) {
            state.scrollToItem(viewModel.listScrollPosition.index)
        }
    }
}
