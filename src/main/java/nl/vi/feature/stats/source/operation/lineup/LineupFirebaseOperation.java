/*
 * Plugs the remote lineup query into the BaseFirebaseOperation it extends, built from the Firebase
 * helper and the id-and-callback args. Its result type is Void, so results travel through the args
 * rather than a return value.
 */
package nl.vi.feature.stats.source.operation.lineup;

import nl.vi.model.db.Lineup;
import nl.vi.shared.helper.FirebaseHelper;
import nl.vi.shared.helper.operation.BaseFirebaseOperation;
import nl.vi.shared.helper.query.BaseQuery;
import nl.vi.shared.helper.query.LineUpsForMatch;
import nl.vi.shared.helper.query.args.ArgsListForId;

/**
 * Firebase repository for Lineup
 */
public class LineupFirebaseOperation extends BaseFirebaseOperation<Lineup, ArgsListForId<Lineup>> implements LineupOperation<Void> {

    public LineupFirebaseOperation(FirebaseHelper firebaseHelper) {
        super(firebaseHelper);
    }

    @Override
    protected BaseQuery<Lineup> getQuery(ArgsListForId<Lineup> args) {
        return new LineUpsForMatch(getFirebaseHelper(), args);
    }
}
