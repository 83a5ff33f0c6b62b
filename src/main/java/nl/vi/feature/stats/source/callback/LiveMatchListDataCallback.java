/*
 * Relays live-match list events to the downstream callback without writing anything to the stats
 * repository, since all three store hooks have empty bodies. The base class still applies the
 * cache flag check and the forwarding order.
 */
package nl.vi.feature.stats.source.callback;

import java.util.List;

import nl.vi.feature.stats.source.StatsRepo;
import nl.vi.model.db.LiveMatch;
import nl.vi.shared.base.FirebaseListDataCallback;

public class LiveMatchListDataCallback
        extends BaseListCallback<LiveMatch> {
    public LiveMatchListDataCallback(StatsRepo statsRepo,
                                     FirebaseListDataCallback<LiveMatch> listCallback) {
        super(statsRepo, listCallback);
    }

    @Override
    public void storeAll(List<LiveMatch> dataset) {
    }

    @Override
    public void storeItem(LiveMatch item) {
    }

    @Override
    public void removeItem(LiveMatch item) {
    }
}
