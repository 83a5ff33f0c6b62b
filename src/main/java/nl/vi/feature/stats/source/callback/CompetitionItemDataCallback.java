/*
 * Keeps the stats repository in step with one competition. Each non-null competition delivered is
 * handed to storeCompetition before the base class passes it to the optional downstream callback.
 */
package nl.vi.feature.stats.source.callback;

import nl.vi.feature.stats.source.StatsRepo;
import nl.vi.model.db.Competition;
import nl.vi.shared.base.FirebaseObjectDataCallback;

public class CompetitionItemDataCallback
        extends BaseItemCallback<Competition> {
    public CompetitionItemDataCallback(StatsRepo statsRepo,
                                       String compId, FirebaseObjectDataCallback<Competition> compCallback) {
        super(statsRepo, compId, compCallback);
    }

    @Override
    void storeItem(Competition competition) {
        getStatsRepo().storeCompetition(competition);
    }
}
