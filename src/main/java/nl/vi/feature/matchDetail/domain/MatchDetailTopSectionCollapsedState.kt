package nl.vi.feature.matchDetail.domain

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.setValue

/**
 * Height of the match header between bounds (collapsed..expanded, in px), driven by the scroll
 * value of the content below it. progress goes from 0 (expanded) to 1 (collapsed).
 */
class MatchDetailTopSectionCollapsedState(
    private val bounds: IntRange,
    scrollValue: Int = 0
) {
    var scrollValue by mutableIntStateOf(scrollValue)

    val height: Int
        get() = (bounds.last - scrollValue).coerceIn(bounds.first, bounds.last)

    val progress: Float
        get() = if (bounds.last == bounds.first) 1f
        else (bounds.last - height).toFloat() / (bounds.last - bounds.first)

    companion object {
        val saver = Saver<MatchDetailTopSectionCollapsedState, List<Int>>(
            save = { listOf(it.bounds.first, it.bounds.last, it.scrollValue) },
            restore = { MatchDetailTopSectionCollapsedState(it[0]..it[1], it[2]) }
        )
    }
}
