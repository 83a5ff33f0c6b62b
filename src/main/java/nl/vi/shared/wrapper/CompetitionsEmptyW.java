/*
 * A row with no data that only selects the empty-competitions layout for a header type.
 */
package nl.vi.shared.wrapper;

import nl.vi.R;

public class CompetitionsEmptyW extends BaseItemWrapper {

    public CompetitionsEmptyW(int headerType) {
        super(R.layout.holder_empty_competitions, headerType);
    }

}
