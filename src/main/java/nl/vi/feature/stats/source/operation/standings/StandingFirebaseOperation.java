/*
 * Firebase source for standings with a Void result. getQuery pairs the base class's FirebaseHelper
 * with the args in a StandingsForTournament query, so the args' id selects which tournament's
 * table is queried.
 */
package nl.vi.feature.stats.source.operation.standings;

import nl.vi.model.db.Standing;
import nl.vi.shared.helper.FirebaseHelper;
import nl.vi.shared.helper.operation.BaseFirebaseOperation;
import nl.vi.shared.helper.query.BaseQuery;
import nl.vi.shared.helper.query.StandingsForTournament;
import nl.vi.shared.helper.query.args.ArgsListForId;

public class StandingFirebaseOperation extends BaseFirebaseOperation<Standing, ArgsListForId<Standing>> implements StandingOperation<Void> {
    public StandingFirebaseOperation(FirebaseHelper helper) {
        super(helper);
    }

    @Override
    protected BaseQuery<Standing> getQuery(ArgsListForId<Standing> args) {
        return new StandingsForTournament(getFirebaseHelper(), args);
    }
}
