/*
 * A row with no data that shows the end-of-match layout under a header type.
 */
package nl.vi.shared.wrapper;

import nl.vi.R;

public class MatchEventEndMatchW extends BaseItemWrapper {

    public MatchEventEndMatchW(int headerType) {
        super(R.layout.holder_match_detail_event_end_match, headerType);
    }

}
