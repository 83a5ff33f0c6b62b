/*
 * Constraint block for the right item of the row. It spans from the center reference's end to the
 * parent's end and between the parent's top and bottom, all with default margins. Only the height
 * is sized here, and only when subContentCenterText contains non-whitespace characters, which is
 * the same height rule the left and center blocks use.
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

// Places the right block between the center block and the parent end.
final class InfoBlockContentRowItemRightBlockConstraints extends Lambda<Unit> implements Function1<ConstrainScope, Unit> {
    /**
     * Only the end anchor of this reference is used.
     */
    final ConstrainedLayoutReference center;
    final String subContentCenterText;

    InfoBlockContentRowItemRightBlockConstraints(ConstrainedLayoutReference center, String subContentCenterText) {
        super(1);
        this.center = center;
        this.subContentCenterText = subContentCenterText;
    }

    public final Unit invoke(ConstrainScope constrainScope) {
        Intrinsics.checkNotNullParameter(constrainScope, "constrainScope");
        HorizontalAnchorable.DefaultImpls.linkTo_VpY3zN4$default(constrainScope.getTop(),
                constrainScope.getParent().getTop(), 0.0F, 0.0F, 6, null);
        VerticalAnchorable.DefaultImpls.linkTo_VpY3zN4$default(constrainScope.getStart(),
                this.center.getEnd(), 0.0F, 0.0F, 6, null);
        HorizontalAnchorable.DefaultImpls.linkTo_VpY3zN4$default(constrainScope.getBottom(),
                constrainScope.getParent().getBottom(), 0.0F, 0.0F, 6, null);
        VerticalAnchorable.DefaultImpls.linkTo_VpY3zN4$default(constrainScope.getEnd(),
                constrainScope.getParent().getEnd(), 0.0F, 0.0F, 6, null);
        // For example, "  " is blank, so the block keeps its default height and stays centered
        // vertically, while "2-1" makes the block as tall as the parent.
        if (!StringsKt.isBlank(this.subContentCenterText)) {
            constrainScope.setHeight(Dimension.Companion.getFillToConstraints());
        }
        return Unit.INSTANCE;
    }
}
