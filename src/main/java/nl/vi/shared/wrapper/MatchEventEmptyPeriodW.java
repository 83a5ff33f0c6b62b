/*
 * A row with no data that shows the no-events layout for a match period.
 */
package nl.vi.shared.wrapper;

import nl.vi.R;

public class MatchEventEmptyPeriodW extends BaseItemWrapper {

    public MatchEventEmptyPeriodW(int headerType) {
        super(R.layout.holder_match_detail_event_no_events, headerType);
    }

}
