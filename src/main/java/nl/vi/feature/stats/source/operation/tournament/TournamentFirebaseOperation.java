/*
 * Supplies the remote query that loads the tournaments of one competition for
 * BaseFirebaseOperation. It uses Void as its result type, where the database side uses
 * CursorLoader, and passes the shared Firebase helper and the args to the query.
 */
package nl.vi.feature.stats.source.operation.tournament;

import nl.vi.model.db.Tournament;
import nl.vi.shared.helper.FirebaseHelper;
import nl.vi.shared.helper.operation.BaseFirebaseOperation;
import nl.vi.shared.helper.query.BaseQuery;
import nl.vi.shared.helper.query.TournamentsForCompetition;
import nl.vi.shared.helper.query.args.ArgsListForId;

public class TournamentFirebaseOperation extends BaseFirebaseOperation<Tournament, ArgsListForId<Tournament>> implements
        TournamentOperation<Void> {
    public TournamentFirebaseOperation(FirebaseHelper firebaseHelper) {
        super(firebaseHelper);
    }

    @Override
    protected BaseQuery<Tournament> getQuery(ArgsListForId<Tournament> args) {
        // A fresh query is built per request, so each call fetches the tournaments of the
        // competition id in args.
        return new TournamentsForCompetition(getFirebaseHelper(), args);
    }
}
