/*
 * Home-side substitution row that passes the home substitution layout to the shared substitution
 * wrapper.
 */
package nl.vi.shared.wrapper;

import nl.vi.R;
import nl.vi.model.db.MatchEvent;

public class MatchEventSubHomeW extends MatchEventSubW {

    public MatchEventSubHomeW(MatchEvent event, int headerType) {
        super(event, R.layout.holder_match_detail_event_sub_home, headerType);
    }

}
