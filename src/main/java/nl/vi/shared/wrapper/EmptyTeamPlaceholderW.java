/*
 * A row with no data that only selects the empty team placeholder layout for a header type.
 */
package nl.vi.shared.wrapper;

import nl.vi.R;

public class EmptyTeamPlaceholderW extends BaseItemWrapper {

    public EmptyTeamPlaceholderW(int headerType) {
        super(R.layout.holder_empty_team_placeholder, headerType);
    }

}
