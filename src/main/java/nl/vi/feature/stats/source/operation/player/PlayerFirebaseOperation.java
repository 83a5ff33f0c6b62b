/*
 * Reads a single player from Firebase by giving the base Firebase operation a PlayerById query.
 * The query is built from the caller's id args; getQuery is the only hook filled.
 */
package nl.vi.feature.stats.source.operation.player;

import nl.vi.model.db.Player;
import nl.vi.shared.helper.FirebaseHelper;
import nl.vi.shared.helper.operation.BaseFirebaseOperation;
import nl.vi.shared.helper.query.BaseQuery;
import nl.vi.shared.helper.query.PlayerById;
import nl.vi.shared.helper.query.args.ArgsObjectById;

public class PlayerFirebaseOperation extends BaseFirebaseOperation<Player, ArgsObjectById<Player>>
        implements PlayerOperation<Void> {

    public PlayerFirebaseOperation(FirebaseHelper firebaseHelper) {
        super(firebaseHelper);
    }

    @Override
    protected BaseQuery<Player> getQuery(ArgsObjectById<Player> args) {
        // Builds a new query per call from the shared FirebaseHelper and this request's args.
        return new PlayerById(getFirebaseHelper(), args);
    }
}
