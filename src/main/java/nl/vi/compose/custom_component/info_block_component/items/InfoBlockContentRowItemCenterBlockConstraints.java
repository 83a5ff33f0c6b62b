/*
 * Constraint block for the center item of a three-part row. Horizontally it spans from the left
 * reference's end to the right reference's start, and vertically it spans between the parent's top
 * and bottom, all with default margins. Its width always fills that horizontal gap. Its height
 * fills the parent only when subContentCenterText has non-whitespace content.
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

// Places the center block between the left and right blocks, filling the space in between.
final class InfoBlockContentRowItemCenterBlockConstraints extends Lambda<Unit> implements Function1<ConstrainScope, Unit> {
    final ConstrainedLayoutReference left;
    final ConstrainedLayoutReference right;
    /**
     * Chooses the height rule: blank or whitespace-only text keeps the default height, and any
     * other text stretches the block to the parent's height.
     */
    final String subContentCenterText;

    InfoBlockContentRowItemCenterBlockConstraints(ConstrainedLayoutReference left, ConstrainedLayoutReference right, String subContentCenterText) {
        super(1);
        this.left = left;
        this.right = right;
        this.subContentCenterText = subContentCenterText;
    }

    public final Unit invoke(ConstrainScope constrainScope) {
        Intrinsics.checkNotNullParameter(constrainScope, "constrainScope");
        VerticalAnchorable.DefaultImpls.linkTo_VpY3zN4$default(constrainScope.getStart(),
                this.left.getEnd(), 0.0F, 0.0F, 6, null);
        HorizontalAnchorable.DefaultImpls.linkTo_VpY3zN4$default(constrainScope.getTop(),
                constrainScope.getParent().getTop(), 0.0F, 0.0F, 6, null);
        HorizontalAnchorable.DefaultImpls.linkTo_VpY3zN4$default(constrainScope.getBottom(),
                constrainScope.getParent().getBottom(), 0.0F, 0.0F, 6, null);
        VerticalAnchorable.DefaultImpls.linkTo_VpY3zN4$default(constrainScope.getEnd(),
                this.right.getStart(), 0.0F, 0.0F, 6, null);
        // Fill-to-constraints sizes the width to the gap between the two references. For example,
        // if left ends at 60 dp and right starts at 300 dp, the width is 240 dp.
        constrainScope.setWidth(Dimension.Companion.getFillToConstraints());
        if (!StringsKt.isBlank(this.subContentCenterText)) {
            constrainScope.setHeight(Dimension.Companion.getFillToConstraints());
        }
        return Unit.INSTANCE;
    }
}
