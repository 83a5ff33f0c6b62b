/*
 * A stateless one-argument lambda that ignores its argument and returns Unit, which matches the
 * Function1<Object, Unit> type of the click handlers.
 */
package nl.vi.compose.custom_component.info_block_component.items;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// No-op click handler.
final class InfoBlockContentRowItemBottomCenterTextClickDefault extends Lambda<Unit> implements Function1<Object, Unit> {
    /**
     * It holds no state, so one shared instance is enough.
     */
    public static final InfoBlockContentRowItemBottomCenterTextClickDefault INSTANCE = new InfoBlockContentRowItemBottomCenterTextClickDefault();

    InfoBlockContentRowItemBottomCenterTextClickDefault() {
        super(1);
    }

    public final Unit invoke(Object it) {
        return Unit.INSTANCE;
    }
}
