/*
 * Constraint block for the left item of the row. It runs from the parent's start to the center
 * reference's start and is tied to the parent's top and bottom, all with default margins. No width
 * is set here, so the width stays at its default. The height fills the parent only when
 * subContentCenterText is not blank.
 */
package nl.vi.compose.custom_component.info_block_component.items;

import androidx.constraintlayout.compose.ConstrainScope;
import androidx.constraintlayout.compose.ConstrainedLayoutReference;
import androidx.constraintlayout.compose.Dimension;
import androidx.constraintlayout.compose.HorizontalAnchorable;
import androidx.constraintlayout.compose.VerticalAnchorable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

// Places the left block between the parent start and the center block.
final class InfoBlockContentRowItemLeftBlockConstraints extends Lambda<Unit> implements Function1<ConstrainScope, Unit> {
    /**
     * Only the start anchor of this reference is used.
     */
    final ConstrainedLayoutReference center;
    final String subContentCenterText;

    InfoBlockContentRowItemLeftBlockConstraints(ConstrainedLayoutReference center, String subContentCenterText) {
        super(1);
        this.center = center;
        this.subContentCenterText = subContentCenterText;
    }

    public final Unit invoke(ConstrainScope constrainScope) {
        Intrinsics.checkNotNullParameter(constrainScope, "constrainScope");
        HorizontalAnchorable.DefaultImpls.linkTo_VpY3zN4$default(constrainScope.getTop(),
                constrainScope.getParent().getTop(), 0.0F, 0.0F, 6, null);
        HorizontalAnchorable.DefaultImpls.linkTo_VpY3zN4$default(constrainScope.getBottom(),
                constrainScope.getParent().getBottom(), 0.0F, 0.0F, 6, null);
        VerticalAnchorable.DefaultImpls.linkTo_VpY3zN4$default(constrainScope.getStart(),
                constrainScope.getParent().getStart(), 0.0F, 0.0F, 6, null);
        VerticalAnchorable.DefaultImpls.linkTo_VpY3zN4$default(constrainScope.getEnd(),
                this.center.getStart(), 0.0F, 0.0F, 6, null);
        // When there is text, the height becomes the parent's height. When the text is empty or
        // whitespace-only, the block keeps its default height and sits centered between the
        // parent's top and bottom.
        if (!StringsKt.isBlank(this.subContentCenterText)) {
            constrainScope.setHeight(Dimension.Companion.getFillToConstraints());
        }
        return Unit.INSTANCE;
    }
}
