/*
 * Mirrors each event from a list source into the stats repository through three abstract hooks,
 * then relays it unchanged to an optional downstream callback. Whole datasets go to storeAll,
 * single additions or changes to storeItem, and removals to removeItem, while failures are only
 * relayed. In every handler the repository hook runs before the downstream callback.
 */
package nl.vi.feature.stats.source.callback;

import java.util.List;

import nl.vi.feature.stats.source.StatsRepo;
import nl.vi.shared.base.FirebaseListDataCallback;

abstract class BaseListCallback<T>
        implements FirebaseListDataCallback<T> {

    private StatsRepo mStatsRepo;
    private FirebaseListDataCallback<T> mListCallback;

    public BaseListCallback(StatsRepo statsRepo,
                            FirebaseListDataCallback<T> listCallback) {
        mStatsRepo = statsRepo;
        mListCallback = listCallback;
    }

    @Override
    public void onDatasetLoaded(List<T> dataset) {
        // The dataset reaches storeAll without a null or empty check, so subclasses receive it
        // exactly as delivered.
        storeAll(dataset);
        if (null != mListCallback) {
            mListCallback.onDatasetLoaded(dataset);
        }
    }

    @Override
    public void onChildAddedChanged(T object, boolean dataFromCache) {
        // Items flagged as coming from cache are not written again, but they are still forwarded
        // with the same flag.
        if (!dataFromCache) {
            storeItem(object);
        }
        if (mListCallback != null) {
            mListCallback.onChildAddedChanged(object, dataFromCache);
        }
    }

    @Override
    public void onChildRemoved(T object) {
        removeItem(object);
        if (mListCallback != null) {
            mListCallback.onChildRemoved(object);
        }
    }

    @Override
    public void onDataNotAvailable(Throwable throwable) {
        if (null != mListCallback) {
            mListCallback.onDataNotAvailable(throwable);
        }
    }

    public abstract void storeAll(List<T> dataset);

    public abstract void storeItem(T item);

    public abstract void removeItem(T item);

    protected StatsRepo getStatsRepo() {
        return mStatsRepo;
    }

}
