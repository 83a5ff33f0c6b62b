/*
 * Firebase source for squads with a Void result. getQuery builds a SelectionForTeam query from the
 * base class's FirebaseHelper and the args, so the id in the args names the team whose selection
 * is fetched.
 */
package nl.vi.feature.stats.source.operation.selection;

import nl.vi.model.db.Selection;
import nl.vi.shared.helper.FirebaseHelper;
import nl.vi.shared.helper.operation.BaseFirebaseOperation;
import nl.vi.shared.helper.query.BaseQuery;
import nl.vi.shared.helper.query.SelectionForTeam;
import nl.vi.shared.helper.query.args.ArgsListForId;

public class SelectionFirebaseOperation extends BaseFirebaseOperation<Selection, ArgsListForId<Selection>> implements SelectionOperation<Void> {
    public SelectionFirebaseOperation(FirebaseHelper helper) {
        super(helper);
    }

    @Override
    protected BaseQuery<Selection> getQuery(ArgsListForId<Selection> args) {
        return new SelectionForTeam(getFirebaseHelper(), args);
    }
}
