/*
 * Stores standings as they arrive, sending full datasets to storeStandings and single non-cached
 * additions or changes to storeStanding. The base class calls these hooks before forwarding each
 * event to the optional downstream callback.
 */
package nl.vi.feature.stats.source.callback;

import java.util.List;

import nl.vi.feature.stats.source.StatsRepo;
import nl.vi.model.db.Standing;
import nl.vi.shared.base.FirebaseListDataCallback;

public class StandingsListDataCallback
        extends BaseListCallback<Standing> {

    public StandingsListDataCallback(StatsRepo statsRepo,
                                     FirebaseListDataCallback<Standing> listCallback) {
        super(statsRepo, listCallback);
    }

    @Override
    public void storeAll(List<Standing> dataset) {
        getStatsRepo().storeStandings(dataset);
    }

    @Override
    public void storeItem(Standing item) {
        getStatsRepo().storeStanding(item);
    }

    @Override
    public void removeItem(Standing item) {
    }
}
