/*
 * Away-side match event row that passes the event to the event base.
 */
package nl.vi.shared.wrapper;

import nl.vi.R;
import nl.vi.model.db.MatchEvent;

public class MatchEventAwayW extends BaseMatchEventW {

    public MatchEventAwayW(MatchEvent event, int headerType) {
        super(event, R.layout.holder_match_detail_event_away, headerType);
    }

}
