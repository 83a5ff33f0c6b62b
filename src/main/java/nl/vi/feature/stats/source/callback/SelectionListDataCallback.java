/*
 * Mirrors selection lists into the stats repository. storeSelections takes each loaded dataset,
 * and storeSelection takes each added or changed selection not flagged as cached. Every event is
 * then passed on to the downstream callback by the base class.
 */
package nl.vi.feature.stats.source.callback;

import java.util.List;

import nl.vi.feature.stats.source.StatsRepo;
import nl.vi.model.db.Selection;
import nl.vi.shared.base.FirebaseListDataCallback;

public class SelectionListDataCallback
        extends BaseListCallback<Selection> {

    public SelectionListDataCallback(StatsRepo statsRepo,
                                     FirebaseListDataCallback<Selection> listCallback) {
        super(statsRepo, listCallback);
    }

    @Override
    public void storeAll(List<Selection> dataset) {
        getStatsRepo().storeSelections(dataset);
    }

    @Override
    public void storeItem(Selection item) {
        getStatsRepo().storeSelection(item);
    }

    @Override
    public void removeItem(Selection item) {
    }
}
