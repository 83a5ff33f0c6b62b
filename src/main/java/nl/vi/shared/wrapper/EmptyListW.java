/*
 * A row with no data that only selects the empty-list layout for a header type.
 */
package nl.vi.shared.wrapper;

import nl.vi.R;

public class EmptyListW extends BaseItemWrapper {

    public EmptyListW(int headerType) {
        super(R.layout.holder_empty_list, headerType);
    }

}
