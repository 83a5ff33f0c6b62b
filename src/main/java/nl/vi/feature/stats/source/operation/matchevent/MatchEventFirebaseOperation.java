/*
 * Reads the events of one match from Firebase by giving the base Firebase operation an
 * EventsForMatch query. The query is built from the id-bearing args; getQuery is the only hook
 * filled here.
 */
package nl.vi.feature.stats.source.operation.matchevent;

import nl.vi.model.db.MatchEvent;
import nl.vi.shared.helper.FirebaseHelper;
import nl.vi.shared.helper.operation.BaseFirebaseOperation;
import nl.vi.shared.helper.query.BaseQuery;
import nl.vi.shared.helper.query.EventsForMatch;
import nl.vi.shared.helper.query.args.ArgsListForId;

public class MatchEventFirebaseOperation extends BaseFirebaseOperation<MatchEvent, ArgsListForId<MatchEvent>>
        implements MatchEventOperation<Void> {

    public MatchEventFirebaseOperation(FirebaseHelper firebaseHelper) {
        super(firebaseHelper);
    }

    @Override
    protected BaseQuery<MatchEvent> getQuery(ArgsListForId<MatchEvent> args) {
        // Builds a new query per call, combining the shared FirebaseHelper with this request's
        // args.
        return new EventsForMatch(getFirebaseHelper(), args);
    }
}
