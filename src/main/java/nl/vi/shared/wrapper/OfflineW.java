/*
 * Placeholder row for the offline state, using a fixed layout and the given span.
 */
package nl.vi.shared.wrapper;

import nl.vi.R;

public class OfflineW extends BaseItemWrapper {

    public OfflineW(int span) {
        super(R.layout.holder_offline, span);
    }
}
