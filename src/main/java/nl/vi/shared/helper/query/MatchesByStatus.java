/*
 * List query for today's matches whose status child equals the object id, read from matches_dates
 * under the start of the current day.
 */
package nl.vi.shared.helper.query;

import nl.vi.model.db.Match;
import nl.vi.shared.helper.FirebaseHelper;
import nl.vi.shared.helper.query.args.ArgsListForId;
import nl.vi.shared.util.DateUtil;

public class MatchesByStatus extends BaseListQuery<Match> {

    private long mTimestamp; /* match day to search*/

    public MatchesByStatus(FirebaseHelper firebaseHelper, ArgsListForId<Match> args) {
        super(firebaseHelper, args);
        // The day is fixed at construction, so an instance kept past midnight still reads the
        // earlier day.
        mTimestamp = DateUtil.getStartDay(DateUtil.getNow());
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
        return "matches_for_status_";
    }

    @Override
    String orderColumn() {
        // The base getStatement orders by status and keeps only entries whose status equals the id
        // passed in the arguments.
        return "status";
    }
}
