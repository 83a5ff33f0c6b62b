package nl.vi.feature.more.source;

import android.database.Cursor;

import androidx.loader.content.Loader;

import java.io.IOException;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import nl.vi.model.db.MoreMenu;
import nl.vi.model.db.MoreMenuGroup;
import nl.vi.shared.base.LoadDataCallback;
import nl.vi.shared.network.ApiCall;
import nl.vi.shared.network.ApiCallback;
import nl.vi.shared.network.ApiService;
import nl.vi.shared.network.exception.ApiException;

import retrofit2.Response;

@Singleton
public class MoreRetrofitDatasource implements MoreDatasource {

    private ApiService mApiService;

    /**
     * Takes the ApiService bound under the name CONTENT_API_SERVICE; binding another name would
     * inject a different service.
     */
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
        ApiCall<MoreMenu> call = mApiService.getMenu();
        call.enqueue(new ApiCallback<MoreMenu>() {
            @Override
            public void success(Response<MoreMenu> response) {
                if (callback != null) {
                    callback.onDataLoaded(response.body().groups);
                }
            }

            @Override
            public void networkError(IOException e) {
                if (callback != null) {
                    callback.onDataNotAvailable(e);
                }
            }

            @Override
            public void clientError(Response<?> response) {
                if (callback != null) {
                    callback.onDataNotAvailable(new ApiException(response));
                }
            }

            @Override
            public void serverError(Response<?> response) {
                if (callback != null) {
                    callback.onDataNotAvailable(new ApiException(response));
                }
            }

            @Override
            public void unexpectedError(Throwable throwable) {
                if (callback != null) {
                    callback.onDataNotAvailable(throwable);
                }
            }

            @Override
            public void unauthenticated(Response<?> response) {
                if (callback != null) {
                    callback.onDataNotAvailable(new ApiException(response));
                }
            }
        });
        return null;
    }

    /**
     * This source stores nothing; the repository persists through the database source.
     */
    @Override
    public void storeMenuGroups(List<MoreMenuGroup> moreMenuGroups) {

    }
}
