/*
 * Mirrors career item lists into the stats repository. A full dataset goes to storeCareerItems,
 * and each added or changed item not read from cache goes to storeCareerItem. The base class then
 * relays each event to the downstream callback.
 */
package nl.vi.feature.stats.source.callback;

import java.util.List;

import nl.vi.feature.stats.source.StatsRepo;
import nl.vi.model.db.CareerItem;
import nl.vi.shared.base.FirebaseListDataCallback;

public class CareerItemsListDataCallback
        extends BaseListCallback<CareerItem> {
    public CareerItemsListDataCallback(StatsRepo statsRepo,
                                       FirebaseListDataCallback<CareerItem> listCallback) {
        super(statsRepo, listCallback);
    }

    @Override
    public void storeAll(List<CareerItem> dataset) {
        getStatsRepo().storeCareerItems(dataset);
    }

    @Override
    public void storeItem(CareerItem item) {
        getStatsRepo().storeCareerItem(item);
    }

    @Override
    public void removeItem(CareerItem item) {
    }
}
