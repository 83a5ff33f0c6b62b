/*
 * A zero-argument Kotlin lambda object that a click target can run. It calls a one-argument
 * handler with the item that was captured when the object was built.
 */
package nl.vi.compose.custom_component.info_block_component.items;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Forwards a click on the bottom center text to its handler.
final class InfoBlockContentRowItemBottomCenterTextClick extends Lambda<Unit> implements Function0<Unit> {
    final Function1<Object, Unit> onBottomCenterTextClicked;
    final Object bottomCenterTextItem;

    InfoBlockContentRowItemBottomCenterTextClick(Function1<Object, Unit> onBottomCenterTextClicked, Object bottomCenterTextItem) {
        super(0);
        this.onBottomCenterTextClicked = onBottomCenterTextClicked;
        this.bottomCenterTextItem = bottomCenterTextItem;
    }

    public Unit invoke() {
        // The handler always gets the item fixed at construction. Its return value is discarded,
        // and this object returns Unit.
        this.onBottomCenterTextClicked.invoke(this.bottomCenterTextItem);
        return Unit.INSTANCE;
    }
}
