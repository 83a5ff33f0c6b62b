/*
 * List query that reads the whole live_matches table with no ordering or filtering.
 */
package nl.vi.shared.helper.query;

import nl.vi.model.db.LiveMatch;
import nl.vi.shared.helper.FirebaseHelper;
import nl.vi.shared.helper.query.args.ArgsListCallback;

public class LiveMatchesQuery extends BaseListQuery<LiveMatch> {

    public LiveMatchesQuery(FirebaseHelper firebaseHelper, ArgsListCallback<LiveMatch> args) {
        super(firebaseHelper, args);
    }

    @Override
    Class<LiveMatch> getType() {
        return LiveMatch.class;
    }

    @Override
    String getQueryId() {
        // String concatenation turns this null into the text "null", so the assembled id is
        // live_matches_null_ plus the object id, if any.
        return null;
    }

    @Override
    String getTableName() {
        return "live_matches";
    }

    @Override
    String orderColumn() {
        return null;
    }
}
