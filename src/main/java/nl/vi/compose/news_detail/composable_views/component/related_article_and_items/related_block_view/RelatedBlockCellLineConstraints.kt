/*
 * Supplies ConstrainScope constraints that place a child directly after the cell line reference,
 * spanning to the parent's end, top and bottom.
 */
package nl.vi.compose.news_detail.composable_views.component.related_article_and_items.related_block_view

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class RelatedBlockCellLineConstraints(private val cellLine: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            start.linkTo(cellLine.end)
            top.linkTo(parent.top)
            end.linkTo(parent.end)
            bottom.linkTo(parent.bottom)

            // Width stretches between cellLine's end and the parent's end rather than wrapping its
            // content.
            width = Dimension.fillToConstraints
        }
    }
}
