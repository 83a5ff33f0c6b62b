/*
 * Supplies ConstrainScope constraints that place a child between the parent's start and the start
 * of the matchContent reference, across the parent's full height.
 */
package nl.vi.compose.news_detail.composable_views.component.related_article_and_items.related_block_view

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class RelatedBlockMatchContentConstraints(
    private val matchContent: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            start.linkTo(parent.start)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)

            end.linkTo(matchContent.start)

            // Only height fills its constraints; width keeps its default, so the child sits
            // between both horizontal anchors.
            height = Dimension.fillToConstraints
        }
    }
}
