/*
 * List query for a team's selection, read in full from a path sharded by the first two characters
 * of the team id.
 */
package nl.vi.shared.helper.query;

import nl.vi.model.db.Selection;
import nl.vi.shared.helper.FirebaseHelper;
import nl.vi.shared.helper.query.args.ArgsListForId;

public class SelectionForTeam extends BaseListQuery<Selection> {

    public SelectionForTeam(FirebaseHelper firebaseHelper, ArgsListForId<Selection> args) {
        super(firebaseHelper, args);
    }

    @Override
    String getTableName() {
        // Example: team id "k7m3" gives selections_teams/k7/k7m3; ids shorter than two characters
        // make substring throw.
        return "selections_teams/" + getObjectId().substring(0, 2) + "/" + getObjectId();
    }

    @Override
    Class<Selection> getType() {
        return Selection.class;
    }

    @Override
    String getQueryId() {
        return "selection_for_team";
    }

    @Override
    String orderColumn() {
        return null;
    }
}
