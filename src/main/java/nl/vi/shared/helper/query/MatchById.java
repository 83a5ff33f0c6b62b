/*
 * Loads one match by id from a table sharded by the first two id characters; BaseObjectQuery then
 * reads the child named by the full id.
 */
package nl.vi.shared.helper.query;

import nl.vi.model.db.Match;
import nl.vi.shared.helper.FirebaseHelper;
import nl.vi.shared.helper.query.args.ArgsObjectById;

public class MatchById extends BaseObjectQuery<Match> {

    public MatchById(FirebaseHelper firebaseHelper, ArgsObjectById<Match> args) {
        super(firebaseHelper, args);
    }

    @Override
    String getTableName() {
        // Example: id "ab77" reads matches/ab, then child ab77.
        return "matches/" + getObjectId().substring(0, 2);
    }

    @Override
    Class<Match> getType() {
        return Match.class;
    }

    @Override
    String getQueryId() {
        return "match_details_";
    }
}
