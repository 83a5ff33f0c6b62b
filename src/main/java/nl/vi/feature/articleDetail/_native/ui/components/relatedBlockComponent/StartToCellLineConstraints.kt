package nl.vi.feature.articleDetail._native.ui.components.relatedBlockComponent

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Constraints for layout so it starts at the end of the cell line and fills the remaining width
 */
internal class StartToCellLineConstraints(
    private val cellLine: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(cellLine.end)
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
        // fillToConstraints lets the width span from cellLine's end to the parent end. The height
        // is left unset, so it keeps its content height.
        constrainAs.width = Dimension.fillToConstraints
    }
}
