/*
 * Feeds match events into the stats repository. A loaded dataset is passed to storeMatchEvents and
 * a single live addition or change to storeMatchEvent. Cached single items are not stored, but
 * every event still reaches the downstream callback through the base class.
 */
package nl.vi.feature.stats.source.callback;

import java.util.List;

import nl.vi.feature.stats.source.StatsRepo;
import nl.vi.model.db.MatchEvent;
import nl.vi.shared.base.FirebaseListDataCallback;

public class MatchEventListDataCallback
        extends BaseListCallback<MatchEvent> {
    public MatchEventListDataCallback(StatsRepo statsRepo,
                                      FirebaseListDataCallback<MatchEvent> listCallback) {
        super(statsRepo, listCallback);
    }

    @Override
    public void storeAll(List<MatchEvent> dataset) {
        getStatsRepo().storeMatchEvents(dataset);
    }

    @Override
    public void storeItem(MatchEvent item) {
        getStatsRepo().storeMatchEvent(item);
    }

    @Override
    public void removeItem(MatchEvent item) {
    }
}
