/*
 * Reads competitions from Firebase. A single competition is fetched through execute with a
 * CompetitionById query, and the base class gets a CompetitionsAll query from getQuery. Both paths
 * return Void, so the callbacks carried in the args are how results come back.
 */
package nl.vi.feature.stats.source.operation.competition;

import java.util.List;

import nl.vi.model.db.Competition;
import nl.vi.model.db.CompetitionSection;
import nl.vi.shared.base.FirebaseListDataCallback;
import nl.vi.shared.base.FirebaseObjectDataCallback;
import nl.vi.shared.helper.FirebaseHelper;
import nl.vi.shared.helper.operation.BaseFirebaseOperation;
import nl.vi.shared.helper.query.BaseQuery;
import nl.vi.shared.helper.query.CompetitionById;
import nl.vi.shared.helper.query.CompetitionsAll;
import nl.vi.shared.helper.query.args.ArgsListCallback;
import nl.vi.shared.helper.query.args.ArgsObjectById;

public class CompetitionFirebaseOperation extends BaseFirebaseOperation<Competition, ArgsListCallback<Competition>> implements CompetitionOperation<Void> {

    public CompetitionFirebaseOperation(final FirebaseHelper firebaseHelper) {
        super(firebaseHelper);
    }

    @Override
    public Void getCompetitionSections(final String sport, final FirebaseListDataCallback<CompetitionSection> callback) {
        return null;
    }

    @Override
    public Void getCompetition(final String id, final FirebaseObjectDataCallback<Competition> callback) {
        // The id and callback are wrapped together in ArgsObjectById so the query has both. The
        // Void from execute is returned unchanged.
        return execute(new CompetitionById(getFirebaseHelper(), new ArgsObjectById<>(id, callback)));
    }

    @Override
    public void storeCompetitionSections(final String sport, final List<CompetitionSection> sections) {

    }

    @Override
    public void toggleFavoriteCompetition(final String sportId, final boolean isFavorite) {

    }

    @Override
    protected BaseQuery<Competition> getQuery(final ArgsListCallback<Competition> args) {
        // Builds a new CompetitionsAll on each call from the shared helper and the caller's args.
        return new CompetitionsAll(getFirebaseHelper(), args);
    }
}
