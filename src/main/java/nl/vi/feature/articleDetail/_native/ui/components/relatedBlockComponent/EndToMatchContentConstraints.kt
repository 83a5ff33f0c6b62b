package nl.vi.feature.articleDetail._native.ui.components.relatedBlockComponent

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Constraints for layout so it ends at the start of the match content and fills the parent height
 */
internal class EndToMatchContentConstraints(
    private val matchContent: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
        constrainAs.end.linkTo(matchContent.start)
        // fillToConstraints stretches the height between the parent top and bottom links. Without
        // it the view keeps its content height and centres vertically.
        constrainAs.height = Dimension.fillToConstraints
    }
}
