/*
 * A stateless lambda that takes any one argument, ignores it and returns Unit, so it fits wherever
 * a Function1<Object, Unit> handler for the top center text is expected.
 */
package nl.vi.compose.custom_component.info_block_component.items;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// No-op click handler.
final class InfoBlockContentRowItemTopCenterTextClickDefault extends Lambda<Unit> implements Function1<Object, Unit> {
    public static final InfoBlockContentRowItemTopCenterTextClickDefault INSTANCE = new InfoBlockContentRowItemTopCenterTextClickDefault();

    InfoBlockContentRowItemTopCenterTextClickDefault() {
        super(1);
    }

    public final Unit invoke(Object it) {
        return Unit.INSTANCE;
    }
}
