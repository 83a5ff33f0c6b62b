/*
 * Combines the network and database sources for more-menu groups. getMenuGroups starts an
 * asynchronous API fetch and returns a database-backed cursor loader at once, without waiting for
 * the network. On success the fetched groups are written to the database before the caller's
 * callback runs. Storing always goes straight to the database source.
 */
package nl.vi.feature.more.source;

import android.database.Cursor;

import androidx.loader.content.Loader;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import nl.vi.model.db.MoreMenuGroup;
import nl.vi.shared.base.LoadDataCallback;

@Singleton
public class MoreRepo implements MoreDatasource {

    private final MoreRetrofitDatasource mRetrofit;
    private final MoreDatabaseDatasource mDatabase;

    @Inject
    public MoreRepo(MoreRetrofitDatasource retrofitDatasource, MoreDatabaseDatasource databaseDatasource) {
        mRetrofit = retrofitDatasource;
        mDatabase = databaseDatasource;
    }

    @Override
    public Loader<Cursor> getMenuGroups(final LoadDataCallback<List<MoreMenuGroup>> callback) {

        // Get data from API
        mRetrofit.getMenuGroups(new LoadDataCallback<List<MoreMenuGroup>>() {
            @Override
            public void onDataLoaded(List<MoreMenuGroup> data) {
                // Storing before notifying means the database already holds the data the callback
                // receives. The data is stored even when the callback is null.
                storeMenuGroups(data);
                if (callback != null) {
                    callback.onDataLoaded(data);
                }
            }

            @Override
            public void onDataNotAvailable(Throwable ex) {
                if (callback != null) {
                    callback.onDataNotAvailable(ex);
                }
            }
        });

        // Null is acceptable here because the database source ignores its callback. The loader is
        // returned before the network call has finished.
        return mDatabase.getMenuGroups(null);
    }

    @Override
    public void storeMenuGroups(List<MoreMenuGroup> moreMenuGroups) {
        mDatabase.storeMenuGroups(moreMenuGroups);
    }
}
