/*
 * List query for all matches stored under one day's node, matches_dates followed by the timestamp,
 * read in full.
 */
package nl.vi.shared.helper.query;

import nl.vi.model.db.Match;
import nl.vi.shared.helper.FirebaseHelper;
import nl.vi.shared.helper.query.args.ArgsTimestamp;

public class MatchesByDay extends BaseListQuery<Match> {

    /**
     * Set once from the arguments; it selects the node path and is not part of the query id.
     */
    long mTimestamp;

    public MatchesByDay(FirebaseHelper firebaseHelper, ArgsTimestamp<Match> args) {
        super(firebaseHelper, args);
        this.mTimestamp = args.getTimestamp();
    }

    @Override
    String getTableName() {
        return "matches_dates/" + mTimestamp;
    }

    @Override
    Class<Match> getType() {
        return Match.class;
    }

    @Override
    String getQueryId() {
        return "matches_for_day";
    }

    @Override
    String orderColumn() {
        return null;
    }
}
