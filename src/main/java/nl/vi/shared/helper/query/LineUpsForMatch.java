/*
 * List query for a match's lineups, read in full from a path sharded by the first two characters
 * of the match id.
 */
package nl.vi.shared.helper.query;

import nl.vi.model.db.Lineup;
import nl.vi.shared.helper.FirebaseHelper;
import nl.vi.shared.helper.query.args.ArgsListForId;

public class LineUpsForMatch extends BaseListQuery<Lineup> {

    public LineUpsForMatch(FirebaseHelper firebaseHelper, ArgsListForId<Lineup> args) {
        super(firebaseHelper, args);
    }

    @Override
    String getTableName() {
        // Example: match id "c4d2" gives lineups_matches/c4/c4d2; ids shorter than two characters
        // make substring throw.
        return "lineups_matches/" + getObjectId().substring(0, 2) + "/" + getObjectId();
    }

    @Override
    Class<Lineup> getType() {
        return Lineup.class;
    }

    @Override
    String getQueryId() {
        return "query_lineups";
    }

    @Override
    String orderColumn() {
        return null;
    }
}
