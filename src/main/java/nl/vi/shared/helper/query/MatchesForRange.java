/*
 * List query for matches whose date lies between two bounds from ArgsMatchRange, read from a shard
 * of the matches table chosen by the first two characters of the object id.
 */
package nl.vi.shared.helper.query;

import com.google.firebase.database.Query;

import nl.vi.model.db.Match;
import nl.vi.shared.helper.FirebaseHelper;
import nl.vi.shared.helper.query.args.ArgsMatchRange;

public class MatchesForRange extends BaseListQuery<Match> {

    private final long mFirst;
    private final long mLast;

    public MatchesForRange(FirebaseHelper firebaseHelper, ArgsMatchRange args) {
        super(firebaseHelper, args);
        // Both bounds are inclusive in getStatement, since Firebase startAt and endAt keep equal
        // values.
        mFirst = args.getStartNewOnly();
        mLast = args.getEndNewOnly();
    }

    @Override
    String getQueryId() {
        // Only the start bound is in the id, so two ranges with the same start but different ends
        // share one query id.
        return "matches_for_day_" + mFirst;
    }

    @Override
    String getTableName() {
        return "matches/" + getObjectId().substring(0, 2);
    }

    @Override
    Class<Match> getType() {
        return Match.class;
    }

    @Override
    Query getStatement() {
        // Example: bounds 1000 and 2000 keep children whose date is 1000 through 2000.
        return super.getDbReference().orderByChild("date").startAt(mFirst).endAt(mLast);
    }

    @Override
    String orderColumn() {
        return "date";
    }
}
