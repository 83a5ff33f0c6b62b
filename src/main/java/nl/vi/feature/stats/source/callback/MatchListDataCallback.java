/*
 * Mirrors match lists into the stats repository, using storeMatches for full datasets and
 * storeMatch for each non-cached addition or change. storeMatch is the same single-item method the
 * match item callback uses. Events are then relayed downstream.
 */
package nl.vi.feature.stats.source.callback;

import java.util.List;

import nl.vi.feature.stats.source.StatsRepo;
import nl.vi.model.db.Match;
import nl.vi.shared.base.FirebaseListDataCallback;

public class MatchListDataCallback
        extends BaseListCallback<Match> {
    public MatchListDataCallback(StatsRepo statsRepo,
                                 FirebaseListDataCallback<Match> listCallback) {
        super(statsRepo, listCallback);
    }

    @Override
    public void storeAll(List<Match> dataset) {
        getStatsRepo().storeMatches(dataset);
    }

    @Override
    public void storeItem(Match item) {
        getStatsRepo().storeMatch(item);
    }

    @Override
    public void removeItem(Match item) {
    }
}
