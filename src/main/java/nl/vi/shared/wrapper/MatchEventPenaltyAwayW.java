/*
 * Away-side penalty event row that passes the event to the event base with the penalty layout.
 */
package nl.vi.shared.wrapper;

import nl.vi.R;
import nl.vi.model.db.MatchEvent;

public class MatchEventPenaltyAwayW extends BaseMatchEventW {

    public MatchEventPenaltyAwayW(MatchEvent event, int headerType) {
        super(event, R.layout.holder_match_detail_event_penalty_away, headerType);
    }

}
