/*
 * Routes lineup data into the stats repository. The full dataset goes through storeLineups and
 * single non-cached additions or changes go through storeLineup, before the base class forwards
 * each event to the optional downstream listener.
 */
package nl.vi.feature.stats.source.callback;

import java.util.List;

import nl.vi.feature.stats.source.StatsRepo;
import nl.vi.model.db.Lineup;
import nl.vi.shared.base.FirebaseListDataCallback;

public class LineupListDataCallback
        extends BaseListCallback<Lineup> {

    public LineupListDataCallback(StatsRepo statsRepo,
                                  FirebaseListDataCallback<Lineup> listCallback) {
        super(statsRepo, listCallback);
    }

    @Override
    public void storeAll(List<Lineup> dataset) {
        getStatsRepo().storeLineups(dataset);
    }

    @Override
    public void storeItem(Lineup item) {
        getStatsRepo().storeLineup(item);
    }

    @Override
    public void removeItem(Lineup item) {
    }
}
