/*
 * A row with no data that only selects the empty my-matches layout for a header type.
 */
package nl.vi.shared.wrapper;

import nl.vi.R;

public class EmptyMyMatchesW extends BaseItemWrapper {

    public EmptyMyMatchesW(int headerType) {
        super(R.layout.holder_empty_my_matches, headerType);
    }

}
