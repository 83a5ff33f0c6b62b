/*
 * Fetches more-menu groups from the content API, using the ApiService injected under the name
 * CONTENT_API_SERVICE. It offers no loader and stores nothing. In this code, persistence happens
 * in MoreRepo through the database source.
 */
package nl.vi.feature.more.source;

import android.database.Cursor;

import androidx.loader.content.Loader;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import nl.vi.model.db.MoreMenu;
import nl.vi.model.db.MoreMenuGroup;
import nl.vi.shared.base.LoadDataCallback;
import nl.vi.shared.network.ApiCall;
import nl.vi.shared.network.ApiService;
import nl.vi.shared.network.BaseApiCallback;

import retrofit2.Response;

@Singleton
public class MoreRetrofitDatasource implements MoreDatasource {

    private ApiService mApiService;

    @Inject
    public MoreRetrofitDatasource(@Named("CONTENT_API_SERVICE") ApiService apiService) {
        mApiService = apiService;
    }

    /**
     * Enqueues the menu request asynchronously and returns null, because this source has no
     * loader. Success passes the groups list from the response body to the callback; a failure
     * reaches its onDataNotAvailable.
     */
    @Override
    public Loader<Cursor> getMenuGroups(final LoadDataCallback<List<MoreMenuGroup>> callback) {
        // The request goes through the project's ApiCall and BaseApiCallback wrappers rather than
        // a plain Retrofit call.
        ApiCall<MoreMenu> call = mApiService.getMenu();
        call.enqueue(new BaseApiCallback<MoreMenu>() {
            @Override
            public void success(Response<MoreMenu> response) {
                if (callback != null) {
                    // Only the groups field of the MoreMenu body is passed on. The rest of the
                    // response is dropped.
                    callback.onDataLoaded(response.body().groups);
                }
            }

            @Override
            public void onFailure(Throwable tr) {
                if (callback != null) {
                    callback.onDataNotAvailable(tr);
                }
            }
        });
        return null;
    }

    /**
     * The network source has nothing to write to, so storing is a no-op here.
     */
    @Override
    public void storeMenuGroups(List<MoreMenuGroup> moreMenuGroups) {

    }
}
