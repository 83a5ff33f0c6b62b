/*
 * Stores competition lists in the stats repository as they arrive. storeAll sends the whole
 * dataset to storeCompetitions, and storeItem sends one added or changed competition to
 * storeCompetition, which the base class skips for cached items. Each event is then relayed
 * downstream.
 */
package nl.vi.feature.stats.source.callback;

import java.util.List;

import nl.vi.feature.stats.source.StatsRepo;
import nl.vi.model.db.Competition;
import nl.vi.shared.base.FirebaseListDataCallback;

public class CompetitionListDataCallback
        extends BaseListCallback<Competition> {

    public CompetitionListDataCallback(StatsRepo statsRepo,
                                       FirebaseListDataCallback<Competition> listCallback) {
        super(statsRepo, listCallback);
    }

    @Override
    public void storeAll(List<Competition> dataset) {
        getStatsRepo().storeCompetitions(dataset);
    }

    @Override
    public void storeItem(Competition item) {
        getStatsRepo().storeCompetition(item);
    }

    @Override
    public void removeItem(Competition item) {
    }
}
