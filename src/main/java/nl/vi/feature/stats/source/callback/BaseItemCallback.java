/*
 * Wraps a single-object callback so that each non-null object delivered is first written to the
 * stats repository by the subclass's storeItem and then passed to an optional downstream callback.
 * Errors are only forwarded, never stored. Subclasses supply storeItem and reach the repository
 * through getStatsRepo.
 */
package nl.vi.feature.stats.source.callback;

import nl.vi.feature.stats.source.StatsRepo;
import nl.vi.shared.base.FirebaseObjectDataCallback;

public abstract class BaseItemCallback<T> implements FirebaseObjectDataCallback<T> {
    private StatsRepo mStatsRepo;
    private String mItemId;
    private FirebaseObjectDataCallback<T> mItemCallback;

    public BaseItemCallback(StatsRepo statsRepo,
                            String itemId,
                            FirebaseObjectDataCallback<T> itemCallback) {
        mStatsRepo = statsRepo;
        mItemId = itemId;
        mItemCallback = itemCallback;
    }

    @Override
    public void onChildAddedChanged(T object) {
        // A null object returns here, so nothing is stored and the downstream callback is not
        // told.
        if (object != null) {
            storeItem(object);
            if (mItemCallback != null) {
                mItemCallback.onChildAddedChanged(object);
            }
        }
    }

    abstract void storeItem(T object);

    @Override
    public void onDataNotAvailable(Throwable throwable) {
        if (null != mItemCallback) {
            mItemCallback.onDataNotAvailable(throwable);
        }
    }

    public StatsRepo getStatsRepo() {
        return mStatsRepo;
    }
}
