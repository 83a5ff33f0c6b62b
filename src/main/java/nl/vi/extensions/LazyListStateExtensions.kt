/*
 * Scrolls a lazy list so that a chosen item is centered. It animates directly when the item is
 * already laid out and otherwise jumps near it first.
 */
package nl.vi.extensions

import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.LazyListState

suspend fun LazyListState.centerItem(index: Int) {
    if (locateTarget(index)) return

    // Target not visible yet: jump close to it first, then center it.
    val layoutInfo = layoutInfo
    val lastItem = layoutInfo.visibleItemsInfo.getOrNull(layoutInfo.visibleItemsInfo.size / 2)

    val target = when {
        // A target past the middle visible item is jumped to so that it lands near the end of the
        // window, so with 6 visible items index 20 scrolls to 15.
        index > (lastItem?.index ?: -1) -> index - layoutInfo.visibleItemsInfo.size + 1
        else -> index
    }.coerceIn(0, layoutInfo.totalItemsCount)

    scrollToItem(target)

    locateTarget(index)
}

private suspend fun LazyListState.locateTarget(index: Int): Boolean =
    this.layoutInfo.let { layoutInfo ->
        val itemWidth = layoutInfo.viewportSize.width -
                layoutInfo.beforeContentPadding -
                layoutInfo.afterContentPadding
        val item = layoutInfo.visibleItemsInfo
            .firstOrNull { it.index == index }
            ?: return@let false
        // Scrolling by the offset minus half the viewport plus half the item centers it, so a
        // viewport of 400 and an item at offset 300 of size 100 scroll by 150.
        animateScrollBy(item.offset - (itemWidth / 2f - item.size / 2f))
        true
    }
