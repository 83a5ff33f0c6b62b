/*
 * Writes rankings to the stats repository. The whole list goes through storeRankings when a
 * dataset loads, and a single ranking goes through storeRanking for non-cached additions or
 * changes. The base class relays each event downstream.
 */
package nl.vi.feature.stats.source.callback;

import java.util.List;

import nl.vi.feature.stats.source.StatsRepo;
import nl.vi.model.db.Ranking;
import nl.vi.shared.base.FirebaseListDataCallback;

public class RankingsListDataCallback
        extends BaseListCallback<Ranking> {

    public RankingsListDataCallback(StatsRepo statsRepo,
                                    FirebaseListDataCallback<Ranking> listCallback) {
        super(statsRepo, listCallback);
    }

    @Override
    public void storeAll(List<Ranking> dataset) {
        getStatsRepo().storeRankings(dataset);
    }

    @Override
    public void storeItem(Ranking item) {
        getStatsRepo().storeRanking(item);
    }

    @Override
    public void removeItem(Ranking item) {
    }
}
