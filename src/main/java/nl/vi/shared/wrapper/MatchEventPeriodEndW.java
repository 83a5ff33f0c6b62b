/*
 * End-of-period event row. Beside the event it also keeps the whole match, which getMatch returns
 * as IMatch.
 */
package nl.vi.shared.wrapper;

import nl.vi.R;
import nl.vi.model.IMatch;
import nl.vi.model.db.Match;
import nl.vi.model.db.MatchEvent;

public class MatchEventPeriodEndW extends BaseMatchEventW {

    private Match match;

    public MatchEventPeriodEndW(Match match, MatchEvent event, int headerType) {
        super(event, R.layout.holder_match_detail_end_period, headerType);

        this.match = match;
    }

    public IMatch getMatch() {
        return match;
    }

}
