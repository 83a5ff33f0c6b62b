/*
 * Stores a single delivered match through storeMatch, then lets the base class forward it to the
 * downstream callback. A null match is neither stored nor forwarded.
 */
package nl.vi.feature.stats.source.callback;

import nl.vi.feature.stats.source.StatsRepo;
import nl.vi.model.db.Match;
import nl.vi.shared.base.FirebaseObjectDataCallback;

public class MatchItemDataCallback
        extends BaseItemCallback<Match> {
    public MatchItemDataCallback(StatsRepo statsRepo, String matchId,
                                 FirebaseObjectDataCallback<Match> matchItemCallback) {
        super(statsRepo, matchId, matchItemCallback);
    }

    @Override
    void storeItem(Match item) {
        getStatsRepo().storeMatch(item);
    }
}
