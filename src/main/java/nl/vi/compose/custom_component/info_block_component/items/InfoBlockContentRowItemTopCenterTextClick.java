/*
 * A zero-argument lambda object that calls a one-argument handler with the top center text item it
 * captured at construction.
 */
package nl.vi.compose.custom_component.info_block_component.items;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Forwards a click on the top center text to its handler.
final class InfoBlockContentRowItemTopCenterTextClick extends Lambda<Unit> implements Function0<Unit> {
    final Function1<Object, Unit> onTopCenterTextClicked;
    final Object topCenterTextItem;

    InfoBlockContentRowItemTopCenterTextClick(Function1<Object, Unit> onTopCenterTextClicked, Object topCenterTextItem) {
        super(0);
        this.onTopCenterTextClicked = onTopCenterTextClicked;
        this.topCenterTextItem = topCenterTextItem;
    }

    public Unit invoke() {
        // The handler's own return value is dropped, and this object always returns Unit, as its
        // Function0<Unit> type requires.
        this.onTopCenterTextClicked.invoke(this.topCenterTextItem);
        return Unit.INSTANCE;
    }
}
