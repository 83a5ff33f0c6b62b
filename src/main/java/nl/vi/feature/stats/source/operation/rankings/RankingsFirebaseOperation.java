/*
 * Firebase counterpart of the ranking database operation, returning Void rather than a loader.
 * getQuery pairs the base class's FirebaseHelper with the args in a RankingsForTournament query,
 * so the id in the args picks the tournament.
 */
package nl.vi.feature.stats.source.operation.rankings;

import nl.vi.model.db.Ranking;
import nl.vi.shared.helper.FirebaseHelper;
import nl.vi.shared.helper.operation.BaseFirebaseOperation;
import nl.vi.shared.helper.query.BaseQuery;
import nl.vi.shared.helper.query.RankingsForTournament;
import nl.vi.shared.helper.query.args.ArgsListForId;

public class RankingsFirebaseOperation extends BaseFirebaseOperation<Ranking, ArgsListForId<Ranking>> implements RankingsOperation<Void> {
    public RankingsFirebaseOperation(FirebaseHelper helper) {
        super(helper);
    }

    @Override
    protected BaseQuery<Ranking> getQuery(ArgsListForId<Ranking> args) {
        return new RankingsForTournament(getFirebaseHelper(), args);
    }
}
