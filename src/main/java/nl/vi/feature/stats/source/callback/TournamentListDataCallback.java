/*
 * Writes tournaments to the stats repository, the full list through storeTournaments on load and
 * single non-cached additions or changes through storeTournament. The base class then passes every
 * event, including removals and errors, to the downstream callback.
 */
package nl.vi.feature.stats.source.callback;

import java.util.List;

import nl.vi.feature.stats.source.StatsRepo;
import nl.vi.model.db.Tournament;
import nl.vi.shared.base.FirebaseListDataCallback;

public class TournamentListDataCallback
        extends BaseListCallback<Tournament> {

    public TournamentListDataCallback(StatsRepo statsRepo,
                                      FirebaseListDataCallback<Tournament> listCallback) {
        super(statsRepo, listCallback);
    }

    @Override
    public void storeAll(List<Tournament> dataset) {
        getStatsRepo().storeTournaments(dataset);
    }

    @Override
    public void storeItem(Tournament item) {
        getStatsRepo().storeTournament(item);
    }

    @Override
    public void removeItem(Tournament item) {
    }
}
