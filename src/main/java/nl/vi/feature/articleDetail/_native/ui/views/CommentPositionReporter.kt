/*
 * Passes a comment item's vertical offset within its parent layout, tagged with that item's index,
 * to a setter whenever it is given layout coordinates.
 */
package nl.vi.feature.articleDetail._native.ui.views

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInParent

internal class CommentPositionReporter(
    private val setCommentItemScrollPosition: (Int, Float) -> Unit,
    private val index: Int,
) : (LayoutCoordinates) -> Unit {
    override fun invoke(it: LayoutCoordinates) {
        // Only the y coordinate is reported, because the comment scroll uses a vertical offset.
        setCommentItemScrollPosition(index, it.positionInParent().y)
    }
}
