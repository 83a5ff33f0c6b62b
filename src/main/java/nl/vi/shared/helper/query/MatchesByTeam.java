/*
 * List query for a team's matches, read in full from a path sharded by the first two characters of
 * the team id. It accepts either argument type that BaseListQuery takes.
 */
package nl.vi.shared.helper.query;

import nl.vi.model.db.Match;
import nl.vi.shared.helper.FirebaseHelper;
import nl.vi.shared.helper.query.args.ArgsListCallback;
import nl.vi.shared.helper.query.args.ArgsListForId;

public class MatchesByTeam extends BaseListQuery {

    public MatchesByTeam(FirebaseHelper firebaseHelper, ArgsListCallback args) {
        super(firebaseHelper, args);
    }

    public MatchesByTeam(FirebaseHelper firebaseHelper, ArgsListForId args) {
        super(firebaseHelper, args);
    }

    @Override
    String getTableName() {
        // Example: team id "t1234" gives matches_teams/t1/t1234; shorter ids make substring throw.
        return "matches_teams/" + getObjectId().substring(0, 2) + "/" + getObjectId();
    }

    /**
     * Returns Match.class through a raw type, so every converted item is a Match.
     */
    @Override
    Class getType() {
        return Match.class;
    }

    @Override
    String getQueryId() {
        return "get_matches_for_team_";
    }

    @Override
    String orderColumn() {
        return null;
    }
}
